/*
 * A read-only value object with no setters, so its contents are fixed at construction. The same
 * field names are used when parsing the server's JSON and when storing the record locally.
 */
package com.elnelin.sheikhsoukgallery.Models.Entities;

/**
 * Plain holder for one category record, as received from the_categories/list_records (the field
 * names are the JSON keys) and as stored by TheCategoriesDao.
 */
public class TheCategories {

    /**
     * This id comes from the server record and is never generated on the device.
     * TheProducts.the_product_category_id refers to it.
     */
    private int category_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String category_title;
    /**
     * A single link kept as plain text, unlike the JSON arrays of links that TheProducts holds.
     */
    private String image_link;

    public TheCategories(int category_id, String created_at, String updated_at, String deleted_at,
                         String category_title, String image_link) {
        this.category_id = category_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.category_title = category_title;
        this.image_link = image_link;
    }

    public int getCategory_id() {
        return category_id;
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

    public String getCategory_title() {
        return category_title;
    }

    public String getImage_link() {
        return image_link;
    }
}
