/*
 * Detail screen for MainActivity.selectedTheProducts. It shows price, availability, title and
 * description, toggles a favourite flag stored in Paper, and fills an auto-cycling slider from
 * LiveData of LocalImages matching the product's image links after asking ViewModelLocalImage to
 * download them. Call and WhatsApp actions both use TheCompaniesFragment.companyPhoneNumber. In
 * onCreate the product must be read before downloadImages, and views assigned before the methods
 * that write to them.
 */
package com.elnelin.sheikhsoukgallery.Views.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukgallery.Adapters.AdapterAutoImageSlider;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.elnelin.sheikhsoukgallery.Views.Fragments.TheCompaniesFragment;
import com.elnelin.sheikhssouk.R;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TheProductsActivity extends AppCompatActivity {

    SliderView svTheProductsImages;
    ImageView ivTheProductsActivityFavoured;
    TextView tvTheProductsActivityPrice;
    TextView tvTheProductsActivityAvailability;
    ImageView ivTheProductsActivityBack;
    TextView tvTheProductsActivityCallToReserve;
    TextView tvTheProductsActivityTitle;
    TextView tvTheProductsActivityDescription;
    ViewModelLocalImage viewModelLocalImage;
    /**
     * Product id to product, loaded from "FavouritesHashMap", edited in memory and written back
     * whole on each toggle.
     */
    HashMap<Integer, TheProducts> favouritesHashMap;
    TheProducts theProducts;
    /**
     * Starts empty so the slider adapter has a list before the LiveData first emits.
     */
    List<LocalImage> localImageList = new ArrayList<>();
    AdapterAutoImageSlider adapterAutoImageSlider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity_the_products);

        Paper.init(this);
        favouritesHashMap = Paper.book().read("FavouritesHashMap", new HashMap<Integer, TheProducts>());
        // A null selection makes downloadImages throw, so the caller must set
        // MainActivity.selectedTheProducts before starting this screen.
        theProducts = MainActivity.selectedTheProducts;

        downloadImages();
        customAssignViews();
        customSetListener();
        setupTheProductsData();
        setupMutableLiveDataObservers();
        setupImageSlider();
    }

    private void downloadImages() {
        final ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        // This local instance is separate from the one setupImageSlider keeps in the field; it is
        // used only to start the download.
        ViewModelLocalImage viewModelLocalImage = androidViewModelFactory.create(ViewModelLocalImage.class);
        viewModelLocalImage.download(theProducts.getImages_links_arrayAsList());
    }

    private void setupTheProductsData() {
        // The currency follows the price with no space between them.
        tvTheProductsActivityPrice.setText(theProducts.getProduct_price() + MainActivity.APPLICATION_CURRENCY);
        if (theProducts.isIs_available()) {
            tvTheProductsActivityAvailability.setTextColor(getResources().getColor(R.color.colorAvailable));
            tvTheProductsActivityAvailability.setText("متوفر");
        } else {
            tvTheProductsActivityAvailability.setTextColor(getResources().getColor(R.color.colorUnAvailable));
            tvTheProductsActivityAvailability.setText("غير متوفر");
        }
        // Per-product flag under "FavouriteId" plus the id, for example "FavouriteId42" for id 42.
        // It reads false when the key is absent.
        if (Paper.book().read("FavouriteId" + theProducts.getProduct_id(), false)) {
            ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_favoured));
            ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_favorite_white_24px));
        } else {
            ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_un_favoured));
            ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_un_favorite_24px));
        }
        tvTheProductsActivityTitle.setText(theProducts.getProduct_title());
        tvTheProductsActivityDescription.setText(theProducts.getProduct_description());
        ivTheProductsActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves as the back key does: a company page under this one keeps its company
                // (MainActivity.onResume clears the selections on the main screen).
                onBackPressed();
            }
        });
    }

    private void customSetListener() {
        ivTheProductsActivityFavoured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the negation of the stored flag (absent counts as false). The flag is
                // then re-read to pick the branch, so the icon and map follow what was stored.
                Paper.book().write("FavouriteId" + theProducts.getProduct_id(),
                        !Paper.book().read("FavouriteId" + theProducts.getProduct_id(),
                                false));
                if (Paper.book().read("FavouriteId" + theProducts.getProduct_id(), false)) {
                    ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_favoured));
                    ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_favorite_white_24px));
                    favouritesHashMap.put(theProducts.getProduct_id(), theProducts);
                    // The whole map is rewritten, keeping it in step with the per-product flags.
                    Paper.book().write("FavouritesHashMap", favouritesHashMap);
                } else {
                    ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_un_favoured));
                    ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_un_favorite_24px));
                    favouritesHashMap.remove(Integer.valueOf(theProducts.getProduct_id()));
                    Paper.book().write("FavouritesHashMap", favouritesHashMap);
                }
            }
        });

        tvTheProductsActivityCallToReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call. A failure such as no dialer app is just logged.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", TheCompaniesFragment.companyPhoneNumber, null));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupMutableLiveDataObservers() { }

    private void setupImageSlider() {
        // The adapter starts with the empty list; each LiveData emission replaces it.
        adapterAutoImageSlider = new AdapterAutoImageSlider(this, localImageList);
        svTheProductsImages.setSliderAdapter(adapterAutoImageSlider);
        svTheProductsImages.startAutoCycle();
        svTheProductsImages.setIndicatorAnimation(IndicatorAnimationType.WORM);
        svTheProductsImages.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        final ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        viewModelLocalImage = androidViewModelFactory.create(ViewModelLocalImage.class);

        // The query is keyed by this product's image links, so only its images reach the slider.
        String[] links = theProducts.getImages_links_arrayAsList().toArray(new String[0]);
        LiveData<List<LocalImage>> localImagesListAsLiveData = viewModelLocalImage.getLocalImagesByLinks(links);
        localImagesListAsLiveData.observe(TheProductsActivity.this, new Observer<List<LocalImage>>() {
            @Override
            public void onChanged(List<LocalImage> localImages) {
                TheProductsActivity.this.localImageList = localImages;
                adapterAutoImageSlider.setData(localImageList);
            }
        });
    }

    private void customAssignViews() {
        // Lays content out under the status bar and requests dark status-bar icons.
        showTransparentNotificationBar();
        svTheProductsImages = findViewById(R.id.svTheProductsImages);
        ivTheProductsActivityBack = findViewById(R.id.ivTheProductsActivityBack);
        tvTheProductsActivityPrice = findViewById(R.id.tvTheProductsActivityPrice);
        tvTheProductsActivityAvailability = findViewById(R.id.tvTheProductsActivityAvailability);
        ivTheProductsActivityFavoured = findViewById(R.id.ivTheProductsActivityFavoured);
        tvTheProductsActivityCallToReserve = findViewById(R.id.tvTheProductsActivityCallToReserve);
        tvTheProductsActivityTitle = findViewById(R.id.tvTheProductsActivityTitle);
        tvTheProductsActivityDescription = findViewById(R.id.tvTheProductsActivityDescription);
    }

    private void showTransparentNotificationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Normalises the number before WhatsApp use: "+12345" becomes "12345" (every '+' is removed),
     * "0012345" becomes "12345", and anything else is passed unchanged. A null number throws at
     * startsWith and is caught and logged.
     */
    public void ivTheProductsActivityWhatsappOnClick(View view) {
        try {
            String number = TheCompaniesFragment.companyPhoneNumber;
            if (TheCompaniesFragment.companyPhoneNumber.startsWith("+")) {
                number = TheCompaniesFragment.companyPhoneNumber.replace("+", "");
            } else if (TheCompaniesFragment.companyPhoneNumber.startsWith("00")) {
                number = TheCompaniesFragment.companyPhoneNumber.substring(2);
            }
            whatsApp(number);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void whatsApp(String whatsappNumber){
        if(whatsappInstalledOrNot("com.whatsapp")){
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            // stripSeparators removes formatting characters such as spaces and dashes before the
            // digits are joined to the jid suffix.
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(whatsappNumber)+"@s.whatsapp.net");//phone number without "+" prefix

            startActivity(sendIntent);
        } else {
                // Without the app installed, the number is opened as a web link through whatever
                // handles ACTION_VIEW.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + whatsappNumber)));
        }
    }

    /**
     * The package counts as installed only when PackageManager returns its info.
     * NameNotFoundException means it is absent.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }
}
