/*
 * Exercises layout 1's navigation. A tap on a main row moves the nav graph to the sub-icons
 * destination, and a tap on a sub-icon moves it to the content destination, whose WebView is
 * loaded through loadDataWithBaseURL. The tests also check that the shopping icon, and an
 * institute's learn icon, start the store and learn packages' activities with the business and
 * theme ids. Each test waits for the download to fill the main list before tapping.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.LayoutsTestSupport;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Layout1Test {

    @Before
    public void setUp() throws Exception {
        LayoutsTestSupport.reset();
    }

    @Test
    public void mainIconOpensItsSubIconsAndASubIconItsContent() throws Exception {
        MainActivityLayout activity = LayoutsTestSupport.open(1, 1, 1, "").get();
        RecyclerView main = activity.findViewById(R.id.layout_1_main_recyclerview);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(main).size() == 4));
        // The first row is the menu icon, whose two sub-icons are the grill and starters entries.
        main.getChildAt(0).performClick();

        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.layout_1_recycler_sub_icons) != null));
        // Waiting for the sub-icon list view first ensures navigation has finished before the
        // destination is read.
        assertEquals(R.id.layout1SubIcons, nav.getCurrentDestination().getId());
        RecyclerView subIcons = activity.findViewById(R.id.layout_1_recycler_sub_icons);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(subIcons).equals(Arrays.asList("المشاوي", "المقبلات"))));

        subIcons.getChildAt(0).performClick();
        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.layout_1_webView_content) != null));
        assertEquals(R.id.layout1Content, nav.getCurrentDestination().getId());
        WebView web = activity.findViewById(R.id.layout_1_webView_content);
        // The WebView receives the sub-icon's HTML unchanged.
        assertEquals("<h3>المشاوي</h3><ul><li>شيش طاووق</li><li>كباب</li></ul>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
        // The content picture replaces the pulsing placeholder once it is cached.
        ImageView picture = activity.findViewById(R.id.layout_1_image_content);
        // The placeholder pulses through an animation, so when no animation is left the cached
        // picture is showing.
        assertTrue(LayoutsTestSupport.waitFor(() -> picture.getAnimation() == null));
    }

    @Test
    public void shoppingAndLearnIconsOpenThosePackages() throws Exception {
        MainActivityLayout activity = LayoutsTestSupport.open(1, 1, 1, "").get();
        RecyclerView main = activity.findViewById(R.id.layout_1_main_recyclerview);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(main).size() == 4));
        // The second row is the shopping icon, and a tap starts the store's activity directly.
        main.getChildAt(1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(1, store.getIntExtra("businessId", 0));
        assertEquals(1, store.getIntExtra("businessAppThemeId", 0));

        // Opening with 9, 3, 1 shows an institute whose second row is the learn icon.
        MainActivityLayout institute = LayoutsTestSupport.open(9, 3, 1, "").get();
        RecyclerView icons = institute.findViewById(R.id.layout_1_main_recyclerview);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(icons).equals(Arrays.asList("من نحن", "الدورات"))));
        icons.getChildAt(1).performClick();
        // Named in full because MainActivity in this file already refers to the store's activity.
        assertEquals(com.elnelin.sheikhsouklearn.View.Activity.MainActivity.class.getName(),
                shadowOf(institute).getNextStartedActivity().getComponent().getClassName());
    }
}
