/*
 * Room access to stored AuthorUser rows: replace on insert, delete by entity, clear the table, and
 * an observable lookup by id.
 */
package com.elnelin.sheikhsoukblog.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.elnelin.sheikhsoukblog.Models.Entities.AuthorUser;

@Dao
public interface AuthorUserDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AuthorUser authorUser);

    @Delete
    void delete(AuthorUser authorUser);

    /**
     * Where 1 matches every row, so this empties the table.
     */
    @Query("Delete From AuthorUser Where 1")
    void truncate();

    @Query("Select * From AuthorUser Where id = :authorUserId Limit 1")
    LiveData<AuthorUser> getAuthorUserById(int authorUserId);
}
