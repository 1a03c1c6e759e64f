/*
 * Gson fills each field from the snake_case key named in its annotation. The class exposes only
 * getters, so app code can read a node but cannot change it once built. Dates and the fee arrive
 * as text and stay text; nothing here parses them.
 */
package com.elnelin.sheikhsouklearn.Models.Entities;

import com.google.gson.annotations.SerializedName;

/**
 * One node of a business's courses tree (table course_tree), as sent by the API. A node without a
 * parent id is a top-level course.
 */
public class CourseTree {
    /**
     * A primitive, so a node sent without an id key reads as 0.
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
     * Kept as the text the server sent; convert it before any arithmetic.
     */
    @SerializedName("course_fee")
    private String courseFee;

    /**
     * Boxed so that a JSON null or a missing parent_id stays null instead of becoming 0; unboxing
     * it without a null check throws NullPointerException.
     */
    @SerializedName("parent_id")
    private Integer parentId;

    @SerializedName("course_code")
    private String courseCode;

    @SerializedName("course_theme_color")
    private String courseThemeColor;

    @SerializedName("course_icon_image_link")
    private String courseIconImageLink;

    public CourseTree(int id, String createdAt, String updatedAt, String deletedAt, String courseName, String courseFee, Integer parentId, String courseCode, String courseThemeColor, String courseIconImageLink) {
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

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getDeletedAt() {
        return deletedAt;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseFee() {
        return courseFee;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseThemeColor() {
        return courseThemeColor;
    }

    public String getCourseIconImageLink() {
        return courseIconImageLink;
    }

}
