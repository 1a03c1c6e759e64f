/*
 * Opens product pages from the main grid by position, newest first, and checks what each page
 * shows and which intents its buttons send, read back through Robolectric's shadow of the page.
 * The slider checks look inside ViewPager2 at its internal RecyclerView. The viewer test follows
 * an image tap into ImageViewActivity and checks the image saved in the Paper book under
 * SelectedImage and the local file it points to.
 */
package com.elnelin.sheikhsoukgallery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukgallery.Views.Activities.ImageViewActivity;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Activities.TheProductsActivity;
import com.ortiz.touchview.TouchImageView;

import org.junit.Test;

import java.io.File;

import io.paperdb.Paper;

public class TheProductsActivityTest extends GallerySupport {

    @Test
    public void productPageShowsDetailsAndImagesAndCallsOrMessagesTheSeller() {
        // Position 2 in the newest-first grid.
        TheProductsActivity page = openProduct(2);
        // The third newest is product 101, an evening dress of the 1st company.
        assertEquals("135500ل.س.", text(page, R.id.tvTheProductsActivityPrice));
        assertEquals("متوفر", text(page, R.id.tvTheProductsActivityAvailability));
        assertEquals("فستان سهرة 101", text(page, R.id.tvTheProductsActivityTitle));
        assertEquals("فستان سهرة طويل من الساتان", text(page, R.id.tvTheProductsActivityDescription));
        waitUntil("the company card is filled", () -> text(page, R.id.tvTheCompaniesFragmentTitle).equals("بيت الأزياء"));
        // The slider shows the product's two images once they are in the local image cache.
        waitUntil("two images in the slider", () -> slides(page).getAdapter().getItemCount() == 2);

        // The dial URI carries the number with its plus sign percent-encoded as %2B.
        page.findViewById(R.id.tvTheProductsActivityCallToReserve).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:%2B963911000001", dial.getData().toString());

        // The WhatsApp link passes the same digits as a phone query parameter, with no plus sign.
        page.findViewById(R.id.ivTheProductsActivityWhatsapp).performClick();
        Intent whatsApp = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=963911000001", whatsApp.getData().toString());
    }

    @Test
    public void unavailableProductIsMarkedAndWhatsAppDropsTheInternationalZeros() {
        // The sixth newest is product 98 (every seventh is unavailable), of the 2nd company.
        TheProductsActivity page = openProduct(5);
        assertEquals("غير متوفر", text(page, R.id.tvTheProductsActivityAvailability));
        waitUntil("the company card is filled", () -> text(page, R.id.tvTheCompaniesFragmentTitle).equals("عالم الأحذية"));
        page.findViewById(R.id.ivTheProductsActivityWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=963944000002",
                shadowOf(page).getNextStartedActivity().getData().toString());
    }

    @Test
    public void sliderImageOpensTheImageViewerOnItsLocalCopy() {
        TheProductsActivity page = openProduct(0);
        waitUntil("two images in the slider", () -> slides(page).getAdapter().getItemCount() == 2);
        // ViewPager2's first child is its internal RecyclerView, which gives access to each page's
        // view holder.
        RecyclerView pages = (RecyclerView) slides(page).getChildAt(0);
        // The wait also requires the tap listener; a click before it is set would start nothing,
        // and startNext would fail.
        waitUntil("the first image can be tapped", () -> pages.findViewHolderForAdapterPosition(0) != null
                && pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivBackground).hasOnClickListeners());
        pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivBackground).performClick();

        ImageViewActivity viewer = startNext(page, ImageViewActivity.class);
        com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage selected = Paper.book().read("SelectedImage");
        // One of product 103's two images (the slider keeps them in the order they were cached).
        assertEquals(true, MainActivity.selectedTheProducts.getImages_links_arrayAsList().contains(selected.getLink()));
        assertEquals(103, MainActivity.selectedTheProducts.getProduct_id());
        // The saved selection must point to a real file on disk, not only to the link.
        assertEquals(true, new File(selected.getLocal_storage_file_path()).isFile());
        TouchImageView image = viewer.findViewById(R.id.tivSelectedImage);
        // The viewer sets its drawable asynchronously, so the test polls for it.
        waitUntil("the image is shown", () -> image.getDrawable() != null);
    }

    /**
     * openGallery waits for the first 100 products, so any position below 100 has an item to
     * click.
     */
    private TheProductsActivity openProduct(int position) {
        MainActivity main = openGallery();
        item(main, R.id.rvTheProducts, position).performClick();
        return startNext(main, TheProductsActivity.class);
    }

    /**
     * Assumes the slider container's first child is the ViewPager2; the cast fails otherwise.
     */
    private static ViewPager2 slides(TheProductsActivity page) {
        return (ViewPager2) ((ViewGroup) page.findViewById(R.id.svTheProductsImages)).getChildAt(0);
    }
}
