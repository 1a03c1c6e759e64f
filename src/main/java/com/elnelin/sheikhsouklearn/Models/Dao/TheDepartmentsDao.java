/*
 * Declares Room persistence for TheDepartments: an insert that replaces on a key conflict, a
 * delete and an update matched by primary key, and a LiveData list of the departments under one
 * parent.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsouklearn.Models.Entities.TheDepartments;

import java.util.List;

@Dao
public interface TheDepartmentsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TheDepartments theDepartments);

    @Delete
    void delete(TheDepartments theDepartments);

    @Update
    void update(TheDepartments theDepartments);

    /**
     * :parentID takes the method argument, so only departments under that parent are listed,
     * highest DepartmentID first; a parent with no departments yields an empty list.
     */
    @Query("Select * From TheDepartments Where ParentID = :parentID Order By DepartmentID Desc")
    LiveData<List<TheDepartments>> getTheDepartmentsListByParentID(int parentID);
}
