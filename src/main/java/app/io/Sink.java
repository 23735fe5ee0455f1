/*
 * Declares a keyed destination that accepts key and long-value entries and can be flushed.
 */
package app.io;

public interface Sink {
    void flush();

    String getKey();

    void writeEntry(String key, long value);
}
