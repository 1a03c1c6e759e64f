/*
 * Builds the admin panel from session values written straight into Paper instead of signing in,
 * then checks that the stored flags decide which cards show, that the download card opens a
 * browser link built from PublicNameQr, that the learn card starts AdminLearnActivity, and that
 * logging out clears the session and returns to BrowseBusinessesActivity.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.BrowseBusinessesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class FunctionalityAdminTest {

    @Test
    public void showsTheCardsOfTheStoredFlagsLogsOutAndLinksTheOwnApp() {
        // Paper must be initialised before writing, and the panel reads the same default book.
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().write("UserToken", "tok-1");
        Paper.book().write("normal", true);
        Paper.book().write("learn", true);
        Paper.book().write("shopping", false);
        Paper.book().write("PublicNameQr", "alnour");
        FunctionalityAdmin activity = Robolectric.buildActivity(FunctionalityAdmin.class).setup().get();

        // normal true shows the profile card, learn true shows learn, shopping false hides
        // shopping, and blog, with no stored flag, stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.functionality_card_profile).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.functionality_card_learn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.functionality_card_shopping).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.functionality_card_blog).getVisibility());

        activity.findViewById(R.id.functionality_card_download_apk).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link ends with the stored PublicNameQr value.
        assertEquals("https://downloads.example/public/home/download/alnour", browser.getDataString());

        activity.findViewById(R.id.functionality_card_learn).performClick();
        assertEquals(AdminLearnActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.btnLogOut).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowseBusinessesActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Read with a default of true, so this passes only if logout actually wrote false.
        assertFalse(Paper.book().read("RememberAdminLogin", true));
        assertNull(Paper.book().read("UserToken"));
        assertNull(Paper.book().read("normal"));
    }
}
