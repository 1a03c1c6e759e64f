/*
 * Room DAO over TheOrders, with one LiveData read of a customer's orders.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;

import java.util.List;

/**
 * Room builds TheOrdersDao_Impl from these annotations.
 */
@Dao
public interface TheOrdersDao {

    /**
     * Inserting an order whose key already exists deletes the old row and writes this one, so
     * saving a downloaded order again refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(TheOrder theOrder);

    @Delete
    public void delete(TheOrder theOrder);

    @Update
    public void update(TheOrder theOrder);

    @Query("Delete From TheOrders")
    public void truncate();

    /**
     * Highest id first.
     */
    @Query("Select * From TheOrders Where customer_id = :customerId Order By id Desc")
    public LiveData<List<TheOrder>> getTheOrdersList(int customerId);
}
