/*
 * Builds the settings screen from three row views, each wired to a listener that forwards clicks
 * to the host's NavDelegate. onAttach must run first so that communicator is set when a row is
 * clicked. onCreateView fills binding, which onViewCreated then uses to set each row's icon, label
 * and listener. onViewCreated also obtains the presenter, hands it this fragment as its view and
 * signals that the UI is ready.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;
import com.zalravan.thapyaykhak.R;

import databinding.FragmentSettingBinding;
import postseemore.ViewPostSeeMoreBinding;

import navigation.NavDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment extends Fragment implements setting.SettingView {
    public NavDelegate communicator;
    public FragmentSettingBinding binding;
    public setting.SettingPresenter viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent, so container is unused and the fragment framework adds the
        // returned root to it.
        View view = inflater.inflate(R.layout.fragment_setting, null, false);
        // The variable missingId always holds the id currently being looked up, so the error below names
        // the exact child that was missing.
        int missingId = R.id.vpSettingAccount;
        View child = ViewBindings.findChildViewById(view, R.id.vpSettingAccount);
        if (child != null) {
            ViewPostSeeMoreBinding accountBinding = ViewPostSeeMoreBinding.bind(child);
            missingId = R.id.vpSettingShare;
            child = ViewBindings.findChildViewById(view, R.id.vpSettingShare);
            if (child != null) {
                ViewPostSeeMoreBinding shareBinding = ViewPostSeeMoreBinding.bind(child);
                missingId = R.id.vpSettingTheme;
                child = ViewBindings.findChildViewById(view, R.id.vpSettingTheme);
                if (child != null) {
                    ViewPostSeeMoreBinding themeBinding = ViewPostSeeMoreBinding.bind(child);
                    // The layout root must be a LinearLayoutCompat, or this cast throws
                    // ClassCastException.
                    this.binding = new FragmentSettingBinding((LinearLayoutCompat) view, accountBinding, shareBinding, themeBinding);
                    return this.binding.root;
                }
            }
        }
        // Reached when any of the three lookups returns null; the exception names the resource of
        // that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scoped to this fragment, so the same SettingViewModel is returned after a configuration
        // change, and initView points it at the current fragment.
        viewModel = new ViewModelProvider(this).get(SettingViewModel.class);
        viewModel.initView(this);
        binding.vpSettingAccount.root.setIconAndText(R.drawable.ic_baseline_manage_accounts_24, R.string.lbl_manage_acc);
        binding.vpSettingAccount.root.setOnClickListener(new AccountClickListener(this));
        binding.vpSettingTheme.root.setIconAndText(R.drawable.ic_baseline_theme, R.string.lbl_theme);
        binding.vpSettingTheme.root.setOnClickListener(new ThemeClickListener(this));
        binding.vpSettingShare.root.setIconAndText(R.drawable.ic_baseline_share_24, R.string.lbl_share);
        binding.vpSettingShare.root.setOnClickListener(new ShareClickListener(this));
        // requireActivity throws IllegalStateException if the fragment is not attached; the
        // activity is passed as the LifecycleOwner.
        viewModel.onUiReady(requireActivity());
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Throws ClassCastException if the host activity does not implement NavDelegate.
        communicator = (NavDelegate) context;
    }
}
