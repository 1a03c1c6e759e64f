/*
 * Carries one course between three places: Gson fills the fields from server JSON through the
 * SerializedName keys, AdminLearnCourseTreeDao_Impl binds each getter to the column of the same
 * name when writing, and the DAO rebuilds objects through the ten-argument constructor when
 * reading. Nothing is parsed or checked here, so timestamps, fee, colour and icon link stay
 * exactly the strings they arrived as.
 */
package com.elnelin.sheikhsoukadmin.model;

import com.google.gson.annotations.SerializedName;

/**
 * A course of the course tree, as the server sends it and as cached in admin_learn_course_tree. parentId is null for a top-level course.
 */
public class AdminLearnCourseTree {

    /**
     * Row key for the DAO: its update and delete adapters bind this value into their WHERE id = ?
     * clauses.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("deleted_at")
    private String deletedAt;
    @SerializedName("course_name")
    private String courseName;
    /**
     * Kept as text, so a fee is stored and shown exactly as sent, with no numeric conversion or
     * format change.
     */
    @SerializedName("course_fee")
    private String courseFee;
    /**
     * Integer rather than int so an absent parent survives both Gson and the NULL column instead
     * of turning into 0; the DAO checks isNull when reading it back.
     */
    @SerializedName("parent_id")
    private Integer parentId;
    @SerializedName("course_code")
    private String courseCode;
    @SerializedName("course_theme_color")
    private String courseThemeColor;
    @SerializedName("course_icon_image_link")
    private String courseIconImageLink;

    /**
     * Argument order is the order the DAO passes its column values in; swapping two String
     * parameters here would compile and silently swap those values on every cached course.
     */
    public AdminLearnCourseTree(int id, String createdAt, String updatedAt, String deletedAt, String courseName, String courseFee, Integer parentId, String courseCode, String courseThemeColor, String courseIconImageLink) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.deletedAt = deletedAt;
        this.courseName = courseName;
        this.courseFee = courseFee;
        this.parentId = parentId;
        this.courseCode = courseCode;
        this.courseThemeColor = courseThemeColor;
        this.courseIconImageLink = courseIconImageLink;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the id before calling the DAO's update or delete makes those calls target the row
     * with the new id instead of the old one.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(String deletedAt) {
        this.deletedAt = deletedAt;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseFee() {
        return courseFee;
    }

    public void setCourseFee(String courseFee) {
        this.courseFee = courseFee;
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseThemeColor() {
        return courseThemeColor;
    }

    public void setCourseThemeColor(String courseThemeColor) {
        this.courseThemeColor = courseThemeColor;
    }

    public String getCourseIconImageLink() {
        return courseIconImageLink;
    }

    public void setCourseIconImageLink(String courseIconImageLink) {
        this.courseIconImageLink = courseIconImageLink;
    }

}
