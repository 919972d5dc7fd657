/*
 * Holds the bookmark fragment's root, its post list and the empty-state view pod, all passed in by
 * the caller. getRoot returns the root so the fragment can return it as its view.
 */
package binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import emptyview.ViewEmptyBinding;

/** Binding of layout fragment_book_mark. */
public final class FragmentBookmarkBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView rvBookMarks;
    public final ViewEmptyBinding vpBookMarkEmpty;

    public FragmentBookmarkBinding(FrameLayout root, RecyclerView rvBookMarks, ViewEmptyBinding vpBookMarkEmpty) {
        this.root = root;
        this.rvBookMarks = rvBookMarks;
        this.vpBookMarkEmpty = vpBookMarkEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
