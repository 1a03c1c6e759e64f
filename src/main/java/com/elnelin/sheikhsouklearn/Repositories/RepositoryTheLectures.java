package com.elnelin.sheikhsouklearn.Repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Dao.TheLecturesDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Shared repository (one per business database) that reads the lectures of a course from LecturiaDB.
 */
public class RepositoryTheLectures {
    private TheLecturesDao theLecturesDao;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static RepositoryTheLectures Instance;
    private LecturiaDB lecturiaDB;

    private RepositoryTheLectures(Context context) {
        lecturiaDB = LecturiaDB.getDatabaseInstance(context);
        theLecturesDao = lecturiaDB.getTheLecturesDao();
    }

    //SINGLETON
    public static RepositoryTheLectures getInstance(Context context) {
        // The instance is made again when LecturiaDB changed its database (another business was
        // opened), so it never keeps the DAOs of the previous business.
        if (Instance == null || Instance.lecturiaDB != LecturiaDB.getDatabaseInstance(context))
            Instance = new RepositoryTheLectures(context);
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
