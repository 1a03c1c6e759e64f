/*
 * Shows a searchable, filterable grid of business cards that loads more cards as the user scrolls,
 * and lets each card be opened or added to the home screen as a launcher shortcut. onCreate builds
 * the views and adapters (customSetup), then attaches the scroll and search listeners, then
 * creates the card view model and starts the first download (customGetData), and finally
 * subscribes to a socket event that shows incoming notifications as toasts. The fields keySearch,
 * businessFunctionality and categorySelected hold the current query, functionality and category;
 * downloads and shortcuts read them, while changedFilter, the search view and the filter dialog
 * write them. A side drawer and a navigation menu route to largely the same destinations: admin
 * login or panel, QR scanning, sale points, memory settings and social links.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.elnelin.sheikhssouk.Adapters.AdapterRecyclerBusinessCard;
import com.elnelin.sheikhssouk.Adapters.AdapterRecyclerBusinessCardCategories;
import com.elnelin.sheikhssouk.Adapters.RecyclerViewBusinessListener;
import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelBusinessCard;
import com.elnelin.sheikhssouk.ViewModel.ViewModelCategory;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.elnelin.sheikhssouk.Views.dialogs.DialogFilter;
import com.elnelin.sheikhssouk.services.Listener;
import com.elnelin.sheikhssouk.utils.Constants;
import com.elnelin.sheikhssouk.utils.Favourite;

import io.paperdb.Paper;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drawer rows and the navigation menu are handled separately: initDrawer attaches click listeners
 * to the LinearLayout rows, and onNavigationItemSelected handles menu item ids.
 */
public class BrowseBusinessesActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    private static final String TAG = "BrowseBusinesses";
    private ViewModelBusinessCard viewModelBusinessCard;
    private AdapterRecyclerBusinessCardCategories<BusinessFunctionality> adapterBusinessCardFunctionality;
    private ViewModelCategory viewModelCategory;
    RecyclerView rvBrowseBusinessCardFunctionality;

    /**
     * Category id sent with every paged download; it stays 0 until the filter dialog or a
     * non-favourite changedFilter call sets it.
     */
    private int categorySelected;
    private TextView tvBrowseBusinessesSearch;
    private Button btnLoadMoreData;
    private ProgressBar progressBar;
    RecyclerView rvBrowseBusinessCards;
    private SearchView svBrowseBusinessesSearch;
    private DrawerLayout drawerLayout;
    private ImageView ivDrawerMenu;
    private LinearLayout linearBrowseBusinessDrawerRegistration,
            linearBrowseBusinessDrawerQrCodeScanner,
            linearBrowseBusinessDrawerMakeYourApp,
            linearBrowseBusinessDrawerAccountBalance,
            linearBrowseBusinessDrawerMemory,
            linearBrowseBusinessDrawerAdb,
            linearBrowseBusinessDrawerWhatsapp,
            linearBrowseBusinessDrawerFacebook,
            linearBrowseBusinessDrawerTelegram;

    AdapterRecyclerBusinessCard adapterRecyclerBusinessCard;


    private ActionBarDrawerToggle actionBarDrawerToggle;

    private boolean firstTime = true;
    /**
     * Trimmed search text; starts empty and is updated on every keystroke and on submit, and it is
     * not cleared when the search view collapses.
     */
    private String keySearch = "";
    /**
     * Functionality name used for downloads and shortcut extras; customGetData replaces a null
     * intent extra with "", so the equals("") checks in the shortcut code never see null.
     */
    private String businessFunctionality = "";
    /**
     * Socket listener created at the end of onCreate and disconnected in onDestroy.
     */
    private Listener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_businesses);

        // Paper must be initialised before the Paper.book() reads in the drawer and navigation
        // handlers.
        Paper.init(this);

        // String concatenation turns a null ANDROID_ID into the text "null" instead of a null
        // reference; initApp later receives this value.
        Constants.deviceID = "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        // Order matters: customSetup creates adapterBusinessCardFunctionality and
        // viewModelCategory, which customGetData uses when it applies the functionality from the
        // intent.
        customSetup();
        customSetListeners();
        customGetData();

        this.listener = new Listener();
        // The emitter may call back off the main thread, so the toast is posted through
        // runOnUiThread.
        this.listener.socketOn("receiveNotification", new Emitter.Listener() {
            @Override
            public void call(final Object... args) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first event argument is expected to be a JSONObject; a missing
                        // "message" key throws JSONException, which is only logged.
                        JSONObject obj = (JSONObject) args[0];
                        try {
                            String message = obj.getString("message");
                            Toast.makeText(BrowseBusinessesActivity.this, message, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }
                });
            }
        });
    }

    private void customSetup() {

        viewModelCategory = new ViewModelProvider(this).get(ViewModelCategory.class);

        View filterActiveView = findViewById(R.id.browser_activity_filter_active);
        // The indicator view follows the category view model's active-filter flag: it is visible
        // when true and GONE otherwise.
        viewModelCategory.isActiveFilter.observe(this, aBoolean -> {
            if(aBoolean){
                filterActiveView.setVisibility(View.VISIBLE);
            }else {
                filterActiveView.setVisibility(View.GONE);
            }
        });

        this.rvBrowseBusinessCards = findViewById(R.id.rvBrowseBusinessesBusinessCards);
        this.rvBrowseBusinessCardFunctionality = findViewById(R.id.rvBrowseBusinessesFunctionality);
        this.svBrowseBusinessesSearch = findViewById(R.id.svBrowseBusinessesSearch);
        this.drawerLayout = findViewById(R.id.browser_activity_drawer);
        ivDrawerMenu = findViewById(R.id.browser_activity_menu);
        this.tvBrowseBusinessesSearch = findViewById(R.id.tvBrowseBusinessesSearch);
        btnLoadMoreData = findViewById(R.id.btn_load_more_data);
        btnLoadMoreData.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progress_bar_browse);
        ImageView browser_activity_filter = findViewById(R.id.browser_activity_filter);
        // The card grid shows three cards per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        initDrawer();

        // The menu icon toggles the start drawer: it closes the drawer if open, otherwise opens
        // it.
        ivDrawerMenu.setOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        // syncState aligns the toggle with the drawer's current state; onOptionsItemSelected
        // forwards menu item clicks to this toggle first.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();


        this.adapterRecyclerBusinessCard = new AdapterRecyclerBusinessCard(
                this,
                item -> {
                    // The same five extras go on both shortcut intents, so keep them in step.
                    final Intent mainActivityLayoutIntent = new Intent(getBaseContext(), MainActivityLayout.class);
                    mainActivityLayoutIntent.putExtra("businessCard", item.getId());
                    mainActivityLayoutIntent.putExtra("themeId", item.getThemeId());
                    mainActivityLayoutIntent.putExtra("appLayoutId", item.getAppLayoutId());
                    mainActivityLayoutIntent.putExtra("functionality", businessFunctionality);
                    mainActivityLayoutIntent.putExtra("businessBlogUrl", item.getBusinessBlogUrl());
                    startActivity(mainActivityLayoutIntent);
                    return null;
                },
                businessCard -> {

                    // Pinned shortcuts need API 26 (O) or later; older devices use the launcher's
                    // install-shortcut broadcast in addShortcut.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        addPinnedShortcut(businessCard);

                        // The toast appears right after addPinnedShortcut returns, while the pin
                        // request itself waits in a LiveData observer for the logo lookup.
                        Toast.makeText(this, "تم إضافة الاختصار بنجاح", Toast.LENGTH_SHORT).show();
                    } else {
                        addShortcut(businessCard);
                    }
                    return null;
                },
                item -> {
                    return null;
                }
        );


        this.rvBrowseBusinessCards.setLayoutManager(layoutManager);
        this.rvBrowseBusinessCards.setAdapter(adapterRecyclerBusinessCard);

        this.rvBrowseBusinessCardFunctionality.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.rvBrowseBusinessCardFunctionality.setHasFixedSize(true);
        // Horizontal strip of functionality chips built from Constants.getBusinessFunctionality().
        this.adapterBusinessCardFunctionality = new AdapterRecyclerBusinessCardCategories<>(Constants.getBusinessFunctionality(), new RecyclerViewBusinessListener<BusinessFunctionality, Void>() {
            @Override
            public Void onClickListener(BusinessFunctionality item) {
                // The selected position is stored in the category view model, and the observer
                // below writes it back into the adapter, so the highlight comes from the view
                // model.
                viewModelCategory.setFunctionalitySelectedPosition(adapterBusinessCardFunctionality.getSelectedCategory());
                changedFilter(item.getNameEn(), categorySelected);

                return null;
            }
        });
        this.rvBrowseBusinessCardFunctionality.setAdapter(adapterBusinessCardFunctionality);
        viewModelCategory.downloadCategories();

        // Every position change in the view model, from a chip click or from customGetData, is
        // applied to the chip adapter's highlight.
        viewModelCategory.functionalitySelectedPosition.observe(this, integer -> {
            adapterBusinessCardFunctionality.setSelectedCategory(integer);
        });


        browser_activity_filter.setOnClickListener(v -> {
            // categorySelected is set before changedFilter runs, because the "favorite" branch
            // there does not assign it; without this the chosen category would be lost for that
            // case.
            final DialogFilter dialogFilter = new DialogFilter((functionality, categoryId) -> {
                this.categorySelected = categoryId;
                changedFilter(functionality, categoryId);
            });
            dialogFilter.show(getSupportFragmentManager(), "DialogFilter");
        });

    }

    public void initDrawer() {
        this.linearBrowseBusinessDrawerRegistration = findViewById(R.id.linearBrowseBusinessDrawerRegistration);
        this.linearBrowseBusinessDrawerQrCodeScanner = findViewById(R.id.linearBrowseBusinessDrawerQrCodeScanner);
        this.linearBrowseBusinessDrawerMakeYourApp = findViewById(R.id.linearBrowseBusinessDrawerMakeYourApp);
        this.linearBrowseBusinessDrawerAccountBalance = findViewById(R.id.linearBrowseBusinessDrawerAccountBalance);
        this.linearBrowseBusinessDrawerMemory = findViewById(R.id.linearBrowseBusinessDrawerMemory);
        this.linearBrowseBusinessDrawerAdb = findViewById(R.id.linearBrowseBusinessDrawerAdb);
        this.linearBrowseBusinessDrawerWhatsapp = findViewById(R.id.linearBrowseBusinessDrawerWhatsapp);
        this.linearBrowseBusinessDrawerFacebook = findViewById(R.id.linearBrowseBusinessDrawerFacebook);
        this.linearBrowseBusinessDrawerTelegram = findViewById(R.id.linearBrowseBusinessDrawerTelegram);

        linearBrowseBusinessDrawerRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToActivity;

                // If no remembered admin login is stored (default false), the user is sent to the
                // login screen; otherwise the stored business id and owner name are copied into
                // AdminLoginActivity's static fields and the admin panel opens directly.
                if (!Paper.book().read("RememberAdminLogin", false)) {
                    goToActivity = new Intent(getBaseContext(), AdminLoginActivity.class);
                } else {
                    AdminLoginActivity.adminPanelBusinessId = Paper.book().read("adminPanelBusinessId", 0);
                    AdminLoginActivity.ownerName = Paper.book().read("ownerName", "");
                    goToActivity = new Intent(getBaseContext(), FunctionalityAdmin.class);
                }

                startActivity(goToActivity);
            }
        });

        linearBrowseBusinessDrawerQrCodeScanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToActivity = new Intent(getBaseContext(), ScanBusinessCardZxingActivity.class);
                startActivity(goToActivity);
            }
        });

        linearBrowseBusinessDrawerMakeYourApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToActivity = new Intent(getBaseContext(), MakeYourAppActivity.class);
                startActivity(goToActivity);
            }
        });

        linearBrowseBusinessDrawerAccountBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToActivity = new Intent(getBaseContext(), SalePointsActivity.class);
                startActivity(goToActivity);
            }
        });

        linearBrowseBusinessDrawerMemory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToActivity = new Intent(getBaseContext(), ManageMemorySetting.class);
                startActivity(goToActivity);
            }
        });

        linearBrowseBusinessDrawerAdb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFacebookProfile("fb://page/100000000000001", "https://www.facebook.com/example.devpage");
            }
        });

        linearBrowseBusinessDrawerWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whatsApp("15555550100");
            }
        });

        linearBrowseBusinessDrawerFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFacebookProfile("fb://page/100000000000002", "https://www.facebook.com/example.shoppage");
            }
        });

        linearBrowseBusinessDrawerTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTelegram();
            }
        });
    }

    private void customSetListeners() {
        this.rvBrowseBusinessCards.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is true while more content lies below, so the variable
                // holds true when the list is not yet at the end, despite its name.
                boolean isScrolledToTheEnd = recyclerView.canScrollVertically(1);//If this returns false, it means scrolled to the end
                // A new page is requested only at the bottom and while scrolling downward (dy >
                // 0); the current item count is passed as the offset, so with 30 cards shown the
                // next request starts at 30.
                if (!isScrolledToTheEnd && dy > 0) {
                    viewModelBusinessCard.downloadMultipleBusinessCards(adapterRecyclerBusinessCard.getItemCount(), keySearch, businessFunctionality, categorySelected);
                }

            }

        });
        // Expanding the search view hides the title text and gives the field a white background;
        // closing it below reverses both.
        this.svBrowseBusinessesSearch.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvBrowseBusinessesSearch.setVisibility(View.GONE);
                svBrowseBusinessesSearch.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            }
        });
        this.svBrowseBusinessesSearch.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tvBrowseBusinessesSearch.setVisibility(View.VISIBLE);
                svBrowseBusinessesSearch.setBackgroundColor(getResources().getColor(R.color.colorCompletelyTransparent));
                // Returning false lets SearchView run its own close behaviour after this handler.
                return false;
            }
        });
        this.svBrowseBusinessesSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit updates the filter and then requests a download from the current item
                // count, using the current functionality and category.
                keySearch = query.trim();
                viewModelBusinessCard.setFilter(categorySelected, keySearch);
                viewModelBusinessCard.downloadMultipleBusinessCards(adapterRecyclerBusinessCard.getItemCount(), keySearch, businessFunctionality, categorySelected);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing only updates the view model's filter and does not start a download.
                keySearch = newText.trim();
                viewModelBusinessCard.setFilter(categorySelected, keySearch);
                return false;
            }
        });
    }

    private void customGetData() {
        viewModelBusinessCard = new ViewModelProvider(this).get(ViewModelBusinessCard.class);


        // The functionality can be preset by the intent that started this activity.
        this.businessFunctionality = getIntent().getStringExtra("functionality");


        if (businessFunctionality == null || businessFunctionality.isEmpty()) {
            businessFunctionality = "";
        } else {
            // With a preset functionality, the filter is set and the chip strip is pointed at the
            // matching position; a result of 0 or less leaves the selection unchanged.
            viewModelBusinessCard.setFilter(categorySelected, keySearch);
            int selectedCategory = adapterBusinessCardFunctionality.findCategory(businessFunctionality);
            if (selectedCategory > 0) {

                viewModelCategory.setFunctionalitySelectedPosition(selectedCategory);
            }
        }


        // Logs the id and public QR name of each stored favourite card when a favourites list
        // exists.
        if (Favourite.getBusinessCardList() != null) {
            List<BusinessCard> businessCardList = Favourite.getBusinessCardList();
            for (int x = 0; x < businessCardList.size(); x++) {
                Log.d("FASDFSDFSDFSDFSDFSDF", businessCardList.get(x).getId() + ", " + businessCardList.get(x).getPublicNameQr());
            }
        }
        // The adapter is refilled from the view model's card list on each change; null emissions
        // are ignored.
        viewModelBusinessCard.getBusinessCards().observe(this, businessCards -> {
            if (businessCards != null) {
                adapterRecyclerBusinessCard.setData(businessCards);
            }
        });
        btnLoadMoreData.setOnClickListener(v -> viewModelBusinessCard.downloadMultipleBusinessCards(adapterRecyclerBusinessCard.getItemCount(), keySearch, businessFunctionality, categorySelected));

        // View-model messages are shown through ToastGenerate with type 3.
        viewModelBusinessCard.message.observe(this, message -> {
            ToastGenerate.getInstance(this).createToastMessage(message, 3);
        });
        // While loading, the progress bar shows, the grid scrolls to its last item, the chips are
        // disabled and the load-more button is hidden; when loading ends, the bar hides and the
        // chips are enabled again.
        viewModelBusinessCard.progress.observe(this, aBoolean -> {
            if (aBoolean) {
                progressBar.setVisibility(View.VISIBLE);
                rvBrowseBusinessCards.smoothScrollToPosition(adapterRecyclerBusinessCard.getItemCount());
                adapterBusinessCardFunctionality.setDisableItems();
                btnLoadMoreData.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                adapterBusinessCardFunctionality.setEnableItems();

                // The button reappears only when fewer than 10 cards are shown: with 7 cards it
                // becomes visible, and with 12 it keeps whatever visibility it had.
                if (adapterRecyclerBusinessCard.getItemCount() < 10) {
                    btnLoadMoreData.setVisibility(View.VISIBLE);
                }
            }
        });


        // The first download uses the two-argument overload, with an empty query and the
        // functionality from the intent.
        viewModelBusinessCard.downloadMultipleBusinessCards(keySearch, businessFunctionality);
        // Sends the device id collected in onCreate to the view model.
        viewModelBusinessCard.initApp(Constants.deviceID);
    }


    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view model's card list and download state, then disconnects the notification
        // socket.
        viewModelBusinessCard.truncate();
        viewModelBusinessCard.clearDownload();

        listener.disconnect();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent goToActivity;
        int id = item.getItemId();

        // Menu ids map to the same destinations as the drawer rows, using the same
        // remembered-login check for registration.
        if (id == R.id.nav_registration) {
            if (!Paper.book().read("RememberAdminLogin", false)) {
                goToActivity = new Intent(getBaseContext(), AdminLoginActivity.class);
            } else {
                AdminLoginActivity.adminPanelBusinessId = Paper.book().read("adminPanelBusinessId", 0);
                AdminLoginActivity.ownerName = Paper.book().read("ownerName", "");
                goToActivity = new Intent(getBaseContext(), FunctionalityAdmin.class);
            }
            startActivity(goToActivity);
        } else if (id == R.id.nav_qr_code_scanner) {
            goToActivity = new Intent(getBaseContext(), ScanBusinessCardZxingActivity.class);
            startActivity(goToActivity);
        } else if (id == R.id.nav_sale_points) {
            goToActivity = new Intent(getBaseContext(), SalePointsActivity.class);
            startActivity(goToActivity);
        } else if (id == R.id.manage_memory) {
            goToActivity = new Intent(getBaseContext(), ManageMemorySetting.class);
            startActivity(goToActivity);
        } else if (id == R.id.nav_contact_us) {
            // Contact-us uses openWhatsApp, which only shows a toast when WhatsApp is missing,
            // unlike whatsApp(), which falls back to a web link.
            openWhatsApp();
        } else if (id == R.id.nav_back_to_browse) {
            // The back-to-browse item only shows a message, since this screen is already the
            // browse screen.
            Toast.makeText(getBaseContext(), getString(R.string.nav_enable_back_to_browse), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_whatsapp) {
            whatsApp("15555550100");
        } else if (id == R.id.nav_facebook) {
            openFacebookProfile("fb://page/100000000000002", "https://www.facebook.com/example.shoppage");
        } else if (id == R.id.nav_telegram) {
            openTelegram();
        } else if (id == R.id.nav_kerosene) {
            openFacebookProfile("fb://page/100000000000001", "https://www.facebook.com/example.devpage");
        }
        // The drawer is closed after every item, and returning true marks each item as handled.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    public void openFacebookProfile(String _urlApp, String _urlBrowser) {
        try {
            // Any exception from the app link, such as no activity for the fb scheme, falls
            // through to the browser link.
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_urlApp)));
        } catch (Exception e) {
            // app link could not be opened, fall back to browser
            this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_urlBrowser)));
        }
    }


    public void whatsApp(String _smsNumber) {
        if (this.whatsappInstalledOrNot("com.whatsapp")) {
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            // stripSeparators drops formatting characters from the number, and the result is sent
            // as a WhatsApp jid with the "@s.whatsapp.net" suffix.
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(_smsNumber) + "@s.whatsapp.net");//phone number without "+" prefix

            startActivity(sendIntent);
        } else {
            // Without the app, the web send link is opened with the number as passed in.
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + _smsNumber);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(sendIntent);
        }
    }

    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // sets the result to false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }
    public void openTelegram() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the Telegram link with ACTION_VIEW in whatever app handles it.
        intent.setData(Uri.parse("http://telegram.me/example_shop"));
        startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void addPinnedShortcut(BusinessCard businessCard) {
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        // If the launcher cannot pin shortcuts, the method returns without doing anything or
        // showing a message.
        if (shortcutManager.isRequestPinShortcutSupported()) {

            Intent shortcutIntent = new Intent(Intent.ACTION_VIEW,
                    null,
                    getApplicationContext(),
                    MainActivityLayout.class);

            // The ACTION_VIEW from the constructor is replaced here, and a shortcut intent must
            // carry an action or ShortcutInfo.Builder rejects it. The five extras match the card
            // click intent and addShortcut, so keep all three in step.
            shortcutIntent.setAction(Intent.ACTION_SEND);
            shortcutIntent.putExtra("businessCard", businessCard.getId());
            shortcutIntent.putExtra("themeId", businessCard.getThemeId());
            shortcutIntent.putExtra("appLayoutId", businessCard.getAppLayoutId());
            shortcutIntent.putExtra("functionality", businessFunctionality);
            shortcutIntent.putExtra("businessBlogUrl", businessCard.getBusinessBlogUrl());

            ViewModelLocalImage viewModelLocalImage = new ViewModelProvider(this).get(ViewModelLocalImage.class);
            // The shortcut icon comes from the locally stored copy of the company logo, and the
            // observer waits until that record is non-null.
            LiveData<LocalImage> liveDataLocalImage = viewModelLocalImage.getLocalImageByLink(businessCard.getCompanyLogoLink());
            liveDataLocalImage.observe(this, localImage -> {
                if (localImage != null) {
                    Bitmap bitmap = BitmapFactory.decodeFile(localImage.getLocal_storage_file_path());
                    int height = 128;
                    int width = 128;
                    // The logo is scaled to 128 by 128 pixels before it becomes the shortcut icon.
                    Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);


                    // The shortcut id is the card id, so pinning the same card again reuses that
                    // id. The label is the company name when no functionality is set; otherwise it
                    // is the Arabic functionality name, then " - ", then the company name.
                    ShortcutInfo pinShortcutInfo =
                            new ShortcutInfo.Builder(getApplicationContext(), String.valueOf(businessCard.getId())).
                                    setShortLabel(businessFunctionality.equals("") ? businessCard.getCompanyName() : Constants.getFunctionalityNameAr(businessFunctionality) + " - " + businessCard.getCompanyName()).
                                    setIcon(Icon.createWithBitmap(smallBitmap)).
                                    setIntent(shortcutIntent).
                                    build();

                    // The launcher fires this result intent through the immutable broadcast
                    // PendingIntent (request code 1) once the pin succeeds.
                    Intent pinnedShortcutCallbackIntent = shortcutManager.createShortcutResultIntent(pinShortcutInfo);

                    PendingIntent successCallback = PendingIntent.getBroadcast(
                            getApplicationContext(),
                            /* request code */ 1,
                            pinnedShortcutCallbackIntent, /* flags */ PendingIntent.FLAG_IMMUTABLE);

                    shortcutManager.requestPinShortcut(pinShortcutInfo,
                            successCallback.getIntentSender());
                    // Detaches from the LiveData kept above, as addShortcut does.
                    liveDataLocalImage.removeObservers(this);
                }

            });

        }
    }

    /**
     * Pre-O path: the shortcut is installed by broadcasting the launcher's INSTALL_SHORTCUT
     * intent, built once the logo record is available.
     */
    private void addShortcut(BusinessCard businessCard) {
        ViewModelLocalImage viewModelLocalImage = new ViewModelProvider(this).get(ViewModelLocalImage.class);
        LiveData<LocalImage> liveDataLocalImage = viewModelLocalImage.getLocalImageByLink(businessCard.getCompanyLogoLink());
        liveDataLocalImage.observe(this, (Observer<LocalImage>) localImage -> {
            if (localImage != null) {
                Intent shortcutIntent = new Intent(getApplicationContext(), MainActivityLayout.class);
                shortcutIntent.setAction(Intent.ACTION_SEND);
                shortcutIntent.putExtra("businessCard", businessCard.getId());
                shortcutIntent.putExtra("themeId", businessCard.getThemeId());
                shortcutIntent.putExtra("appLayoutId", businessCard.getAppLayoutId());
                shortcutIntent.putExtra("functionality", businessFunctionality);
                shortcutIntent.putExtra("businessBlogUrl", businessCard.getBusinessBlogUrl());

                Intent addIntent = new Intent();
                // The target intent carries the same five extras as the card click and the pinned
                // shortcut, with the same label rule as addPinnedShortcut.
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
                addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, businessFunctionality.equals("") ? businessCard.getCompanyName() : Constants.getFunctionalityNameAr(businessFunctionality) + " - " + businessCard.getCompanyName());

                Bitmap bitmap = BitmapFactory.decodeFile(localImage.getLocal_storage_file_path());
                int height = 128;
                int width = 128;
                Bitmap smallBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);


                addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, smallBitmap);

                addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
                // "duplicate" false asks the launcher not to add a second copy of an existing
                // shortcut.
                addIntent.putExtra("duplicate", false);
                getApplicationContext().sendBroadcast(addIntent);
                // The observer is removed after the first non-null logo, so later updates to the
                // record do not send the broadcast again.
                liveDataLocalImage.removeObservers(this);
            }

        });


    }

    private void openWhatsApp() {
        PackageManager pm = getPackageManager();
        try {
            // The package lookup decides the path: found opens the chat directly, and missing
            // jumps to the catch and its toast.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("15555550100") + "@s.whatsapp.net");//phone number without "+" prefix

            startActivity(sendIntent);

        } catch (PackageManager.NameNotFoundException e) {
            ToastGenerate.getInstance(getApplicationContext()).createToastMessage("WhatsApp not Installed", 2);
        }
    }

    private void changedFilter(String functionality, int categoryId) {
        businessFunctionality = functionality;

        // "favorite" shows the locally stored favourites, or an empty list, with no download; it
        // hides load-more and leaves the category and search untouched.
        if (functionality.equals("favorite")) {
            List<BusinessCard> businessCards = new ArrayList<>();
            if (Favourite.getBusinessCardList() != null) {
                businessCards = Favourite.getBusinessCardList();
            }


            adapterRecyclerBusinessCard.setData(businessCards);

            btnLoadMoreData.setVisibility(View.GONE);
        } else {
            // Any other functionality clears the current list, collapses an expanded search view,
            // and downloads from offset 0 with the new category and the current keySearch.
            viewModelBusinessCard.truncate();
            if (!svBrowseBusinessesSearch.isIconified()) {
                svBrowseBusinessesSearch.setIconified(true);
                svBrowseBusinessesSearch.onActionViewCollapsed();
                svBrowseBusinessesSearch.setBackgroundColor(getResources().getColor(R.color.colorCompletelyTransparent));
            }
            categorySelected = categoryId;
            viewModelBusinessCard.downloadMultipleBusinessCards(0, keySearch, businessFunctionality, categorySelected);
            // The filter is set after the download request, with the category just assigned; the
            // search label is shown again because the search view has been collapsed.
            viewModelBusinessCard.setFilter(categorySelected, keySearch);
            tvBrowseBusinessesSearch.setVisibility(View.VISIBLE);
        }
    }

    public void bBrowseBusinessesClearFiltersOnClick(View view) {
    }

    public void tvBrowseBusinessesSearchOnClick(View view) {
    }
}
