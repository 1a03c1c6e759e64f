/*
 * Passes category storage, download and lookups through to RepositoryTheCategory. Top-level
 * categories and the subcategories of one parent are separate LiveData queries, and download and
 * cancelDownload control the repository's fetch of the category data.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryTheCategory;

import java.util.List;

public class ViewModelTheCategories extends AndroidViewModel {

    private RepositoryTheCategory repositoryTheCategories;


    public ViewModelTheCategories(@NonNull Application application) {
        super(application);

        repositoryTheCategories = new RepositoryTheCategory(application);

    }

    public void insert(TheCategory theCategory) {
        repositoryTheCategories.insert(theCategory);
    }

    public void delete(TheCategory theCategory) {
        repositoryTheCategories.delete(theCategory);
    }

    public void download() {
        repositoryTheCategories.download();
    }

    public LiveData<List<TheCategory>> getTheCategoriesList() {

        return repositoryTheCategories.getTheCategoriesList();
    }

    /**
     * Returns only the direct children of the given parent category id.
     */
    public LiveData<List<TheCategory>> getTheSubCategoriesList(int parentCategoryId) {

        return repositoryTheCategories.getTheSubCategoriesList(parentCategoryId);
    }

    public void truncate() {
        repositoryTheCategories.truncate();
    }

    /**
     * Only forwards to the repository; any pending download callbacks are handled there.
     */
    public void cancelDownload() {
        repositoryTheCategories.cancelDownload();
    }





}
