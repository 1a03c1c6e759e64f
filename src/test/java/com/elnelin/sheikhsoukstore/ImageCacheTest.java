package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;

import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    /**
     * The stored file of a link, read from the store's database file itself: the app may replace
     * its Room instance (SheikhSoukStoreDB.getDatabaseInstance), whose LiveData would then miss
     * the other instance's writes.
     */
    private static String stored(String link) {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("SheikhSoukStoreDB" + MainActivity.idBusinessCard);
        if (!file.isFile()) return null;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor row = db.rawQuery("Select local_storage_file_path From LocalImageStore Where link = ?", new String[]{link})) {
            return row.moveToFirst() ? row.getString(0) : null;
        }
    }

    /**
     * The grid's pictures are fetched in their "-150x150" form and kept as files with a
     * LocalImageStore row; the product page keeps the full pictures and shows both.
     */
    @Test
    public void thumbnailsForTheGridAndFullPicturesForTheProductPageAreStored() {
        MainActivity store = StoreTestSupport.startStore().get();
        String thumbnail = "https://alwaha-shop.example/wp-content/uploads/picture_purple-150x150.png";
        waitFor(() -> stored(thumbnail) != null);
        File file = new File(stored(thumbnail));
        assertTrue(file.isFile());
        assertTrue(BitmapFactory.decodeFile(file.getPath()).getWidth() > 0);

        ProductActivity boots = StoreTestSupport.openProduct(store, "Leather Boots");
        ViewPager2 header = boots.findViewById(R.id.vpDetailsProductImageHeader);
        waitFor(() -> stored("https://alwaha-shop.example/wp-content/uploads/picture_purple.png") != null
                && stored("https://alwaha-shop.example/wp-content/uploads/picture_pink.png") != null
                && header.getAdapter().getItemCount() == 2);
    }
}
