package binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emptyview.EmptyViewBinding;

/** Binding of layout fragment_home. */
public final class HomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final EmptyViewBinding emptyView;

    public HomeBinding(FrameLayout root, RecyclerView recyclerView, EmptyViewBinding emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
