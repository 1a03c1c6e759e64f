/*
 * Declares insert, delete and update for one TheFaculties, plus a LiveData list of faculties
 * chosen by a parent ID.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheFaculties;

import java.util.List;

public interface TheFacultiesDao {
    void insert(TheFaculties theFaculty);

    void delete(TheFaculties theFaculty);

    void update(TheFaculties theFaculty);

    LiveData<List<TheFaculties>> getTheFacultiesListByParentID(int parentCollageID);
}
