/*
 * Exposes store records through one RepositoryTheStores created from the Application in the
 * constructor. Each method passes its arguments straight to the repository; mutations and download
 * return nothing, and the by-id and full-list queries return the repository's LiveData unchanged.
 */
package com.elnelin.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheStores;
import com.elnelin.sheikhsoukgallery.Repositories.RepositoryTheStores;

import java.util.List;

public class ViewModelTheStores extends AndroidViewModel {

    /**
     * Assigned only in the constructor and shared by every call on this instance.
     */
    private RepositoryTheStores repositoryTheStores;

    public ViewModelTheStores(@NonNull Application application) {
        super(application);
        repositoryTheStores = new RepositoryTheStores(application);
    }

    public void insert(TheStores theStores) {
        repositoryTheStores.insert(theStores);
    }

    /**
     * New record first and old record second, forwarded in that same order.
     */
    public void update(TheStores theStores, TheStores oldTheStores) {
        repositoryTheStores.update(theStores, oldTheStores);
    }

    public void delete(TheStores theStores) {
        repositoryTheStores.delete(theStores);
    }

    public void truncate() {
        repositoryTheStores.truncate();
    }

    public void download() {
        repositoryTheStores.download();
    }

    public LiveData<TheStores> getTheStoresById(int id) {
        return repositoryTheStores.getTheStoresById(id);
    }

    public LiveData<List<TheStores>> getTheStoresList() {
        return repositoryTheStores.getTheStoresList();
    }
}
