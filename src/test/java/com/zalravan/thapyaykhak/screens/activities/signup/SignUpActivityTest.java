/*
 * Checks the sign-up form's validation and the save path under Robolectric. Blank fields must be
 * flagged "Required" with nothing stored. A valid form must store a profile whose points come from
 * the shared preferences, show a success message, start the main screen and close itself. The
 * preferences are bound to the "setting" file before the activity is built, and the database
 * singleton is reset as in the sign-in test.
 */
package com.zalravan.thapyaykhak.screens.activities.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldenix.shared.persistance.LattSaungDb;
import com.zalravan.thapyaykhak.screens.activities.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.repository.ServiceHub;
import databinding.ActivitySignUpBinding;
import prefs.Prefs;
import profile.ProfileEntity;
import testing.TestApp;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    private SignUpActivity activity;
    private ActivitySignUpBinding binding;

    @Before
    public void setUp() {
        TestApp.start();
        // Prefs must point at a real preferences file before the activity is built and before
        // Prefs.put is used in a test.
        Prefs.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        LattSaungDb.INSTANCE = null;
        ServiceHub.database = LattSaungDb.Companion.getInstance(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        binding = activity.getBinding();
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string
     * exactly; contentEquals compares a CharSequence such as a Spannable by content. Gives false
     * when no view matches.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void emptyNameThenEmptyEmailIsRequiredAndNothingIsSaved() {
        binding.tietSignUpEmail.setText("ann@example.com");
        // A name of only spaces must count as empty even though the email is filled, so blank
        // input is flagged and not only zero-length input.
        binding.tietSignUpName.setText("  ");
        binding.btnSignUpCreateAcc.performClick();
        // getError gives a CharSequence, so it is turned into a String for the comparison; a
        // missing error would read "null" and fail.
        assertEquals("Required", String.valueOf(binding.tietSignUpName.getError()));

        binding.tietSignUpName.setText("Ann");
        binding.tietSignUpEmail.setText("");
        binding.btnSignUpCreateAcc.performClick();
        assertEquals("Required", String.valueOf(binding.tietSignUpEmail.getError()));

        // Gives any save that slipped through 300 ms to land before the test checks that the
        // database is still empty.
        TestApp.idleFor(300);
        assertNull(ServiceHub.database.profileDao().getProfile());
    }

    @Test
    public void newProfileIsStoredAndTheMainScreenOpens() {
        // Three points are stored in the preferences first, so the stored profile's points of 3
        // show they were taken from there.
        Prefs.put(3, "points");
        binding.tietSignUpName.setText("Ann");
        binding.tietSignUpEmail.setText("ann@example.com");
        binding.btnSignUpCreateAcc.performClick();

        // The insert happens off the main thread, so the test waits until a profile can be read.
        TestApp.await(() -> ServiceHub.database.profileDao().getProfile() != null);
        ProfileEntity stored = ServiceHub.database.profileDao().getProfile();
        assertEquals("Ann", stored.name);
        assertEquals(Integer.valueOf(3), stored.points);
        // Only the length of the key is pinned, not its characters.
        assertEquals(36, stored.secretKey.length());
        assertTrue(shows(binding.rootView, "Saved successfully"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
