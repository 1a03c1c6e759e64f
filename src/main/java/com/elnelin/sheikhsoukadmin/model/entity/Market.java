/*
 * Holds a market entry's category, title and image under the JSON keys BusinessCategory, Title and
 * BusinessLogo, plus a logger string and a numeric id. The three-argument constructor sets only
 * those three Strings, leaving id at 0 and logger null until their setters run.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

import com.google.gson.annotations.SerializedName;

public class Market {

    @SerializedName("BusinessCategory")
    private String mainJobCategory;

    @SerializedName("Title")
    private String title;

    @SerializedName("BusinessLogo")
    private String image;

    @SerializedName("logger")
    private String logger;

    private long id;

    public Market() {
    }

    public Market(String mainJobCategory, String title, String image) {
        this.mainJobCategory = mainJobCategory;
        this.title = title;
        this.image = image;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMainJobCategory() {
        return mainJobCategory;
    }

    public void setMainJobCategory(String mainJobCategory) {
        this.mainJobCategory = mainJobCategory;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogger() {
        return logger;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
