package com.elnelin.sheikhsoukblog.Views.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Views.ArticlesFragment;
import com.elnelin.sheikhsoukblog.Views.SearchFragment;
import com.elnelin.sheikhssouk.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

/** Shared steps of the blog tests: a clean store, the blog opened as the app opens it, waits. */
final class BlogTestSupport {

    static final String ALNOUR_BLOG = "https://alnour-blog.example/";

    private BlogTestSupport() {
    }

    /** Empties the blog's database and Paper, as on a fresh install. */
    static SheikhSoukBlogDB freshStore() throws Exception {
        SheikhSoukBlogDB db = SheikhSoukBlogDB.getDatabaseInstance(RuntimeEnvironment.getApplication());
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        // the static state a new process starts with
        SearchFragment.selectedCategory.setValue(-1);
        SearchFragment.isSearching.setValue(false);
        SearchFragment.showLoadMoreContent.setValue(false);
        SearchFragment.searchDownloadDone.setValue(true);
        ArticlesFragment.downloadDone.setValue(false);
        MainActivity.showSearchFragment.setValue(false);
        return db;
    }

    /** Opens the blog of the business whose blog is at domain, through Constants.openFunctionality. */
    static MainActivity openBlog(String domain) {
        Constants.businessBlogDomainName = domain;
        Activity business = Robolectric.buildActivity(Activity.class).setup().get();
        Constants.openFunctionality(business, "blog", 1, 1);
        Intent started = shadowOf(business).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, started).setup();
        opened.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Destroys the blogs a test opened, so that their observers do not act in the next test. */
    static void closeBlogs() {
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        opened.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final java.util.concurrent.ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    static <T> T inBackground(Callable<T> work) throws Exception {
        return BACKGROUND.submit(work).get();
    }

    /** Runs the main looper (and lets background work run) until done holds; 20 s at most. */
    static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("did not settle in 20 s");
    }

    /** The title shown on each row of a post list. */
    static List<String> titles(RecyclerView recycler) {
        List<String> out = new ArrayList<>();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1000, 20000);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            out.add(((TextView) recycler.getChildAt(i).findViewById(com.elnelin.sheikhssouk.R.id.tvSitePostTitle)).getText().toString());
        }
        return out;
    }
}
