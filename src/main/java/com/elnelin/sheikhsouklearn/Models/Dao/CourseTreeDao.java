/*
 * Room data access for the courseTree table: inserts, updates and deletes, plus reads of root
 * courses (null parentcourseid) or of one parent's children, returned as observable LiveData or as
 * plain lists.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;

import java.util.List;

@Dao
public interface CourseTreeDao {

    /**
     * Room's default conflict strategy aborts the insert on a primary-key clash.
     */
    @Insert
    void insert(CourseTree courseTree);
    @Insert
    void insert(List<CourseTree> courseTreeList);

    @Update
    void update(CourseTree courseTree);

    @Delete
    void delete(CourseTree courseTree);
    @Delete
    void delete(List<CourseTree> courseTreeList);
    @Query("DELETE FROM courseTree")
    void deleteAll();



    @Query("SELECT * FROM coursetree shS  WHERE parentcourseid IS NULL ORDER BY courseName")
    LiveData<List<CourseTree>> getCoursesTree();
    /**
     * Returns the same rows as getCoursesTree, but directly, so the query runs synchronously on
     * the calling thread.
     */
    @Query("SELECT * FROM coursetree shS  WHERE parentcourseid IS NULL ORDER BY courseName")
    List<CourseTree> getCoursesTreeList();

    /**
     * SQLite sorts NULLs first in ascending order, so root courses come before any child.
     */
    @Query("SELECT * FROM courseTree shS ORDER BY parentcourseid")
    List<CourseTree> getAllList();

    @Query("SELECT * FROM courseTree shS  WHERE parentcourseid IS NULL ORDER BY courseName ")
    LiveData<List<CourseTree>> getAdminLearnPathParentNull();

    /**
     * Returns the direct children of one course, ordered by name; roots are never returned because
     * NULL never equals a value.
     */
    @Query("SELECT * FROM courseTree shS  WHERE parentcourseid==:parentCourseId ORDER BY courseName ")
    LiveData<List<CourseTree>> getAdminLearnPathParentId(int parentCourseId);
}
