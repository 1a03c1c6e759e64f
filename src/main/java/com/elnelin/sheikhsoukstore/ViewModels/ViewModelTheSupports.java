/*
 * Forwards support entries to RepositoryTheSupports, with insert and delete for single entries and
 * a LiveData list for screens to observe.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheSupport;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryTheSupports;

import java.util.List;

public class ViewModelTheSupports extends AndroidViewModel {

    private RepositoryTheSupports repositoryTheSupports;
    private LiveData<List<TheSupport>> theSupportsList;


    public ViewModelTheSupports(@NonNull Application application) {
        super(application);

        repositoryTheSupports = new RepositoryTheSupports(application);

    }

    public void insert(TheSupport theSupport) {
        repositoryTheSupports.insert(theSupport);
    }

    public void delete(TheSupport theSupport) {
        repositoryTheSupports.delete(theSupport);
    }

    public LiveData<List<TheSupport>> getTheSupportsList() {
        // Asks the repository for a LiveData on each call and keeps only the latest one in the
        // field.
        theSupportsList = repositoryTheSupports.getTheSupportsList();
        return theSupportsList;
    }

}
