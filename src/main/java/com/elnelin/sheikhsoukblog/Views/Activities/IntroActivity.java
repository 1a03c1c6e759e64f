/*
 * Runs a two-slide onboarding pager on the AppIntro library, with local Done and Skip labels. The
 * app's dark primary colour is used for the slide backgrounds, titles and bottom bar. Both Skip
 * and Done close the activity, returning to whatever launched it.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.appintro.AppIntro;
import com.github.appintro.AppIntroFragment;
import com.elnelin.sheikhssouk.R;

public class IntroActivity extends AppIntro {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDoneText("تم");
        setSkipText("تجاوز");

        // The colour arguments are colour values (not resource ids), read from the app's colours.
        addSlide(AppIntroFragment.newInstance("التنقل بسهولة", "اكتشف، التصنيفات، بحث، المفضلة، إعدادات",
                R.drawable.ic_explore_black_24dp, ContextCompat.getColor(this, R.color.colorPrimaryDark),
                ContextCompat.getColor(this, R.color.colorPrimaryDark), ContextCompat.getColor(this, R.color.colorText), 0,
                0, R.color.colorWhite));

        // The second slide passes the same colour arguments as the first, so the two pages look
        // alike and differ only in title, text and image.
        addSlide(AppIntroFragment.newInstance("المفضلة", "يمكنك حفظ مواضيعك المفضلة", R.drawable.ic_favorite_black_200dp,
                ContextCompat.getColor(this, R.color.colorPrimaryDark), ContextCompat.getColor(this, R.color.colorPrimaryDark),
                ContextCompat.getColor(this, R.color.colorText), 0, 0, R.color.colorWhite));

        setBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

    }

    /**
     * The library handler runs first, then finish() closes the intro. Without finish() the pager
     * would stay on screen after Skip.
     */
    @Override
    protected void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finish();
    }

    /**
     * As with Skip, finishing here is what leaves the intro once the last slide is done.
     */
    @Override
    protected void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
