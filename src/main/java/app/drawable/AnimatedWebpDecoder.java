/*
 * Decodes animated WebP images for Glide through the platform ImageDecoder. Input can be an
 * InputStream or a ByteBuffer. Each nested decoder first checks the header with the shared parsers
 * and accepts only the ANIMATED_WEBP type. It then turns its input into an ImageDecoder source and
 * hands it to decodeAnimated, which wraps the resulting AnimatedImageDrawable in
 * AnimatedWebpResource. That resource's size estimate and recycle behaviour are what Glide's pools
 * and caches see.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder.Source;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserHelper;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * A decoder for animated webp images that uses android.graphics.ImageDecoder.
 */
public final class AnimatedWebpDecoder {

  /**
   * Header parsers and byte pool shared by both nested decoders for their handles checks; only the
   * stream path uses the pool.
   */
  public final List<ImageHeaderParser> parsers;
  public final ArrayPool arrayPool;

  public AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public static AnimatedWebpResource decodeAnimated(Source source, final int requestedWidth,
      final int requestedHeight, Options options) throws IOException {
    // The listener sizes the decode from the requested width, height and options. Any result other
    // than an AnimatedImageDrawable is rejected with an IOException, so callers never receive a
    // non-animated resource from this decoder.
    Drawable drawable = ImageDecoder.decodeDrawable(source,
        new DefaultOnHeaderDecodedListener(requestedWidth, requestedHeight, options));
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedWebpResource((AnimatedImageDrawable) drawable);
    } else {
      throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder {

    public final AnimatedWebpDecoder decoder;

    public StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override public boolean handles(Object stream, Options options) throws IOException {
      // Reads the header from the stream with help from the pool; an argument that is not an
      // InputStream fails the cast with ClassCastException.
      return ImageHeaderParserHelper.getType(this.decoder.arrayPool, (InputStream) stream, this.decoder.parsers) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override public Resource decode(Object stream, int requestedWidth, int requestedHeight, Options options)
        throws IOException {
      // The whole stream is read into a ByteBuffer first, so ImageDecoder works from memory rather
      // than from the stream.
      Source source = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) stream));
      return AnimatedWebpDecoder.decodeAnimated(source, requestedWidth, requestedHeight, options);
    }
  }

  public static final class ByteBufferDecoder implements ResourceDecoder {

    public final AnimatedWebpDecoder decoder;

    public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override public boolean handles(Object buffer, Options options) throws IOException {
      return ImageHeaderParserHelper.getType(this.decoder.parsers,
          (ByteBuffer) buffer) == ImageHeaderParser.ImageType.ANIMATED_WEBP;
    }

    @Override public Resource decode(Object buffer, int requestedWidth, int requestedHeight, Options options)
        throws IOException {
      Source source = ImageDecoder.createSource((ByteBuffer)buffer);
      return AnimatedWebpDecoder.decodeAnimated(source, requestedWidth, requestedHeight, options);
    }
  }

  public static final class AnimatedWebpResource implements Resource {

    public final AnimatedImageDrawable drawable;

    public AnimatedWebpResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public Drawable get() {
      return drawable;
    }

    @Override
    public int getSize() {
      // Estimates two ARGB_8888 frames at the intrinsic size. For example, a 100 by 50 drawable
      // gives 100 * 50 * 2 * 4 = 40000 bytes.
      return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight()
          * 2 * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
    }

    @Override
    public void recycle() {
      // Stops playback and drops animation callbacks; the drawable itself stays referenced by this
      // resource.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }
  }
}
