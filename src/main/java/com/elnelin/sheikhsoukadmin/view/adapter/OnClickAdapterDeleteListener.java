package com.elnelin.sheikhsoukadmin.view.adapter;

public interface OnClickAdapterDeleteListener {
    /**
     * Receives the id of the item to delete.
     */
    void onDelete(int id);
}
