/*
 * Exposes the course tree to the UI by passing every call to the shared repository instance
 * obtained in the constructor. The class keeps no state of its own beyond that reference.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryCourseTree;

import java.util.List;

public class ViewModelCourseTree extends AndroidViewModel {
     private final RepositoryCourseTree repo;

    public ViewModelCourseTree(@NonNull Application application) {
        super(application);
        repo = RepositoryCourseTree.getInstance(application);
    }

    public void cancelDownload() {
        repo.cancelDownload();
    }

    public LiveData<List<CourseTree>> getCoursesTree() {
        return repo.getCoursesTree();
    }
}
