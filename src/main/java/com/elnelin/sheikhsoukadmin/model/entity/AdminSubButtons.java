/*
 * Maps one sub-icon record to and from JSON through @SerializedName keys, linking it to a parent
 * icon by parentIconID and to a business by adminBusinessId. It can be built empty, for setters or
 * for Gson, or with the eleven-argument constructor, which sets every field except logger. Each
 * accessor pair reads or replaces one field without checks.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

import com.google.gson.annotations.SerializedName;

public class AdminSubButtons {


    /**
     * Stored as subIconId in Java but read and written under the plain key id.
     */
    @SerializedName("id")
    private int subIconId;

    @SerializedName("date_created")
    private String createDate;

    /**
     * This field, deleteData, is filled from the constructor's deleteDate parameter and exposed
     * through getDeleteData and setDeleteData.
     */
    @SerializedName("date_deleted")
    private String deleteData;

    /**
     * An int, so a record without ParentIconID gets 0, which cannot be told apart from a real
     * parent id of 0.
     */
    @SerializedName("ParentIconID")
    private int parentIconID;

    @SerializedName("SubIconName")
    private String title;

    @SerializedName("SubIconResources")
    private String image;

    @SerializedName("date_updated")
    private String lastEdit;

    @SerializedName("Process")
    private String process;

    @SerializedName("TextContent")
    private String textContent;

    /**
     * The key ContentImageFileAbsolutePath maps to contentImage, and the value is stored as a
     * plain string with no path handling here.
     */
    @SerializedName("ContentImageFileAbsolutePath")
    private String contentImage;

    @SerializedName("AdminBusinessId")
    private int adminBusinessId;

    @SerializedName("logger")
    private String logger;

    /**
     * Gives Gson a no-argument constructor to call; all ints start at 0 and all Strings at null.
     */
    public AdminSubButtons() {
    }

    /**
     * Takes lastEdit before deleteDate and parentIconID after them, an order unlike the field
     * declarations. logger is left null until setLogger is called.
     */
    public AdminSubButtons(int subIconId, String createDate, String lastEdit, String deleteDate, int parentIconID,
                           String title, String image, String process, String textContent, String contentImage, int adminBusinessId) {
        this.adminBusinessId = adminBusinessId;
        this.subIconId = subIconId;
        this.parentIconID = parentIconID;
        this.createDate = createDate;
        this.deleteData = deleteDate;
        this.lastEdit = lastEdit;
        this.title = title;
        this.image = image;
        this.textContent = textContent;
        this.contentImage = contentImage;
        this.process = process;
    }

    public int getParentIconID() {
        return parentIconID;
    }

    public void setParentIconID(int parentIconID) {
        this.parentIconID = parentIconID;
    }

    public String getLastEdit() {
        return lastEdit;
    }

    public void setLastEdit(String lastEdit) {
        this.lastEdit = lastEdit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }


    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public void setAdminBusinessId(int adminBusinessId) {
        this.adminBusinessId = adminBusinessId;
    }

    public String getLogger() {
        return logger;
    }

    public int getAdminBusinessId() {
        return adminBusinessId;
    }

    public int getSubIconId() {
        return subIconId;
    }

    public void setSubIconId(int subIconId) {
        this.subIconId = subIconId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDeleteData() {
        return deleteData;
    }

    public void setDeleteData(String deleteData) {
        this.deleteData = deleteData;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getContentImage() {
        return contentImage;
    }

    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
    }
}
