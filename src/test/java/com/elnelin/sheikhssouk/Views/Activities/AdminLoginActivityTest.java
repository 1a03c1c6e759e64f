/*
 * Signs in through AdminLoginActivity. The helper login fills both fields and taps the button. The
 * first test waits for the server's reply and checks the started activity, the session values
 * stored in Paper and the success toast. The second checks the field rules, which answer at once,
 * and the reply to a wrong password.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;

/**
 * Admin sign-in against the stand-in's admins (alnour.admin / alnour2026 owns card 1).
 */
@RunWith(RobolectricTestRunner.class)
public class AdminLoginActivityTest {
    private AdminLoginActivity activity;
    private EditText user, password;

    @Before
    public void start() {
        // The reset runs before the activity is built, so the database, repositories and Paper
        // book belong to this test's application.
        Online.freshApp();
        activity = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
        user = activity.findViewById(R.id.etLoginUserName);
        password = activity.findViewById(R.id.etLoginAdminSsap);
    }

    /**
     * Only fills and taps; the sign-in reply arrives later, so callers wait with Online.until.
     */
    private void login(String name, String pass) {
        user.setText(name);
        password.setText(pass);
        activity.findViewById(R.id.bAdminLogin).performClick();
    }

    @Test
    public void signInStoresTheSessionAndOpensTheAdminPanel() {
        ((CheckBox) activity.findViewById(R.id.cbAdminLoginRememberMe)).setChecked(true);
        login("alnour.admin", "alnour2026");
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity below.
        assertTrue(Online.until(() -> shadowOf(activity).peekNextStartedActivity() != null));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FunctionalityAdmin.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(Paper.book().<String>read("UserToken").startsWith("tok-"));
        assertEquals("alnour", Paper.book().read("PublicNameQr"));
        assertEquals(true, Paper.book().read("shopping"));
        assertEquals(false, Paper.book().read("learn"));
        assertEquals(true, Paper.book().read("RememberAdminLogin"));
        assertEquals("تم تسجيل الدخول بنجاح", Online.latestToast());
    }

    @Test
    public void fieldRulesAndAWrongPasswordShowTheirMessages() {
        // The field's input filter drops the space, underscore and '!' as they are set, keeping
        // "alnouradmin".
        user.setText("al nour_admin!");
        assertEquals("alnouradmin", user.getText().toString());

        // The blank-name and short-password messages are asserted without waiting, so they appear
        // before any server call; "short" has 5 characters, fewer than 8.
        login("   ", "alnour2026");
        assertEquals("اسم المستخدم مطلوب", Online.latestToast());
        login("alnour.admin", "short");
        assertEquals("كلمة السر أقل من 8 خانات", Online.latestToast());

        login("alnour.admin", "wrong-password");
        assertTrue(Online.until(() -> "اسم المستخدم أو كلمة المرور غير صحيحة".equals(Online.latestToast())));
        // After a rejected sign-in no screen is started and no token is stored.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(Paper.book().read("UserToken"));
    }
}
