/*
 * Opens the sale-points screen and the make-your-app screen and checks that each loads its own URL
 * into its WebView. Each screen must show a progress view from the start. That view hides only
 * when the page's chrome client reports 100 percent.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.elnelin.sheikhssouk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Sale points and Make your app: a page of the stand-in in a WebView, a spinner until it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivitiesTest {

    /**
     * web and progress are the view ids of the screen's WebView and progress view, and url is the
     * address that must have been loaded last.
     */
    private void assertLoads(Class<? extends Activity> screen, int web, int progress, String url) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        WebView webView = activity.findViewById(web);
        // Robolectric runs no page, so only the URL handed to the WebView is compared.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(progress).getVisibility());

        // The screen's own WebChromeClient is called directly. At 60 the progress view stays, and
        // only 100 hides it with GONE rather than INVISIBLE.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 60);
        assertEquals(View.VISIBLE, activity.findViewById(progress).getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, activity.findViewById(progress).getVisibility());
    }

    @Test
    public void salePointsAndMakeYourAppShowTheirPages() {
        assertLoads(SalePointsActivity.class, R.id.webViewSalePoints, R.id.progressSalePointsLoading,
                "https://shop.example/public/home/selling_points/");
        assertLoads(MakeYourAppActivity.class, R.id.webViewMakeYourAppViewer, R.id.progressMakeYourAppLoading,
                "https://api.market.example/public/home/make_your_app/");
    }
}
