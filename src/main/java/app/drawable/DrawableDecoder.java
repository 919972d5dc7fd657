/*
 * Wraps an already decoded Drawable as a SimpleDrawableResource, accepting every source without
 * checking it.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * A {@link ResourceDecoder} that wraps {@link android.graphics.drawable.Drawable}s in {@link Resource}s.
 */
public final class DrawableDecoder implements ResourceDecoder {

  @Override
  public boolean handles(Object source, Options options) {
    return true;
  }

  @Override
  public Resource decode(Object source, int width, int height, Options options) {
    Drawable drawable = (Drawable) source;
    // A null source yields a null resource instead of an exception; a source of any other type
    // fails the cast above.
    return drawable != null ? new SimpleDrawableResource(drawable) : null;
  }
}
