/*
 * Declares the operations on AdminIcon rows: writes by entity or by id, clearing the table,
 * LiveData reads of all, one, main and searched icons, and one synchronous read by id.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;

import java.util.List;

/**
 * Access contract for admin_icon rows (AdminIconDao_Impl).
 */
public interface AdminIconDao {
    void insert(AdminIcon adminIcon);

    void delete(AdminIcon adminIcon);

    void update(AdminIcon adminIcon);

    void delete(int id);

    void truncate();

    LiveData<List<AdminIcon>> getAll();

    LiveData<AdminIcon> getIcon(int id);

    LiveData<List<AdminIcon>> getMainIcons();

    AdminIcon getMainButtonObject(int id);

    LiveData<List<AdminIcon>> search(String search);
}
