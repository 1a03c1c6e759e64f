/*
 * Declares the storage operations for AdminAppTheme: insert, update, clearing all rows, lookups by
 * id or without a filter, a direct lookup by long id, and an observable list.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.entity.AdminAppTheme;

import java.util.List;

public interface AdminAppThemeDao {
    void insert(AdminAppTheme adminAppTheme);

    void update(AdminAppTheme adminAppTheme);

    void truncate();

    LiveData<AdminAppTheme> get(int id);

    LiveData<AdminAppTheme> get();

    AdminAppTheme getAdminShapeAndDesign(long id);

    LiveData<List<AdminAppTheme>> getAll();
}
