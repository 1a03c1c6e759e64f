/*
 * Mirrors the admin's learn registrations from the remote service into a Room table. Each of the
 * four network methods runs its request and its DAO writes on RxJava IO threads. It only changes
 * the table when the server's response field equals "true". None of them report back to the
 * caller, so results are seen only through the LiveData from getAll and getRegistrationById. Every
 * request passes through tracked, which keeps its subscription in the shared compositeDisposable
 * only while it runs.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnRegistrationDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.utils.RetroInstance;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class AdminRepositoryLearnRegistration {

    private static AdminRepositoryLearnRegistration INSTANCE;

    private final AdminLearnRegistrationDao adminLearnRegistrationDao;
    private final CompositeDisposable compositeDisposable;

    private AdminRepositoryLearnRegistration(Context context) {
        this.compositeDisposable = new CompositeDisposable();
        RoomDataBaseShikhAlsouk roomDataBase = RoomDataBaseShikhAlsouk.getDataBase(context);
        this.adminLearnRegistrationDao = roomDataBase.getAdminLearnRegistrationDao();
    }

    public static AdminRepositoryLearnRegistration getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdminRepositoryLearnRegistration(context);
        }
        return INSTANCE;
    }

    /**
     * Pulls the full registration list and replaces the local table with it. Deleting first makes
     * registrations missing from the server's list disappear locally. On error the stack trace is
     * printed and the table is left as it was.
     */
    public void adminLearnRegisteredMaterialListRecords(String UserToken) {

        Single<ResponseHelper<List<AdminLearnRegistration>>> single = RetroInstance.getClient(null).adminLearnRegisteredMaterialListRecords(UserToken).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnRegistration> oldRegistrations = adminLearnRegistrationDao.getAllList();

                        List<AdminLearnRegistration> registrations = helper.getData().response;

                        adminLearnRegistrationDao.deleteAll();
                        adminLearnRegistrationDao.insert(registrations);
                    }
                },
                Throwable::printStackTrace
        );
    }

    /**
     * Registers a device user token for course_id on the server and inserts the registration
     * record the server sends back.
     */
    public void adminLearnRegisteredMaterialCreate(String UserToken, String device_user_token, String course_id) {

        Single<ResponseHelper<AdminLearnRegistration>> single = RetroInstance.getClient(null).adminLearnRegisteredMaterialCreate(UserToken, device_user_token, course_id).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnRegistration> oldRegistrations = adminLearnRegistrationDao.getAllList();

                        AdminLearnRegistration registration = helper.getData().response;

                        adminLearnRegistrationDao.insert(registration);
                    }
                },
                Throwable::printStackTrace
        );
    }

    /**
     * Sets the is_valid value for registration id on the server. The server's returned record is
     * written through the DAO's insert rather than a separate update call.
     */
    public void adminLearnRegisteredMaterialUpdate(String UserToken, String id, String is_valid) {

        Single<ResponseHelper<AdminLearnRegistration>> single = RetroInstance.getClient(null).adminLearnRegisteredMaterialUpdate(UserToken, id, is_valid).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnRegistration> oldRegistrations = adminLearnRegistrationDao.getAllList();

                        AdminLearnRegistration registration = helper.getData().response;

                        adminLearnRegistrationDao.insert(registration);
                    }

                },
                Throwable::printStackTrace
        );
    }

    /**
     * Removes the local row by the id in the server's returned record, so the local delete follows
     * what the server reports it deleted.
     */
    public void adminLearnRegisteredMaterialDelete(String UserToken, String id) {

        Single<ResponseHelper<AdminLearnRegistration>> single = RetroInstance.getClient(null).adminLearnRegisteredMaterialDelete(UserToken, id).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        tracked(single).subscribe(
                helper -> {
                    if (helper.getResponse().equals("true")) {
                        List<AdminLearnRegistration> oldRegistrations = adminLearnRegistrationDao.getAllList();

                        AdminLearnRegistration registration = helper.getData().response;

                        adminLearnRegistrationDao.delete(registration.getId());
                    }

                },
                Throwable::printStackTrace
        );
    }

    /**
     * Wraps a Single so each subscription adds its upstream Disposable to compositeDisposable on
     * subscribe and removes it once the Single succeeds, fails or is disposed. Single.defer gives
     * every subscription its own AtomicReference, so two requests in flight never overwrite each
     * other's handle. CompositeDisposable.delete removes without disposing, so finished requests
     * leave the container, and disposing the container cancels only requests still running.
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

    public LiveData<List<AdminLearnRegistration>> getAll() {
        return adminLearnRegistrationDao.getAll();
    }

    public LiveData<AdminLearnRegistration> getRegistrationById(int id) {
        return adminLearnRegistrationDao.getRegistrationById(id);
    }

}
