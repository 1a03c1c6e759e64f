package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;

import java.util.List;

/**
 * The Interface (Data Access Object) for LocalImage Model.
 */

@Dao
public interface LocalImageDao {
    /**
     * Insert new row to LocalImage Table.
     *
     * @param localImage the LocalImage Data Model to store a link
     *                   to saved images in the internal memory.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(LocalImage localImage);

    /**
     * Delete row from LocalImage.
     *
     * @param localImage the LocalImage Data Model to be deleted.
     */
    @Delete
    void delete(LocalImage localImage);

    /**
     * Delete all rows from LocalImage Table in local Database
     */
    @Query("Delete From LocalImage")
    void truncate();

    /**
     * Update LocalImage Data Model.
     *
     * @param localImage the LocalImage Data Model to be updated.
     */
    @Update
    void update(LocalImage localImage);

    /**
     * Get @localImages from LocalImage Table.
     *
     * @return LocalImage List.
     */
    @Query("Select * From LocalImage")
    LiveData<List<LocalImage>> getLocalImages();

    /**
     * Get LocalImage from LocalImage Table.
     *
     * @param localImageLink the image actual link.
     *
     * @return LocalImage that matches the link.
     */
    @Query("Select * From LocalImage Where link = :localImageLink")
    LiveData<LocalImage> getLocalImageByLink(String localImageLink);

    /**
     * Get LocalImage from LocalImage Table.
     *
     * @param localImagesLinks an array of image actual links.
     *
     * @return LocalImage List that matches the link.
     */
    @Query("Select * From LocalImage Where link IN (:localImagesLinks)")
    LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks);

    /**
     * Get LocalImage Count from LocalImage Table.
     *
     * @param link the image actual link.
     *
     * @return an integer represents if the image actual link exists.
     */
    @Query("Select Count(*) From LocalImage Where link = :link")
    int getLocalImageCountByLink(String link);
}
