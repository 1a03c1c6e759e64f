/*
 * Checks the Constants and Parameters helpers under Robolectric, which gives
 * Parameters.downloadFont an application context. It covers functionality names looked up by index
 * and by key, alpha added to a hex colour, and theme fonts loaded by name through a callback.
 */
package com.elnelin.sheikhssouk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules other packages rest on: the functionality catalogue, transparent colours, theme fonts.
 */
@RunWith(RobolectricTestRunner.class)
public class ConstantsAndParametersTest {

    @Test
    public void catalogueStartsWithAllThenFavouritesAndNamesEachKey() {
        // Index 0 names the all entry with an empty string and index 1 is favourites.
        assertEquals("", Constants.getFunctionalityNameEn(0));
        assertEquals("favorite", Constants.getFunctionalityNameEn(1));
        assertEquals("متجر", Constants.getFunctionalityNameAr("shopping"));
        // A key with no Arabic name comes back unchanged.
        assertEquals("unknown", Constants.getFunctionalityNameAr("unknown"));
    }

    @Test
    public void transparentKeepsTheColourAndSetsTheAlpha() {
        // The two digit strings join as the alpha, "3" and "3" giving 33, in front of RRGGBB. A
        // colour that already has an alpha, like FF, has it replaced, so both forms give
        // #33A1B2C3.
        assertEquals("#33A1B2C3", Constants.setTransparent("#A1B2C3", "3", "3"));
        assertEquals("#33A1B2C3", Constants.setTransparent("#FFA1B2C3", "3", "3"));
    }

    @Test
    public void aThemeFontIsLoadedByNameAndAnUnknownOneLeavesTheFont() {
        // A one-slot array, because the lambda can only capture an effectively final local.
        Typeface[] loaded = new Typeface[1];
        Parameters.downloadFont(RuntimeEnvironment.getApplication(), "Cairo", typeface -> loaded[0] = typeface);
        // Asserted right after the call, so the callback must run before downloadFont returns.
        assertNotNull(loaded[0]);

        loaded[0] = null;
        Parameters.downloadFont(RuntimeEnvironment.getApplication(), "NoSuchFont", typeface -> loaded[0] = typeface);
        // An unknown name leaves the slot null, either through no call or through a null typeface.
        assertNull(loaded[0]);
    }
}
