/*
 * Shows one store product: its name, price, HTML description, image slider, favourite toggle,
 * variation list and, for grouped products, its member products. onCreate finds the views first,
 * then runs setupProductLayout, which parses the product from the intent. Only after that do
 * setupFavourites and getVariedProducts run, because both read theProduct. Data reaches the screen
 * through view-model LiveData; downloads are started after the observers are attached, and each
 * delivery updates an adapter. The cart is stored in Paper under "cartList" plus
 * MainActivity.idBusinessCard, and both this screen and MainActivity read it from there.
 */
package com.elnelin.sheikhsoukstore.Views;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.andremion.counterfab.CounterFab;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsoukstore.Adapters.AdapterRecyclerCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Adapters.AdapterRecyclerCompleteStoreProductAttribute;
import com.elnelin.sheikhsoukstore.Adapters.AdapterRecyclerProductVariation;
import com.elnelin.sheikhsoukstore.Adapters.AdapterViewPagerProductImageSlider;
import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;
import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelLocalImagesStore;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelProductVariation;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheFavourites;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;

import io.paperdb.Paper;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductActivity extends AppCompatActivity {
    private ScrollView scrollStoreProduct;
    TextView tvProductActivityProductName;
    ViewPager2 vpDetailsProductImageHeader;
    TextView tvDetailsProductPrice;
    WebView wvProductActivityProductDetails;
    CheckBox cbAddToFavorites;
    /**
     * Static so the static productActivityRefreshCartCount can reach it; customAssignViews and
     * onResume reassign it, so it holds the button of the most recently shown product screen.
     * onDestroy clears it when that screen goes away.
     */
    static CounterFab cfabProductCartItems;
    RecyclerView rvProductVariations;
    RecyclerView rvProductGroupItems;
    LinearLayout llProductActivityAddToCart;
    NumberPicker npProductVariationItemCount;
    RecyclerView rvProductActivityProductVariations;
    RecyclerView rvProductActivityProductVariationsOption;
    ImageButton ibProductActivityLeftNavigation;
    ImageButton ibProductActivityRightNavigation;

    /**
     * Product shown on this screen, set in setupProductLayout; every later setup step and click
     * handler reads it.
     */
    CompleteStoreProduct theProduct;
    /**
     * Member products of a grouped product; each LiveData delivery replaces the whole list.
     */
    List<CompleteStoreProduct> productsList = new ArrayList<>();
    List<ProductVariation> productVariationList = new ArrayList<>();

    private List<LocalImageStore> productLocalImagesList;

    ViewModelProductVariation viewModelProductVariation;
    /**
     * Current variation query, kept so the filter methods can detach its observer before swapping
     * in a new query.
     */
    private LiveData<List<ProductVariation>> liveDataProductVariations;
    AdapterRecyclerProductVariation adapterRecyclerProductVariation;

    AdapterRecyclerCompleteStoreProductAttribute adapterRecyclerCompleteStoreProductAttribute;
    AdapterViewPagerProductImageSlider adapterViewPagerProductImageSlider;

    /**
     * Shows the toast, lets MainActivity refresh its own count, then updates this screen's badge
     * from the stored cart. Being static, it can be called without an activity instance and
     * reaches the screen only through cfabProductCartItems.
     */
    public static void productActivityRefreshCartCount(Context context){
        Toast.makeText(context, "Added To Cart", Toast.LENGTH_SHORT).show();

        MainActivity.refreshCartCount();

        List<CartItem> cartItemList = Paper.book().read("cartList" + MainActivity.idBusinessCard);
        // Null when no product screen is alive, so only the toast and the MainActivity refresh
        // happen.
        if(cfabProductCartItems == null){
            return;
        }
        // Whether the badge shows depends on this list's size, but the number it shows is
        // MainActivity.cartItemsCount.
        if(cartItemList.size() == 0){
            cfabProductCartItems.setVisibility(View.GONE);
        }else{
            cfabProductCartItems.setCount(MainActivity.cartItemsCount);
            cfabProductCartItems.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        // Views must be found before listeners are set and before the setup methods below touch
        // them.
        customAssignViews();
        customSetListeners();

        setupProductLayout();
        setupFavourites();
        getVariedProducts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the shared badge field back at this screen's button, since a product screen
        // opened on top of this one may have reassigned it.
        cfabProductCartItems=findViewById(R.id.cfabProductCartItems);
    }

    @Override
    protected void onDestroy() {
        // Clears the shared field only if it still holds this screen's button, so a newer product
        // screen's badge stays reachable.
        if(cfabProductCartItems == findViewById(R.id.cfabProductCartItems)){
            cfabProductCartItems = null;
        }
        super.onDestroy();
    }

    private void customAssignViews() {
        tvProductActivityProductName=findViewById(R.id.tvProductActivityProductName);
        vpDetailsProductImageHeader=findViewById(R.id.vpDetailsProductImageHeader);
        tvDetailsProductPrice=findViewById(R.id.tvDetailsProductPrice);
        wvProductActivityProductDetails=findViewById(R.id.wvProductActivityProductDetails);
        cbAddToFavorites=findViewById(R.id.cbAddToFavorites);
        cfabProductCartItems=findViewById(R.id.cfabProductCartItems);
        rvProductVariations=findViewById(R.id.rvProductVariations);
        rvProductGroupItems=findViewById(R.id.rvProductGroupItems);
        llProductActivityAddToCart=findViewById(R.id.llProductActivityAddToCart);
        npProductVariationItemCount=findViewById(R.id.npProductVariationItemCount);
        rvProductActivityProductVariations=findViewById(R.id.rvProductActivityProductVariations);
        scrollStoreProduct=findViewById(R.id.scrollStoreProduct);
        rvProductActivityProductVariationsOption =findViewById(R.id.rvProductActivityProductVariationsOption);
        // The attribute-options list starts hidden.
        rvProductActivityProductVariationsOption.setVisibility(View.GONE);
        ibProductActivityLeftNavigation=findViewById(R.id.ibProductActivityLeftNavigation);
        ibProductActivityRightNavigation=findViewById(R.id.ibProductActivityRightNavigation);

        // Link taps in the description are handled by MyBrowser instead of the default WebView
        // behaviour.
        wvProductActivityProductDetails.setWebViewClient(new MyBrowser());
        // A transparent page background lets the themed screen show through behind the HTML.
        wvProductActivityProductDetails.setBackgroundColor(this.getResources().getColor(R.color.colorCompletelyTransparent));

        // -1 means no theme ID was passed, and the screen keeps its layout colours.
        int businessAppThemeId = getIntent().getIntExtra("businessAppThemeId", -1);
        if(businessAppThemeId != -1){
            MainActivityLayoutViewModel mainActivityLayoutViewModel =new ViewModelProvider(this).get(MainActivityLayoutViewModel.class);
            // LiveData first delivers once the activity is started, which is after onCreate has
            // created the adapters that changeScreenDesign recolours; null themes are ignored.
            mainActivityLayoutViewModel.getAppTheme(businessAppThemeId).observe(this, new Observer<CashAppTheme>() {
                @Override
                public void onChanged(CashAppTheme appTheme) {
                    if (appTheme != null) {
                        changeScreenDesign(appTheme,findViewById(R.id.activity_product));
                    }
                }
            });
        }
    }

    /**
     * Tints the status bar; the window flag is needed for the system bar background colour to take
     * effect. darkPrimary must be a string Color.parseColor accepts, such as "#RRGGBB" or
     * "#AARRGGBB", or it throws.
     */
    void applyVisualIdentity(String darkPrimary){

        Window window=this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor((Color.parseColor(darkPrimary)));
    }

    /**
     * The theme stores colours without a leading "#", so one is prepended; for example "FF5722"
     * becomes "#FF5722" before parsing.
     */
    private void changeScreenDesign(CashAppTheme appTheme, View parentView) {
        String darkPrimary="#"+appTheme.getDarkPrimaryColor();
        String primary="#"+appTheme.getPrimaryColor();
        String accent="#"+appTheme.getAccentColor();
        String text="#"+appTheme.getTextColor();

        // The direction is set on the root view passed in, so it applies to the whole product
        // layout.
        if(appTheme.getIsRTL()){
            parentView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            parentView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Any exception, such as IllegalArgumentException from a malformed colour, stops the
        // remaining tinting at that point and is only printed. The layout direction above and the
        // background image below are still applied.
        try {
            // Set various Colors
            scrollStoreProduct.setBackgroundColor(Color.parseColor(Constants.setTransparent(primary, Constants.transparency1, Constants.transparency2)));

            tvProductActivityProductName.setTextColor(Color.parseColor(accent));
            Button bShareProduct=findViewById(R.id.bShareProduct);
            bShareProduct.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            ImageView imgProductActivityAddToCart=findViewById(R.id.imgProductActivityAddToCart);
            imgProductActivityAddToCart.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            TextView tvProductActivityAddToCart=findViewById(R.id.tvProductActivityAddToCart);
            tvProductActivityAddToCart.setTextColor(Color.parseColor(accent));
            CheckBox cbAddToFavorites=findViewById(R.id.cbAddToFavorites);
            cbAddToFavorites.setButtonTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            cbAddToFavorites.setTextColor(Color.parseColor(accent));
            applyVisualIdentity(darkPrimary);
            // Local lookup of the same view the static field points to, tinted with accent behind
            // and primary on the icon.
            CounterFab cfabProductCartItems=findViewById(R.id.cfabProductCartItems);
            cfabProductCartItems.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            cfabProductCartItems.setImageTintList(ColorStateList.valueOf(Color.parseColor(primary)));
            npProductVariationItemCount.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            ibProductActivityRightNavigation.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            ibProductActivityLeftNavigation.setImageTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            tvDetailsProductPrice.setTextColor(Color.parseColor(primary));
            tvDetailsProductPrice.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accent)));
            // Product Variation
            adapterRecyclerProductVariation.setPrimaryColor(primary);
            adapterRecyclerProductVariation.setAccentColor(accent);
            adapterRecyclerProductVariation.refresh();
            // Product Variation Attributes Option
            adapterRecyclerCompleteStoreProductAttribute.setPrimaryColor(primary);
            // The attribute adapter is created only for variable products; for other types it is
            // null here, and this block ends in the catch.
            adapterRecyclerCompleteStoreProductAttribute.setAccentColor(accent);
            adapterRecyclerCompleteStoreProductAttribute.refresh();
        }catch (Exception ignored){
            ignored.printStackTrace();
        }
        // Glide loads the picture asynchronously and sets it as the root background when it is
        // ready; nothing is done when the load is cleared.
        if (appTheme.getAppBackgroundPictureLink() != null) {
            View finalParentView = parentView;
            Glide.with(this).load(appTheme.getAppBackgroundPictureLink()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    finalParentView.setBackground(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    /**
     * Fills the views every product type shares and the cart badge, after first running the
     * type-specific setup.
     */
    private void setupProductLayout() {
        Gson gson = new Gson();
        String productString = getIntent().getStringExtra("product");
        // The intent carries the product as JSON that Gson maps onto CompleteStoreProduct.
        if (productString != null) {
            theProduct=gson.fromJson(productString,CompleteStoreProduct.class);
        }

        // Only "variable" and "grouped" get extra setup; any other type keeps the default layout,
        // with price and add-to-cart visible.
        switch (theProduct.getType()){
            case "variable":
                setupVariableProduct();
                break;
            case "grouped":
                setupGroupedProduct();
                break;
        }

        // The stored cart of this business, as productActivityRefreshCartCount reads it.
        List<CartItem> cartItemList = Paper.book().read("cartList" + MainActivity.idBusinessCard, new ArrayList<CartItem>());
        // Same badge rule as productActivityRefreshCartCount; a missing stored list reads as
        // empty, which hides the badge.
        if(cartItemList.size() == 0){
            cfabProductCartItems.setVisibility(View.GONE);
        }else{
            cfabProductCartItems.setCount(MainActivity.cartItemsCount);
            cfabProductCartItems.setVisibility(View.VISIBLE);
        }

        tvProductActivityProductName.setText(theProduct.getName());
        try {
            // The price string is parsed, multiplied by MainActivity.PRICE_MULTIPLIER and followed
            // by a space and MainActivity.CURRENCY. For example, "12.5" with a multiplier of 2
            // gives "25.0 " plus the currency.
            tvDetailsProductPrice.setText(Double.parseDouble(theProduct.getPrice()) * MainActivity.PRICE_MULTIPLIER + " " + MainActivity.CURRENCY);
        }catch(Exception ex) {
            // A null or non-numeric price makes parseDouble throw, and the view then shows a fixed
            // error text with the currency.
            tvDetailsProductPrice.setText("خطأ في التحميل " + MainActivity.CURRENCY);
        }
        // Product description
        wvProductActivityProductDetails.loadDataWithBaseURL(null, theProduct.getDescription(), "text/html", "UTF-8", null);

        adapterViewPagerProductImageSlider = new AdapterViewPagerProductImageSlider(this, productLocalImagesList, theProduct, new AdapterViewPagerProductImageSlider.SetViewPagerOnClickListener() {
            @Override
            public void onClickListener(CompleteStoreProduct theProduct) {
            }
        });

        try {
            // A malformed images value throws before any adapter is set on the pager, so the
            // header shows no images.
            getProductImages(vpDetailsProductImageHeader, theProduct);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the product-level add-to-cart, quantity picker, image header and price. INVISIBLE
     * keeps the space of the first two, while GONE collapses the header and price.
     */
    private void setupVariableProduct() {
        llProductActivityAddToCart.setVisibility(View.INVISIBLE);
        npProductVariationItemCount.setVisibility(View.INVISIBLE);
        vpDetailsProductImageHeader.setVisibility(View.GONE);
        tvDetailsProductPrice.setVisibility(View.GONE);
        // The attribute adapter receives the attributes plus the hidden options list.
        adapterRecyclerCompleteStoreProductAttribute = new AdapterRecyclerCompleteStoreProductAttribute(ProductActivity.this, theProduct.getAttributesObjectList(), rvProductActivityProductVariationsOption);
        rvProductActivityProductVariations.setLayoutManager(new LinearLayoutManager((this), LinearLayoutManager.HORIZONTAL, false));
        rvProductActivityProductVariations.setAdapter(adapterRecyclerCompleteStoreProductAttribute);
    }

    /**
     * Shows the grouped product's members in a horizontal list; tapping a member does nothing
     * here.
     */
    private void setupGroupedProduct() {
        rvProductGroupItems.setLayoutManager(new LinearLayoutManager(ProductActivity.this, LinearLayoutManager.HORIZONTAL, false));
        final AdapterRecyclerCompleteStoreProduct adapterRecyclerCompleteStoreProduct = new AdapterRecyclerCompleteStoreProduct(ProductActivity.this, productsList, true, theProduct -> {
        });

        rvProductGroupItems.setAdapter(adapterRecyclerCompleteStoreProduct);

        ViewModelCompleteStoreProduct viewModelCompleteStoreProduct = ViewModelProviders.of(this).get(ViewModelCompleteStoreProduct.class);
        try {
            // getGroupedProductIdsList can throw JSONException, caught below, which skips both the
            // query and the downloads.
            Integer[] groupedProductIds=theProduct.getGroupedProductIdsList().toArray(new Integer[theProduct.getGroupedProductIdsList().size()]);
            // The observer is attached before the downloads start; each delivery replaces
            // productsList and the adapter's data.
            viewModelCompleteStoreProduct.getCompleteStoreProductsByIds(groupedProductIds).observe(this, new Observer<List<CompleteStoreProduct>>() {
                @Override
                public void onChanged(List<CompleteStoreProduct> completeStoreProducts) {
                    productsList = completeStoreProducts;
                    adapterRecyclerCompleteStoreProduct.setData(productsList);
                }
            });
            // Download the grouped items by their ID
            for (Integer productId : groupedProductIds) {
                viewModelCompleteStoreProduct.downloadProductById(productId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the favourite checkbox to the stored favourite record for this product.
     */
    private void setupFavourites() {
        // Check if item is flagged as favourite
        ViewModelTheFavourites viewModelTheFavourites = ViewModelProviders.of(this).get(ViewModelTheFavourites.class);
        // A record for the product means checked; no record means unchecked.
        viewModelTheFavourites.getTheFavouriteByProductId(theProduct.getId()).observe(this, new Observer<TheFavourite>() {
            @Override
            public void onChanged(TheFavourite theFavourite) {
                if(theFavourite != null){
                    // The product is flagged as favourite
                    cbAddToFavorites.setChecked(true);
                }else{
                    cbAddToFavorites.setChecked(false);
                }
            }
        });
        // User add/remove favourite
        cbAddToFavorites.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking stores a favourite stamped with the current time in milliseconds;
                // unchecking deletes it by product ID.
                if(isChecked){
                    // Flagged as favourite
                    viewModelTheFavourites.insert(new TheFavourite(theProduct.getId(), Calendar.getInstance().getTimeInMillis()));
                }else{
                    // Remove flag
                    viewModelTheFavourites.delete(theProduct.getId());
                }
            }
        });
    }

    private void customSetListeners() {
        // Tapping the cart badge opens the cart screen.
        cfabProductCartItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductActivity.this, CartItemsActivity.class));
            }
        });
    }

    /**
     * WebViewClient for the description view: links open inside it and load errors are ignored.
     */
    private static class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loadUrl tells the WebView the app handled the navigation, so
            // the link loads in place.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    }

    /**
     * Builds the image slider from the product's image links, using locally stored copies and
     * downloading those not stored yet.
     */
    private void getProductImages(ViewPager2 vpDetailsProductImageHeader, CompleteStoreProduct theProduct) throws JSONException {
        // The images value is a JSON array of objects, each with a "src" link.
        JSONArray imgJsonArray = new JSONArray(theProduct.getImages());

        // The arrows appear only for two or more images, and never for variable products, whose
        // header is hidden.
        if(imgJsonArray.length() > 1 && !theProduct.getType().equals("variable")){
            ibProductActivityLeftNavigation.setVisibility(View.VISIBLE);
            ibProductActivityRightNavigation.setVisibility(View.VISIBLE);
        }

        // The two lists stay index-aligned, one stored image per link, and are passed to the
        // adapter together.
        List<LocalImageStore> productLocalImagesList = new ArrayList<>();
        List<String> productLocalImagesLinksList = new ArrayList<>();

        // A fresh adapter is attached before any image arrives; the observers below fill it.
        AdapterViewPagerProductImageSlider adapterViewPagerProductImageSlider = new AdapterViewPagerProductImageSlider(ProductActivity.this, productLocalImagesList, theProduct, new AdapterViewPagerProductImageSlider.SetViewPagerOnClickListener() {
            @Override
            public void onClickListener(CompleteStoreProduct theProduct) {
            }
        });
        vpDetailsProductImageHeader.setAdapter(adapterViewPagerProductImageSlider);

        for(int i = 0; i < imgJsonArray.length(); i++) {
            // Read from JsonObject
            JSONObject imageObject = imgJsonArray.getJSONObject(i);

            // The same owner and class give the same view model on every pass of the loop.
            final ViewModelLocalImagesStore viewModelLocalImagesStore = ViewModelProviders.of(this).get(ViewModelLocalImagesStore.class);
            // A null delivery means the image is not stored yet, so its download is started and a
            // later non-null delivery adds it. Images already in the list, matched by link, are
            // skipped so repeated deliveries add no duplicate slides.
            viewModelLocalImagesStore.getFullResolutionLocalImageByLink(imageObject.getString("src")).observe(this, new Observer<LocalImageStore>() {
                @Override
                public void onChanged(LocalImageStore localImageStore) {
                    try {
                        if (localImageStore != null) {
                            // Make sure we remove duplicates
                            boolean isNewImage = true;
                            for(LocalImageStore item: productLocalImagesList){
                                if(item.getLink().equals(localImageStore.getLink())){
                                    // Image exists so discard
                                    isNewImage = false;
                                    break;
                                }
                            }
                            if(isNewImage){
                                // Add image to products images list
                                productLocalImagesList.add(localImageStore);
                                // Slides appear in the order they arrive, not the order of the
                                // JSON array.
                                productLocalImagesLinksList.add(imageObject.getString("src"));
                                adapterViewPagerProductImageSlider.setData(productLocalImagesList, productLocalImagesLinksList);
                            }
                        } else {
                            viewModelLocalImagesStore.download(imageObject.getString("src"));
                        }
                    }catch (Exception ignored){

                    }
                }
            });
        }

    }

    /**
     * Appends this product to the stored cart with the picker's quantity, saves it, then refreshes
     * the badges.
     */
    public void llProductActivityAddToCartOnClick(View view) {
        List<CartItem> cartItemList = new ArrayList<>();
        // With no stored cart, the list starts empty.
        if (Paper.book().read("cartList" + MainActivity.idBusinessCard) != null) {
            cartItemList = Paper.book().read("cartList" + MainActivity.idBusinessCard);
        }
        // Adding the same product again appends a second entry; existing entries are not merged.
        cartItemList.add(new CartItem(theProduct, npProductVariationItemCount.getProgress()));
        // Written before the refresh so the badge reads the updated list.
        Paper.book().write("cartList" + MainActivity.idBusinessCard, cartItemList);
        productActivityRefreshCartCount(this);
    }

    // Share Product
    public void bShareProductOnClick(View view) {
        // Sends the product's permalink as plain text through the system share chooser, with the
        // product name in the subject.
        String shareLink = theProduct.getPermalink();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Product:" + theProduct.getName());
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLink);
        startActivity(Intent.createChooser(sendIntent, "Share using.."));
    }

    /**
     * Shows the product's variations in a horizontal list fed by a LiveData query over its
     * variation IDs.
     */
    private void getVariedProducts(){
        rvProductVariations.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterRecyclerProductVariation = new AdapterRecyclerProductVariation(this, productVariationList, theProduct);
        rvProductVariations.setAdapter(adapterRecyclerProductVariation);

        viewModelProductVariation = ViewModelProviders.of(this).get(ViewModelProductVariation.class);
        Integer[] variationProductIds=theProduct.getVariationProductIdsList().toArray(new Integer[theProduct.getVariationProductIdsList().size()]);
        liveDataProductVariations = viewModelProductVariation.getProductVariationsByIds(variationProductIds);
        // The observer is attached before the download below is started; every delivery replaces
        // productVariationList and the adapter data.
        liveDataProductVariations.observe(this, new Observer<List<ProductVariation>>() {
            @Override
            public void onChanged(List<ProductVariation> productVariation) {
                productVariationList = productVariation;
                adapterRecyclerProductVariation.setData(productVariationList);
            }
        });

        // Download Product Variations
        viewModelProductVariation.download(theProduct.getId());
    }

    /**
     * Swaps the variation query for one filtered by attribute name over the same variation IDs.
     */
    public void loadItemsFilteredByAttributeName(String attributeName){
        Integer[] variationProductIds=theProduct.getVariationProductIdsList().toArray(new Integer[theProduct.getVariationProductIdsList().size()]);
        // Detaching the old query first stops it from overwriting the filtered list when it emits
        // again.
        liveDataProductVariations.removeObservers(this);
        liveDataProductVariations = viewModelProductVariation.getProductVariationsFilteredByAttributeName(attributeName,variationProductIds);
        liveDataProductVariations.observe(this, new Observer<List<ProductVariation>>() {
            @Override
            public void onChanged(List<ProductVariation> productVariation) {
                productVariationList = productVariation;
                adapterRecyclerProductVariation.setData(productVariationList);
            }
        });

    }

    /**
     * Same swap as loadItemsFilteredByAttributeName, filtered by both attribute name and option.
     */
    public void loadItemsFilteredByAttributeOptions(String attributeName, String optionName){
        Integer[] variationProductIds=theProduct.getVariationProductIdsList().toArray(new Integer[theProduct.getVariationProductIdsList().size()]);
        liveDataProductVariations.removeObservers(this);
        liveDataProductVariations = viewModelProductVariation.getProductVariationsFilteredByAttributeOption(attributeName,optionName,variationProductIds);
        liveDataProductVariations.observe(this, new Observer<List<ProductVariation>>() {
            @Override
            public void onChanged(List<ProductVariation> productVariation) {
                productVariationList = productVariation;
                adapterRecyclerProductVariation.setData(productVariationList);
            }
        });

    }

    /**
     * Moves the slider one page forward, animated; ViewPager2 clamps the index, so nothing changes
     * on the last image.
     */
    public void ibProductActivityLeftNavigationOnClick(View view) {
        vpDetailsProductImageHeader.setCurrentItem(vpDetailsProductImageHeader.getCurrentItem()+1,true);
    }

    /**
     * Moves the slider one page back, animated; at the first image the clamped index leaves it in
     * place.
     */
    public void ibProductActivityRightNavigationOnClick(View view) {
        vpDetailsProductImageHeader.setCurrentItem(vpDetailsProductImageHeader.getCurrentItem()-1,true);
    }
}
