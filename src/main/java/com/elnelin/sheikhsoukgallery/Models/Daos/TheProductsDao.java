/*
 * Declares the Room queries for the TheProducts table, and Room supplies the implementation. The
 * read queries exclude rows whose deleted_at is set. Methods returning LiveData re-emit when the
 * table changes. getTheProductsListWithoutLiveData and getTheProductsById run synchronously on the
 * caller's thread.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;

import java.util.List;

@Dao
public interface TheProductsDao {

    /**
     * A product whose key already exists is skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheProducts theProducts);

    @Delete
    void delete(TheProducts theProducts);

    @Update
    void update(TheProducts theProducts);

    /**
     * Removes every product row, including soft-deleted ones.
     */
    @Query("Delete From TheProducts")
    void truncate();

    /**
     * SQLite reads LIMIT a, b as "skip a rows, return up to b". For example, offset 20 with limit
     * 10 returns the 21st to 30th non-deleted products in descending id order.
     */
    @Query("Select * From TheProducts Where deleted_at IS NULL Order By the_products_id Desc Limit :offset, :limit")
    LiveData<List<TheProducts>> getTheProductsList(int offset, int limit);

    /**
     * Counts non-deleted products of one company. The category condition is dropped only when
     * :categoryId is NULL, and the same parameter is bound at both places in the SQL.
     */
    @Query("Select Count (*) From TheProducts Where the_companies_id Like :theCompaniesId " +
            "And " +
            "(:categoryId IS NULL OR categories_id Like :categoryId) " +
            "And deleted_at IS NULL")
    LiveData<Integer> getTheProductsCount(int theCompaniesId, int categoryId);

    @Query("Select * From TheProducts Where deleted_at IS NULL Order By the_products_id Desc")
    LiveData<List<TheProducts>> getTheProductsList();

    /**
     * Same query as the LiveData variant above, but it returns a plain list once, with no updates.
     */
    @Query("Select * From TheProducts Where deleted_at IS NULL Order By the_products_id Desc")
    List<TheProducts> getTheProductsListWithoutLiveData();

    /**
     * Returns null when the id is missing or the product is soft-deleted.
     */
    @Query("Select * From TheProducts Where the_products_id Like :theProductsId And deleted_at IS NULL Limit 1")
    TheProducts getTheProductsById(int theProductsId);

    /**
     * Sorted ascending by id, unlike the other product lists.
     */
    @Query("Select * From TheProducts Where the_companies_id Like :theCompaniesId And deleted_at IS NULL Order By the_products_id asc")
    LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int theCompaniesId);

    @Query("Select * From TheProducts Where categories_id Like :categoryId And deleted_at IS NULL Order By the_products_id Desc")
    LiveData<List<TheProducts>> getTheProductsListByCategory(int categoryId);

    /**
     * Each category used by the company's live products appears once, smallest id first.
     */
    @Query("Select Distinct categories_id From TheProducts Where the_companies_id Like :theCompaniesId AND deleted_at IS NULL Order By categories_id Asc")
    LiveData<List<Integer>> getUniqueCategoryIdsByTheCompaniesId(int theCompaniesId);

    /**
     * Returns at most five featured products. RANDOM() means each re-emission can change both the
     * set and the order.
     */
    @Query("Select * From TheProducts Where deleted_at IS NULL AND is_featured Like '1' Order By RANDOM() Limit 0, 5")
    LiveData<List<TheProducts>> getFeaturedTheProductsList();

    /**
     * Room expands IN (:ids) to one placeholder per array element. Of those ids, only non-deleted
     * products marked new or featured are returned.
     */
    @Query("Select * From TheProducts Where deleted_at IS NULL AND (is_new Like '1' OR is_featured Like '1') AND the_products_id IN (:ids) Order By the_products_id Asc")
    LiveData<List<TheProducts>> getTheProductsList(Integer[] ids);

}
