/*
 * Stand-in for AppIntro (com.github.AppIntro:AppIntro), which no registry here serves. Written
 * from the app's calls only: an activity that shows the added slides one at a time above a bar
 * with a skip button and a next button; the next button reads the done text on the last slide.
 * Skip calls onSkipPressed and done calls onDonePressed with the slide shown.
 */
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private int current = -1;
    private FrameLayout slideContainer;
    private LinearLayout bar;
    private Button skipButton;
    private Button nextButton;
    private CharSequence doneText = "Done";
    private CharSequence nextText = "Next";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        slideContainer = new FrameLayout(this);
        slideContainer.setId(View.generateViewId());
        root.addView(slideContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        skipButton = new Button(this);
        skipButton.setText("Skip");
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSkipPressed(currentSlide());
            }
        });
        nextButton = new Button(this);
        nextButton.setText(nextText);
        // Slides advance only through this button here; AppIntro itself also lets the user swipe
        // between slides in its ViewPager.
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < slides.size() - 1) {
                    showSlide(current + 1);
                } else {
                    onDonePressed(currentSlide());
                }
            }
        });
        bar.addView(skipButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        if (current < 0) {
            showSlide(0);
        } else {
            updateNextText();
        }
    }

    public void setDoneText(CharSequence text) {
        doneText = text;
        updateNextText();
    }

    public void setSkipText(CharSequence text) {
        skipButton.setText(text);
    }

    /** The bar's colour (a colour int). */
    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    protected void onSkipPressed(@Nullable Fragment currentFragment) {
    }

    protected void onDonePressed(@Nullable Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        return current < 0 ? null : slides.get(current);
    }

    private void showSlide(int index) {
        current = index;
        getSupportFragmentManager().beginTransaction().replace(slideContainer.getId(), slides.get(index)).commit();
        updateNextText();
    }

    private void updateNextText() {
        nextButton.setText(current == slides.size() - 1 ? doneText : nextText);
    }
}
