/*
 * Declares the data access for the TheCities table; Room supplies the implementing class from the
 * SQL in the annotations. It has the same operations as the categories access: insert, delete,
 * update, truncate, lookup by id, the list of rows without deleted_at, and lookup by an id array.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCities;

import java.util.List;

@Dao
public interface TheCitiesDao {
    /**
     * With IGNORE, an insert whose primary key already exists is dropped without an error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheCities theCities);

    @Delete
    void delete(TheCities theCities);

    @Update
    void update(TheCities theCities);

    @Query("Delete From TheCities")
    void truncate();


    @Query("Select * From TheCities Where city_id = :cityId Limit 1")
    LiveData<TheCities> getTheCitiesById(int cityId);

    @Query("Select * From TheCities Where city_id = :cityId Limit 1")
    TheCities instantGetTheCitiesById(int cityId);

    @Query("Select * From TheCities Where deleted_at IS NULL Order By city_id Desc")
    LiveData<List<TheCities>> getTheCitiesList();

    /**
     * Unlike getTheCitiesList, this query does not filter on deleted_at.
     */
    @Query("Select * From TheCities Where city_id IN (:citiesIds) Order By city_id Desc")
    LiveData<List<TheCities>> getTheCitiesByIds(Integer[] citiesIds);

}
