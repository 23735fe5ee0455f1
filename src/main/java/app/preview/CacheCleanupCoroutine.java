/*
 * Coroutine body that trims the main activity's cache directory. The coroutine machinery calls
 * invoke, which uses create to make a fresh instance bound to the same activity and then runs
 * invokeSuspend once. The body has no suspension points, so all the work finishes in one pass. It
 * empties the "video" subfolder when that folder holds more than five entries. It then deletes the
 * files ending in ".viz" at the top level of the application context's cache directory.
 */
package app.preview;

import com.belsavan.templateforaveeplayer.NavigationMainActivty;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;


public final class CacheCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationMainActivty activity;

    public CacheCleanupCoroutine(NavigationMainActivty activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CacheCleanupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CacheCleanupCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.d0(obj);
        File file = new File(this.activity.getCacheDir(), "video");
        if (!file.exists()) {
            return Unit.INSTANCE;
        }
        // listFiles returns null when the path is not a directory or cannot be read; the null
        // check below treats that as nothing to delete.
        File[] listFiles = new File(this.activity.getCacheDir(), "video").listFiles();
        int index = 0;
        // With more than five entries, every entry of the video cache is deleted recursively
        if (listFiles != null && listFiles.length > 5) {
            for (File file2 : listFiles) {
                P5.h.d(file2, "file");
                // walkBottomUp yields children before their parent, so each directory is already
                // empty when its own delete runs.
                Iterator it = FilesKt.walkBottomUp(file2).iterator();
                boolean deletedAll = true;
                while (it.hasNext()) {
                    File file3 = (File) it.next();
                    deletedAll = (file3.delete() || !file3.exists()) && deletedAll;
                }
            }
        }
        // Only direct children are checked, so a .viz file inside a subfolder stays.
        File[] listFiles2 = this.activity.getApplicationContext().getCacheDir().listFiles();
        if (listFiles2 != null) {
            int length = listFiles2.length;
            while (index < length) {
                File file4 = listFiles2[index];
                String path = file4.getPath();
                P5.h.d(path, "file.path");
                if (path.endsWith(".viz")) {
                    file4.delete();
                }
                index++;
            }
        }
        return Unit.INSTANCE;
    }
}
