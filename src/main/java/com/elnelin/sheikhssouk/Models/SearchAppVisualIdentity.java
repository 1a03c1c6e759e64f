package com.elnelin.sheikhssouk.Models;

/**
 * The home grid's local filter: a search key and a category id (0 = every category).
 */
public class SearchAppVisualIdentity {
    public String key;
    public int category;

    public SearchAppVisualIdentity(String key, int category) {
        this.key = key;
        this.category = category;
    }
}
