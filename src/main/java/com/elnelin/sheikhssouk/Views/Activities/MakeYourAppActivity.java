/*
 * Shows the "make your app" web page in a WebView. A progress spinner is shown before loading
 * starts and is hidden once the page reports full progress.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.appcompat.app.AppCompatActivity;
import com.elnelin.sheikhssouk.R;

/**
 * Loads the "make your app" page in a WebView and shows a spinner until loading completes.
 */
public class MakeYourAppActivity extends AppCompatActivity {

    private WebView webViewMakeYourAppViewer;
    private ProgressBar progressMakeYourAppLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_your_app);

        progressMakeYourAppLoading = findViewById(R.id.progressMakeYourAppLoading);
        // The spinner is made visible before loadUrl so it covers the whole load;
        // onProgressChanged is the only place that hides it.
        progressMakeYourAppLoading.setVisibility(View.VISIBLE);

        webViewMakeYourAppViewer = findViewById(R.id.webViewMakeYourAppViewer);
        webViewMakeYourAppViewer.getSettings().setBuiltInZoomControls(false);
        webViewMakeYourAppViewer.loadUrl("https://api.market.example/public/home/make_your_app/");

        webViewMakeYourAppViewer.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // WebChromeClient reports progress from 0 to 100, and only the value 100 hides the
                // spinner, so a load that stops short of 100 leaves it visible.
                if (newProgress == 100){
                    progressMakeYourAppLoading.setVisibility(View.GONE);
                }
            }
        });
    }
}
