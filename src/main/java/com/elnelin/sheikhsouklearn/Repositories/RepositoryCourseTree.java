package com.elnelin.sheikhsouklearn.Repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Dao.CourseTreeDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Process-wide repository that reads the course tree from LecturiaDB.
 */
public class RepositoryCourseTree {
    private CourseTreeDao courseTreeDao;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static RepositoryCourseTree Instance;

    private RepositoryCourseTree(Context content) {
        LecturiaDB lecturiaDB = LecturiaDB.getDatabaseInstance(content);
        courseTreeDao = lecturiaDB.getCourseTreeDao();
    }

    //SINGLETON
    public static RepositoryCourseTree getInstance(Context context) {
        // Only the Context from the first call is used; later calls return the same instance and
        // ignore their Context.
        if (Instance == null) Instance = new RepositoryCourseTree(context);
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
