/*
 * Connects department screens to a RepositoryTheDepartments built once per ViewModel. Insert,
 * delete and download are passed through unchanged, and the read hands the caller's
 * parentFacultyID to the repository's by-parent query.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheDepartments;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryTheDepartments;

import java.util.List;

/**
 * ViewModel (Android Architecture Components) of TheDepartments database table.
 */
public class ViewModelTheDepartments extends AndroidViewModel {
    private LiveData<List<TheDepartments>> theDepartmentsList;
    private RepositoryTheDepartments repositoryTheDepartments ;

    public ViewModelTheDepartments(@NonNull Application application) {
        super(application);
        this.repositoryTheDepartments = new RepositoryTheDepartments(application);
    }

    public void insert(TheDepartments theDepartment){
        this.repositoryTheDepartments.insert(theDepartment);
    }

    public void delete(TheDepartments theDepartment){
        this.repositoryTheDepartments.delete(theDepartment);
    }
    /**
     * Both arguments go to the repository unchanged and in this order; this class does no checking
     * of either.
     */
    public void download(String deviceID, int parentID){
        this.repositoryTheDepartments.download(deviceID,parentID);
    }
    public LiveData<List<TheDepartments>> getTheDepartmentsListByParentID(int parentFacultyID){
        // A new repository query runs on every call and replaces the field. For example, calling
        // with 3 and then with 5 leaves the field holding only the LiveData for 5.
        return this.theDepartmentsList = repositoryTheDepartments.getTheDepartmentsListByParentID(parentFacultyID);
    }
}
