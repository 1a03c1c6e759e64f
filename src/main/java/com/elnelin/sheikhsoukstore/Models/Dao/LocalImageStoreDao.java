/*
 * Room DAO over LocalImageStore, offering plain writes, a full clear and lookups by link. The
 * lookups return LiveData, which Room re-runs and re-emits whenever the table changes. One count
 * query tells whether a link is already stored.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;

import java.util.List;

/**
 * Room builds LocalImageStoreDao_Impl from these annotations.
 */
@Dao
public interface LocalImageStoreDao {

    /**
     * On a key conflict the existing row is kept and the insert does nothing; use update to change
     * a stored row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insert(LocalImageStore localImageStore);

    @Delete
    public void delete(LocalImageStore localImageStore);

    @Update
    public void update(LocalImageStore localImageStore);

    @Query("Delete From LocalImageStore")
    public void truncate();

    @Query("Select * From LocalImageStore")
    public LiveData<List<LocalImageStore>> getLocalImages();

    /**
     * Emits null while no row has that link.
     */
    @Query("Select * From LocalImageStore Where link = :localImageLink")
    public LiveData<LocalImageStore> getLocalImageByLink(String localImageLink);

    @Query("Select * From LocalImageStore Where link IN (:localImagesLinks)")
    public LiveData<List<LocalImageStore>> getLocalImagesByLinks(String[] localImagesLinks);

    /**
     * Blocking: call off the main thread.
     */
    @Query("Select Count(*) From LocalImageStore Where link = :link")
    public int getLocalImageCountByLink(String link);
}
