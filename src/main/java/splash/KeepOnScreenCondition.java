package splash;

import androidx.core.splashscreen.SplashScreen;

import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;

/** Keeps the splash screen up until the main screen's first tab is in place. */
public final class KeepOnScreenCondition implements SplashScreen.KeepOnScreenCondition {
    public final MainActivity activity;

    public KeepOnScreenCondition(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        // Polled before each draw; the splash hides as soon as any fragment occupies the main
        // container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flMainContainer) == null;
    }
}
