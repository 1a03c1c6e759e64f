/*
 * Room contract for the Order table, whose name is quoted in backticks in every query because
 * ORDER is an SQL keyword. Besides insert, delete and update, getAll and three filters return
 * LiveData lists that refresh on table changes. getAllFinished selects Status 0, getAllInProgress
 * selects Status 1 and getAllAvailable selects Status 2.
 */
package com.elnelin.sheikhsoukdelivery.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukdelivery.model.entity.Order;

import java.util.List;

@Dao
public interface OrderDao {
    @Insert
    void insert(Order order);

    @Delete
    void delete(Order order);

    @Update
    void update(Order order);

    @Query("Select * From `Order`")
    LiveData<List<Order>> getAll();

    @Query("Select * From `Order`  WHERE Status=0")
    LiveData<List<Order>> getAllFinished();

    @Query("Select * From `Order` WHERE Status=1")
    LiveData<List<Order>> getAllInProgress();

    @Query("Select * From `Order` WHERE Status=2")
    LiveData<List<Order>> getAllAvailable();
}
