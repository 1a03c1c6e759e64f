/*
 * Drives the business screen end to end. LayoutsTestSupport.open starts the activity with ids and
 * a functionality extra, and each test polls with waitFor until the downloaded icons fill the
 * list. The tests then compare what the download cached (theme, icons) with what the screen shows,
 * and check the intents started by buttons, the drawer and the functionality extra. They also
 * check refresh after a local deletion, and a new intent that switches the same activity to
 * another layout. Where there is nothing to wait for, settle lets pending work run before
 * asserting that no activity was started.
 */
package com.elnelin.sheikhsouklayouts.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.LayoutsTestSupport;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database.DatabaseLayout;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.ManageMemorySetting;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityLayoutTest {

    @Before
    public void setUp() throws Exception {
        LayoutsTestSupport.reset();
    }

    @Test
    public void opensABusinessDownloadsCachesAndShowsItsLayout() throws Exception {
        // Business 1 uses layout 1. Its list shows four rows while six icons are cached, so not
        // every cached icon is a main row.
        MainActivityLayout activity = LayoutsTestSupport.open(1, 1, 1, "").get();
        RecyclerView list = activity.findViewById(R.id.layout_1_main_recyclerview);
        // The adapter is checked for null first, because it is only set once data arrives.
        assertTrue(LayoutsTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4));

        DatabaseLayout db = DatabaseLayout.getDataBase(RuntimeEnvironment.getApplication());
        CashAppTheme theme = LayoutsTestSupport.query(() -> db.getAppThemeDao().getAppThemeObj(1));
        // The theme stores the colour as six hex digits without alpha. The toolbar check below
        // expects 0xFFD32F2F, the same colour fully opaque.
        assertEquals("D32F2F", theme.getPrimaryColor());
        assertEquals(6, (int) LayoutsTestSupport.query(() -> db.getIconDao().getIconsList(1).size()));

        ProgressBar progress = activity.findViewById(R.id.progress_bar_layout);
        // The bar hides when the download ends, and must then stand at 100.
        assertTrue(LayoutsTestSupport.waitFor(() -> progress.getVisibility() == View.GONE));
        assertEquals(100, progress.getProgress());
        assertEquals("مطعم النور", ((TextView) activity.findViewById(R.id.layout_1_main_title)).getText().toString());
        assertEquals(0xFFD32F2F, ((ColorDrawable) activity.findViewById(R.id.main_activity_layout_1_toolbar).getBackground()).getColor());
        assertEquals(Arrays.asList("قائمة الطعام", "تسوق", "مدونة المطعم", "توصيل"), LayoutsTestSupport.rowTexts(list));
        // The theme's font (Cairo) and its background picture, once cached.
        assertEquals(Typeface.BOLD, ((TextView) activity.findViewById(R.id.layout_1_main_title)).getTypeface().getStyle());
        // The background is only set once its picture is cached, so it is polled.
        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.activity_main_layout).getBackground() != null));
    }

    @Test
    public void theFunctionalityExtraOpensThatPackageOnceWhenTheBusinessHasIt() throws Exception {
        // With the "shopping" extra, the store opens once the icons show, carrying businessId 1.
        MainActivityLayout activity = LayoutsTestSupport.open(1, 1, 1, "shopping").get();
        RecyclerView list = activity.findViewById(R.id.layout_1_main_recyclerview);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(list).size() == 4));
        // Starting the store leaves no view to wait on, so pending work runs for 500 ms first.
        LayoutsTestSupport.settle(500);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("businessId", 0));
        // Coming back and refreshing rewrites the icons; the store is not opened again.
        activity.findViewById(R.id.imgLayoutFragment1MainRefresh).performClick();
        LayoutsTestSupport.settle(500);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(list).size() == 4));
        LayoutsTestSupport.settle(500);
        // getNextStartedActivity removes the intent it returns, so null here means there was no
        // second start after the refresh.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A business without a learn icon opens nothing.
        MainActivityLayout other = LayoutsTestSupport.open(1, 1, 1, "learn").get();
        // An absence cannot be polled for, so a fixed wait comes before the check.
        LayoutsTestSupport.settle(1000);
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void contactDownloadRefreshAndManageMemory() throws Exception {
        MainActivityLayout activity = LayoutsTestSupport.open(1, 1, 1, "").get();
        RecyclerView list = activity.findViewById(R.id.layout_1_main_recyclerview);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(list).size() == 4));

        // The contact button opens a messaging link built from the card's phone number,
        // 963911111111, with a text of a single space.
        activity.findViewById(R.id.main_activity_layout_fab).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=963911111111&text= ", shadowOf(activity).getNextStartedActivity().getDataString());
        View download = activity.findViewById(R.id.main_activity_layout_fab_download);
        // The download button is shown for this card, and its link ends with the card's name,
        // alnour.
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        assertEquals("https://cards.example/public/home/download/alnour", shadowOf(activity).getNextStartedActivity().getDataString());

        // Refresh drops the cached card, theme and icons and downloads them all again.
        DatabaseLayout db = DatabaseLayout.getDataBase(RuntimeEnvironment.getApplication());
        // Deleting icon 4 in the cache shrinks the shown list to three without any tap, so the
        // list follows the cache. Refresh then brings it back to four.
        LayoutsTestSupport.query(() -> { db.getIconDao().delete(4); return null; });
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(list).size() == 3));
        activity.findViewById(R.id.imgLayoutFragment1MainRefresh).performClick();
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(list).size() == 4));

        // The menu icon opens the drawer, whose memory item opens ManageMemorySetting.
        DrawerLayout drawer = activity.findViewById(R.id.activity_main_layout_drawer);
        activity.findViewById(R.id.layout_1_main_menu).performClick();
        // Drawing frames runs the drawer's slide (computeScroll), as the screen would.
        View screen = activity.getWindow().getDecorView();
        // A bitmap the size of the window gives draw a target for each frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // The poll's own result is not used; the assertion after it checks the drawer state again.
        LayoutsTestSupport.waitFor(() -> {
            screen.draw(canvas);
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView menu = activity.findViewById(R.id.layouts_nav_view);
        // Runs the menu item the way a tap would.
        menu.getMenu().performIdentifierAction(R.id.manage_memory, 0);
        assertEquals(ManageMemorySetting.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewIntentOpensTheBusinessItNames() throws Exception {
        // The controller is kept so that newIntent can deliver a second intent to the same
        // activity.
        ActivityController<MainActivityLayout> controller = LayoutsTestSupport.open(1, 1, 1, "");
        MainActivityLayout activity = controller.get();
        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.layout_1_main_recyclerview) != null));

        // Ids 2 switch the screen to layout 2. Its own views, its rows and its green toolbar
        // 0xFF388E3C must replace those of layout 1.
        controller.newIntent(LayoutsTestSupport.openIntent(2, 2, 2, ""));
        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.layout_2_main_recyclerview) != null));
        RecyclerView list = activity.findViewById(R.id.layout_2_main_recyclerview);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(list).equals(Arrays.asList("من نحن", "المتجر", "المعرض"))));
        assertEquals(0xFF388E3C, ((ColorDrawable) activity.findViewById(R.id.layout_2_toolbar).getBackground()).getColor());
    }
}
