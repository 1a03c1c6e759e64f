/*
 * The constructor initialises Paper and loads each of the four flags from the default book, using
 * the matching constant when a key has never been written. After that, the getters read only the
 * fields, so an instance does not see writes made through another instance until it is built
 * again. The flags are independent: turning one on leaves the others as they were, so choosing a
 * single order means clearing the rest.
 */
package com.elnelin.sheikhsoukstore.Models;

import android.content.Context;

import io.paperdb.Paper;

/**
 * The store's sort settings (one of four orders of the product list). Held in fields and persisted
 * through Paper; every setter writes both so memory and storage agree.
 */
public class AppSettings {

    //Settings Default values
    private static final boolean DEFAULT_SORT_MOST_RECENT_FIRST = true;
    /**
     * With nothing saved, only the most-recent order is on.
     */
    private static final boolean DEFAULT_SORT_MOST_SELLING_FIRST = false;
    private static final boolean DEFAULT_SORT_MOST_EXPENSIVE_FIRST = false;
    private static final boolean DEFAULT_SORT_CHEAPEST_FIRST = false;

    private boolean isSortMostRecentFirst;
    private boolean isSortMostSellingFirst;
    private boolean isSortMostExpensiveFirst;
    private boolean isSortCheapestFirst;

    /**
     * Paper must be initialised before any Paper.book() call, which is why this comes first.
     */
    public AppSettings(Context context) {
        //init paper
        Paper.init(context);

        // Each key string here must match the one its setter writes, or the saved value would
        // never be read back.
        isSortMostRecentFirst = Paper.book().read("isSortMostRecentFirst", DEFAULT_SORT_MOST_RECENT_FIRST);
        isSortMostSellingFirst = Paper.book().read("isSortMostSellingFirst", DEFAULT_SORT_MOST_SELLING_FIRST);
        isSortMostExpensiveFirst = Paper.book().read("isSortMostExpensiveFirst", DEFAULT_SORT_MOST_EXPENSIVE_FIRST);
        isSortCheapestFirst = Paper.book().read("isSortCheapestFirst", DEFAULT_SORT_CHEAPEST_FIRST);
    }

    public boolean isSortMostRecentFirst() {
        return isSortMostRecentFirst;
    }

    public void setSortMostRecentFirst(boolean sortMostRecentFirst) {
        isSortMostRecentFirst = sortMostRecentFirst;
        Paper.book().write("isSortMostRecentFirst", sortMostRecentFirst);
    }

    public boolean isSortMostSellingFirst() {
        return isSortMostSellingFirst;
    }

    public void setSortMostSellingFirst(boolean sortMostSellingFirst) {
        isSortMostSellingFirst = sortMostSellingFirst;
        Paper.book().write("isSortMostSellingFirst", sortMostSellingFirst);
    }

    public boolean isSortMostExpensiveFirst() {
        return isSortMostExpensiveFirst;
    }

    public void setSortMostExpensiveFirst(boolean sortMostExpensiveFirst) {
        isSortMostExpensiveFirst = sortMostExpensiveFirst;
        Paper.book().write("isSortMostExpensiveFirst", sortMostExpensiveFirst);
    }

    public boolean isSortCheapestFirst() {
        return isSortCheapestFirst;
    }

    public void setSortCheapestFirst(boolean sortCheapestFirst) {
        isSortCheapestFirst = sortCheapestFirst;
        Paper.book().write("isSortCheapestFirst", sortCheapestFirst);
    }
}
