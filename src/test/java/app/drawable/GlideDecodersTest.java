/*
 * Checks that the stream and ByteBuffer front ends of AnimatedWebpDecoder accept WebP data
 * according to the flags byte of its header, and that the stream check leaves the stream readable
 * from its first byte. Also checks that DrawableDecoder returns a resource holding a different
 * drawable of the same class, while FileDecoder returns the very File it was given.
 */
package app.drawable;

import static org.junit.Assert.*;

import android.graphics.drawable.ShapeDrawable;

import app.fileloader.FileDecoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GlideDecodersTest {

    /**
     * Produces 29 bytes: "RIFF" plus a zeroed size makes 8, "WEBP" brings it to 12, the
     * four-letter chunk name to 16, a zeroed chunk size to 20, one flags byte to 21, and eight
     * zero bytes to 29. Flags below 128 encode as a single byte.
     */
    private static byte[] webp(String chunk, int flags) {
        return ("RIFF\0\0\0\0WEBP" + chunk + "\0\0\0\0" + (char) flags + "\0\0\0\0\0\0\0\0").getBytes();
    }

    @Test
    public void animatedWebpDecodersClaimOnlyAnimatedWebp() throws IOException {
        AnimatedWebpDecoder decoder = new AnimatedWebpDecoder(
                List.of(new DefaultImageHeaderParser()), new LruArrayPool());
        AnimatedWebpDecoder.StreamDecoder streams = new AnimatedWebpDecoder.StreamDecoder(decoder);
        AnimatedWebpDecoder.ByteBufferDecoder buffers = new AnimatedWebpDecoder.ByteBufferDecoder(decoder);
        InputStream animated = new ByteArrayInputStream(webp("VP8X", 2));
        assertTrue(streams.handles(animated, new Options()));
        // Reading 'R' after the check shows the check did not consume the header, so the decoder
        // can still read the stream from its start.
        assertEquals('R', animated.read());
        // A "VP8 " chunk is not claimed, even though the rest of the header has the same layout.
        assertFalse(streams.handles(new ByteArrayInputStream(webp("VP8 ", 0)), new Options()));
        assertTrue(buffers.handles(ByteBuffer.wrap(webp("VP8X", 2)), new Options()));
        // The same "VP8X" chunk is refused when its flags byte is 16 instead of 2, so the choice
        // depends on the flags and not just on the chunk name.
        assertFalse(buffers.handles(ByteBuffer.wrap(webp("VP8X", 16)), new Options()));
    }

    @Test
    public void decodersWrapDrawablesAsFreshCopiesAndFilesAsGiven() {
        DrawableDecoder drawables = new DrawableDecoder();
        ShapeDrawable shape = new ShapeDrawable();
        Resource<?> resource = drawables.decode(shape, 10, 10, new Options());
        assertEquals(ShapeDrawable.class, resource.getResourceClass());
        // The resource reports ShapeDrawable as its class, yet get returns a different object from
        // the one decoded.
        assertNotSame(shape, resource.get());

        File file = new File("post.jpg");
        // The File object comes back unchanged and unwrapped, the very instance passed in.
        assertSame(file, new FileDecoder().decode(file, 1, 1, new Options()).get());
    }
}
