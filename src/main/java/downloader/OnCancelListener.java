package downloader;

/** Told on the main thread when a download is cancelled. */
public interface OnCancelListener {
    void onCancel();
}
