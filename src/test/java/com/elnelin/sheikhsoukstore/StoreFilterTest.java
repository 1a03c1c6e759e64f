/*
 * Checks the store front's filtering and sorting in Robolectric: category and sub-category
 * filters, clearing them, the name search, and the sort dialog with its clear-data button. Both
 * tests first wait for the full first page and the three top categories, then click real rows and
 * dialog buttons and read the grid's counts and row texts. Filters that need products the app
 * lacks wait for the shop's answer. The sort choice is also read back from AppSettings to show it
 * was stored.
 */
package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.layout;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.row;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.texts;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.AppSettings;
import com.elnelin.sheikhsoukstore.Views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreFilterTest {

    /**
     * Waits for at least 14 products and exactly three categories, then lays the window out so
     * their rows exist as child views for row() and getChildAt().
     */
    private static RecyclerView loadedGrid(MainActivity store) {
        RecyclerView products = store.findViewById(R.id.rvTheProducts);
        RecyclerView categories = store.findViewById(R.id.rvTheProductsCategories);
        waitFor(() -> products.getAdapter().getItemCount() >= 14 && categories.getAdapter().getItemCount() == 3);
        layout(store);
        return products;
    }

    /**
     * A category shows its products (the shop is asked for those the app lacks) and its
     * sub-categories; a sub-category narrows further; clearing shows all; the search filters by name.
     */
    @Test
    public void categoryThenSubCategoryThenClearThenSearch() {
        MainActivity store = StoreTestSupport.startStore().get();
        RecyclerView products = loadedGrid(store);
        RecyclerView categories = store.findViewById(R.id.rvTheProductsCategories);
        RecyclerView subCategories = store.findViewById(R.id.rvTheProductsSubCategories);

        // The filter label names the category at once, while its products and sub-categories
        // arrive later.
        row(categories, "Gents").performClick();
        assertEquals("Gents", ((TextView) store.findViewById(R.id.tvFilterName)).getText().toString());
        // 7 of the 8 are cached; Canvas Sneakers comes from the shop.
        waitFor(() -> products.getAdapter().getItemCount() == 8, () -> texts(products));
        // Sub-categories appear only under a chosen category; Gents has two.
        waitFor(() -> subCategories.getVisibility() == View.VISIBLE && subCategories.getAdapter().getItemCount() == 2);
        layout(store);
        assertTrue(texts(products).contains("Canvas Sneakers"));

        // A sub-category filters within the category: Footwear leaves 2 of the 8.
        row(subCategories, "Footwear").performClick();
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        layout(store);
        assertTrue(texts(products).contains("Leather Boots") && texts(products).contains("Canvas Sneakers"));

        store.findViewById(R.id.bClearFilters).performClick();
        // Clearing shows every cached product: the first page's 14 plus Canvas Sneakers fetched
        // for Gents = 15; the sub-category row hides again.
        waitFor(() -> products.getAdapter().getItemCount() == 15);
        assertEquals(View.GONE, subCategories.getVisibility());

        // The search field stays hidden until its button is tapped.
        store.findViewById(R.id.tvMainActivitySearch).performClick();
        SearchView search = store.findViewById(R.id.svMainActivityProducts);
        assertEquals(View.VISIBLE, search.getVisibility());
        // setQuery with submit false still filters, as each text change does; "dress" matches both
        // dresses by name.
        search.setQuery("dress", false);
        waitFor(() -> products.getAdapter().getItemCount() == 2);
        layout(store);
        assertTrue(texts(products).contains("Summer Dress") && texts(products).contains("Evening Dress"));
    }

    /** The sort dialog keeps the chosen order (stored) and applies it; "clear" empties the store's data. */
    @Test
    public void sortDialogOrdersTheGridAndClearEmptiesIt() {
        MainActivity store = StoreTestSupport.startStore().get();
        RecyclerView products = loadedGrid(store);

        // The settings button opens the dialog with the sort choices and the clear button; the
        // same dialog stays open for every click below.
        store.findViewById(R.id.tvMainActivitySettings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each radio click reorders the grid; the layout binds the new order, so child 0 is the
        // top row.
        dialog.findViewById(R.id.rbSortCheapestFirstDialogAppSettings).performClick();
        layout(store);
        assertTrue(texts(products.getChildAt(0)), texts(products.getChildAt(0)).contains("Wool Cap"));
        // A new AppSettings instance reads the choice back, showing it was stored and not only
        // applied.
        assertTrue(new AppSettings(store).isSortCheapestFirst());

        dialog.findViewById(R.id.rbSortMostSellingFirstDialogAppSettings).performClick();
        layout(store);
        assertTrue(texts(products.getChildAt(0)), texts(products.getChildAt(0)).contains("Cotton T-Shirt"));

        dialog.findViewById(R.id.rbSortMostExpensiveFirstDialogAppSettings).performClick();
        layout(store);
        assertTrue(texts(products.getChildAt(0)), texts(products.getChildAt(0)).contains("Evening Dress"));

        // Clear empties both products and categories asynchronously, so both counts are polled
        // down to zero.
        dialog.findViewById(R.id.bClearElectronicMarketDataAppSettings).performClick();
        waitFor(() -> products.getAdapter().getItemCount() == 0
                && ((RecyclerView) store.findViewById(R.id.rvTheProductsCategories)).getAdapter().getItemCount() == 0);
    }
}
