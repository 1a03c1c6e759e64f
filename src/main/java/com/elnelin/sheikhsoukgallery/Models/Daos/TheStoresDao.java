/*
 * Declares the Room queries for the TheStores table, and Room supplies the implementation. Reads
 * skip rows whose deleted_at is set and come in LiveData and synchronous forms.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheStores;

import java.util.List;

@Dao
public interface TheStoresDao {

    /**
     * An insert whose key already exists is ignored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheStores theStores);

    @Delete
    void delete(TheStores theStores);

    @Update
    void update(TheStores theStores);

    /**
     * Deletes all rows, soft-deleted ones included.
     */
    @Query("Delete From TheStores")
    void truncate();

    /**
     * Returns highest store id first and re-emits on every change to TheStores.
     */
    @Query("Select * From TheStores Where deleted_at IS NULL Order By the_stores_id Desc")
    LiveData<List<TheStores>> getTheStoresList();

    /**
     * Emits null when no live store has this id.
     */
    @Query("Select * From TheStores Where the_stores_id Like :theStoresId And deleted_at IS NULL Limit 1")
    LiveData<TheStores> getTheStoresById(int theStoresId);

    /**
     * Runs the same lookup once on the caller's thread, returning null when it finds nothing.
     */
    @Query("Select * From TheStores Where the_stores_id Like :theStoresId And deleted_at IS NULL Limit 1")
    TheStores instantGetTheStoresById(int theStoresId);
}
