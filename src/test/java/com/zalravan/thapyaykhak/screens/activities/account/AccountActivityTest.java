/*
 * Starts the account screen with a profile stored in a new local database. It checks the profile
 * shown, the copy of the secret key to the clipboard, and the screens that the sign-in and sign-up
 * buttons open. TestApp.start runs first; then the database singleton is reset and placed in
 * ServiceHub so the screen reads the profile saved here.
 */
package com.zalravan.thapyaykhak.screens.activities.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.seldenix.shared.persistance.LattSaungDb;
import com.zalravan.thapyaykhak.screens.activities.signin.SignInActivity;
import com.zalravan.thapyaykhak.screens.activities.signup.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.ServiceHub;
import databinding.ActivityAccountBinding;
import profile.ProfileEntity;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class AccountActivityTest {

    @Test
    public void storedProfileIsShownItsKeyCopiedAndSignInAndEditReached() {
        TestApp.start();
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
        ServiceHub.database.profileDao().saveProfile(
                new ProfileEntity(0, "dev", "cy@example.com", "1", "Cy", 2, null, null, null, null, "key-7", "7"));
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        ActivityAccountBinding binding = activity.getBinding();
        // The name arrives asynchronously, so the test waits for it before reading the other
        // fields.
        TestApp.await(() -> "Cy".contentEquals(binding.tvAccountName.getText()));
        assertEquals("key-7", binding.tvAccountSecretKey.getText().toString());

        // Copy puts the key on the system clipboard as the first clip item.
        binding.btnAccountCopy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("key-7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The sign-in button starts SignInActivity.
        binding.btnAccountSignIn.performClick();
        assertEquals(SignInActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The sign-up button opens the sign-up screen to edit the stored profile. It passes the
        // profile's user id, the last constructor field, as an extra.
        binding.btnAccountSignUp.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("7", edit.getStringExtra("sign_up_user_id"));
    }
}
