/*
 * Sign-in screen. The binding is inflated lazily and set as the content view. onCreate then gets a
 * SignInPresenterImpl from ViewModelProvider, attaches this activity as its view, installs the
 * toolbar, and wires the sign-in and register buttons. Finally it asks the presenter to load the
 * profile. Any profile delivered back through showProfile closes the screen.
 */
package com.zalravan.thapyaykhak.screens.activities.signin;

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
import com.google.android.material.textfield.TextInputEditText;

import appbase.BaseActivity;

import databinding.ActivitySignInBinding;

import listeners.ClickListener;

import signincontract.SignInView;
import signincontract.SignInPresenter;

import signinimpl.SignInClickListener;
import signinimpl.SignInPresenterImpl;

import kotlin.Lazy;
import kotlin.LazyKt;

import profile.ProfileEntity;

import kotlin.jvm.functions.Function0;

/**
 *   Sign In Screen
 */
public final class SignInActivity extends BaseActivity implements SignInView {

    // Inflates the layout once, failing when a required view is missing
    public final Lazy<ActivitySignInBinding> bindingHolder = LazyKt.lazy(
            new Function0<ActivitySignInBinding>() {

                // Same lookup pattern as the other screens: id tracks the view being sought, so a
                // missing btnSignIn, btnSignInRegister, tbSignIn or tietSignInSecretKey is named
                // in the thrown message.
                @Override
                public ActivitySignInBinding invoke() {
                    View view = LayoutInflater.from(SignInActivity.this)
                            .inflate(R.layout.activity_sign_in, null, false);
                    int id = R.id.btnSignIn;
                    AppCompatTextView btnSignIn = ViewBindings.findChildViewById(view, R.id.btnSignIn);
                    if (btnSignIn != null) {
                        id = R.id.btnSignInRegister;
                        AppCompatTextView btnSignInRegister =
                                ViewBindings.findChildViewById(view, R.id.btnSignInRegister);
                        if (btnSignInRegister != null) {
                            id = R.id.tbSignIn;
                            Toolbar tbSignIn = ViewBindings.findChildViewById(view, R.id.tbSignIn);
                            if (tbSignIn != null) {
                                id = R.id.tietSignInSecretKey;
                                TextInputEditText tietSignInSecretKey =
                                        ViewBindings.findChildViewById(view, R.id.tietSignInSecretKey);
                                if (tietSignInSecretKey != null) {
                                    // The root is cast to CoordinatorLayout, so any other root
                                    // type fails here.
                                    return new ActivitySignInBinding((CoordinatorLayout) view, btnSignIn,
                                            btnSignInRegister, tbSignIn, tietSignInSecretKey);
                                }
                            }
                        }
                    }
                    String resourceName = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
    );

    /**
     * Null until onCreate assigns it.
     */
    public SignInPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().rootView);

        // Kept in this activity's ViewModelStore, and attachView runs again whenever the activity
        // is recreated.
        presenter = new ViewModelProvider(this).get(SignInPresenterImpl.class);
        presenter.attachView(this);

        // Needed so the toolbar's home button reaches onOptionsItemSelected.
        setSupportActionBar(getBinding().tbSignIn);

        getBinding().btnSignIn.setOnClickListener(new SignInClickListener(this));

        // The register button uses the shared ClickListener with this activity and the argument 1.
        getBinding().btnSignInRegister.setOnClickListener(new ClickListener(this, 1));

        // Runs last, after the view is attached and both listeners are in place.
        presenter.loadProfile(this);
    }

    @Override
    public void showProfile(ProfileEntity profileEntity) {
        // The profile argument is not read: any call, even with null, just goes back.
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back, and the item still falls through to super.
        if (item.getItemId() ==  android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public ActivitySignInBinding getBinding() {
        return bindingHolder.getValue();
    }
}
