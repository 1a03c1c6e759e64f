/*
 * Checks reading a post, marking it favourite and sharing it, and that the favourites tab follows
 * the database. Each test opens the blog through the shared support class after freshStore and
 * closes it in tearDown. Robolectric only records started activities, so the post reader is built
 * by hand from the recorded intent. One test seeds a favoured row before the blog downloads.
 * Another opens a second business's blog to check the static domain field.
 */
package com.elnelin.sheikhsoukblog.Views.Activities;

import static com.elnelin.sheikhsoukblog.Views.Activities.BlogTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhssouk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.paperdb.Paper;

import java.util.List;

/** Read a post (SitePostActivity), mark it favourite, share it; the favourites tab. */
@RunWith(RobolectricTestRunner.class)
public class ReadPostAndFavouritesTest {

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
    public void aTappedPostOpensWithItsBodyAndItsFavouriteMarkFillsTheFavouritesTab() throws Exception {
        MainActivity activity = openBlog(ALNOUR);
        RecyclerView articles = activity.findViewById(R.id.llArticlesFragment).findViewById(R.id.rvSitePosts);
        View favourites = activity.findViewById(R.id.llFavouritesFragment);
        RecyclerView favouriteList = favourites.findViewById(R.id.rvFavouritesFragmentSitePosts);
        settle(() -> titles(articles).size() == 5);
        // With nothing stored as favourite, the empty-favourites text is visible. Its
        // disappearance later ties it to the list filling.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tvEmptyFavourites).getVisibility());

        articles.getChildAt(0).performClick();
        // The reader is not launched by Robolectric. Its intent is taken back here and built as a
        // separate activity below.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(SitePostActivity.class.getName(), reader.getComponent().getClassName());
        // The tapped post is also written to Paper under SelectedSitePost. Row 0 is post 17, the
        // same id the database check below reads.
        assertEquals(17, ((SitePost) Paper.book().read("SelectedSitePost")).getId());
        SitePostActivity post = Robolectric.buildActivity(SitePostActivity.class, reader).setup().get();
        assertEquals("عرض الغداء", ((TextView) post.findViewById(R.id.tvSitePostActivitySitePostTitle)).getText().toString());
        WebView body = post.findViewById(R.id.wvSitePostActivitySitePostDetails);
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the HTML to search.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<p>وجبة غداء مع مشروب بسعر خاص.</p>"));

        CheckBox favourite = post.findViewById(R.id.cbSitePostActivityAddToFavourites);
        assertFalse(favourite.isChecked());
        // The click runs the checkbox's listener. The favourites list in the still-open blog then
        // updates by itself, which settle waits for.
        favourite.performClick();
        settle(() -> titles(favouriteList).equals(List.of("عرض الغداء")));
        assertEquals(View.GONE, favourites.findViewById(R.id.tvEmptyFavourites).getVisibility());
        // The stored row itself carries the favourite flag. It is read on the background executor
        // because Room rejects main-thread queries by default.
        assertTrue(inBackground(() -> db.getSitePostDao().getSitePostById(17)).isIs_favoured());

        post.findViewById(R.id.fabShareSitePost).performClick();
        // Sharing wraps the share intent in a chooser, so the real intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(post).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://alnour-blog.example/post-17/", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("عرض الغداء", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aFavouritePostChangedOnTheSiteStaysAFavourite() throws Exception {
        // Seeds post 17 with a title that differs from the site's, so the download must update
        // this row rather than add a new one.
        SitePost held = new SitePost(17, "2026-11-13T10:00:00", "2026-11-13T10:00:00", "{}", "2026-11-13T10:00:00",
                "2026-11-12T08:00:00", "post-17", "publish", "post", "https://alnour-blog.example/post-17/",
                "{\"rendered\":\"عرض قديم\"}", "{\"rendered\":\"\"}", "{\"rendered\":\"\"}", "1", "0", "open", "open",
                "false", "", "standard", "[]", "[4]", "{}");
        // The flag is set before the insert, so the stored row starts as a favourite.
        held.setIs_favoured(true);
        inBackground(() -> {
            db.getSitePostDao().insert(held);
            return null;
        });

        MainActivity activity = openBlog(ALNOUR);
        RecyclerView favouriteList = activity.findViewById(R.id.llFavouritesFragment).findViewById(R.id.rvFavouritesFragmentSitePosts);
        // The favourites list shows the site's title, not the seeded one, so the row was refreshed
        // by the download.
        settle(() -> titles(favouriteList).equals(List.of("عرض الغداء")));
        SitePost updated = inBackground(() -> db.getSitePostDao().getSitePostById(17));
        assertEquals("2026-11-13T10:00:00", updated.getModified_gmt());
        // Refreshing from the site keeps the local favourite flag instead of replacing it with the
        // downloaded value.
        assertTrue(updated.isIs_favoured());
    }

    @Test
    public void theBlogOfAnotherBusinessReadsItsOwnDomain() throws Exception {
        MainActivity alnour = openBlog(ALNOUR);
        RecyclerView alnourList = alnour.findViewById(R.id.llArticlesFragment).findViewById(R.id.rvSitePosts);
        settle(() -> titles(alnourList).size() == 5);
        // The first blog is closed before the second opens, so its observers cannot act while the
        // other business's posts load.
        closeBlogs();

        // the blog of a business pinned from its card under the blog chip
        MainActivity almanara = openBlogFromShortcut("أكاديمية المنارة");
        RecyclerView list = almanara.findViewById(R.id.llArticlesFragment).findViewById(R.id.rvSitePosts);
        settle(() -> titles(list).contains("أخبار مكتبة المنارة"));
        // WEBSITE_DOMAIN_NAME is static, so it reflects the site of the last opened blog.
        assertEquals("https://almanara-blog.example/", MainActivity.WEBSITE_DOMAIN_NAME);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
