package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;

import androidx.appcompat.view.ContextThemeWrapper;

public final class DrawableLoader {

  /**
   * Volatile, so a switch-off made on one thread is seen by all others. This class never sets it
   * back to true.
   */
  public static volatile boolean appCompatEnabled = true;

  /**
   * Loads a drawable, going through AppCompat while its classes are available and falling back
   * to the framework resources otherwise.
   */
  public static Drawable loadDrawable(Context context, Context targetContext,
      int id, Resources.Theme theme) {
    // A NoClassDefFoundError turns the AppCompat path off for every later call. An
    // IllegalStateException is rethrown when both contexts share a package name; otherwise
    // ContextCompat loads the drawable. A NotFoundException falls through to the framework lookup.
    try {
      if (DrawableLoader.appCompatEnabled) {
        // An explicit theme is applied by wrapping the target context, so theme attributes resolve
        // against that theme.
        Context wrappedContext = theme != null
            ? new ContextThemeWrapper(targetContext, theme)
            : targetContext;
        return AppCompatResources.getDrawable(wrappedContext, id);
      }
    } catch (NoClassDefFoundError e) {
      // ignore appcompat classes not found and skip using them
      DrawableLoader.appCompatEnabled = false;
    } catch (IllegalStateException e) {
      if (context.getPackageName().equals(targetContext.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(targetContext, id);
    } catch (Resources.NotFoundException e) {
      // fall through to the framework lookup below
    }

    // Without an explicit theme, the target context's own theme is used.
    Resources.Theme resolvedTheme =
        theme == null ? targetContext.getTheme() : theme;
    Resources resources = targetContext.getResources();
    return ResourcesCompat.getDrawable(resources, id, resolvedTheme);
  }
}
