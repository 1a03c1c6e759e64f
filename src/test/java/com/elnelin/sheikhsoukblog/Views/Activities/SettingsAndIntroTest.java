/*
 * Exercises the blog's settings layout and the intro slides with Robolectric. The settings layout
 * is made visible by hand, then its switches, reset, clear-data button and rows are clicked.
 * Results are read back from Paper, from recorded intents, and from counts run on the Room
 * database through the shared background executor. Started activities are not launched, so each
 * target is built from its recorded intent to check its content. The intro test walks the slides
 * by finding the Next button by its label.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import static com.elnelin.sheikhsoukblog.Views.Activities.BlogTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhssouk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;

/**
 * The settings (shown in llSettingsFragment, which no tab opens): switches, reset, clear
 * data, the site pages, About, rate and share. The intro slides.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndIntroTest {

    private SheikhSoukBlogDB db;

    @Before
    public void setUp() throws Exception {
        db = freshStore();
    }

    @After
    public void tearDown() {
        closeBlogs();
    }

    @Test
    public void theSwitchesAreStoredAndResetRestoresTheDefaults() {
        View settings = showSettings(openBlog(ALNOUR));
        Switch readOffline = settings.findViewById(R.id.swReadOfflineSetting);
        Switch syncAtStart = settings.findViewById(R.id.swSyncAtStartSetting);
        // Defaults on a fresh store: offline reading off and sync at start on.
        assertFalse(readOffline.isChecked());
        assertTrue(syncAtStart.isChecked());

        readOffline.performClick();
        syncAtStart.performClick();
        // Each click writes the new switch value to Paper at once, under the keys read here.
        assertEquals(true, Paper.book().read("isReadOfflineEnabled"));
        assertEquals(false, Paper.book().read("isSyncAtStartEnabled"));

        // Reset must do two things: put both switches back and write the defaults to Paper. Both
        // sides are checked below.
        settings.findViewById(R.id.btnResetSettings).performClick();
        assertFalse(readOffline.isChecked());
        assertTrue(syncAtStart.isChecked());
        assertEquals(false, Paper.book().read("isReadOfflineEnabled"));
        assertEquals(true, Paper.book().read("isSyncAtStartEnabled"));
    }

    @Test
    public void theSitePagesAboutRateAndShareOpenFromTheSettings() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        View settings = showSettings(activity);
        // The four site pages must be stored before the rows have any page content to open.
        settle(() -> count("Select Count(*) From SitePage") == 4);

        // The settings take the pages from the database's LiveData, which may come a moment later.
        Intent[] opened = new Intent[1];
        // Each try consumes the next recorded intent. An early intent without the page body is
        // dropped, and the click is repeated until one carries it.
        settle(() -> {
            settings.findViewById(R.id.tvContactUs).performClick();
            opened[0] = shadowOf(activity).getNextStartedActivity();
            // String.valueOf turns a missing extra into the text "null", so an absent extra fails
            // the check instead of throwing.
            return opened[0] != null && String.valueOf(opened[0].getStringExtra("SettingContent")).contains("0111234567");
        });
        Intent page = opened[0];
        assertEquals(SettingsContentActivity.class.getName(), page.getComponent().getClassName());
        // The content screen is built from the recorded intent to check that the header and the
        // WebView body match the chosen page.
        SettingsContentActivity content = Robolectric.buildActivity(SettingsContentActivity.class, page).setup().get();
        assertEquals("اتصل بنا", ((TextView) content.findViewById(R.id.tvSettingsContentHeader)).getText().toString());
        WebView body = content.findViewById(R.id.wvSettingsContent);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>هاتف: 0111234567</p>"));

        settings.findViewById(R.id.tvAboutTheApp).performClick();
        Intent aboutIntent = shadowOf(activity).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, aboutIntent).setup().get();
        // Only the end of the version text is compared, so the label before it may change freely.
        assertTrue(((TextView) about.findViewById(R.id.tvAppVersionName)).getText().toString().endsWith(" 1.19.5411117118"));
        about.findViewById(R.id.cvAboutTheDev).performClick();
        // The developer card also opens a chooser. The email intent inside it carries the address
        // array.
        Intent email = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{"info@developer.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));

        settings.findViewById(R.id.tvRateTheApp).performClick();
        // Rating starts an intent whose data is the app's store page. Sharing, below, sends the
        // store address as text inside a chooser.
        assertEquals("market://details?id=com.example.sheikhssouk", shadowOf(activity).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.tvShareTheApp).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=com.example.sheikhssouk", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void clearDataEmptiesThePostsAndRestartsTheBlog() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        RecyclerView articles = activity.findViewById(R.id.llArticlesFragment).findViewById(R.id.rvSitePosts);
        // The test waits for both the posts and their four stored images, so clearing has rows to
        // remove in each table checked at the end.
        settle(() -> titles(articles).size() == 5 && count("Select Count(*) From LocalImage") == 4);
        // A page counter other than 1 is written, so that the reset to 1 by clear-data is visible.
        Paper.book().write("LastDownloadedPage", 3);

        showSettings(activity).findViewById(R.id.btnClearData).performClick();
        // Read at once: the emptied list, still on screen, may then ask for the next page.
        assertEquals(Integer.valueOf(1), Paper.book().read("LastDownloadedPage"));
        // Clear-data finishes this blog and starts a new MainActivity in its place.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The finishing blog is destroyed, as on a device, so that it downloads nothing more.
        closeBlogs();
        // The tables may still hold rows when the blog finishes, so the counts are polled until
        // SitePost, LocalImage and PostCategory are all empty.
        settle(() -> count("Select Count(*) From SitePost") == 0 && count("Select Count(*) From LocalImage") == 0
                && count("Select Count(*) From PostCategory") == 0);
    }

    @Test
    public void theIntroShowsItsTwoSlidesAndDoneClosesIt() {
        // An empty Intent starts the intro without extras.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent()).setup().get();
        assertTrue(shownTexts(intro.getWindow().getDecorView()).contains("التنقل بسهولة"));
        // The same Button object is kept after its label changes on the last slide, so it can be
        // clicked again.
        Button next = findButton(intro.getWindow().getDecorView(), "Next");
        next.performClick();
        // The idle lets the slide change settle, so that only the second slide's texts are shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownTexts(intro.getWindow().getDecorView()).contains("يمكنك حفظ مواضيعك المفضلة"));
        assertEquals("تم", next.getText().toString());
        // On the last slide the same button ends the intro by finishing the activity.
        next.performClick();
        assertTrue(intro.isFinishing());
    }

    /** Shows the settings layout, which the app only ever hides (no tab opens it). */
    private static View showSettings(MainActivity activity) {
        View settings = activity.findViewById(R.id.llSettingsFragment);
        settings.setVisibility(View.VISIBLE);
        // The idle lets posted layout work run before any row of the settings is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /**
     * Runs a one-value count query on the background executor, because Room rejects main-thread
     * queries by default. Any failure becomes an AssertionError, so this can be called inside a
     * BooleanSupplier, which cannot throw checked exceptions.
     */
    private int count(String sql) {
        try {
            return inBackground(() -> {
                try (Cursor c = db.query(sql, null)) {
                    // moveToFirst is needed before getInt. A plain COUNT(*) query returns one row.
                    c.moveToFirst();
                    return c.getInt(0);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String shownTexts(View view) {
        // isShown also checks ancestors, so texts under hidden views, such as slides off screen,
        // are left out.
        if (!view.isShown()) return "";
        // A TextView ends the walk with its text and a newline, so callers can match one label
        // with contains.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static Button findButton(View view, String text) {
        // Depth-first search that returns the first Button whose label matches exactly, or null
        // when none does.
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
