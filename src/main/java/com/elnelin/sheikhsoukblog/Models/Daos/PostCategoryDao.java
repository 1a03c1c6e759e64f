/*
 * Room data-access interface for the PostCategory table: it writes single categories and reads
 * them back as LiveData, either one row by id, the top-level rows, or the children of a given
 * parent id.
 */
package com.elnelin.sheikhsoukblog.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukblog.Models.Entities.PostCategory;

import java.util.List;

@Dao
public interface PostCategoryDao {
    /**
     * With REPLACE, inserting a category whose id is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(PostCategory postCategory);

    @Delete
    void delete(PostCategory postCategory);

    @Update
    void update(PostCategory postCategory);

    /**
     * The condition 1 is true for every row, so this empties the table.
     */
    @Query("Delete From PostCategory Where 1")
    void truncate();

    @Query("Select * From PostCategory Where id = :categoryId Limit 1")
    LiveData<PostCategory> getPostCategoryById(int categoryId);

    /**
     * Top categories are the rows stored with parent 0.
     */
    @Query("Select * From PostCategory Where parent = 0")
    LiveData<List<PostCategory>> getParentPostCategories();

    @Query("Select * From PostCategory Where parent = :parentId")
    LiveData<List<PostCategory>> getChildPostCategoriesByParentId(int parentId);
}
