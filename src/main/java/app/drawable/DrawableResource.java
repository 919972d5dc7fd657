package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A base class wrapping a {@link android.graphics.drawable.Drawable} as a {@link Resource} that
 * can be {@link Initializable initialized}.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
  public final T drawable;

  /**
   * Constructor that initializes with the Drawable.
   */
  public DrawableResource(T drawable) {
    // A null drawable is rejected here, so the drawable field is never null.
    Preconditions.checkNotNull(drawable);
    this.drawable = drawable;
  }

  @Override
  public final T get() {
    // A drawable with a constant state yields a fresh instance on every call, so each caller can
    // change its own copy. A drawable without one is returned as the same shared instance each
    // time.
    Drawable.ConstantState constantState = drawable.getConstantState();
    if (constantState == null) {
      return drawable;
    }
    return (T) constantState.newDrawable();
  }

  @Override
  public void initialize() {
    // Prepares the backing bitmap for drawing, if there is one.
    Bitmap bitmap;
    // Only bitmap and GIF drawables have a bitmap to prepare. Every other drawable type skips this
    // step.
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof GifDrawable) {
      bitmap = ((GifDrawable) drawable).getFirstFrame();
    } else {
      return;
    }
    bitmap.prepareToDraw();
  }
}
