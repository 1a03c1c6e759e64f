/*
 * Room entity for one course row in TheCoursesTBL, holding its name, code, lecture count, theme
 * colour text, icon image bytes and a validity flag. The course repository builds these from
 * downloaded JSON, turning the icon into PNG bytes first, and Room reads and writes them through
 * the constructor and accessors.
 */
package com.elnelin.sheikhsouklearn.Models.Entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "TheCoursesTBL")
public class TheCourses {
    @PrimaryKey()
    @ColumnInfo(name = "CourseID")
    private int courseID;
    @ColumnInfo(name = "CourseName")
    private String courseName;
    @ColumnInfo(name = "CourseCode")
    private String courseCode;
    @ColumnInfo(name = "NumberOfLectures")
    private int numOfLectures;
    @ColumnInfo(name = "CourseThemeColor")
    private String courseThemeColor;
    /**
     * The whole icon is kept as raw bytes in the row; the repository fills it with PNG-compressed
     * bitmap data.
     */
    @ColumnInfo(name = "CourseIconImage")
    private byte[] courseIconImage;
    /**
     * Room stores this boolean as an integer column; the repository sets it true only when the
     * server sends the exact string 1.
     */
    @ColumnInfo(name = "IsValidCourse")
    private boolean validCourse;

    /**
     * Parameter names match the field names, so Room can build rows through this constructor;
     * validCourse comes fourth here although it is the last field.
     */
    public TheCourses(int courseID, String courseName, String courseCode,
                      boolean validCourse, int numOfLectures, String courseThemeColor, byte[] courseIconImage) {
        this.courseID = courseID;
        this.courseName = courseName;
        this.courseCode = courseCode;
        this.validCourse = validCourse;
        this.numOfLectures = numOfLectures;
        this.courseThemeColor = courseThemeColor;
        this.courseIconImage = courseIconImage;
    }

    public int getCourseID() {
        return courseID;
    }

    public void setCourseID(int courseID) {
        this.courseID = courseID;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public int getNumOfLectures() {
        return numOfLectures;
    }

    public void setNumOfLectures(int numOfLectures) {
        this.numOfLectures = numOfLectures;
    }

    public String getCourseThemeColor() {
        return courseThemeColor;
    }

    public void setCourseThemeColor(String courseThemeColor) {
        this.courseThemeColor = courseThemeColor;
    }

    public byte[] getCourseIconImage() {
        return courseIconImage;
    }

    public void setCourseIconImage(byte[] courseIconImage) {
        this.courseIconImage = courseIconImage;
    }

    public boolean isValidCourse() {
        return validCourse;
    }

    public void setValidCourse(boolean validCourse) {
        this.validCourse = validCourse;
    }
}
