/*
 * Room DAO for Market rows, with replace-on-conflict insert and update and a full truncate.
 * LiveData reads cover all rows, the rows of one category, one row by id, and the list of
 * categories.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukadmin.model.entity.Market;

import java.util.List;

@Dao
public interface MarketDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Market market);
    /**
     * OR REPLACE on an update means a row that clashes with the new values on a unique constraint
     * is deleted instead of the update failing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(Market market);
    @Query("Delete From Market Where 1")
    void truncate();
    @Query("SELECT * FROM market")
    LiveData<List<Market>> getAll();
    /**
     * A null category binds NULL, and = NULL is never true, so the list is empty.
     */
    @Query("select * from market where MainJobCategory=:category")
    LiveData<List<Market>> getAllByCategory(String category);
    @Query("select * from market where id=:id limit 1")
    LiveData<Market> get(long id);

    /**
     * DISTINCT yields each MainJobCategory value once, in no guaranteed order.
     */
    @Query("SELECT DISTINCT MainJobCategory FROM market")
    LiveData<List<String>> getAllCategories();
}
