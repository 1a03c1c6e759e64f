/*
 * Declares Room persistence for TheColleges: an insert that overwrites on a key conflict, a delete
 * and an update matched by primary key, and an observable list of all colleges sorted by name.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsouklearn.Models.Entities.TheColleges;

import java.util.List;

@Dao
public interface TheCollegesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TheColleges theColleges);

    @Delete
    void delete(TheColleges theColleges);

    @Update
    void update(TheColleges theColleges);

    /**
     * Because the result is LiveData, observers receive a freshly sorted list after each write to
     * the table.
     */
    @Query("Select * From TheColleges Order By CollegeName Asc")
    LiveData<List<TheColleges>> getTheCollegesList();
}
