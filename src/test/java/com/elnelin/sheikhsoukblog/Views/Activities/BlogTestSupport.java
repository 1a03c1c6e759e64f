package com.elnelin.sheikhsoukblog.Views.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Views.ArticlesFragment;
import com.elnelin.sheikhsoukblog.Views.SearchFragment;
import com.elnelin.sheikhsouklayouts.LayoutsTestSupport;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.BrowseBusinessesActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Shared steps of the blog tests: a clean store, the blog opened from the home screen, waits. */
final class BlogTestSupport {

    static final String ALNOUR = "مطعم النور";

    private BlogTestSupport() {
    }

    /** Empties the blog's and the home screen's stores and Paper, as on a fresh install. */
    static SheikhSoukBlogDB freshStore() throws Exception {
        SheikhSoukBlogDB db = SheikhSoukBlogDB.getDatabaseInstance(RuntimeEnvironment.getApplication());
        inBackground(() -> {
            db.clearAllTables();
            return null;
        });
        Online.freshApp();
        LayoutsTestSupport.reset();
        // the static state a new process starts with
        SearchFragment.selectedCategory.setValue(-1);
        SearchFragment.isSearching.setValue(false);
        SearchFragment.showLoadMoreContent.setValue(false);
        SearchFragment.searchDownloadDone.setValue(true);
        ArticlesFragment.downloadDone.setValue(false);
        MainActivity.showSearchFragment.setValue(false);
        return db;
    }

    /**
     * Opens the blog of the named business as a user does: the home screen's blog chip, a tap on
     * the business's card, then the blog that the business's app opens.
     */
    static MainActivity openBlog(String business) {
        BrowseBusinessesActivity home = homeUnderTheBlogChip();
        card(home, business).performClick();
        return blogOf(shadowOf(home).getNextStartedActivity());
    }

    /** The same through a launcher shortcut pinned from the business's card under the blog chip. */
    static MainActivity openBlogFromShortcut(String business) {
        BrowseBusinessesActivity home = homeUnderTheBlogChip();
        card(home, business).findViewById(R.id.shortcut_pin).performClick();
        ShortcutManager shortcuts = home.getSystemService(ShortcutManager.class);
        settle(() -> !shortcuts.getPinnedShortcuts().isEmpty());
        return blogOf(shortcuts.getPinnedShortcuts().get(0).getIntent());
    }

    private static BrowseBusinessesActivity homeUnderTheBlogChip() {
        ActivityController<BrowseBusinessesActivity> controller = Robolectric.buildActivity(BrowseBusinessesActivity.class).setup();
        opened.add(controller);
        RecyclerView chips = controller.get().findViewById(R.id.rvBrowseBusinessesFunctionality);
        settle(() -> chips.getAdapter().getItemCount() > 4);
        chips.scrollToPosition(4);
        settle(() -> chips.findViewHolderForAdapterPosition(4) != null);
        chips.findViewHolderForAdapterPosition(4).itemView.performClick();
        return controller.get();
    }

    /** The home grid's card of the named business, once shown. */
    private static View card(BrowseBusinessesActivity home, String business) {
        RecyclerView cards = home.findViewById(R.id.rvBrowseBusinessesBusinessCards);
        View[] card = new View[1];
        settle(() -> {
            for (int i = 0; i < cards.getChildCount(); i++) {
                TextView name = cards.getChildAt(i).findViewById(R.id.tvBusinessCardName);
                if (name.getText().toString().equals(business)) card[0] = cards.getChildAt(i);
            }
            return card[0] != null;
        });
        return card[0];
    }

    /** Starts the business's app with the intent, and the blog that it opens. */
    private static MainActivity blogOf(Intent businessApp) {
        ActivityController<MainActivityLayout> app = Robolectric.buildActivity(MainActivityLayout.class, businessApp).setup();
        opened.add(app);
        settle(() -> shadowOf(app.get()).peekNextStartedActivity() != null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(app.get()).getNextStartedActivity()).setup();
        opened.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Destroys the blogs a test opened and the screens that opened them, so that their observers
     * do not act in the next test.
     */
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
