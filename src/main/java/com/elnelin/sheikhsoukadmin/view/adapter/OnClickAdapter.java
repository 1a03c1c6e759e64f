package com.elnelin.sheikhsoukadmin.view.adapter;

/**
 * Row tap callbacks that pass the tapped item as a JSON string.
 */
public interface OnClickAdapter {
    void click(String objectJson);
    void longClick(String objectJson);
}
