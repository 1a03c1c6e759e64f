/*
 * Declares the data operations for AdminLearnCourseTree records: plain and LiveData reads, a
 * lookup by id, single and batch insert, update, and several forms of delete.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;

import java.util.List;

public interface AdminLearnCourseTreeDao {

    /**
     * Interface fields are implicitly public, static and final, so every implementer shares this
     * table name.
     */
    static final String table_name = "admin_learn_course_tree";

    public List<AdminLearnCourseTree> getAllList();

    LiveData<List<AdminLearnCourseTree>> getAll();

    LiveData<AdminLearnCourseTree> getCourseTreeById(int courseTreeId);

    public void insert(List<AdminLearnCourseTree> courseTreeList);

    public void insert(AdminLearnCourseTree courseTree);

    void update(AdminLearnCourseTree courseTree);

    public void delete(AdminLearnCourseTree courseTree);

    public void delete(List<AdminLearnCourseTree> courseTreeList);

    void delete (int id);

    void deleteAll ();

    void truncate ();
}
