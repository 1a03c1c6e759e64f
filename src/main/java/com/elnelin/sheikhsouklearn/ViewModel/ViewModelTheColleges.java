/*
 * Gives UI screens a lifecycle-aware entry point to the colleges data. Each method forwards
 * straight to a RepositoryTheColleges created once from the application, so that repository
 * survives configuration changes together with this ViewModel.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheColleges;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryTheColleges;

import java.util.List;

/**
 * ViewModel (Android Architecture Components) of TheColleges database table.
 */
public class ViewModelTheColleges extends AndroidViewModel {
    private LiveData<List<TheColleges>> theCollegesList;
    private RepositoryTheColleges repositoryTheColleges ;

    public ViewModelTheColleges(@NonNull Application application) {
        super(application);
        this.repositoryTheColleges = new RepositoryTheColleges(application);
    }
    public void insert(TheColleges theCollege){
        this.repositoryTheColleges.insert(theCollege);
    }
    public void delete(TheColleges theCollege){
        this.repositoryTheColleges.delete(theCollege);
    }
    public void download(String deviceID){
        this.repositoryTheColleges.download(deviceID);
    }
    public LiveData<List<TheColleges>> getTheColleges(){
        // Each call asks the repository again and overwrites the field with the result; nothing
        // else in this class reads that field.
        return this.theCollegesList = repositoryTheColleges.getTheColleges();
    }
}
