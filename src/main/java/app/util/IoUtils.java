package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Utilities for closing and copying streams.
 */
@Deprecated
public final class IoUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Reads bytes from {@code in} and writes them to {@code out}, returning the number of bytes copied.
     * Both streams are closed afterwards when {@code closeStreams} is true.
     */
    @Deprecated
    public static long copyStream(InputStream in, OutputStream out, boolean closeStreams)
            throws IOException {
        long read = 0L;
        // Copies in chunks of at most 1024 bytes; a 2500-byte stream takes three reads, of 1024,
        // 1024 and 452 bytes.
        byte[] buffer = new byte[1024];
        int next;
        try {
            // Stops only at end of stream (-1), so a read returning 0 just loops again.
            while ((next = in.read(buffer, 0, buffer.length)) != -1) {
                read += next;
                out.write(buffer, 0, next);
            }
            return read;
        } finally {
            // Closing runs even when a read or write throws, but close errors are swallowed.
            if (closeStreams) {
                closeQuietly(in);
                closeQuietly(out);
            }
        }
    }
}
