/*
 * Pairs the settings layout's root with three row bindings, each a ViewPostSeeMoreBinding with its
 * own icon and text, so one row type serves the account, share and theme rows; getRoot hands out
 * the root as ViewBinding requires.
 */
package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import postseemore.ViewPostSeeMoreBinding;

/** Binding of layout fragment_setting: the account, share and theme rows. */
public final class FragmentSettingBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ViewPostSeeMoreBinding vpSettingAccount;
    public final ViewPostSeeMoreBinding vpSettingShare;
    public final ViewPostSeeMoreBinding vpSettingTheme;

    public FragmentSettingBinding(LinearLayoutCompat root, ViewPostSeeMoreBinding vpSettingAccount,
                                  ViewPostSeeMoreBinding vpSettingShare, ViewPostSeeMoreBinding vpSettingTheme) {
        this.root = root;
        this.vpSettingAccount = vpSettingAccount;
        this.vpSettingShare = vpSettingShare;
        this.vpSettingTheme = vpSettingTheme;
    }

    /**
     * Narrows ViewBinding's View return type to the concrete LinearLayoutCompat, so callers need
     * no cast.
     */
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
