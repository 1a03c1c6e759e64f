package com.elnelin.sheikhsoukadmin.view.adapter;

public interface OnClickAdapterListener {
    /**
     * Each call passes the row title and the new value, which may be null.
     */
    void onClickEditImage(String title, String value);

    void onClickEditContent(String title, String value);
}
