/*
 * Starts a screen from the held activity on each click, choosing the screen by type.
 */
package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalravan.thapyaykhak.screens.activities.signin.SignInActivity;
import com.zalravan.thapyaykhak.screens.activities.signup.SignUpActivity;

/** Opens sign in (type 0) or sign up (type 1) from the given screen. */
public final class ClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int type;

    public ClickListener(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Any type other than 0 opens sign up, so 1, 2 or -1 all lead to SignUpActivity.
        Class<?> screen = type == 0 ? SignInActivity.class : SignUpActivity.class;
        activity.startActivity(new Intent(activity, screen));
    }
}
