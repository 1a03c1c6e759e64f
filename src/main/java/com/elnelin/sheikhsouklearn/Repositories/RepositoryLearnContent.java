/*
 * Downloads learning content from the API on the RxJava io scheduler and writes it into the tables
 * of the LecturiaDB database currently open, while screens read those tables as LiveData through
 * the DAO getters. learnGetContent fetches course trees and lectures for a business card and a
 * LastSync value, splits each list by its deleted-at field into rows to delete and rows to insert,
 * and then stores the sync time in Paper. downloadCourseTree instead hands the fetched tree to a
 * listener as a JSON string. getInstance rebuilds the singleton whenever LecturiaDB returns a
 * different database.
 */
package com.elnelin.sheikhsouklearn.Repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhsouklearn.Models.Dao.CourseTreeDao;
import com.elnelin.sheikhsouklearn.Models.Dao.TheLecturesDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Models.Entities.LearnContent;
import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;
import com.elnelin.sheikhsouklearn.utils.Common;
import com.elnelin.sheikhsouklearn.utils.RetroInstance;

import io.paperdb.Paper;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps course trees and lectures in LecturiaDB in step with the API. There is one instance per
 * business database.
 */
public class RepositoryLearnContent {
    private CourseTreeDao courseTreeDao;
    private TheLecturesDao theLecturesDao;
    /**
     * Holds only the learnGetContent subscription, so cancelDownload can drop it; the
     * downloadCourseTree observer is not added here and disposes itself.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static RepositoryLearnContent Instance;
    private LecturiaDB lecturiaDB;

    private RepositoryLearnContent(Context context) {
        lecturiaDB = LecturiaDB.getDatabaseInstance(context);
        courseTreeDao = lecturiaDB.getCourseTreeDao();
        theLecturesDao = lecturiaDB.getTheLecturesDao();
    }

    //SINGLETON
    public static RepositoryLearnContent getInstance(Context context) {
        // The instance is made again when LecturiaDB changed its database (another business was
        // opened), so it never keeps the DAOs of the previous business.
        if (Instance == null || Instance.lecturiaDB != LecturiaDB.getDatabaseInstance(context))
            Instance = new RepositoryLearnContent(context);
        return Instance;
    }

    /**
     * clear disposes the subscriptions held so far but leaves the container usable, so later
     * learnGetContent calls can still be added.
     */
    public void cancelDownload() {
        compositeDisposable.clear();
    }

    //API
    public void downloadCourseTree(String BusinessCardId, RepositoryListener repositoryListener) {
        // Both subscribeOn and observeOn use io, so onSuccess and the listener callback run off
        // the main thread, and the caller must switch threads before touching views.
        RetroInstance.getClient(null).downloadCourseTree(BusinessCardId)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<List<CourseTree>>>() {
                    @Override
                    public void onSuccess(ResponseHelper<List<CourseTree>> response) {
                        // The listener is called only when the response flag is "true"; any other
                        // flag or an error ends without a callback.
                        if (response.getResponse().equals("true")) {
                            List<CourseTree> courseTreeList = new ArrayList<>();
                            courseTreeList = courseTreeDao.getAllList();
                            courseTreeList = response.getData().response;

                            // Gson turns the downloaded list back into a JSON string, which is the
                            // form RepositoryListener.onResponse receives here.
                            Gson gson = new Gson();
                            String jsonCompare = gson.toJson(courseTreeList);

                            repositoryListener.onResponse(jsonCompare);
                        }
                        // The observer disposes itself once it is done, since no container holds
                        // it.
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }
                });
    }

    //DAO
    public LiveData<List<CourseTree>> getAdminLearnPathParentNull() {
        // Each DAO getter returns the DAO's LiveData as is, with no caching in the repository.
        return courseTreeDao.getAdminLearnPathParentNull();
    }

    public LiveData<List<CourseTree>> getAdminLearnPathParentId(int id) {
        return courseTreeDao.getAdminLearnPathParentId(id);
    }

    public LiveData<List<TheLectures>> getLearnContentTheLecturesByCourseId(int course_id) {
        return theLecturesDao.getLearnContentTheLecturesByCourseId(course_id);
    }

    /**
     * The whole sync runs on io: fetch, read the current rows, write the changes, then store the
     * sync time. Errors are only printed and the sync time is not written, so a later call still
     * gets the old LastSync.
     */
    public void learnGetContent(String BusinessCardId, String public_user_token, String LastSync) {
        Single<ResponseHelper<LearnContent>> response = RetroInstance.getClient(null).learnGetContent(BusinessCardId, public_user_token, LastSync)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

        this.compositeDisposable.add(response.subscribe(learnContentResponseHelper -> {
            if (learnContentResponseHelper.getResponse().equals("true")) {
                LearnContent learnContent = learnContentResponseHelper.getData().response;
                // The current rows are read on this io thread before any write, so they reflect
                // the state before this sync.
                List<CourseTree> courseTreeOldList = courseTreeDao.getCoursesTreeList();
                List<TheLectures> theLecturesOldList = theLecturesDao.getTheLecturesList();
                // A null list, such as a key missing from the JSON, leaves its table untouched; an
                // empty list still reaches the compare method and changes nothing.
                if (learnContent.getCourseTreeList() != null) {
                    compareCourseTreeList(courseTreeOldList, learnContent.getCourseTreeList());
                }

                if (learnContent.getTheLecturesList() != null) {
                    compareTheLectureList(theLecturesOldList, learnContent.getTheLecturesList());
                }
                // The key uses the business card id stored in Paper, not the BusinessCardId
                // argument, so each business keeps its own last sync time.
                String current_business_card_id = Paper.book().read("current_business_card_id");
                // This runs only after both compare calls have returned.
                Paper.book().write("last_sync_business_card_"+current_business_card_id, Common.getDateNow());
            }
        }, Throwable::printStackTrace));
    }


    /**
     * Splits the downloaded rows by deletedAt: null means a live row for insertList, and any other
     * value sends the row to deleteList. For example, three rows with deletedAt null, null and a
     * date give two inserts and one delete.
     */
    public void compareCourseTreeList(List<CourseTree> courseTreeListOld, List<CourseTree> courseTreeListNew) {
        List<CourseTree> insertList = new ArrayList<>();
        List<CourseTree> deleteList = new ArrayList<>();

        for (CourseTree courseTree : courseTreeListNew) {
            if (courseTree.getDeletedAt() == null)
                insertList.add(courseTree);
            else
                deleteList.add(courseTree);
        }

        // Deletes run before inserts, and both calls run even when a list is empty.
        courseTreeDao.delete(deleteList);
        courseTreeDao.insert(insertList);
    }

    /**
     * Applies the same split as compareCourseTreeList, keyed on each lecture's deleted_at, and
     * likewise deletes before it inserts.
     */
    public void compareTheLectureList(List<TheLectures> theLecturesListOld, List<TheLectures> theLecturesListNew) {
        List<TheLectures> insertList = new ArrayList<>();
        List<TheLectures> deleteList = new ArrayList<>();

        for (TheLectures lecture : theLecturesListNew) {
            if (lecture.getDeleted_at() == null)
                insertList.add(lecture);
            else
                deleteList.add(lecture);
        }

        theLecturesDao.delete(deleteList);
        theLecturesDao.insert(insertList);
    }

}
