package mvp;

import androidx.lifecycle.LifecycleOwner;

/** A view model that reports to one view and loads its data for a lifecycle owner. */
public interface MvpViewModel {
    void attachView(MvpView view);

    /**
     * Loads data for the attached view; owner bounds the observing.
     */
    void loadData(LifecycleOwner owner);
}
