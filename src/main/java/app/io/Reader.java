// What StreamReader implements: reads length bytes from a Source.
package app.io;

import java.io.IOException;

public interface Reader {
    void readFrom(Source source, int length) throws IOException;
}
