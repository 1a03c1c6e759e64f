/*
 * Main screen that drives the product, favourites and companies lists through static LiveData in
 * TheProductsFragment. The bottom navigation posts to currentNavigation, the search view to
 * searchQuery and the city spinner to selectedCity, and an observer here shows or hides layout
 * sections for each navigation value. Public static fields carry app-wide constants, the user, the
 * company and product chosen for detail screens, and flags shared with other activities. The view
 * fields must be assigned before listeners and observers are set up, because those dereference
 * them.
 */
package com.elnelin.sheikhsoukgallery.Views.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCities;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;
import com.elnelin.sheikhsoukgallery.Models.TheUser;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCities;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.elnelin.sheikhsoukgallery.Views.Fragments.TheProductsFragment;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * Suffix appended to prices on the product detail screen.
     */
    public static final String APPLICATION_CURRENCY = "ل.س.";
    public static final String WEBSITE_DOMAIN_NAME = "https://shop.example/AdminPanel/public/";
    public static final int appBuildCode = 19;
    public static final String appVersion = "1.19.5411117118";
    /**
     * Posted to selectedCity when the spinner heading is chosen, so a city whose id is 0 could not
     * be told apart from "no filter".
     */
    public static final int NO_CITY_FILTER = 0;
    public static final String NO_SEARCH_FILTER = "";
    public static final int NO_CATEGORY_FILTER = -1;
    /**
     * Fixed identifier combined with the version name and build code declared just above.
     */
    public static final TheUser theUser = new TheUser("123456789abcdef",
            appVersion, appBuildCode,
            false, false);
    /**
     * TheProductsActivity reads selectedTheProducts in onCreate and dereferences it, so it must be
     * set before that screen starts. Both fields are reset to null whenever this screen resumes.
     */
    public static TheCompanies selectedTheCompanies;
    public static TheProducts selectedTheProducts;

    public static MutableLiveData<Boolean> downloadDone = new MutableLiveData<>();
    public static MutableLiveData<Boolean> storeDownloadDone = new MutableLiveData<>();
    /**
     * Set back to "MainActivity" on every resume. isLooping starts false and TheCompaniesActivity
     * resets it to false when it is left.
     */
    public static MutableLiveData<String> currentActivity = new MutableLiveData<>("MainActivity");
    public static MutableLiveData<Boolean> isLooping = new MutableLiveData<>(false);

    private SearchView svMainActivity;
    private Spinner sCityFilter;
    private TextView tvSearchHereHint;
    private ConstraintLayout clSearchBar;

    /**
     * Cities behind the spinner, in item order after the heading: spinner position n maps to
     * element n - 1.
     */
    private List<TheCities> theCitiesList = new ArrayList<>();

    private MeowBottomNavigation mbnMainActivity;
    private ViewModelTheCompanies viewModelTheCompanies;
    private LinearLayout llTheCategories;
    private LinearLayout llTheProducts;
    private LinearLayout llTheCompanies;
    private ConstraintLayout llMainActivitySearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppTheme);
        setContentView(R.layout.gallery_activity_main);

        // Views are assigned first because the listener and observer setup below uses the view
        // fields.
        customAssignViews();
        customSetupListeners();
        setupMutableLiveDataObservers();

        setupApplicationSettings();
        insertCitiesIntoSpinner();
        setupBottomNavigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MainActivity.currentActivity.setValue("MainActivity");
        // Clears the detail-screen selections on return, so a product or company picked earlier is
        // not carried into the next screen opened.
        selectedTheCompanies = null;
        selectedTheProducts = null;
    }

    /**
     * Item ids 0, 1 and 2 map to "Favourites", "TheProducts" and "TheCompanies". A click only
     * posts that string, and the currentNavigation observer does the section switching.
     */
    private void setupBottomNavigation() {
        mbnMainActivity.add(new MeowBottomNavigation.Model(0, R.drawable.ic_favorite_white_24px));
        mbnMainActivity.add(new MeowBottomNavigation.Model(1, R.drawable.ic_image_demo));
        mbnMainActivity.add(new MeowBottomNavigation.Model(2, R.drawable.ic_store_black_24dp));
        mbnMainActivity.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
            @Override
            public void onClickItem(MeowBottomNavigation.Model item) {
                switch (item.getId()) {
                    case 0:
                        TheProductsFragment.currentNavigation.setValue("Favourites");
                        break;
                    case 1:
                        TheProductsFragment.currentNavigation.setValue("TheProducts");
                        break;
                    case 2:
                        TheProductsFragment.currentNavigation.setValue("TheCompanies");
                        break;
                }
            }
        });

        mbnMainActivity.setOnShowListener(new MeowBottomNavigation.ShowListener() {
            @Override
            public void onShowItem(MeowBottomNavigation.Model item) {

            }
        });

        mbnMainActivity.setOnReselectListener(new MeowBottomNavigation.ReselectListener() {
            @Override
            public void onReselectItem(MeowBottomNavigation.Model item) {

            }
        });

        // Highlights the products item at start. The matching value is also posted directly, so
        // the visible sections agree with the highlighted item.
        mbnMainActivity.show(1, true);
        TheProductsFragment.currentNavigation.setValue("TheProducts");
    }

    private void insertCitiesIntoSpinner() {
        // factory.create builds a new ViewModel on each call instead of going through
        // ViewModelProvider.get, so the instance is not kept across configuration changes.
        final ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
        ViewModelTheCities viewModelTheCities = androidViewModelFactory.create(ViewModelTheCities.class);
        // The cities are synced from the server into the table the spinner observes.
        viewModelTheCities.download();
        LiveData<List<TheCities>> theCitiesList = viewModelTheCities.getTheCitiesList();
        theCitiesList.observe(MainActivity.this, new Observer<List<TheCities>>() {
            @Override
            public void onChanged(List<TheCities> theCities) {
                // The chosen city is remembered so it stays selected when the list is replaced.
                int selectedPosition = sCityFilter.getSelectedItemPosition();
                // Example: the old list is [A (id 5), B (id 9)] and position 2 is selected, giving
                // "9". If the new list is [C, B, A], B is found at index 1 and position 2 is
                // selected again. Position 0 (the heading) and positions past the old list give
                // null, and a city that is gone leaves the new adapter's default selection.
                String selectedCityId = selectedPosition > 0 && selectedPosition <= MainActivity.this.theCitiesList.size()
                        ? String.valueOf(MainActivity.this.theCitiesList.get(selectedPosition - 1).getCity_id()) : null;
                // The field is replaced before the adapter is bound, so the selection listener
                // maps positions against the new list.
                MainActivity.this.theCitiesList = theCities;
                List<String> citiesTitles = new ArrayList<>();
                // Heading item at position 0, meaning no city filter.
                citiesTitles.add("المدينة");
                for (TheCities city : theCities) {
                    citiesTitles.add(city.getCity_title());
                }
                bindSpinnerData(citiesTitles, sCityFilter);
                if (selectedCityId != null) {
                    for (int i = 0; i < theCities.size(); i++) {
                        if (selectedCityId.equals(String.valueOf(theCities.get(i).getCity_id()))) {
                            sCityFilter.setSelection(i + 1);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces the spinner's adapter and selection listener on every call. The listener reads the
     * theCitiesList field when a selection happens, not the titles passed in, so the two must stay
     * in the same order.
     */
    void bindSpinnerData(List<String> list, Spinner spinner) {
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            array[i] = list.get(i);
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.gallery_layout_spinner_item, array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 0 is the heading (no city filter); position n is the nth city of
                    // the list the titles were taken from.
                    TheProductsFragment.selectedCity.setValue(position == 0 ? NO_CITY_FILTER
                            : theCitiesList.get(position - 1).getCity_id());
                } catch (Exception e) {
                    // A selection that has no matching city (for example an index out of range) is
                    // only logged, and selectedCity keeps its previous value.
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }

    private void customSetupListeners() {
        // Both submit and every text change post to searchQuery, so the list filters while the
        // user types. Returning false leaves the SearchView's default handling in place.
        svMainActivity.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                TheProductsFragment.searchQuery.setValue(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                TheProductsFragment.searchQuery.setValue(newText);
                return false;
            }
        });
        // Tapping anywhere on the bar expands the SearchView and hides the hint. Closing the
        // search shows the hint again.
        clSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                svMainActivity.setIconified(false);
                tvSearchHereHint.setVisibility(View.GONE);
            }
        });
        svMainActivity.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tvSearchHereHint.setVisibility(View.VISIBLE);
                return false;
            }
        });
        svMainActivity.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { }
        });
    }

    private void setupMutableLiveDataObservers() {
        // Favourites shows only the products section, TheProducts adds search and categories, and
        // TheCompanies shows search and the companies section. Any other string leaves visibility
        // unchanged.
        TheProductsFragment.currentNavigation.observe(MainActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    case "Favourites":
                        llMainActivitySearch.setVisibility(View.GONE);
                        llTheCategories.setVisibility(View.GONE);
                        llTheProducts.setVisibility(View.VISIBLE);
                        llTheCompanies.setVisibility(View.GONE);
                        break;
                    case "TheProducts":
                        llMainActivitySearch.setVisibility(View.VISIBLE);
                        llTheCategories.setVisibility(View.VISIBLE);
                        llTheProducts.setVisibility(View.VISIBLE);
                        llTheCompanies.setVisibility(View.GONE);
                        break;
                    case "TheCompanies":
                        llMainActivitySearch.setVisibility(View.VISIBLE);
                        llTheCategories.setVisibility(View.GONE);
                        llTheProducts.setVisibility(View.GONE);
                        llTheCompanies.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void showTransparentNotificationBar() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    private void setupApplicationSettings() {

    }

    private void customAssignViews() {
        svMainActivity = findViewById(R.id.svMainActivity);
        sCityFilter = findViewById(R.id.sCityFilter);
        clSearchBar = findViewById(R.id.clSearchBar);
        tvSearchHereHint = findViewById(R.id.tvSearchHereHint);
        mbnMainActivity = findViewById(R.id.mbnMainActivity);
        llTheCategories = findViewById(R.id.llTheCategories);
        llTheProducts = findViewById(R.id.llTheProducts);
        llTheCompanies = findViewById(R.id.llTheCompanies);
        llMainActivitySearch = findViewById(R.id.llMainActivitySearch);
    }
}
