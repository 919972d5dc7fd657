package categorybinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emptyview.ViewEmptyBinding;

/** Binding of layout fragment_categories. */
public final class FragmentCategoriesBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvCategories;
    /**
     * The empty-state view's binding, nested here rather than a plain View.
     */
    public final ViewEmptyBinding vpCategoriesEmpty;

    /**
     * All views are passed in, so the binding only holds references and inflates nothing.
     */
    public FragmentCategoriesBinding(FrameLayout root, RecyclerView rvCategories, ViewEmptyBinding vpCategoriesEmpty) {
        this.root = root;
        this.rvCategories = rvCategories;
        this.vpCategoriesEmpty = vpCategoriesEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
