/*
 * Declares the operations on cached learning registrations: single and batch insert and delete,
 * update, removal by id or of every row, and reads as observable LiveData or as a plain list.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;

import java.util.List;

/**
 * Access contract for admin_learn_registration rows (AdminLearnRegistrationDao_Impl).
 */
public interface AdminLearnRegistrationDao {

    /**
     * As an interface field it is implicitly public static final, and it names the table that
     * holds these rows.
     */
    String table_name = "admin_learn_registration";

    void insert(AdminLearnRegistration registration);

    void insert(List<AdminLearnRegistration> registrationList);

    void delete(AdminLearnRegistration registration);

    void delete(List<AdminLearnRegistration> registrationList);

    void update(AdminLearnRegistration registration);

    void delete(int id);

    void deleteAll();

    void truncate();

    LiveData<List<AdminLearnRegistration>> getAll();

    LiveData<AdminLearnRegistration> getRegistrationById(int id);

    List<AdminLearnRegistration> getAllList();
}
