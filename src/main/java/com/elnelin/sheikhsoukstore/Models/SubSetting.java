package com.elnelin.sheikhsoukstore.Models;

/**
 * One line (title and value) under a row of the profile's settings page.
 */
public class SubSetting {

    private String subSettingTitle;
    private String subSettingContent;

    public SubSetting(String subSettingTitle, String subSettingContent) {
        this.subSettingTitle = subSettingTitle;
        this.subSettingContent = subSettingContent;
    }

    public String getSubSettingTitle() {
        return subSettingTitle;
    }

    public String getSubSettingContent() {
        return subSettingContent;
    }
}
