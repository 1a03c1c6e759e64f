/*
 * Gson model of a registration row: each field is bound to its column name by its annotation, and
 * only getters are exposed. Apart from id, every value, including the validity flag and the fee,
 * is held as the text the server sent.
 */
package com.elnelin.sheikhsouklearn.Models.Entities;

import com.google.gson.annotations.SerializedName;

/**
 * One course registration (table learn_registration).
 */
public class Registration {
    /**
     * A primitive, so a row sent without an id reads as 0.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("created_at")
    private String created_at;

    @SerializedName("updated_at")
    private String updated_at;

    @SerializedName("deleted_at")
    private String deleted_at;

    @SerializedName("customer_name")
    private String customer_name;

    @SerializedName("course_name")
    private String course_name;

    /**
     * Held as text; nothing here converts it to a boolean, so callers compare the string
     * themselves.
     */
    @SerializedName("is_valid")
    private String is_valid;

    @SerializedName("course_fee")
    private String course_fee;

    public Registration(int id, String created_at, String updated_at, String deleted_at, String customer_name, String course_name, String is_valid, String course_fee) {
        this.id = id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.customer_name = customer_name;
        this.course_name = course_name;
        this.is_valid = is_valid;
        this.course_fee = course_fee;
    }

    public int getId() {
        return id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public String getCourse_fee() {
        return course_fee;
    }
}
