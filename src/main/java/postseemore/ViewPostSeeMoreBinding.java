/*
 * Binds one icon-and-text row: bind finds the icon, then the text, under the given view and wraps
 * both with the view as the root. FragmentSettingBinding holds three of these.
 */
package postseemore;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.viewpods.PostSeeMoreViewPod;

/** Binding of layout view_post_see_more: a row of icon and text. */
public final class ViewPostSeeMoreBinding implements ViewBinding {
    public final PostSeeMoreViewPod root;
    public final AppCompatImageView icPostSeeMore;
    public final AppCompatTextView tvPostSeeMore;

    private ViewPostSeeMoreBinding(PostSeeMoreViewPod root, AppCompatImageView icPostSeeMore, AppCompatTextView tvPostSeeMore) {
        this.root = root;
        this.icPostSeeMore = icPostSeeMore;
        this.tvPostSeeMore = tvPostSeeMore;
    }

    @Override
    public PostSeeMoreViewPod getRoot() {
        return root;
    }

    /**
     * The view must be a PostSeeMoreViewPod, or the cast throws ClassCastException; a missing
     * child is reported before that cast is reached.
     */
    public static ViewPostSeeMoreBinding bind(View view) {
        // id tracks the lookup in progress, so the thrown message names the first missing child.
        // Without the icon it names icPostSeeMore, and the text is never looked up.
        int id = R.id.icPostSeeMore;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.tvPostSeeMore;
            AppCompatTextView text = ViewBindings.findChildViewById(view, id);
            if (text != null) {
                return new ViewPostSeeMoreBinding((PostSeeMoreViewPod) view, icon, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
