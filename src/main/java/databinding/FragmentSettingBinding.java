package databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import postseemore.PostSeeMoreBinding;

/** Binding of layout fragment_setting: the account, share and theme rows. */
public final class FragmentSettingBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final PostSeeMoreBinding vpSettingAccount;
    public final PostSeeMoreBinding vpSettingShare;
    public final PostSeeMoreBinding vpSettingTheme;

    public FragmentSettingBinding(LinearLayoutCompat root, PostSeeMoreBinding vpSettingAccount,
                                  PostSeeMoreBinding vpSettingShare, PostSeeMoreBinding vpSettingTheme) {
        this.root = root;
        this.vpSettingAccount = vpSettingAccount;
        this.vpSettingShare = vpSettingShare;
        this.vpSettingTheme = vpSettingTheme;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }
}
