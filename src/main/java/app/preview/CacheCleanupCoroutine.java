package app.preview;

import com.belsavan.templateforaveeplayer.NavigationMainActivty;

import java.io.File;

public final class CacheCleanupCoroutine extends I5.i_2 implements O5.p_2 {
    public final NavigationMainActivty activity;

    public CacheCleanupCoroutine(NavigationMainActivty activity, G5.d_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final G5.d_2 d(G5.d_2 continuation, Object obj) {
        return new CacheCleanupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        Y5.u_2 coroutineScope = (Y5.u_2) obj;
        return ((CacheCleanupCoroutine) d((G5.d_2) obj2, coroutineScope)).i(D5.v_2.a);
    }

    /**
     * Trims the video cache and removes .viz files from the app cache directory. A missing "video"
     * directory returns at once, so the .viz sweep below is skipped too.
     */
    @Override
    public final Object i(Object obj) {
        com.bumptech.glide.e_2.d0(obj);
        File file = new File(this.activity.getCacheDir(), "video");
        if (!file.exists()) {
            return D5.v_2.a;
        }
        File[] listFiles = new File(this.activity.getCacheDir(), "video").listFiles();
        int index = 0;
        // With more than five entries, every entry of the video cache is deleted recursively
        if (listFiles != null && listFiles.length > 5) {
            for (File file2 : listFiles) {
                P5.h.d(file2, "file");
                M5.e_2 it = new M5.e_2(new M5.g_2(file2));
                boolean deletedAll = true;
                while (it.hasNext()) {
                    File file3 = (File) it.next();
                    // A failed delete still counts as success when the file no longer exists.
                    deletedAll = (file3.delete() || !file3.exists()) && deletedAll;
                }
            }
        }
        // This pass runs whenever the video directory exists, even with five or fewer entries. It
        // looks only at top-level files.
        File[] listFiles2 = this.activity.getApplicationContext().getCacheDir().listFiles();
        // listFiles returns null when the directory cannot be listed.
        if (listFiles2 != null) {
            int length = listFiles2.length;
            while (index < length) {
                File file4 = listFiles2[index];
                String path = file4.getPath();
                P5.h.d(path, "file.path");
                // The suffix match is case-sensitive, so a file ending in ".VIZ" is kept.
                if (path.endsWith(".viz")) {
                    file4.delete();
                }
                index++;
            }
        }
        return D5.v_2.a;
    }
}
