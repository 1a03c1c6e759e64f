/*
 * Shows the splash layout and shows a toast at each lifecycle step: one before and one after the
 * layout is set in onCreate, and another on every onResume. getWindow returns the superclass
 * result unchanged.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.elnelin.sheikhssouk.R;

public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Toast.makeText(this, "First Launched", Toast.LENGTH_SHORT).show();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Toast.makeText(this, "Launched", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Toast.makeText(this, "Resume", Toast.LENGTH_SHORT).show();
    }

    @Override
    public Window getWindow() {
        return super.getWindow();
    }
}
