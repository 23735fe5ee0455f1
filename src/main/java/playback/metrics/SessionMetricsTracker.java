/*
 * Collects playback metrics for one Android PlaybackSession and reports them through the platform
 * android.media.metrics API. updatePlaybackType fills the current builder, reportTrackChange sends
 * track events right away, and onSessionEnded flushes the accumulated values when the ended
 * session is the active content one. flushMetrics sends a report only when a builder exists and
 * metricsActive is set, then clears the per-session state either way. The e_2 instance created in
 * the constructor holds this tracker in its d field, and isActiveSession reads its f field under
 * its monitor.
 */
package playback.metrics;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Timeline;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;


import playback.metrics.a_2;
import playback.metrics.e_2;
import playback.metrics.f_2;
import playback.metrics.g_2;

// 提取记录播放会话指标的方法
public final class SessionMetricsTracker {

  public final Context appContext;
  public final PlaybackSession playbackSession;
  /**
   * Scratch Window and Period that updatePlaybackType fills on each call instead of allocating new
   * ones.
   */
  public final Timeline.Window window;
  public final Timeline.Period period;
  /**
   * Both maps are keyed by session id; flushMetrics reads the entries for activeContentId and
   * onSessionEnded removes the ended session's entries.
   */
  public final HashMap<String, Long> rebufferTimes;
  public final HashMap<String, Long> joinTimes;
  /**
   * Elapsed-realtime base for reportTrackChange, so event times are relative to tracker creation.
   */
  public final long createdTimeMillis;

   public int windowCount;
   public int periodCount;

    // 当前活动内容的会话ID。
   public String activeContentId;
    // 是否正在为某个会话生成指标。
   public boolean metricsActive;
   public PlaybackMetrics.Builder metricsBuilder;
   public int playbackState;
   public boolean isPlayingSession;
   public int errorType;
   public int streamSource;
   public int droppedVideoFrames;
   public int errorCode;
   public Format lastVideoFormat;
   public Format lastAudioFormat;
   public Format lastTextFormat;
   public TrackEventTime videoEventTime;
   public TrackEventTime audioEventTime;
   public TrackEventTime textEventTime;
   public PlaybackException playbackError;
   public boolean errorReported;

   public final e_2 sessionIdGenerator;

   public SessionMetricsTracker(Context context, PlaybackSession playbackSession) {
    appContext = context.getApplicationContext();
    this.playbackSession = playbackSession;
    window = new Timeline.Window();
    period = new Timeline.Period();
    rebufferTimes = new HashMap<>();
    joinTimes = new HashMap<>();
    createdTimeMillis = SystemClock.elapsedRealtime();
    windowCount = 0;
    periodCount = 0;
    sessionIdGenerator = new e_2();
    sessionIdGenerator.d = this;
  }

    // 检查给定条目的会话ID是否为当前活动会话。
   public final boolean isActiveSession(TrackEventTime eventTime) {
    if (eventTime == null) {
      return false;
    }
    String sessionId = eventTime.sessionId;
    String activeSessionId;
    synchronized (sessionIdGenerator) {
      // The active id is copied while holding the generator's monitor and compared outside it; a
      // null eventTime returns false before any lock is taken.
      activeSessionId = sessionIdGenerator.f;
    }
    return sessionId.equals(activeSessionId);
  }

  // 刷新指标，报告当前的指标建设器，并重置建设器。
   public final void flushMetrics() {
    // Reporting needs both a builder and metricsActive; if either is missing nothing is sent, but
    // the reset below still runs.
    if (metricsBuilder != null && metricsActive) {
        f_2.z(metricsBuilder, streamSource);
        f_2.B(metricsBuilder, droppedVideoFrames);
        f_2.C(metricsBuilder, errorCode);
        Long timeToJoin = joinTimes.get(activeContentId);
        // A session with no recorded join or rebuffer entry passes 0 for that value.
        f_2.s(metricsBuilder, timeToJoin == null ? 0 : timeToJoin);
        Long rebufferCount = rebufferTimes.get(activeContentId);
        f_2.A(metricsBuilder, rebufferCount == null ? 0 : rebufferCount);
        // The last value is a flag: a rebuffer entry of 3 gives 1, and 0 or a missing entry gives
        // 0.
        f_2.D(metricsBuilder, rebufferCount != null && rebufferCount > 0 ? 1 : 0);
        playbackSession.reportPlaybackMetrics(metricsBuilder.build());
    }
    // Reset after every flush so the next session starts with no builder, no active content id, an
    // unknown stream source and no remembered formats.
    metricsBuilder = null;
    activeContentId = null;
    streamSource = PlaybackMetrics.STREAM_SOURCE_UNKNOWN;
    droppedVideoFrames = 0;
    errorCode = 0;
    lastVideoFormat = null;
    lastAudioFormat = null;
    lastTextFormat = null;
    metricsActive = false;
  }

   public final void updatePlaybackType(Timeline timeline, MediaPeriodId mediaPeriodId) {
      PlaybackMetrics.Builder tempBuilder = metricsBuilder;
      if (mediaPeriodId == null) {
          return;
      }
      // A null period id, or a period not found in the timeline (index -1), returns before
      // anything is set.
      int index = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
      if (index == -1) {
          return;
      }
      Timeline.Period period = this.period;
      timeline.getPeriod(index, period, false);
      int windowIndex = period.windowIndex;
      Timeline.Window window = this.window;
      timeline.getWindow(windowIndex, window);
      MediaItem.LocalConfiguration playbackProperties = window.mediaItem.localConfiguration;
      int ppType = PlaybackMetrics.STREAM_TYPE_UNKNOWN;
      if (playbackProperties != null) {
          // Content types 0, 1 and 2 map to DASH, SmoothStreaming and HLS, and any other inferred
          // type gives STREAM_TYPE_OTHER; a media item without local configuration stays
          // STREAM_TYPE_UNKNOWN.
          int contentType = Util.inferContentTypeForUriAndMimeType(playbackProperties.uri, playbackProperties.mimeType);
          ppType = PlaybackMetrics.STREAM_TYPE_OTHER;
          if (contentType == 0) {
              ppType = PlaybackMetrics.STREAM_TYPE_DASH;
          } else if (contentType == 2) {
              ppType = PlaybackMetrics.STREAM_TYPE_HLS;
          } else if (contentType == 1) {
              ppType = PlaybackMetrics.STREAM_TYPE_SS;
          }
      }
      g_2.h(tempBuilder, ppType);
      // Duration is passed only for a non-placeholder, non-dynamic, non-live window with a known
      // duration, converted from microseconds, e.g. 12,345,000 us becomes 12,345 ms.
      if (window.durationUs != C.TIME_UNSET && !window.isPlaceholder && !window.isDynamic && !window.isLive()) {
          g_2.i(tempBuilder, Util.usToMs(window.durationUs));
      }
      g_2.o(tempBuilder, !window.isLive() ? PlaybackMetrics.PLAYBACK_TYPE_VOD : PlaybackMetrics.PLAYBACK_TYPE_LIVE);
      this.metricsActive = true;
}


    // 会话结束：若它是当前活动会话则先报告指标，然后清除该会话记录的数据。
   public final void onSessionEnded(a_2 eventTime, String sessionId) {
    MediaPeriodId mediaPeriodId = eventTime.d;
    // Ad periods never flush, even when sessionId matches; the join and rebuffer entries are
    // removed for every ended session.
    if ((mediaPeriodId == null || !mediaPeriodId.isAd()) && sessionId.equals(activeContentId)) {
        flushMetrics();
    }
    joinTimes.remove(sessionId);
    rebufferTimes.remove(sessionId);
  }

    /**
     * A null format reports the track off and sets none of the format fields.
     */
    public final void reportTrackChange(int dev, long realtimeMs, Format newFormat, int trackChangeReason) {
        // Time is measured from tracker creation: created at 10,000 ms elapsed and called with
        // 12,500 gives 2,500.
        TrackChangeEvent.Builder trackChange = new TrackChangeEvent.Builder(dev).setTimeSinceCreatedMillis(realtimeMs - createdTimeMillis);
        if (newFormat != null) {
            trackChange.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
            int streamType = TrackChangeEvent.TRACK_CHANGE_REASON_OTHER;
            // Reasons 1, 2 and 3 map to initial, manual and adaptive; any other value stays
            // TRACK_CHANGE_REASON_OTHER.
            switch (trackChangeReason) {
                case 1:
                    streamType = TrackChangeEvent.TRACK_CHANGE_REASON_INITIAL;
                    break;
                case 2:
                    streamType = TrackChangeEvent.TRACK_CHANGE_REASON_MANUAL;
                    break;
                case 3:
                    streamType = TrackChangeEvent.TRACK_CHANGE_REASON_ADAPTIVE;
                    break;
            }
            trackChange.setTrackChangeReason(streamType);
            if (newFormat.containerMimeType != null) trackChange.setContainerMimeType(newFormat.containerMimeType);
            if (newFormat.sampleMimeType != null) trackChange.setSampleMimeType(newFormat.sampleMimeType);
            if (newFormat.codecs != null) trackChange.setCodecName(newFormat.codecs);
            // A value of -1 (or -1.0F for the frame rate) is skipped, leaving that field unset.
            if (newFormat.bitrate != -1) trackChange.setBitrate(newFormat.bitrate);
            if (newFormat.width != -1) trackChange.setWidth(newFormat.width);
            if (newFormat.height != -1) trackChange.setHeight(newFormat.height);
            if (newFormat.channelCount != -1) trackChange.setChannelCount(newFormat.channelCount);
            if (newFormat.sampleRate != -1) g_2.j(trackChange, newFormat.sampleRate);
            if (newFormat.language != null) {
                // The tag is split on every hyphen and only the first two parts are used: "en-US"
                // gives "en" then "US", and "fr" gives only "fr", so g_2.p is not called.
                String[] languageFields = newFormat.language.split("-", -1);
                Pair pair = Pair.create(languageFields[0], languageFields.length >= 2 ? languageFields[1] : null);
                g_2.k(trackChange, (String) pair.first);
                Object secondPart = pair.second;
                if (secondPart != null) g_2.p(trackChange, (String) secondPart);
            }
            if (newFormat.frameRate != -1.0F) trackChange.setVideoFrameRate(newFormat.frameRate);
        } else {
            trackChange.setTrackState(TrackChangeEvent.TRACK_STATE_OFF);
        }
        // Any reported track change, on or off, sets metricsActive, so a later flush reports the
        // builder if one exists.
        this.metricsActive = true;
        playbackSession.reportTrackChangeEvent(trackChange.build());
    }
}
