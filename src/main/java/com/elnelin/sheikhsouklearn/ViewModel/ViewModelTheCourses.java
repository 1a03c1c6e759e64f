/*
 * Forwards course inserts, deletes and downloads to a RepositoryTheCourses made once from the
 * application. It fetches the course list LiveData in the constructor, so every getTheCourses call
 * returns that same object.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheCourses;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryTheCourses;

import java.util.List;

public class ViewModelTheCourses extends AndroidViewModel {
    private RepositoryTheCourses repositoryTheCourses ;
    private LiveData<List<TheCourses>> theCourseList ;



    public ViewModelTheCourses(@NonNull Application application) {
        super(application);
        this.repositoryTheCourses = new RepositoryTheCourses(application);
        // Fetched once here rather than on each call, so observers attached before and after a
        // configuration change all watch one LiveData instance.
        this.theCourseList = repositoryTheCourses.getTheCourses();
    }
    public void insert(TheCourses bill){
        this.repositoryTheCourses.insert(bill);
    }
    public void delete(TheCourses theCourses){
        this.repositoryTheCourses.delete(theCourses);
    }
    public void download(String deviceID){
        this.repositoryTheCourses.download(deviceID);
    }

    public LiveData<List<TheCourses>> getTheCourses(){
        return this.theCourseList;
    }

}
