package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

/** Loads images with Glide. */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Shows the image at url in the view. */
    public static void load(ImageView imageView, String url) {
        // Glide.with(view) ties the request to the lifecycle of the view's host. A later load into
        // the same view replaces this one.
        Glide.with(imageView).load(url).into(imageView);
    }

    /** Loads the image at host + path + url as a bitmap, blocking the calling thread. */
    public static Bitmap load(Context context, String url, String host, String path)
            throws ExecutionException, InterruptedException {
        // get() waits for the bitmap, and Glide refuses to do that on the main thread. The parts
        // are joined with no separator: "h/" + "p/" + "a.png" becomes "h/p/a.png".
        return Glide.with(context).asBitmap().load(host + path + url).submit().get();
    }
}
