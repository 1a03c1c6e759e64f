/*
 * Runs a store's main screen: it lists products in a three-column grid, shows a featured-products
 * slider and a category strip, and keeps a cart badge in the toolbar. onCreate reads the business
 * and theme ids from the launching intent, wires the view models and adapters, and then either
 * waits for the business card or falls back to the values in Constants before calling loadAllData,
 * which starts the downloads and observes the product list. Scrolling to the bottom fetches the
 * next page of 12 products, filtered by the selected category when categoryId is not 0. A category
 * tap, the clear-filter button, the search box and the sort dialog each reshape the list that the
 * grid adapter shows. The static fields hold the shop address, authorization, price multiplier,
 * ids and current user as one shared copy for the whole process.
 */
package com.elnelin.sheikhsoukstore.Views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsoukstore.Adapters.AdapterRecyclerCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Adapters.AdapterRecyclerTheCategories;
import com.elnelin.sheikhsoukstore.Adapters.AdapterViewPagerFeaturedProductsSlider;
import com.elnelin.sheikhsoukstore.Adapters.AdapterViewPagerProductImageSlider;
import com.elnelin.sheikhsoukstore.Models.AppSettings;
import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelLocalImagesStore;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheCategories;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheUser;
import com.elnelin.sheikhssouk.utils.Constants;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    private final static int DRAW_OVER_OTHER_APP_PERMISSION = 123;
    private static final String TAG = "MainActivityStore";
    /**
     * Public static flag that this class only declares; nothing here reads or writes it.
     */
    public static boolean isOrderDetails = false;
    /**
     * Total of the item counts in the stored cart, set by refreshCartCount; 0 until a stored cart
     * has been read.
     */
    public static int cartItemsCount = 0;
    public static String shopDomainName;
    public static String shopBasicAuthorization;
    public static String CURRENCY = "SYP";
    /**
     * Set in onCreate from the business card or from Constants; it stays 0.0 until one of those
     * sources has been applied.
     */
    public static double PRICE_MULTIPLIER;
    /**
     * Theme id taken from the intent; -1 means no theme was requested, so the theme observer is
     * never registered.
     */
    public static int idBusinessAppTheme = -1;
    /**
     * Business id taken from the intent; -1 selects the values in Constants, and the id also keys
     * the stored cart that refreshCartCount reads.
     */
    public static int idBusinessCard;
    /**
     * Set by getTheCurrentUser: the first stored user, or a guest with id -1 when none can be read
     * yet.
     */
    public static TheUser theCurrentUser;
    public static ViewModelTheUser viewModelTheUser;
    public static List<CartItem> cartItemsList = new ArrayList<>();
    AdapterRecyclerCompleteStoreProduct adapterRecyclerCompleteStoreProduct;
    AdapterViewPagerFeaturedProductsSlider adapterViewPagerFeaturedProductsSlider;
    AdapterRecyclerTheCategories adapterRecyclerTheCategories;
    ViewPager2 vpFeaturedProducts;
    RecyclerView rvTheProducts, rvTheProductsCategories;
    public RecyclerView rvTheProductsSubCategories;
    NestedScrollView nsvTheProducts;
    SearchView svMainActivityProducts;
    Button bClearFilters;
    ViewModelCompleteStoreProduct viewModelCompleteStoreProduct;
    ViewModelTheCategories viewModelTheCategories;
    /**
     * Kept public so other code can reach the LiveData that loadAllData observes; it is replaced
     * on each loadAllData call.
     */
    public LiveData<List<CompleteStoreProduct>> completeStoreProductLiveData;
    public AppSettings appSettings;
    /**
     * Id of the selected category; 0 means no category filter, which makes the scroll listener
     * page through all products.
     */
    private int categoryId;
    /**
     * Last list emitted by the product LiveData, handed to the adapter again by the sort radio
     * buttons so a new sort order is applied without a download.
     */
    private List<CompleteStoreProduct> completeStoreProductList = new ArrayList<>();
    private List<TheCategory> theCategoriesList = new ArrayList<>();
    private TextView tvFilterResultsCount;
    private ProgressBar progressBarLoading;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvFilterName;
    /**
     * Theme colours in #AARRGGBB form; they stay white until changeScreenDesign replaces them, and
     * the search view listeners read them on every open or close.
     */
    String primary = "#FFFFFFFF", accent = "#FFFFFFFF";
    /**
     * Static so that the static refreshCartCount can update the badge; onDestroy clears it when it
     * still belongs to this screen.
     */
    private static TextView tvCartItemsCount;

    /**
     * Sums item counts of the stored cart for idBusinessCard. For example, counts 3 and 1 give 4.
     * With no store screen alive (tvCartItemsCount cleared in onDestroy) only cartItemsCount is
     * updated.
     */
    public static void refreshCartCount() {
        List<CartItem> cartItems;
        // Returns with no change when no cart is stored under this business's key; the key is
        // "cartList" plus the id, so id 7 reads "cartList7" and id -1 reads "cartList-1".
        if (Paper.book().read("cartList" + idBusinessCard) == null)
            return;
        cartItems = Paper.book().read("cartList" + idBusinessCard);

        // This local shadows the static field of the same name, which is only assigned once the
        // loop has finished.
        int cartItemsCount = 0;
        for (int i = 0; i < cartItems.size(); i++) {
            cartItemsCount += cartItems.get(i).getItemCount();
        }
        MainActivity.cartItemsCount = cartItemsCount;
        if (tvCartItemsCount == null)
            return;
        tvCartItemsCount.setText(String.valueOf(cartItemsCount));
        // The badge is hidden for an empty cart, so a count of 0 is never shown.
        if (cartItemsCount != 0) {
            tvCartItemsCount.setVisibility(View.VISIBLE);
        } else {
            tvCartItemsCount.setVisibility(View.GONE);
        }

    }

    /**
     * Converts density-independent pixels to whole pixels and rounds to the nearest pixel, so 16
     * dp at density 2.0 gives 32 px and 3 dp at density 1.5 gives 4.5, which rounds to 5.
     */
    public static int dpToPixels(Context context, float dps) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, context.getResources().getDisplayMetrics()));
    }

    /**
     * Builds an image slider for one product from its images JSON, which must be an array of
     * objects that each carry a "src" link, or a JSONException is thrown. Each link is looked up
     * in the local image store through a LiveData that the context observes, so the context must
     * be a FragmentActivity and a LifecycleOwner. A link with no local image starts a
     * low-resolution download instead. An image is added to the slider only when its link is not
     * already present, which keeps repeated emissions from adding duplicate pages.
     */
    public static void mainGetProductImages(final Context context, ViewPager2 viewPagerImages, CompleteStoreProduct theProduct) throws JSONException {
        final JSONArray jsonArrayImages = new JSONArray(theProduct.getImages());

        final List<LocalImageStore> productLocalImagesList = new ArrayList<>();
        final List<String> productLocalImagesLinksList = new ArrayList<>();

        // The adapter starts with an empty list, which the observers below fill in. A tap opens
        // ProductActivity with the theProduct captured here, serialized by Gson, and the product
        // argument passed to the listener is not used; unlike the grid's tap, it sends no
        // businessCardId.
        final AdapterViewPagerProductImageSlider adapterViewPagerProductImageSlider = new AdapterViewPagerProductImageSlider(context, productLocalImagesList, theProduct, new AdapterViewPagerProductImageSlider.SetViewPagerOnClickListener() {
            @Override
            public void onClickListener(CompleteStoreProduct product) {
                String theProductString = new Gson().toJson(theProduct);
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("product", theProductString);
                intent.putExtra("businessAppThemeId", MainActivity.idBusinessAppTheme);
                context.startActivity(intent);
            }
        });
        viewPagerImages.setAdapter(adapterViewPagerProductImageSlider);
        for (int i = 0; i < jsonArrayImages.length(); i++) {
            final JSONObject imageObject = jsonArrayImages.getJSONObject(i);

            // All iterations share one view model, since ViewModelProviders returns the same
            // instance for the same activity and class.
            ViewModelLocalImagesStore vm = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImagesStore.class);

            // Each link gets its own observer, so several images can arrive in any order, and the
            // slider's order follows their arrival order rather than their order in the JSON.
            vm.getLocalImageByLink(imageObject.getString("src")).observe((LifecycleOwner) context, new Observer<LocalImageStore>() {
                @Override
                public void onChanged(LocalImageStore localImageStore) {
                    try {
                        if (localImageStore != null) {
                            boolean addToList = true;
                            // The duplicate check compares stored links. A second emission for the
                            // same link, such as after a re-download, leaves the list as it is.
                            for (LocalImageStore localImage : productLocalImagesList) {
                                if (localImage.getLink().equals(localImageStore.getLink())) {
                                    addToList = false;
                                    break;
                                }
                            }
                            if (addToList) {
                                productLocalImagesList.add(localImageStore);
                                // The two lists grow in step, so index i of the links list is the
                                // "src" of image i.
                                productLocalImagesLinksList.add(imageObject.getString("src"));
                                adapterViewPagerProductImageSlider.setData(productLocalImagesList, productLocalImagesLinksList);
                            }
                        } else {
                            // A null result means the link is not stored locally yet; a later
                            // non-null emission for the same link passes through the branch above.
                            vm.downloadLowResolution(imageObject.getString("src"));
                        }
                    } catch (Exception e) {
                    }
                }
            });

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_souk);

        // Both ids default to -1 when the intent lacks the extra, and that value picks the
        // fallback paths below.
        idBusinessCard = getIntent().getIntExtra("businessId", -1);
        idBusinessAppTheme = getIntent().getIntExtra("businessAppThemeId", -1);
        appSettings = new AppSettings(this);
        rvTheProducts = findViewById(R.id.rvTheProducts);
        rvTheProductsCategories = findViewById(R.id.rvTheProductsCategories);
        rvTheProductsSubCategories = findViewById(R.id.rvTheProductsSubCategories);
        vpFeaturedProducts = findViewById(R.id.vpFeaturedProducts);
        // Nested scrolling is turned off on the pager and the grid so the outer NestedScrollView
        // handles scrolling, and its bottom-reached check drives pagination.
        vpFeaturedProducts.setNestedScrollingEnabled(false);
        rvTheProducts.setNestedScrollingEnabled(false);
        tvFilterName = findViewById(R.id.tvFilterName);
        tvFilterResultsCount = findViewById(R.id.tvFilterResultsCount);
        svMainActivityProducts = findViewById(R.id.svMainActivityProducts);
        tvCartItemsCount = findViewById(R.id.tvCartItemsCount);
        bClearFilters = findViewById(R.id.bClearFilters);
        nsvTheProducts = findViewById(R.id.nsvTheProducts);

        progressBarLoading = findViewById(R.id.main_progressbar_loading);
        refreshLayout = findViewById(R.id.main_refresh_layout);

        MainActivityLayoutViewModel mainActivityLayoutViewModel = new ViewModelProvider(MainActivity.this).get(MainActivityLayoutViewModel.class);

        viewModelCompleteStoreProduct = new ViewModelProvider(MainActivity.this).get(ViewModelCompleteStoreProduct.class);
        viewModelTheCategories = new ViewModelProvider(MainActivity.this).get(ViewModelTheCategories.class);

        // The categories adapter has to exist before the theme observer can fire, because that
        // observer calls setAppTheme on it. LiveData delivers values only once the activity has
        // started, so the product and slider adapters created further down also exist by the time
        // changeScreenDesign runs.
        setupAndLoadCategories();

        if (idBusinessAppTheme != -1) {
            mainActivityLayoutViewModel.getAppTheme(idBusinessAppTheme).observe(this, appTheme -> {
                if (appTheme != null) {
                    changeScreenDesign(appTheme, findViewById(R.id.activity_main_souk));
                    adapterRecyclerTheCategories.setAppTheme(appTheme);
                }
            });
        }
        if (idBusinessCard != -1) {
            // Each non-null emission of the business card resets the shop address, the
            // authorization and the multiplier, then calls loadAllData again.
            mainActivityLayoutViewModel.getBusinessCard(idBusinessCard).observe(this, businessCard -> {
                if (businessCard != null) {
                    Log.d("loadData", "onCreate: " + businessCard.getBusinessShopUrl());
                    shopDomainName = "https://" + businessCard.getBusinessShopUrl();
                    shopBasicAuthorization = businessCard.getBusinessShopCk();
                    PRICE_MULTIPLIER = businessCard.getBusinessShopPriceMultiplier();
                    loadAllData();
                }
            });
        } else {
            // With no business id, the constants are used right away and loading starts at once,
            // without waiting for any LiveData.
            shopDomainName = Constants.businessShopDomainName;
            shopBasicAuthorization = Constants.businessShopBasicAuthorization;
            PRICE_MULTIPLIER = Constants.businessShopPriceMultiplier;
            loadAllData();
        }
        // Three columns per row; together with page size 12, each page fills four rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvTheProducts.setLayoutManager(layoutManager);
        rvTheProductsCategories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // A grid tap serializes the product with Gson and passes the theme and business ids to
        // ProductActivity.
        adapterRecyclerCompleteStoreProduct = new AdapterRecyclerCompleteStoreProduct(MainActivity.this, completeStoreProductList, false, completeStoreProduct -> {
            String theProductString = new Gson().toJson(completeStoreProduct);
            Intent intent = new Intent(MainActivity.this, ProductActivity.class);
            intent.putExtra("product", theProductString);
            intent.putExtra("businessAppThemeId", idBusinessAppTheme);
            intent.putExtra("businessCardId", idBusinessCard);
            startActivity(intent);
        });
        rvTheProducts.setAdapter(adapterRecyclerCompleteStoreProduct);

        adapterViewPagerFeaturedProductsSlider = new AdapterViewPagerFeaturedProductsSlider(this, new ArrayList<>(), completeStoreProduct -> {
            String theProductString = new Gson().toJson(completeStoreProduct);
            Intent intent = new Intent(MainActivity.this, ProductActivity.class);
            intent.putExtra("product", theProductString);
            intent.putExtra("businessAppThemeId", idBusinessAppTheme);
            startActivity(intent);

        });
        vpFeaturedProducts.setAdapter(adapterViewPagerFeaturedProductsSlider);


        // The spinner shows while the view model reports loading. When loading ends, it also stops
        // the swipe-refresh animation, which would otherwise keep spinning after onRefresh.
        viewModelCompleteStoreProduct.progress.observe(this, isLoading -> {
            if (isLoading) {
                progressBarLoading.setVisibility(View.VISIBLE);
            } else {
                progressBarLoading.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The cached products are truncated before reloading, so the refreshed list starts
                // from the first page and does not mix with older rows.
                viewModelCompleteStoreProduct.truncate();
                nsvTheProducts.clearFocus();
                loadAllData();
            }
        });

        // Listeners are set up after the adapters exist, because the search listener filters
        // through adapterRecyclerCompleteStoreProduct.
        myCustomSetListeners();
        getTheCurrentUser();
        // Fills the badge for the cart already stored for this business, since no cart change has
        // to happen first.
        refreshCartCount();
    }

    private void setTextViewDrawableColor(TextView textView, String color) {
        if (color.length() != 9) return;
        int intColor = Integer.parseInt(color.substring(3), 16);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), intColor), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /**
     * Applies a cached theme: the colour strings come without a leading '#', which is added here,
     * and the direction comes from the RTL flag. Color.parseColor throws on a malformed value; the
     * catch then skips every styling step after the failing one, yet the background picture below
     * is still loaded because it sits outside the try.
     */
    private void changeScreenDesign(CashAppTheme cashAppTheme, View view) {
        String darkPrimary = "#" + cashAppTheme.getDarkPrimaryColor();
        // These two are stored in fields and not in locals, because the search view listeners set
        // in myCustomSetListeners recolour with them later.
        primary = "#" + cashAppTheme.getPrimaryColor();
        accent = "#" + cashAppTheme.getAccentColor();
        String text = "#" + cashAppTheme.getTextColor();

        if (cashAppTheme.getIsRTL()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }


        try {
            progressBarLoading.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            // The filter name and result count get the text colour here and are then set to the
            // accent further down, so the accent is what stays; the cart badge keeps the text
            // colour.
            tvFilterName.setTextColor(Color.parseColor(text));
            tvFilterResultsCount.setTextColor(Color.parseColor(text));
            tvCartItemsCount.setTextColor(Color.parseColor(text));

            svMainActivityProducts.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary)));
            svMainActivityProducts.setBackgroundColor(Color.parseColor(accent));
            svMainActivityProducts.setDrawingCacheBackgroundColor(Color.parseColor(accent));
            // search_button and search_src_text are the inner views of the appcompat SearchView,
            // looked up to tint its icon and query text.
            ImageView svIconImage = svMainActivityProducts.findViewById(R.id.search_button);
            svIconImage.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            EditText svTextView = svMainActivityProducts.findViewById(R.id.search_src_text);
            svTextView.setTextColor(ColorStateList.valueOf(Color.parseColor(accent)));

            bClearFilters.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary)));
            refreshLayout.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary)));
            LinearLayout toolbar = findViewById(R.id.toolbar_main_souk);

            TextView tvMyProfile = findViewById(R.id.tvMainActivityMyProfile);
            tvMyProfile.setTextColor(Color.parseColor(accent));
            toolbar.setBackgroundColor(Color.parseColor(primary));
            TextView tvCart = findViewById(R.id.tvMainActivityCart);
            tvCart.setTextColor(Color.parseColor(accent));

            ImageView imgMyProfile = findViewById(R.id.imgMainActivityMyProfile);
            imgMyProfile.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            ImageView imgCart = findViewById(R.id.imgMainActivityCart);
            imgCart.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));

            // The dark primary colour becomes the status bar colour.
            applyVisualIdentity(darkPrimary);

            adapterRecyclerCompleteStoreProduct.setPrimaryColor(primary);
            adapterRecyclerCompleteStoreProduct.setAccentColor(accent);
            // The adapters take the colours as strings and are refreshed so rows already on screen
            // are redrawn with them.
            adapterRecyclerCompleteStoreProduct.refresh();

            adapterViewPagerFeaturedProductsSlider.setPrimaryColor(primary);
            adapterViewPagerFeaturedProductsSlider.setAccentColor(accent);
            adapterViewPagerFeaturedProductsSlider.refresh();

            //subCategories ===========
            rvTheProductsSubCategories.setBackgroundColor(Color.parseColor(darkPrimary));
            bClearFilters.setTextColor(Color.parseColor(accent));
            tvFilterName.setTextColor(Color.parseColor(accent));
            tvFilterResultsCount.setTextColor(Color.parseColor(accent));


        } catch (Exception e) {
            e.printStackTrace();
        }


        if (cashAppTheme.getAppBackgroundPictureLink() != null) {
            // Glide loads the background picture asynchronously and sets it as the root view's
            // background once ready; a null link keeps the layout's own background.
            Glide.with(this).load(cashAppTheme.getAppBackgroundPictureLink()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    private void applyVisualIdentity(String statusBarColor) {
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
        // the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(statusBarColor));
    }

    /**
     * Gives theCurrentUser a value straight away and then keeps it in step with the stored users.
     */
    private void getTheCurrentUser() {
        viewModelTheUser = ViewModelProviders.of(this).get(ViewModelTheUser.class);
        try {
            // The LiveData may hold no value yet, in which case getValue() returns null; any
            // exception here, including an empty list, leads to the guest user with id -1.
            theCurrentUser = viewModelTheUser.getTheUserList().getValue().get(0);
        } catch (Exception e) {
            theCurrentUser = new TheUser(-1, "", "", "Guest", "Guest", "", "", "");
        }
        Log.d(TAG, "getTheCurrentUser: " + theCurrentUser);

        // The observer takes over once data arrives; it is bound to this activity's lifecycle,
        // while the static field it writes outlives the activity.
        viewModelTheUser.getTheUserList().observe(this, new Observer<List<TheUser>>() {
            @Override
            public void onChanged(List<TheUser> theUserList) {
                Log.d(TAG, "onChanged:getTheCurrentUser " + theUserList.size());
                // Exactly one stored user replaces the current one; with none (logged out or data
                // cleared) the guest comes back. Several users leave theCurrentUser as it was.
                if (theUserList.size() == 1) {
                    theCurrentUser = theUserList.get(0);
                } else if (theUserList.isEmpty()) {
                    theCurrentUser = new TheUser(-1, "", "", "Guest", "Guest", "", "", "");
                }
            }
        });
    }

    /**
     * Shows a login dialog that copies the entered name and password into theCurrentUser and asks
     * the user view model to download that user. The observer in getTheCurrentUser then picks the
     * user up once exactly one is stored.
     */
    void showLoginDialog() {
        final Dialog profileLoginDialog = new Dialog(this, android.R.style.Theme_Dialog);
        Objects.requireNonNull(profileLoginDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = getLayoutInflater();
        // The inflated view is attached under cvProfileLogin when that view exists in the
        // activity's layout, and it then becomes the dialog's content.
        View view = inflater.inflate(R.layout.dialog_profile_login, findViewById(R.id.cvProfileLogin));

        final EditText etUserName = view.findViewById(R.id.etUserName);
        final EditText etUserPassword = view.findViewById(R.id.etUserPassword);
        final Button loginButton = view.findViewById(R.id.bProfileLogin);
        final TextView signUpView = view.findViewById(R.id.tvSignUp);

        //set the content
        profileLoginDialog.setContentView(view);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields only show a toast. The dismiss below runs on both branches, so the
                // dialog closes either way.
                if (etUserName.getText().toString().equals("") || etUserPassword.getText().toString().equals("")) {
                    Toast.makeText(MainActivity.this, "Login Name and Password cannot be empty", Toast.LENGTH_SHORT).show();
                } else {
                    // This changes the shared current-user object in place, which is the guest
                    // object when no user was stored.
                    theCurrentUser.setUsername(etUserName.getText().toString());
                    theCurrentUser.setPassword(etUserPassword.getText().toString());
                    viewModelTheUser.download(theCurrentUser.getUsername(), theCurrentUser.getPassword());
                }
                profileLoginDialog.dismiss();
            }
        });
        signUpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-up opens a separate screen and closes this dialog.
                startActivity(new Intent(MainActivity.this, SignUpActivity.class));
                profileLoginDialog.dismiss();

            }
        });
        //display the dialog
        profileLoginDialog.show();
    }

    private void myCustomSetListeners() {
        nsvTheProducts.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires a new page load only when the view sits at its bottom and the last move
                // was downward. For content 3000 px tall in a 1200 px viewport, that means scrollY
                // equals 1800 while it increases.
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) && scrollY > oldScrollY) {
                        Log.d("scrollll", "onScrollChange: fetch data ");
                        progressBarLoading.setVisibility(View.VISIBLE);
                        // Posting the scroll to FOCUS_DOWN runs it after the current layout pass,
                        // so the view stays pinned to the bottom where the spinner shows.
                        nsvTheProducts.post(new Runnable() {
                            @Override
                            public void run() {
                                nsvTheProducts.fullScroll(NestedScrollView.FOCUS_DOWN);
                            }
                        });
                        // Category 0 pages through all products; any other id pages within that
                        // category, 12 items at a time.
                        if (categoryId == 0) {
                            viewModelCompleteStoreProduct.downloadPagination(12);
                        } else {
                            viewModelCompleteStoreProduct.downloadPaginationByCategory(12, categoryId);
                        }
                    }
                }
            }
        });
        // On opening and on closing, the search view is recoloured with the current accent, which
        // is white until a theme has loaded.
        svMainActivityProducts.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svMainActivityProducts.setBackgroundColor(Color.parseColor(accent));
                svMainActivityProducts.setDrawingCacheBackgroundColor(Color.parseColor(accent));
            }
        });
        // This close listener is replaced when tvMainActivitySearchOnClick runs, because a
        // SearchView holds only one OnCloseListener.
        svMainActivityProducts.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                svMainActivityProducts.setBackgroundColor(Color.parseColor(accent));
                svMainActivityProducts.setDrawingCacheBackgroundColor(Color.parseColor(accent));
                return false;
            }
        });
        svMainActivityProducts.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and each keystroke run the grid adapter's filter on the query;
                // returning false leaves the SearchView's default handling in place.
                adapterRecyclerCompleteStoreProduct.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapterRecyclerCompleteStoreProduct.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void setupAndLoadCategories() {
        // The adapter receives the subcategory RecyclerView so it can fill and show that list
        // itself. A tap stores the category id in the field before filtering, because
        // getFilterProductByCategory and the pagination listener both read that field.
        adapterRecyclerTheCategories = new AdapterRecyclerTheCategories(MainActivity.this, theCategoriesList, rvTheProductsSubCategories, theCategory -> {
            categoryId = theCategory.getCategoryId();
            getFilterProductByCategory(theCategory);
        });
        rvTheProductsCategories.setAdapter(adapterRecyclerTheCategories);
        viewModelTheCategories.getTheCategoriesList().observe(this, new Observer<List<TheCategory>>() {
            @Override
            public void onChanged(List<TheCategory> theCategoriesList) {
                // The field is replaced by the emitted list rather than filled in, and the adapter
                // receives the same list.
                MainActivity.this.theCategoriesList = theCategoriesList;
                adapterRecyclerTheCategories.setData(theCategoriesList);
            }
        });
    }

    /**
     * The check reads the categoryId field, not the id of the category passed in, so a caller has
     * to set the field first, as the category tap does; while the field is 0 nothing happens.
     */
    public void getFilterProductByCategory(TheCategory theCategory) {
        if (categoryId != 0) {
            tvFilterName.setText(theCategory.getCategoryName());
            bClearFilters.setVisibility(View.VISIBLE);

            viewModelCompleteStoreProduct.getFilterProductByCategory(theCategory);
        }
    }

    /**
     * Reloads the screen's data in one sequence: the first page of 12 products, the categories and
     * 5 featured products are requested, the filter is reset to all products, and the filter label
     * and clear button are reset to match.
     */
    public void loadAllData() {
        viewModelCompleteStoreProduct.downloadPagination(12);
        viewModelTheCategories.download();
        loadFeaturedProducts(5);
        viewModelCompleteStoreProduct.setFilterAllProducts();
        tvFilterName.setText("بدون فلترة");
        bClearFilters.setVisibility(View.INVISIBLE);

        // Each call fetches the LiveData again and adds a new observer to it. When a list arrives,
        // it is cached for re-sorting, handed to the adapter, and counted through the adapter's
        // item count, so the count shows what the adapter holds after setData.
        completeStoreProductLiveData = viewModelCompleteStoreProduct.getCompleteStoreProductsList();
        completeStoreProductLiveData.observe(this, new Observer<List<CompleteStoreProduct>>() {
            @Override
            public void onChanged(List<CompleteStoreProduct> theProductList) {
                completeStoreProductList = theProductList;
                adapterRecyclerCompleteStoreProduct.setData(theProductList);
                tvFilterResultsCount.setText(getString(R.string.inlineItemsText, adapterRecyclerCompleteStoreProduct.getItemCount()));
            }
        });
    }

    /**
     * Requests count featured products and observes the list stored for that same count. The
     * adapter is set on the pager again first, which makes the slider start over from its first
     * page.
     */
    public void loadFeaturedProducts(int count) {
        viewModelCompleteStoreProduct.downloadFeatured(count);
        vpFeaturedProducts.setAdapter(adapterViewPagerFeaturedProductsSlider);
        viewModelCompleteStoreProduct.getFeaturedProductsList(count).observe(this, new Observer<List<CompleteStoreProduct>>() {
            @Override
            public void onChanged(List<CompleteStoreProduct> theProductList) {
                adapterViewPagerFeaturedProductsSlider.setData(theProductList);
            }
        });
    }

    /**
     * Click handlers named after their views, which are bound as methods of the activity.
     */
    public void tvMainActivityMyProfileOnClick(View view) {
        startActivity(new Intent(MainActivity.this, ProfileActivity.class));
    }

    /**
     * Resets every part of the category filter: the id goes back to 0, so scrolling pages through
     * all products again, the subcategory list is hidden, the label and button are reset, the view
     * model is set back to all products and the category adapter's selection is cleared.
     */
    public void bClearFiltersOnClick(View view) {
        categoryId = 0;
        rvTheProductsSubCategories.setVisibility(View.GONE);
        tvFilterName.setText("بدون فلترة");
        bClearFilters.setVisibility(View.INVISIBLE);

        viewModelCompleteStoreProduct.setFilterAllProducts();
        adapterRecyclerTheCategories.clearFilters();
    }

    /**
     * Shows the search view and replaces its close listener, so from now on closing it hides the
     * view and no longer recolours it.
     */
    public void tvMainActivitySearchOnClick(View view) {
        SearchView svMainActivityProducts = findViewById(R.id.svMainActivityProducts);
        svMainActivityProducts.setVisibility(View.VISIBLE);
        svMainActivityProducts.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                svMainActivityProducts.setVisibility(View.GONE);
                return false;
            }
        });
    }

    public void tvMainActivityCartOnClick(View view) {
        startActivity(new Intent(MainActivity.this, CartItemsActivity.class));
    }

    public void tvMainActivitySettingsOnClick(View view) {
        showAppSettingsDialog();
    }

    /**
     * Builds the settings dialog, where the four sort radio buttons start from the stored settings
     * and a button clears the cached data.
     */
    void showAppSettingsDialog() {
        final Dialog appSettingsDialog = new Dialog(this, android.R.style.Theme_Dialog);
        Objects.requireNonNull(appSettingsDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_app_settings, findViewById(R.id.cvDialogAppSettings));

        final RadioButton rbMostRecentFirst = view.findViewById(R.id.rbSortMostRecentFirstDialogAppSettings);
        final RadioButton rbMostSellingFirst = view.findViewById(R.id.rbSortMostSellingFirstDialogAppSettings);
        final RadioButton rbMostExpensiveFirst = view.findViewById(R.id.rbSortMostExpensiveFirstDialogAppSettings);
        final RadioButton rbMostCheapestFirst = view.findViewById(R.id.rbSortCheapestFirstDialogAppSettings);
        final Button bClearElectronicMarketData = view.findViewById(R.id.bClearElectronicMarketDataAppSettings);
        rbMostRecentFirst.setChecked(appSettings.isSortMostRecentFirst());
        rbMostSellingFirst.setChecked(appSettings.isSortMostSellingFirst());
        rbMostExpensiveFirst.setChecked(appSettings.isSortMostExpensiveFirst());
        rbMostCheapestFirst.setChecked(appSettings.isSortCheapestFirst());

        // Truncates the cached products, categories and users; the dialog stays open, and the
        // screen refills only when new data is loaded.
        bClearElectronicMarketData.setOnClickListener(view1 -> {
            viewModelCompleteStoreProduct.truncate();
            viewModelTheCategories.truncate();
            viewModelTheUser.truncate();
        });
        // Each sort option that becomes checked clears the other three flags and sets its own, so
        // at most one sort flag stays true. The cached list is then handed to the adapter again,
        // so it takes effect without a download.
        rbMostRecentFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    appSettings.setSortMostExpensiveFirst(false);
                    appSettings.setSortCheapestFirst(false);
                    appSettings.setSortMostSellingFirst(false);
                    appSettings.setSortMostRecentFirst(true);
                    adapterRecyclerCompleteStoreProduct.setData(completeStoreProductList);
                }
            }
        });
        rbMostSellingFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    appSettings.setSortMostExpensiveFirst(false);
                    appSettings.setSortCheapestFirst(false);
                    appSettings.setSortMostRecentFirst(false);
                    appSettings.setSortMostSellingFirst(true);
                    adapterRecyclerCompleteStoreProduct.setData(completeStoreProductList);
                }

            }
        });
        rbMostExpensiveFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unlike the other three options, this one also writes false when it is unchecked,
                // so its flag follows the button in both directions.
                appSettings.setSortMostExpensiveFirst(b);
                if (b) {
                    appSettings.setSortCheapestFirst(false);
                    appSettings.setSortMostSellingFirst(false);
                    appSettings.setSortMostRecentFirst(false);
                    appSettings.setSortMostExpensiveFirst(true);
                    adapterRecyclerCompleteStoreProduct.setData(completeStoreProductList);
                }
            }
        });
        rbMostCheapestFirst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    appSettings.setSortMostExpensiveFirst(false);
                    appSettings.setSortMostSellingFirst(false);
                    appSettings.setSortMostRecentFirst(false);
                    appSettings.setSortCheapestFirst(true);
                    adapterRecyclerCompleteStoreProduct.setData(completeStoreProductList);
                }
            }
        });


        //set the content
        appSettingsDialog.setContentView(view);

        //display the dialog
        appSettingsDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Only drop the shared badge if it still belongs to this screen.
        if (tvCartItemsCount == findViewById(R.id.tvCartItemsCount)) tvCartItemsCount = null;
        super.onDestroy();
        // Stops running downloads and empties the cached products and categories after this screen
        // ends, so the next store screen starts from empty tables.
        viewModelCompleteStoreProduct.cancelDownload();
        viewModelTheCategories.cancelDownload();
        viewModelTheCategories.truncate();
        viewModelCompleteStoreProduct.truncate();
    }
}
