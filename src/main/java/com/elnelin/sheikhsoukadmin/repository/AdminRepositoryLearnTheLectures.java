/*
 * Syncs the admin's lectures between the remote service and a Room table. Each network method runs
 * its request and DAO writes on RxJava IO threads and changes the table only when the server's
 * response field equals "true". It then reports the raw response string to a RepositoryListener,
 * or the exception message if the request fails. Requests go through tracked, so the shared
 * compositeDisposable holds them only while they run. Screens read the table through the LiveData
 * getters.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnTheLecturesDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.utils.RetroInstance;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AdminRepositoryLearnTheLectures {

    /**
     * Set on the first getInstance call; later calls reuse it whatever context they pass.
     */
    private static AdminRepositoryLearnTheLectures INSTANCE;

    private final AdminLearnTheLecturesDao adminLearnTheLecturesDao;
    private final CompositeDisposable compositeDisposable;

    private AdminRepositoryLearnTheLectures(Context context) {
        this.compositeDisposable = new CompositeDisposable();
        RoomDataBaseShikhAlsouk roomDataBase = RoomDataBaseShikhAlsouk.getDataBase(context);
        this.adminLearnTheLecturesDao = roomDataBase.getAdminLearnTheLecturesDao();
    }

    public static AdminRepositoryLearnTheLectures getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdminRepositoryLearnTheLectures(context);
        }
        return INSTANCE;
    }

    /**
     * Replaces the local lecture table with the server's full list. The listener is called after
     * the table is written and on the same IO thread, so a UI listener has to move to the main
     * thread itself.
     */
    public void adminLearnTheLecturesGet(String UserToken, RepositoryListener repositoryListener) {

        Single<ResponseHelper<List<AdminLearnTheLectures>>> single = RetroInstance.getClient(null).adminLearnTheLecturesGet(UserToken).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnTheLectures> oldLectures = adminLearnTheLecturesDao.getAllList();

                        List<AdminLearnTheLectures> lectures = helper.getData().response;

                        // Deleting before inserting removes lectures that are no longer on the
                        // server: a table holding ids 4 and 5 that receives only 5 ends up with
                        // just 5.
                        adminLearnTheLecturesDao.deleteAll();
                        adminLearnTheLecturesDao.insert(lectures);
                    }

                    repositoryListener.onResponse(helper.getResponse());
                },
                e -> {
                    repositoryListener.onResponse(e.getMessage());
                    e.printStackTrace();
                }
        );
    }

    /**
     * Creates a lecture on the server from the given fields and stores the lecture the server
     * returns, logging it as JSON first. The listener hears the response after the insert.
     */
    public void adminLearnTheLecturesCreate(String UserToken, String course_id, String lecture_name, String practical_lecture, String lecture_content, String lecture_description, String lecture_resources, String lecture_order_number, RepositoryListener repositoryListener) {

        Single<ResponseHelper<AdminLearnTheLectures>> single = RetroInstance.getClient(null).adminLearnTheLecturesCreate(UserToken, course_id, lecture_name, practical_lecture, lecture_content, lecture_description, lecture_resources, lecture_order_number).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnTheLectures> oldLectures = adminLearnTheLecturesDao.getAllList();

                        AdminLearnTheLectures lecture = helper.getData().response;

                        Log.d("TYPEWEWEE", new Gson().toJson(lecture));

                        adminLearnTheLecturesDao.insert(lecture);
                    }
                    repositoryListener.onResponse(helper.getResponse());

                },
                e -> {
                    repositoryListener.onResponse(e.getMessage());
                    e.printStackTrace();
                }
        );
    }

    /**
     * Same flow as create, but for lecture id. The returned lecture goes through the DAO's insert
     * rather than a separate update call.
     */
    public void adminLearnTheLecturesUpdate(String UserToken, String id, String course_id, String lecture_name, String practical_lecture, String lecture_content, String lecture_description, String lecture_resources, String lecture_order_number, RepositoryListener repositoryListener) {

        Single<ResponseHelper<AdminLearnTheLectures>> single = RetroInstance.getClient(null).adminLearnTheLecturesUpdate(UserToken, id, course_id, lecture_name, practical_lecture, lecture_content, lecture_description, lecture_resources, lecture_order_number).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnTheLectures> oldLectures = adminLearnTheLecturesDao.getAllList();

                        AdminLearnTheLectures lecture = helper.getData().response;

                        Log.d("TYPEWEWEE", new Gson().toJson(lecture));

                        adminLearnTheLecturesDao.insert(lecture);
                    }
                    repositoryListener.onResponse(helper.getResponse());

                },
                e -> {
                    repositoryListener.onResponse(e.getMessage());
                    e.printStackTrace();
                }
        );
    }

    /**
     * Deletes lecture id on the server, then removes the local row keyed by the id in the server's
     * returned lecture.
     */
    public void adminLearnTheLecturesDelete(String UserToken, String id, RepositoryListener repositoryListener) {

        Single<ResponseHelper<AdminLearnTheLectures>> single = RetroInstance.getClient(null).adminLearnTheLecturesDelete(UserToken, id).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnTheLectures> oldLectures = adminLearnTheLecturesDao.getAllList();

                        AdminLearnTheLectures lecture = helper.getData().response;

                        adminLearnTheLecturesDao.delete(lecture.getId());
                    }
                    repositoryListener.onResponse(helper.getResponse());

                },
                e -> {
                    repositoryListener.onResponse(e.getMessage());
                    e.printStackTrace();
                }
        );
    }

    /**
     * Tracks each subscription the same way as the registration repository. Defer creates a fresh
     * AtomicReference each time, and doOnSubscribe adds the upstream Disposable to
     * compositeDisposable. doFinally removes it with delete, which does not dispose it again,
     * whether the request succeeded, failed or was disposed.
     */
    private <T> Single<T> tracked(Single<T> single) {
        return Single.defer(() -> {
            AtomicReference<Disposable> upstream = new AtomicReference<>();
            return single
                    .doOnSubscribe(d -> {
                        upstream.set(d);
                        compositeDisposable.add(d);
                    })
                    .doFinally(() -> compositeDisposable.delete(upstream.get()));
        });
    }

    public LiveData<List<AdminLearnTheLectures>> getAll() {
        return adminLearnTheLecturesDao.getAll();
    }

    /**
     * Room-backed LiveData for one lecture, so it updates when create, update or delete change
     * that row.
     */
    public LiveData<AdminLearnTheLectures> getTheLecturesById(int id) {
        return adminLearnTheLecturesDao.getTheLecturesById(id);
    }

}
