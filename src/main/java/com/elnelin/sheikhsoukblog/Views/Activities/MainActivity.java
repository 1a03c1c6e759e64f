/*
 * Hosts the blog's main screen. Five LinearLayout containers sit in one layout, and a four-item
 * bottom bar switches between them by changing visibility, not by swapping fragments. Item ids 0
 * to 3 map to articles, categories, search and favourites in manipulateFragments. The settings
 * container has no item and is only ever hidden here. Other screens request the search tab through
 * the static showSearchFragment, and each switch writes SearchFragment's static isSearching and
 * selectedCategory. In onCreate the domain refresh and Paper.init come first, and views are
 * assigned before the observer that uses them is set up.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.etebarian.meowbottomnavigation.MeowBottomNavigation;
import com.elnelin.sheikhsoukblog.Views.CategoriesFragment;
import com.elnelin.sheikhsoukblog.Views.SearchFragment;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;

import io.paperdb.Paper;

public class MainActivity extends AppCompatActivity {

    /**
     * The blog domain of the business opened last (utils.Constants.businessBlogDomainName), read
     * again on each onCreate so that the blog of another business uses its own domain.
     */
    public static String WEBSITE_DOMAIN_NAME = Constants.businessBlogDomainName;

    /**
     * Set to true elsewhere to open the search tab. The observer writes false back, so a stale
     * true is not redelivered when a recreated activity observes again.
     */
    public static MutableLiveData<Boolean> showSearchFragment = new MutableLiveData<>(false);

    private MeowBottomNavigation mbnMainActivity;

    LinearLayout llArticlesFragment, llCategoriesFragment, llSearchFragment, llFavouritesFragment, llSettingsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WEBSITE_DOMAIN_NAME = Constants.businessBlogDomainName;
        setContentView(R.layout.activity_main_blog);

        // Paper is initialised with this context before any Paper storage call made while this
        // screen is up.
        Paper.init(this);

        customAssignViews();
        // Runs after customAssignViews because the callback touches the layout fields, which would
        // still be null before it.
        setupMutableLiveDataObservers();
        setupApplicationSettings();
    }

    private void setupApplicationSettings() {
    }

    private void setupMutableLiveDataObservers() {
        showSearchFragment.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true acts. The false written back below triggers this observer again but
                // falls through, so there is no loop.
                if (aBoolean) {
                    showSearchFragment();
                    showSearchFragment.setValue(false);
                }
            }
        });
    }

    /**
     * Unlike tab 2 in manipulateFragments, this path sets isSearching to false and leaves
     * selectedCategory untouched. A category chosen elsewhere therefore stays applied to the
     * search.
     */
    private void showSearchFragment() {
        mbnMainActivity.show(2, true);
        llArticlesFragment.setVisibility(View.GONE);
        llCategoriesFragment.setVisibility(View.GONE);
        llSearchFragment.setVisibility(View.VISIBLE);
        llSettingsFragment.setVisibility(View.GONE);
        SearchFragment.isSearching.setValue(false);
    }

    private void customAssignViews() {
        
        mbnMainActivity = findViewById(R.id.mbnMainActivity);
        llArticlesFragment = findViewById(R.id.llArticlesFragment);
        llCategoriesFragment = findViewById(R.id.llCategoriesFragment);
        llSearchFragment = findViewById(R.id.llSearchFragment);
        llFavouritesFragment = findViewById(R.id.llFavouritesFragment);
        llSettingsFragment = findViewById(R.id.llSettingsFragment);
        // These model ids are the numbers manipulateFragments switches on, so a new item needs a
        // matching case there.
        mbnMainActivity.add(new MeowBottomNavigation.Model(0, R.drawable.ic_articles_black_24dp));
        mbnMainActivity.add(new MeowBottomNavigation.Model(1, R.drawable.ic_categories_black_24dp));
        mbnMainActivity.add(new MeowBottomNavigation.Model(2, R.drawable.ic_search_black_24dp));
        mbnMainActivity.add(new MeowBottomNavigation.Model(3, R.drawable.ic_favorite_black_24dp));

        // Only clicks drive container switching; the show and reselect listeners below do nothing.
        mbnMainActivity.setOnClickMenuListener(new MeowBottomNavigation.ClickListener() {
            @Override
            public void onClickItem(MeowBottomNavigation.Model item) {
                manipulateFragments(item.getId());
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
        // Marks the articles item as selected at start-up.
        mbnMainActivity.show(0, true);

    }

    /**
     * Each case sets all five containers, so exactly one of the four tab containers is visible and
     * settings stays hidden. An id outside 0 to 3 matches no case and leaves every visibility
     * unchanged.
     */
    private void manipulateFragments(int fragmentNumber) {
        switch (fragmentNumber) {
            case 0:
                llArticlesFragment.setVisibility(View.VISIBLE);
                llCategoriesFragment.setVisibility(View.GONE);
                llSearchFragment.setVisibility(View.GONE);
                llFavouritesFragment.setVisibility(View.GONE);
                llSettingsFragment.setVisibility(View.GONE);
                SearchFragment.isSearching.setValue(false);
                break;

            case 1:
                llArticlesFragment.setVisibility(View.GONE);
                llCategoriesFragment.setVisibility(View.VISIBLE);
                llSearchFragment.setVisibility(View.GONE);
                llFavouritesFragment.setVisibility(View.GONE);
                llSettingsFragment.setVisibility(View.GONE);
                SearchFragment.isSearching.setValue(false);
                break;

            case 2:
                llArticlesFragment.setVisibility(View.GONE);
                llCategoriesFragment.setVisibility(View.GONE);
                llSearchFragment.setVisibility(View.VISIBLE);
                llFavouritesFragment.setVisibility(View.GONE);
                llSettingsFragment.setVisibility(View.GONE);
                // Only the search tab sets isSearching to true, and it also clears the category
                // filter to NO_CATEGORY. postValue delivers on a later main-thread pass, after the
                // setValue above has already taken effect.
                SearchFragment.isSearching.setValue(true);
                SearchFragment.selectedCategory.postValue(CategoriesFragment.NO_CATEGORY);
                break;

            case 3:
                llArticlesFragment.setVisibility(View.GONE);
                llCategoriesFragment.setVisibility(View.GONE);
                llSearchFragment.setVisibility(View.GONE);
                llFavouritesFragment.setVisibility(View.VISIBLE);
                llSettingsFragment.setVisibility(View.GONE);
                SearchFragment.isSearching.setValue(false);
                break;
        }
    }
}
