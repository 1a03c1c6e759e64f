/*
 * Plain data holder for a course's ID, name and code together with the ID of its parent department
 * and a year label.
 */
package com.elnelin.sheikhsouklearn.Models.Entities;

/**
 * Has no Room annotations, so it maps to no table; its private fields are filled and read only
 * through the constructor and accessors.
 */
public class TheSpinnerCourses {
    private int spinnerCourseID;
    private String spinnerCourseName;
    private String spinnerCourseCode;
    /**
     * Integer key of the parent department, matching the int type used for department IDs in
     * TheDepartments.
     */
    private int spinnerParentDepartmentID;
    /**
     * The year is kept as text, like yearsCount in TheDepartments, so any matching against it is a
     * string comparison.
     */
    private String spinnerParentYear;

    public TheSpinnerCourses(int spinnerCourseID, String spinnerCourseName, String spinnerCourseCode, int spinnerParentDepartmentID, String spinnerParentYear) {
        this.spinnerCourseID = spinnerCourseID;
        this.spinnerCourseName = spinnerCourseName;
        this.spinnerCourseCode = spinnerCourseCode;
        this.spinnerParentDepartmentID = spinnerParentDepartmentID;
        this.spinnerParentYear = spinnerParentYear;
    }

    public int getSpinnerCourseID() {
        return spinnerCourseID;
    }

    public void setSpinnerCourseID(int spinnerCourseID) {
        this.spinnerCourseID = spinnerCourseID;
    }

    public String getSpinnerCourseName() {
        return spinnerCourseName;
    }

    public void setSpinnerCourseName(String spinnerCourseName) {
        this.spinnerCourseName = spinnerCourseName;
    }

    public String getSpinnerCourseCode() {
        return spinnerCourseCode;
    }

    public void setSpinnerCourseCode(String spinnerCourseCode) {
        this.spinnerCourseCode = spinnerCourseCode;
    }

    public int getSpinnerParentDepartmentID() {
        return spinnerParentDepartmentID;
    }

    public void setSpinnerParentDepartmentID(int spinnerParentDepartmentID) {
        this.spinnerParentDepartmentID = spinnerParentDepartmentID;
    }

    public String getSpinnerParentYear() {
        return spinnerParentYear;
    }

    public void setSpinnerParentYear(String spinnerParentYear) {
        this.spinnerParentYear = spinnerParentYear;
    }
}
