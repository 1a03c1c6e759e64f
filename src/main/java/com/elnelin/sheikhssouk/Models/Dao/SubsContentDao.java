package com.elnelin.sheikhssouk.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhssouk.Models.Entities.SubsContent;

import java.util.List;

/**
 * The Interface (Data Access Object) for SubsContent Model.
 */

@Dao
public interface SubsContentDao {
    /**
     * Insert new row to SubsContent Table.
     *
     * @param subsContent the SubsContent Data Model to be stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SubsContent subsContent);

    /**
     * Delete row from SubsContent Table.
     *
     * @param subsContent the SubsContent Data Model to be deleted.
     */
    @Delete
    void delete(SubsContent subsContent);

    /**
     * Delete all rows from SubsContent Table in local Database
     */
    @Query("Delete From SubsContent")
    void truncate();

    /**
     * Update SubsContent Data Model.
     *
     * @param subsContent the SubsContent Data Model to be updated.
     */
    @Update
    void update(SubsContent subsContent);

    /**
     * Get @SubsContent from SubsContent Table.
     *
     * @param parentIndexPosition the parent position in MainIcons.
     *
     * @return SubsContent Data Model List.
     */
    @Query("Select * From SubsContent Where IconsPosition = :parentIndexPosition")
    LiveData<List<SubsContent>> getSubsContentList(int parentIndexPosition);
}
