package setting;

import base.BaseViewModel;

import mvp.MvpView;

/** The settings tab's view model. */
public interface SettingPresenter extends BaseViewModel {
    /**
     * Hands the settings tab's view to this view model.
     */
    void initView(MvpView view);
}
