/*
 * Gives the lectures screen the lecture lists for a parent course id and a way to cancel
 * downloads, passing each call unchanged to the shared repository. No network check happens here,
 * unlike in the learning-content view model.
 */
package com.elnelin.sheikhsouklearn.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;
import com.elnelin.sheikhsouklearn.Repositories.RepositoryTheLectures;

import java.util.List;

public class ViewModelTheLectures extends AndroidViewModel {
    private final RepositoryTheLectures repo;
    public ViewModelTheLectures(@NonNull Application application) {
        super(application);
        repo = RepositoryTheLectures.getInstance(application);
    }

    public LiveData<List<TheLectures>> getTheLecturesByParentId(int parentCourseID) {
        return repo.getTheLecturesByParentId(parentCourseID);
    }
    public void cancelDownload() {
        repo.cancelDownload();
    }

}
