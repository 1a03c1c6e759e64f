/*
 * Room entity for a department row in TheDepartmentsTBL, linked upward by parentFacultyID; the
 * departments repository inserts these from server JSON and reads them back filtered by that
 * parent ID.
 */
package com.elnelin.sheikhsouklearn.Models.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TheDepartmentsTBL")
public class TheDepartments {
    @PrimaryKey()
    @ColumnInfo(name = "DepartmentID")
    private int departmentID;
    @ColumnInfo(name = "ParentFacultyID")
    private int parentFacultyID;
    /**
     * Text, not a number: the prompt row stores ONE here, and downloaded rows copy the server's
     * YearsCount value as a string.
     */
    @ColumnInfo(name = "YearsCount")
    private String yearsCount;
    @ColumnInfo(name = "DepartmentName")
    private String departmentName;

    public TheDepartments(int departmentID, int parentFacultyID, String yearsCount, String departmentName) {
        this.departmentID = departmentID;
        this.parentFacultyID = parentFacultyID;
        this.yearsCount = yearsCount;
        this.departmentName = departmentName;
    }

    public int getDepartmentID() {
        return departmentID;
    }

    public void setDepartmentID(int departmentID) {
        this.departmentID = departmentID;
    }

    public int getParentFacultyID() {
        return parentFacultyID;
    }

    public void setParentFacultyID(int parentFacultyID) {
        this.parentFacultyID = parentFacultyID;
    }

    public String getYearsCount() {
        return yearsCount;
    }

    public void setYearsCount(String yearsCount) {
        this.yearsCount = yearsCount;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }
}
