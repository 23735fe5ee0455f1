// A byte source StreamReader reads from and then closes.
package app.io;

import java.io.IOException;

public interface Source {
    void read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
