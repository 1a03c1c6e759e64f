/*
 * Checks how the card content download merges server icons into the local cache. Each test resets
 * the shared test state, seeds the cache through LayoutsTestSupport.query, and starts the
 * download. The download finishes after downloadBusinessCardContent returns, so each test then
 * polls the database until the merged state appears. The first test stores no card row and the
 * second stores one with a last sync stamp; that row decides whether the full icon list or only
 * later changes are merged.
 */
package com.elnelin.sheikhsouklayouts.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.elnelin.sheikhsouklayouts.LayoutsTestSupport;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.IconDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database.DatabaseLayout;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashIcon;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The merge rules of the card content download (home/get_business_card_content). */
@RunWith(RobolectricTestRunner.class)
public class RepositoryLayoutTest {

    /**
     * Taken fresh in setUp after reset. Both tests seed and read through this handle and its icon
     * DAO.
     */
    private DatabaseLayout db;
    private IconDao icons;

    @Before
    public void setUp() throws Exception {
        LayoutsTestSupport.reset();
        db = DatabaseLayout.getDataBase(RuntimeEnvironment.getApplication());
        icons = db.getIconDao();
    }

    /**
     * Only the id, name and update stamp vary and every other field is fixed, so two seeded icons
     * differ only in what the merge compares.
     */
    private static CashIcon icon(int id, String name, String updatedAt) {
        return new CashIcon(id, 1, null, name, "normal", null, null, null, "image", null, null, updatedAt, 0, 0, 0);
    }

    /**
     * Progress is ignored and the message callback returns null, so callers must look for the
     * result in the database.
     */
    private void download() {
        RepositoryLayout.getInstance(RuntimeEnvironment.getApplication())
                .downloadBusinessCardContent(1, 1, percent -> { }, message -> null);
    }

    private String name(int id) throws Exception {
        // Returns the name of the icon listed under 1 with the given id, or null when none
        // matches, so a dropped icon reads as null.
        return LayoutsTestSupport.query(() -> {
            for (CashIcon icon : icons.getIconsList(1)) if (icon.getId() == id) return icon.getName();
            return null;
        });
    }

    /**
     * Icon 1 carries an older stamp and must take the downloaded name. Icon 2's stamp equals the
     * downloaded one, so its local name must survive. Six icons in the list marks the end of the
     * merge.
     */
    @Test
    public void withoutLastSyncEveryIconComesAndOnlyChangedStampsAreRewritten() throws Exception {
        LayoutsTestSupport.query(() -> {
            icons.insert(icon(1, "old name", "2026-01-01 00:00:00"));
            icons.insert(icon(2, "same stamp", "2026-11-10 10:00:00"));
            return null;
        });
        download();
        assertTrue(LayoutsTestSupport.waitFor(() -> {
            try {
                // The query throws a checked exception, which the polling lambda rethrows
                // unchecked.
                return LayoutsTestSupport.query(() -> icons.getIconsList(1).size()) == 6;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        assertEquals("قائمة الطعام", name(1));
        assertEquals("same stamp", name(2));
    }

    /**
     * The stored card row gives a last sync stamp, so only later server changes arrive. Icon 7 is
     * not among them, so it must be removed and the list empties.
     */
    @Test
    public void withLastSyncOnlyLaterChangesComeAndDeletedIconsAreDropped() throws Exception {
        LayoutsTestSupport.query(() -> {
            db.getBusinessCardDao().insert(new TestBusinessCard(1, "alnour", "مطعم النور", 1, "[]", null, null, "",
                    "963911111111", null, null, null, 1, null, 1, 1, 1, 1, "2026-11-15 00:00:00"));
            icons.insert(icon(7, "expired offer", "2026-11-10 10:00:00"));
            return null;
        });
        download();
        assertTrue(LayoutsTestSupport.waitFor(() -> {
            try {
                return LayoutsTestSupport.query(() -> icons.getIconsList(1).isEmpty());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }));
        // The card is stored once, with the time of this download as its new LastSync.
        List<String> syncs = LayoutsTestSupport.query(() -> {
            List<String> found = new java.util.ArrayList<>();
            // Reads the column with raw SQL and collects every row for card 1, so a second stored
            // copy of the card would show up as two entries.
            try (Cursor c = db.query("select last_sync from business_cards where BusinessCardId = ?", new Object[]{1})) {
                while (c.moveToNext()) found.add(c.getString(0));
            }
            return found;
        });
        assertEquals(1, syncs.size());
        // Plain string order works as time order because the stamps are year-first and fixed
        // width. The stored value is used as the failure message.
        assertTrue(syncs.get(0), syncs.get(0).compareTo("2026-11-15 00:00:00") > 0);
    }
}
