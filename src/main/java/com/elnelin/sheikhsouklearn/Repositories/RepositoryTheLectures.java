package com.elnelin.sheikhsouklearn.Repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Dao.TheLecturesDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Process-wide repository that reads the lectures of a course from LecturiaDB.
 */
public class RepositoryTheLectures {
    private TheLecturesDao theLecturesDao;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static RepositoryTheLectures Instance;

    private RepositoryTheLectures(Context content) {
        LecturiaDB lecturiaDB = LecturiaDB.getDatabaseInstance(content);
        theLecturesDao = lecturiaDB.getTheLecturesDao();
    }

    //SINGLETON
    public static RepositoryTheLectures getInstance(Context context) {
        // Only the Context from the first call is used.
        if (Instance == null) Instance = new RepositoryTheLectures(context);
        return Instance;
    }

    public void cancelDownload() {
        compositeDisposable.clear();
    }

    //DAO
    public LiveData<List<TheLectures>> getTheLecturesByParentId(int parentCourseID) {
        return theLecturesDao.getTheLecturesByParentId(parentCourseID);
    }
}
