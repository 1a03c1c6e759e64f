/*
 * Shows the sale-points web page in a `WebView`, with a progress bar that stays visible until the
 * page reports full progress.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.elnelin.sheikhssouk.R;

public class SalePointsActivity extends AppCompatActivity {

    private WebView webViewSalePoints;
    private ProgressBar progressSalePointsLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_points);

        progressSalePointsLoading = findViewById(R.id.progressSalePointsLoading);

        progressSalePointsLoading.setVisibility(View.VISIBLE);

        webViewSalePoints = findViewById(R.id.webViewSalePoints);
        // Turns off the `WebView`'s built-in zoom controls.
        webViewSalePoints.getSettings().setBuiltInZoomControls(false);
        webViewSalePoints.loadUrl("https://shop.example/public/home/selling_points/");

        webViewSalePoints.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 100 means the page finished loading, so the spinner is hidden. Lower
                // values leave it visible.
                if (newProgress == 100){
                    progressSalePointsLoading.setVisibility(View.GONE);
                }
            }
        });
    }
}
