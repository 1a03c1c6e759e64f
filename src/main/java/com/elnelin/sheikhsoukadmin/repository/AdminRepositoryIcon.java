/*
 * Mirrors the business card's icons between the server and a local Room table. A shared instance
 * wraps the icon DAO. Local insert, update and delete run on the database write executor, and the
 * read methods return LiveData, except getMainButtonObject, which returns a plain object.
 * downloadData pulls the full icon list and caches each entry. addIcon, updateIcon and deleteIcon
 * send one icon to the server on an io thread and report the outcome through an
 * AdminRepositoryListener. They then apply the server's returned icon to the cache, so the table
 * follows what the server confirms rather than what was sent.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminBusinessCardIcon;
import com.elnelin.sheikhsoukadmin.model.dao.AdminIconDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.services.ServiceResponse;
import com.elnelin.sheikhssouk.services.UploadFileAsyncTask;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class AdminRepositoryIcon {
    private final AdminIconDao adminIconDao;
    /**
     * Created on the first getInstance call and shared afterwards.
     */
    private static AdminRepositoryIcon INSTANCE;

    public static AdminRepositoryIcon getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AdminRepositoryIcon(context);
        }
        return INSTANCE;
    }

    private AdminRepositoryIcon(Context context) {
        adminIconDao = RoomDataBaseShikhAlsouk.getDataBase(context).getAdminIconDao();
    }

    public void insert(AdminIcon adminIcon) {
        // Writes are queued on the shared executor, so the row is not yet stored when insert
        // returns.
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> adminIconDao.insert(adminIcon));
    }
    public void upLoadImage(File file, String parameterKey, ServiceResponse serviceResponse) {
        new UploadFileAsyncTask(file, parameterKey, serviceResponse).execute();
    }
    public LiveData<AdminIcon> getIcon(int id) {
        return adminIconDao.getIcon(id);
    }
    public LiveData<List<AdminIcon>> getMainIcons() {
        return adminIconDao.getMainIcons();
    }
    /**
     * Queries on the calling thread and returns the row itself rather than LiveData, so the caller
     * chooses the thread.
     */
    public AdminIcon getMainButtonObject(int id) {
        return adminIconDao.getMainButtonObject(id);
    }
    public void update(AdminIcon adminIcon) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> adminIconDao.update(adminIcon));
    }
    public void delete(AdminIcon adminIcon) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(() -> adminIconDao.delete(adminIcon));
    }
    public void truncate() {
        // Runs synchronously on the caller's thread, unlike insert, update and delete.
        adminIconDao.truncate();
    }
    public LiveData<List<AdminIcon>> getAll() {
        return adminIconDao.getAll();
    }
    public LiveData<List<AdminIcon>> search(String s) {
        // The search string is passed to the DAO unchanged, and any matching rules are up to the
        // DAO query.
        return adminIconDao.search(s);
    }
    public void downloadData(String userToken) {
        // The request and the DAO inserts both run on an io thread, so getAll observers see the
        // new icons once Room writes them.
        RetroInstance.getClient(null).readAdminBusinessCardIcons(userToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<List<AdminBusinessCardIcon>>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<List<AdminBusinessCardIcon>> response) {

                        if (response.getResponse().equals("true")) {
                            for (AdminBusinessCardIcon icon : response.getData().response) {
                                // Only icons whose deleted_at is null are logged as JSON. The
                                // insert below runs for every icon in the list, whatever
                                // deleted_at holds.
                                if (icon.deleted_at == null) {
                                    Log.d("Icon: ", new Gson().toJson(icon));
                                }
                                    adminIconDao.insert(icon.toCache());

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
    public void updateIcon(String userToken ,AdminIcon icon, AdminRepositoryListener<Boolean> result) {
        // The server receives the parent as text. A missing parent becomes the string "null", and
        // parent 5 becomes "5".
        String parentId;
        if (icon.getParentId() == null){
            parentId = "null";
        }else {
            parentId = String.valueOf(icon.getParentId());
        }
        // Besides the fields that addIcon sends, the update also carries the id and the image,
        // text and card margins.
        RetroInstance.getClient(null).updateAdminBusinessCardIcon(userToken,
                        icon.getId(), parentId, icon.getIconName(), icon.getIconImageLink(),
                 icon.getIconBackgroundMediaLink(),  icon.getIconBackgroundMediaType(),
                 icon.getContentMediaLink(),  icon.getContentMediaType(),
                 icon.getContentText(), icon.getImageMarginStart(), icon.getTextMarginStart(),
                icon.getCardViewParentMarginTop())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCardIcon>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<AdminBusinessCardIcon> response) {

                        if (response.getResponse().equals("true")) {
                            // The listener runs on an io thread and before the returned icon is
                            // cached, so it cannot count on the table being updated yet.
                            result.onResponse(true);
                            AdminBusinessCardIcon response1 = response.getData().response;
                            if (response1 != null) {
                                // The cached row is built from the server's reply, so any values
                                // the server changes take precedence over what was sent.
                                adminIconDao.insert(response1.toCache());
                            }
                        }else {
                            result.onResponse(false);
                        }
                        dispose();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        result.onResponse(false);
                        dispose();
                    }
                });
    }
    public void addIcon(String userToken ,AdminIcon icon, AdminRepositoryListener<Boolean> result) {
        String parentId;
        if (icon.getParentId() == null){
            parentId = "null";
        }else {
            parentId = String.valueOf(icon.getParentId());
        }
        // No id or margins are sent. The server assigns the id, which reaches the cache through
        // the returned icon.
        RetroInstance.getClient(null).addAdminBusinessCardIcon(userToken, parentId, icon.getIconName(), icon.getIconImageLink(),
                        icon.getIconBackgroundMediaLink(),  icon.getIconBackgroundMediaType(),
                        icon.getContentMediaLink(),  icon.getContentMediaType(),
                        icon.getContentText())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCardIcon>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<AdminBusinessCardIcon> response) {

                        if (response.getResponse().equals("true")) {
                            result.onResponse(true);
                            AdminBusinessCardIcon response1 = response.getData().response;
                            if (response1 != null) {
                                adminIconDao.insert(response1.toCache());
                            }
                        }else {
                            result.onResponse(false);
                        }
                        dispose();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        result.onResponse(false);
                        dispose();
                    }
                });
    }
    public void deleteIcon(String userToken, int itemId, AdminRepositoryListener<Boolean> result) {
        RetroInstance.getClient(null).deleteAdminBusinessCardIcon(userToken, itemId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<AdminBusinessCardIcon>>() {
                    @Override
                    public void onSuccess(@NonNull ResponseHelper<AdminBusinessCardIcon> response) {

                        if (response.getResponse().equals("true")) {
                            result.onResponse(true);
                            AdminBusinessCardIcon response1 = response.getData().response;
                            if (response1 != null) {
                                // The local row is removed by the id in the server's reply, not by
                                // itemId. If the reply carries no icon, the table keeps the row
                                // even though the listener was told true.
                                adminIconDao.delete(response1.id);
                            }
                        }else {
                            result.onResponse(false);
                        }
                        dispose();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors report false and leave the cache as it was.
                        result.onResponse(false);
                        dispose();
                    }
                });
    }

}
