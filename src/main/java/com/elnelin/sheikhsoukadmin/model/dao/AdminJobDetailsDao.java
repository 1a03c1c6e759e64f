/*
 * Declares writes and table clearing for AdminJobDetails, LiveData reads of all rows and of one
 * row with or without a long id, and a synchronous read by that id.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.entity.AdminJobDetails;

import java.util.List;

/**
 * Access contract for AdminJobDetails rows (AdminJobDetailsDao_Impl).
 */
public interface AdminJobDetailsDao {
    void insert(AdminJobDetails adminJobDetails);

    void update(AdminJobDetails adminJobDetails);

    void truncate();

    LiveData<List<AdminJobDetails>> getAll();

    LiveData<AdminJobDetails> get();

    LiveData<AdminJobDetails> get(long id);

    AdminJobDetails getAdminJobDetails(long id);
}
