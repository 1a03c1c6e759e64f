/*
 * Robolectric test that launches the markets screen on an empty Room database and checks that each
 * category row lists only its own markets. Rows are found by their text through the shared
 * helpers, after polling until markets from both categories have arrived.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import static com.elnelin.sheikhsoukadmin.AdminTestSupport.row;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.texts;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhssouk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class MarketsActivityAdminTest {

    @Test
    public void showsTheMarketsOfEachCategoryFromItsTable() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RoomDataBaseShikhAlsouk db = RoomDataBaseShikhAlsouk.getDataBase(app);
        db.clearAllTables();
        Paper.init(app);
        // Paper must be initialised before this delete. Removing the #FirstMarket key leaves no
        // stored value from an earlier test for the screen to read.
        Paper.book().delete("#FirstMarket");

        MarketsActivityAdmin activity = Robolectric.buildActivity(MarketsActivityAdmin.class).setup().get();
        View list = activity.findViewById(R.id.recyclerShowMarketsAll);

        // Both markets are awaited before any row is read, because they arrive asynchronously and
        // possibly at different times.
        assertTrue(waitFor(() -> row(list, "Shadows") != null && row(list, "Samsung") != null));
        // A category row's texts start with the category title itself, then its markets. Each
        // category is checked to include its own markets and to exclude one market of the other
        // category.
        List<String> clothes = texts(row(list, "\u0623\u0644\u0628\u0633\u0629"));
        assertEquals("\u0623\u0644\u0628\u0633\u0629", clothes.get(0));
        assertTrue(clothes.contains("\u0627\u0644\u0637\u064a\u0631") && clothes.contains("Shadows") && !clothes.contains("Orange"));
        List<String> electronics = texts(row(list, "\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a"));
        assertTrue(electronics.contains("Orange") && electronics.contains("Samsung") && !electronics.contains("Shadows"));
    }
}
