package com.elnelin.sheikhssouk.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhssouk.Models.Entities.MainsContent;

import java.util.List;

/**
 * The Interface (Data Access Object) for MainsContent Model.
 */

@Dao
public interface MainsContentDao {
    /**
     * Insert new row to MainsContent Table.
     *
     * @param mainsContent the MainsContent Data Model to be stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MainsContent mainsContent);

    /**
     * Delete row from MainsContent Table.
     *
     * @param mainsContent the MainsContent Data Model to be deleted.
     */
    @Delete
    void delete(MainsContent mainsContent);

    /**
     * Delete all rows from MainsContent Table in local Database
     */
    @Query("Delete From MainsContent")
    void truncate();

    /**
     * Update MainsContent Data Model.
     *
     * @param mainsContent the MainsContent Data Model to be updated.
     */
    @Update
    void update(MainsContent mainsContent);

    /**
     * Get @MainsContent from MainsContent Table.
     *
     * @param contentPosition the MainsContent position in its List.
     *
     * @return MainsContent Data Model List.
     */
    @Query("Select * From MainsContent Where contentPosition = :contentPosition")
    LiveData<List<MainsContent>> getMainsContentList(int contentPosition);
}
