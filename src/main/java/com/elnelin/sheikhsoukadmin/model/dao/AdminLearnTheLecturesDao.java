/*
 * Declares the Room data access contract for the lectures table: inserts that replace rows on
 * conflict, deletes and updates by entity, deletes by id or of the whole table, and reads returned
 * either as observed LiveData or as a plain list.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;

import java.util.List;

@Dao
public interface AdminLearnTheLecturesDao {

    /**
     * Every query string below is built from this constant, so the table name needs to change only
     * here.
     */
    String table_name = "admin_learn_the_lectures";

    /**
     * REPLACE means inserting a lecture whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdminLearnTheLectures lectures);
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<AdminLearnTheLectures> lecturesList);



    @Delete
    void delete(AdminLearnTheLectures lectures);
    @Delete
    void delete(List<AdminLearnTheLectures> lecturesList);


    @Update
    void update(AdminLearnTheLectures lectures);


    @Query("delete FROM "+table_name+" where id=:id")
    void delete(int id);
    @Query("delete FROM "+table_name)
    void deleteAll();
    /**
     * Runs the same DELETE as deleteAll, differing only in letter case.
     */
    @Query("Delete From "+table_name)
    void truncate();


    @Query("SELECT * FROM "+table_name)
    LiveData<List<AdminLearnTheLectures>> getAll();
    /**
     * The :Id placeholder binds the method parameter of the same name.
     */
    @Query("SELECT * FROM "+table_name+" WHERE id=:Id")
    LiveData<AdminLearnTheLectures> getTheLecturesById(int Id);
    @Query("SELECT * FROM "+table_name)
    List<AdminLearnTheLectures> getAllList();


}
