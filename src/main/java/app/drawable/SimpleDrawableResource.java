package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * Wraps a drawable of any kind.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {

  /**
   * Wrap the resource.
   *
   * @param drawable resource to be wrapped
   */
  public SimpleDrawableResource(Drawable drawable) {
    super(drawable);
  }

  /**
   * Intrinsic size is -1 when a drawable has none, so the product can be zero or negative. A 10×10
   * drawable counts 400 bytes, while -1 × 10 × 4 = -40 is clamped to 1.
   */
  @Override
  public int getSize() {
    // 4 bytes per pixel, at least 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<Drawable> getResourceClass() {
    // Reports the runtime class of the wrapped drawable, not Drawable.class.
    return (Class<Drawable>) drawable.getClass();
  }

  @Override public void recycle() {
    // Do nothing.
  }
}
