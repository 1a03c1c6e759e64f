package com.elnelin.sheikhssouk.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhssouk.Models.Entities.SubIcons;

import java.util.List;

/**
 * The Interface (Data Access Object) for SubIcons Model.
 */

@Dao
public interface SubIconsDao {
    /**
     * Insert new row to SubIcons Table.
     *
     * @param subIcons the SubIcons Data Model to be stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SubIcons subIcons);

    /**
     * Delete row from SubIcons Table.
     *
     * @param subIcons the SubIcons Data Model to be deleted.
     */
    @Delete
    void delete(SubIcons subIcons);

    /**
     * Delete all rows from SubIcons Table in local Database
     */
    @Query("Delete From SubIcons")
    void truncate();

    /**
     * Update SubIcons Data Model.
     *
     * @param subIcons the SubIcons Data Model to be updated.
     */
    @Update
    void update(SubIcons subIcons);

    /**
     * Get @SubIcons from SubIcons Table.
     *
     * @param parentIndexPosition the parent position in MainIcons.
     *
     * @return SubIcons Data Model List.
     */
    @Query("Select * From SubIcons Where parentIndexPosition = :parentIndexPosition")
    LiveData<List<SubIcons>> getSubIconsList(int parentIndexPosition);
}
