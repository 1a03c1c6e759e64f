/*
 * Displays a titled page whose HTML body arrives in the intent extras SettingTitle and
 * SettingContent. The title goes into a TextView, and the content is wrapped in a full HTML
 * document and loaded into a WebView. AppSettings' night-mode flag picks between two
 * near-identical templates; the dark one ends with a script that toggles the dark-mode class on
 * the body. The WebView is set to block long presses and has a transparent background. onCreate
 * must assign views before setupSitePostLayout, which writes into them.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elnelin.sheikhsoukblog.Models.AppSettings;
import com.elnelin.sheikhsoukblog.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

public class SettingsContentActivity extends AppCompatActivity {

    TextView tvSettingsContentHeader;
    WebView wvSettingsContent;

    private LocalImage localImage;
    private String settingContent;
    private AppSettings appSettings;
    SitePost sitePost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views take its attributes. If it
        // were set after, the layout would already be built with the previous theme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_settings_content);

        // Paper is initialised before AppSettings is built, and that AppSettings is read later in
        // populateWebView for the night-mode choice.
        Paper.init(this);
        appSettings = new AppSettings(this);

        customAssignViews();
        customSetListeners();
        setupSitePostLayout();

    }



    private void customAssignViews() {
        tvSettingsContentHeader = findViewById(R.id.tvSettingsContentHeader);
        wvSettingsContent = findViewById(R.id.wvSettingsContent);
    }

    private void setupSitePostLayout() {
        Intent intent = getIntent();
        // A missing extra gives null. The header then shows no text, and null content is appended
        // by string concatenation as the literal text "null".
        String settingTitle = intent.getStringExtra("SettingTitle");
        settingContent = intent.getStringExtra("SettingContent");
        tvSettingsContentHeader.setText(settingTitle);
        populateWebView();
    }

    private void populateWebView() {
        // JavaScript must be enabled for the dark template's inline script to run. With it off,
        // night mode would render with the light body colours.
        wvSettingsContent.getSettings().setJavaScriptEnabled(true);
        wvSettingsContent.getSettings().setBuiltInZoomControls(true);
        wvSettingsContent.getSettings().setDisplayZoomControls(true);
        // Turning off haptic feedback and long-click, plus a listener that returns true and so
        // consumes the event, together stop the WebView's own long-press handling.
        wvSettingsContent.setHapticFeedbackEnabled(false);
        wvSettingsContent.setLongClickable(false);
        wvSettingsContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Transparent so the activity background shows around and behind the page.
        wvSettingsContent.setBackgroundColor(getResources().getColor(R.color.colorCompletelyTransparent));
        try {

            // Same as the normal template, except its body opens with a call to myFunction. That
            // call toggles dark-mode on the body, turning white-on-black text on.
            String darkHtmlFormat = "<!DOCTYPE html>\n\n<html dir='rtl'>\n    <head>\n        <title>Content</title>\n        <meta charset=\"UTF-8\">  \n        <meta name=\"robots\" content=\"noindex, nofollow\">\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n        <style>\n            .noselect {\n              -webkit-touch-callout: none; /* iOS Safari */\n                -webkit-user-select: none; /* Safari */\n                 -khtml-user-select: none; /* Konqueror HTML */\n                   -moz-user-select: none; /* Firefox */\n                    -ms-user-select: none; /* Internet Explorer/Edge */\n                        user-select: none; /* Non-prefixed version, currently\n                                              supported by Chrome and Opera */\n            }            img{\n                width: 100%;\n                height: auto;\n            }\n            iframe {\n                width: 100%;\n            }\n            body {\n                background-color: white;\n                color: black;\n              }\n               \n              .dark-mode {\n                background-color: black;\n                color: white;\n              }\n              \n              /* Style the tab buttons */\n            .tablink {\n              background-color: #555;\n              color: white;\n              float: top;\n              border: none;\n              outline: none;\n              cursor: pointer;\n              padding: 14px 16px;\n              font-size: 12px;\n              width: 100%;\n            }        </style>\n        <script>\n            \n            function myFunction() {\n                var element = document.body;\n                element.classList.toggle(\"dark-mode\");\n              } \n        </script>    </head>\n    <body>\n        <script type=\"text/javascript\">\n           myFunction();\n        </script>";

            String normalHtmlFormat = "<!DOCTYPE html>\n\n<html dir='rtl'>\n    <head>\n        <title>Content</title>\n        <meta charset=\"UTF-8\">  \n        <meta name=\"robots\" content=\"noindex, nofollow\">\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n        <style>\n            .noselect {\n              -webkit-touch-callout: none; /* iOS Safari */\n                -webkit-user-select: none; /* Safari */\n                 -khtml-user-select: none; /* Konqueror HTML */\n                   -moz-user-select: none; /* Firefox */\n                    -ms-user-select: none; /* Internet Explorer/Edge */\n                        user-select: none; /* Non-prefixed version, currently\n                                              supported by Chrome and Opera */\n            }            img{\n                width: 100%;\n                height: auto;\n            }\n            iframe {\n                width: 100%;\n            }\n            body {\n                background-color: white;\n                color: black;\n              }\n               \n              .dark-mode {\n                background-color: black;\n                color: white;\n              }\n              \n              /* Style the tab buttons */\n            .tablink {\n              background-color: #555;\n              color: white;\n              float: top;\n              border: none;\n              outline: none;\n              cursor: pointer;\n              padding: 14px 16px;\n              font-size: 12px;\n              width: 100%;\n            }        </style>\n        <script>\n            \n            function myFunction() {\n                var element = document.body;\n                element.classList.toggle(\"dark-mode\");\n              } \n        </script>    </head>\n    <body>\n";


            // Assembly order is template, then an opening noselect div, the content, and finally
            // the closing div, body and html. The noselect class sets user-select to none on the
            // content.
            String document;
            if (appSettings.getNightModeEnabled()) {
                document = darkHtmlFormat;
            } else {
                document = normalHtmlFormat;
            }

            document += "        <div class=\"noselect\">";
            document += settingContent;
            document += "</div>\n    </body>\n</html>";

            // With a null base URL, relative links in the content have nothing to resolve against.
            // The UTF-8 encoding matches the template's meta charset.
            wvSettingsContent.loadDataWithBaseURL(null, document,"text/html", "UTF-8", null);
        } catch (Exception e) {
            // Any exception while building or loading is only logged, and the page is left
            // unloaded.
            e.printStackTrace();
        }
    }

    private void customSetListeners() {

    }
}
