/*
 * Room entity row that links an image address to the path of a file saved on this device. The link
 * is the primary key, so each link has at most one saved path.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "LocalImageStore": an image link and the file it was saved to on this device.
 */
@Entity(tableName = "LocalImageStore")
public class LocalImageStore {

    /**
     * The key is the link text itself and it may not be null.
     */
    @PrimaryKey
    @NonNull
    private String link;
    private String local_storage_file_path;

    public LocalImageStore(String link, String local_storage_file_path) {
        this.link = link;
        this.local_storage_file_path = local_storage_file_path;
    }

    public String getLink() { return link; }
    public void setLink(String link) { this.link = link; }
    public String getLocal_storage_file_path() { return local_storage_file_path; }
    public void setLocal_storage_file_path(String local_storage_file_path) { this.local_storage_file_path = local_storage_file_path; }
}
