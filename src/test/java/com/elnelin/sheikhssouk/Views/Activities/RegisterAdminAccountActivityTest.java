/*
 * Drives the admin-account registration screen under Robolectric, starting each test from a form
 * whose every field holds a valid value. One test picks a main category, registers, and checks the
 * whole success path: the admin panel opens, a token is stored, the success toast shows, and the
 * new credentials log in through the Retrofit client. The other test breaks one field at a time
 * and reads the toast each check raises, with no next screen started.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.RetroInstance;
import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class RegisterAdminAccountActivityTest {
    private RegisterAdminAccountActivity activity;
    /**
     * JUnit makes a new instance for each test method, so each test gets its own nanoTime-based
     * username, which the success test later logs in with.
     */
    private final String user = "reg" + System.nanoTime();

    @Before
    public void start() {
        // Runs before the activity is built, so whatever it prepares is in place when onCreate
        // runs.
        Online.freshApp();
        // setup() takes the activity through create, start and resume. The fields below are then
        // filled so that each check in fieldChecksStopTheRequest trips on exactly one changed
        // field.
        activity = Robolectric.buildActivity(RegisterAdminAccountActivity.class).setup().get();
        set(R.id.etBusinessName, "Zaitoun " + user);
        set(R.id.etOwnerName, "Owner");
        set(R.id.etAdminUserName, user);
        set(R.id.etAdminSsap, "password123");
        set(R.id.etConfirmAdminSsap, "password123");
        set(R.id.etPrivatePhoneNumber, "0944444444");
        set(R.id.etConfirmPrivatePhoneNumber, "0944444444");
        set(R.id.etContactPhoneNumber, "963944444444");
    }

    private void set(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void register() {
        activity.findViewById(R.id.bRegisterAdminNewAccount).performClick();
    }

    private void chooseMainCategory(int position) {
        Spinner categories = activity.findViewById(R.id.spinner_business_category);
        // Position 0 is the empty entry, so positions 1 to 3 are the main categories once they are
        // loaded.
        assertTrue(Online.until(() -> categories.getAdapter().getCount() == 4)); // none + 3 live main categories
        categories.setSelection(position);
        Spinner subCategories = activity.findViewById(R.id.spinner_business__sub_category);
        // The result is not asserted, so a sub-category list that never enables does not fail
        // here; the later asserts do.
        Online.until(subCategories::isEnabled);
    }

    @Test
    public void registeringOpensTheAdminPanelWithTheNewAccount() {
        chooseMainCategory(2); // ملابس, with its sub-category ملابس أطفال
        register();
        // peek only waits for the start; getNextStartedActivity below consumes it.
        assertTrue(Online.until(() -> shadowOf(activity).peekNextStartedActivity() != null));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunctionalityAdmin.class.getName(), next.getComponent().getClassName());
        // The token read from Paper's default book under "UserToken" must carry the "tok-" prefix.
        assertTrue(Paper.book().<String>read("UserToken").startsWith("tok-"));
        assertEquals("تم إنشاء الحساب بنجاح", Online.latestToast());
        // the account exists on the server
        assertEquals("true", RetroInstance.getClient(null).loginBusinessCard(user, "password123").blockingGet().getResponse());
    }

    @Test
    public void fieldChecksStopTheRequest() {
        // No category has been chosen yet, and every other field is valid, so the category check
        // alone blocks the request.
        register();
        assertEquals("يرجى اختيار الفئة", Online.latestToast());

        chooseMainCategory(1);
        set(R.id.etContactPhoneNumber, "0944444444");
        register();
        // startsWith, because the toast carries more text after this prefix. The local form
        // 0944444444 is rejected; the 963 form set below passes.
        assertTrue(Online.latestToast().startsWith("رقم الهاتف التواصل غير صحيح"));

        set(R.id.etContactPhoneNumber, "963944444444");
        set(R.id.etConfirmAdminSsap, "password124");
        // The confirmation differs from the password in its last character only.
        register();
        assertEquals("كلمتي السر غير متطابقتين أو أقل من 8 خانات", Online.latestToast());

        set(R.id.etConfirmAdminSsap, "password123");
        set(R.id.etConfirmPrivatePhoneNumber, "0944444445");
        register();
        assertEquals("رقمي الهاتف غير متطابقين أو ليسا بالصيغة الصحيحة", Online.latestToast());
        // Null after four blocked attempts shows that none of them started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
