/*
 * Robolectric tests of the admin main screen. Each test clears the Room database, signs in through
 * the shared AdminTestSupport helpers and opens the profile card from the functionality panel.
 * Because downloads and server replies arrive asynchronously, each test then polls with waitFor.
 * The first test checks that the owner's business details, theme, icons and fonts land in Room and
 * appear in the pager and news list. The second plants a token the server rejects and checks that
 * the screen ends the session and goes back to login.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import static com.elnelin.sheikhsoukadmin.AdminTestSupport.openCard;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.row;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.signIn;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.texts;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.toastTexts;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelCategory;
import com.elnelin.sheikhssouk.Views.Activities.AdminLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import io.paperdb.Paper;

/**
 * The tall screen qualifier applies to every test here; RecyclerView binds only rows that fit on
 * screen, so the extra height lets row lookups reach more items without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class MainActivityAdminTest {

    @Test
    public void loadsTheBusinessCardThemeIconsAndFontsOfTheSignedInOwner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RoomDataBaseShikhAlsouk db = RoomDataBaseShikhAlsouk.getDataBase(app);
        // Clearing first means every waitFor below can only succeed on rows written during this
        // test, not on cache left by an earlier test in the same process.
        db.clearAllTables();
        FunctionalityAdmin panel = signIn("alnour.admin", "alnour2026");
        // Categories are downloaded before the screen opens, so the first page finds the category
        // titles already in the database.
        new ViewModelCategory(app).downloadCategories();

        MainActivityAdmin activity = openCard(panel, R.id.functionality_card_profile, MainActivityAdmin.class);

        // The four lookups are polled together because the downloads finish in no fixed order.
        // Icon 2 is then checked to have parent 1, so it sits under a main icon.
        assertTrue(waitFor(() -> db.getAdminJobDetailsDao().getAdminJobDetails(1) != null
                && db.getAdminAppThemeDao().getAdminShapeAndDesign(1) != null
                && db.getAdminIconDao().getMainButtonObject(2) != null
                && db.getAdminFontDao().getAdminFontEntityById(6) != null));
        assertEquals("مطعم النور", db.getAdminJobDetailsDao().getAdminJobDetails(1).getBusinessName());
        assertEquals("FFD32F2F", db.getAdminAppThemeDao().getAdminShapeAndDesign(1).getPrimaryColor());
        assertEquals(Integer.valueOf(1), db.getAdminIconDao().getMainButtonObject(2).getParentId());
        assertEquals("Tajawal", db.getAdminFontDao().getAdminFontEntityById(6).getName());
        // The static adminBusinessId is checked only after the screen opens, and it must equal
        // card 1, the id used for the job details above.
        assertEquals(1, MainActivityAdmin.adminBusinessId);
        // The first page (business info) shows the card once its category titles are read.
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.pager)).contains("مطعم النور")));
        // The News tab lists the business's own live news.
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(3, false);
        // Page 3 is the News tab; passing false to setCurrentItem jumps there without a
        // smooth-scroll animation, so its list exists at once.
        View news = activity.findViewById(R.id.recyclerShowNewsEdits);
        assertTrue(waitFor(() -> row(news, "افتتاح فرعنا الجديد") != null && row(news, "عرض نهاية الأسبوع") != null));
    }

    @Test
    public void aRejectedTokenEndsTheSessionAndReturnsToTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RoomDataBaseShikhAlsouk.getDataBase(app).clearAllTables();
        FunctionalityAdmin panel = signIn("alnour.admin", "alnour2026");
        // Writing the token after signIn overwrites the real one, so the next server call is
        // refused. Setting RememberAdminLogin to true lets the test see the sign-out turn it off.
        Paper.book().write("UserToken", "tok-expired");
        Paper.book().write("RememberAdminLogin", true);

        MainActivityAdmin activity = openCard(panel, R.id.functionality_card_profile, MainActivityAdmin.class);

        // Finishing is polled because the refusal comes back from an asynchronous request. After
        // that, the started intent, the removed token, the false flag and the toast together cover
        // the whole sign-out path.
        assertTrue(waitFor(activity::isFinishing));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdminLoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(Paper.book().read("UserToken"));
        assertEquals(false, Paper.book().read("RememberAdminLogin"));
        assertTrue(toastTexts().contains("انتهت الجلسة، الرجاء تسجيل الدخول من جديد"));
    }
}
