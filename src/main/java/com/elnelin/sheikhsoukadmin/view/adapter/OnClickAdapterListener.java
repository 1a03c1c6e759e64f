package com.elnelin.sheikhsoukadmin.view.adapter;

public interface OnClickAdapterListener {
    /**
     * Each call passes a type and an id for the item being edited.
     */
    void onClickEditImage(String type, String id);

    void onClickEditContent(String type, String id);
}
