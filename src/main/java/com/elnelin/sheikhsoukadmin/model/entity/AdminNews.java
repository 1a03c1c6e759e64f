/*
 * Plain holder with one getter and setter per field and no other logic.
 */
package com.elnelin.sheikhsoukadmin.model.entity;

/**
 * One news item of the business, cached in table AdminNews (key LatestNewsId). logger is set after construction.
 */
public class AdminNews {

    /**
     * Not a constructor parameter, so it stays null until setLogger is called.
     */
    private String logger;
    private int latestNewsId;
    private int adminBusinessId;
    private String lastEdit;
    private String createDate;
    private String deleteData;
    private String title;
    private String image;
    private String process;
    private String content;

    /**
     * Parameter order differs from field order: createDate comes before lastEdit, content before
     * image, and adminBusinessId last. Positional calls must follow this list, for example (5,
     * created, edited, deleted, title, content, image, process, 12).
     */
    public AdminNews(int latestNewsId, String createDate, String lastEdit, String deleteData, String title, String content, String image, String process, int adminBusinessId) {
        this.latestNewsId = latestNewsId;
        this.createDate = createDate;
        this.lastEdit = lastEdit;
        this.deleteData = deleteData;
        this.title = title;
        this.content = content;
        this.image = image;
        this.process = process;
        this.adminBusinessId = adminBusinessId;
    }

    public String getLogger() {
        return logger;
    }

    public void setLogger(String logger) {
        this.logger = logger;
    }

    public int getLatestNewsId() {
        return latestNewsId;
    }

    public void setLatestNewsId(int latestNewsId) {
        this.latestNewsId = latestNewsId;
    }

    public int getAdminBusinessId() {
        return adminBusinessId;
    }

    public void setAdminBusinessId(int adminBusinessId) {
        this.adminBusinessId = adminBusinessId;
    }

    public String getLastEdit() {
        return lastEdit;
    }

    public void setLastEdit(String lastEdit) {
        this.lastEdit = lastEdit;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
