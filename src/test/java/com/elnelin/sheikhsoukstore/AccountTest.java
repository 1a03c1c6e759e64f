/*
 * Robolectric tests of the store's account flows: logging in and out, signing up, and editing an
 * account. Each test starts the store through StoreTestSupport, opens the profile from it, and
 * drives the real views, using waitFor to wait for asynchronous results. Logged-in state is read
 * from the static viewModelTheUser list and MainActivity.theCurrentUser: an empty list with user
 * id -1 is the guest, and one row is the logged-in user. Started activities are taken from the
 * shadows, then built or laid out when a test continues in them.
 */
package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.layout;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.row;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProfileActivity;
import com.elnelin.sheikhsoukstore.Views.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private static List<TheUser> users() {
        // Current rows of the store's user table as read through StoreTestSupport.value; tests
        // check for empty (guest) or exactly one row (logged in).
        return StoreTestSupport.value(MainActivity.viewModelTheUser.getTheUserList(), false);
    }

    private static ProfileActivity openProfile(MainActivity store) {
        // Clicking the profile entry queues a ProfileActivity; next picks it up, and the layout
        // lets its views be found and clicked.
        store.findViewById(R.id.tvMainActivityMyProfile).performClick();
        ProfileActivity profile = StoreTestSupport.next(store, ProfileActivity.class);
        layout(profile);
        return profile;
    }

    /** The settings page of a customer's profile (the fourth tab). */
    private static RecyclerView settings(ProfileActivity profile) {
        ViewPager2 pages = profile.findViewById(R.id.vpProfileActivity);
        // The settings page exists only once all four tabs are in the adapter; index 3 is the
        // fourth.
        waitFor(() -> pages.getAdapter().getItemCount() == 4);
        // Switching without smooth scrolling makes the page current at once, and the layout that
        // follows attaches it so its list can be found.
        pages.setCurrentItem(3, false);
        layout(profile);
        RecyclerView list = pages.findViewById(R.id.rvProfileRecyclerView);
        // Waits for the six settings rows, then lays out again so they are bound and row can find
        // them by text.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        layout(profile);
        return list;
    }

    /** A wrong password fails, the right one logs in and opens the profile; log out. */
    @Test
    public void logInFromTheAccountPageThenLogOut() {
        MainActivity store = StoreTestSupport.startStore().get();
        ProfileActivity guestProfile = openProfile(store);
        EditText name = guestProfile.findViewById(R.id.etUserName);
        EditText password = guestProfile.findViewById(R.id.etUserPassword);

        name.setText("sara");
        password.setText("wrong");
        guestProfile.findViewById(R.id.bProfileLogin).performClick();
        // A failed login only shows a toast, so the wait uses its text; the user list must still
        // be empty afterwards.
        waitFor(() -> "Login Failed! Wrong username or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(users().isEmpty());

        password.setText("sara2026");
        guestProfile.findViewById(R.id.bProfileLogin).performClick();
        waitFor(() -> users().size() == 1);
        assertEquals("Sara", users().get(0).getFirst_name());
        assertEquals("Office 4, Mezzeh", users().get(0).getShippingAddress2());
        assertEquals("You have successfully logged in", ShadowToast.getTextOfLatestToast());
        // The successful login's profile intent is taken from the application shadow and built
        // into a live ProfileActivity to continue in.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, opened).setup().get();

        RecyclerView rows = settings(profile);
        // Gives pending work a second before the logout row is clicked.
        StoreTestSupport.settle(1000);
        row(rows, "تسجيل الخروج").performClick();
        // Logout finishes the profile at once, while the store's user clearing follows
        // asynchronously.
        assertTrue(profile.isFinishing());
        // The store's own observer of the user table brings the guest back a moment later.
        waitFor(() -> users().isEmpty() && MainActivity.theCurrentUser.getUserId() == -1);
    }

    /** Sign up, then edit the account; changing the password needs the current one. */
    @Test
    public void signUpThenEditTheAccountWithThePasswordConfirmation() {
        MainActivity store = StoreTestSupport.startStore().get();
        ProfileActivity guestProfile = openProfile(store);
        guestProfile.findViewById(R.id.tvSignUp).performClick();
        SignUpActivity signUp = StoreTestSupport.next(guestProfile, SignUpActivity.class);

        // nanoTime makes the user name unique per run, so the shop cannot refuse it as taken.
        String username = "user" + System.nanoTime();
        fill(signUp, R.id.etFirstName, "Lina");
        fill(signUp, R.id.etLastName, "Nasser");
        fill(signUp, R.id.etUserName, username);
        fill(signUp, R.id.etEmail, username + "@mail.example");
        fill(signUp, R.id.etPassword, "first-pw");
        fill(signUp, R.id.etConfirmPassword, "first-pw");
        fill(signUp, R.id.etBillingEmail, username + "@mail.example");
        fill(signUp, R.id.etBillingPhone, "+963933333333");
        fill(signUp, R.id.etBillingCity, "Hama");
        fill(signUp, R.id.etShippingAddress, "7 Quwatli Street");
        // The shop refuses a user name that is taken: the form stays open to change it.
        fill(signUp, R.id.etUserName, "sara");
        // The taken name is refused: the wait ends when the submit button is shown again, and the
        // form must stay open.
        signUp.findViewById(R.id.bSignUp).performClick();
        waitFor(() -> signUp.findViewById(R.id.bSignUp).getVisibility() == View.VISIBLE);
        assertEquals("Sign up failed. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(signUp.isFinishing());

        fill(signUp, R.id.etUserName, username);
        signUp.findViewById(R.id.bSignUp).performClick();
        // Success shows up as exactly one user row whose username is the new one; the sign-up
        // screen then finishes.
        waitFor(() -> users().size() == 1 && username.equals(users().get(0).getUsername()));
        assertTrue(signUp.isFinishing());
        assertEquals("7 Quwatli Street", MainActivity.theCurrentUser.getShippingAddress1());
        // Clears queued intents so openProfile's next lookup finds the new profile and not an
        // intent left from sign-up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        ProfileActivity profile = openProfile(store);
        // The settings row showing the account's full name holds the edit button.
        row(settings(profile), "Lina Nasser").findViewById(R.id.bEditSetting).performClick();
        SignUpActivity edit = StoreTestSupport.next(profile, SignUpActivity.class);
        assertEquals("Hama", ((EditText) edit.findViewById(R.id.etBillingCity)).getText().toString());
        // In edit mode the form is filled from the account, and the username cannot be changed.
        assertFalse(edit.findViewById(R.id.etUserName).isEnabled());

        CheckBox changePassword = edit.findViewById(R.id.cbEditPassword);
        // Ticking the box opens a password confirmation dialog; a wrong password shows a toast and
        // unticks the box again.
        changePassword.performClick();
        confirm("not-my-pw");
        assertEquals("كلمة السر خاطئة", ShadowToast.getTextOfLatestToast());
        assertFalse(changePassword.isChecked());
        changePassword.performClick();
        // The right current password reveals the new-password fields.
        confirm("first-pw");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.etPassword).getVisibility());

        fill(edit, R.id.etPassword, "second-pw");
        fill(edit, R.id.etConfirmPassword, "second-pw");
        fill(edit, R.id.etBillingCity, "Aleppo");
        edit.findViewById(R.id.bSignUp).performClick();
        // The edit is sent, then the user logs in again with the new password.
        waitFor(() -> users().size() == 1 && "Aleppo".equals(users().get(0).getBillingCity()));
        assertEquals("second-pw", users().get(0).getPassword());
    }

    private static void fill(SignUpActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void confirm(String password) {
        // Uses the most recently shown dialog, so it must be called right after the click that
        // opens the confirmation.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etConfirmPasswordPassword)).setText(password);
        dialog.findViewById(R.id.bConfirmPasswordConfirm).performClick();
    }
}
