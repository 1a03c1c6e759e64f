package com.elnelin.sheikhssouk.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhssouk.Models.Entities.Category;

import java.util.List;

/**
 * The Interface (Data Access Object) for Category Model.
 */
@Dao
public interface CategoryDao {
    /**
     * Insert a category, replacing the stored one with the same id (categories are downloaded
     * again on every start).
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Category category);

    @Update
    void update(Category category);

    @Query("Delete From Category Where id = :id")
    void delete(int id);

    @Query("Select * From Category")
    LiveData<List<Category>> getCategories();

    @Query("Select * From Category Where id = :id")
    LiveData<List<Category>> getCategoriesById(int id);

    /**
     * Main categories: those without a parent.
     */
    @Query("Select * From Category Where parent_id IS NULL")
    LiveData<List<Category>> getMainCategories();

    @Query("Select * From Category Where parent_id = :parentId")
    LiveData<List<Category>> getSubCategories(int parentId);

    @Query("Select title From Category Where parent_id IS NULL")
    LiveData<List<String>> getMainCategoriesTitle();

    @Query("Select title From Category Where parent_id = :parentId")
    LiveData<List<String>> getSubCategoriesTitle(int parentId);
}
