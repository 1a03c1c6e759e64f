/*
 * Defines a Room entity for one support row: an int key, a title, a content string and an int
 * drawable id, set by one constructor and exposed through plain getters and setters.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "TheSupports": one row of the profile's support page.
 */
@Entity(tableName = "TheSupports")
public class TheSupport {

    /**
     * The caller must supply this key, because the annotation does not auto-generate it.
     */
    @PrimaryKey
    private int supportId;
    private String supportTitle;
    private String supportContent;
    /**
     * Stored as an ordinary integer, and no check is made on it.
     */
    private int supportDrawableId;

    public TheSupport(int supportId, String supportTitle, String supportContent, int supportDrawableId) {
        this.supportId = supportId;
        this.supportTitle = supportTitle;
        this.supportContent = supportContent;
        this.supportDrawableId = supportDrawableId;
    }

    public int getSupportId() { return supportId; }
    public void setSupportId(int supportId) { this.supportId = supportId; }
    public String getSupportTitle() { return supportTitle; }
    public void setSupportTitle(String supportTitle) { this.supportTitle = supportTitle; }
    public String getSupportContent() { return supportContent; }
    public void setSupportContent(String supportContent) { this.supportContent = supportContent; }
    public int getSupportDrawableId() { return supportDrawableId; }
    public void setSupportDrawableId(int supportDrawableId) { this.supportDrawableId = supportDrawableId; }
}
