/*
 * Gson target for a category received from the network. toCache keeps id, title, parentID and
 * description for a Category, dropping the timestamps; of those, only deletedAt has a getter.
 */
package com.elnelin.sheikhssouk.Models;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhssouk.Models.Entities.Category;

public class BusinessCategoryNetwork {

    private int id;
    private String title;
    @SerializedName("parent_id")
    private Integer parentID;
    @SerializedName("description")
    private String description;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("deleted_at")
    private String deletedAt;

    public String getDeletedAt() {
        return deletedAt;
    }

    public Category toCache() {
        return new Category(this.id, this.title, this.parentID, this.description);
    }
}
