package downloader;

/**
 * The download database setting when persistence is off: downloads are not recorded, so an
 * interrupted download starts again from the beginning.
 */
public final class NoOpDbHelper {
}
