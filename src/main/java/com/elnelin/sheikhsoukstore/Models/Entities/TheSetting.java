/*
 * Defines a Room entity for one settings row: an int key, a title, a content string and an int
 * drawable id, built through one constructor and read or changed through plain getters and
 * setters.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "TheSettings": one row of the profile's settings page.
 */
@Entity(tableName = "TheSettings")
public class TheSetting {

    @PrimaryKey
    private int settingId;
    private String settingTitle;
    private String settingContent;
    /**
     * Kept as a plain integer column, and nothing here checks its value.
     */
    private int settingDrawableId;

    public TheSetting(int settingId, String settingTitle, String settingContent, int settingDrawableId) {
        this.settingId = settingId;
        this.settingTitle = settingTitle;
        this.settingContent = settingContent;
        this.settingDrawableId = settingDrawableId;
    }

    public int getSettingId() { return settingId; }
    public void setSettingId(int settingId) { this.settingId = settingId; }
    public String getSettingTitle() { return settingTitle; }
    public void setSettingTitle(String settingTitle) { this.settingTitle = settingTitle; }
    public String getSettingContent() { return settingContent; }
    public void setSettingContent(String settingContent) { this.settingContent = settingContent; }
    public int getSettingDrawableId() { return settingDrawableId; }
    public void setSettingDrawableId(int settingDrawableId) { this.settingDrawableId = settingDrawableId; }
}
