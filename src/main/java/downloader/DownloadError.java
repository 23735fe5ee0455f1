package downloader;

/** Why a download failed: the HTTP status (0 when none was received) and a message. */
public final class DownloadError {
    public final int responseCode;
    public final String message;

    public DownloadError(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return responseCode != 0 ? "HTTP " + responseCode + ": " + message : message;
    }
}
