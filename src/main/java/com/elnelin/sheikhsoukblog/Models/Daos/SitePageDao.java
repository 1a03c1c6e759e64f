package com.elnelin.sheikhsoukblog.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukblog.Models.Entities.SitePage;

import java.util.List;

/**
 * Data Access Object For Site Page DB Table
 */
@Dao
public interface SitePageDao {
    /**
     * Inserts one SitePage item to DB
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SitePage sitePage);

    /**
     * Deletes one SitePage item from DB
     */
    @Delete
    void delete(SitePage sitePage);

    /**
     * Updates one SitePage item in DB
     */
    @Update
    void update(SitePage sitePage);

    /**
     * Deletes all SitePage items from DB
     */
    @Query("Delete From SitePage Where 1")
    void truncate();

    /**
     * Gets all SitePage items from DB
     */
    @Query("Select * From SitePage")
    LiveData<List<SitePage>> getSitePagesList();

    /**
     * Gets a single SitePage item by id from DB
     */
    @Query("Select * From SitePage Where id = :page_id Limit 1")
    SitePage getSitePageById(int page_id);
}
