/*
 * Robolectric tests of the blog's articles tab, opened through openBlog from BlogTestSupport. They
 * check the sync at start-up, loading the next page on scroll, the scroll-to-top button and pull
 * to refresh. Each test gets a fresh store from setUp and is closed in tearDown. settle waits on
 * conditions that mix the visible titles with SQL results from count and string, which query the
 * database through inBackground.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import static com.elnelin.sheikhsoukblog.Views.Activities.BlogTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhssouk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import io.paperdb.Paper;

/** The latest posts, synced at start; load more, refresh, scroll to top. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    /**
     * The store freshStore returns; count, string and the direct delete in the refresh test all
     * work on it.
     */
    private SheikhSoukBlogDB db;

    @Before
    public void setUp() throws Exception {
        db = freshStore();
    }

    @After
    public void tearDown() {
        closeBlogs();
    }

    @Test
    public void syncAtStartShowsTheFiveNewestPostsWithTheirCategoriesAuthorsAndImages() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        View articles = activity.findViewById(R.id.llArticlesFragment);
        RecyclerView list = articles.findViewById(R.id.rvSitePosts);
        // Waits for both the five titles and the four stored image paths, because the image files
        // finish separately from the list.
        settle(() -> titles(list).size() == 5
                && count("Select Count(*) From LocalImage Where LocalStorageFilePath Is Not Null") == 4);

        assertEquals(List.of("عرض الغداء", "شوربة العدس", "ساعات العمل في رمضان", "كنافة بالجبن", "عرض نهاية الأسبوع"),
                titles(list));
        assertEquals(View.GONE, articles.findViewById(R.id.llLoadingContent).getVisibility());
        // the draft post is not served; categories (with the "no filter" placeholder) and authors are kept
        assertEquals(5, count("Select Count(*) From SitePost"));
        assertEquals(6, count("Select Count(*) From PostCategory"));
        assertEquals(2, count("Select Count(*) From AuthorUser"));
        // the featured images (post 15 has none) are saved in the app's files
        String path = string("Select LocalStorageFilePath From LocalImage Where id = 116");
        assertTrue(new File(path).isFile());
        assertEquals("https://alnour-blog.example/wp-content/uploads/picture_yellow-150x150.png",
                string("Select lowImageResolutionLink From LocalImage Where id = 116"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndTheTopButtonScrollsBack() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        View articles = activity.findViewById(R.id.llArticlesFragment);
        RecyclerView list = articles.findViewById(R.id.rvSitePosts);
        NestedScrollView scroll = articles.findViewById(R.id.nsvSitePosts);
        settle(() -> titles(list).size() == 5 && count("Select Count(*) From LocalImage") == 4);

        // Scrolling far past any likely content height reaches the end, which triggers loading the
        // next page.
        scroll.scrollTo(0, 100_000);
        // Seven is the five posts of page one plus two more from page two.
        settle(() -> titles(list).size() == 7);
        // Paper records the last page fetched, which is 2 after one load-more.
        assertEquals(Integer.valueOf(2), Paper.book().read("LastDownloadedPage"));
        assertEquals("افتتاح فرعنا الجديد", titles(list).get(6));

        View top = articles.findViewById(R.id.ibScrollToTop);
        assertEquals(View.VISIBLE, top.getVisibility());
        top.performClick();
        for (int frame = 0; frame < 120; frame++) {   // the smooth scroll runs on draw frames
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the smooth scroll by one step after each 16 ms idle, so the
            // 120 frames cover about two seconds.
            scroll.computeScroll();
        }
        assertEquals(0, scroll.getScrollY());
    }

    @Test
    public void refreshingDownloadsTheFirstPageAgain() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        View articles = activity.findViewById(R.id.llArticlesFragment);
        RecyclerView list = articles.findViewById(R.id.rvSitePosts);
        settle(() -> titles(list).size() == 5);
        // Deleting post 17 straight from the database, and seeing the list drop to four, shows the
        // list follows the database.
        inBackground(() -> {
            db.getSitePostDao().delete(db.getSitePostDao().getSitePostById(17));
            return null;
        });
        settle(() -> titles(list).size() == 4);

        SwipeRefreshLayout refresh = articles.findViewById(R.id.srlRefreshArticles);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection. Calling it directly runs the same refresh without simulating a swipe, but it
        // depends on that field's name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The refresh is done once the deleted post is back and the spinner has stopped; the first
        // title is then the newest post again.
        settle(() -> titles(list).size() == 5 && !refresh.isRefreshing());
        assertEquals("عرض الغداء", titles(list).get(0));
    }

    /**
     * Runs the query through inBackground and returns the first column of the first row. A
     * Count(*) query always returns exactly one row, so moveToFirst lands on it. Failures become
     * AssertionError so the helper can sit inside settle conditions.
     */
    private int count(String sql) {
        try {
            return inBackground(() -> {
                try (Cursor c = db.query(sql, null)) {
                    c.moveToFirst();
                    return c.getInt(0);
                }
            });
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Like count but returns text and lets exceptions propagate, since it is only called directly
     * in test bodies, never inside a settle condition.
     */
    private String string(String sql) throws Exception {
        return inBackground(() -> {
            try (Cursor c = db.query(sql, null)) {
                c.moveToFirst();
                return c.getString(0);
            }
        });
    }
}
