/*
 * Shows the stored posts in a recycler and drives downloads of new ones. Once the activity is
 * ready, it binds views, attaches listeners, watches the shared downloadDone flag and observes the
 * stored post list, so the list redraws whenever the data changes. Depending on a setting, it then
 * downloads categories, authors and the first page of posts, or marks downloading done at once.
 * Reaching the bottom fetches the next page, and pull-to-refresh fetches the default page again.
 */
package com.elnelin.sheikhsoukblog.Views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnelin.sheikhsoukblog.Adapters.AdapterRecyclerSitePost;
import com.elnelin.sheikhsoukblog.Models.AppSettings;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelAuthorUser;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelPostCategory;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelSitePage;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelSitePost;
import com.elnelin.sheikhssouk.R;
import com.tomer.fadingtextview.FadingTextView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ArticlesFragment extends Fragment {
    AppSettings appSettings;

    private ImageButton ibScrollToTop;
    private NestedScrollView nsvSitePosts;
    private LinearLayout llLoadingNewContent;
    /**
     * Static, so it is shared by every instance and reassigned whenever views are assigned; it
     * covers the list until the first non-empty post list arrives.
     */
    public static LinearLayout llLoadingContent;
    private FadingTextView ftvLoadingContent;
    private SwipeRefreshLayout srlRefreshArticles;

    // Set to true once no download is pending
    public static MutableLiveData<Boolean> downloadDone = new MutableLiveData<>(false);

    /**
     * Static and shared across instances; it is assigned both in onActivityCreated and again in
     * loadSitePosts.
     */
    public static ViewModelSitePost viewModelSitePost;
    private AdapterRecyclerSitePost adapterRecyclerSitePost;
    private RecyclerView rvSitePosts;
    /**
     * Starts empty so the adapter has a list before the first emission; each emission replaces it.
     */
    private List<SitePost> sitePostList = new ArrayList<>();
    LiveData<List<SitePost>> sitePostsLiveData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_articles, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewModelSitePost = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePost.class);

        Paper.init(Objects.requireNonNull(getActivity()));

        appSettings = new AppSettings(getContext());

        // appSettings must exist before customAssignViews, which reads the night mode flag, and
        // the views must be assigned before the listeners, the observer setup and loadSitePosts
        // use them.
        customAssignViews();
        customSetListeners();
        setupMutableLiveDataObservers();
        loadSitePosts();

        // When start-up downloading is off, nothing is fetched, so the flag is set to true
        // directly; this hides the loading bar and stops the refresh spinner.
        if (appSettings.downloadAtStart()) {
            downloadPostsCategories();
            downloadAuthorUsers();
            downloadSitePosts(true);
        } else {
            downloadDone.setValue(true);
        }
    }

    private void downloadSitePages() {
        new ViewModelProvider.NewInstanceFactory().create(ViewModelSitePage.class).download();
    }

    /**
     * isStartup chooses between the fixed defaults in AppSettings and the stored limit and page.
     * App start and pull-to-refresh use the defaults, while end-of-scroll uses the stored page
     * after increasing it.
     */
    private void downloadSitePosts(boolean isStartup) {
        if (isStartup) {
            viewModelSitePost.download(AppSettings.DEFAULT_POSTS_DOWNLOAD_LIMIT, AppSettings.DEFAULT_LAST_DOWNLOADED_PAGE);
        } else {
            viewModelSitePost.download(appSettings.getPostsDownloadLimit(), appSettings.getLastDownloadedPage());
        }
    }

    private void loadSitePosts() {
        rvSitePosts.setLayoutManager(new LinearLayoutManager(getContext()));
        viewModelSitePost = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePost.class);
        adapterRecyclerSitePost = new AdapterRecyclerSitePost(getActivity(), sitePostList);
        rvSitePosts.setAdapter(adapterRecyclerSitePost);
        sitePostsLiveData = viewModelSitePost.getSitePostsList();
        sitePostsLiveData.observe(Objects.requireNonNull(getActivity()), new Observer<List<SitePost>>() {
            @Override
            public void onChanged(List<SitePost> allSitePosts) {
                // An empty list leaves the full-screen loading panel visible, so the panel stays
                // up until at least one post is stored.
                if (allSitePosts.size() != 0)
                    llLoadingContent.setVisibility(View.GONE);

                sitePostList = allSitePosts;
                adapterRecyclerSitePost.setData(sitePostList);
            }
        });
    }

    private void downloadAuthorUsers() {
        new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelAuthorUser.class).download();
    }

    private void downloadPostsCategories() {
        ViewModelProviders.of(this).get(ViewModelPostCategory.class).download();
    }

    private void setupMutableLiveDataObservers() {
        // Tied to the view lifecycle, so updates reach the views only while they exist; true hides
        // the bottom loading bar and stops the spinner, and false shows both.
        downloadDone.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isDownloadDone) {
                if (isDownloadDone) {
                    llLoadingNewContent.setVisibility(View.GONE);
                    srlRefreshArticles.setRefreshing(false);
                } else {
                    llLoadingNewContent.setVisibility(View.VISIBLE);
                    srlRefreshArticles.setRefreshing(true);
                }
            }
        });
    }

    private void customAssignViews() {
        rvSitePosts = Objects.requireNonNull(getView()).findViewById(R.id.rvSitePosts);
        nsvSitePosts = getView().findViewById(R.id.nsvSitePosts);
        llLoadingNewContent = getView().findViewById(R.id.llLoadingNewContent);
        llLoadingContent = getView().findViewById(R.id.llLoadingContent);
        ftvLoadingContent = getView().findViewById(R.id.ftvLoadingContent);
        srlRefreshArticles = getView().findViewById(R.id.srlRefreshArticles);
        ibScrollToTop = getView().findViewById(R.id.ibScrollToTop);

        if (appSettings.getNightModeEnabled()) {
            llLoadingContent.setBackgroundColor(getResources().getColor(R.color.colorDark));

            ftvLoadingContent.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        else {
            llLoadingContent.setBackgroundColor(getResources().getColor(R.color.colorWhite));

            ftvLoadingContent.setTextColor(getResources().getColor(R.color.colorDark));
        }
    }

    private void customSetListeners() {
        nsvSitePosts.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Runs only when the scroll view cannot move further down, scroll-end downloading
                // is enabled and downloadDone holds true. For example, with page 3 stored,
                // reaching the bottom stores 4 and downloads page 4 with the stored limit.
                if (!nsvSitePosts.canScrollVertically(1) && appSettings.downloadAtScrollEnd()) {
                    if (downloadDone.getValue()) {
                        // The page is increased before the download so that
                        // downloadSitePosts(false) reads the new value.
                        appSettings.setLastDownloadedPage(appSettings.getLastDownloadedPage() + 1);
                        downloadSitePosts(false);
                    }
                }

                // The scroll-to-top button shows only while the view can still scroll upward, that
                // is, when the user is not at the top.
                if (!nsvSitePosts.canScrollVertically(-1)) {
                    ibScrollToTop.setVisibility(View.GONE);
                }
                else {
                    ibScrollToTop.setVisibility(View.VISIBLE);
                }
            }
        });

        srlRefreshArticles.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always goes back to the default limit and page, not the stored page.
                downloadSitePosts(true);
            }
        });

        ibScrollToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nsvSitePosts.smoothScrollTo(0, 0);
            }
        });
    }
}
