/*
 * Keeps a local Room table of learn course trees in step with a remote service reached through
 * RetroInstance. Each network method runs its request on an RxJava IO thread and writes the
 * returned data through the DAO only when the server's response field equals "true". Screens read
 * the table through the LiveData getters. The spinner download instead passes the list on as JSON
 * without touching the table.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnCourseTreeDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.utils.RetroInstance;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhsouklearn.interfaces.RepositoryListener;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdminRepositoryLearnCourseTree {

    /**
     * Created on the first getInstance call and reused afterwards; any context passed on later
     * calls is ignored.
     */
    private static AdminRepositoryLearnCourseTree INSTANCE;

    private final AdminLearnCourseTreeDao adminLearnCourseTreeDao;
    /**
     * Holds the create, update and delete subscriptions so they can be disposed together; the two
     * download methods manage their own observers instead.
     */
    private final CompositeDisposable compositeDisposable;

    private AdminRepositoryLearnCourseTree(Context context) {
        this.compositeDisposable = new CompositeDisposable();
        RoomDataBaseShikhAlsouk roomDataBase = RoomDataBaseShikhAlsouk.getDataBase(context);
        this.adminLearnCourseTreeDao = roomDataBase.getAdminLearnPathDao();
    }

    public static AdminRepositoryLearnCourseTree getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdminRepositoryLearnCourseTree(context);
        }
        return INSTANCE;
    }

    /**
     * Replaces the whole local course tree table with the server's list for the given business
     * card. The request and the DAO writes both run on IO threads, and the caller gets no result
     * back; changes reach screens through getAll.
     */
    public void downloadAdminLearnCourseTree(String BusinessCardId) {
        RetroInstance.getClient(null).downloadAdminLearnCourseTree(BusinessCardId).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<ResponseHelper<List<AdminLearnCourseTree>>>() {
            @Override
            public void onSuccess(ResponseHelper<List<AdminLearnCourseTree>> response) {
                if (response.getResponse().equals("true")) {
                    List<AdminLearnCourseTree> oldCourseTrees = adminLearnCourseTreeDao.getAllList();

                    List<AdminLearnCourseTree> courseTrees = response.getData().response;

                    // Clearing before inserting drops rows the server no longer returns: if the
                    // table holds ids 1, 2 and 3 and the server sends 2 and 3, only 2 and 3
                    // remain.
                    adminLearnCourseTreeDao.deleteAll();
                    adminLearnCourseTreeDao.insert(courseTrees);
                }
                // The observer disposes itself after either outcome because it is not held in
                // compositeDisposable.
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                dispose();
            }
        });
    }

    /**
     * Fetches the same list as downloadAdminLearnCourseTree but only turns it into a Gson JSON
     * string for the adapter's click callback. When the response is not "true" or the request
     * fails, the callback is never invoked; when it is invoked, it runs on an IO thread.
     */
    public void downloadAdminLearnCourseTreeSpinner(String BusinessCardId, OnClickAdapter onClickAdapter) {
        RetroInstance.getClient(null).downloadAdminLearnCourseTree(BusinessCardId).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<ResponseHelper<List<AdminLearnCourseTree>>>() {
            @Override
            public void onSuccess(ResponseHelper<List<AdminLearnCourseTree>> response) {
                if (response.getResponse().equals("true")) {

                    List<AdminLearnCourseTree> courseTrees = response.getData().response;

                    onClickAdapter.click(new Gson().toJson(courseTrees));
                }
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                dispose();
            }
        });
    }

    public void compareAdminLearnPathList(List<AdminLearnCourseTree> adminLearnPathListOld, List<AdminLearnCourseTree> adminLearnPathListNew) {
    }

    /**
     * Sends a new course tree node to the server, passes the raw response string to the listener,
     * and on "true" stores the node the server returns rather than one built from the arguments.
     */
    public void adminCreateLearnCourseTree(String UserToken, String course_name, String parent_id, String course_fee, String course_code, String course_theme_color, String course_icon_image_link, RepositoryListener repositoryListener) {
        Single<ResponseHelper<AdminLearnCourseTree>> single = RetroInstance.getClient(null).adminCreateLearnCourseTree(UserToken, course_name, parent_id, course_fee, course_code, course_theme_color, course_icon_image_link).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        compositeDisposable.add(single.subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        Log.d("ADMINDATA", "SUCCESS");
                    }

                    // The listener is told before the local insert, so a listener that reads the
                    // table straight away may not yet see the new node.
                    repositoryListener.onResponse(helper.getResponse());
                    if (helper.getResponse().equals("true")) {
                        adminLearnCourseTreeDao.insert(helper.getData().response);
                    }
                },
                e -> {
                    // A failed request is only logged here; the listener receives nothing.
                    Log.d("ADMINDATA", e.getMessage().toString());
                    e.printStackTrace();
                }
        ));
    }

    /**
     * On "true" the server's returned node goes through the DAO's insert before the listener is
     * notified; on failure the listener gets the exception's toString text instead of a response
     * value.
     */
    public void adminUpdateLearnCourseTree(String UserToken, int id, String course_name, String parent_id, String course_fee, String course_code, String course_theme_color, String course_icon_image_link, RepositoryListener repositoryListener) {
        Single<ResponseHelper<AdminLearnCourseTree>> single = RetroInstance.getClient(null).adminUpdateLearnCourseTree(UserToken, id, course_name, parent_id, course_fee, course_code, course_theme_color, course_icon_image_link).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        compositeDisposable.add(single.subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        AdminLearnCourseTree courseTree = helper.getData().response;
                        adminLearnCourseTreeDao.insert(courseTree);
                    }
                    repositoryListener.onResponse(helper.getResponse());
                },
                e -> {
                    repositoryListener.onResponse(e.toString());
                    Log.d("ADMINDATA", e.getMessage().toString());
                    e.printStackTrace();
                }
        ));
    }

    /**
     * The local row is removed by the id of the node the server returns, not by the id argument.
     */
    public void adminDeleteLearnCourseTree(String UserToken, int id, RepositoryListener repositoryListener) {
        Single<ResponseHelper<AdminLearnCourseTree>> single = RetroInstance.getClient(null).adminDeleteLearnCourseTree(UserToken, id).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        compositeDisposable.add(single.subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        AdminLearnCourseTree courseTree = helper.getData().response;
                        adminLearnCourseTreeDao.delete(courseTree.getId());
                    }
                    repositoryListener.onResponse(helper.getResponse());
                },
                e -> {
                    repositoryListener.onResponse(e.toString());
                    Log.d("ADMINDATA", e.getMessage().toString());
                    e.printStackTrace();
                }
        ));
    }

    /**
     * Room LiveData over the whole table, so writes made by the methods above reach observers
     * without another network call.
     */
    public LiveData<List<AdminLearnCourseTree>> getAll() {
        return adminLearnCourseTreeDao.getAll();
    }

    public LiveData<AdminLearnCourseTree> getCourseTreeById(int id) {
        return adminLearnCourseTreeDao.getCourseTreeById(id);
    }

}
