package com.elnelin.sheikhssouk.utils;

import com.elnelin.sheikhssouk.Models.BusinessCard;

import java.util.List;

import io.paperdb.Paper;

/**
 * The business cards the user marked as favourite, kept on this device with Paper (Paper.init must
 * have run, as BrowseBusinessesActivity does on start).
 */
public class Favourite {
    private static final String KEY = "FavouriteBusinessCards";

    /**
     * The stored favourites, or null when none were stored yet.
     */
    public static List<BusinessCard> getBusinessCardList() {
        return Paper.book().read(KEY, null);
    }

    public static void setBusinessCardList(List<BusinessCard> businessCardList) {
        Paper.book().write(KEY, businessCardList);
    }
}
