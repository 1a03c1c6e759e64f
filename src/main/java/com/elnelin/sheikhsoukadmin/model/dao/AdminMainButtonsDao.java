/*
 * Declares Room operations on the admin_main_buttons table: a replace-on-conflict insert, delete
 * and update of whole entities, lookups by id either synchronously or as LiveData, and listing and
 * name search with the highest rowid first.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukadmin.model.entity.AdminMainButtons;

import java.util.List;

@Dao
public interface AdminMainButtonsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdminMainButtons mainButton);

    @Delete
    void delete(AdminMainButtons mainButton);

    @Update
    void update(AdminMainButtons mainButton);

    /**
     * Returns null synchronously when no button has this id.
     */
    @Query("Select * from admin_main_buttons Where id=:mainButtonId")
    AdminMainButtons getMainButtonObject(int mainButtonId);

    @Query("Select * from admin_main_buttons Where id=:mainButtonId")
    LiveData<AdminMainButtons> getMainButton(int mainButtonId);

    @Query("select * from admin_main_buttons order by rowid DESC")
    LiveData<List<AdminMainButtons>> getAll();

    /**
     * Matches button_name containing search anywhere, e.g. "ab" becomes the pattern %ab%; a null
     * search matches nothing.
     */
    @Query("select * from admin_main_buttons where button_name LIKE '%' || :search || '%'order by rowid DESC")
    LiveData<List<AdminMainButtons>> search(String search);

    @Query("Delete From admin_main_buttons")
    void truncate();
}
