/*
 * Declares Room data operations for TheLectures: inserts that replace rows on conflict, deletes
 * and updates of single rows or lists, and reads from course_tree that come back either as
 * LiveData, which emits again when the table changes, or as a list built on the calling thread.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;

import java.util.List;

@Dao
public interface TheLecturesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TheLectures theLectures);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TheLectures> theLecturesList);

    @Delete
    void delete(TheLectures theLectures);

    @Delete
    void delete(List<TheLectures> theLecturesList);

    @Update
    void update(TheLectures theLectures);

    @Query("delete FROM course_tree")
    void deleteAll();

    /**
     * The course_id argument is compared with parent_id here, while the next query compares it
     * with the course_id column.
     */
    @Query("SELECT * FROM course_tree where parent_id = :course_id")
    LiveData<List<TheLectures>> getTheLecturesByParentId(int course_id);

    @Query("SELECT * FROM course_tree where course_id = :course_id")
    LiveData<List<TheLectures>> getLearnContentTheLecturesByCourseId(int course_id);


    @Query("SELECT * FROM course_tree")
    List<TheLectures> getTheLecturesList();
}
