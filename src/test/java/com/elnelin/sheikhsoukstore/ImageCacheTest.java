package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    private static LocalImageStore stored(Object[] images, String link) {
        @SuppressWarnings("unchecked") List<LocalImageStore> list = images[0] instanceof List ? (List<LocalImageStore>) images[0] : List.of();
        for (LocalImageStore image : list) if (image.getLink().equals(link)) return image;
        return null;
    }

    /**
     * Job 8: the grid's pictures are fetched in their "-150x150" form and kept as files with a
     * LocalImageStore row; the product page keeps the full pictures and shows both.
     */
    @Test
    public void thumbnailsForTheGridAndFullPicturesForTheProductPageAreStored() {
        MainActivity store = StoreTestSupport.startStore().get();
        Object[] seen = StoreTestSupport.latest(SheikhSoukStoreDB.getDatabaseInstance(RuntimeEnvironment.getApplication())
                .getLocalImageStoreDao().getLocalImages());
        String thumbnail = "https://alwaha-shop.example/wp-content/uploads/picture_purple-150x150.png";
        waitFor(() -> stored(seen, thumbnail) != null);
        File file = new File(stored(seen, thumbnail).getLocal_storage_file_path());
        assertTrue(file.isFile());
        assertTrue(BitmapFactory.decodeFile(file.getPath()).getWidth() > 0);

        ProductActivity boots = StoreTestSupport.openProduct(store, "Leather Boots");
        ViewPager2 header = boots.findViewById(R.id.vpDetailsProductImageHeader);
        waitFor(() -> stored(seen, "https://alwaha-shop.example/wp-content/uploads/picture_purple.png") != null
                && stored(seen, "https://alwaha-shop.example/wp-content/uploads/picture_pink.png") != null
                && header.getAdapter().getItemCount() == 2);
    }
}
