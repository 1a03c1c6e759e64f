/*
 * Drives the store through Robolectric from a product page to the cart screen, checking both the
 * stored cart and what the screens show. Items are added by clicking real views, then the list
 * Paper keeps under "cartList" plus the card id is read back to see what was saved. The cart
 * screen is started from the intent the store front queued. After each delete, the store front's
 * badge and the cart's own total are checked against that same stored list.
 */
package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.layout;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.row;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.texts;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.andremion.counterfab.CounterFab;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Views.CartItemsActivity;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Two boots from the product page and one variation from its own row go into the
     * business's cart; the cart lists them with the variation's own price, totals them, and a
     * deleted line leaves the stored cart and the total.
     */
    @Test
    public void addFromProductAndVariationThenListDeleteAndTotal() {
        MainActivity store = StoreTestSupport.startStore().get();
        ProductActivity boots = StoreTestSupport.openProduct(store, "Leather Boots");
        ViewGroup picker = boots.findViewById(R.id.npProductVariationItemCount);
        picker.getChildAt(2).performClick(); // "+": 2
        // Adding puts the picker's quantity in the cart as one line; the badge counts units, so it
        // reads 2, not 1.
        boots.findViewById(R.id.llProductActivityAddToCart).performClick();
        CounterFab fab = boots.findViewById(R.id.cfabProductCartItems);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(2, fab.getCount());

        ProductActivity shirt = StoreTestSupport.openProduct(store, "Linen Shirt");
        // The cart badge shows what is already in the cart when the page opens.
        assertEquals(View.VISIBLE, ((View) shirt.findViewById(R.id.cfabProductCartItems)).getVisibility());
        RecyclerView variations = shirt.findViewById(R.id.rvProductVariations);
        // Variation rows load after the page opens, so all four are awaited, then a layout binds
        // them as child views that row() can find.
        waitFor(() -> variations.getAdapter().getItemCount() == 4);
        layout(shirt);
        // The variation's own button adds a single unit of it without using the quantity picker,
        // as the count going from 2 to 3 shows.
        row(variations, "Size: L").findViewById(R.id.btnProductVariationAddToCart).performClick();

        // Lines are stored in the order added: index 0 is the boots, index 1 the shirt, checked by
        // the id of the variation it saved.
        List<CartItem> cart = Paper.book().read("cartList" + StoreTestSupport.CARD);
        assertEquals(2, cart.size());
        assertEquals(1003, cart.get(1).getTheProductVariation().getId());
        // The store front's count sums quantities across lines: 2 boots + 1 shirt = 3.
        assertEquals("3", ((TextView) store.findViewById(R.id.tvCartItemsCount)).getText().toString());

        store.findViewById(R.id.tvMainActivityCart).performClick();
        // next() builds the cart activity from the intent the store front queued, as the system
        // would.
        CartItemsActivity cartScreen = StoreTestSupport.next(store, CartItemsActivity.class);
        RecyclerView lines = cartScreen.findViewById(R.id.rvSubCategories);
        TextView total = cartScreen.findViewById(R.id.tvCartTotal);
        layout(cartScreen);
        assertEquals(2, lines.getAdapter().getItemCount());
        assertTrue(texts(lines), texts(lines).contains("22.0 SYP"));
        // 112.0 = 2 × 45.0 for the boots + 22.0 for the shirt variation.
        assertTrue(total.getText().toString(), total.getText().toString().contains("112.0"));

        // row() scrolls the list until a row with that text is bound, then its delete icon is
        // clicked.
        row(lines, "Leather Boots").findViewById(R.id.ivDeleteCartItem).performClick();
        // The list and the total redraw through the looper, so a layout pass comes before counting
        // rows.
        layout(cartScreen);
        assertEquals(1, lines.getAdapter().getItemCount());
        assertTrue(total.getText().toString(), total.getText().toString().contains("22.0"));
        // Deleting writes the shorter list back to Paper, and the store front's badge follows it:
        // 3 − 2 = 1.
        assertEquals(1, ((List<?>) Paper.book().read("cartList" + StoreTestSupport.CARD)).size());
        assertEquals("1", ((TextView) store.findViewById(R.id.tvCartItemsCount)).getText().toString());

        // The last line deleted leaves no row to bind, and the total still drops to nothing.
        row(lines, "Linen Shirt").findViewById(R.id.ivDeleteCartItem).performClick();
        layout(cartScreen);
        assertEquals(0, lines.getAdapter().getItemCount());
        // The total must show zero and no longer the last line's 22.0, so a total left over from
        // the previous binding fails.
        assertTrue(total.getText().toString(), total.getText().toString().contains("0.0")
                && !total.getText().toString().contains("22.0"));
    }
}
