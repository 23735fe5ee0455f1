/*
 * Opens one HTTP GET for a download task and exposes its status, length and body stream. Call
 * connect first, then the getters, then close.
 */
package downloader;

import download.DownloadTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** HttpClient over HttpURLConnection (GET, the task's timeouts and user agent, redirects followed). */
public final class DefaultHttpClient implements HttpClient {
    /**
     * Set by connect; the getters assume connect has already run.
     */
    private HttpURLConnection connection;

    @Override
    public HttpClient copy() {
        // Returns a fresh client with no connection, so each download can use its own.
        return new DefaultHttpClient();
    }

    @Override
    public void connect(DownloadTask task) throws IOException {
        connection = (HttpURLConnection) new URL(task.url).openConnection();
        connection.setReadTimeout(task.readTimeout);
        connection.setConnectTimeout(task.connectTimeout);
        connection.setInstanceFollowRedirects(true);
        // The task's user agent wins; otherwise the global config's is used. If both are null, no
        // User-Agent header is sent.
        String userAgent = task.userAgent != null ? task.userAgent : DownloaderConfig.instance.userAgent;
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        connection.connect();
    }

    @Override
    public int getResponseCode() throws IOException {
        return connection.getResponseCode();
    }

    @Override
    public long getContentLength() {
        // Returns -1 when the server sends no usable length.
        return connection.getContentLengthLong();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    @Override
    public void close() {
        // close before connect does nothing, because connection is still null.
        if (connection != null) {
            connection.disconnect();
        }
    }
}
