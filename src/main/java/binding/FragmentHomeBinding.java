/*
 * Holds the home fragment's root, its post list and the empty-state view pod, given by the caller.
 * getRoot returns the root for the fragment to hand to the framework.
 */
package binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emptyview.ViewEmptyBinding;

/** Binding of layout fragment_home. */
public final class FragmentHomeBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvHomePosts;
    public final ViewEmptyBinding vpHomeEmpty;

    public FragmentHomeBinding(FrameLayout root, RecyclerView rvHomePosts, ViewEmptyBinding vpHomeEmpty) {
        this.root = root;
        this.rvHomePosts = rvHomePosts;
        this.vpHomeEmpty = vpHomeEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
