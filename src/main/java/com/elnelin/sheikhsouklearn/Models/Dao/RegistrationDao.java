/*
 * Declares the registration data operations callers use: insert, delete and update of single items
 * or lists, emptying the table, and lookups returned either as LiveData or as direct lists,
 * including a no-parent query and a by-parent query.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.Registration;

import java.util.List;

public interface RegistrationDao {

    void insert(Registration registration);

    void insert(List<Registration> registrationList);

    void delete(Registration registration);

    void delete(List<Registration> registrationList);

    void update(Registration registration);

    void deleteAll();

    LiveData<List<Registration>> getRegistration();

    List<Registration> getRegistrationList();

    List<Registration> getAllList();

    LiveData<List<Registration>> getAdminLearnPathParentNull();

    LiveData<List<Registration>> getAdminLearnPathParentId(int parent_id);

}
