/*
 * Keeps the local Room table of admin fonts in step with the server and exposes it to callers. One
 * shared instance wraps the font DAO taken from the app database. Insert, update and delete are
 * queued on the database write executor, while getAll returns LiveData that Room refreshes as rows
 * change. downloadData fetches the font list over Retrofit on an io thread and writes each
 * returned font into the DAO from that thread, which then reaches any getAll observers.
 * downloadApk is a separate request whose outcome is reported only through a shared flag.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.AdminFontModel;
import com.elnelin.sheikhsoukadmin.model.dao.AdminFontDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.utils.Parameters;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdminFontRepository {

    /**
     * Created lazily by getInstance and then reused, so every caller shares the one DAO.
     */
    private static AdminFontRepository adminFontRepositoryInstance;

    public static AdminFontRepository getInstance(Context context) {
        if (adminFontRepositoryInstance == null) {
            adminFontRepositoryInstance = new AdminFontRepository(context);
        }
        return adminFontRepositoryInstance;
    }


    private final AdminFontDao adminFontDao;

    // private constructor
    private AdminFontRepository(Context context) {
        // The DAO comes from the shared database object, built with the context passed to the
        // first getInstance call.
        adminFontDao = RoomDataBaseShikhAlsouk.getDataBase(context).getAdminFontDao();
    }

    public void insert (AdminFontEntity adminFontEntity) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> {
            adminFontDao.insert(adminFontEntity);
        });
    }
    public void update (AdminFontEntity adminFontEntity) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> {
            adminFontDao.update(adminFontEntity);
        });
    }
    public void delete (AdminFontEntity adminFontEntity) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> {
            adminFontDao.delete(adminFontEntity);
        });
    }
    public void truncate (){
        // Runs synchronously on the caller's thread rather than on the write executor.
        adminFontDao.truncate();
    }
    public LiveData<List<AdminFontEntity>> getAll(){
        return adminFontDao.getAll();
    }
    public void downloadData() {
        RetroInstance.getClient(null).getAdminFontModel()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<List<AdminFontModel>>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<List<AdminFontModel>> response) {

                        // The server signals success with the string "true". Any other value
                        // leaves the table untouched, and the subscription is disposed either way.
                        if (response.getResponse().equals("true") ) {

                            for (AdminFontModel font: response.getData().response) {

                                adminFontDao.insert(font.toCache());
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
    public void downloadApk(String UserToken) {
        RetroInstance.getClient(null).downloadApk(UserToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        // The flag is posted from the io thread, with true on completion and false
                        // on error, so observers can tell the two outcomes apart.
                        Parameters.downloadApkStarted.postValue(true);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Parameters.downloadApkStarted.postValue(false);
                        dispose();
                    }
                });
    }
}
