/*
 * Holds the main screen's toolbar, its title, the tab container and the bottom navigation. The
 * only way to get one is inflate, which checks that every view exists before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalravan.thapyaykhak.R;

/** Binding of layout activity_main: toolbar with its title, the tab container and the bottom navigation. */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final TextView tvTbMain;
    public final FrameLayout flMainContainer;
    public final BottomNavigationView bottomNav;

    /**
     * Private, so each instance comes from inflate with all four views already checked as
     * non-null.
     */
    private ActivityMainBinding(LinearLayout root, Toolbar toolbar, TextView tvTbMain, FrameLayout flMainContainer,
                        BottomNavigationView bottomNav) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvTbMain = tvTbMain;
        this.flMainContainer = flMainContainer;
        this.bottomNav = bottomNav;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The views are looked up in a fixed order, and id is reassigned before each lookup. At the
     * first null, id still names the view that was missing. Example: toolbar and tvTbMain are
     * found but flMainContainer returns null. The nested ifs fall through with id equal to
     * R.id.flMainContainer, and the exception message gives that resource's name.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
            id = R.id.tvTbMain;
            TextView tvTbMain = ViewBindings.findChildViewById(view, id);
            if (tvTbMain != null) {
                id = R.id.flMainContainer;
                FrameLayout container = ViewBindings.findChildViewById(view, id);
                if (container != null) {
                    id = R.id.bottomNav;
                    BottomNavigationView bottomNav = ViewBindings.findChildViewById(view, id);
                    if (bottomNav != null) {
                        // The cast requires the layout's root to be a LinearLayout.
                        return new ActivityMainBinding((LinearLayout) view, toolbar, tvTbMain, container, bottomNav);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; inflation fails at once instead of leaving a
        // null field.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
