package downloader;

/** Told on the main thread as bytes arrive; totalBytes is -1 when the server sends no length. */
public interface OnProgressListener {
    void onProgress(long currentBytes, long totalBytes);
}
