/*
 * Builds SplashActivity and checks that, after setup, it has shown three toasts, the last being
 * "Resume", and that its content view's first child is a LinearLayout.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsItsLayoutAndToastsOnCreateAndResume() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The three toasts are "First Launched", "Launched" and "Resume", so the resume toast
        // comes last.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Resume", ShadowToast.getTextOfLatestToast());
        assertEquals(true, ShadowToast.showedToast("First Launched"));
        assertEquals(true, ShadowToast.showedToast("Launched"));
        assertEquals(android.widget.LinearLayout.class,
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getClass());
    }
}
