/*
 * Shows the admin home screen, with one card for each feature enabled by a flag stored in Paper.
 * The profile and learning cards open their admin screens, and the download card opens a web page
 * in a browser. A session-end signal closes the screen. Logout resets the stored login data and
 * returns to BrowseBusinessesActivity. onDestroy drops the stored token unless
 * "RememberAdminLogin" is set.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukadmin.viewmodel.AdminFontViewModel;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.BrowseBusinessesActivity;
import com.elnelin.sheikhssouk.utils.Parameters;

import io.paperdb.Paper;

public class FunctionalityAdmin extends AppCompatActivity {

    private AdminFontViewModel adminFontViewModel;
    /**
     * Read from Paper in onCreate and appended to the download URL when the download card is
     * clicked.
     */
    private String publicNameQr = "";
    String UserToken ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_functionality_admin);

        CardView cardProfile = findViewById(R.id.functionality_card_profile);
        CardView cardLearn = findViewById(R.id.functionality_card_learn);
        CardView cardBlog = findViewById(R.id.functionality_card_blog);
        CardView cardCurriculumVitae = findViewById(R.id.functionality_card_curriculum_vitae);
        CardView cardDelivery = findViewById(R.id.functionality_card_delivery);
        CardView cardNewsFeed = findViewById(R.id.functionality_card_newsFeed);
        CardView cardShopping = findViewById(R.id.functionality_card_shopping);
        CardView cardWebApp = findViewById(R.id.functionality_card_web_app);
        CardView cardGallery = findViewById(R.id.functionality_card_gallery);
        CardView cardQrApp = findViewById(R.id.functionality_card_download_apk);
        // Paper must be initialised before any Paper.book() call below.
        Paper.init(this);
        // Each read defaults to false, so a missing key counts as a disabled feature. These are
        // the same keys deleted on logout here and on session end in MainActivityAdmin.
        Boolean haveBlog = Paper.book().read("blog",false);
        Boolean haveLearn = Paper.book().read("learn",false);
        Boolean haveNormal = Paper.book().read("normal",false);
        Boolean haveCurriculumVitae = Paper.book().read("curriculumVitae",false);
        Boolean haveDelivery = Paper.book().read("delivery",false);
        Boolean haveGallery = Paper.book().read("gallery",false);
        Boolean haveWebApp = Paper.book().read("webApp",false);
        Boolean haveNewsFeed = Paper.book().read("news_feed",false);
        Boolean haveShopping = Paper.book().read("shopping",false);
        publicNameQr = Paper.book().read("PublicNameQr","");
        // Cards are only ever made visible here, never hidden. When a flag is false, the card
        // keeps the visibility set in the layout.
        if(haveNormal)
        {
            cardProfile.setVisibility(View.VISIBLE);
        }
        if(haveBlog)
        {
            cardBlog.setVisibility(View.VISIBLE);
        }
        if(haveLearn)
        {
            cardLearn.setVisibility(View.VISIBLE);
        }
        if(haveCurriculumVitae)
        {
            cardCurriculumVitae.setVisibility(View.VISIBLE);
        }
        if(haveDelivery)
        {
            cardDelivery.setVisibility(View.VISIBLE);
        }
        if(haveNewsFeed)
        {
            cardNewsFeed.setVisibility(View.VISIBLE);
        }
        if(haveShopping)
        {
            cardShopping.setVisibility(View.VISIBLE);
        }
        if(haveWebApp)
        {
            cardWebApp.setVisibility(View.VISIBLE);
        }
        if(haveGallery)
        {
            cardGallery.setVisibility(View.VISIBLE);
        }
        adminFontViewModel = new ViewModelProvider(this).get(AdminFontViewModel.class);

        UserToken = Paper.book().read("UserToken","");

        cardQrApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL uses publicNameQr as read in onCreate. A change in storage after that is
                // not seen until the activity is created again.
                String url = "https://downloads.example/public/home/download/"+publicNameQr;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        cardProfile.setOnClickListener(v -> {
            startActivity(new Intent(this,MainActivityAdmin.class));
        });

        cardLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FunctionalityAdmin.this,AdminLearnActivity.class));
            }
        });

        // When the shared session flag turns false, this screen only closes. Clearing the stored
        // login data happens in MainActivityAdmin's observer.
        Parameters.tokenSessionEnd.observe(this,session -> {
            if(!session)
            {
                finish();
            }
        });
        Button btnLogOut = findViewById(R.id.btnLogOut);
        ///log out...
        btnLogOut.setOnClickListener(v -> {
            // Setting the remember flag to false also makes onDestroy delete the token. Deleting
            // the feature flags means the cards are rebuilt from whatever the next login stores.
            Paper.book().write("RememberAdminLogin",false);
            Paper.book().delete("UserToken");
            Paper.book().delete("blog");
            Paper.book().delete("learn");
            Paper.book().delete("normal");
            Paper.book().delete("curriculumVitae");
            Paper.book().delete("delivery");
            Paper.book().delete("gallery");
            Paper.book().delete("webApp");
            Paper.book().delete("news_feed");
            Paper.book().delete("shopping");
            Intent intent = new Intent(getBaseContext(), BrowseBusinessesActivity.class);
            // If BrowseBusinessesActivity is already in the task, CLEAR_TOP finishes every
            // activity above it, including this one. SINGLE_TOP then reuses that instance instead
            // of creating a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The token survives this activity only when "RememberAdminLogin" is true. A missing key
        // counts as false, so the token is deleted.
        if(!Paper.book().read("RememberAdminLogin",false))
        {
            Paper.book().delete("UserToken");
        }
    }
}
