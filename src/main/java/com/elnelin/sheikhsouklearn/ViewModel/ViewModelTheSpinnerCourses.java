/*
 * Connects spinner-course screens to a RepositoryTheSpinnerCourses created once per ViewModel.
 * Insert and delete pass through unchanged, while download and the read each take a parent id plus
 * a parentYear string that is forwarded as is.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheSpinnerCourses;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryTheSpinnerCourses;

import java.util.List;

public class  ViewModelTheSpinnerCourses extends AndroidViewModel {
    private LiveData<List<TheSpinnerCourses>> theSpinnerCoursesList;
    private RepositoryTheSpinnerCourses repositoryTheSpinnerCourses ;
    public ViewModelTheSpinnerCourses(@NonNull Application application) {
        super(application);
        this.repositoryTheSpinnerCourses = new RepositoryTheSpinnerCourses(application);
    }

    public void insert(TheSpinnerCourses theSpinnerCourse){
        this.repositoryTheSpinnerCourses.insert(theSpinnerCourse);
    }
    public void delete(TheSpinnerCourses theSpinnerCourse){
        this.repositoryTheSpinnerCourses.delete(theSpinnerCourse);
    }
    /**
     * The three arguments are handed on in the same order they arrive; neither deviceID nor
     * parentYear is validated here.
     */
    public void download(String deviceID, int parentID, String parentYear){
        this.repositoryTheSpinnerCourses.download(deviceID ,parentID ,parentYear);
    }
    public LiveData<List<TheSpinnerCourses>> getTheSpinnerCoursesByParentID(int parentID, String parentYear){
        // Each call runs a new repository query with the given pair and overwrites
        // theSpinnerCoursesList. For example, calling with (4, a) and then (4, b) leaves only the
        // LiveData for (4, b) referenced by the field.
        return this.theSpinnerCoursesList = repositoryTheSpinnerCourses.getTheSpinnerCoursesByParentID(parentID , parentYear);
    }
}
