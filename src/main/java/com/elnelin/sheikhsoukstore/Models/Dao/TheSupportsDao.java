/*
 * Declares Room operations on the TheSupports table, carried out by TheSupportsDao_Impl.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukstore.Models.Entities.TheSupport;

import java.util.List;

@Dao
public interface TheSupportsDao {
    /**
     * REPLACE overwrites any existing row with the same SupportId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(TheSupport theSupport);

    @Delete
    public void delete(TheSupport theSupport);

    @Update
    public void update(TheSupport theSupport);

    @Query("Delete From TheSupports")
    public void truncate();

    /**
     * Newest id first; the LiveData re-queries whenever TheSupports changes.
     */
    @Query("Select * From TheSupports Order By SupportId Desc")
    public LiveData<List<TheSupport>> getTheSupportsList();
}
