/*
 * Receives the link parsed from a successful image upload.
 */
package com.elnelin.sheikhsoukadmin.viewmodel;

public interface OnUploadImageRequest {
    void onSaveImageLink(String imageLink);
}
