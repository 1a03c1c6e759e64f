/*
 * Shows the about screen. On creation it inflates the layout, writes the version label by adding a
 * fixed version text after a string-resource prefix, and makes the developer card open an email
 * chooser. The card's click listener is the only path into sendEmail.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.elnelin.sheikhssouk.R;

public class AboutActivity extends AppCompatActivity {

    CardView cvAboutTheDev;
    TextView tvAppVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        customAssignViews();
        customSetListeners();

    }

    /**
     * Views are looked up here, after setContentView in onCreate. Any earlier lookup would return
     * null.
     */
    private void customAssignViews() {
        tvAppVersionName = findViewById(R.id.tvAppVersionName);
        tvAppVersionName.setText(getString(R.string.tv_app_version_prefix) + " 1.19.5411117118");
        cvAboutTheDev = findViewById(R.id.cvAboutTheDev);
    }

    private void customSetListeners() {
        cvAboutTheDev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
    }

    /**
     * Builds an ACTION_SEND intent with recipient, subject and body extras. The message/rfc822
     * type steers the choice toward mail apps. Wrapping the intent in createChooser makes the user
     * pick an app each time instead of falling back to a default.
     */
    void sendEmail(){
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL,new String[]{"info@developer.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,"تواصل مع مطور الكيمياء العربي");
        emailIntent.putExtra(Intent.EXTRA_TEXT,"فضلا، اكتب رسالتك لنا هنا");
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, "إرسال بريد الكتروني"));
    }
}
