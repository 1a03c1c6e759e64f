package com.elnelin.sheikhsoukadmin.view.adapter;

public interface OnClickAdapterDeleteListener {
    /**
     * Receives the adapter position of the row to delete.
     */
    void onDelete(int position);
}
