package downloader;

/** Downloader settings shared by all downloads (timeouts in ms, user agent, HTTP client). */
public final class DownloaderConfig {
    public static final int DEFAULT_TIMEOUT = 20000;
    public static final DownloaderConfig instance = new DownloaderConfig();

    public volatile int readTimeout;
    public volatile int connectTimeout;
    public volatile String userAgent;
    public volatile HttpClient httpClient;
    public volatile Object dbHelper;

    /** A fresh client for one download, copied from the configured one (HttpURLConnection by default). */
    public synchronized HttpClient newHttpClient() {
        if (httpClient == null) {
            httpClient = new DefaultHttpClient();
        }
        return httpClient.copy();
    }
}
