/*
 * Room entity for the theCategory table, one row per category holding its name, item count and
 * parent category id, built either through the full constructor or through the no-arg constructor
 * plus setters.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "theCategory")
public class TheCategory {

    /**
     * Not autoGenerate, so the id must be supplied by whoever builds the object, and two rows with
     * the same id collide on the key.
     */
    @PrimaryKey
    private int categoryId;
    private String categoryName;
    private int categoryItemsCount ;
    /**
     * Plain int column; nothing here ties it to another row's categoryId as a foreign key.
     */
    private int categoryParentId;

    public TheCategory(int categoryId, String categoryName, int categoryItemsCount, int categoryParentId) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryItemsCount = categoryItemsCount;
        this.categoryParentId = categoryParentId;
    }

    public TheCategory() { }

    public int getCategoryId() { return categoryId; }
    public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public int getCategoryItemsCount() { return categoryItemsCount; }
    public void setCategoryItemsCount(int categoryItemsCount) { this.categoryItemsCount = categoryItemsCount; }
    public int getCategoryParentId() { return categoryParentId; }
    public void setCategoryParentId(int categoryParentId) { this.categoryParentId = categoryParentId; }
}
