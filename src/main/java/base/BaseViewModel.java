package base;

import androidx.lifecycle.LifecycleOwner;

/** A view model that starts its work once the screen's views are in place. */
public interface BaseViewModel {
    /**
     * Gets the screen's lifecycle owner, so observers added here stop with the screen.
     */
    void onUiReady(LifecycleOwner owner);
}
