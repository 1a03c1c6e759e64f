/*
 * Room DAO over TheCategory: writes, a full clear, and two LiveData reads, one for top-level
 * categories and one for the children of a given parent.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;

import java.util.List;

/**
 * Room builds TheCategoryDao_Impl from these annotations.
 */
@Dao
public interface TheCategoryDao {

    /**
     * A category whose key already exists is left as stored.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public void insert(TheCategory theCategory);

    @Delete
    public void delete(TheCategory theCategory);

    @Update
    public void update(TheCategory theCategory);

    @Query("Delete From TheCategory")
    public void truncate();

    /**
     * Top-level categories only (CategoryParentId 0).
     */
    @Query("Select * From TheCategory Where CategoryParentId = 0 Order By CategoryName Desc")
    public LiveData<List<TheCategory>> getTheCategoriesList();

    /**
     * Has no ORDER BY, so children come in whatever order SQLite returns. The top-level list, by
     * contrast, is sorted by name from Z to A.
     */
    @Query("Select * From TheCategory Where CategoryParentId = :subCategoryParentId")
    public LiveData<List<TheCategory>> getTheSubCategoriesList(int subCategoryParentId);
}
