package com.elnelin.sheikhsoukstore;

import static com.elnelin.sheikhsoukstore.StoreTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreFrontTest {

    /**
     * The first page (12 newest), the featured slider (whose products are cached with the
     * rest) and the top categories; at the bottom of the list the next page holds only what the
     * app does not have yet.
     */
    @Test
    public void storeFrontLoadsThenLoadsMoreAtTheBottom() {
        MainActivity activity = StoreTestSupport.startStore().get();
        RecyclerView products = activity.findViewById(R.id.rvTheProducts);
        RecyclerView categories = activity.findViewById(R.id.rvTheProductsCategories);
        ViewPager2 featured = activity.findViewById(R.id.vpFeaturedProducts);
        NestedScrollView scroll = activity.findViewById(R.id.nsvTheProducts);

        // 12 newest + the 2 featured ones that are older (Linen Shirt, Leather Boots).
        waitFor(() -> products.getAdapter().getItemCount() == 14
                && categories.getAdapter().getItemCount() == 3
                && featured.getAdapter().getItemCount() == 3);
        assertEquals("https://alwaha-shop.example/", MainActivity.shopDomainName);
        assertTrue(StoreTestSupport.texts(activity.findViewById(R.id.activity_main_souk)).contains("Polo Shirt"));

        StoreTestSupport.layout(activity);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> products.getAdapter().getItemCount() == 15);
    }

    /**
     * Pulling the list down empties the cached products and loads the first page again
     * (after a second page, 15 products become the first page's 14).
     */
    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        MainActivity activity = StoreTestSupport.startStore().get();
        RecyclerView products = activity.findViewById(R.id.rvTheProducts);
        NestedScrollView scroll = activity.findViewById(R.id.nsvTheProducts);
        waitFor(() -> products.getAdapter().getItemCount() == 14);
        StoreTestSupport.layout(activity);
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> products.getAdapter().getItemCount() == 15);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.main_refresh_layout);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);

        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor(() -> products.getAdapter().getItemCount() == 14 && !refresh.isRefreshing());
    }
}
