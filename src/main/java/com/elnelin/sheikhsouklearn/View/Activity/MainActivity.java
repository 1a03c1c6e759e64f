/*
 * Hosts the learning screen: it builds the course list, starts a fetch of learning content for the
 * current business card since its last sync, and themes the screen from a stored theme. Paper
 * storage supplies the theme id, the card id and the per-card sync stamp. View-model LiveData then
 * drives the course list, the button colours, the background image and the contact button. The
 * remaining methods open outside contact channels through intents. They also build a device
 * identifier, asking for phone-state permission first below Q and restarting the activity once it
 * is granted.
 */
package com.elnelin.sheikhsouklearn.View.Activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsouklearn.Adapters.AdapterRecyclerTheCourseTree;
import com.elnelin.sheikhsouklearn.View.dialog.DialogLearnFilter;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelCourseTree;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelLearnContent;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelRegistration;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelTheLectures;
import com.elnelin.sheikhsouklearn.utils.Common;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Constants;

import io.paperdb.Paper;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * out this permission's result.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATUS = 1;
    /**
     * Static copy of Constants.deviceID, set again on every onCreate, so other code can read it
     * without an activity reference.
     */
    public static String deviceID = "";
    static final String FACEBOOK_LINK = "example.page";
    static final String FACEBOOK_ID = "000000000000000";
    static final String WHATSAPP_NUMBER = "000000000000";
    static final String TELEGRAM_ID = "ExampleChannel";
    public MainActivityLayoutViewModel viewModel;
    public ViewModelLocalImage viewModelLocalImage;

    /**
     * Colour strings in #AARRGGBB form; they start as opaque black and are replaced from the theme
     * in changeScreenDesign before being parsed.
     */
    private String accent, primary;
    private ConstraintLayout clMainActivity;
    private FloatingActionButton main_activity_layout_fab_download, fabLearnContactUs;

    RecyclerView rvTheCourses;
    private AdapterRecyclerTheCourseTree adapterRecyclerTheCourseTree;
    private RecyclerView.LayoutManager layoutManager;
    private ViewModelRegistration viewModelRegistration;
    private ViewModelCourseTree viewModelCourseTree;
    private ViewModelTheLectures viewModelTheLectures;
    private ViewModelLearnContent viewModelLearnContent;
    /**
     * Key prefix for the per-card sync stamp in Paper; for card id "7" the key becomes
     * "last_sync_business_card_7".
     */
    private String last_sync_business_card = "last_sync_business_card_";

    public MainActivity() {
        primary = "#FF000000";
        accent = "#FF000000";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_activity_main);
        viewModelRegistration = new ViewModelProvider(this).get(ViewModelRegistration.class);

        viewModelCourseTree = new ViewModelProvider(this).get(ViewModelCourseTree.class);
        viewModelTheLectures = new ViewModelProvider(this).get(ViewModelTheLectures.class);
        viewModelLearnContent = new ViewModelProvider(this).get(ViewModelLearnContent.class);



        // The theme id falls back to "0" when nothing is stored, and is parsed as an int for the
        // theme lookup.
        String app_theme_id = Paper.book().read("current_business_card_theme_id", "0");
        viewModel = new ViewModelProvider(this).get(MainActivityLayoutViewModel.class);
        viewModelLocalImage = new ViewModelProvider(this).get(ViewModelLocalImage.class);
        clMainActivity = findViewById(R.id.clMainActivity);

        // The theme arrives asynchronously; null emissions are ignored, so the constructor's
        // default colours stay in place.
        viewModel.getAppTheme(Integer.parseInt(app_theme_id)).observe(this, theme -> {
            if (theme != null) {
                changeScreenDesign(theme);
            }
        });
        main_activity_layout_fab_download = findViewById(R.id.main_activity_layout_fab_download);

        main_activity_layout_fab_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogLearnFilter().show(getSupportFragmentManager(), "DialogLearnFilter");
            }
        });

        fabLearnContactUs = findViewById(R.id.fabLearnContactUs);

        // The bundled background is shown first; a theme background loaded later in
        // changeScreenDesign replaces it on the same layout.
        Glide.with(this).load(getResources().getDrawable(R.drawable.lecturia_background)).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                clMainActivity.setBackground(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
        MainActivity.deviceID = Constants.deviceID;
        rvTheCourses = findViewById(R.id.rvTheCourses);
        // The adapter starts empty; rows appear only when the course tree LiveData emits and
        // setData hands over the list.
        adapterRecyclerTheCourseTree = new AdapterRecyclerTheCourseTree(this, new ArrayList<>());
        //Assign adapter
        layoutManager = new LinearLayoutManager(this);

        rvTheCourses.setLayoutManager(layoutManager);
        rvTheCourses.setAdapter(adapterRecyclerTheCourseTree);


        // The card id serves two roles: it is the suffix of the sync key, and, parsed as an int,
        // it is the business card lookup key.
        String current_business_card_id = Paper.book().read("current_business_card_id");
        String userToken = Constants.publicUserToken;

        //request the learning content of the business card since its last sync
        String last_sync = Paper.book().read(last_sync_business_card + current_business_card_id);
        // The fetch is only started here with no result used; the list is filled solely by the
        // course tree observer below.
        viewModelLearnContent.learnGetContent(current_business_card_id, userToken, last_sync);

        viewModelCourseTree.getCoursesTree().observe(this, theLearnObjects -> adapterRecyclerTheCourseTree.setData(theLearnObjects));

        // The contact button gets its listener only after the business card emits, so taps before
        // that do nothing; each emission replaces the listener with one using the latest phone
        // number.
        viewModel.getBusinessCard(Integer.parseInt(current_business_card_id)).observe(this, businessData -> {
            fabLearnContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Any exception from building or launching the chat is swallowed, leaving
                        // the tap without visible effect.
                        Common.whatsApp(MainActivity.this, "" + businessData.getContactPhoneNumber(), "0", "0");
                    } catch (Exception e) {

                    }
                }
            });
        });
    }

    /**
     * Applies a theme in two steps: it tints the two buttons with the theme colours, then shows
     * the theme background, from local storage if already saved or by starting a download
     * otherwise.
     */
    private void changeScreenDesign(CashAppTheme theme) {

        if (theme != null) {
            // Theme colours are stored without the hash, so "FF336699" becomes "#FF336699", the
            // form Color.parseColor accepts.
            primary = "#" + theme.getPrimaryColor();
            accent = "#" + theme.getAccentColor();

            // Color.parseColor throws IllegalArgumentException on a string it rejects; catching it
            // here lets the background step still run, though tints applied before the failure
            // stay.
            try {
                // The contact button uses accent as background and primary as icon, while the
                // download button uses the reverse pair.
                fabLearnContactUs.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accent)));
                fabLearnContactUs.setImageTintList(ColorStateList.valueOf(Color.parseColor(primary)));

                main_activity_layout_fab_download.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary)));
                main_activity_layout_fab_download.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));

            } catch (Exception ex) {
            }

            //Background
            if (theme.getAppBackgroundPictureLink() != null) {

                // If the local record shows up after the download and this LiveData emits again,
                // this same observer then loads the image.
                viewModelLocalImage.getLocalImageByLink(theme.getAppBackgroundPictureLink()).observe(this, localImage -> {

                    if (localImage != null) {
                        RequestManager requestManager = Glide.with(this);

                        // Glide loads from the saved file path rather than from the remote link.
                        RequestBuilder<Drawable> builder = requestManager.load(localImage.getLocal_storage_file_path());


                        builder.into(new CustomTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                clMainActivity.setBackground(resource);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
                    } else {
                        //not stored locally yet, download it
                        viewModelLocalImage.download(theme.getAppBackgroundPictureLink());
                    }

                });

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * Below Q both slot ids are joined with the numerically smaller first, so the result does not
     * depend on slot order. For example, imei0 "222" and imei1 "111" give "111222". A missing slot
     * counts as 0 and an empty string, so it sorts first and adds nothing. On Q and later only the
     * Android ID from getDeviceImei(0) is returned.
     */
    private String buildImeiString() {
        String result = "";

        // Below Android Q, combine the IMEIs of both slots (smaller one first) to get a unique id
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            double one, two;
            String imei0 = this.getDeviceImei(0), imei1 = this.getDeviceImei(1);
            if (imei0 == null) imei0 = "";
            if (imei1 == null) imei1 = "";
            one = imei0.isEmpty() ? 0 : Double.parseDouble(imei0);
            two = imei1.isEmpty() ? 0 : Double.parseDouble(imei1);

            if (one <= two)
                result = imei0 + imei1;
            else result = imei1 + imei0;

        } else {
            // As of Android Q the IMEI is not accessible, so the android_ID is used instead.
            result = this.getDeviceImei(0);

        }
        return result;
    }

    /**
     * Picks the source by API level: the Android ID on Q and later, where slotIndex is ignored;
     * getImei from O; getDeviceId below O. A null telephony service or a missing permission is
     * caught and leaves the empty-string default.
     */
    private String getDeviceImei(int slotIndex) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                //We can get the android_ID
                imei = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Android 8 We can get IMEI
                imei = telephonyManager.getImei(slotIndex);
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                imei = telephonyManager.getDeviceId(slotIndex);
            } else {
                imei = telephonyManager.getDeviceId(slotIndex);
            }
        } catch (NullPointerException | SecurityException e) {
            e.printStackTrace();
        }

        return imei;
    }

    /**
     * Below Q, without READ_PHONE_STATE it asks for the permission and returns "" at once. The
     * identifier is only built on a later call, after onRequestPermissionsResult restarts the
     * activity. From Q onward the permission check is skipped entirely.
     */
    public String getDeviceImeiWithPermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, MY_PERMISSIONS_REQUEST_READ_PHONE_STATUS);
            return "";
        }

        return buildImeiString();
    }

    //User click the accept or deny to the permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the phone-state request code is handled; results for any other code are left to the
        // superclass call above.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATUS: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    Intent regActivity = new Intent(this, MainActivity.class);
                    // finish runs before the restart so the old instance is removed and the new
                    // one runs onCreate with the permission already held.
                    finish();
                    startActivity(regActivity);
                } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    // On denial below Q a long toast is shown and the screen closes; on Q and
                    // later a denial is ignored.
                    Toast.makeText(getApplicationContext(), "يجب إعطاء الصلاحيات الضرورية لعمل التطبيق", Toast.LENGTH_LONG).show();
                    finish();
                }
                return;
            }
        }
    }

    public void bFacebookOnClick(View view) {
        // Tries the Facebook app URI built from the page id first, with the web page link as the
        // fallback.
        openFacebookProfile("fb://page/" + FACEBOOK_ID, "https://www.facebook.com/" + FACEBOOK_LINK);
    }

    public void bTelegramOnClick(View view) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Uses a plain web link, so whichever app handles it, the Telegram app or a browser, opens
        // the channel.
        intent.setData(Uri.parse("http://telegram.me/" + TELEGRAM_ID));
        startActivity(intent);

    }

    public void bWhatsappOnClick(View view) {
        whatsApp(WHATSAPP_NUMBER);
    }

    /**
     * Any exception from launching the app URI, such as ActivityNotFoundException when no app
     * handles it, triggers the browser intent instead; a failure there propagates to the caller.
     */
    public void openFacebookProfile(String _urlApp, String urlBrowser) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_urlApp));
            startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlBrowser));
            startActivity(intent);
        }

    }

    public void whatsApp(String _smsNumber) {
        if (whatsappInstalledOrNot("com.whatsapp")) {

            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(_smsNumber) + "@s.whatsapp.net");//phone number without "+" prefix
            startActivity(sendIntent);

        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + _smsNumber));
            startActivity(intent);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which maps to false; any
     * successful lookup means installed.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens ActivationActivity on top of this one; this activity is not finished, so going back
     * returns here.
     */
    public void ivOpenActivationActivityOnClick(View view) {
        Intent regActivity = new Intent(this, ActivationActivity.class);
        startActivity(regActivity);
    }
}
