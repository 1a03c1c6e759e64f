/*
 * Room DAO over TheUser: a replacing insert, three kinds of delete and one LiveData read of all
 * users.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;

import java.util.List;

/**
 * Room builds TheUserDao_Impl from these annotations.
 */
@Dao
public interface TheUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insert(TheUser theUser);

    /**
     * Deletes every user but the one with this id.
     */
    @Query("Delete From TheUser Where UserId != :id")
    public void delete(int id);

    /**
     * The condition "Where 1" holds for every row, so this removes all users, the same as
     * truncate.
     */
    @Query("Delete From TheUser Where 1")
    public void delete();

    @Query("Delete From TheUser")
    public void truncate();

    /**
     * Highest UserId first.
     */
    @Query("Select * From TheUser Order By UserId Desc")
    public LiveData<List<TheUser>> getTheUserList();
}
