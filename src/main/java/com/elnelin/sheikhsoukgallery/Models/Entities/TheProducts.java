/*
 * An immutable record that holds its image and thumbnail links as raw JSON array text. That text
 * is parsed into lists only when one of the AsList getters is called. Category and company are
 * referenced by int ids. The price is kept as text, and featured and available are plain booleans.
 */
package com.elnelin.sheikhsoukgallery.Models.Entities;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for one product record, as received from the_products/list_records (the field
 * names are the JSON keys) and as stored by TheProductsDao. Also kept by Paper in the favourites
 * map.
 */
public class TheProducts {

    private int product_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String product_title;
    private String product_description;
    /**
     * These two fields match TheCategories.category_id and TheCompanies.company_id.
     */
    private int the_product_category_id;
    private int the_product_company_id;
    /**
     * This is the unparsed JSON, stored as received. Parsing happens on each call to the matching
     * AsList getter, so a stored string that is not a JSON array costs nothing until it is read.
     */
    private String images_links_array;
    private String images_thumbnails_links_array;
    /**
     * The price stays text, so any arithmetic on it needs parsing by the caller.
     */
    private String product_price;
    private boolean is_featured;
    private boolean is_available;

    public TheProducts(int product_id, String created_at, String updated_at, String deleted_at,
                       String product_title, String product_description,
                       int the_product_category_id, int the_product_company_id,
                       String images_links_array, String images_thumbnails_links_array,
                       String product_price, boolean is_featured, boolean is_available) {
        this.product_id = product_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.product_title = product_title;
        this.product_description = product_description;
        this.the_product_category_id = the_product_category_id;
        this.the_product_company_id = the_product_company_id;
        this.images_links_array = images_links_array;
        this.images_thumbnails_links_array = images_thumbnails_links_array;
        this.product_price = product_price;
        this.is_featured = is_featured;
        this.is_available = is_available;
    }

    public int getProduct_id() {
        return product_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getProduct_title() {
        return product_title;
    }

    public String getProduct_description() {
        return product_description;
    }

    public int getThe_product_category_id() {
        return the_product_category_id;
    }

    public int getThe_product_company_id() {
        return the_product_company_id;
    }

    public String getImages_links_array() {
        return images_links_array;
    }

    public String getImages_thumbnails_links_array() {
        return images_thumbnails_links_array;
    }

    public String getProduct_price() {
        return product_price;
    }

    public boolean getIs_featured() {
        return is_featured;
    }

    public boolean isIs_available() {
        return is_available;
    }

    /**
     * images_links_array holds a JSON array of links, e.g. ["https://a/1.png","https://a/2.png"].
     */
    public List<String> getImages_links_arrayAsList() {
        // Each call parses the text again and returns a new list. Changing the returned list does
        // not change this object.
        return asList(images_links_array);
    }

    /**
     * images_thumbnails_links_array holds a JSON array of links, in the same order as the images.
     */
    public List<String> getImages_thumbnails_links_arrayAsList() {
        // The two arrays are parsed independently, and nothing checks that they have the same
        // length. An index valid in the image list may therefore be out of range in the thumbnail
        // list.
        return asList(images_thumbnails_links_array);
    }

    /**
     * Reads a JSON array of links. A null or unreadable value gives an empty list.
     */
    private static List<String> asList(String linksArray) {
        // A fresh list is created on each call. It is returned empty for null input and whenever
        // parsing fails.
        List<String> links = new ArrayList<>();
        if (linksArray == null) {
            return links;
        }
        try {
            JSONArray jsonArray = new JSONArray(linksArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                links.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            // Any parsing error is printed and then dropped, so callers cannot tell a failed parse
            // from an empty array.
            e.printStackTrace();
        }
        return links;
    }
}
