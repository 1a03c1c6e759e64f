/*
 * Holds one advertisement record as plain mutable fields: an integer id, three timestamps kept as
 * text, and a title, content body and link. The constructor fills every field in one call, and
 * each getter and setter reads or replaces a single field with no checks or conversion.
 */
package com.elnelin.sheikhsoukgallery.Models.Entities;

public class TheAdvertisements {

    public TheAdvertisements(int advertisement_id, String created_at, String updated_at, String deleted_at,
                             String advertisement_title, String advertisement_content, String advertisement_link) {
        this.advertisement_id = advertisement_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.advertisement_title = advertisement_title;
        this.advertisement_content = advertisement_content;
        this.advertisement_link = advertisement_link;
    }

    /**
     * Key the advertisements repository uses to look up the stored copy of a downloaded record.
     */
    private int advertisement_id;
    private String created_at;
    /**
     * Compared by exact string equality with the stored copy during download. Any difference in
     * the text, even in formatting alone, triggers an update, and a null stored value sends the
     * record down the insert path.
     */
    private String updated_at;
    private String deleted_at;
    private String advertisement_title;
    private String advertisement_content;
    private String advertisement_link;

    public int getAdvertisement_id() {
        return advertisement_id;
    }

    public void setAdvertisement_id(int advertisement_id) {
        this.advertisement_id = advertisement_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public String getAdvertisement_title() {
        return advertisement_title;
    }

    public void setAdvertisement_title(String advertisement_title) {
        this.advertisement_title = advertisement_title;
    }

    public String getAdvertisement_content() {
        return advertisement_content;
    }

    public void setAdvertisement_content(String advertisement_content) {
        this.advertisement_content = advertisement_content;
    }

    public String getAdvertisement_link() {
        return advertisement_link;
    }

    public void setAdvertisement_link(String advertisement_link) {
        this.advertisement_link = advertisement_link;
    }

}
