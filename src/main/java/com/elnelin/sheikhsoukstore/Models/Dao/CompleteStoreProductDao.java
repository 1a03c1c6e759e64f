/*
 * Declares Room data access for the CompleteStoreProduct table: single-row insert, delete and
 * update, a full wipe, and reads ordered by ProductName. Most reads return LiveData that Room
 * recomputes when the table changes, and one returns a plain List for callers that need the rows
 * at once.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;

import java.util.List;

@Dao
public interface CompleteStoreProductDao {

    /**
     * A row whose key already exists is kept as stored and the new one is dropped, with no
     * exception.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(CompleteStoreProduct completeStoreProduct);

    @Delete
    void delete(CompleteStoreProduct completeStoreProduct);

    @Update
    void update(CompleteStoreProduct completeStoreProduct);

    @Query("Delete From CompleteStoreProduct")
    void truncate();

    @Query("Select * From CompleteStoreProduct Order By ProductName Asc")
    LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsList();

    /**
     * Runs synchronously on the caller's thread and returns a snapshot that does not update when
     * the table changes.
     */
    @Query("Select * From CompleteStoreProduct Order By ProductName Asc")
    List<CompleteStoreProduct> getCompleteStoreProductsListWithoutLiveData();

    @Query("Select * From CompleteStoreProduct Where ProductId = :completeStoreProductId Order By ProductName Asc")
    LiveData<CompleteStoreProduct> getCompleteStoreProductById(int completeStoreProductId);

    @Query("Select * From CompleteStoreProduct Where ProductId IN (:completeStoreProductsIds) Order By ProductName Asc")
    LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsByIds(Integer [] completeStoreProductsIds);

    @Query("Select * From CompleteStoreProduct [VirtualName] Where [VirtualName].productcontent Match :filter Order By ProductName Asc")
    LiveData<List<CompleteStoreProduct>> getTheProductFilteredList(String filter);

    /**
     * The id is matched inside the semicolon-delimited ProductCategoryList text: with 7 the
     * pattern is '%;7;%', so ';3;7;12;' matches but ';17;' does not, and an id at either end only
     * matches if the stored list starts and ends with a semicolon.
     */
    @Query("Select * From CompleteStoreProduct Where ProductCategoryList Like '%;' || :categoriesList || ';%' Order By ProductName Asc")
    LiveData<List<CompleteStoreProduct>> getFeaturedProductsList(int categoriesList);

    @Query("Select [number] From CompleteStoreProduct where ProductCategoryList Like '%;' || :categoryId || ';%'")
    int getProductsCountByCategory(String categoryId);
}
