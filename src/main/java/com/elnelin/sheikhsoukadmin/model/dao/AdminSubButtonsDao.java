/*
 * Room DAO for AdminSubButtons rows, with a replace-on-conflict insert, key-based update and
 * delete, and a full truncate. Reads come back as LiveData for all rows, for one row by id, and
 * for a text search.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukadmin.model.entity.AdminSubButtons;

import java.util.List;

@Dao
public interface AdminSubButtonsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdminSubButtons text);
    @Update
    void update(AdminSubButtons text);
    @Delete
    void delete(AdminSubButtons text);
    /**
     * Where 1 holds for every row, so this empties the whole AdminSubButtons table.
     */
    @Query("Delete From AdminSubButtons Where 1")
    void truncate();
    @Query("SELECT * FROM AdminSubButtons")
    LiveData<List<AdminSubButtons>> getAll();
    @Query("select * from adminsubbuttons where SubButtonId = :subButtonId")
    LiveData<AdminSubButtons> getSubButton(int subButtonId);
    /**
     * The :search value fills both LIKE placeholders. No wildcards are added, so the caller
     * supplies % for substring matches, and a null search matches nothing.
     */
    @Query("SELECT * FROM AdminSubButtons WHERE ( lOWER(Content) LIKE LOWER (:search) OR lOWER(Title) LIKE LOWER (:search))")
    LiveData<List<AdminSubButtons>> search(String search);
}
