package com.elnelin.sheikhsoukadmin.view.adapter;

/**
 * Row tap callbacks that pass the tapped item's id as a string.
 */
public interface OnClickAdapter {
    void click(String id);
    void longClick(String id);
}
