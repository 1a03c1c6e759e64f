/*
 * Provides category records to the UI by delegating to a single RepositoryTheCategories made from
 * the Application in the constructor. Writes, truncate and download are forwarded without a
 * result, and the three queries (one id, an id array, the full list) return the repository's
 * LiveData untouched.
 */
package com.elnelin.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories;
import com.elnelin.sheikhsoukgallery.Repositories.RepositoryTheCategories;

import java.util.List;

public class ViewModelTheCategories extends AndroidViewModel {

    /**
     * One repository per ViewModel instance, set in the constructor and used by every method.
     */
    private RepositoryTheCategories repositoryTheCategories;

    public ViewModelTheCategories(@NonNull Application application) {
        super(application);
        repositoryTheCategories = new RepositoryTheCategories(application);
    }

    public void insert(TheCategories theCategories) {
        repositoryTheCategories.insert(theCategories);
    }

    /**
     * Argument order is new value then old value, matching the repository call exactly.
     */
    public void update(TheCategories theCategories, TheCategories oldTheCategories) {
        repositoryTheCategories.update(theCategories, oldTheCategories);
    }

    public void delete(TheCategories theCategories) {
        repositoryTheCategories.delete(theCategories);
    }

    public void truncate() {
        repositoryTheCategories.truncate();
    }

    public void download() {
        repositoryTheCategories.download();
    }

    public LiveData<TheCategories> getTheCategoriesById(int theCategoriesId) {
        return repositoryTheCategories.getTheCategoriesById(theCategoriesId);
    }

    public LiveData<List<TheCategories>> getTheCategoriesList() {
        return repositoryTheCategories.getTheCategoriesList();
    }

    /**
     * Whatever array the caller builds, including an empty one, is forwarded as is.
     */
    public LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] categoriesIds) {
        return repositoryTheCategories.getTheCategoriesByIds(categoriesIds);
    }
}
