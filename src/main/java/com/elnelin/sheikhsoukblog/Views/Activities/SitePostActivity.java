/*
 * Displays one stored post. onCreate sets the theme and layout, opens Paper storage, builds the
 * view model and reads the post. It then finds the views, fills them and attaches listeners, in
 * that order, because each step uses what the previous one set up. Title and body both come from
 * the "rendered" field of their JSON text and are shown as HTML. The body is wrapped in a page
 * whose colours follow the night-mode setting. Ticking the check box sends the new favourite flag
 * through the view model and also writes the post back under the same Paper key.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukblog.Models.AppSettings;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelSitePost;
import com.elnelin.sheikhssouk.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.paperdb.Paper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the post chosen in a list (Paper "SelectedSitePost", written by AdapterRecyclerSitePost):
 * its title, its body in a WebView, a check box that adds it to the favourites, and a share button.
 */
public class SitePostActivity extends AppCompatActivity {

    TextView tvSitePostActivitySitePostTitle;
    WebView wvSitePostActivitySitePostDetails;
    CheckBox cbSitePostActivityAddToFavourites;
    FloatingActionButton fabShareSitePost;

    private SitePost sitePost;
    private AppSettings appSettings;
    private ViewModelSitePost viewModelSitePost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the layout inflates with it.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_site_post);

        // Paper must be initialised before the Paper.book() read a few lines below.
        Paper.init(this);
        appSettings = new AppSettings(this);
        viewModelSitePost = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ViewModelSitePost.class);
        // A post must already be stored under this key when the activity starts, because
        // setupSitePostLayout dereferences it without a check.
        sitePost = Paper.book().read("SelectedSitePost");

        // Views must be found before setupSitePostLayout uses them. The check box is also set
        // before its listener is attached, so restoring the saved state does not fire the listener
        // and write an unchanged post back.
        customAssignViews();
        setupSitePostLayout();
        customSetListeners();
    }

    private void customAssignViews() {
        tvSitePostActivitySitePostTitle = findViewById(R.id.tvSitePostActivitySitePostTitle);
        wvSitePostActivitySitePostDetails = findViewById(R.id.wvSitePostActivitySitePostDetails);
        cbSitePostActivityAddToFavourites = findViewById(R.id.cbSitePostActivityAddToFavourites);
        fabShareSitePost = findViewById(R.id.fabShareSitePost);
    }

    private void setupSitePostLayout() {
        // Html.fromHtml turns the rendered title's markup and entities into styled text. If the
        // title JSON cannot be parsed, getRendered yields "" and the title stays blank.
        tvSitePostActivitySitePostTitle.setText(Html.fromHtml(getRendered(sitePost.getTitle())));
        cbSitePostActivityAddToFavourites.setChecked(sitePost.isIs_favoured());
        populateWebView();
    }

    // title, content and excerpt are WordPress JSON objects whose "rendered" field holds the HTML
    private static String getRendered(String json) {
        // Any JSONException is caught and "" returned, whether from malformed text or a missing
        // "rendered" key. A bad field therefore shows as empty instead of ending the activity.
        try {
            return new JSONObject(json).getString("rendered");
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void populateWebView() {
        // The dark template toggles the dark-mode class on the body, so JavaScript is needed.
        wvSitePostActivitySitePostDetails.getSettings().setJavaScriptEnabled(true);
        // The WebView itself is made transparent, so the background comes only from the page's own
        // CSS.
        wvSitePostActivitySitePostDetails.setBackgroundColor(getResources().getColor(R.color.colorCompletelyTransparent));

        // Opening half of the page, ending just after <body>. dir='rtl' lays text out right to
        // left. Images and iframes are stretched to the full width and images keep their aspect
        // ratio. The dark-mode class overrides the default white-on-black body colours when the
        // script adds it.
        String htmlFormat = "<!DOCTYPE html>\n<html dir='rtl'>\n    <head>\n        <meta charset=\"UTF-8\">\n        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n        <style>\n            img {\n                width: 100%;\n                height: auto;\n            }\n            iframe {\n                width: 100%;\n            }\n            body {\n                background-color: white;\n                color: black;\n            }\n            .dark-mode {\n                background-color: black;\n                color: white;\n            }\n        </style>\n        <script>\n            function myFunction() {\n                document.body.classList.toggle(\"dark-mode\");\n            }\n        </script>\n    </head>\n    <body>\n";
        String document = htmlFormat;
        // With night mode on, a script is placed right after the opening body tag. It runs when
        // the parser reaches it, once document.body exists, so the dark class is applied before
        // the content renders.
        if (appSettings.getNightModeEnabled()) {
            document += "        <script type=\"text/javascript\">\n           myFunction();\n        </script>\n";
        }
        // Content HTML goes between the optional script and the closing tags, so the document is
        // always well formed even when the content is "".
        document += getRendered(sitePost.getContent());
        document += "\n    </body>\n</html>";
        // The page is passed as a string with UTF-8 as its encoding, so non-ASCII text in the post
        // is decoded correctly.
        wvSitePostActivitySitePostDetails.loadDataWithBaseURL(null, document, "text/html", "UTF-8", null);
    }

    private void customSetListeners() {
        cbSitePostActivityAddToFavourites.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is changed on the in-memory post, sent through the view model's update,
                // and then written back to Paper. Reopening the activity therefore reads the same
                // flag the check box shows.
                sitePost.setIs_favoured(isChecked);
                viewModelSitePost.update(sitePost);
                Paper.book().write("SelectedSitePost", sitePost);
            }
        });

        fabShareSitePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text. The subject is the title with its HTML stripped by
                // fromHtml(...).toString(), and the body is the post's link. createChooser shows
                // the app picker on every share, with the given title.
                Intent intentSharePost = new Intent(Intent.ACTION_SEND);
                intentSharePost.setType("text/plain");
                intentSharePost.putExtra(Intent.EXTRA_SUBJECT, Html.fromHtml(getRendered(sitePost.getTitle())).toString());
                intentSharePost.putExtra(Intent.EXTRA_TEXT, sitePost.getLink());
                startActivity(Intent.createChooser(intentSharePost, "مشاركة باستخدام.."));
            }
        });
    }
}
