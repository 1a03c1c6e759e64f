/*
 * Room DAO for AdminShapeAndDesign records, with a replace-on-conflict insert, a key-based update
 * and truncate. The reads return either observable LiveData or, for the shapeDbId lookup, a plain
 * object.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukadmin.model.entity.AdminShapeAndDesign;

import java.util.List;

@Dao
public interface AdminShapeAndDesignDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdminShapeAndDesign shapeAndDesign);
    @Update
    void update(AdminShapeAndDesign shapeAndDesign);
    /**
     * Where 1 holds for every row, so the whole AdminShapeAndDesign table is emptied.
     */
    @Query("Delete From AdminShapeAndDesign Where 1")
    void truncate();
    @Query("SELECT * FROM AdminShapeAndDesign")
    LiveData<List<AdminShapeAndDesign>> getAll();
    /**
     * Returns a plain object rather than LiveData, so the query blocks the calling thread and
     * yields null when no row matches; LIMIT 1 keeps a single row if several share a shapeDbId.
     */
    @Query("select * from admindesign where shapeDbId=:shapeDbId LIMIT 1")
    AdminShapeAndDesign getAdminShapeAndDesign(long shapeDbId);
    @Query("select * from admindesign where ID=:id LIMIT 1")
    LiveData<AdminShapeAndDesign> get(int id);
}
