/*
 * Room access to stored blog images: replace on insert, delete by entity, clear the table,
 * observable lookups by id, by parent post and by a list of ids, and a direct count by
 * low-resolution link.
 */
package com.elnelin.sheikhsoukblog.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elnelin.sheikhsoukblog.Models.Entities.LocalImage;

import java.util.List;

@Dao
public interface LocalImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalImage localImage);

    @Delete
    void delete(LocalImage localImage);

    @Query("Delete From LocalImage Where 1")
    void truncate();

    @Query("Select * From LocalImage Where id = :localImageId Limit 1")
    LiveData<LocalImage> getLocalImageById(int localImageId);

    @Query("Select * From LocalImage Where post = :parentSitePostId")
    LiveData<List<LocalImage>> getLocalImagesByParentSitePostId(int parentSitePostId);

    /**
     * An empty array produces an empty IN list, which matches no rows.
     */
    @Query("Select * From LocalImage Where id IN (:localImagesIds)")
    LiveData<List<LocalImage>> getLocalImagesByIds(Integer[] localImagesIds);

    /**
     * Returns a plain int rather than LiveData, so the caller gets the count as the call returns.
     */
    @Query("Select Count(*) From LocalImage Where lowImageResolutionLink = :lowImageResolutionLink")
    int getLocalImageCountByLowImageResolutionLink(String lowImageResolutionLink);
}
