/*
 * Connects faculty screens to a RepositoryTheFaculties created once from the application. Insert,
 * delete and download pass straight through, and the read passes parentCollageID to the
 * repository's by-parent query.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheFaculties;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryTheFaculties;

import java.util.List;

/**
 * ViewModel (Android Architecture Components) of TheFaculties database table.
 */
public class ViewModelTheFaculties extends AndroidViewModel {
    private LiveData<List<TheFaculties>> theFacultiesList;
    private RepositoryTheFaculties repositoryTheFaculties ;

    public ViewModelTheFaculties(@NonNull Application application) {
        super(application);
        this.repositoryTheFaculties = new RepositoryTheFaculties(application);
    }
    public void insert(TheFaculties theFaculty){
        this.repositoryTheFaculties.insert(theFaculty);
    }
    public void delete(TheFaculties theFaculty){
        this.repositoryTheFaculties.delete(theFaculty);
    }
    /**
     * Both ids are forwarded as given and in this order; no range or null checks happen here.
     */
    public void download(String deviceID ,int parentID){
        this.repositoryTheFaculties.download(deviceID ,parentID);
    }
    public LiveData<List<TheFaculties>> getTheFacultiesListByParentID(int parentCollageID){
        // Each call replaces theFacultiesList with a fresh repository result, so after calls with
        // 2 and then 7 the field holds the LiveData for 7. The field is never read back in this
        // class.
        return this.theFacultiesList = repositoryTheFaculties.getTheFacultiesListByParentID(parentCollageID);
    }
}
