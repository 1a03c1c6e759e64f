/*
 * Holds one lecture record read from JSON: Gson fills the private fields by reflection using the
 * @SerializedName keys, while the all-argument constructor and the getter and setter pairs serve
 * code that builds or edits instances by hand. Nothing here validates, trims or links values, and
 * the class has no cache conversion method.
 */
package com.elnelin.sheikhsoukadmin.model;

import com.google.gson.annotations.SerializedName;

public class AdminLearnTheLectures {
    /**
     * Each annotation repeats its field name, so renaming a field keeps its JSON key only as long
     * as the annotation stays unchanged.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("created_at")
    private String created_at;
    @SerializedName("updated_at")
    private String updated_at;
    @SerializedName("deleted_at")
    private String deleted_at;
    @SerializedName("course_id")
    private int course_id;
    @SerializedName("lecture_name")
    private String lecture_name;
    /**
     * Kept as an int rather than a boolean, so any numeric value in the JSON is stored as is.
     */
    @SerializedName("practical_lecture")
    private int practical_lecture;
    @SerializedName("lecture_content")
    private String lecture_content;
    /**
     * Stored independently of lecture_content; setting one never updates the other.
     */
    @SerializedName("escaped_lecture_content")
    private String escaped_lecture_content;
    @SerializedName("lecture_description")
    private String lecture_description;
    @SerializedName("lecture_resources")
    private String lecture_resources;
    /**
     * Only stored here; no code in this class sorts or checks lectures by this number.
     */
    @SerializedName("lecture_order_number")
    private int lecture_order_number;

    /**
     * Assigns all twelve arguments in declaration order without checks, so null strings and any
     * int values, including negative ones, are kept as given.
     */
    public AdminLearnTheLectures(int id, String created_at, String updated_at, String deleted_at, int course_id, String lecture_name, int practical_lecture, String lecture_content, String escaped_lecture_content, String lecture_description, String lecture_resources, int lecture_order_number) {
        this.id = id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.course_id = course_id;
        this.lecture_name = lecture_name;
        this.practical_lecture = practical_lecture;
        this.lecture_content = lecture_content;
        this.escaped_lecture_content = escaped_lecture_content;
        this.lecture_description = lecture_description;
        this.lecture_resources = lecture_resources;
        this.lecture_order_number = lecture_order_number;
    }

    public int getId() {
        return id;
    }

    /**
     * Like every setter here, this overwrites the field without validation; changing id leaves
     * course_id and all other fields untouched.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    /**
     * Passing null clears the deletion timestamp; no other state in this class depends on it.
     */
    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getLecture_name() {
        return lecture_name;
    }

    public void setLecture_name(String lecture_name) {
        this.lecture_name = lecture_name;
    }

    public int getPractical_lecture() {
        return practical_lecture;
    }

    public void setPractical_lecture(int practical_lecture) {
        this.practical_lecture = practical_lecture;
    }

    public String getLecture_content() {
        return lecture_content;
    }

    /**
     * This does not refresh escaped_lecture_content, so callers that rely on the two staying
     * aligned have to set that field as well.
     */
    public void setLecture_content(String lecture_content) {
        this.lecture_content = lecture_content;
    }

    public String getEscaped_lecture_content() {
        return escaped_lecture_content;
    }

    public void setEscaped_lecture_content(String escaped_lecture_content) {
        this.escaped_lecture_content = escaped_lecture_content;
    }

    public String getLecture_description() {
        return lecture_description;
    }

    public void setLecture_description(String lecture_description) {
        this.lecture_description = lecture_description;
    }

    public String getLecture_resources() {
        return lecture_resources;
    }

    public void setLecture_resources(String lecture_resources) {
        this.lecture_resources = lecture_resources;
    }

    public int getLecture_order_number() {
        return lecture_order_number;
    }

    public void setLecture_order_number(int lecture_order_number) {
        this.lecture_order_number = lecture_order_number;
    }
}
