package setting;

import mvp.MvpView;

/** The settings tab. */
public interface SettingView extends MvpView {
}
