/*
 * Loads the lecture HTML handed over in the intent into a WebView as soon as the activity is
 * created.
 */
package com.elnelin.sheikhsouklearn.View.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnelin.sheikhssouk.R;

/**
 * Shows one lecture's HTML content, passed in the extra "lectureContent".
 */
public class ActivityLectureContent extends AppCompatActivity {

    private WebView wvLecturesContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_activity_lecture_content);

        wvLecturesContainer = findViewById(R.id.wvLecturesContainer);
        String lectureContent = getIntent().getStringExtra("lectureContent");
        // With a null base URL, relative links and images in the HTML have no site to resolve
        // against.
        wvLecturesContainer.loadDataWithBaseURL(null, lectureContent, "text/html", "UTF-8", null);
    }
}
