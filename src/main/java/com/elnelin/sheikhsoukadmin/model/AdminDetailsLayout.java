package com.elnelin.sheikhsoukadmin.model;

/**
 * One row of an edit screen: the record's id, the row's title (also the key that tells the view
 * model which field to change), its current content, whether it can be edited, and how it is shown.
 */
public class AdminDetailsLayout {

    private long id;
    private String title;
    private String content;
    private boolean editable;
    private AdminDetailsLayoutType layoutType;

    public AdminDetailsLayout(long id, String title, String content, boolean editable, AdminDetailsLayoutType layoutType) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.editable = editable;
        this.layoutType = layoutType;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isEditable() {
        return editable;
    }

    public AdminDetailsLayoutType getLayoutType() {
        return layoutType;
    }
}
