/*
 * Runs a whole checkout in Robolectric: a logged-in customer adds one product, opens the cart
 * screen and taps its checkout button, first with the phone field empty and then with a new
 * number. The address and phone fields start filled, and the main looper's clock is moved on
 * between taps so each tap's effect finishes first. After a successful post the cart screen
 * finishes and starts the profile, where the new order appears once the stored cart has been
 * emptied.
 */
package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.advance;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.layout;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.texts;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Views.CartItemsActivity;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;
import com.elnelin.sheikhsoukstore.Views.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    /**
     * The sheet opens on the first tap; without a phone the second tap only warns; with
     * address and phone the order is posted, the cart is emptied, and the profile lists the order.
     */
    @Test
    public void checkoutChecksPhoneThenPostsTheOrderAndShowsItInTheProfile() {
        MainActivity store = StoreTestSupport.startStore().get();
        // Logs in before the cart opens; the address and phone checks below are made right after
        // the cart screen starts.
        StoreTestSupport.logInSara();
        ProductActivity boots = StoreTestSupport.openProduct(store, "Leather Boots");
        // With the picker untouched the boots go in as one unit, the single line the order later
        // totals 45.00 SYP.
        boots.findViewById(R.id.llProductActivityAddToCart).performClick();

        store.findViewById(R.id.tvMainActivityCart).performClick();
        CartItemsActivity cart = StoreTestSupport.next(store, CartItemsActivity.class);
        EditText address = cart.findViewById(R.id.etCheckoutAddress);
        EditText phone = cart.findViewById(R.id.etCheckoutPhoneNumber);
        assertEquals("12 Baghdad Street", address.getText().toString());
        assertEquals("+963900000001", phone.getText().toString());
        TextView checkOut = cart.findViewById(R.id.tvCartCheckOut);

        // Only the phone is cleared, so the warning below can come only from the missing phone.
        phone.setText("");
        checkOut.performClick();
        // advance() moves the looper clock 1 s on, so the sheet's opening finishes before the next
        // tap.
        advance(1000);
        checkOut.performClick();
        advance(1000);
        // The empty-phone case only warns: the latest toast is that string and no activity was
        // queued.
        assertEquals(cart.getString(R.string.toast_empty_or_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        phone.setText("+963911111111");
        // Repeats the two taps with a valid phone; this time the second tap posts the order.
        checkOut.performClick();
        advance(1000);
        checkOut.performClick();
        // On success the cart screen finishes itself and queues the profile, which next() starts.
        assertTrue(cart.isFinishing());
        ProfileActivity profile = StoreTestSupport.next(cart, ProfileActivity.class);

        // The stored cart is emptied asynchronously after the post, so it is polled rather than
        // asserted at once.
        waitFor(() -> ((List<?>) Paper.book().read("cartList" + StoreTestSupport.CARD)).isEmpty());
        // With the cart empty the badge is hidden instead of showing 0.
        assertEquals(View.GONE, ((View) store.findViewById(R.id.tvCartItemsCount)).getVisibility());
        ViewPager2 pages = profile.findViewById(R.id.vpProfileActivity);
        waitFor(() -> {
            layout(profile);
            // Each poll lays the profile out again, since its pages fill in after the orders load;
            // the order must carry the edited phone and the one boot's 45.00 SYP.
            return texts(pages).contains("+963911111111") && texts(pages).contains("45.00 SYP");
        });
        // A new order's status reads "processing".
        assertTrue(texts(pages).contains("processing"));
    }
}
