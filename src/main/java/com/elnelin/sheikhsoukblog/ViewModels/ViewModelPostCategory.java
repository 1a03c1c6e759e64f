/*
 * Wraps a category repository built once from the application context. It forwards writes and the
 * download trigger unchanged and returns LiveData for a single category, for top-level categories
 * and for the children of one parent. CategoriesFragment observes the parent list and then asks
 * for the children of each parent it shows.
 */
package com.elnelin.sheikhsoukblog.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Entities.PostCategory;
import com.elnelin.sheikhsoukblog.Repositories.RepositoryPostCategory;

import java.util.List;

public class ViewModelPostCategory extends AndroidViewModel
{
    private RepositoryPostCategory repositoryPostCategory;

    public ViewModelPostCategory(@NonNull Application application)
    {
        super(application);
        repositoryPostCategory = new RepositoryPostCategory(application);
    }

    public void insert(PostCategory postCategory)
    {
        repositoryPostCategory.insert(postCategory);
    }

    public void delete(PostCategory postCategory)
    {
        repositoryPostCategory.delete(postCategory);
    }

    public void truncate()
    {
        repositoryPostCategory.truncate();
    }

    public void download()
    {
        repositoryPostCategory.download();
    }


    // LiveData listeners
    public LiveData<PostCategory> getPostCategoryById(int categoryId)
    {
        return repositoryPostCategory.getPostCategoryById(categoryId);
    }

    public LiveData<List<PostCategory>> getParentPostCategories()
    {
        return repositoryPostCategory.getParentPostCategories();
    }

    /**
     * CategoriesFragment calls this once for each parent it shows, passing that parent's id, and
     * keeps the returned LiveData so it can detach it later.
     */
    public LiveData<List<PostCategory>> getChildPostCategoriesByParentId(int parentId)
    {
        return repositoryPostCategory.getChildPostCategoriesByParentId(parentId);
    }
}
