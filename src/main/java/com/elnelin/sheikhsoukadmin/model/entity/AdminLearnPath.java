/*
 * Maps one learning-path course record from JSON keys to fields through Gson's @SerializedName,
 * such as course_fee to courseFee. No constructor or accessors are declared, so the fields are
 * reached only by reflection, as in Gson deserialization, and a missing int key leaves 0.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

import com.google.gson.annotations.SerializedName;

public class AdminLearnPath {

    @SerializedName("id")
    private int id;

    @SerializedName("parent_id")
    private int parentId;

    @SerializedName("course_name")
    private String courseName;

    @SerializedName("course_code")
    private String courseCode;

    @SerializedName("course_fee")
    private String courseFee;

    @SerializedName("course_icon_image_link")
    private String courseIconImageLink;

    @SerializedName("course_theme_color")
    private String courseThemeColor;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("deleted_at")
    private String deletedAt;


}
