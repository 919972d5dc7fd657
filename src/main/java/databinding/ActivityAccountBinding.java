/*
 * Holds the account screen's views. inflate finds them by id and the activity sets getRoot as its
 * content. AccountActivity fills the text views from the stored profile and sets listeners on the
 * three button views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zalravan.thapyaykhak.R;

/** The views of activity_account. */
public final class ActivityAccountBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final Toolbar tbAccount;
    public final AppCompatTextView tvAccountName;
    public final AppCompatTextView tvAccountEmail;
    public final AppCompatTextView tvAccountSecretKey;
    /**
     * The copy, sign in and sign up controls are text views. They act as buttons only through
     * listeners set by AccountActivity.
     */
    public final AppCompatTextView btnAccountCopy;
    public final AppCompatTextView btnAccountSignIn;
    public final AppCompatTextView btnAccountSignUp;

    public ActivityAccountBinding(CoordinatorLayout rootView, Toolbar tbAccount, AppCompatTextView tvAccountName,
                                  AppCompatTextView tvAccountEmail, AppCompatTextView tvAccountSecretKey,
                                  AppCompatTextView btnAccountCopy, AppCompatTextView btnAccountSignIn,
                                  AppCompatTextView btnAccountSignUp) {
        this.rootView = rootView;
        this.tbAccount = tbAccount;
        this.tvAccountName = tvAccountName;
        this.tvAccountEmail = tvAccountEmail;
        this.tvAccountSecretKey = tvAccountSecretKey;
        this.btnAccountCopy = btnAccountCopy;
        this.btnAccountSignIn = btnAccountSignIn;
        this.btnAccountSignUp = btnAccountSignUp;
    }

    /**
     * Inflated with no parent, so the root's layout params are applied only once the activity sets
     * it as content. Unlike ActivityMainBinding.inflate, each view is taken straight from
     * findViewById, so an id absent from the layout shows up later as a null field.
     */
    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_account, null, false);
        // The cast requires the layout's root to be a CoordinatorLayout; any other root throws
        // ClassCastException.
        return new ActivityAccountBinding((CoordinatorLayout) view, view.findViewById(R.id.tbAccount),
                view.findViewById(R.id.tvAccountName), view.findViewById(R.id.tvAccountEmail),
                view.findViewById(R.id.tvAccountSecretKey), view.findViewById(R.id.btnAccountCopy),
                view.findViewById(R.id.btnAccountSignIn), view.findViewById(R.id.btnAccountSignUp));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
