/*
 * Checks that IoUtils.copyStream moves a 2500-byte input intact, returns the byte count and, when
 * called with true, closes both streams.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IoUtilsTest {

    @Test
    public void copyStreamCopiesEveryChunkAndClosesBothStreams() throws IOException {
        byte[] data = new byte[2500];
        // Each byte holds its index truncated to a byte, so a dropped or reordered range shows up
        // in the array comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        // The overridden close methods set these flags: index 0 for the input stream and index 1
        // for the output stream.
        boolean[] closed = new boolean[2];
        ByteArrayInputStream in = new ByteArrayInputStream(data) {
            @Override public void close() { closed[0] = true; }
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override public void close() { closed[1] = true; }
        };

        assertEquals(2500L, IoUtils.copyStream(in, out, true));
        assertArrayEquals(data, out.toByteArray());
        assertTrue(closed[0] && closed[1]);
    }
}
