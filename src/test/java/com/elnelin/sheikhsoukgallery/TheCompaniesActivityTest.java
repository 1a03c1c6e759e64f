/*
 * Covers the companies side of the gallery: the companies tab of the main screen with its search
 * key and city spinner, and the company page reached either from a list row or from the company
 * card on a product page. On the company page it checks the header texts, the product grid and the
 * category strip with per-category counts, read through the counts and categoryNamed helpers. The
 * expected numbers follow from the third company owning every fourth product from 3 to 103.
 */
package com.elnelin.sheikhsoukgallery;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Activities.TheCompaniesActivity;
import com.elnelin.sheikhsoukgallery.Views.Activities.TheProductsActivity;

import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

public class TheCompaniesActivityTest extends GallerySupport {

    @Test
    public void companiesTabSearchesCompaniesAndOpensACompanyWithItsCategoriesAndProducts() {
        MainActivity activity = openGallery();
        ((ViewGroup) activity.findViewById(R.id.mbnMainActivity)).getChildAt(2).performClick();
        waitUntil("the 4 companies are listed", () -> shown(activity, R.id.rvTheCompaniesList) == 4);
        // The search key matches a company's address as well as its title, and stays on when
        // the city changes: Damascus has two companies, one of them in المزة.
        ((SearchView) activity.findViewById(R.id.svMainActivity)).setQuery("المزة", false);
        waitUntil("only the Mezzeh company", () -> shown(activity, R.id.rvTheCompaniesList) == 1);
        Spinner cities = activity.findViewById(R.id.sCityFilter);
        waitUntil("the 4 cities are in the spinner", () -> cities.getCount() == 5);
        RecyclerView list = activity.findViewById(R.id.rvTheCompaniesList);
        // Choosing a city installs a new adapter. The search has already cut the list to one row,
        // so a wait on the count alone would pass at once; comparing adapters makes the wait see
        // the change.
        RecyclerView.Adapter<?> everyCity = list.getAdapter();
        cities.setSelection(positionOf(cities, "دمشق"));
        waitUntil("Damascus's Mezzeh company", () -> list.getAdapter() != everyCity && shown(activity, R.id.rvTheCompaniesList) == 1);
        RecyclerView.Adapter<?> damascus = list.getAdapter();
        cities.setSelection(0);
        waitUntil("every city's Mezzeh company", () -> list.getAdapter() != damascus && shown(activity, R.id.rvTheCompaniesList) == 1);
        ((SearchView) activity.findViewById(R.id.svMainActivity)).setQuery("حلب", false);
        waitUntil("only the Aleppo company", () -> shown(activity, R.id.rvTheCompaniesList) == 1);
        item(activity, R.id.rvTheCompaniesList, 0).performClick();

        // startNext checks that the row click asked for TheCompaniesActivity and then starts it
        // with that intent.
        TheCompaniesActivity company = startNext(activity, TheCompaniesActivity.class);
        assertEquals("حقائب الشهباء", text(company, R.id.tvTheCompaniesHeaderFragmentTitle));
        assertEquals("حلب - العزيزية", text(company, R.id.tvTheCompaniesHeaderFragmentAddress));
        // Its 26 products (3, 7, ... 103) fall in the four categories: 11 clothes, 5 of each other.
        waitUntil("its 26 products", () -> shown(company, R.id.rvTheProducts) == 26);
        // The names can appear before their counts, so the wait also needs every count text to be
        // non-empty.
        waitUntil("4 categories with their counts", () -> counts(company).size() == 4 && !counts(company).containsValue(""));
        // Map equality ignores order; the TreeMap only keeps a failure message sorted. 11 + 5 + 5
        // + 5 = 26, matching the grid.
        Map<String, String> expected = new TreeMap<>();
        expected.put("ملابس", "11");
        expected.put("أحذية", "5");
        expected.put("حقائب", "5");
        expected.put("إكسسوارات", "5");
        assertEquals(expected, counts(company));

        // A click on one category filters the company's grid to that category's products.
        categoryNamed(company, "حقائب").performClick();
        waitUntil("its 5 bags", () -> shown(company, R.id.rvTheProducts) == 5);
    }

    @Test
    public void productsCompanyCardOpensItsPageAndThePageOutlivesAVisitToAProduct() {
        MainActivity activity = openGallery();
        item(activity, R.id.rvTheProducts, 0).performClick();
        TheProductsActivity product = startNext(activity, TheProductsActivity.class);
        // The product page fills its company card after the page opens, so the title is polled.
        waitUntil("the company card is filled", () -> text(product, R.id.tvTheCompaniesFragmentTitle).equals("حقائب الشهباء"));
        // itemView is the company card's root; clicking it opens the company page.
        product.findViewById(R.id.itemView).performClick();

        TheCompaniesActivity company = startNext(product, TheCompaniesActivity.class);
        waitUntil("the header shows the product's company", () -> text(company, R.id.tvTheCompaniesHeaderFragmentTitle).equals("حقائب الشهباء"));
        waitUntil("its 26 products", () -> shown(company, R.id.rvTheProducts) == 26);
        waitUntil("4 categories with their counts", () -> counts(company).size() == 4 && !counts(company).containsValue(""));

        // Into one of its products and back with the page's own back button.
        item(company, R.id.rvTheProducts, 0).performClick();
        // The product page closes with its own back button. The shoe filter and the unchanged
        // count afterwards show the company page still works after the visit.
        startNext(company, TheProductsActivity.class).findViewById(R.id.ivTheProductsActivityBack).performClick();
        categoryNamed(company, "أحذية").performClick();
        waitUntil("its 5 shoes", () -> shown(company, R.id.rvTheProducts) == 5);
        assertEquals("5", counts(company).get("أحذية"));
    }

    /** Category name → count text, as the company's strip shows them. */
    private static Map<String, String> counts(TheCompaniesActivity company) {
        Map<String, String> counts = new TreeMap<>();
        for (int i = 0; i < shown(company, R.id.rvDressCategoriesWithCount); i++) {
            View view = item(company, R.id.rvDressCategoriesWithCount, i);
            counts.put(((TextView) view.findViewById(R.id.tvTheCategoriesName)).getText().toString(),
                    ((TextView) view.findViewById(R.id.tvTheCategoriesCount)).getText().toString());
        }
        return counts;
    }

    /**
     * Same search as the main screen's helper, but over the strip with counts; each step lays the
     * list out through item.
     */
    private static View categoryNamed(TheCompaniesActivity company, String name) {
        for (int i = 0; i < shown(company, R.id.rvDressCategoriesWithCount); i++) {
            View view = item(company, R.id.rvDressCategoriesWithCount, i);
            if (((TextView) view.findViewById(R.id.tvTheCategoriesName)).getText().toString().equals(name)) return view;
        }
        throw new AssertionError("no category " + name);
    }
}
