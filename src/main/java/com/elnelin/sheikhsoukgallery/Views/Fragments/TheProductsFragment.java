/*
 * Shows a three-column grid of products read through LiveData from the products ViewModel, and
 * swaps the data source whenever one of the static filter values changes. onActivityCreated binds
 * the views, adds a bottom-of-scroll listener, builds the adapter and ViewModel, and then
 * registers observers on the static MutableLiveData fields, which other code can set to pick a
 * category, city, search text or the favourites view. Each filter path first drops the observers
 * on the previous LiveData, then stores each emitted list in theProductsList and hands it to the
 * adapter. Downloads run on an AsyncTask, and the static isDownloading flag keeps a new one from
 * starting while one is flagged as running.
 */
package com.elnelin.sheikhsoukgallery.Views.Fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukgallery.Adapters.AdapterRecyclerTheProducts;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCategories;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheProducts;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TheProductsFragment extends Fragment {

    private NestedScrollView nsvTheProducts;
    private RecyclerView rvTheProducts;

    private AdapterRecyclerTheProducts adapterRecyclerTheProducts;
    private ViewModelTheProducts viewModelTheProducts;
    /**
     * The LiveData currently feeding the grid; kept so its observers can be removed before a
     * different query takes its place.
     */
    private LiveData<List<TheProducts>> theProductsLiveData;
    /**
     * Set only by the city filter; holds the company ids whose products are shown.
     */
    private LiveData<List<Integer>> theCompaniesIdsLiveData;
    /**
     * Starts empty so the adapter and onResume get a non-null list before the first LiveData
     * emission.
     */
    private List<TheProducts> theProductsList = new ArrayList<>();

    /**
     * These fields are static, so they outlive any one fragment and are shared by every instance;
     * observers tie each fragment's reaction to its view lifecycle.
     */
    public static MutableLiveData<Integer> selectedCategoryInStore = new MutableLiveData<>(MainActivity.NO_CATEGORY_FILTER);
    public static MutableLiveData<Integer> selectedCategory = new MutableLiveData<>(MainActivity.NO_CATEGORY_FILTER);
    public static MutableLiveData<String> searchQuery = new MutableLiveData<>(MainActivity.NO_SEARCH_FILTER);
    public static MutableLiveData<Integer> selectedCity = new MutableLiveData<>(MainActivity.NO_CITY_FILTER);
    public static MutableLiveData<String> currentNavigation = new MutableLiveData<>("TheProducts");
    public static MutableLiveData<Boolean> isDownloading = new MutableLiveData<>(false);

    /**
     * Passed as the record count on each download, both at setup and when the scroll reaches the
     * bottom.
     */
    private final static int NUMBER_OF_RECORDS = 100;

    public static TheProductsFragment newInstance() {
        return new TheProductsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_the_products, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paper is initialised before anything below can reach setupTheFavouritesData, which reads
        // from it.
        Paper.init(requireContext());

        // Views are looked up first because the listener and the adapter setup use them.
        customAssignViews();
        customSetListeners();

        // Must run before the observers are registered, since they use the adapter and ViewModel
        // this creates.
        setupTheProductsData();

        setupMutableObservers();
    }

    private void downloadNewData(int numberOfRecords, ViewModelTheProducts viewModelTheProducts) {
        // Checked and set on the main thread, so repeated calls from the scroll listener start at
        // most one task until onPostExecute clears the flag.
        if (!isDownloading.getValue()) {
            new SyncTheProductsData(numberOfRecords, viewModelTheProducts).execute();
            isDownloading.setValue(true);
        }
    }

    // Sends the ids and update dates of the locally stored products so only new or changed records are fetched.
    private static class SyncTheProductsData extends AsyncTask<Void, Void, Void> {

        ViewModelTheProducts viewModelTheProducts;
        int numberOfRecords;

        SyncTheProductsData(int numberOfRecords, ViewModelTheProducts viewModelTheProducts) {
            this.numberOfRecords = numberOfRecords;
            this.viewModelTheProducts = viewModelTheProducts;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a background thread and reads the stored products directly rather than
            // through LiveData. For two stored products the string sent looks like
            // [{"id":5,"date_updated":...},{"id":9,...}]; with none stored it is "[]".
            List<TheProducts> theProductsList = viewModelTheProducts.getTheProductsListWithoutLiveData();

            JSONArray theProductsJsonArray = new JSONArray();

            for (TheProducts theProducts : theProductsList) {
                JSONObject theProductsJsonObject = new JSONObject();
                try {
                    theProductsJsonObject.put("id", theProducts.getProduct_id());
                    theProductsJsonObject.put("date_updated", theProducts.getUpdated_at());
                    theProductsJsonArray.put(theProductsJsonObject);
                } catch (JSONException e) {
                    // A product whose fields fail to serialise is left out of the array and the
                    // rest are still sent.
                    e.printStackTrace();
                }
            }

            String theProductsJsonString = theProductsJsonArray.toString();
            viewModelTheProducts.download(numberOfRecords, theProductsJsonString);
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            // postValue is used because the flag is static and shared with every fragment
            // observing it; it is cleared once doInBackground returns.
            isDownloading.postValue(false);
        }
    }

    private void setupMutableObservers() {

        // LiveData hands its current value to each new observer once the owner is active, so all
        // of these also run once at registration; with currentNavigation still "TheProducts" that
        // rebuilds the adapter and starts a download.
        currentNavigation.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                switch (s) {
                    case ("TheProducts"):
                        setupTheProductsData();
                        break;
                    case ("Favourites"):
                        // Any value other than the two cases is ignored and the grid stays as it
                        // is.
                        setupTheFavouritesData();
                        break;
                }

            }
        });

        selectedCategoryInStore.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer categoryId) {
                try {
                    // Unboxing a null value throws here; the catch prints it and leaves the
                    // current list in place.
                    int categoryIdInt = categoryId;
                    if (categoryIdInt != MainActivity.NO_CATEGORY_FILTER) {
                        setupCategoryFilteredLiveData(categoryIdInt);
                    } else {
                        setupNonFilteredLiveData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Handled exactly like selectedCategoryInStore; only selectedCategory is consulted again
        // by the city observer.
        selectedCategory.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer categoryId) {
                try {
                    int categoryIdInt = categoryId;
                    if (categoryIdInt != MainActivity.NO_CATEGORY_FILTER) {
                        setupCategoryFilteredLiveData(categoryIdInt);
                    } else {
                        setupNonFilteredLiveData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        searchQuery.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Filters whatever adapter the field holds, which is the products adapter even
                // while favourites are shown.
                adapterRecyclerTheProducts.getFilter().filter(s);
            }
        });

        selectedCity.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer cityId) {
                // 0 means no city filter; any other id filters by that city. Without a city, a
                // held category filter stays.
                if (!cityId.equals(MainActivity.NO_CITY_FILTER)) {
                    setupCityFilteredLiveData(cityId);
                } else if (selectedCategory.getValue() != MainActivity.NO_CATEGORY_FILTER) {
                    setupCategoryFilteredLiveData(selectedCategory.getValue());
                } else {
                    setupNonFilteredLiveData();
                }
            }
        });

        isDownloading.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the last list received, so the grid shows it again when the fragment returns
        // to the foreground.
        adapterRecyclerTheProducts.setData(theProductsList);
    }

    private void setupTheFavouritesData(){
        // Reads the favourites map saved under "FavouritesHashMap", or an empty map if none is
        // stored; the grid order follows the HashMap's iteration, not the order items were added.
        Map<Integer, TheProducts> favouritesHashMap = Paper.book().read("FavouritesHashMap", new HashMap<Integer, TheProducts>());
        List<TheProducts> favouritesList = new ArrayList<>(favouritesHashMap.values());
        // This adapter is local, so the field still refers to the products adapter and LiveData
        // updates keep going to that one, not to the adapter now shown.
        AdapterRecyclerTheProducts adapterRecyclerTheProducts = new AdapterRecyclerTheProducts(getContext(), favouritesList);

        rvTheProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvTheProducts.setAdapter(adapterRecyclerTheProducts);
    }

    private void setupTheProductsData(){
        adapterRecyclerTheProducts = new AdapterRecyclerTheProducts(getContext(), theProductsList);

        rvTheProducts.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvTheProducts.setAdapter(adapterRecyclerTheProducts);

        // The factory's create makes a new ViewModel each call instead of fetching one retained by
        // a ViewModelProvider, so each call here yields a fresh instance.
        viewModelTheProducts =
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelTheProducts.class);

        setupNonFilteredLiveData();

        downloadNewData(NUMBER_OF_RECORDS, viewModelTheProducts);

        // Companies and categories are downloaded only when no company is selected.
        if (MainActivity.selectedTheCompanies == null){
            new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelTheCompanies.class).download();
            new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelTheCategories.class).download();
        }
    }

    private void setupNonFilteredLiveData() {
        // Both old sources are detached first; otherwise a previous query would keep calling
        // setData and overwrite the list from the new one.
        if (theCompaniesIdsLiveData != null) {
            theCompaniesIdsLiveData.removeObservers(getViewLifecycleOwner());
        }
        if (theProductsLiveData != null) {
            theProductsLiveData.removeObservers(getViewLifecycleOwner());
        }
        // With a selected company, only that company's products are shown; otherwise all products
        // are.
        if (MainActivity.selectedTheCompanies == null) {
            theProductsLiveData = viewModelTheProducts.getTheProductsList();
        } else {
            theProductsLiveData = viewModelTheProducts.getTheProductsListByTheCompaniesId(MainActivity.selectedTheCompanies.getCompany_id());
        }

        theProductsLiveData.observe(getViewLifecycleOwner(), new Observer<List<TheProducts>>() {
            @Override
            public void onChanged(List<TheProducts> theProductsList) {
                TheProductsFragment.this.theProductsList = theProductsList;
                adapterRecyclerTheProducts.setData(TheProductsFragment.this.theProductsList);
            }
        });
    }

    private void setupCategoryFilteredLiveData(int categoryId) {
        if (theCompaniesIdsLiveData != null) {
            theCompaniesIdsLiveData.removeObservers(getViewLifecycleOwner());
        }
        if (theProductsLiveData != null) {
            theProductsLiveData.removeObservers(getViewLifecycleOwner());
        }
        if (MainActivity.selectedTheCompanies == null) {
            // Without a selected company, id 0 selects the featured list instead of a category
            // lookup; with a company the id is passed on unchanged.
            if (categoryId == 0) {
                theProductsLiveData = viewModelTheProducts.getFeaturedTheProductsList();
            } else {
                theProductsLiveData = viewModelTheProducts.getTheProductsListByCategory(categoryId);
            }
        } else {
            theProductsLiveData = viewModelTheProducts.getTheProductsList(MainActivity.selectedTheCompanies.getCompany_id(), categoryId);
        }

        theProductsLiveData.observe(getViewLifecycleOwner(), new Observer<List<TheProducts>>() {
            @Override
            public void onChanged(List<TheProducts> theProductsList) {
                TheProductsFragment.this.theProductsList = theProductsList;
                adapterRecyclerTheProducts.setData(TheProductsFragment.this.theProductsList);
            }
        });
    }

    /**
     * City filtering takes two steps: first the ids of companies in the city, then the products of
     * those companies; the category and company selections are not applied here.
     */
    private void setupCityFilteredLiveData(int cityId) {
        if (theCompaniesIdsLiveData != null) {
            theCompaniesIdsLiveData.removeObservers(getViewLifecycleOwner());
        }
        theCompaniesIdsLiveData = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelTheCompanies.class).getTheCompaniesIdsListByCity(cityId);

        theCompaniesIdsLiveData.observe(getViewLifecycleOwner(), new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> theCompaniesIdsList) {
                // An empty id list becomes an empty array, which is passed on to the products
                // query as it is.
                Integer[] theCompaniesIds = theCompaniesIdsList.toArray(new Integer[0]);
                // Each new id list replaces the products source, so only the latest set of
                // companies feeds the grid.
                if (theProductsLiveData != null) {
                    theProductsLiveData.removeObservers(getViewLifecycleOwner());
                }
                theProductsLiveData = viewModelTheProducts.getTheProductsList(theCompaniesIds);

                theProductsLiveData.observe(getViewLifecycleOwner(), new Observer<List<TheProducts>>() {
                    @Override
                    public void onChanged(List<TheProducts> theProductsList) {
                        TheProductsFragment.this.theProductsList = theProductsList;
                        adapterRecyclerTheProducts.setData(TheProductsFragment.this.theProductsList);
                    }
                });
            }
        });
    }

    private void customSetListeners() {
        nsvTheProducts.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                // Load the next page once the bottom is reached.
                if (!nsvTheProducts.canScrollVertically(1)) {
                    downloadNewData(NUMBER_OF_RECORDS, viewModelTheProducts);
                }
            }
        });
    }

    private void customAssignViews() {
        // getView() is non-null here because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        nsvTheProducts = getView().findViewById(R.id.nsvTheProducts);
        rvTheProducts = getView().findViewById(R.id.rvTheProducts);
    }
}
