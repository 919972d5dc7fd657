/*
 * Presenter kept as an AndroidX ViewModel; initView stores the given view cast to
 * setting.SettingView, failing with ClassCastException otherwise, and onUiReady does nothing.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class SettingViewModel extends ViewModel implements setting.SettingPresenter {
    public setting.SettingView view;

    @Override
    public final void initView(mvp.MvpView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = (setting.SettingView) view;
    }

    @Override
    public final void onUiReady(LifecycleOwner owner) {
    }
}
