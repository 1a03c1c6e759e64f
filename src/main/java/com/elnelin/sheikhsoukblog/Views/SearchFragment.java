/*
 * Lists site posts with a search box, an optional category filter and a button that downloads more
 * posts for the current query. Static LiveData flags, which other code can set, drive the screen:
 * the selected category chooses between the full list and a per-category list, while the other
 * flags open the search box, show the load-more button and show the loading indicator. Each load
 * builds a fresh view model and adapter, drops the observers on the previous LiveData, then
 * observes the new one with the view's lifecycle, so only the latest source feeds the list.
 */
package com.elnelin.sheikhsoukblog.Views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukblog.Adapters.AdapterRecyclerSitePost;
import com.elnelin.sheikhsoukblog.Models.AppSettings;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelSitePost;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment {

    private RecyclerView rvSitePosts;
    private SearchView svSitePosts;
    private NestedScrollView nsvSearchSitePosts;
    private Button bLoadNewContent;
    private LinearLayout llLoadingSearchContent;

    private ViewModelSitePost viewModelSitePost;
    private LiveData<List<SitePost>> sitePostsLiveData;

    private AdapterRecyclerSitePost adapterRecyclerSitePost;

    /**
     * These flags are static, so they outlive any one fragment and keep their values between view
     * recreations; each new view re-observes them under its own view lifecycle.
     */
    public static MutableLiveData<Boolean> isSearching = new MutableLiveData<>(false);
    public static MutableLiveData<Integer> selectedCategory = new MutableLiveData<>(CategoriesFragment.NO_CATEGORY);
    public static MutableLiveData<Boolean> showLoadMoreContent = new MutableLiveData<>(false);
    /**
     * Starts true so the loading indicator begins hidden.
     */
    public static MutableLiveData<Boolean> searchDownloadDone = new MutableLiveData<>(true);

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Paper.init(getContext());
        // Views are looked up before the listeners, the observers and the first load, all of which
        // use these fields.
        customAssignViews();
        customSetListeners();
        // The selectedCategory observer also receives the current value once the view starts, so
        // the list is built again at that point through loadSitePosts or the filtered load.
        setupMutableLiveDataObservers();
        loadSitePosts();
    }

    private void loadSitePosts() {
        // AndroidViewModelFactory.create builds a new instance on each call rather than taking one
        // from a ViewModelStore, so nothing is shared with earlier loads.
        viewModelSitePost = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePost.class);
        adapterRecyclerSitePost = new AdapterRecyclerSitePost(getContext(),new ArrayList<SitePost>());
        rvSitePosts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSitePosts.setAdapter(adapterRecyclerSitePost);
        // Removing the previous source's observers stops an older list from overwriting the
        // adapter after a switch.
        if (sitePostsLiveData != null)
            sitePostsLiveData.removeObservers(getViewLifecycleOwner());
        sitePostsLiveData = viewModelSitePost.getSitePostsList();
        sitePostsLiveData.observe(getViewLifecycleOwner(), new Observer<List<SitePost>>() {
            @Override
            public void onChanged(List<SitePost> sitePosts) {
                // Emissions are only shown while no category is selected, so the unfiltered list
                // cannot replace a filtered one.
                if (selectedCategory.getValue() == CategoriesFragment.NO_CATEGORY)
                    adapterRecyclerSitePost.setData(sitePosts);
            }
        });
    }

    private void loadSitePostsFilteredByCategory(int categoryId) {
        viewModelSitePost = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePost.class);
        adapterRecyclerSitePost = new AdapterRecyclerSitePost(getContext(),new ArrayList<SitePost>());
        rvSitePosts.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvSitePosts.setAdapter(adapterRecyclerSitePost);
        if (sitePostsLiveData != null)
            sitePostsLiveData.removeObservers(getViewLifecycleOwner());
        sitePostsLiveData = viewModelSitePost.getSitePostsListByCategory(categoryId);
        final int selectedCategoryId = categoryId;
        sitePostsLiveData.observe(getViewLifecycleOwner(), new Observer<List<SitePost>>() {
            @Override
            public void onChanged(List<SitePost> sitePosts) {
                try {
                    // The captured id guards against late emissions: if another category has been
                    // picked since, this list is dropped.
                    if (selectedCategory.getValue() == selectedCategoryId) {
                        adapterRecyclerSitePost.setData(sitePosts);
                        // Fetch more posts when the category has only a few stored
                        if (sitePosts.size() < 5 && selectedCategoryId != CategoriesFragment.NO_CATEGORY) {
                            // For example, a category with 3 stored posts shows those 3 and then
                            // asks for a download of the default limit from the default page; the
                            // NO_CATEGORY check keeps this from running for the unfiltered id.
                            ViewModelSitePost tempViewModelSitePost = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePost.class);
                            tempViewModelSitePost.download(selectedCategoryId,AppSettings.DEFAULT_POSTS_DOWNLOAD_LIMIT,AppSettings.DEFAULT_LAST_DOWNLOADED_PAGE);
                        }
                    }
                } catch (NullPointerException e) {
                    // A NullPointerException here, from a null selected value or a missing
                    // activity, is printed and the emission is skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    private void setupMutableLiveDataObservers() {

        isSearching.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a true value acts: the search view is expanded and focused, while false
                // leaves it as it is.
                if (aBoolean) {
                    svSitePosts.setIconified(false);
                    svSitePosts.requestFocus();
                }
            }
        });

        selectedCategory.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer selectedCategory) {
                // The load-more button is hidden on every category change before the matching list
                // is loaded.
                bLoadNewContent.setVisibility(View.GONE);
                if (selectedCategory != CategoriesFragment.NO_CATEGORY) {
                    loadSitePostsFilteredByCategory(selectedCategory);
                } else {
                    loadSitePosts();
                }
            }
        });

        showLoadMoreContent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    bLoadNewContent.setVisibility(View.VISIBLE);
                } else {
                    bLoadNewContent.setVisibility(View.GONE);
                }
            }
        });

        searchDownloadDone.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean done) {
                if (done) {
                    llLoadingSearchContent.setVisibility(View.GONE);
                } else {
                    llLoadingSearchContent.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void customAssignViews() {
        rvSitePosts = getView().findViewById(R.id.rvSitePosts);
        svSitePosts = getView().findViewById(R.id.svSitePosts);
        nsvSearchSitePosts = getView().findViewById(R.id.nsvSearchSitePosts);
        bLoadNewContent = getView().findViewById(R.id.bLoadNewContent);
        llLoadingSearchContent = getView().findViewById(R.id.llLoadingSearchContent);
    }

    private void customSetListeners() {

        svSitePosts.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and each keystroke run the adapter's filter on its current list;
                // returning false leaves SearchView's default handling in place.
                adapterRecyclerSitePost.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapterRecyclerSitePost.getFilter().filter(newText);
                return false;
            }
        });

        bLoadNewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads posts matching the current query text, using the default limit and
                // page, and hides the button until showLoadMoreContent shows it again.
                ViewModelSitePost tempViewModelSitePost = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePost.class);
                tempViewModelSitePost.download(svSitePosts.getQuery().toString(), AppSettings.DEFAULT_POSTS_DOWNLOAD_LIMIT, AppSettings.DEFAULT_LAST_DOWNLOADED_PAGE);
                v.setVisibility(View.GONE);
            }
        });

    }

}
