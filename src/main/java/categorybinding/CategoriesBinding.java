package categorybinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emptyview.EmptyViewBinding;

/** Binding of layout fragment_categories. */
public final class CategoriesBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyBinding;

    public CategoriesBinding(FrameLayout root, RecyclerView recyclerView, EmptyViewBinding emptyBinding) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyBinding = emptyBinding;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
