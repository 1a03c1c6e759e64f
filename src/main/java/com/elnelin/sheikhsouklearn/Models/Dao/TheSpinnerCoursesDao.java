/*
 * Declares single-row insert, delete and update for TheSpinnerCourses, plus a LiveData list
 * filtered by parent department ID and parent year.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheSpinnerCourses;

import java.util.List;

public interface TheSpinnerCoursesDao {
    void insert(TheSpinnerCourses theSpinnerCourse);

    void delete(TheSpinnerCourses theSpinnerCourse);

    void update(TheSpinnerCourses theSpinnerCourse);

    LiveData<List<TheSpinnerCourses>> getTheSpinnerCoursesByParentID(int parentDepartmentID, String parentYear);
}
