/*
 * Exercises the home screen BrowseBusinessesActivity against the server's seeded cards. Each test
 * starts from a freshly reset app and waits for the first page of twelve cards. It then drives the
 * grid, the functionality chips, the filter dialog, the search view, card taps and pins, the
 * drawer items and a socket notification. Names are read from the grid's attached item views
 * through shownNames, and each asynchronous step is awaited with Online.until or Online.settle
 * instead of being asserted at once. Cards added on the server through RetroInstance get names
 * made unique by System.nanoTime, so repeated runs do not collide.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.services.Listener;
import com.elnelin.sheikhssouk.utils.Constants;
import com.elnelin.sheikhssouk.utils.Favourite;
import com.elnelin.sheikhssouk.utils.RetroInstance;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The home screen against the stand-in server's seed (stubs/data): 14 live cards, 12 a page.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseBusinessesActivityTest {
    /**
     * The names expected under the shopping chip; the first name is also in RESTAURANTS, so one
     * card can match several filters.
     */
    private static final Set<String> SHOPPING = new HashSet<>(Arrays.asList(
            "مطعم النور", "متجر الواحة للألبسة", "براعم لملابس الأطفال", "Cedar Books", "النخيل للأزياء", "لولو كيدز"));
    private static final Set<String> RESTAURANTS = new HashSet<>(Arrays.asList(
            "مطعم النور", "حلويات الشام", "مطعم الياسمين", "Kunafa House", "مطعم بيت جدي", "Fresh Grill"));

    /**
     * Kept so the filter test can recreate the activity, as on a rotation.
     */
    private ActivityController<BrowseBusinessesActivity> screen;
    private BrowseBusinessesActivity activity;
    private RecyclerView cards;

    @Before
    public void startFromTheLauncher() {
        Online.freshApp();
        screen = Robolectric.buildActivity(BrowseBusinessesActivity.class).setup();
        activity = screen.get();
        cards = activity.findViewById(R.id.rvBrowseBusinessesBusinessCards);
        // The first page holds twelve cards; the message labels the failure if they never arrive.
        assertTrue("first page", Online.until(() -> cards.getAdapter().getItemCount() >= 12));
        // the grid scrolls to its end while loading, which may ask for the next page already
        Online.settle(() -> cards.getAdapter().getItemCount());
    }

    /**
     * Reads only the item views currently attached to the RecyclerView, not every adapter item, so
     * it lists all cards only while they fit in the laid-out area.
     */
    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            names.add(((TextView) cards.getChildAt(i).findViewById(R.id.tvBusinessCardName)).getText().toString());
        }
        return names;
    }

    /**
     * The chip must already be laid out, since findViewHolderForAdapterPosition returns null
     * otherwise and the click throws NullPointerException.
     */
    private void clickChip(int position) {
        RecyclerView chips = activity.findViewById(R.id.rvBrowseBusinessesFunctionality);
        chips.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void gridLoadsTwelveCardsThenMoreAtTheEndOfTheScroll() {
        assertEquals("مطعم النور", shownNames().get(0));
        // every card's logo is cached as a LocalImage file before it is shown in the slider
        assertTrue(Online.until(() -> cards.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imageview_card_loading).getVisibility() == View.GONE));
        // and the slider shows each of the card's pictures, here two
        assertTrue(Online.until(() -> ((androidx.viewpager2.widget.ViewPager2) cards.findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.vpBusinessCardImageHeader)).getAdapter().getItemCount() == 2));

        // Scrolling far past the last row reaches the grid's end, which asks for the next page.
        cards.scrollBy(0, 100_000);
        assertTrue(Online.until(() -> cards.getAdapter().getItemCount() > 12));
        // each scroll at the end asks for the next page until the server has no more
        Online.settle(() -> cards.getAdapter().getItemCount() + " " + activity.findViewById(R.id.progress_bar_browse).getVisibility());
        // On the way the app has obtained a public user token from the server, recognisable by its
        // "pub-" prefix.
        assertTrue(Constants.publicUserToken.startsWith("pub-"));
    }

    @Test
    public void functionalityChipFiltersAndFavouriteChipShowsTheFavourites() {
        clickChip(2); // shopping
        // Both the count and the names are checked, so the grid holds exactly the six shopping
        // cards and no others.
        assertTrue(Online.until(() -> cards.getAdapter().getItemCount() == SHOPPING.size()
                && SHOPPING.containsAll(shownNames())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.browser_activity_filter_active).getVisibility());

        // Ticking the first card's favourite box updates Favourite's stored list at once, with no
        // wait.
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chkLayoutBusinessCardFavorite).performClick();
        List<BusinessCard> favourites = Favourite.getBusinessCardList();
        assertEquals(1, favourites.size());

        clickChip(1); // favorite
        // The favourite chip shows only the one card just marked, compared by company name.
        assertTrue(Online.until(() -> cards.getAdapter().getItemCount() == 1));
        assertEquals(favourites.get(0).getCompanyName(), shownNames().get(0));
    }

    @Test
    public void filterDialogFiltersByMainCategoryAndResets() {
        activity.findViewById(R.id.browser_activity_filter).performClick();
        // Waits for the dialog fragment to be added; the result is not asserted, and the tag
        // lookup below fails if it never appeared.
        Online.until(() -> false == activity.getSupportFragmentManager().getFragments().isEmpty());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogFilter");
        Spinner categories = dialog.getDialog().findViewById(R.id.dialog_filter_category_spinner);
        // Four entries, one for all categories plus three main categories, of which position 1 is
        // the restaurants category.
        assertTrue(Online.until(() -> categories.getAdapter().getCount() == 4)); // all + 3 live main categories
        categories.setSelection(1); // مطاعم
        // Choosing a main category shows the sub-category layout before the choice is confirmed
        // with the OK button.
        Online.until(() -> dialog.getDialog().findViewById(R.id.dialog_filter_sub_category_layout).getVisibility() == View.VISIBLE);
        dialog.getDialog().findViewById(R.id.dialog_filter_ok).performClick();

        assertTrue(Online.until(() -> cards.getAdapter().getItemCount() == RESTAURANTS.size()
                && RESTAURANTS.containsAll(shownNames())));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.browser_activity_filter_active).getVisibility());

        activity.findViewById(R.id.browser_activity_filter).performClick();
        // The reset must go to the dialog opened by this second click, a new fragment instance
        // that differs from the first.
        Online.until(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogFilter") != dialog);
        DialogFragment again = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogFilter");
        again.getDialog().findViewById(R.id.dialog_filter_reset).performClick();
        // The reset drops the filter, so the unfiltered first page of at least twelve cards
        // returns and the active-filter mark hides.
        assertTrue(Online.until(() -> cards.getAdapter().getItemCount() >= 12));
        assertEquals(View.GONE, activity.findViewById(R.id.browser_activity_filter_active).getVisibility());

        // The screen turns while the dialog is open: it comes back without it.
        activity.findViewById(R.id.browser_activity_filter).performClick();
        Online.until(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogFilter") != again);
        // recreate destroys and rebuilds the activity with its saved state, and the new instance
        // must not bring back the open filter dialog.
        activity = screen.recreate().get();
        assertTrue(Online.until(() -> activity.getSupportFragmentManager().findFragmentByTag("DialogFilter") == null));
    }

    @Test
    public void typingFiltersTheCachedCardsAndSubmittingAsksTheServer() {
        SearchView search = activity.findViewById(R.id.svBrowseBusinessesSearch);
        search.setIconified(false);
        search.setQuery("kunafa", false);
        // Typing without submitting filters the cards already held on the device; "kunafa" matches
        // "Kunafa House" despite the case.
        assertTrue(Online.until(() -> shownNames().equals(Arrays.asList("Kunafa House"))));

        // a business the server has and this device has not cached yet
        String name = "Zahra " + System.nanoTime();
        // blockingGet waits until the server has created the card, so it exists there but not yet
        // in the device's cache.
        RetroInstance.getClient(null).createAdminBusinessCard("z" + System.nanoTime(), "password123", "Owner",
                "0933333333", name, 4, "963933333333", "").blockingGet();
        search.setQuery(name.toLowerCase(), false);
        // Unsubmitted text filters only the local cards, which lack the new one, so the grid
        // empties.
        assertTrue(Online.until(() -> cards.getAdapter().getItemCount() == 0));
        // Submitting the query, the second argument true, asks the server, which returns the new
        // card.
        search.setQuery(name.toLowerCase(), true);
        assertTrue(Online.until(() -> shownNames().equals(Arrays.asList(name))));
    }

    @Test
    public void cardTapOpensTheBusinessAppAndPinMakesALauncherShortcut() {
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent opens the business app screen with the first card's ids; functionality is an
        // empty string because no chip is selected.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivityLayout.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("businessCard", 0));
        assertEquals(1, open.getIntExtra("themeId", 0));
        assertEquals(1, open.getIntExtra("appLayoutId", 0));
        assertEquals("", open.getStringExtra("functionality"));

        // Pinning the second card leaves one pinned shortcut whose intent opens that card's
        // business app.
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.shortcut_pin).performClick();
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        assertTrue(Online.until(() -> shortcuts.getPinnedShortcuts().size() == 1));
        ShortcutInfo pinned = shortcuts.getPinnedShortcuts().get(0);
        assertEquals("متجر الواحة للألبسة", pinned.getShortLabel().toString());
        assertEquals(MainActivityLayout.class.getName(), pinned.getIntent().getComponent().getClassName());
        assertEquals(2, pinned.getIntent().getIntExtra("businessCard", 0));
        assertEquals(2, pinned.getIntent().getIntExtra("appLayoutId", 0));
    }

    @Test
    public void aNotificationFromTheSocketIsShownAsAToast() throws Exception {
        // Reflection reaches the activity's listener and its socket.io client, which must be
        // connected before the server sends the notification.
        Listener listener = ReflectionHelpers.getField(activity, "listener");
        io.socket.client.Socket socket = ReflectionHelpers.getField(listener, "socket");
        assertTrue(Online.until(socket::connected));

        String name = "Notice " + System.nanoTime();
        RetroInstance.getClient(null).createAdminBusinessCard("n" + System.nanoTime(), "password123", "Owner",
                "0933333333", name, 4, "963933333333", "").blockingGet();
        // Creating a card makes the server send a notification containing the card's name, which
        // the activity shows as a toast.
        assertTrue(Online.until(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains(name)));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLinks() {
        int[] items = {R.id.linearBrowseBusinessDrawerRegistration, R.id.linearBrowseBusinessDrawerQrCodeScanner,
                R.id.linearBrowseBusinessDrawerMakeYourApp, R.id.linearBrowseBusinessDrawerAccountBalance,
                R.id.linearBrowseBusinessDrawerMemory, R.id.linearBrowseBusinessDrawerWhatsapp,
                R.id.linearBrowseBusinessDrawerFacebook, R.id.linearBrowseBusinessDrawerTelegram,
                R.id.linearBrowseBusinessDrawerAdb};
        List<String> started = new ArrayList<>();
        for (int item : items) {
            activity.findViewById(item).performClick();
            // The application shadow records starts from any context, so each click leaves one
            // intent to take in order.
            Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertNotNull(intent);
            // Screens are recorded by their short class name and link items by their data URI,
            // since those intents name no component.
            started.add(intent.getComponent() != null ? intent.getComponent().getShortClassName()
                    : intent.getDataString());
        }
        assertEquals(Arrays.asList(".Views.Activities.AdminLoginActivity", ".Views.Activities.ScanBusinessCardZxingActivity",
                ".Views.Activities.MakeYourAppActivity", ".Views.Activities.SalePointsActivity",
                ".Views.Activities.ManageMemorySetting", "https://api.whatsapp.com/send?phone=15555550100",
                "fb://page/100000000000002", "http://telegram.me/example_shop", "fb://page/100000000000001"), started);

        // a remembered admin sign-in goes straight to the admin panel
        io.paperdb.Paper.book().write("RememberAdminLogin", true);
        // With RememberAdminLogin stored as true, the registration item skips the login screen and
        // starts the admin panel.
        activity.findViewById(R.id.linearBrowseBusinessDrawerRegistration).performClick();
        assertEquals(com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
