/*
 * Callback that receives progress updates as an int percent value.
 */
package com.elnelin.sheikhsouklayouts.models;

public interface ProgressListener {
    void update(int percent);
}
