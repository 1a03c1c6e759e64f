/*
 * Declares Room persistence for TheCourses: an insert that replaces on a key conflict, a delete
 * and an update keyed by CourseID, and an observable list holding only courses marked valid.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsouklearn.Models.Entities.TheCourses;

import java.util.List;

@Dao
public interface TheCoursesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TheCourses theCourses);

    @Delete
    void delete(TheCourses theCourses);

    @Update
    void update(TheCourses theCourses);

    /**
     * Rows stored with ValidCourse 0 stay in the table but are left out, and the newest (highest)
     * CourseID comes first.
     */
    @Query("Select * From TheCourses Where ValidCourse = 1 Order By CourseID Desc")
    LiveData<List<TheCourses>> getTheCoursesList();
}
