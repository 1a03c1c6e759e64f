/*
 * Opens the profile screen from the store front, once for a logged-in customer and once for a
 * guest, and checks which tabs it builds and what each page shows. The customer test seeds a
 * favourite directly into the Room database, then moves the ViewPager2 through its four pages. The
 * screen is laid out again on every poll, because the pages bind their content asynchronously. The
 * guest test checks the tab count, the first tab's title and the login button, and prints the user
 * state if the tabs never settle.
 */
package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.layout;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.row;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.texts;
import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProfileActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** A customer's profile has orders (with their lines), favourites, support and settings. */
    @Test
    public void customerProfileShowsOrdersFavouritesSupportAndSettings() {
        MainActivity store = StoreTestSupport.startStore().get();
        waitFor(() -> ((RecyclerView) store.findViewById(R.id.rvTheProducts)).getAdapter().getItemCount() >= 14);
        StoreTestSupport.logInSara();
        // The insert runs on the database's write executor, off the main thread; its second
        // argument, 1, is the user id logInSara waits for.
        SheikhSoukStoreDB.databaseWriteExecutor.execute(() -> SheikhSoukStoreDB.getDatabaseInstance(RuntimeEnvironment.getApplication())
                .getTheFavouritesDao().insert(new TheFavourite(106, 1L)));

        store.findViewById(R.id.tvMainActivityMyProfile).performClick();
        // logInSara already took the profile start the login queued, so the intent taken here is
        // the one from this click.
        ProfileActivity profile = StoreTestSupport.next(store, ProfileActivity.class);
        TabLayout tabs = profile.findViewById(R.id.tlProfileActivityHeader);
        ViewPager2 pages = profile.findViewById(R.id.vpProfileActivity);
        // Four tabs mark a logged-in customer; the guest test expects three.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("الطلبات", tabs.getTabAt(0).getText());

        // The seed order 501: boots and two scarves (orders made by other tests come first).
        waitFor(() -> {
            layout(profile);
            // Any status text means at least one order row is bound; the second supplier prints
            // the pages' texts if the wait times out.
            return texts(pages).contains("processing") || texts(pages).contains("completed");
        }, () -> texts(pages));
        RecyclerView orders = pages.findViewById(R.id.rvProfileRecyclerView);
        // The row of order 501 is looked up again on each poll until its lines include the scarf.
        waitFor(() -> texts(row(orders, "501")).contains("Silk Scarf"), () -> texts(orders));
        assertTrue(texts(row(orders, "501")).contains("69.00 SYP"));

        // setCurrentItem without smooth scrolling switches the page at once; pages 1, 2 and 3 are
        // each polled until their content is laid out.
        pages.setCurrentItem(1, false);
        waitFor(() -> {
            layout(profile);
            return texts(pages).contains("Silk Scarf from our shop.");
        });
        pages.setCurrentItem(2, false);
        waitFor(() -> {
            layout(profile);
            return texts(pages).contains("support@shop.example");
        });
        pages.setCurrentItem(3, false);
        waitFor(() -> {
            layout(profile);
            // The settings page shows the logged-in customer's stored email and city.
            return texts(pages).contains("sara@mail.example") && texts(pages).contains("Damascus");
        });
    }

    /** A guest gets the account page in place of orders and settings. */
    @Test
    public void guestProfileShowsTheAccountPage() {
        MainActivity store = StoreTestSupport.startStore().get();
        store.findViewById(R.id.tvMainActivityMyProfile).performClick();
        ProfileActivity profile = StoreTestSupport.next(store, ProfileActivity.class);
        TabLayout tabs = profile.findViewById(R.id.tlProfileActivityHeader);
        // If the wait times out, the message reports the tab count, the current user id and how
        // many users are stored; value() waits for a non-null list.
        waitFor(() -> tabs.getTabCount() == 3, () -> "tabs=" + tabs.getTabCount() + " user=" + MainActivity.theCurrentUser.getUserId()
                + " rows=" + StoreTestSupport.value(MainActivity.viewModelTheUser.getTheUserList(), false).size());
        assertEquals("الحساب", tabs.getTabAt(0).getText());
        layout(profile);
        // isShown() holds only when the button and every parent are visible after the layout.
        assertTrue(profile.findViewById(R.id.bProfileLogin).isShown());
    }
}
