/*
 * Wipes locally stored user data on a background thread and reports completion on the main thread.
 * clearUserData deletes the cache directory and the downloaded images, then clears every table of
 * four Room databases. clearCache does only the cache step. Both call the listener with null in
 * doFinally, so it runs whether the work succeeds or fails.
 */
package com.elnelin.sheikhssouk.Repositories;

import android.content.Context;
import android.util.Log;

import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database.DatabaseLayout;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class RepositoryManageMemory {
    private static RepositoryManageMemory instance;

    private RepositoryManageMemory() {

    }

    public static RepositoryManageMemory getInstance() {
        if (instance == null) {
            instance = new RepositoryManageMemory();
        }
        return instance;
    }

    public void clearUserData(Context context, RepositoryResultListener<Void> listener) {
        // The work runs in this order on the io scheduler; an exception in any step skips the
        // steps after it, including the database clears that follow.
        Completable.create(emitter -> {
            // deleteDir removes the cache directory itself as well as its contents.
            clearCache(context.getCacheDir());
            clearImages(context.getFilesDir() + File.separator + "images");
            SheikhSoukDB.getDatabaseInstance(context).clearAllTables();
            SheikhSoukStoreDB.getDatabaseInstance(context).clearAllTables();
            DatabaseLayout.getDataBase(context).clearAllTables();
            RoomDataBaseShikhAlsouk.getDataBase(context).clearAllTables();
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Log.d("clearUserData", "clearAllDb: " + e.getMessage()))
                .doFinally(() -> {
                    // Runs on the main thread after either completion or error, so the listener
                    // cannot tell the two apart.
                    listener.onDownLoadResult(null);
                })
                .subscribe(() -> { }, Throwable::printStackTrace);
    }

    /**
     * Deletes only the direct children, one level deep; a subfolder that still has contents stays,
     * because File.delete fails on non-empty directories, and results are ignored.
     */
    private void clearImages(String path) {
        File output = new File(path);
        if (output.exists()) {
            File[] images = output.listFiles();
            for (File file : images) {
                file.delete();
            }
        }
    }

    public void clearCache(Context context, RepositoryResultListener<Void> listener) {
        // Same flow as clearUserData, limited to the cache directory.
        Completable.create(emitter -> {
            clearCache(context.getCacheDir());
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> Log.d("clearUserData", "clearAllDb: " + e.getMessage()))
                .doFinally(() -> {
                    listener.onDownLoadResult(null);
                })
                .subscribe();
    }

    /**
     * Any exception from deleteDir is printed and swallowed, and its boolean result is dropped.
     */
    private void clearCache(File file) {
        try {
            deleteDir(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Depth-first deletion: children go before their parent because File.delete cannot remove a
     * non-empty directory. The first failure returns false and leaves the remaining entries in
     * place. A null or missing path also returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


}
