package com.elnelin.sheikhsoukgallery.Models.Entities;

/**
 * Plain holder for one city record, as received from the_cities/list_records (the field names are
 * the JSON keys) and as stored by TheCitiesDao.
 */
public class TheCities {

    private int city_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String city_title;

    public TheCities(int city_id, String created_at, String updated_at, String deleted_at,
                     String city_title) {
        this.city_id = city_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.city_title = city_title;
    }

    public int getCity_id() {
        return city_id;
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

    public String getCity_title() {
        return city_title;
    }
}
