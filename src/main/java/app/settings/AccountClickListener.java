/*
 * Click handler for the manage-account row: on each click it reads the fragment's communicator and
 * asks it to open account management.
 */
package app.settings;

import android.view.View;

import navigation.NavDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class AccountClickListener implements View.OnClickListener {
    public final SettingFragment fragment;

    public AccountClickListener(SettingFragment settingFragment) {
       this.fragment = settingFragment;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        NavDelegate navDelegate = this.fragment.communicator;
        if (navDelegate != null) {
            navDelegate.openManageAccount();
        } else {
            // Throws UninitializedPropertyAccessException when onAttach has not yet set
            // communicator; the throw below is never reached.
            Intrinsics.throwUninitializedProperty("mainAndHomeCommunicateDelegate");
            throw null;
        }
    }
}
