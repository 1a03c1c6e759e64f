/*
 * Caches the business card's app theme in a Room table and pushes theme edits to the server. A
 * single shared instance holds the theme DAO; local inserts and updates go through the database
 * write executor, while get and getAll hand back LiveData. downloadData and
 * updateAppVisualIdentity both call Retrofit on io threads. On a "true" response with a non-null
 * payload, each converts the theme with toCache and inserts it into the DAO. The update path also
 * reports success or failure to an AdminRepositoryListener, and image files are sent through
 * UploadFileAsyncTask.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardAppTheme;
import com.elnelin.sheikhsoukadmin.model.dao.AdminAppThemeDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.model.entity.AdminAppTheme;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.services.ServiceResponse;
import com.elnelin.sheikhssouk.services.UploadFileAsyncTask;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class AdminRepositoryAppTheme {

    private final AdminAppThemeDao adminAppThemeDao;
    /**
     * Lazily created by getInstance. The first context given decides which database the DAO comes
     * from.
     */
    private static AdminRepositoryAppTheme INSTANCE;

    public static AdminRepositoryAppTheme getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdminRepositoryAppTheme(context);
        }
        return INSTANCE;
    }

    private AdminRepositoryAppTheme(Context context) {
        adminAppThemeDao = RoomDataBaseShikhAlsouk.getDataBase(context).getAdminAppThemeDao();
    }

    public void insert(AdminAppTheme adminAppTheme) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> adminAppThemeDao.insert(adminAppTheme));
    }
    public LiveData<AdminAppTheme> get() {
        return adminAppThemeDao.get();
    }
    /**
     * Returns a plain object rather than LiveData and queries on the calling thread, so the caller
     * picks the thread.
     */
    public AdminAppTheme getAdminAppTheme(long id) {
        return adminAppThemeDao.getAdminShapeAndDesign(id);
    }

    public void upLoadImage(File file, String parameterKey, ServiceResponse serviceResponse) {
        // Each call starts a new task, and the result comes back through serviceResponse rather
        // than through this repository.
        new UploadFileAsyncTask(file, parameterKey, serviceResponse).execute();
    }
    public void truncate() {
        // Runs directly on the caller's thread, not on the write executor.
        adminAppThemeDao.truncate();
    }
    public void update(AdminAppTheme adminAppTheme) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> adminAppThemeDao.update(adminAppTheme));
    }
    public LiveData<List<AdminAppTheme>> getAll() {
        return adminAppThemeDao.getAll();
    }
    public void downloadData(String userToken) {
        RetroInstance.getClient(null).readAdminBusinessCardAppTheme(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCardAppTheme>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<AdminBusinessCardAppTheme> response) {

                        if (response.getResponse().equals("true")) {
                            AdminBusinessCardAppTheme response1 = response.getData().response;
                            // A successful response may still carry no theme, and in that case
                            // nothing is cached.
                            if (response1 != null) {
                                adminAppThemeDao.insert(response1.toCache());
                            }
                        }
                        dispose();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dispose();
                    }
                });
    }
    public void updateAppVisualIdentity(int businessId, int app_theme_id, String app_theme_name,
                                        String app_background, String app_right_shape,
                                        String app_left_shape, String app_primary_color,
                                        String app_dark_primary_color, String app_accent_color,
                                        String app_text_color,int is_rtl, String app_font,
                                        AdminRepositoryListener<Boolean> responseOfServer){

        // The token comes from MainActivityAdmin.UserToken rather than from a parameter, so it
        // must be set before this call.
        RetroInstance.getClient(null).updateAdminBusinessCardAppTheme(
        MainActivityAdmin.UserToken, app_theme_id, app_theme_name,
                app_background, app_right_shape, app_left_shape, app_primary_color,
                app_dark_primary_color, app_accent_color, app_text_color, is_rtl, app_font)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCardAppTheme>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<AdminBusinessCardAppTheme> response) {

                        if (response.getResponse().equals("true")) {
                            // The listener is told before the returned theme is inserted, and it
                            // is called on an io thread. It cannot assume the cache already holds
                            // the new values, and it cannot touch views directly.
                            responseOfServer.onResponse(true);
                            AdminBusinessCardAppTheme response1 = response.getData().response;
                            if (response1 != null) {
                                adminAppThemeDao.insert(response1.toCache());
                            }
                        }else {
                            responseOfServer.onResponse(false);
                        }
                        dispose();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or parse failures report false just like a rejected request, so
                        // the listener cannot tell them apart.
                        responseOfServer.onResponse(false);
                        dispose();
                    }
                });
    }
}
