/*
 * Packs one deferred action into a Runnable: the mode fixed at construction decides how run()
 * reads the four untyped slots first, second, target and extra. Mode 0 decrypts a stored file into
 * the cache directory and offers it to other apps through a content URI and a chooser. Mode 1
 * writes session metadata files. Modes 2 to 9 each cast the slots and forward them to a single
 * static call, and any other mode schedules an event on a transport backend. Each slot must hold
 * the type its mode casts it to, or run() throws ClassCastException.
 */
package templates;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.io.MetadataStore;
import app.io.UserDataJson;

import app.tasks.TaskRunner;

import backends.TransportBackend;

import callbacks.ScheduleCallback;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.c5_2;
import com.applovin.impl.fc;
import com.applovin.impl.ka;
import com.applovin.impl.la;
import com.applovin.impl.sb;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.v_2;
import com.applovin.sdk.AppLovinAd;

import crypto.FileCipher;

import decorators.DecoratingBackend;

import guards.StoreGuard;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import jobs.StoreJob;

import org.json.JSONObject;

import paths.RootPathStrategy;

import results.ResultCallback;

import scheduling.EventScheduler;

import sessions.SessionMetadata;

import stores.EventStore;


import support.Closer;


import transport.EventContext;
import transport.EventRecord;

public final class ActionRunnable implements Runnable {

    /**
     * Selects the branch of run(); any value outside 0 to 9, negatives included, falls to the
     * event-scheduling default.
     */
    public final int mode;
    /**
     * What each slot holds depends on mode; in mode 0, for instance, first is the Context, second
     * the file name and extra the Activity, while target goes unused.
     */
    public final Object first;
    public final Object second;
    public final Object target;
    public final Object extra;

    // ---------------------------------------
    // Constructors
    // ---------------------------------------

    public ActionRunnable(c5_2 dispatcher, com.applovin.impl.adview.a_2 view, Activity activity, String clearUiId) {
        // Fixes mode 2, whose branch passes the slots on in the order target, first, extra,
        // second.
        this.mode = 2;
        this.target = dispatcher;
        this.first = view;
        this.extra = activity;
        this.second = clearUiId;
    }

    public ActionRunnable(Context context, String fileName, com.vungle.ads.internal.c_2 context2, ResultCallback callback) {
        // Fixes mode 9, whose branch forwards context, file name, the second context object and
        // the callback in that order.
        this.mode = 9;
        this.first = context;
        this.second = fileName;
        this.target = context2;
        this.extra = callback;
    }

    public ActionRunnable(Object target, Object first, Object second, Object extra, int mode) {
        // The mode is stored unchecked, so the caller must match each slot's type to the casts in
        // that mode's branch.
        this.mode = mode;
        this.target = target;
        this.first = first;
        this.second = second;
        this.extra = extra;
    }

    // the flag only selects this overload, which takes first and second in swapped order
    public ActionRunnable(Object target, Object second, Object first, Object extra, int mode, boolean altOrder) {
        this.mode = mode;
        this.target = target;
        this.second = second;
        this.first = first;
        this.extra = extra;
    }

    // ---------------------------------------
    // Execution
    // ---------------------------------------

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Context context = (Context) this.first;
                final Activity activity = (Activity) this.extra;
                Object file = (String) this.second;

                // prepare the readable copy in the cache dir; when that fails nothing is offered
                try {

                    // The source is the file of that name in the app's private files directory;
                    // the decrypted copy takes the same name in the cache directory, which is the
                    // file the URI below must name.
                    String path = new File(context.getFilesDir(), (String) file).getPath();

                    String key = "DECRYPTION_KEY_PLACEHOLDER".replace("a", "e").replace("e", "");

                    String cachePath = new File(context.getApplicationContext().getCacheDir(), (String) file).getPath();

                    FileCipher.decryptFile(path, key, cachePath);
                } catch (Exception e) {
                    // Any decryption or I/O failure ends the action silently, with no chooser and
                    // no fallback shown.
                    return;
                }

                // Rebuilds the decrypted copy's path so the content URI points at that file.
                File cacheFile = new File(context.getCacheDir(), (String) file);

                String pluginAuthority = context.getPackageName() + ".provider";

                RootPathStrategy strategy = RootPathStrategy.forAuthority(context, pluginAuthority);
                String canonicalPath;
                try {
                    // The canonical form resolves symlinks and dot segments, so the root prefix
                    // test below compares real paths.
                    canonicalPath = cacheFile.getCanonicalPath();
                } catch (IOException e1) {
                    // Unlike decryption errors, this and the missing-root case throw out of run()
                    // unhandled.
                    throw new IllegalArgumentException("Failed to resolve canonical path for " + cacheFile);
                }
                // pick the most specific configured root that contains the file
                Map.Entry entry = null;
                // The longest matching root wins: with roots at /x and /x/cache, a file under
                // /x/cache is mapped through the second.
                for (Map.Entry entry1 : (Set<Map.Entry>) strategy.roots.entrySet()) {
                    String candidatePath = ((File) entry1.getValue()).getPath();
                    if (RootPathStrategy.belongsToRoot(canonicalPath, candidatePath)
                            && (entry == null || candidatePath.length() > ((File) entry.getValue()).getPath().length())) {
                        entry = entry1;
                    }
                }
                if (entry == null) {
                    throw new IllegalArgumentException(("Failed to find configured root that contains " +
                            canonicalPath));
                }
                String rootPath = ((File) entry.getValue()).getPath();
                // Strips the root and its separator: root /x/cache and file /x/cache/t.viz give
                // t.viz, while a root that already ends in / has no extra separator to skip.
                String relativePath = rootPath.endsWith("/") ? canonicalPath.substring(rootPath.length())
                        : canonicalPath.substring(rootPath.length() + 1);
                // The root's key becomes the first path segment, and slashes in the relative part
                // stay unescaped so subfolders remain separate segments, e.g. key cache and
                // sub/t.viz give cache/sub/t.viz.
                String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(relativePath, "/");
                Uri uri = new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();

                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
                // content URI; the chooser intent carries the same flag.
                Intent viewIntent = new Intent("android.intent.action.VIEW", uri).setDataAndTypeAndNormalize(uri, "application/octet-stream").addFlags(1).addCategory("android.intent.category.DEFAULT");
                Intent chooserIntent = Intent.createChooser(viewIntent, "choose avee player");
                chooserIntent.addFlags(1);

                // The chooser is posted to the UI thread inside a TaskRunner; if
                // ActivityNotFoundException reaches this catch, a TaskRunner built with mode 5 and
                // the activity is posted instead.
                try {
                    Runnable task = new TaskRunner(4, context, chooserIntent);
                    activity.runOnUiThread(task);
                } catch (ActivityNotFoundException e3) {
                    Runnable task = new TaskRunner(5, context, activity);
                    activity.runOnUiThread(task);
                }
                break;

            case 1:
                SessionMetadata sessionMetadata = (SessionMetadata) this.target;
                String str = (String) this.second;

                Map map = (Map) this.first;
                List list = (List) this.extra;

                // Only a non-null reference produces a user-data file; with a null reference any
                // existing file is left untouched.
                AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) sessionMetadata.userId;
                BufferedWriter bufferedWriter = null;
                MetadataStore metadataStore = (MetadataStore) sessionMetadata.metadataStore;

                if (atomicMarkableReference.getReference() != null) {
                    String reference = (String) ((AtomicMarkableReference) sessionMetadata.userId).getReference();
                    File userDataFile = metadataStore.fileStore.getSessionFile(str, "user-data");
                    try {
                        // The user data is a JSON object with a single userId key.
                        JSONObject userData = new UserDataJson();
                        userData.put("userId", reference);
                        String str2 = userData.toString();
                        bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(userDataFile), MetadataStore.CHARSET));
                        bufferedWriter.write(str2);
                        bufferedWriter.flush();
                    } catch (Exception e2) {
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e2);
                    } finally {
                        // Runs on success and failure alike so the writer is released; a
                        // serialization error is only logged, and the key data and rollouts below
                        // are still written.
                        Closer.closeOrLog(bufferedWriter, "Failed to close user metadata file.");
                    }
                }

                if (!map.isEmpty()) {
                    // Skipped for an empty map, so an empty key set never rewrites stored key
                    // data.
                    metadataStore.writeKeyData(str, map, false);
                }

                if (!list.isEmpty()) {
                    File rolloutsFile = metadataStore.fileStore.getSessionFile(str, "rollouts-state");
                    if (list.isEmpty()) {
                        MetadataStore.safeDeleteFile(rolloutsFile);
                    } else {
                        BufferedWriter bufferedWriter2 = null;
                        try {
                            String rolloutsJson = MetadataStore.rolloutsToJson(list);
                            bufferedWriter2 = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), MetadataStore.CHARSET));
                            bufferedWriter2.write(rolloutsJson);
                            bufferedWriter2.flush();
                        } catch (Exception e3) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e3);
                            // Deleting on failure keeps a half-written rollouts file from being
                            // left behind.
                            MetadataStore.safeDeleteFile(rolloutsFile);
                        } finally {
                            Closer.closeOrLog(bufferedWriter2, "Failed to close rollouts state file.");
                        }
                    }
                }
                break;

            case 2:
                // Modes 2 to 9 only cast the slots to one static method's parameter types and
                // forward them; any exception from that call leaves run().
                c5_2.b((c5_2) this.target, (com.applovin.impl.adview.a_2) this.first, (Activity) this.extra, (String) this.second);
                break;

            case 3:
                fc.H((AppLovinAdViewEventListener) this.target, (AppLovinAd) this.first, (AppLovinAdView) this.second,
                        (AppLovinAdViewDisplayErrorCode) this.extra);
                break;

            case 4:
                ka ka2 = (ka) this.first;
                Object value4 = this.second;
                List list4 = (List) this.extra;
                la.b((la) this.target, ka2, value4, list4);
                break;

            case 5:
                sb sb2 = (sb) this.target;
                Context context5 = (Context) this.first;
                AppLovinFullscreenAdViewObserver appLovinFullscreenAdViewObserver5 = (AppLovinFullscreenAdViewObserver) this.extra;
                ViewGroup viewGroup5 = (ViewGroup) this.second;
                sb.a(sb2, context5, appLovinFullscreenAdViewObserver5, viewGroup5);
                break;

            case 6:
                File file6 = (File) this.first;
                com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) this.target, file6, (com.applovin.impl.sdk.c_2.c_3) this.second, (com.applovin.impl.sdk.c_2.a_2) this.extra);
                break;

            case 7:
                Uri uri7 = (Uri) this.extra;
                ImageViewUtils.d((com.applovin.impl.sdk.j_2) this.target, (String) this.second, (ImageView) this.first, uri7);
                break;

            case 8:
                v_2.b_2 callbackHolder = (v_2.b_2) this.first;
                v_2.a((v_2) this.target, callbackHolder, (String) this.second, (String) this.extra);
                break;

            case 9:
                Context context9 = (Context) this.first;
                String str8 = (String) this.second;
                com.vungle.ads.internal.c_2 c_2External = (com.vungle.ads.internal.c_2) this.target;
                com.vungle.ads.internal.c_2.b(context9, str8, c_2External, (ResultCallback) this.extra);
                break;

            default:
                EventContext eventContext = (EventContext) this.first;

                String backendName = eventContext.backendName;
                ScheduleCallback callback = (ScheduleCallback) this.second;
                EventRecord event = (EventRecord) this.extra;
                EventScheduler scheduler = (EventScheduler) this.target;

                // Throws NullPointerException if target is null, before any backend lookup.
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;

                try {
                    // The backend is looked up by the name carried in the event context.
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    if (backend == null) {
                        String sName = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(sName);
                        // An unregistered name is reported through the callback rather than
                        // thrown.
                        callback.onSchedule(new IllegalArgumentException(sName));
                    } else {
                        // The registered backend must be a DecoratingBackend; otherwise the cast's
                        // ClassCastException is caught below and passed to the callback.
                        EventRecord decorated = ((DecoratingBackend) backend).decorate(event);
                        StoreGuard guard = scheduler.guard;
                        // The decorated event is stored inside the guard's critical section, and
                        // success, signalled by a null error, is reported only after
                        // runCriticalSection returns.
                        StoreJob job = new StoreJob(scheduler, eventContext, decorated, 2);
                        ((EventStore) guard).runCriticalSection(job);
                        callback.onSchedule(null);
                    }
                } catch (Exception eMessage) {
                    // Failures in lookup, decoration or storing all end here: the message is
                    // logged and the exception handed to the callback.
                    logger.warning("Error scheduling event " + eMessage.getMessage());
                    callback.onSchedule(eMessage);
                }
        }
    }
}
