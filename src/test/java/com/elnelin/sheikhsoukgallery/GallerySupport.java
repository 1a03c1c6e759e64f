package com.elnelin.sheikhsoukgallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Fragments.TheCompaniesFragment;
import com.elnelin.sheikhsoukgallery.Views.Fragments.TheProductsFragment;
import com.elnelin.sheikhssouk.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import io.paperdb.Paper;

/**
 * Starts the gallery's screens as the app does, against the stand-in server (stubs/, GalleryRoutes
 * with data/gallery.json: 103 products, product 50 deleted, 4 companies, 4 categories, 4 cities),
 * waits for the background work, and gives every test a fresh database, Paper book and the
 * package's static selections.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GallerySupport {

    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    @Before
    public void freshState() throws Exception {
        resetStatics();
    }

    @After
    public void stopScreens() throws Exception {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // A screen a failed test left half made; the next test must still start clean.
            }
        }
        idle();
        resetStatics();
    }

    /** Starts an activity with the intent it was started by. */
    protected <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    /**
     * The gallery's main screen, opened as the program opens a business's functionality, once its
     * first sync has filled the products grid.
     */
    protected MainActivity openGallery() {
        MainActivity activity = startGallery();
        waitUntil("the first 100 products are shown", () -> shown(activity, com.elnelin.sheikhssouk.R.id.rvTheProducts) == 100);
        return activity;
    }

    /** The gallery's main screen, opened as the program opens a business's functionality. */
    protected MainActivity startGallery() {
        Activity home = start(Activity.class, new Intent());
        Constants.openFunctionality(home, "gallery", 1, 1);
        return startNext(home, MainActivity.class);
    }

    /** The gallery's database, used off the main thread as Room wants. */
    protected static <T> T inDatabase(Function<SheikhSoukGalleryDB, T> query) throws Exception {
        FutureTask<T> task = new FutureTask<>(() -> query.apply(
                SheikhSoukGalleryDB.getDatabaseInstance(RuntimeEnvironment.getApplication())));
        new Thread(task).start();
        return task.get();
    }

    /** Starts the activity the given one asked for last, checking its class. */
    protected <T extends Activity> T startNext(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return start(expected, intent);
    }

    protected static String text(Activity activity, int textViewId) {
        return ((android.widget.TextView) activity.findViewById(textViewId)).getText().toString();
    }

    /** Items of a RecyclerView's adapter (-1 while it has none). */
    protected static int shown(Activity activity, int recyclerViewId) {
        RecyclerView recyclerView = activity.findViewById(recyclerViewId);
        return recyclerView.getAdapter() == null ? -1 : recyclerView.getAdapter().getItemCount();
    }

    /** Lays out a RecyclerView and gives the view of one item. */
    protected static View item(Activity activity, int recyclerViewId, int position) {
        RecyclerView recyclerView = activity.findViewById(recyclerViewId);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        recyclerView.layout(0, 0, 1080, recyclerView.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /** Runs the main looper, with the background threads going on, until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting until " + what);
    }

    protected static int positionOf(Spinner spinner, String title) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(spinner.getItemAtPosition(i))) return i;
        }
        throw new AssertionError("no city " + title);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void resetStatics() throws Exception {
        TheProductsFragment.selectedCategoryInStore.setValue(-1);
        TheProductsFragment.selectedCategory.setValue(-1);
        TheProductsFragment.searchQuery.setValue("");
        TheProductsFragment.selectedCity.setValue(0);
        TheProductsFragment.currentNavigation.setValue("TheProducts");
        TheProductsFragment.isDownloading.setValue(false);
        MainActivity.isLooping.setValue(false);
        MainActivity.selectedTheCompanies = null;
        MainActivity.selectedTheProducts = null;
        TheCompaniesFragment.companyPhoneNumber = null;
        // Process-wide singletons that would keep the previous test's files.
        Field db = SheikhSoukGalleryDB.class.getDeclaredField("dbInstance");
        db.setAccessible(true);
        if (db.get(null) != null) ((SheikhSoukGalleryDB) db.get(null)).close();
        db.set(null, null);
        Field books = Paper.class.getDeclaredField("mBookMap");
        books.setAccessible(true);
        ((Map<?, ?>) books.get(null)).clear();
        Glide.tearDown();
    }
}
