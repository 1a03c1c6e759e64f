/*
 * Room entity for a faculty row in TheFacultiesTBL, tying a faculty name to its own ID and to the
 * ID of the college it falls under.
 */
package com.elnelin.sheikhsouklearn.Models.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TheFacultiesTBL")
public class TheFaculties {
    @PrimaryKey()
    @ColumnInfo(name = "FacultyID")
    private int facultyID;
    /**
     * A plain integer link with no foreign key declared on the entity, so Room does not check that
     * the college exists.
     */
    @ColumnInfo(name = "ParentCollegeID")
    private int parentCollegeID;
    @ColumnInfo(name = "FacultyName")
    private String facultyName;

    public TheFaculties(int facultyID, int parentCollegeID, String facultyName) {
        this.facultyID = facultyID;
        this.parentCollegeID = parentCollegeID;
        this.facultyName = facultyName;
    }

    public int getFacultyID() {
        return facultyID;
    }

    public void setFacultyID(int facultyID) {
        this.facultyID = facultyID;
    }

    public int getParentCollegeID() {
        return parentCollegeID;
    }

    public void setParentCollegeID(int parentCollegeID) {
        this.parentCollegeID = parentCollegeID;
    }

    public String getFacultyName() {
        return facultyName;
    }

    public void setFacultyName(String facultyName) {
        this.facultyName = facultyName;
    }
}
