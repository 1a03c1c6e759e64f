/*
 * Hosts one business's app screen: it reads a business id, theme id and layout id from the
 * launching Intent, saves both ids with Paper, asks the view model to download that business's
 * content, and loads one of three navigation graphs with the ids as arguments. LiveData observers
 * then apply the theme's colours and background, wire the WhatsApp and download buttons, and drive
 * the progress bar and toast messages. Layout 3 shows a custom three-tab bottom bar whose tabs
 * toggle a sliding panel and a Lottie animation. onNewIntent repeats this setup for another
 * business, and currentBusinessCardId and currentThemeId make observers left over from the earlier
 * intent ignore what they receive.
 */
package com.elnelin.sheikhsouklayouts.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.utils.Common;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhssouk.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.Views.Activities.ManageMemorySetting;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.elnelin.sheikhssouk.utils.Constants;
import com.elnelin.sheikhssouk.utils.Parameters;

import io.paperdb.Paper;

/**
 * Registers itself as the drawer menu's item listener in onCreate, so menu taps arrive in
 * onNavigationItemSelected.
 */
public class MainActivityLayout extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {


    private DrawerLayout drawerLayout;
    public ActionBarDrawerToggle actionBarDrawerToggle;
    public MainActivityLayoutViewModel viewModel;
    public ViewModelLocalImage viewModelLocalImage;
    /**
     * Holds the same text as the literal "businessCard" extra key and graph argument name used in
     * this class.
     */
    public static final String CARD_LAYOUT_TAG = "businessCard";
    private ProgressBar progressBar;
    private FloatingActionButton fab;
    private FloatingActionButton main_activity_layout_fab_download;

    private ImageView imgLayoutFragment3MainSend;
    private ImageView imgLayoutFragment3MainBuy;
    private ImageView imgLayoutFragment3MainInfo;
    private ImageView imgLayoutFragment3Main;
    private LinearLayout linearLayoutFragment3MainSend;
    private LinearLayout linearLayoutFragment3MainBuy;
    private LinearLayout linearLayoutFragment3MainInfo;
    private RelativeLayout linearLayoutFragment3Main;
    private Animation animBottomSheetStartAnimation;
    private Animation animBottomSheetEndAnimation;
    private LottieAnimationView lottieAnimationLayoutsMain;
    private GestureDetector gestureDetector;
    private float x, y;
    /**
     * Filled in onCreate from the whole-screen display metrics, in pixels.
     */
    private int screenHeight, screenWidth;
    private RelativeLayout relativeFragmentLayouts;
    private int yDelta;
    private float mainX, mainY;
    /**
     * Open tab of the layout-3 bottom bar: 0 means the panel is closed, 1 Send, 2 Buy, 3 Info.
     * Tapping the open tab again closes the panel and resets this to 0.
     */
    private int bottomNavigationSelectedId = 0;
    /**
     * Chooses the navigation graph: 1, 2 and 3 pick their own graph. Any other value loads graph 1
     * and leaves the button and bottom bar visibility unchanged.
     */
    private int appLayoutId = 0;
    /**
     * Id of the business now shown. The card observer compares the id it captured with this, so a
     * card from an earlier intent cannot rewire the buttons.
     */
    private int currentBusinessCardId;
    /**
     * The theme observers compare the id they captured with this, so a theme from an earlier
     * intent cannot recolour the screen.
     */
    private int currentThemeId;
    /**
     * Kept so that the previous lookup's observers can be removed before a new one starts;
     * otherwise every new business-data emission would add one more observer.
     */
    private LiveData<LocalImage> iconBackgroundImage;
    /**
     * Same role for the theme background lookup in changeScreenDesign.
     */
    private LiveData<LocalImage> backgroundImage;

    /**
     * Colour strings in "#AARRGGBB" form, opaque black until changeScreenDesign replaces them with
     * "#" plus the theme's hex value.
     */
    String primary = "#FF000000";
    String accent = "#FF000000";



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras choose the business, with the same Constants defaults as
        // onCreate, for both the download and the graph arguments.
        setIntent(intent);
        int businessCardId = intent.getIntExtra("businessCard", Constants.CARD_LAYOUT_TAG);
        int themeId = intent.getIntExtra("themeId", Constants.THEME_ID);
        // Assigned before the card observer below is registered, because that observer reads
        // this.appLayoutId each time it fires.
        this.appLayoutId = intent.getIntExtra("appLayoutId", Constants.APP_LAYOUT_ID);
        currentBusinessCardId = businessCardId;
        currentThemeId = themeId;
        // Kept hidden until the new card's observer reports that the card has an APK.
        main_activity_layout_fab_download.setVisibility(View.GONE);
        // Ids are stored as decimal strings, so id 42 is written as "42".
        Paper.book().write("current_business_card_id", businessCardId + "");
        Paper.book().write("current_business_card_theme_id", themeId + "");
        // The download starts before the observers are registered. Its results reach the screen
        // through the LiveData observed below.
        viewModel.downloadBusinessCardContent(businessCardId, themeId);
        // A theme id of zero or less skips theming, so the colours and background from the
        // previous intent stay on screen.
        if (themeId > 0) {
            View root = findViewById(R.id.activity_main_layout);
            // Each call adds another observer. The check against currentThemeId keeps observers
            // from earlier intents from applying their theme.
            viewModel.getAppTheme(themeId).observe(this, appTheme -> {
                if (appTheme != null && themeId == currentThemeId) {
                    changeScreenDesign(appTheme, root);
                }
            });
        }
        viewModel.getBusinessCard(businessCardId).observe(this, card -> {
            if (card != null && businessCardId == currentBusinessCardId) {
                fab.setOnClickListener(v -> Common.whatsApp(MainActivityLayout.this, card.getContactPhoneNumber(), "", ""));
                // The download button appears only when the card reports an APK and the layout is
                // not 3, because layout 3 hides it.
                if (card.getHasApk() != 0 && this.appLayoutId != 3) {
                    main_activity_layout_fab_download.setVisibility(View.VISIBLE);
                }
                // Opens the card's download page in a browser. The URL ends with the card's public
                // QR name.
                main_activity_layout_fab_download.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://cards.example/public/home/download/" + card.getPublicNameQr()))));
            }
        });
        // The host fragment is looked up by id, so when the layout has none, this skips graph
        // setup.
        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            Bundle args = new Bundle();
            args.putInt("businessCard", businessCardId);
            args.putInt("themeId", themeId);

            // setGraph replaces the current graph and its back stack. Its start destination
            // receives the business and theme ids in args.
            switch (this.appLayoutId){

                case 1:
                    navController.setGraph(R.navigation.nav_graph_layout_1, args);
                    fab.setVisibility(View.VISIBLE);
                    linearLayoutFragment3Main.setVisibility(View.GONE);
                    break;

                case 2:
                    navController.setGraph(R.navigation.nav_graph_layout_2, args);
                    fab.setVisibility(View.VISIBLE);
                    linearLayoutFragment3Main.setVisibility(View.GONE);
                    break;

                case 3:
                    navController.setGraph(R.navigation.nav_graph_layout_3, args);
                    fab.setVisibility(View.GONE);
                    main_activity_layout_fab_download.setVisibility(View.GONE);
                    linearLayoutFragment3Main.setVisibility(View.VISIBLE);
                    break;

                // Falls back to graph 1 but leaves the button and bottom bar visibility as the
                // previous intent left them.
                default:
                    navController.setGraph(R.navigation.nav_graph_layout_1, args);

            }

        }


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @SuppressLint({"ResourceType", "WrongConstant"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or every lookup returns
        // null.
        setContentView(R.layout.layouts_activity_main);

        // Paper must be initialised before the Paper.book writes further down.
        Paper.init(this);

        // Find our drawer view
        drawerLayout = findViewById(R.id.activity_main_layout_drawer);
        NavigationView nvDrawer = findViewById(R.id.layouts_nav_view);


        ConstraintLayout mainActivityLayout = findViewById(R.id.activity_main_layout);
         progressBar = findViewById(R.id.progress_bar_layout);
         fab = findViewById(R.id.main_activity_layout_fab);
         main_activity_layout_fab_download = findViewById(R.id.main_activity_layout_fab_download);
         progressBar.setProgress(0);
         progressBar.setMax(100);
         progressBar.setIndeterminate(false);



        // Must run before the graph switch, because the switch sets linearLayoutFragment3Main's
        // visibility and that field is assigned here.
        bottomNavigationInit();
        // Raised above its siblings so that the drawer draws on top and receives touches.
        nvDrawer.bringToFront();
        nvDrawer.setNavigationItemSelectedListener(this);






        // Fetching the view models.
        viewModel = new ViewModelProvider(this).get(MainActivityLayoutViewModel.class);
        // Both view models are scoped to this activity, so they keep their state across
        // configuration changes.
        viewModelLocalImage = new ViewModelProvider(this).get(ViewModelLocalImage.class);

        actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        // Locked closed: swiping cannot open the drawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //Extract Extra data from intent about which  Application main want to show
        int businessCardId = getIntent().getIntExtra("businessCard", Constants.CARD_LAYOUT_TAG);
        int themeId = getIntent().getIntExtra("themeId", Constants.THEME_ID);
        this.appLayoutId = getIntent().getIntExtra("appLayoutId",Constants.APP_LAYOUT_ID);
        currentBusinessCardId = businessCardId;
        currentThemeId = themeId;



        Paper.book().write("current_business_card_id", businessCardId + "");
        Paper.book().write("current_business_card_theme_id", themeId + "");
        /// Download the content of the business card.
        viewModel.downloadBusinessCardContent(businessCardId, themeId);


        // For a non-empty list, only element 0's icon background link is looked up. The previous
        // lookup's observers are removed first, so repeated emissions do not pile up observers.
        viewModel.getBusinessData(businessCardId).observe(this, data -> {

            if (data.size() > 0) {
            if (iconBackgroundImage != null) iconBackgroundImage.removeObservers(this);
            iconBackgroundImage = viewModelLocalImage.getLocalImageByLink(data.get(0).getIconBackgroundMediaLink());
            iconBackgroundImage.observe(this, localImage -> {

             });
            }

        });

        // Same theme handling as in onNewIntent. Here the root is the ConstraintLayout found
        // above.
        if (themeId > 0) {
            viewModel.getAppTheme(themeId).observe(this, appTheme -> {
                if (appTheme != null && themeId == currentThemeId) {
                    changeScreenDesign(appTheme,mainActivityLayout);
                }
            });

        }


        NavHostFragment navHostFragment =
                (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        if (navHostFragment != null) {
            NavController navController = navHostFragment.getNavController();
            Bundle args = new Bundle();
            args.putInt("businessCard", businessCardId);
            args.putInt("themeId", themeId);
            switch (this.appLayoutId){

                case 1:
                    navController.setGraph(R.navigation.nav_graph_layout_1, args);
                    fab.setVisibility(View.VISIBLE);
                    linearLayoutFragment3Main.setVisibility(View.GONE);

                    break;

                case 2:
                    navController.setGraph(R.navigation.nav_graph_layout_2, args);
                    fab.setVisibility(View.VISIBLE);
                    linearLayoutFragment3Main.setVisibility(View.GONE);
                    break;

                case 3:
                    navController.setGraph(R.navigation.nav_graph_layout_3, args);
                    fab.setVisibility(View.GONE);
                    main_activity_layout_fab_download.setVisibility(View.GONE);
                    linearLayoutFragment3Main.setVisibility(View.VISIBLE);
                    break;

                default:
                    navController.setGraph(R.navigation.nav_graph_layout_1, args);

            }
        }


        // Runs after the graph is set. It returns at once when the intent has no usable
        // "functionality" extra.
        findFunctionality(businessCardId,themeId);




        // Wires the WhatsApp and download buttons once the card row is available. The id check
        // drops cards from a superseded intent.
        viewModel.getBusinessCard(businessCardId).observe(this, card -> {
            if (card != null && businessCardId == currentBusinessCardId) {


                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Common.whatsApp(MainActivityLayout.this, card.getContactPhoneNumber() , "" , "");
                    }
                });

                // Layout 3 keeps the download button hidden even when the card has an APK.
                if(card.getHasApk() != 0 && this.appLayoutId != 3){

                    main_activity_layout_fab_download.setVisibility(View.VISIBLE);
                }

                main_activity_layout_fab_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String link = "https://cards.example/public/home/download/" + card.getPublicNameQr();
                        Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse(link));
                        startActivity( browse );

                    }
                });



            }
        });


        // The bar's max is 100 (set above), so the percent values map directly onto it.
        viewModel.getProgressPercent.observe(this, value -> {
            progressBar.setProgress(value);
        });
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        viewModel.showProgress.observe(this, value -> {
            if (value) {

                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        });

if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    Parameters.setAppFont(this.getAssets(), "fonts/sheikhsouk_font.otf");

} else {
    Parameters.setAppFont(this.getAssets(), "fonts/sheikhsouk_font.otf");

}




        // Shows every message the view model posts as a toast through ToastGenerate.
        viewModel.getMessage.observe(this, value -> {
            ToastGenerate.getInstance(getBaseContext()).createToastMessage(value, 2);
        });


        // Loaded once and shared by all three tab listeners, which only read these fields after
        // onCreate has returned.
        animBottomSheetStartAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom_sheet_start_fragment);
        animBottomSheetEndAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_bottom_sheet_end_fragment);

        // Resources.getSystem() gives the metrics of the whole display, not of this activity's
        // window.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;



        lottieAnimationLayoutsMain = findViewById(R.id.lottieAnimationLayoutsMain);

        relativeFragmentLayouts = findViewById(R.id.relativeLayoutsFragmentMain);

        // add an Animator listener
        lottieAnimationLayoutsMain.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lottieAnimationLayoutsMain.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Binds the layout-3 bottom bar and gives each tab a toggle. Example: with the panel closed
     * (0), tapping Buy sets the bulk Buy icon, slides the panel in, plays the Lottie animation and
     * stores 2. Tapping Send then keeps the panel visible, replays the start animation and stores
     * 1. Tapping Send again restores all light icons, plays the end animation, hides the panel and
     * stores 0. The listeners use fields that are assigned later in onCreate; clicks can only
     * arrive after onCreate has returned.
     */
    public void bottomNavigationInit() {
        imgLayoutFragment3Main = findViewById(R.id.imgLayoutFragment3Main);
        linearLayoutFragment3Main = findViewById(R.id.linearLayoutFragment3Main);
        linearLayoutFragment3MainSend = findViewById(R.id.linearLayoutFragment3MainSend);
        linearLayoutFragment3MainBuy = findViewById(R.id.linearLayoutFragment3MainBuy);
        linearLayoutFragment3MainInfo = findViewById(R.id.linearLayoutFragment3MainInfo);
        imgLayoutFragment3MainSend = findViewById(R.id.imgLayoutFragment3MainSend);
        imgLayoutFragment3MainBuy = findViewById(R.id.imgLayoutFragment3MainBuy);
        imgLayoutFragment3MainInfo = findViewById(R.id.imgLayoutFragment3MainInfo);


        linearLayoutFragment3MainSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any state other than 1, including another open tab, takes this branch. Switching
                // tabs therefore replays the slide-in and the animation instead of closing the
                // panel.
                if (bottomNavigationSelectedId != 1) {
                    loadImage(imgLayoutFragment3MainSend, R.drawable.ic_bulk_send);
                    loadImage(imgLayoutFragment3MainBuy, R.drawable.ic_light_buy);
                    loadImage(imgLayoutFragment3MainInfo, R.drawable.ic_light_info_circle);


                    relativeFragmentLayouts.startAnimation(animBottomSheetStartAnimation);
                    relativeFragmentLayouts.setVisibility(View.VISIBLE);

                    lottieAnimationLayoutsMain.setVisibility(View.VISIBLE);
                    lottieAnimationLayoutsMain.playAnimation();

                 bottomNavigationSelectedId = 1;

                } else {

                    loadImage(imgLayoutFragment3MainSend, R.drawable.ic_light_send);
                    loadImage(imgLayoutFragment3MainBuy, R.drawable.ic_light_buy);
                    loadImage(imgLayoutFragment3MainInfo, R.drawable.ic_light_info_circle);
                    relativeFragmentLayouts.startAnimation(animBottomSheetEndAnimation);
                    relativeFragmentLayouts.setVisibility( View.GONE);
                    lottieAnimationLayoutsMain.setVisibility(View.GONE);

                    bottomNavigationSelectedId = 0;
                }


            }
        });


        linearLayoutFragment3MainBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle as Send, keyed on state 2 and the bulk Buy icon.
                if (bottomNavigationSelectedId != 2) {
                    loadImage(imgLayoutFragment3MainSend, R.drawable.ic_light_send);
                    loadImage(imgLayoutFragment3MainBuy, R.drawable.ic_bulk_buy);
                    loadImage(imgLayoutFragment3MainInfo, R.drawable.ic_light_info_circle);

                    relativeFragmentLayouts.startAnimation(animBottomSheetStartAnimation);
                    relativeFragmentLayouts.setVisibility( View.VISIBLE);
                    lottieAnimationLayoutsMain.setVisibility(View.VISIBLE);
                    lottieAnimationLayoutsMain.playAnimation();

                    bottomNavigationSelectedId = 2;

                } else {

                    loadImage(imgLayoutFragment3MainSend, R.drawable.ic_light_send);
                    loadImage(imgLayoutFragment3MainBuy, R.drawable.ic_light_buy);
                    loadImage(imgLayoutFragment3MainInfo, R.drawable.ic_light_info_circle);
                    relativeFragmentLayouts.startAnimation(animBottomSheetEndAnimation);
                    relativeFragmentLayouts.setVisibility( View.GONE);
                    lottieAnimationLayoutsMain.setVisibility(View.GONE );
                    bottomNavigationSelectedId = 0;
                }


            }
        });


        linearLayoutFragment3MainInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as Send, keyed on state 3 and the bulk Info icon.
                if (bottomNavigationSelectedId != 3) {

                    loadImage(imgLayoutFragment3MainSend, R.drawable.ic_light_send);
                    loadImage(imgLayoutFragment3MainBuy, R.drawable.ic_light_buy);
                    loadImage(imgLayoutFragment3MainInfo, R.drawable.ic_bulk_info_circle);

                    relativeFragmentLayouts.startAnimation(animBottomSheetStartAnimation);
                    relativeFragmentLayouts.setVisibility( View.VISIBLE);
                    lottieAnimationLayoutsMain.setVisibility(View.VISIBLE);
                    lottieAnimationLayoutsMain.playAnimation();


                    bottomNavigationSelectedId = 3;

                } else {

                    loadImage(imgLayoutFragment3MainSend, R.drawable.ic_light_send);
                    loadImage(imgLayoutFragment3MainBuy, R.drawable.ic_light_buy);
                    loadImage(imgLayoutFragment3MainInfo, R.drawable.ic_light_info_circle);
                    relativeFragmentLayouts.startAnimation(animBottomSheetEndAnimation);
                    relativeFragmentLayouts.setVisibility( View.GONE);
                    lottieAnimationLayoutsMain.setVisibility(View.GONE);


                    bottomNavigationSelectedId = 0;
                }


            }
        });

    }

    /**
     * Loads a drawable resource id through Glide.
     */
    public void loadImage(ImageView imageView, int drawableId) {
        // Glide loads the drawable into the view asynchronously, replacing whatever drawable it
        // held.
        Glide.with(this).load(drawableId).into(imageView);

    }


    /**
     * Theme colours are stored without "#", so "FF0000" becomes "#FF0000", which Color.parseColor
     * reads as opaque red. The view argument receives the background image.
     */
    private void changeScreenDesign(CashAppTheme appTheme, View view){
        if (appTheme != null) {

            primary = "#" + appTheme.getPrimaryColor();
            accent = "#" + appTheme.getAccentColor();
            // Any exception here, such as a colour string that parseColor rejects or an icon view
            // with no drawable, skips the remaining tints. The background step below still runs.
            try {
                // The chat button uses accent as background and primary as icon tint. The download
                // button swaps the two.
                fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accent)));
                fab.setImageTintList(ColorStateList.valueOf(Color.parseColor(primary)));

                main_activity_layout_fab_download.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary)));
                main_activity_layout_fab_download.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));

                // The home icon is tinted accent, and the three tab icons below are tinted
                // primary.
                Drawable homeIcon = imgLayoutFragment3Main.getDrawable();
                homeIcon.setTintList(ColorStateList.valueOf(Color.parseColor(accent)));
                imgLayoutFragment3Main.setImageDrawable(homeIcon);

                Drawable sendIcon = imgLayoutFragment3MainSend.getDrawable();
                sendIcon.setTintList(ColorStateList.valueOf(Color.parseColor(primary)));
                imgLayoutFragment3MainSend.setImageDrawable(sendIcon);

                Drawable buyIcon = imgLayoutFragment3MainBuy.getDrawable();
                buyIcon.setTintList(ColorStateList.valueOf(Color.parseColor(primary)));
                imgLayoutFragment3MainBuy.setImageDrawable(buyIcon);


                Drawable infoIcon = imgLayoutFragment3MainInfo.getDrawable();
                infoIcon.setTintList(ColorStateList.valueOf(Color.parseColor(primary)));
                imgLayoutFragment3MainInfo.setImageDrawable(infoIcon);

            } catch (Exception ignored ) {

            }


            // Without a background link, the current background is kept.
            if (appTheme.getAppBackgroundPictureLink() != null) {
                if (backgroundImage != null) backgroundImage.removeObservers(this);
                backgroundImage = viewModelLocalImage.getLocalImageByLink(appTheme.getAppBackgroundPictureLink());
                // The observer stays registered. When no local copy exists it requests a download,
                // and a later emission for this link with a stored file sets the background.
                backgroundImage.observe(this, localImage -> {
                    if (localImage != null) {
                        Glide.with(this).load(localImage.getLocal_storage_file_path())
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        // The image becomes the background of the view passed in,
                                        // which is the activity's root layout.
                                        view.setBackground(resource);

                                    }

                                    // Clearing the load leaves the background already set in
                                    // place.
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });


                    } else {
                        viewModelLocalImage.download(appTheme.getAppBackgroundPictureLink());
                    }
                });
            }

        }

    }

    /**
     * Whitespace-only or missing "functionality" extras are treated as absent, so nothing opens.
     */
    private void findFunctionality(int businessId, int themeId){
        // Read from getIntent() when called, so it uses whichever intent is current at that
        // moment.
        String functionality = getIntent().getStringExtra("functionality");
        if(functionality == null || functionality.trim().equals("")){
            return;
        }
        // Fetching the configuration of functionalities
        LiveData<Integer> functionalityCount = viewModel.getBusinessFunctionality(functionality,businessId);
        functionalityCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Opens the functionality only when the lookup reports a positive count for this
                // business, and only once: the count is emitted again on every write to the icons.
                if(integer > 0){
                    functionalityCount.removeObserver(this);
                    // The blog reads the domain of the business it is opened for from Constants.
                    Constants.businessBlogDomainName = getIntent().getStringExtra("businessBlogUrl");
                    Constants.openFunctionality(MainActivityLayout.this, functionality, businessId, themeId);
                }
            }
        });

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Tries to pop the nav graph's back stack first. When it cannot navigate up, it falls back
        // to the default handling.
        NavController navController = Navigation.findNavController(findViewById(R.id.nav_host_fragment));
        return navController.navigateUp() || super.onSupportNavigateUp();

    }

    @Override
    protected void onDestroy() {
        // Stops the view model's download before the activity goes away. This runs on every
        // destroy, including one caused by a configuration change.
        viewModel.cancelDownload();
        super.onDestroy();
    }

    @SuppressLint("ResourceType")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Most items only show a toast with their label. Manage memory opens the memory settings
        // screen.
        int id = menuItem.getItemId();
        if (id == R.id.nav_registration) {
            Toast.makeText(getBaseContext(), getString(R.string.nd_registration), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_select_business_card) {
            Toast.makeText(getBaseContext(), getString(R.string.nd_select_business_card), Toast.LENGTH_SHORT).show();
        } else if (id == R.id.nav_add_shortcut) {
            Toast.makeText(getBaseContext(), getString(R.string.nd_add_shorcut), Toast.LENGTH_SHORT).show();


        } else if (id == R.id.nav_refresh_data) {
            Toast.makeText(getBaseContext(), getString(R.string.nav_refresh_data), Toast.LENGTH_SHORT).show();

        } else if (id == R.id.nav_contact_us) {
            Toast.makeText(getBaseContext(), getString(R.string.nd_contact_us), Toast.LENGTH_SHORT).show();


        } else if (id == R.id.nav_back_to_browse) {
            Toast.makeText(getBaseContext(), getString(R.string.nav_enable_start_in_browse), Toast.LENGTH_SHORT).show();

        } else if (id == R.id.manage_memory) {
            Intent intentManageMemorySetting = new Intent(getBaseContext(), ManageMemorySetting.class);
            startActivity(intentManageMemorySetting);

        }

        // Close the navigation drawer
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }


    @Override
    public Intent getParentActivityIntent() {

        // Returning null reports no parent activity, so Activity.onNavigateUp has no parent to
        // start.
        return null;
    }

}
