/*
 * Gson target for a font record with an id and a name; toCache copies both into a new
 * AdminFontEntity.
 */
package com.elnelin.sheikhsoukadmin.model;

import com.google.gson.annotations.SerializedName;
import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;

public class AdminFontModel {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    public AdminFontEntity toCache() {
        return new AdminFontEntity(id, name);
    }
}
