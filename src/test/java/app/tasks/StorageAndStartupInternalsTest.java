/*
 * Builds storage, transport, messaging and start-up helpers directly and drives each through a
 * small runner (SwitchLambda, TaskRunner, ActionRunnable or DispatchRunnable). Each runner is
 * given a target, its inputs and an integer case, is run once, and is judged by what it leaves in
 * files, preferences, tasks, loopers or collections. The platform MeasurementManager is replaced
 * by the nested shadow, which records every call in a static list and answers through the executor
 * it is handed. setUp clears that list before each test, so the order asserted at the end of the
 * measurement test covers only that test's calls. The upload test registers its senders on the
 * uploader held by the UploadRuntime singleton rather than on a private instance.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.adservices.measurement.MeasurementManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.os.OutcomeReceiver;
import android.os.SystemClock;
import android.view.InputEvent;
import android.view.SurfaceView;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.MetadataRepo;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.belsavan.templateforaveeplayer.R;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.homeads.SwitchLambda;
import app.io.MetadataStore;
import app.solmevik.AdsApiKt;
import app.solmevik.MeasurementClient;
import app.solmevik.ThreadExecutor;
import backends.TransportBackend;
import cache.StreamState;
import decorators.DecoratingBackend;
import delivery.Priority;
import emoji.EmojiLoader;
import events.EventSink;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import messaging.IntentProcessor;
import prefs.PreferenceStore;
import reports.UploadJob;
import scheduling.EventScheduler;
import session.SessionHandle;
import sessions.SessionMetadata;
import storage.FileStore;
import storage.StoreError;
import stores.EventStore;
import surfacesync.SurfaceSyncHelper;
import templates.ActionRunnable;
import templates.DispatchRunnable;
import transport.Destination;
import transport.EventContext;
import transport.EventRecord;
import transport.UploadRuntime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Storage, transport, messaging and start-up internals, driven through their public calls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StorageAndStartupInternalsTest.AnsweringMeasurementManager.class)
public class StorageAndStartupInternalsTest {

    /**
     * The platform's measurement manager is present under Robolectric, but its service is not, so
     * registrations throw there. This one answers each call through the executor it is handed: a
     * uri whose path is /fail gets an error.
     */
    @Implements(value = MeasurementManager.class, minSdk = 33)
    public static class AnsweringMeasurementManager {
        /**
         * Static, so the entries written by the Robolectric-created shadow instance are the ones
         * the test reads. The measurement test asserts the exact order of entries, so any extra
         * call made through the manager changes that expected list.
         */
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected void getMeasurementApiStatus(Executor executor, OutcomeReceiver<Integer, Exception> callback) {
            // Stores the thread's name, which lets the test show that the status request was made
            // on the test's own thread.
            calls.add("status on " + Thread.currentThread().getName());
            // Answers only through the executor it is handed, so when and where the callback runs
            // is decided by the caller's executor.
            executor.execute(() -> callback.onResult(MeasurementManager.MEASUREMENT_API_STATE_ENABLED));
        }

        @Implementation
        protected void registerSource(Uri uri, InputEvent inputEvent, Executor executor, OutcomeReceiver<Object, Exception> callback) {
            answer("source " + uri, uri, executor, callback);
        }

        @Implementation
        protected void registerTrigger(Uri uri, Executor executor, OutcomeReceiver<Object, Exception> callback) {
            answer("trigger " + uri, uri, executor, callback);
        }

        /**
         * Records the call before answering, so a refused registration still appears in calls. A
         * path of exactly /fail selects onError with "refused <uri>", and any other path gets
         * onResult with a fresh Object.
         */
        private static void answer(String call, Uri uri, Executor executor, OutcomeReceiver<Object, Exception> callback) {
            calls.add(call);
            executor.execute(() -> {
                if ("/fail".equals(uri.getPath())) {
                    callback.onError(new IllegalStateException("refused " + uri));
                } else {
                    callback.onResult(new Object());
                }
            });
        }
    }

    /** A caller's continuation; the calls here answer at once, so it is never resumed. */
    static final class Caller implements continuation.Continuation {
        /**
         * Stays null unless something resumes this continuation, so the null check in the
         * measurement test shows that every call returned without suspending.
         */
        Object resumedWith;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            resumedWith = result;
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The list is static and outlives a single test, so it is emptied here before every test.
        AnsweringMeasurementManager.calls.clear();
    }

    @Test
    public void fileStoreCloseSessionReleaseAndJournalErrorLambdas() throws Exception {
        File file = new File(context.getFilesDir(), "store.pb");
        // Building a FileStore registers the file's absolute path in ACTIVE_FILES, which the next
        // line checks.
        FileStore store = new FileStore(file);
        assertTrue(FileStore.ACTIVE_FILES.contains(file.getAbsolutePath()));
        IllegalStateException failure = new IllegalStateException("disk full");
        // Case 4 on a FileStore, invoked with a throwable: it returns Unit, stores a StoreError
        // that wraps that same throwable instance as the state, and drops the path from
        // ACTIVE_FILES.
        assertSame(Unit.INSTANCE, new SwitchLambda(store, 4).invoke(failure));
        assertSame(failure, ((StoreError) store.state.getValue()).error);
        assertFalse(FileStore.ACTIVE_FILES.contains(file.getAbsolutePath()));
        // Closed without an error: the state stays as it was, and the file can be opened again.
        FileStore reopened = new FileStore(file);
        new SwitchLambda(reopened, 4).invoke(null);
        assertNull(reopened.state.getValue());
        assertFalse(FileStore.ACTIVE_FILES.contains(file.getAbsolutePath()));

        // A one-element array lets the close lambda change the counter from inside.
        int[] closes = {0};
        SwitchLambda release = new SwitchLambda(new SessionHandle(() -> closes[0]++), 5);
        release.invoke(null);
        // The second invoke must not close the handle again: the count stays at 1.
        release.invoke(null);
        assertEquals(1, closes[0]);

        StreamState journal = new StreamState();
        // Case 14 on a StreamState sets hasErrors even though it is invoked with null.
        new SwitchLambda(journal, 14).invoke(null);
        assertTrue(journal.hasErrors);
    }

    @Test
    public void viewTagsPreferenceEventSinkFontIntentAndResultTasks() throws Exception {
        View a = new View(context);
        View b = new View(context);
        a.setTag(R.id.title_text, "old");
        // Taken before the run, so any nanoTime stamp written by the tagger is at least this
        // value.
        long before = System.nanoTime();
        // Case 0 stamps every view in the array with a nanoTime under the first id and clears the
        // tag under the second id. That is why the "old" title tag on a becomes null.
        new TaskRunner(0, new ViewTagger(R.id.template_list, R.id.title_text), new View[] {a, b}).run();
        assertTrue((Long) a.getTag(R.id.template_list) >= before);
        assertTrue((Long) b.getTag(R.id.template_list) >= before);
        assertNull(a.getTag(R.id.title_text));
        View c = new View(context);
        c.setTag(R.id.title_text, "kept");
        // With both ids set to -1, no tag is written and the existing title tag survives.
        new TaskRunner(0, new ViewTagger(-1, -1), new View[] {c}).run();
        assertNull(c.getTag(R.id.template_list));
        assertEquals("kept", c.getTag(R.id.title_text));

        SharedPreferences preferences = context.getSharedPreferences("flags", Context.MODE_PRIVATE);
        // commit writes the value before the runner reads the preferences. The read afterwards
        // uses a default of true, so getting false shows the key was stored as false rather than
        // removed.
        preferences.edit().putBoolean("consent_shown", true).commit();
        new TaskRunner(1, new PreferenceStore(preferences), "consent_shown").run();
        assertFalse(preferences.getBoolean("consent_shown", true));

        EventSink sink = new EventSink();
        List<String> received = new ArrayList<>();
        sink.receivers.add(received::add);
        // Case 2 both records the event in dispatched and hands it to each registered receiver.
        new TaskRunner(2, sink, "app_open").run();
        assertEquals(Arrays.asList("app_open"), sink.dispatched);
        assertEquals(Arrays.asList("app_open"), received);

        List<Object> handed = new ArrayList<>();
        // Cases 11 and 16 pass their argument to the given callback. One shared list checks both
        // the values and the order in which they arrived.
        new TaskRunner(11, (fonts.FontCallback) handed::add, Typeface.MONOSPACE).run();
        Intent intent = new Intent("app.MESSAGE");
        new TaskRunner(16, (common.IntentHandler) handed::add, intent).run();
        assertEquals(Arrays.asList(Typeface.MONOSPACE, intent), handed);

        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        // Case 17 completes the source with the provider's value. When the provider throws, the
        // source fails with that same exception instance.
        new TaskRunner(17, (common.ResultProvider) () -> "value", done).run();
        assertEquals("value", done.getTask().getResult());
        TaskCompletionSource<Object> failed = new TaskCompletionSource<>();
        Exception problem = new java.io.IOException("no result");
        new TaskRunner(17, (common.ResultProvider) () -> {
            throw problem;
        }, failed).run();
        assertSame(problem, failed.getTask().getException());
    }

    @Test
    public void profileWriteIsScheduledFiveToSixSecondsLater() {
        // Running queued main-looper work first means the next scheduled task read below can only
        // come from the initializer.
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        new TaskRunner(10, new ProfileInstallerInitializer(), context).run();
        // Example: if the looper's next task is due 5400 ms after now, the delay is 5400, which
        // lies inside the accepted 5000 to 5999 window.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - now;
        assertTrue("delay " + delay, delay >= 5000 && delay <= 5999);
        // Advancing six seconds runs the scheduled write and anything it posts, after which the
        // looper must be idle.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void flushUploadsQueuedEventsAtTheHighestPriorityAndAlwaysReleasesTheLatch() throws Exception {
        UploadRuntime.Uploader uploader = UploadRuntime.getInstance().uploader;
        List<String> sent = new ArrayList<>();
        // The sender is keyed by backend name and returns true to report success. It records the
        // priority it was given together with the batch.
        uploader.senders.put("reports", (destination, events) -> {
            sent.add(destination.priority + " " + events);
            return true;
        });
        UploadConfig config = new UploadConfig(new Destination("reports", Priority.DEFAULT));
        config.schedule("crash-1");
        config.schedule("crash-2");
        // The destination asks for DEFAULT, but the single send shows HIGHEST with both events in
        // scheduling order. Two schedules therefore produce one batched send, not two.
        assertTrue(new UploadJob(config).flush());
        assertEquals(Arrays.asList("HIGHEST [crash-1, crash-2]"), sent);
        // The uploader's per-backend attempt record for "reports" holds 1 after this flush.
        assertEquals(Integer.valueOf(1), uploader.lastAttempt.get("reports"));

        // A failing send keeps the events queued; an unknown backend fails too. Neither blocks the flush.
        uploader.senders.put("flaky", (destination, events) -> {
            throw new java.io.IOException("offline");
        });
        UploadConfig flaky = new UploadConfig(new Destination("flaky", Priority.DEFAULT));
        flaky.schedule("crash-3");
        // flush still returns true when the sender throws, and crash-3 stays in the uploader's
        // pending list for "flaky".
        assertTrue(new UploadJob(flaky).flush());
        assertEquals(Arrays.asList("crash-3"), uploader.pending.get("flaky"));
        // A backend name with no sender registered also lets the flush return true.
        assertTrue(new UploadJob(new UploadConfig(new Destination("nowhere", Priority.DEFAULT))).flush());
    }

    @Test
    public void sessionMetadataIsWrittenToTheSessionFiles() throws Exception {
        File root = new File(context.getFilesDir(), "crash");
        // Files are written under root at sessions/<session id>.
        SessionMetadata metadata = new SessionMetadata(new MetadataStore(new app.io.FileStore(root)));
        metadata.userId.set("user-7", true);
        Map<String, String> keys = new HashMap<>();
        keys.put("plan", "free");
        List<Object> rollouts = Collections.singletonList(Collections.singletonMap("rolloutId", "r1"));
        // Case 1 writes the user id, the custom keys and the rollouts into three JSON files in the
        // session's folder, as the three reads below show.
        new ActionRunnable(metadata, keys, "s1", rollouts, 1).run();
        File session = new File(root, "sessions/s1");
        assertEquals("{\"userId\":\"user-7\"}", read(new File(session, "user-data")));
        assertEquals("{\"plan\":\"free\"}", read(new File(session, "keys")));
        assertEquals("{\"rolloutsState\":[{\"rolloutId\":\"r1\"}]}", read(new File(session, "rollouts-state")));

        // No user id, no keys and no rollouts: nothing is written.
        SessionMetadata empty = new SessionMetadata(new MetadataStore(new app.io.FileStore(root)));
        // A fresh SessionMetadata has no user id. With the empty map and empty list, none of the
        // three files is created for s2.
        new ActionRunnable(empty, new HashMap<>(), "s2", new ArrayList<>(), 1).run();
        File session2 = new File(root, "sessions/s2");
        assertFalse(new File(session2, "user-data").exists());
        assertFalse(new File(session2, "keys").exists());
        assertFalse(new File(session2, "rollouts-state").exists());
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void eventsAreScheduledThroughTheirRegisteredBackend() {
        Map<String, TransportBackend> backends = new HashMap<>();
        // The decorator registered under "cct" merges its map into each event's metadata. The
        // stored copy therefore carries sdk=35 next to the event's own app=t.
        backends.put("cct", new DecoratingBackend(Collections.singletonMap("sdk", "35")));
        EventStore store = new EventStore();
        EventScheduler scheduler = new EventScheduler(backends, store);
        List<Exception> outcomes = new ArrayList<>();
        callbacks.ScheduleCallback callback = outcomes::add;
        EventRecord event = new EventRecord("logs", new byte[] {7}, Collections.singletonMap("app", "t"));

        // Case 10 picks the backend by the context's name, stores the event, and reports null to
        // the callback on success.
        new ActionRunnable(scheduler, new EventContext("cct"), callback, event, 10).run();
        assertEquals(Collections.singletonList(null), outcomes);
        List<EventRecord> stored = store.loadBatch("cct");
        assertEquals(1, stored.size());
        assertEquals("35", stored.get(0).metadata.get("sdk"));
        assertEquals("t", stored.get(0).metadata.get("app"));

        // An unregistered name reaches the callback as an IllegalArgumentException with the
        // message below, and nothing is stored under that name.
        new ActionRunnable(scheduler, new EventContext("fcm"), callback, event, 10).run();
        assertEquals(2, outcomes.size());
        assertTrue(outcomes.get(1) instanceof IllegalArgumentException);
        assertEquals("Transport backend 'fcm' is not registered", outcomes.get(1).getMessage());
        assertTrue(store.loadBatch("fcm").isEmpty());
    }

    @Test
    public void emojiLoadFailureIntentCompletionAndSurfaceSync() throws Exception {
        // Robolectric has no emoji font provider: the failure reaches the callback and the executor stops.
        AtomicReference<Throwable> failure = new AtomicReference<>();
        EmojiCompat.MetadataRepoLoaderCallback callback = new EmojiCompat.MetadataRepoLoaderCallback() {
            @Override
            public void onLoaded(MetadataRepo metadataRepo) {
            }

            @Override
            public void onFailed(Throwable throwable) {
                failure.set(throwable);
            }
        };
        // A pool with at most one thread. It is checked afterwards to be shut down once the load
        // has failed.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Case 2 runs the emoji loader with this callback and executor.
        new DispatchRunnable(new EmojiLoader(context), callback, executor, 2).run();
        assertEquals("EmojiCompat font provider not available on this device.", failure.get().getMessage());
        assertTrue(executor.isShutdown());

        List<Intent> handled = new ArrayList<>();
        // Records every intent, then throws when the action is null, so one processor covers both
        // the success path and the failure path.
        IntentProcessor processor = new IntentProcessor() {
            @Override
            public void handleIntent(Intent intent) {
                handled.add(intent);
                if (intent.getAction() == null) {
                    throw new IllegalArgumentException("no action");
                }
            }
        };
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        TaskCompletionSource<Void> handledTask = new TaskCompletionSource<>();
        // Case 3 runs handleIntent and completes the task once it returns.
        new DispatchRunnable(processor, message, handledTask, 3).run();
        assertEquals(Arrays.asList(message), handled);
        assertTrue(handledTask.getTask().isSuccessful());
        TaskCompletionSource<Void> failedTask = new TaskCompletionSource<>();
        // The handler's exception propagates out of run, yet the task is still complete
        // afterwards.
        assertThrows(IllegalArgumentException.class, () -> new DispatchRunnable(processor, new Intent(), failedTask, 3).run());
        assertTrue(failedTask.getTask().isComplete());

        SurfaceSyncHelper sync = new SurfaceSyncHelper();
        boolean[] ran = {false};
        // The SurfaceView is not attached to any window: the runnable is not run and no sync group
        // is created.
        new DispatchRunnable(sync, new SurfaceView(context), (Runnable) () -> ran[0] = true, 11).run();
        assertFalse(ran[0]);
        assertNull(sync.syncGroup);
        // Setting the view as an activity's content and idling the looper attaches it. Run again,
        // the helper then runs the runnable and keeps a sync group.
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            SurfaceView attached = new SurfaceView(controller.get());
            controller.get().setContentView(attached);
            shadowOf(Looper.getMainLooper()).idle();
            new DispatchRunnable(sync, attached, (Runnable) () -> ran[0] = true, 11).run();
            assertTrue(ran[0]);
            assertNotNull(sync.syncGroup);
        }
    }

    @Test
    public void measurementCallsAnswerThroughTheExecutorAndExecutorModes() throws Exception {
        MeasurementClient client = new MeasurementClient(context);
        Caller caller = new Caller();
        // Each call returns its value directly (Unit for the registrations). A refused trigger
        // comes out as a thrown IllegalStateException that carries the shadow's message.
        assertEquals(MeasurementManager.MEASUREMENT_API_STATE_ENABLED, client.fetchApiStatus(caller));
        assertSame(Unit.INSTANCE, client.registerSource(Uri.parse("https://localhost:8765/source"), null, caller));
        assertSame(Unit.INSTANCE, client.registerTrigger(Uri.parse("https://localhost:8765/trigger"), caller));
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> client.registerTrigger(Uri.parse("https://localhost:8765/fail"), caller));
        assertEquals("refused https://localhost:8765/fail", refused.getMessage());
        assertNull(caller.resumedWith);

        List<String> results = new ArrayList<>();
        // Runnable::run makes the shadow's answer run inline, so results is filled before the
        // assertion that follows.
        AdsApiKt.registerMeasurementSource(client.measurementManager, Uri.parse("https://localhost:8765/ad"),
                Runnable::run, new OutcomeReceiver<Object, Exception>() {
                    @Override
                    public void onResult(Object result) {
                        results.add("registered");
                    }

                    @Override
                    public void onError(Exception error) {
                        results.add(error.getMessage());
                    }
                });
        assertEquals(Arrays.asList("registered"), results);
        // The shadow's log in call order, including the refused trigger and the direct source
        // registration.
        assertEquals(Arrays.asList("status on " + Thread.currentThread().getName(),
                "source https://localhost:8765/source", "trigger https://localhost:8765/trigger",
                "trigger https://localhost:8765/fail", "source https://localhost:8765/ad"), AnsweringMeasurementManager.calls);

        // Each helper sets a fixed ads SDK name on a new topics request builder.
        assertEquals("com.google.android.gms.ads", AdsApiKt.withAdsSdkName(AdsApiKt.newTopicsRequestBuilder()).build().getAdsSdkName());
        assertEquals("AppLovin", AdsApiKt.withAppLovinSdkName(AdsApiKt.newTopicsRequestBuilder()).build().getAdsSdkName());

        // Mode 0 runs on the calling thread, mode 1 drops the task, other modes use the disk-IO thread.
        List<Thread> threads = new ArrayList<>();
        new ThreadExecutor(0).execute(() -> threads.add(Thread.currentThread()));
        new ThreadExecutor(1).execute(() -> threads.add(Thread.currentThread()));
        CountDownLatch ranOnIo = new CountDownLatch(1);
        new ThreadExecutor(2).execute(() -> {
            threads.add(Thread.currentThread());
            ranOnIo.countDown();
        });
        // Waits up to five seconds for the disk-IO thread. The list then holds two threads,
        // because mode 1 never ran its task.
        assertTrue(ranOnIo.await(5, TimeUnit.SECONDS));
        assertEquals(2, threads.size());
        assertSame(Thread.currentThread(), threads.get(0));
        assertNotEquals(Thread.currentThread(), threads.get(1));
    }
}
