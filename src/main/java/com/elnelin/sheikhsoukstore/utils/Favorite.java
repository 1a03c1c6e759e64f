/*
 * Stores and reads any object under a string key in Paper's default book; productsFavorite is one
 * such key.
 */
package com.elnelin.sheikhsoukstore.utils;

import io.paperdb.Paper;

public abstract class Favorite {
    public static String productsFavorite = "productsFavorite";

    public static Object paperRead(String key) {
        return Paper.book().read(key);
    }

    public static void paperWrite(String key, Object object) {
        Paper.book().write(key, object);
    }
}
