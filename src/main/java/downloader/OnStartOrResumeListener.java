package downloader;

/** Told on the main thread when a download starts running. */
public interface OnStartOrResumeListener {
    void onStartOrResume();
}
