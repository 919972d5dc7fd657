/*
 * Screen for creating or editing a profile. onCreate inflates the binding lazily and attaches this
 * activity to a SignUpPresenterImpl. It records an optional "sign_up_user_id" extra, wires the
 * create button and asks for the profile. When a profile arrives, its email and name fill the
 * fields and the button switches to a save label with a SaveListener. saveProfile checks the
 * trimmed name, then the email, builds a new ProfileEntity and hands it to the presenter.
 * onProfileSaved shows a success snackbar and, when no user id extra was given, moves on to
 * MainActivity.
 */
package com.zalravan.thapyaykhak.screens.activities.signup;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBindings;
import com.zalravan.thapyaykhak.R;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;
import com.google.android.material.textfield.TextInputEditText;

import appbase.BaseActivity;

import prefs.Prefs;

import kotlin.text.StringsKt;

import databinding.ActivitySignUpBinding;

import signupcontract.SignUpView;
import signupcontract.SignUpPresenter;

import signupimpl.CreateClickListener;
import signupimpl.SaveListener;
import signupimpl.SignUpPresenterImpl;

import kotlin.Lazy;
import kotlin.LazyKt;

import profile.ProfileEntity;

import ui.SnackbarHelper;

import kotlin.jvm.functions.Function0;

/**
 *   Sign Up Screen
 */
public final class SignUpActivity extends BaseActivity implements SignUpView {

    /**
     * Null until onCreate assigns it.
     */
    public SignUpPresenter presenter;

    /**
     * Stays null unless the "sign_up_user_id" extra is present. onProfileSaved uses this to decide
     * whether to leave for MainActivity.
     */
    public String signUpUserId;

    // Inflates the layout once, failing when a required view is missing
    public final Lazy<ActivitySignUpBinding> bindingHolder = LazyKt.lazy(
            new Function0<ActivitySignUpBinding>() {

                // Same lookup pattern: id names the first of btnSignUpCreateAcc, tbSignUp,
                // tietSignUpEmail or tietSignUpName that is missing.
                @Override
                public ActivitySignUpBinding invoke() {
                    View view = LayoutInflater.from(SignUpActivity.this)
                            .inflate(R.layout.activity_sign_up, null, false);
                    int id = R.id.btnSignUpCreateAcc;
                    AppCompatTextView btnSignUpCreateAcc =
                            ViewBindings.findChildViewById(view, R.id.btnSignUpCreateAcc);
                    if (btnSignUpCreateAcc != null) {
                        id = R.id.tbSignUp;
                        Toolbar tbSignUp = ViewBindings.findChildViewById(view, R.id.tbSignUp);
                        if (tbSignUp != null) {
                            id = R.id.tietSignUpEmail;
                            TextInputEditText tietSignUpEmail =
                                    ViewBindings.findChildViewById(view, R.id.tietSignUpEmail);
                            if (tietSignUpEmail != null) {
                                id = R.id.tietSignUpName;
                                TextInputEditText tietSignUpName =
                                        ViewBindings.findChildViewById(view, R.id.tietSignUpName);
                                if (tietSignUpName != null) {
                                    // The root is cast to CoordinatorLayout, so any other root
                                    // type fails here.
                                    return new ActivitySignUpBinding((CoordinatorLayout) view, btnSignUpCreateAcc,
                                            tbSignUp, tietSignUpEmail, tietSignUpName);
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().rootView);

        presenter = new ViewModelProvider(this).get(SignUpPresenterImpl.class);
        presenter.attachView(this);

        setSupportActionBar(getBinding().tbSignUp);

        // A missing extra leaves signUpUserId unchanged rather than overwriting it.
        String userId = getIntent().getStringExtra("sign_up_user_id");
        if (userId != null) {
            signUpUserId = userId;
        }

        // The create-mode listener; showProfile replaces it with a SaveListener when a profile is
        // loaded.
        getBinding().btnSignUpCreateAcc.setOnClickListener(new CreateClickListener(this));

        presenter.loadProfile(this);
    }

    @Override
    public void showProfile(ProfileEntity profileEntity) {
        // A null profile leaves the screen in create mode with empty fields.
        if (profileEntity != null) {

            getBinding().tietSignUpEmail.setText(profileEntity.email);
            getBinding().tietSignUpName.setText(profileEntity.name);
            getBinding().btnSignUpCreateAcc.setText(getString(R.string.lbl_save));

            // Binds this profile to the save action, replacing the CreateClickListener.
            getBinding().btnSignUpCreateAcc.setOnClickListener(new SaveListener(this, profileEntity));
        }
    }

    @Override
    public void onProfileSaved(String message) {
        CoordinatorLayout layout = getBinding().rootView;
        // The message argument is not shown; the snackbar always uses the fixed success string
        // with the value 6.
        SnackbarHelper.showSnackbar(layout, getString(R.string.lbl_success), null, 6);

        // With no user id extra, MainActivity is started and finishAffinity finishes this activity
        // and those below it in the task, so back does not return here.
        if (signUpUserId == null) {
            startActivity(new Intent(this, MainActivity.class));
            finishAffinity();
        }
    }

    public ActivitySignUpBinding getBinding() {
        return bindingHolder.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() ==  android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void saveProfile(ProfileEntity profileEntity) {

        // Both inputs are trimmed before checking, so a name of only spaces, such as "   ",
        // becomes "" and is rejected.
        String fullName = StringsKt.trim(String.valueOf(getBinding().tietSignUpName.getText())).toString();
        String email = StringsKt.trim(String.valueOf(getBinding().tietSignUpEmail.getText())).toString();

        // The name is checked first, so when both fields are blank only the name field shows the
        // error.
        if (fullName.length() == 0) {
            getBinding().tietSignUpName.setError(getString(R.string.lbl_require));
            return;
        }

        // Each failed check sets the field error and returns before anything is built or saved.
        if (email.length() == 0) {
            getBinding().tietSignUpEmail.setError(getString(R.string.lbl_require));
            return;
        }

        // A null secretKey is stored as an empty string instead of null.
        String secretKey = profileEntity.secretKey != null ? profileEntity.secretKey : "";
        // The points value is read from Prefs under "points" and unboxed with intValue.
        int points = Prefs.get(0, "points").intValue();
        Integer certificateCount = profileEntity.certificateCount;
        // Build.DEVICE is the device name reported by the platform.
        String device = Build.DEVICE;
        // The current epoch time in milliseconds, as a decimal string.
        String lastLoginTime = String.valueOf(System.currentTimeMillis());
        String rank = profileEntity.rank;

        // The certificate count and rank are carried over from the passed profile; the user id is
        // left null.
        ProfileEntity profile = new ProfileEntity(
                certificateCount, device, email, lastLoginTime, fullName, points, rank, null, null, null, secretKey, null);

        // The outcome is not handled here; success is reported back through onProfileSaved.
        presenter.saveProfile(profile);
    }
}
