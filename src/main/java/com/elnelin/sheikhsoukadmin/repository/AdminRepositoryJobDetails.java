/*
 * Stores the business card's details in a Room table and keeps that table in line with the server.
 * The details include the name, category, contact phone, logo, welcome phrase, logo multiplier and
 * theme id. A shared instance wraps the job details DAO. Local writes go through the database
 * write executor, and reads return LiveData or a plain object. downloadData fetches the current
 * content and caches it, and on a rejected response it flags an ended session through Parameters.
 * updateBusinessInfo sends edited details, tells its listener the outcome and caches the server's
 * reply.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardContent;
import com.elnelin.sheikhsoukadmin.model.dao.AdminJobDetailsDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.model.entity.AdminJobDetails;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.services.ServiceResponse;
import com.elnelin.sheikhssouk.services.UploadFileAsyncTask;
import com.elnelin.sheikhssouk.utils.Parameters;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class AdminRepositoryJobDetails {
    private final AdminJobDetailsDao adminJobDetailsDao;
    /**
     * Created on first use by getInstance and shared by every caller afterwards.
     */
    private static AdminRepositoryJobDetails INSTANCE;

    public static AdminRepositoryJobDetails getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdminRepositoryJobDetails(context);
        }
        return INSTANCE;
    }

    private AdminRepositoryJobDetails(Context context) {
        adminJobDetailsDao = RoomDataBaseShikhAlsouk.getDataBase(context).getAdminJobDetailsDao();
    }

    public void insert(AdminJobDetails adminJobDetails) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> adminJobDetailsDao.insert(adminJobDetails));
    }
    public void update(AdminJobDetails adminJobDetails) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> adminJobDetailsDao.update(adminJobDetails));
    }
    public LiveData<AdminJobDetails> getAll() {
        // Despite its name, this returns a single LiveData row from the DAO's get, which takes no
        // id.
        return adminJobDetailsDao.get();
    }
    public void truncate() {
        // Runs on the caller's thread, not on the write executor.
        adminJobDetailsDao.truncate();
    }
    public LiveData<AdminJobDetails> get(long id) {
        return adminJobDetailsDao.get(id);
    }
    public AdminJobDetails getAdminJobDetails(long id) {
        // Returns the row directly rather than LiveData, and queries on the calling thread.
        return adminJobDetailsDao.getAdminJobDetails(id);
    }
    public void downloadData(String UserToken) {
        RetroInstance.getClient(null).readAdminBusinessCardContent(UserToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCardContent>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<AdminBusinessCardContent> response) {

                        if (response.getResponse().equals("true")) {
                            AdminBusinessCardContent response1 = response.getData().response;
                            if (response1 != null) {
                                adminJobDetailsDao.insert(response1.toCache());
                            }
                        } else {
                            // The message is stored before the flag is posted, so an observer
                            // reacting to the flag reads the new message. Here, any response other
                            // than "true" is treated as an ended token session.
                            Parameters.tokenSessionEndMessage = response.getMessage();
                            Parameters.tokenSessionEnd.postValue(false);
                        }
                        dispose();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are dropped silently: no flag is posted and the cache is
                        // unchanged.
                        dispose();
                    }
                });
    }
    public void upLoadImage(File file, String parameterKey, ServiceResponse serviceResponse) {
        // Each upload runs in its own new task and reports through serviceResponse.
        new UploadFileAsyncTask(file, parameterKey, serviceResponse).execute();
    }
    public void updateBusinessInfo(String UserToken, String business_name, int business_category_id,
                                   String contact_phone_number, String business_logo, String
                                           welcome_phrase, double logo_multiplier, int app_theme_id,
                                   final AdminRepositoryListener<Boolean> responseDownloadData) {
        // observeOn is declared before subscribeOn, but both use the io scheduler, so the request
        // and the callbacks both run off the main thread.
        RetroInstance.getClient(null).updateAdminBusinessCardContent(UserToken, business_name, business_category_id,
                        contact_phone_number, business_logo, welcome_phrase, logo_multiplier, app_theme_id)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCardContent>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<AdminBusinessCardContent> response) {
                        if (response.getResponse().equals("true")) {
                            // The listener hears true before the reply is cached, and it is called
                            // on an io thread.
                            responseDownloadData.onResponse(true);
                            AdminBusinessCardContent userProfile = response.getData().response;
                            if (userProfile != null) {
                                adminJobDetailsDao.insert(userProfile.toCache());
                            }
                        } else {
                            responseDownloadData.onResponse(false);
                        }
                        dispose();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        responseDownloadData.onResponse(false);
                        dispose();
                    }
                });
    }
}
