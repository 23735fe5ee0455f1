package preview;

import android.util.Log;

import downloader.OnPauseListener;
import downloader.OnStartOrResumeListener;

/** Start/pause listener of the preview's download: the preview shows nothing for these, they are only logged. */
public final class EmptyDownloadListener implements OnStartOrResumeListener, OnPauseListener {
    private static final String TAG = "TemplateDownload";

    @Override
    public void onStartOrResume() {
        Log.d(TAG, "download started");
    }

    @Override
    public void onPause() {
        Log.d(TAG, "download paused");
    }
}
