/*
 * An immutable value object whose fields are set once in the constructor and exposed only through
 * getters. Every field except the id is text, including the subscription date and the validity
 * flag.
 */
package com.elnelin.sheikhsoukgallery.Models.Entities;

/**
 * Plain holder for one store record, as received from the_stores/list_records (the field names are
 * the JSON keys) and as stored by TheStoresDao.
 */
public class TheStores {

    /**
     * This is the store id assigned by the server, and it is not generated locally.
     */
    private int store_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    /**
     * subscribed_at is not parsed, so any comparison with other dates works on the raw strings.
     */
    private String subscribed_at;
    private String store_title;
    private String store_address;
    private String phone_number;
    /**
     * As in TheCompanies, this flag is a String rather than a boolean, so a validity check
     * compares text.
     */
    private String is_valid;

    /**
     * The constructor stores each of the nine values unchanged, and any String argument may be
     * null.
     */
    public TheStores(int store_id, String created_at, String updated_at, String deleted_at,
                     String subscribed_at, String store_title, String store_address,
                     String phone_number, String is_valid) {
        this.store_id = store_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.subscribed_at = subscribed_at;
        this.store_title = store_title;
        this.store_address = store_address;
        this.phone_number = phone_number;
        this.is_valid = is_valid;
    }

    public int getStore_id() {
        return store_id;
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

    public String getSubscribed_at() {
        return subscribed_at;
    }

    public String getStore_title() {
        return store_title;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getIs_valid() {
        return is_valid;
    }
}
