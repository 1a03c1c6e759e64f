package com.elnelin.sheikhsouklearn.Repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Dao.CourseTreeDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Shared repository (one per business database) that reads the course tree from LecturiaDB.
 */
public class RepositoryCourseTree {
    private CourseTreeDao courseTreeDao;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static RepositoryCourseTree Instance;
    private LecturiaDB lecturiaDB;

    private RepositoryCourseTree(Context context) {
        lecturiaDB = LecturiaDB.getDatabaseInstance(context);
        courseTreeDao = lecturiaDB.getCourseTreeDao();
    }

    //SINGLETON
    public static RepositoryCourseTree getInstance(Context context) {
        // The instance is made again when LecturiaDB changed its database (another business was
        // opened), so it never keeps the DAOs of the previous business.
        if (Instance == null || Instance.lecturiaDB != LecturiaDB.getDatabaseInstance(context))
            Instance = new RepositoryCourseTree(context);
        return Instance;
    }

    public void cancelDownload() {
        compositeDisposable.clear();
    }

    //DAO
    public LiveData<List<CourseTree>> getCoursesTree() {
        // Observers are notified as the DAO emits.
        return courseTreeDao.getCoursesTree();
    }
}
