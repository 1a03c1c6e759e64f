/*
 * Tests the courier app's MainActivity with Robolectric: sign-up, the fragment that follows it,
 * the tab titles, the account settings rows and the orders listed by status. Before each test the
 * Room tables are emptied on a separate thread, the static accountId is zeroed and Paper's book is
 * destroyed, so no account carries over. Database reads go through one background executor. Checks
 * on rows poll with settle, which idles the main looper every 50 ms for up to 15 s. rowsOf forces
 * a layout, so each recycler binds its rows before their texts are joined.
 */
package com.elnelin.sheikhsoukdelivery.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukdelivery.model.database.RoomDataBaseDelivery;
import com.elnelin.sheikhsoukdelivery.model.entity.Account;
import com.elnelin.sheikhsoukdelivery.model.entity.Order;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentMainPage;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentSignUp;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

/** The courier's app: sign-up, the tabs, the settings rows and the order lists. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private RoomDataBaseDelivery db;

    @Before
    public void emptyDatabase() throws Exception {
        db = RoomDataBaseDelivery.getDataBase(RuntimeEnvironment.getApplication());
        // clearAllTables runs on its own thread and is joined, because Room refuses it on the main
        // thread and the test must not begin before the tables are empty.
        Thread clear = new Thread(db::clearAllTables);
        clear.start();
        clear.join();
        // accountId is static, so a value left by an earlier test would otherwise survive into the
        // next.
        MainActivity.accountId = 0;
        Paper.init(RuntimeEnvironment.getApplication());
        // Paper.init must come first because the book cannot be used before it. destroy then
        // removes any stored DeliveryAccountId.
        Paper.book().destroy();
    }

    @Test
    public void signUpSavesTheCourierAndOpensTheTabsWithItsSettings() throws Exception {
        android.app.Activity business = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Opens the delivery functionality from a plain activity. The intent it records is then
        // used to build MainActivity.
        Constants.openFunctionality(business, "delivery", 1, 1);
        Intent started = shadowOf(business).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // With no stored account the activity shows FragmentSignUp.
        assertTrue(current(activity) instanceof FragmentSignUp);

        fill(activity, R.id.edtFragmentSignUpFirstName, "Samir");
        fill(activity, R.id.edtFragmentSignUpLastName, "Haddad");
        fill(activity, R.id.edtFragmentSignUpPhoneNumber, "0933000111");
        fill(activity, R.id.edtFragmentSignUpPassword, "pass1");
        fill(activity, R.id.edtFragmentSignUpAddress, "Hama");
        android.widget.Spinner vehicle = activity.findViewById(R.id.spnFragmentSignUpVehicle);
        vehicle.setSelection(2);
        // The idle delivers the spinner selection before the save reads it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnFragmentSignUpSave).performClick();

        // The test waits for both the switch to FragmentMainPage and all eight settings rows,
        // because the save and the account load finish after the click returns.
        settle(() -> current(activity) instanceof FragmentMainPage
                && rowsOf(activity, R.id.recyclerFragmentSettingsAll).size() == 8);
        Account stored = inBackground(() -> db.getAccountDao().getByPhoneNumber("0933000111"));
        assertEquals("دراجة نارية", stored.getVehicle());
        assertEquals("كامل", stored.getAbility());
        // The email field was never filled, so it is stored as an empty string, not null.
        assertEquals("", stored.getEmailAddress());
        // The new id is kept both in the static accountId and in Paper under DeliveryAccountId,
        // the key the third test seeds so that a start skips sign-up.
        assertEquals(stored.getId(), MainActivity.accountId);
        assertEquals(Long.valueOf(stored.getId()), Paper.book().read("DeliveryAccountId"));

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // Four tabs. Only the titles of the first and the last are checked.
        assertEquals(4, tabs.getTabCount());
        assertEquals("إعدادات الحساب", tabs.getTabAt(0).getText().toString());
        assertEquals("سجل الطلبات المنتهية", tabs.getTabAt(3).getText().toString());

        List<String> rows = rowsOf(activity, R.id.recyclerFragmentSettingsAll);
        // Rows are read by position: index 0 holds the name, 2 the phone number and 6 the vehicle.
        assertEquals("الاسم: Samir", rows.get(0));
        assertEquals("رقم الهاتف: 0933000111", rows.get(2));
        assertEquals("وسيلة التوصيل: دراجة نارية", rows.get(6));
    }

    @Test
    public void signUpStopsAtTheFirstEmptyFieldAndCancelLeaves() throws Exception {
        // Built without an intent. It still lands on sign-up because no account is stored.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        fill(activity, R.id.edtFragmentSignUpFirstName, "Samir");
        // Only the first name is filled, so the save stops at the next empty field and shows a
        // toast naming it.
        activity.findViewById(R.id.btnFragmentSignUpSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("أدخل الكنية", ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof FragmentSignUp);
        // No account with an empty phone number exists, which shows that the failed save stored
        // nothing.
        assertNull(inBackground(() -> db.getAccountDao().getByPhoneNumber("")));

        activity.findViewById(R.id.btnFragmentSignUpCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel finishes the activity instead of moving to another fragment.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSignedUpCourierSeesTheStoredOrdersUnderTheirStatus() throws Exception {
        Account rami = inBackground(() -> {
            // The account and the four orders are inserted in one background task, so every row
            // exists before the activity starts.
            db.getAccountDao().insert(new Account("Rami", "Saleh", "0944", "pw", "", "Homs", "سيارة", "جزئي"));
            db.getOrderDao().insert(new Order("2026-12-01", null, null, "Street 1", "Store A", "", null, 1500, 2, 1, 0, 5));
            db.getOrderDao().insert(new Order("2026-12-02", null, null, "Street 2", "Store B", "", null, 2500, 3, 1, 1, 0));
            db.getOrderDao().insert(new Order("2026-12-03", null, null, "Street 3", "Store C", "", null, 3500, 4, 1, 2, 0));
            db.getOrderDao().insert(new Order("2026-12-04", null, null, "Street 4", "Store D", "", null, 4500, 5, 1, 2, 0));
            return db.getAccountDao().getByPhoneNumber("0944");
        });
        // Storing the id in Paper makes the next start skip sign-up and load this account.
        Paper.book().write("DeliveryAccountId", rami.getId());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity);
        // Each recycler fills separately, so the test waits for the main page, both available
        // orders and all eight settings rows before reading any of them.
        settle(() -> current(activity) instanceof FragmentMainPage
                && rowsOf(activity, R.id.recyclerFragmentAvailableOrdersAll).size() == 2
                && rowsOf(activity, R.id.recyclerFragmentSettingsAll).size() == 8);

        // A row is its TextViews joined without separators, so address, store and price run
        // together, and the price prints as a double.
        assertEquals("Street 3Store C3500.0", rowsOf(activity, R.id.recyclerFragmentAvailableOrdersAll).get(0));
        assertEquals("Street 4Store D4500.0", rowsOf(activity, R.id.recyclerFragmentAvailableOrdersAll).get(1));
        // In-progress and finished each hold exactly one order, compared through the list's
        // toString.
        assertEquals("[Street 2Store B2500.0]", rowsOf(activity, R.id.recyclerFragmentInProgressOrdersAll).toString());
        assertEquals("[Street 1Store A1500.0]", rowsOf(activity, R.id.recyclerFragmentFinishedOrdersAll).toString());
        assertEquals("الاسم: Rami", rowsOf(activity, R.id.recyclerFragmentSettingsAll).get(0));
    }

    /**
     * A single thread runs the test's database calls in the order they are submitted.
     */
    private static final java.util.concurrent.ExecutorService BACKGROUND = java.util.concurrent.Executors.newSingleThreadExecutor();

    private static <T> T inBackground(java.util.concurrent.Callable<T> work) throws Exception {
        return BACKGROUND.submit(work).get();
    }

    private static Fragment current(MainActivity activity) {
        // The fragment currently in frameLayout decides which screen is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static void fill(MainActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts of each row of a recycler (all its TextViews joined), or none if it is not shown. */
    private static List<String> rowsOf(MainActivity activity, int id) {
        List<String> rows = new ArrayList<>();
        RecyclerView recycler = activity.findViewById(id);
        // A recycler absent from the current fragment yields no rows instead of failing, so settle
        // keeps polling.
        if (recycler == null) return rows;
        // measure(0, 0) passes two UNSPECIFIED specs. The layout then gives a 1000 by 5000 area,
        // so rows are bound and attached as children.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 5000);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            rows.add(texts(recycler.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        // Buttons extend TextView, so they are excluded here and their labels stay out of row
        // texts.
        if (view instanceof TextView && !(view instanceof android.widget.Button)) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Polls every 50 ms for up to 15 s, idling the main looper each time. An interrupt ends the
     * wait early without failing.
     */
    private static void settle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        throw new AssertionError("did not settle in 15 s");
    }
}
