/*
 * Checks playback internals under Robolectric, with a shadowed platform playback session that
 * collects every reported metrics object and track-change event into static lists, which
 * clearReports empties before each test. The tests cover: load callbacks fanned out to listeners
 * on their own handlers; the default source's refusal of protected formats; the session metrics
 * tracker's track-change and flush rules; a progressive period taking its seek info; video events
 * and surface renewal; the queue tracker; and the settings window's track options.
 * RecordingListener turns each load callback into one string, so a whole sequence is compared with
 * a single equality check. Every test that builds an ExoPlayer releases it in a finally block.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.VideoSize;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.SinglePeriodTimeline;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.EventCollector;
import controls.SettingsActivity;
import handles.SourceHandle;
import playback.PlayerAdapter;
import playback.metrics.MetricsCollector;
import playback.metrics.SessionIdHolder;
import playback.metrics.SessionMetricsTracker;
import playback.metrics.TrackEventTime;
import player.PlayerImpl;
import player.PlayerListener;
import player.TracksListener;
import seeking.SeekInfo;
import source.ListenerEntry;
import source.StreamPeriod;
import surfaces.TextureSurfaceHolder;
import templates.DispatchRunnable;
import video.VideoEventDispatcher;
import app.tasks.TaskRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Playback internals: load events, DRM-less source, session metrics, video and track-setting paths. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaybackInternalsTest.RecordingPlaybackSession.class)
public class PlaybackInternalsTest {

    /** Keeps what the tracker reports to the platform's playback session. */
    @Implements(value = PlaybackSession.class, minSdk = 31)
    public static class RecordingPlaybackSession {
        /**
         * Static because Robolectric creates its own shadow object for each PlaybackSession, while
         * the test reads the reports through the class; they outlive each test, hence the clearing
         * in clearReports.
         */
        static final List<PlaybackMetrics> metrics = new ArrayList<>();
        static final List<TrackChangeEvent> trackChanges = new ArrayList<>();

        @Implementation
        protected void reportPlaybackMetrics(PlaybackMetrics playbackMetrics) {
            // Appends in call order, so tests can pick out a report by its index.
            metrics.add(playbackMetrics);
        }

        @Implementation
        protected void reportTrackChangeEvent(TrackChangeEvent event) {
            trackChanges.add(event);
        }
    }

    /** Writes each load callback it gets as text. */
    static final class RecordingListener implements MediaSourceEventListener {
        /**
         * A concurrent list because one listener is called on a HandlerThread while the test reads
         * the list on the main thread.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onLoadStarted(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
            // Space-separated tokens; for example, w 3, period uid "p" and data type 1 give
            // "started 3 p 1".
            events.add("started " + w + " " + id.periodUid + " " + data.dataType);
        }

        @Override
        public void onLoadCompleted(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
            // Uses the load task id from the event info rather than the data type, for example
            // "completed 3 p 42".
            events.add("completed " + w + " " + id.periodUid + " " + info.loadTaskId);
        }

        @Override
        public void onLoadCanceled(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData data) {
            events.add("canceled " + w + " " + id.periodUid);
        }

        @Override
        public void onLoadError(int w, MediaPeriodId id, LoadEventInfo info, MediaLoadData data, IOException e, boolean wasCanceled) {
            // Carries no period uid, only the exception message and the canceled flag, for example
            // "error 3 gone true".
            events.add("error " + w + " " + e.getMessage() + " " + wasCanceled);
        }

        @Override
        public void onDownstreamFormatChanged(int w, MediaPeriodId id, MediaLoadData data) {
            // Records the sample MIME type of the downstream format; a format built with
            // MimeTypes.VIDEO_H264 yields "video/avc".
            events.add("format " + w + " " + id.periodUid + " " + data.trackFormat.sampleMimeType);
        }
    }

    private Context context;

    @Before
    public void clearReports() {
        context = RuntimeEnvironment.getApplication();
        // The recorded lists are static, so they are emptied here to keep one test's reports out
        // of the next test.
        RecordingPlaybackSession.metrics.clear();
        RecordingPlaybackSession.trackChanges.clear();
    }

    @Test
    public void eventDispatcherHandsEveryListenerItsEventsInOrderThroughItsHandler() throws Exception {
        // A separate looper, so one listener is served through a handler that is not on the main
        // thread.
        HandlerThread thread = new HandlerThread("loader-events");
        thread.start();
        RecordingListener onMain = new RecordingListener();
        RecordingListener onThread = new RecordingListener();
        // The dispatcher keeps this list, so the entry added further down is seen by the next
        // notify call.
        CopyOnWriteArrayList<ListenerEntry> entries = new CopyOnWriteArrayList<>(Arrays.asList(
                new ListenerEntry(new Handler(Looper.getMainLooper()), onMain),
                new ListenerEntry(new Handler(thread.getLooper()), onThread)));
        // Every expected string carries the 3 and the "p" given here.
        EventDispatcher dispatcher = new EventDispatcher(entries, 3, new MediaPeriodId("p"));
        // Load task id 42 is what the completed entry reports.
        LoadEventInfo info = new LoadEventInfo(42, new DataSpec(android.net.Uri.parse("http://localhost/a")), 0);
        // Data type 1 and the H.264 format show up in the started and format entries.
        MediaLoadData data = new MediaLoadData(1, C.TRACK_TYPE_VIDEO,
                new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build(), 0, null, 0, 1000);

        // The five calls run in a fixed order, and the expected list mirrors that order, so each
        // listener must get the events in posting order.
        dispatcher.notifyLoadStarted(info, data);
        dispatcher.notifyFormatChanged(data);
        dispatcher.notifyLoadCompleted(info, data);
        dispatcher.notifyLoadError(info, data, new IOException("gone"), true);
        dispatcher.notifyLoadCanceled(info, data);
        // Idling both loopers runs the callbacks posted to them before the lists are compared.
        shadowOf(thread.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = Arrays.asList("started 3 p 1", "format 3 p video/avc", "completed 3 p 42",
                "error 3 gone true", "canceled 3 p");
        assertEquals(expected, onMain.events);
        assertEquals(expected, onThread.events);
        // Quit only after its listener's events were checked.
        thread.quitSafely();

        // A listener that is not a load listener fails the cast once its turn comes.
        entries.add(new ListenerEntry(new Handler(Looper.getMainLooper()), new Object()));
        // The call throws to the caller, so the cast happens while notifyLoadStarted is still
        // running and not later on a looper.
        assertThrows(ClassCastException.class, () -> dispatcher.notifyLoadStarted(info, data));
        // The main listener's newest entry is the new started event although the main looper was
        // not idled, so the entry ahead of the bad one was served before the cast failed.
        assertEquals("started 3 p 1", onMain.events.get(onMain.events.size() - 1));
    }

    @Test
    public void defaultMediaSourceRefusesDrmAndLoaderExceptionKeepsItsCause() {
        Format clear = new Format.Builder().setSampleMimeType(MimeTypes.VIDEO_H264).build();
        // A format becomes protected once it carries DRM init data, here one scheme with a random
        // UUID and a single data byte.
        Format protectedFormat = clear.buildUpon().setDrmInitData(new DrmInitData(
                new DrmInitData.SchemeData(UUID.randomUUID(), MimeTypes.VIDEO_MP4, new byte[] {1}))).build();
        MediaSource source = MediaSource.DEFAULT;
        // A clear format needs no crypto, and a protected one is reported as unsupported.
        assertEquals(C.CRYPTO_TYPE_NONE, source.supportsFormat(clear));
        assertEquals(C.CRYPTO_TYPE_UNSUPPORTED, source.supportsFormat(protectedFormat));
        // No session at all for a clear format, while a protected one gets a session that is
        // already in the error state with the unsupported-scheme code.
        assertNull(source.createDrmSession(null, clear));
        DrmSession session = source.createDrmSession(null, protectedFormat);
        assertEquals(DrmSession.STATE_ERROR, session.getState());
        assertEquals(androidx.media3.common.PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED, session.getError().errorCode);

        IllegalStateException cause = new IllegalStateException("bad read");
        // The exception keeps both the exact cause object and the error code it was given.
        LoaderException error = new LoaderException(cause, 2001);
        assertSame(cause, error.getCause());
        assertEquals(2001, error.errorCode);
        // Robolectric's device is not an Amazon AFTM/AFTB box.
        assertFalse(DeviceQuirks.isFireTv);
    }

    @Test
    public void sessionMetricsReportTrackChangesAndFlushWhenTheActiveSessionEnds() {
        // A real platform session whose reports land in the shadow's static lists.
        PlaybackSession playbackSession = context.getSystemService(MediaMetricsManager.class).createPlaybackSession();
        SessionMetricsTracker tracker = new SessionMetricsTracker(context, playbackSession);

        // Every field set here is checked on the reported event, except the channel count and
        // container type.
        Format audio = new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setContainerMimeType(MimeTypes.AUDIO_MP4)
                .setAverageBitrate(128000).setChannelCount(2).setSampleRate(44100).setLanguage("en-US").build();
        // The time is given as creation time plus 2500, so the event's time since creation comes
        // out as 2500.
        tracker.reportTrackChange(TrackChangeEvent.TRACK_TYPE_AUDIO, tracker.createdTimeMillis + 2500, audio, 2);
        // A null format is reported as the track turning off, which is checked below.
        tracker.reportTrackChange(TrackChangeEvent.TRACK_TYPE_TEXT, tracker.createdTimeMillis + 3000, null, 1);
        // Each reportTrackChange call reports at once; nothing is buffered.
        assertEquals(2, RecordingPlaybackSession.trackChanges.size());
        TrackChangeEvent on = RecordingPlaybackSession.trackChanges.get(0);
        assertEquals(TrackChangeEvent.TRACK_STATE_ON, on.getTrackState());
        assertEquals(TrackChangeEvent.TRACK_CHANGE_REASON_MANUAL, on.getTrackChangeReason());
        assertEquals(2500, on.getTimeSinceCreatedMillis());
        assertEquals(MimeTypes.AUDIO_AAC, on.getSampleMimeType());
        assertEquals(128000, on.getBitrate());
        assertEquals(44100, on.getAudioSampleRate());
        // Format keeps the tag normalised ("en-us"); the tracker splits it at the dash.
        assertEquals("en", on.getLanguage());
        assertEquals("us", on.getLanguageRegion());
        assertEquals(TrackChangeEvent.TRACK_STATE_OFF, RecordingPlaybackSession.trackChanges.get(1).getTrackState());

        // An HLS window of 10 s is a VOD stream of 10000 ms.
        Timeline timeline = new SinglePeriodTimeline(10_000_000, true, false, false, null,
                MediaItem.fromUri("http://localhost:8765/live/a.m3u8"));
        // Built from the timeline's only period uid, so it names a period that the timeline
        // contains.
        MediaPeriodId period = new MediaPeriodId(timeline.getUidOfPeriod(0));
        // A builder has to be present for the playback-type updates; after the flush it is null
        // again.
        tracker.metricsBuilder = new PlaybackMetrics.Builder();
        // First an id the timeline does not contain, then the matching one; only the outcome after
        // both calls is checked.
        tracker.updatePlaybackType(timeline, new MediaPeriodId("elsewhere"));
        tracker.updatePlaybackType(timeline, period);
        // Makes s1 the active session, with join times stored for both s1 and s2.
        tracker.activeContentId = "s1";
        tracker.joinTimes.put("s1", 700L);
        tracker.joinTimes.put("s2", 900L);

        // Another session's end only drops its own numbers.
        tracker.onSessionEnded(new playback.metrics.a_2(null), "s2");
        // Ending a session that is not active reports nothing but removes its join time.
        assertTrue(RecordingPlaybackSession.metrics.isEmpty());
        assertFalse(tracker.joinTimes.containsKey("s2"));
        // An ad period of the active session does not flush either.
        tracker.onSessionEnded(new playback.metrics.a_2(new MediaPeriodId("ad", 0, 0, 1)), "s1");
        // Even for the active session, an end on an ad period (ad group 0, ad index 0, window
        // sequence 1) leaves the metrics unreported.
        assertTrue(RecordingPlaybackSession.metrics.isEmpty());

        // The state is set again so that the final end call starts from a known active session
        // with a join time.
        tracker.joinTimes.put("s1", 700L);
        tracker.activeContentId = "s1";
        // The active session ending on its content period flushes exactly one metrics report.
        tracker.onSessionEnded(new playback.metrics.a_2(period), "s1");
        assertEquals(1, RecordingPlaybackSession.metrics.size());
        PlaybackMetrics reported = RecordingPlaybackSession.metrics.get(0);
        // HLS comes from the .m3u8 URI of the media item.
        assertEquals(PlaybackMetrics.STREAM_TYPE_HLS, reported.getStreamType());
        assertEquals(PlaybackMetrics.PLAYBACK_TYPE_VOD, reported.getPlaybackType());
        assertEquals(10000, reported.getMediaDurationMillis());
        // After the flush the builder, active id, active flag and s1 join time are all cleared.
        assertNull(tracker.metricsBuilder);
        assertNull(tracker.activeContentId);
        assertFalse(tracker.metricsActive);
        assertFalse(tracker.joinTimes.containsKey("s1"));

        tracker.sessionIdGenerator.f = "s3";
        // Only the event time carrying the id just set counts as active; other ids and null do
        // not.
        assertTrue(tracker.isActiveSession(new TrackEventTime("s3")));
        assertFalse(tracker.isActiveSession(new TrackEventTime("s4")));
        assertFalse(tracker.isActiveSession(null));

        // On API 31+ a session id needs the platform id; the text-only form is for older APIs.
        SessionIdHolder holder = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE, "s3");
        // Keeps the platform id it was given and the text id as passed.
        assertSame(LogSessionId.LOG_SESSION_ID_NONE, holder.logSessionId.a);
        assertEquals("s3", holder.sessionIdText);
        // Two holders built from the same values are expected not to be equal.
        assertFalse(holder.equals(new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE, "s3")));
        assertThrows(IllegalStateException.class, () -> new SessionIdHolder("s3"));
    }

    @Test
    public void progressivePeriodTakesItsSeekInfo() {
        List<String> refreshed = new ArrayList<>();
        // 5_000_000 microseconds, that is 5 s, reported as seekable.
        SeekInfo fiveSeconds = seekInfo(5_000_000, true);

        // The callback records duration, seekable and live as one string per report.
        StreamPeriod prepared = new StreamPeriod((d, seekable, live) -> refreshed.add(d + " " + seekable + " " + live));
        // Already prepared, so the run reports the new duration instead of finishing preparation.
        prepared.prepared = true;
        new TaskRunner(9, prepared, fiveSeconds).run();
        assertSame(fiveSeconds, prepared.seekInfo);
        // One report: duration 5000000 µs, seekable, not live.
        assertEquals(Arrays.asList("5000000 true false"), refreshed);
        // Data type 1 is expected for a period without stream metadata; the period with metadata
        // below gets 7.
        assertEquals(1, prepared.dataType);

        // Stream metadata makes it unseekable; an unknown length and duration make it live; not yet
        // prepared, it finishes preparing instead of reporting.
        List<StreamPeriod> preparedNow = new ArrayList<>();
        // Its callback adds "unexpected", so refreshed still holding one entry at the end shows it
        // never reported.
        StreamPeriod icy = new StreamPeriod((d, seekable, live) -> refreshed.add("unexpected"));
        icy.streamInfo = "icy";
        // Tracks are built but the period is not prepared, so the run completes preparation
        // through preparedCallback.
        icy.tracksBuilt = true;
        icy.preparedCallback = preparedNow::add;
        // An unset duration together with stream metadata is what leads to live and unseekable.
        new TaskRunner(9, icy, seekInfo(C.TIME_UNSET, true)).run();
        assertFalse(icy.seekInfo.isSeekable());
        assertTrue(icy.isLive);
        assertEquals(7, icy.dataType);
        assertTrue(icy.prepared);
        assertEquals(Arrays.asList(icy), preparedNow);
        assertEquals(1, refreshed.size());
    }

    /**
     * Builds a SeekInfo that always returns the given duration and seekable flag.
     */
    private static SeekInfo seekInfo(long durationUs, boolean seekable) {
        return new SeekInfo() {
            @Override
            public long getDurationUs() {
                return durationUs;
            }

            @Override
            public boolean isSeekable() {
                return seekable;
            }
        };
    }

    @Test
    public void videoEventsReachThePlayerListenersAndNewSurfacesEveryPlayer() {
        // A real player shared by everything below, released in finally.
        ExoPlayer exo = new ExoPlayer.Builder(context).build();
        try {
            MetricsCollector metrics = new MetricsCollector(exo, Looper.getMainLooper());
            // The player facade and the metrics collector share the same ExoPlayer and the main
            // looper.
            PlayerImpl player = new PlayerImpl(exo, Looper.getMainLooper(), metrics);
            List<Object> seen = new ArrayList<>();
            MediaPeriodId playing = new MediaPeriodId("playing");
            player.listeners.add(new Player.Listener() {
                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {
                    seen.add(videoSize);
                }
            });
            // On disable it records the event's period and the counters, then in onEvents whether
            // the disabled event carries the very same period object.
            metrics.listeners.add(new AnalyticsListener() {
                @Override
                public void onVideoDisabled(EventTime eventTime, DecoderCounters counters) {
                    seen.add(eventTime.mediaPeriodId);
                    seen.add(counters);
                }

                @Override
                public void onEvents(Player p, Events events) {
                    seen.add(events.getEventTime(EVENT_VIDEO_DISABLED).mediaPeriodId == playing);
                }
            });
            metrics.periodTracker.playingPeriod = playing;
            // The dispatcher posts to the main handler, so nothing arrives until the looper is
            // idled.
            VideoEventDispatcher dispatcher = new VideoEventDispatcher(new Handler(Looper.getMainLooper()), new PlayerListener(player));
            VideoSize size = new VideoSize(640, 360);
            DecoderCounters counters = new DecoderCounters();
            dispatcher.videoSizeChanged(size);
            dispatcher.disabled(counters);
            // Runs the two posted events.
            shadowOf(Looper.getMainLooper()).idle();
            assertSame(size, player.videoSize);
            // Order matters: the player listener's size comes first, then the disable event's
            // period and counters, then true from onEvents.
            assertEquals(Arrays.asList(size, playing, counters, true), seen);

            // Each new texture gives every player a new surface; the one before is released.
            TextureSurfaceHolder holder = new TextureSurfaceHolder();
            // A second facade over the same ExoPlayer and collector, so the surface has to reach
            // two players.
            PlayerImpl second = new PlayerImpl(exo, Looper.getMainLooper(), metrics);
            holder.listeners.add(new PlayerListener(player));
            holder.listeners.add(new PlayerListener(second));
            SurfaceTexture first = new SurfaceTexture(1);
            // The holder keeps the texture and makes one surface from it, which both listeners'
            // players receive.
            new TaskRunner(15, holder, first).run();
            Surface firstSurface = holder.surface;
            assertSame(first, holder.texture);
            assertNotNull(firstSurface);
            assertSame(firstSurface, player.videoSurface);
            assertSame(firstSurface, second.videoSurface);
            // A second texture: the players get the holder's new surface, and the first surface is
            // no longer valid.
            new TaskRunner(15, holder, new SurfaceTexture(2)).run();
            assertSame(holder.surface, second.videoSurface);
            assertFalse(firstSurface.isValid());
            assertTrue(holder.surface.isValid());
        } finally {
            exo.release();
        }
    }

    @Test
    public void queueTrackerFollowsThePeriodsAndLoadEventsReachTheCollector() {
        ExoPlayer exo = new ExoPlayer.Builder(context).build();
        try {
            // One 10 s period, so the queue's first id can be matched against it.
            Timeline timeline = new SinglePeriodTimeline(10_000_000, true, false, false, null, MediaItem.fromUri("http://localhost/a.mp4"));
            // Fixes the timeline and period index that the collector reads, instead of the real
            // player's empty state.
            Player player = new ForwardingPlayer(exo) {
                @Override
                public Timeline getCurrentTimeline() {
                    return timeline;
                }

                @Override
                public int getCurrentPeriodIndex() {
                    return 0;
                }
            };
            EventCollector collector = new EventCollector(player);
            // Uses the timeline's period uid; "next" matches no period in the timeline.
            MediaPeriodId playing = new MediaPeriodId(timeline.getUidOfPeriod(0));
            MediaPeriodId next = new MediaPeriodId("next");
            // Run with the queue builder and next as the reading period, the tracker stores the
            // queue, takes its first entry as playing and current, and keeps a timeline only for
            // the period found in it.
            new DispatchRunnable(new TracksListener(collector), ImmutableList.builder().add(playing, next), next, 12).run();
            assertEquals(Arrays.asList(playing, next), collector.queueTracker.queue);
            assertSame(playing, collector.queueTracker.playingPeriod);
            assertSame(next, collector.queueTracker.readingPeriod);
            assertSame(playing, collector.queueTracker.currentPeriod);
            assertSame(timeline, collector.queueTracker.periodTimelines.get(playing));
            assertFalse(collector.queueTracker.periodTimelines.containsKey(next));
            // An empty queue keeps the playing and reading periods.
            new DispatchRunnable(new TracksListener(collector), ImmutableList.builder(), next, 12).run();
            // An empty queue clears the list but leaves the earlier playing and reading periods in
            // place.
            assertTrue(collector.queueTracker.queue.isEmpty());
            assertSame(playing, collector.queueTracker.playingPeriod);
            assertSame(next, collector.queueTracker.readingPeriod);

            RecordingListener listener = new RecordingListener();
            // The listener is added straight to the collector; the runnable below reaches it
            // through a SourceHandle.
            collector.listeners.add(listener);
            MediaLoadData data = new MediaLoadData(1, C.TRACK_TYPE_AUDIO,
                    new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build(), 0, null, 0, 0);
            // The pair supplies the 4 and the period "q" that appear in the recorded format event,
            // which is delivered without idling any looper.
            new DispatchRunnable(new listeners.ListenerEntry(new SourceHandle(collector)), Pair.create(4, new MediaPeriodId("q")), data, 13).run();
            assertEquals(Arrays.asList("format 4 q audio/mp4a-latm"), listener.events);
        } finally {
            exo.release();
        }
    }

    @Test
    public void trackSettingsRowsOpenTheirOptionsAndTheOptionsSetThePlayerTracks() {
        ExoPlayer exo = new ExoPlayer.Builder(context).build();
        try (ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            SettingsActivity activity = controller.get();
            TrackGroup audioGroup = new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).build());
            TrackGroup textGroup = new TrackGroup(new Format.Builder().setSampleMimeType(MimeTypes.TEXT_VTT).build());
            // The parameters start with audio disabled and overrides for both groups, so the
            // checks below show what each option clears and what it keeps.
            exo.setTrackSelectionParameters(exo.getTrackSelectionParameters().buildUpon()
                    .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                    .addOverride(new TrackSelectionOverride(audioGroup, 0))
                    .addOverride(new TrackSelectionOverride(textGroup, 0)).build());

            // Without a player the options do nothing and the window stays open.
            activity.settingsButton.performClick();
            // The window opens even without a player.
            assertTrue(activity.settingsWindow.isShowing());
            // Row 1 switches the list to the second options adapter, and choosing an option there
            // without a player leaves the window open.
            clickRow(activity, 1);
            assertSame(activity.secondOptionsAdapter, activity.settingsView.getAdapter());
            clickRow(activity, 0);
            assertTrue(activity.settingsWindow.isShowing());

            // setPlayer wraps the given player in a PlayerAdapter rather than keeping it as is.
            activity.setPlayer(exo);
            assertTrue(activity.player instanceof PlayerAdapter);
            // Set to "English" so the change to "Auto" after choosing the option is visible.
            activity.settingsAdapter.subtexts[1] = "English";
            activity.settingsButton.performClick();
            clickRow(activity, 1);
            clickRow(activity, 0);
            // The first audio option re-enables audio and drops only the audio override; the text
            // override stays.
            TrackSelectionParameters afterAudio = exo.getTrackSelectionParameters();
            assertFalse(afterAudio.disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
            assertFalse(afterAudio.overrides.containsKey(audioGroup));
            assertTrue(afterAudio.overrides.containsKey(textGroup));
            assertEquals("Auto", activity.settingsAdapter.subtexts[1]);
            assertFalse(activity.settingsWindow.isShowing());

            activity.settingsButton.performClick();
            clickRow(activity, 0);
            // Row 0 opens the first options adapter.
            assertSame(activity.firstOptionsAdapter, activity.settingsView.getAdapter());
            clickRow(activity, 0);
            // Its first option drops the text override and sets the ignored text selection flags
            // to the complement of the forced flag.
            TrackSelectionParameters afterText = exo.getTrackSelectionParameters();
            assertFalse(afterText.overrides.containsKey(textGroup));
            assertEquals(~C.SELECTION_FLAG_FORCED, afterText.ignoredTextSelectionFlags);
            assertFalse(activity.settingsWindow.isShowing());
        } finally {
            exo.release();
        }
    }

    /** Lays the window's list out and clicks its row at position. */
    private static void clickRow(SettingsActivity activity, int position) {
        // Idles first so a pending adapter swap is applied before the list is laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.settingsView;
        // An exact 600 by 800 layout gives the list real children, so the row at position exists
        // when it is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        list.getChildAt(position).performClick();
        // Runs whatever the click posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
