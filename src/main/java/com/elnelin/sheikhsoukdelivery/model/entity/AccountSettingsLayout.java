package com.elnelin.sheikhsoukdelivery.model.entity;

/**
 * One row of the account settings list: a title, its content, and whether it can be edited.
 */
public class AccountSettingsLayout {

    private long accountId;
    private String title;
    private String content;
    private boolean editable;

    public AccountSettingsLayout(long accountId, String title, String content, boolean editable) {
        this.accountId = accountId;
        this.title = title;
        this.content = content;
        this.editable = editable;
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
}
