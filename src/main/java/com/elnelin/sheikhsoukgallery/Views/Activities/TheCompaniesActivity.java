/*
 * Companies screen shell: it lays the content out behind a light status bar and wires a back
 * button. Leaving by the back key or by that button finishes the activity and resets
 * MainActivity.isLooping to false.
 */
package com.elnelin.sheikhsoukgallery.Views.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.elnelin.sheikhssouk.R;

public class TheCompaniesActivity extends AppCompatActivity {

    private ImageButton ibTheStoreActivityBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity_the_companies);

        customAssignViews();
        customSetListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass handles back, so the flag is reset on every exit through this
        // method.
        MainActivity.isLooping.setValue(false);
    }

    private void customSetListeners() {
        ibTheStoreActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so the on-screen button also resets isLooping.
                onBackPressed();
            }
        });
    }

    private void customAssignViews() {
        showTransparentNotificationBar();
        ibTheStoreActivityBack = findViewById(R.id.ibTheCompaniesActivityBack);
    }

    private void showTransparentNotificationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
