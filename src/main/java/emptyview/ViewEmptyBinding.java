/*
 * Binds the empty-state layout: bind looks up the icon and then the text under the given view, and
 * only when both exist wraps them with the view itself as the root.
 */
package emptyview;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.viewpods.EmptyViewPod;

/** Binding of layout view_empty: the empty-state pod with its icon and text. */
public final class ViewEmptyBinding implements ViewBinding {
    public final EmptyViewPod root;
    public final AppCompatImageView ivEmpty;
    public final AppCompatTextView tvEmpty;

    private ViewEmptyBinding(EmptyViewPod root, AppCompatImageView ivEmpty, AppCompatTextView tvEmpty) {
        this.root = root;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
    }

    @Override
    public EmptyViewPod getRoot() {
        return root;
    }

    /**
     * The view must itself be an EmptyViewPod, or the cast on success throws ClassCastException.
     */
    public static ViewEmptyBinding bind(View view) {
        // id is reassigned before each lookup, so a failed lookup's exception names the missing
        // child: with the icon found but the text absent, it reports tvEmpty.
        int id = R.id.ivEmpty;
        AppCompatImageView ivEmpty = ViewBindings.findChildViewById(view, id);
        if (ivEmpty != null) {
            id = R.id.tvEmpty;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(view, id);
            if (tvEmpty != null) {
                return new ViewEmptyBinding((EmptyViewPod) view, ivEmpty, tvEmpty);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
