package downloader;

import download.DownloadTask;

import java.io.IOException;
import java.io.InputStream;

/** One HTTP exchange for a download; DownloaderConfig hands out a fresh copy per download. */
public interface HttpClient {
    HttpClient copy();

    void connect(DownloadTask task) throws IOException;

    int getResponseCode() throws IOException;

    long getContentLength();

    InputStream getInputStream() throws IOException;

    void close();
}
