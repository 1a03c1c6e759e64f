/*
 * Checks layout 3, a grid with a bottom bar in place of the contact button. A grid tap navigates
 * to the content destination, where each row holds a strip of the pictures named in its content
 * and a More button that opens the WebView destination. A second test hosts Layout3WebView alone
 * in a plain FragmentActivity to check the query string added to every iframe. A third checks that
 * the bottom bar's tabs open, switch and close the sheet with its Lottie animation.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.elnelin.sheikhsouklayouts.LayoutsTestSupport;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Layout3Test {

    @Before
    public void setUp() throws Exception {
        LayoutsTestSupport.reset();
    }

    @Test
    public void gridOpensSubIconsWithTheirImagesAndMoreOpensTheWebView() throws Exception {
        MainActivityLayout activity = LayoutsTestSupport.open(3, 3, 3, "").get();
        RecyclerView grid = activity.findViewById(R.id.recyclerLayoutFragment3Main);
        assertTrue(LayoutsTestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 4));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutFragment3Main).getVisibility());
        // Layout 3 hides the floating contact button and shows its bottom bar instead.
        assertEquals(View.GONE, activity.findViewById(R.id.main_activity_layout_fab).getVisibility());
        LayoutsTestSupport.rowTexts(grid);
        grid.getChildAt(0).performClick();

        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.recyclerLayoutFragment3Content) != null));
        assertEquals(R.id.layout3Content, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        RecyclerView content = activity.findViewById(R.id.recyclerLayoutFragment3Content);
        // Each expected text is the row's title followed by More.
        assertTrue(LayoutsTestSupport.waitFor(() -> LayoutsTestSupport.rowTexts(content).equals(Arrays.asList("برمجة More", "لغة إنكليزية More"))));
        // Each row's strip holds the pictures its content names in <img> tags.
        RecyclerView pictures = content.getChildAt(0).findViewById(R.id.recyclerLayout3ItemContentMain);
        // The first row's content names one picture in a single img tag, so its strip holds one
        // item.
        assertEquals(1, pictures.getAdapter().getItemCount());

        content.getChildAt(0).findViewById(R.id.btnLayout3ItemContentMainMore).performClick();
        assertTrue(LayoutsTestSupport.waitFor(() -> activity.findViewById(R.id.webViewLayouts3WebView) != null));
        WebView web = activity.findViewById(R.id.webViewLayouts3WebView);
        // Only the start is compared, because the page may carry more after the row's content.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>برمجة</h3><p>دورة برمجة للمبتدئين</p>"));
    }

    @Test
    public void webViewGivesEveryIframeTheDeviceAndTheIconsBusinessCard() throws Exception {
        // The icon belongs to card 3 and has a video link. Its content holds one iframe whose src
        // has no query yet.
        BusinessData icon = new BusinessData();
        icon.setId_business_card(3);
        icon.setLink_content_type("video");
        icon.setLink_content("https://cards.example/video.mp4");
        icon.setContent("<iframe src=\"https://cards.example/map\"></iframe>");
        Layout3WebView fragment = new Layout3WebView();
        // The argument is the icon serialised as JSON, which is what the navigation arguments
        // builder takes.
        fragment.setArguments(new Layout3WebViewArgs.Builder(new Gson().toJson(icon)).build().toBundle());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so the WebView can be read right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WebView web = host.findViewById(R.id.webViewLayouts3WebView);
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The device id, the version code and name, and the icon's card id 3 are added as the
        // src's query. They follow a question mark because the src had no query.
        assertTrue(page, page.contains("<iframe src=\"https://cards.example/map?DeviceID=" + Constants.deviceID
                + "&VersionCode=19&VersionName=1.19.5411117118&BusinessCardId=3\">"));
    }

    @Test
    public void bottomBarTabsOpenAndCloseTheSheet() throws Exception {
        MainActivityLayout activity = LayoutsTestSupport.open(3, 3, 3, "").get();
        View sheet = activity.findViewById(R.id.relativeLayoutsFragmentMain);
        // The sheet starts hidden.
        assertEquals(View.GONE, sheet.getVisibility());
        // The sheet's animation, a shape, is read when the screen opens and plays as the sheet opens.
        LottieAnimationView animation = activity.findViewById(R.id.lottieAnimationLayoutsMain);
        // The composition loads after the screen opens, so it is polled before its layers are
        // read.
        assertTrue(LayoutsTestSupport.waitFor(() -> animation.getComposition() != null));
        assertFalse(animation.getComposition().getLayers().isEmpty());
        activity.findViewById(R.id.linearLayoutFragment3MainSend).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertEquals(View.VISIBLE, animation.getVisibility());
        assertTrue(animation.isAnimating());
        // Tapping a second tab while the sheet is open keeps it open, and tapping the same tab
        // again closes it.
        activity.findViewById(R.id.linearLayoutFragment3MainBuy).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        activity.findViewById(R.id.linearLayoutFragment3MainBuy).performClick();
        assertEquals(View.GONE, sheet.getVisibility());
    }
}
