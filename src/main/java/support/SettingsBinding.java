// Tracks a player's queue of media periods (playing, reading, current) and the timeline each one belongs to.
package support;

import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class SettingsBinding {
    /** The queued media periods, playing first. */
    public ImmutableList<MediaPeriodId> queue = ImmutableList.of();
    public MediaPeriodId playingPeriod;
    public MediaPeriodId readingPeriod;
    /** The queue entry the player is at now, or null when unknown. */
    public MediaPeriodId currentPeriod;
    /** Scratch period reused for timeline lookups. */
    public final Timeline.Period period = new Timeline.Period();
    /** The timeline each tracked media period belongs to. */
    public ImmutableMap<MediaPeriodId, Timeline> periodTimelines = ImmutableMap.of();

    /**
     * The media period of queue the player is at (matched by period uid and ad position), else the
     * playing period when the queue is empty and it matches, else null.
     */
    public static MediaPeriodId resolvePeriod(Player player, ImmutableList<MediaPeriodId> queue,
            MediaPeriodId playingPeriod, Timeline.Period period) {
        Timeline timeline = player.getCurrentTimeline();
        int periodIndex = player.getCurrentPeriodIndex();
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
        int nextAdGroupIndex = player.isPlayingAd() || timeline.isEmpty()
                ? C.INDEX_UNSET
                : timeline.getPeriod(periodIndex, period).getAdGroupIndexAfterPositionUs(
                        Util.msToUs(player.getCurrentPosition()) - period.getPositionInWindowUs());
        for (int i = 0; i < queue.size(); i++) {
            MediaPeriodId id = queue.get(i);
            if (matches(id, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(),
                    player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
                return id;
            }
        }
        if (queue.isEmpty() && playingPeriod != null && matches(playingPeriod, periodUid, player.isPlayingAd(),
                player.getCurrentAdGroupIndex(), player.getCurrentAdIndexInAdGroup(), nextAdGroupIndex)) {
            return playingPeriod;
        }
        return null;
    }

    private static boolean matches(MediaPeriodId id, Object periodUid, boolean isPlayingAd, int adGroupIndex,
            int adIndexInAdGroup, int nextAdGroupIndex) {
        if (!id.periodUid.equals(periodUid)) {
            return false;
        }
        return (isPlayingAd && id.adGroupIndex == adGroupIndex && id.adIndexInAdGroup == adIndexInAdGroup)
                || (!isPlayingAd && id.adGroupIndex == C.INDEX_UNSET && id.nextAdGroupIndex == nextAdGroupIndex);
    }

    /** Recomputes the timeline of every tracked period, preferring the given (current) timeline. */
    public void update(Timeline preferredTimeline) {
        ImmutableMap.Builder<MediaPeriodId, Timeline> builder = ImmutableMap.builder();
        if (queue.isEmpty()) {
            addTimeline(builder, playingPeriod, preferredTimeline);
            if (!Objects.equal(readingPeriod, playingPeriod)) {
                addTimeline(builder, readingPeriod, preferredTimeline);
            }
            if (!Objects.equal(currentPeriod, playingPeriod) && !Objects.equal(currentPeriod, readingPeriod)) {
                addTimeline(builder, currentPeriod, preferredTimeline);
            }
        } else {
            for (int i = 0; i < queue.size(); i++) {
                addTimeline(builder, queue.get(i), preferredTimeline);
            }
            if (!queue.contains(currentPeriod)) {
                addTimeline(builder, currentPeriod, preferredTimeline);
            }
        }
        periodTimelines = builder.buildOrThrow();
    }

    private void addTimeline(ImmutableMap.Builder<MediaPeriodId, Timeline> builder, MediaPeriodId id,
            Timeline preferredTimeline) {
        if (id == null) {
            return;
        }
        if (preferredTimeline.getIndexOfPeriod(id.periodUid) != C.INDEX_UNSET) {
            builder.put(id, preferredTimeline);
        } else {
            Timeline existing = periodTimelines.get(id);
            if (existing != null) {
                builder.put(id, existing);
            }
        }
    }
}
