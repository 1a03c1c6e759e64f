package com.elnelin.sheikhsoukgallery;

import static org.junit.Assert.assertEquals;

import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import androidx.core.widget.NestedScrollView;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;

import org.junit.Test;

public class MainActivityTest extends GallerySupport {

    @Test
    public void productsGridIsSyncedNewestFirstAndLoadsTheRestAtTheBottom() {
        MainActivity activity = openGallery();
        // The server's page holds the 100 newest live products: 103 first.
        assertEquals("93500ل.س.", ((TextView) item(activity, R.id.rvTheProducts, 0)
                .findViewById(R.id.tvTheProductsPrice)).getText().toString());

        NestedScrollView scroll = activity.findViewById(R.id.nsvTheProducts);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        waitUntil("products 2 and 1 are added", () -> shown(activity, R.id.rvTheProducts) == 102);
    }

    @Test
    public void searchKeysAndCategoriesIncludingTheFeaturedOneFilterTheProducts() {
        MainActivity activity = openGallery();
        ((SearchView) activity.findViewById(R.id.svMainActivity)).setQuery("حقيبة", false);
        // Items 6 and 7 of every ten are bags: 20 of the 100.
        waitUntil("only bags are shown", () -> shown(activity, R.id.rvTheProducts) == 20);
        ((SearchView) activity.findViewById(R.id.svMainActivity)).setQuery("", false);
        waitUntil("all are shown again", () -> shown(activity, R.id.rvTheProducts) == 100);

        // The strip lists the four categories and the built-in featured one.
        waitUntil("5 categories", () -> shown(activity, R.id.rvDressCategories) == 5);
        categoryNamed(activity, "أحذية").performClick();
        waitUntil("only shoes are shown", () -> shown(activity, R.id.rvTheProducts) == 20);
        categoryNamed(activity, "المميزة").performClick();
        // Every ninth product is featured: 9, 18, ... 99.
        waitUntil("only featured ones are shown", () -> shown(activity, R.id.rvTheProducts) == 11);
        categoryNamed(activity, "المميزة").performClick();
        waitUntil("the filter is off again", () -> shown(activity, R.id.rvTheProducts) == 100);
    }

    @Test
    public void cityFilterShowsTheProductsOfThatCitysCompanies() {
        MainActivity activity = openGallery();
        Spinner cities = activity.findViewById(R.id.sCityFilter);
        waitUntil("the 4 cities are in the spinner", () -> cities.getCount() == 5);
        cities.setSelection(positionOf(cities, "حلب"));
        // Aleppo has one company, the 3rd: products 3, 7, ... 103.
        waitUntil("Aleppo's products", () -> shown(activity, R.id.rvTheProducts) == 26);
        cities.setSelection(0);
        waitUntil("every city again", () -> shown(activity, R.id.rvTheProducts) == 100);
    }

    private static android.view.View categoryNamed(MainActivity activity, String name) {
        for (int i = 0; i < shown(activity, R.id.rvDressCategories); i++) {
            android.view.View view = item(activity, R.id.rvDressCategories, i);
            if (((TextView) view.findViewById(R.id.tvTheCategoriesName)).getText().toString().equals(name)) return view;
        }
        throw new AssertionError("no category " + name);
    }

    private static int positionOf(Spinner spinner, String title) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (title.equals(spinner.getItemAtPosition(i))) return i;
        }
        throw new AssertionError("no city " + title);
    }
}
