/*
 * Opens product pages from the seeded store front and checks what they render and do, all in
 * Robolectric. Each test starts the store afresh and opens a product by clicking its row in the
 * grid. It then waits on the looper for data that arrives asynchronously (favourite rows,
 * variations, attributes, group members) before laying the page out and reading row texts. The
 * price and description are read straight from the views and the WebView's shadow, and the
 * favourite is read back from the app's Room database.
 */
package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.layout;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.row;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.texts;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.Dao.TheFavouritesDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    /** Price times the business's multiplier, HTML description, favourite toggle, share. */
    @Test
    public void productPageShowsPriceAndDescriptionAndTogglesFavouriteAndShares() {
        MainActivity store = StoreTestSupport.startStore().get();
        // Every seed card has the multiplier 1.0; the rule is the same for any value.
        MainActivity.PRICE_MULTIPLIER = 2.0;
        // The multiplier is set before the page opens because the page reads it when filling the
        // price: 45.0 × 2.0 gives the 90.0 SYP asserted below.
        ProductActivity product = StoreTestSupport.openProduct(store, "Leather Boots");

        assertEquals("Leather Boots", ((TextView) product.findViewById(R.id.tvProductActivityProductName)).getText().toString());
        assertEquals("90.0 SYP", ((TextView) product.findViewById(R.id.tvDetailsProductPrice)).getText().toString());
        // The description is loaded as HTML through loadDataWithBaseURL, so the shadow's last call
        // holds the markup, with the name in bold.
        String html = shadowOf((android.webkit.WebView) product.findViewById(R.id.wvProductActivityProductDetails))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>Leather Boots</b>"));

        // The favourite is read through the app's Room DAO rather than through the page, so the
        // check box's effect is seen in storage.
        TheFavouritesDao favourites = SheikhSoukStoreDB.getDatabaseInstance(RuntimeEnvironment.getApplication()).getTheFavouritesDao();
        CheckBox favourite = product.findViewById(R.id.cbAddToFavorites);
        // latest() keeps the slot updated for the rest of the test; it starts with a non-null
        // placeholder, so the wait for null below passes only once the query has delivered "no
        // favourite".
        Object[] favoured = StoreTestSupport.latest(favourites.getTheFavouriteByProductId(102));
        waitFor(() -> favoured[0] == null);
        // One click stores a favourite row for the product, a second removes it; each change
        // reaches the same slot.
        favourite.performClick();
        waitFor(() -> favoured[0] instanceof TheFavourite);
        favourite.performClick();
        waitFor(() -> favoured[0] == null);

        product.findViewById(R.id.bShareProduct).performClick();
        // The share button starts a chooser; the send intent it wraps is its EXTRA_INTENT extra,
        // with the product's page link as text.
        Intent chooser = shadowOf(product).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://alwaha-shop.example/product/leather-boots/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A variable product lists its variations; an attribute option narrows the list. */
    @Test
    public void variationsAreFilteredByAnAttributeOption() {
        MainActivity store = StoreTestSupport.startStore().get();
        ProductActivity product = StoreTestSupport.openProduct(store, "Linen Shirt");
        RecyclerView variations = product.findViewById(R.id.rvProductVariations);
        RecyclerView attributes = product.findViewById(R.id.rvProductActivityProductVariations);

        // Four variations and two attributes load after the page opens, so both counts are awaited
        // before the first layout.
        waitFor(() -> variations.getAdapter().getItemCount() == 4 && attributes.getAdapter().getItemCount() == 2);
        layout(product);
        // Clicking an attribute row opens its options in a list nested in that row, looked up
        // after a layout so it is bound and measured.
        row(attributes, "Colour").performClick();
        layout(product);
        RecyclerView options = row(attributes, "Colour").findViewById(R.id.rvSubCategories);
        layout(product);
        // Picking an option keeps only the variations that have it: 4 become 2, one of them priced
        // 22.
        row(options, "Blue").performClick();
        waitFor(() -> variations.getAdapter().getItemCount() == 2);
        layout(product);
        assertTrue(texts(variations), texts(variations).contains("22"));
    }

    /** A grouped product shows the products it groups, downloaded one by one. */
    @Test
    public void groupedProductListsItsMembers() {
        MainActivity store = StoreTestSupport.startStore().get();
        ProductActivity product = StoreTestSupport.openProduct(store, "Weekend Outfit");
        RecyclerView members = product.findViewById(R.id.rvProductGroupItems);

        // The count is polled until both members have arrived, before any texts are read.
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        layout(product);
        assertTrue(texts(members).contains("Leather Boots"));
        assertTrue(texts(members).contains("Leather Belt"));
    }
}
