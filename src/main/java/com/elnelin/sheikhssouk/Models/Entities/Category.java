package com.elnelin.sheikhssouk.Models.Entities;

/**
 * A business category as cached in the Category table. A main category has no parent_id; a
 * sub-category names its main category in parent_id.
 */
public class Category {
    private int id;
    private Integer parent_id;
    private String title;
    private String description;

    public Category(int id, String title, Integer parent_id, String description) {
        this.id = id;
        this.title = title;
        this.parent_id = parent_id;
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getParent_id() {
        return parent_id;
    }

    public void setParent_id(Integer parent_id) {
        this.parent_id = parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
