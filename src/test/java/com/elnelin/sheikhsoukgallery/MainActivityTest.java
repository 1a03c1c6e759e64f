/*
 * Drives the gallery's main screen end to end through GallerySupport. Each test opens the screen,
 * then scrolls, types search keys, clicks category items, picks a city or switches the bottom bar,
 * and waits on the products grid's adapter count until the screen settles. Every expected count is
 * worked out from the fixed data set of 103 products, so changing that data means changing these
 * numbers. One test seeds the Room database before the screen starts and polls it from a
 * background thread until the sync has run.
 */
package com.elnelin.sheikhsoukgallery;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.core.widget.NestedScrollView;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Activities.TheProductsActivity;

import org.junit.Test;

public class MainActivityTest extends GallerySupport {

    /**
     * JSON list with one image link, used for both image columns of the seeded rows; this test
     * reads rows only by id and title.
     */
    private static final String PICTURE = "[\"https://gallery-admin.example/AdminPanel/public/images/picture_pink.png\"]";

    @Test
    public void productsGridIsSyncedNewestFirstAndLoadsTheRestAtTheBottom() {
        MainActivity activity = openGallery();
        // The server's page holds the 100 newest live products: 103 first.
        assertEquals("93500ل.س.", ((TextView) item(activity, R.id.rvTheProducts, 0)
                .findViewById(R.id.tvTheProductsPrice)).getText().toString());

        // Scrolling the nested scroll view to its child's full height reaches the bottom of the
        // grid, which loads the next page: 102 live products (103 minus the deleted 50) less the
        // first 100 leaves the two oldest.
        NestedScrollView scroll = activity.findViewById(R.id.nsvTheProducts);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("products 2 and 1 are added", () -> shown(activity, R.id.rvTheProducts) == 102);
    }

    @Test
    public void syncUpdatesChangedProductsAndDropsTheOnesDeletedOnTheServer() throws Exception {
        // Held from an earlier sync: 103 before its last change, 50 before it was deleted.
        inDatabase(db -> {
            // Both rows keep their ids, so the sync has to match them by id. Row 103 carries a
            // title the server no longer has, and row 50 exists only locally.
            db.getTheProductsDao().insert(new TheProducts(103, "2026-11-01 09:00:00", "2026-11-01 09:00:00", null,
                    "old title", "", 1, 3, PICTURE, PICTURE, "1000", false, true));
            db.getTheProductsDao().insert(new TheProducts(50, "2026-11-01 09:00:00", "2026-11-01 09:00:00", null,
                    "فستان سهرة 50", "", 1, 2, PICTURE, PICTURE, "1000", false, true));
            return null;
        });
        // startGallery rather than openGallery: the check is on the database, not the grid, so
        // there is no need to wait for 100 shown items.
        startGallery();
        waitUntil("103 is updated and 50 is gone", () -> {
            try {
                // Each poll goes through inDatabase because Room refuses main-thread queries. A
                // checked exception becomes an AssertionError because BooleanSupplier cannot throw
                // one.
                return inDatabase(db -> db.getTheProductsDao().getTheProductsById(50) == null
                        && "بنطال جينز 103".equals(db.getTheProductsDao().getTheProductsById(103).getProduct_title()));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void searchKeysAndCategoriesIncludingTheFeaturedOneFilterTheProducts() {
        MainActivity activity = openGallery();
        ((SearchView) activity.findViewById(R.id.svMainActivity)).setQuery("حقيبة", false);
        // Items 6 and 7 of every ten are bags: 20 of the 100.
        waitUntil("only bags are shown", () -> shown(activity, R.id.rvTheProducts) == 20);
        ((SearchView) activity.findViewById(R.id.svMainActivity)).setQuery("", false);
        // The count returns to 100 and not 102 because this test never scrolls to the bottom to
        // load the rest.
        waitUntil("all are shown again", () -> shown(activity, R.id.rvTheProducts) == 100);

        // The strip lists the four categories and the built-in featured one.
        waitUntil("5 categories", () -> shown(activity, R.id.rvDressCategories) == 5);
        // categoryNamed finds the item by its shown name, so the strip's order does not matter
        // here.
        categoryNamed(activity, "أحذية").performClick();
        waitUntil("only shoes are shown", () -> shown(activity, R.id.rvTheProducts) == 20);
        categoryNamed(activity, "المميزة").performClick();
        // Every ninth product is featured: 9, 18, ... 99.
        waitUntil("only featured ones are shown", () -> shown(activity, R.id.rvTheProducts) == 11);
        // A second click on the selected category turns it off, which the return to all 100
        // confirms.
        categoryNamed(activity, "المميزة").performClick();
        waitUntil("the filter is off again", () -> shown(activity, R.id.rvTheProducts) == 100);

        // The gallery opened once more keeps the category that its strip still marks.
        categoryNamed(activity, "أحذية").performClick();
        waitUntil("only shoes again", () -> shown(activity, R.id.rvTheProducts) == 20);
        // The first screen is still running when the second one starts. The category choice is
        // held in TheProductsFragment's static selections, which GallerySupport resets only
        // between tests, and the new screen is expected to start with shoes selected.
        MainActivity again = startGallery();
        waitUntil("still only shoes", () -> shown(again, R.id.rvTheProducts) == 20);
    }

    @Test
    public void cityFilterShowsTheProductsOfThatCitysCompanies() {
        MainActivity activity = openGallery();
        Spinner cities = activity.findViewById(R.id.sCityFilter);
        // Five entries: the four cities and position 0, which the reset below shows stands for
        // every city.
        waitUntil("the 4 cities are in the spinner", () -> cities.getCount() == 5);
        // positionOf looks the city up by title and fails the test when it is missing.
        cities.setSelection(positionOf(cities, "حلب"));
        // Aleppo has one company, the 3rd: products 3, 7, ... 103.
        waitUntil("Aleppo's products", () -> shown(activity, R.id.rvTheProducts) == 26);
        cities.setSelection(0);
        waitUntil("every city again", () -> shown(activity, R.id.rvTheProducts) == 100);
    }

    /**
     * Walks the strip's adapter positions, laying the list out through item for each one, and
     * returns the first item whose name text matches; fails when none does.
     */
    private static View categoryNamed(MainActivity activity, String name) {
        for (int i = 0; i < shown(activity, R.id.rvDressCategories); i++) {
            View view = item(activity, R.id.rvDressCategories, i);
            if (((TextView) view.findViewById(R.id.tvTheCategoriesName)).getText().toString().equals(name)) return view;
        }
        throw new AssertionError("no category " + name);
    }

    @Test
    public void favouritesTabShowsTheFavouredProductsAndTheBarSwitchesTabs() {
        MainActivity activity = openGallery();
        // 102 is favoured; 103 is favoured, then un-favoured.
        item(activity, R.id.rvTheProducts, 1).performClick();
        // Newest first, position 1 is product 102 and position 0 is 103. The second page's heart
        // is clicked twice, so 103 ends up not favoured.
        startNext(activity, TheProductsActivity.class).findViewById(R.id.ivTheProductsActivityFavoured).performClick();
        item(activity, R.id.rvTheProducts, 0).performClick();
        TheProductsActivity page = startNext(activity, TheProductsActivity.class);
        page.findViewById(R.id.ivTheProductsActivityFavoured).performClick();
        page.findViewById(R.id.ivTheProductsActivityFavoured).performClick();

        ViewGroup bar = activity.findViewById(R.id.mbnMainActivity);
        // Bar children by index: 0 is favourites, 1 is products, 2 is companies, as the visibility
        // checks below bear out.
        bar.getChildAt(0).performClick();
        waitUntil("one favourite is shown", () -> shown(activity, R.id.rvTheProducts) == 1);
        // The one favourite shows product 102's price, which proves the double click on 103 took
        // its favour away again.
        assertEquals("81000ل.س.", ((TextView) item(activity, R.id.rvTheProducts, 0)
                .findViewById(R.id.tvTheProductsPrice)).getText().toString());
        // On the favourites tab both the search row and the category strip are hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llMainActivitySearch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llTheCategories).getVisibility());

        bar.getChildAt(2).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.llTheProducts).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTheCompanies).getVisibility());
        bar.getChildAt(1).performClick();
        // Back on the products tab, the grid syncs again and gets the last two products too.
        waitUntil("every product again", () -> shown(activity, R.id.rvTheProducts) == 102);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llMainActivitySearch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llTheCompanies).getVisibility());
    }

}
