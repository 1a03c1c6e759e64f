/*
 * Declares storage operations for SitePost: insert, delete, update, clearing the table, a blocking
 * lookup by id, and three observable lists, one filtered by a category id.
 */
package com.elnelin.sheikhsoukblog.Models.Daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;

import java.util.List;

public interface SitePostDao {
    void insert(SitePost sitePost);

    void delete(SitePost sitePost);

    void update(SitePost sitePost);

    void truncate();

    SitePost getSitePostById(int sitePostId);

    LiveData<List<SitePost>> getSitePostsList();

    LiveData<List<SitePost>> getSitePostsListByCategory(int categoryId);

    LiveData<List<SitePost>> getSitePostsFavourites();
}
