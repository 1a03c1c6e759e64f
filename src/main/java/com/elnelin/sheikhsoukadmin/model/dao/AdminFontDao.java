/*
 * Declares operations on stored AdminFontEntity values: insert, update, delete by entity or int
 * id, lookup by id, clearing all, and an observable list, plus a tableName constant.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;

import java.util.List;

public interface AdminFontDao {
    String tableName = "admin_font_entity";

    void insert(AdminFontEntity adminFontEntity);

    void update(AdminFontEntity adminFontEntity);

    void delete(AdminFontEntity adminFontEntity);

    void delete(int id);

    AdminFontEntity getAdminFontEntityById(int id);

    void truncate();

    LiveData<List<AdminFontEntity>> getAll();
}
