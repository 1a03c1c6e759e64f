/*
 * Shows the user's favourite site posts in a vertical list, with an empty-state message when there
 * are none. Once the activity is created, the views are looked up, then the view model's
 * favourites LiveData is observed and each emitted list is handed to the recycler adapter.
 */
package com.elnelin.sheikhsoukblog.Views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukblog.Adapters.AdapterRecyclerSitePost;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelSitePost;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FavouritesFragment extends Fragment {

    private RecyclerView rvFavouritesFragmentSitePosts;
    private TextView tvEmptyFavourites;

    private ViewModelSitePost viewModelSitePost;
    private LiveData<List<SitePost>> sitePostsLiveData;

    private AdapterRecyclerSitePost adapterRecyclerSitePost;

    /**
     * Starts empty so the adapter has a list before the first emission; each emission then
     * replaces this reference with the emitted list.
     */
    private List<SitePost> sitePostList = new ArrayList<>();

    public static FavouritesFragment newInstance() {
        return new FavouritesFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paper's storage is initialised with the activity context before anything below can read
        // it; requireNonNull fails at once if the fragment is not attached.
        Paper.init(Objects.requireNonNull(getActivity()));
        // Views must be looked up first, because loadSitePosts dereferences both fields.
        customAssignViews();
        loadSitePosts();
    }

    private void loadSitePosts() {
        rvFavouritesFragmentSitePosts.setLayoutManager(new LinearLayoutManager(getActivity()));
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        viewModelSitePost = ViewModelProviders.of(this).get(ViewModelSitePost.class);
        adapterRecyclerSitePost = new AdapterRecyclerSitePost(getActivity(), sitePostList);
        rvFavouritesFragmentSitePosts.setAdapter(adapterRecyclerSitePost);
        sitePostsLiveData = viewModelSitePost.getSitePostsFavourites();
        sitePostsLiveData.observe(Objects.requireNonNull(getActivity()), new Observer<List<SitePost>>() {
            @Override
            public void onChanged(List<SitePost> sitePosts) {
                // An empty list shows the empty-favourites text and any posts hide it; the adapter
                // gets the list either way.
                if (sitePosts.size() == 0) {
                    tvEmptyFavourites.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyFavourites.setVisibility(View.GONE);
                }
                sitePostList = sitePosts;
                adapterRecyclerSitePost.setData(sitePostList);
            }
        });
    }

    private void customAssignViews() {
        rvFavouritesFragmentSitePosts = Objects.requireNonNull(getView()).findViewById(R.id.rvFavouritesFragmentSitePosts);
        tvEmptyFavourites = getView().findViewById(R.id.tvEmptyFavourites);
    }

}
