package com.elnelin.sheikhssouk.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhssouk.Models.Entities.MainIcons;

import java.util.List;

/**
 * The Interface (Data Access Object) for MainIcons Model.
 */

@Dao
public interface MainIconsDao {
    /**
     * Insert new row to MainIcons Table.
     *
     * @param mainIcons the MainIcons Data Model to be stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MainIcons mainIcons);

    /**
     * Delete row from MainIcons Table.
     *
     * @param mainIcons the MainIcons Data Model to be deleted.
     */
    @Delete
    void delete(MainIcons mainIcons);

    /**
     * Delete all rows from MainIcons Table in local Database
     */
    @Query("Delete From MainIcons")
    void truncate();

    /**
     * Update MainIcons Data Model.
     *
     * @param mainIcons the MainIcons Data Model to be updated.
     */
    @Update
    void update(MainIcons mainIcons);

    /**
     * Get @MainIcons from MainIcons Table.
     *
     * @param indexPosition the position of MainIcons in its List.
     *
     * @return MainIcons Data Model List.
     */
    @Query("Select * From MainIcons Where indexPosition = :indexPosition")
    LiveData<List<MainIcons>> getMainIconsList(int indexPosition);
}
