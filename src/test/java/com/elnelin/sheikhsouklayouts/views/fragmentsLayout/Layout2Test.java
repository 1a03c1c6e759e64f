/*
 * Checks layout 2. Its main rows carry a theme background image with labels readable on it. A tap
 * opens the content destination, whose WebView shows the row's HTML and whose strip lists the
 * row's sub-icons. A tap on a strip item reloads the same WebView instead of navigating.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.LayoutsTestSupport;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.elnelin.sheikhssouk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Layout2Test {

    @Before
    public void setUp() throws Exception {
        LayoutsTestSupport.reset();
    }

    @Test
    public void mainItemOpensItsContentWithAStripOfSubIcons() throws Exception {
        MainActivityLayout activity = LayoutsTestSupport.open(2, 2, 2, "").get();
        RecyclerView main = activity.findViewById(R.id.layout_2_main_recyclerview);
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(main).equals(Arrays.asList("من نحن", "المتجر", "المعرض"))));
        // Theme 2's labels read on the icons' background image.
        View first = main.getChildAt(0);
        // The row's background becomes a bitmap only once the theme image is cached, so it is
        // polled.
        assertTrue(LayoutsTestSupport.waitFor(() -> first.getBackground() instanceof BitmapDrawable));
        // The top-left pixel stands for the image behind the label.
        int background = ((BitmapDrawable) first.getBackground()).getBitmap().getPixel(0, 0);
        int label = ((TextView) first.findViewById(R.id.layout_1_icon_item_textview)).getCurrentTextColor();
        // 4.5 is the usual minimum contrast ratio for normal text. calculateContrast returns
        // values from 1 to 21.
        assertTrue(ColorUtils.calculateContrast(label, background) >= 4.5);
        main.getChildAt(0).performClick();

        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.layout_2_content_recyclerview) != null));
        assertEquals(R.id.layout2Content, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        WebView web = activity.findViewById(R.id.layout_2_webView_content);
        assertEquals("<h3>من نحن</h3><p>متجر الواحة منذ ١٩٩٥</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        RecyclerView strip = activity.findViewById(R.id.layout_2_content_recyclerview);
        // The strip is shown only once the sub-icons arrive, so its visibility and its rows are
        // polled together.
        assertTrue(LayoutsTestSupport.waitFor(() -> strip.getVisibility() == View.VISIBLE
                && LayoutsTestSupport.rowTexts(strip).equals(Arrays.asList("فرعنا في دمشق", "فرعنا في حلب"))));

        // A sub-icon of the strip is shown in place.
        strip.getChildAt(1).performClick();
        // Nothing new appears on screen, so pending work runs for 200 ms before the WebView's last
        // load is read. The second branch's content must then have replaced the page.
        LayoutsTestSupport.settle(200);
        assertEquals("<p>العزيزية</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
