/*
 * Drives the blog with Robolectric from the home screen into its categories and search tabs, then
 * checks which post titles each list shows. Each test starts from freshStore, which empties the
 * stores and resets the static flags. tearDown closes every opened screen so that its observers do
 * not act in the next test. The tests wait with settle instead of a single idle, because the lists
 * fill from background work. The tab helper picks a bottom-bar item by its child index and then
 * idles the main looper.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import static com.elnelin.sheikhsoukblog.Views.Activities.BlogTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhssouk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Categories to the filtered search tab, and search with "load new content". */
@RunWith(RobolectricTestRunner.class)
public class CategoriesAndSearchTest {

    private SheikhSoukBlogDB db;

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the posts held locally start empty and the counts asserted
        // below come from a fresh download.
        db = freshStore();
    }

    @After
    public void tearDown() {
        closeBlogs();
    }

    @Test
    public void aCategoryOpensTheSearchTabWithItsPostsAndFetchesMoreWhenFewAreHeld() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        RecyclerView articles = activity.findViewById(R.id.llArticlesFragment).findViewById(R.id.rvSitePosts);
        // Five articles mean the first download has finished, so it is settled which posts are
        // held before the category is chosen.
        settle(() -> titles(articles).size() == 5);
        // Index 1 of the bottom bar's children is the categories tab, as the visibility check
        // right after confirms.
        tab(activity, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llCategoriesFragment).getVisibility());

        ExpandableListView categories = activity.findViewById(R.id.elvCategories);
        // The expandable list fills asynchronously, so the test waits for all three groups and for
        // the two children of group 1 before it reads anything.
        settle(() -> groups(categories).size() == 3 && categories.getExpandableListAdapter().getChildrenCount(1) == 2);
        // top categories only, without the site's "uncategorized" one; children come under their parent
        assertTrue(groups(categories).containsAll(List.of("أخبار المطعم", "وصفات", "إلغاء فلترة التصنيفات")));
        int recipes = groups(categories).indexOf("وصفات");
        // Child 0 of a group is the "choose this category" row, so the first real subcategory name
        // sits at child index 1.
        assertEquals("حلويات", categories.getExpandableListAdapter().getChild(recipes, 1));

        // "choose this category" under وصفات: 2 of its 3 posts are held, so the third is fetched
        child(categories, recipes, 0).performClick();
        // One idle applies the fragment switch caused by the click before the two visibilities are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View search = activity.findViewById(R.id.llSearchFragment);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llCategoriesFragment).getVisibility());
        RecyclerView found = search.findViewById(R.id.rvSitePosts);
        // Three rows: the two held posts plus the one fetched from the site. The next assertion
        // also fixes their order.
        settle(() -> titles(found).size() == 3);
        assertEquals(List.of("شوربة العدس", "كنافة بالجبن", "طريقة تحضير الكبة"), titles(found));
    }

    @Test
    public void searchFiltersTheHeldPostsAndLoadsNewContentFromTheSite() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        RecyclerView articles = activity.findViewById(R.id.llArticlesFragment).findViewById(R.id.rvSitePosts);
        settle(() -> titles(articles).size() == 5);
        // Index 2 is the search tab. With an empty query it lists all five held posts.
        tab(activity, 2);
        View search = activity.findViewById(R.id.llSearchFragment);
        RecyclerView found = search.findViewById(R.id.rvSitePosts);
        settle(() -> titles(found).size() == 5);

        SearchView box = search.findViewById(R.id.svSitePosts);
        // Passing false changes the query text without submitting it, so the filtering awaited
        // below comes from the text-change path alone.
        box.setQuery("عرض", false);
        settle(() -> titles(found).size() == 2);
        assertEquals(List.of("عرض الغداء", "عرض نهاية الأسبوع"), titles(found));

        // the kibbeh post is not held: nothing matches, so the button fetches matching posts
        box.setQuery("الكبة", false);
        View loadNew = search.findViewById(R.id.bLoadNewContent);
        // The load-new-content button shows only when the filter matches nothing, so both
        // conditions are awaited together.
        settle(() -> titles(found).isEmpty() && loadNew.getVisibility() == View.VISIBLE);
        loadNew.performClick();
        // Six rows, one more than the five held before. Once the fetch has answered, the button is
        // hidden again.
        settle(() -> titles(found).size() == 6);
        assertEquals(View.GONE, loadNew.getVisibility());
        assertTrue(titles(found).contains("طريقة تحضير الكبة"));

        // the site has no post for this text either: its empty answer ends the loading row
        box.setQuery("zzzz", false);
        settle(() -> titles(found).isEmpty() && loadNew.getVisibility() == View.VISIBLE);
        loadNew.performClick();
        View loading = search.findViewById(R.id.llLoadingSearchContent);
        // This is checked right after the click, before any idle, so the loading row is seen while
        // the request is still pending.
        assertEquals(View.VISIBLE, loading.getVisibility());
        settle(() -> loading.getVisibility() == View.GONE);
    }

    /**
     * This relies on the bar's children being in tab order. The idle lets the tab switch take
     * effect before callers read visibilities.
     */
    private static void tab(MainActivity activity, int index) {
        android.view.ViewGroup bar = activity.findViewById(R.id.mbnMainActivity);
        bar.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> groups(ExpandableListView list) {
        List<String> out = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The cast assumes the adapter's groups are Strings. Any other group type would throw
        // ClassCastException here.
        for (int i = 0; i < adapter.getGroupCount(); i++) out.add((String) adapter.getGroup(i));
        return out;
    }

    private static TextView child(ExpandableListView list, int group, int child) {
        // A fresh child view is built from the adapter instead of being found in the list, so a
        // row of a collapsed group can still be clicked. Its click listener is whatever
        // getChildView set on it.
        View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        return row.findViewById(R.id.textViewChild);
    }
}
