/*
 * Copies bytes from a Source into a byte buffer at a running offset. The buffer constructor keeps
 * the caller's int[] offset, so the caller sees every advance.
 */
package app.io;

import content.ContentSource;
import util.DefaultCounter;

import java.io.IOException;

public final class StreamReader implements Reader {
    public final Object source;
    public Object state;

    public static final DefaultCounter defaultCounter = new DefaultCounter();

    public StreamReader(ContentSource source) {
        this.source = source;
        this.state = defaultCounter;
    }

    @Override
    public void readFrom(Source source, int length) throws IOException {
        int[] offset = (int[]) this.state;
        try {
            source.read((byte[]) this.source, offset[0], length);
            // For example, offset 0 and length 16 fill bytes 0–15 and leave offset at 16. The
            // offset only advances if the read does not throw.
            offset[0] = offset[0] + length;
        } finally {
            // The source is closed whether the read succeeds or fails.
            source.close();
        }
    }

    public StreamReader(byte[] buffer, int[] offset) {
        this.source = buffer;
        this.state = offset;
    }
}
