/*
 * Connects the post screens to a post repository built once per instance from the application
 * context. Writes and three download variants pass straight through. A cleanup call removes stored
 * posts using a string of downloaded ids. Reads come back as LiveData for all posts, the posts of
 * one category and favourites. ArticlesFragment triggers the paged download and observes the full
 * list.
 */
package com.elnelin.sheikhsoukblog.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhsoukblog.Repositories.RepositorySitePost;

import java.util.List;

public class ViewModelSitePost extends AndroidViewModel {
    private RepositorySitePost repositorySitePost;

    public ViewModelSitePost(@NonNull Application application) {
        super(application);
        repositorySitePost = new RepositorySitePost(application);
    }

    public void insert(SitePost sitePost) {
        repositorySitePost.insert(sitePost);
    }

    public void update(SitePost sitePost) {
        repositorySitePost.update(sitePost);
    }

    public void delete(SitePost sitePost) {
        repositorySitePost.delete(sitePost);
    }

    public void truncate() {
        repositorySitePost.truncate();
    }

    /**
     * The overloads differ by arity and by first parameter type: two ints page the general feed, a
     * leading String adds a search query, and three ints put a category id before the limit and
     * page.
     */
    public void download(int numberOfRecords, int pageNumber) {
        repositorySitePost.download(numberOfRecords, pageNumber);
    }

    public void download(String searchQuery, int numberOfRecords, int pageNumber) {
        repositorySitePost.download(searchQuery, numberOfRecords, pageNumber);
    }

    public void download(int categoryId, int numberOfRecords, int pageNumber) {
        repositorySitePost.download(categoryId, numberOfRecords, pageNumber);
    }

    public void deleteUnpublishedSitePosts(String downloadedSitePostIds) {
        repositorySitePost.deleteUnpublishedSitePosts(downloadedSitePostIds);
    }

    // LiveData listeners
    public LiveData<List<SitePost>> getSitePostsList() {
        return repositorySitePost.getSitePostsList();
    }

    public LiveData<List<SitePost>> getSitePostsListByCategory(int categoryId) {
        return repositorySitePost.getSitePostsListByCategory(categoryId);
    }

    public LiveData<List<SitePost>> getSitePostsFavourites() {
        return repositorySitePost.getSitePostsFavourites();
    }
}
