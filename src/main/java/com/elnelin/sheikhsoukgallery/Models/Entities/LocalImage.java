/*
 * Pairs an image's link with the file path of its saved copy in local storage, and LocalImageDao
 * finds these rows by that link.
 */
package com.elnelin.sheikhsoukgallery.Models.Entities;

public class LocalImage {

    private String link;
    private String local_storage_file_path;

    public LocalImage(String link, String local_storage_file_path) {
        this.link = link;
        this.local_storage_file_path = local_storage_file_path;
    }

    public String getLink() {
        return link;
    }

    public String getLocal_storage_file_path() {
        return local_storage_file_path;
    }
}
