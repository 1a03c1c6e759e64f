/*
 * Wraps the favourites DAO. Two read methods return Room LiveData directly, and insert and delete
 * each run one DAO call on an AsyncTask so that writes stay off the main thread. Delete takes only
 * a product id, which is boxed as an Integer and passed to the DAO. The constructor fetches the
 * DAO from the shared database instance and must run before any other call.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Dao.TheFavouritesDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;

import java.util.List;

public class RepositoryTheFavourites {
    private static Context context;
    private TheFavouritesDao theFavouritesDao;
    private LiveData<List<TheFavourite>> theFavouritesList;

    public RepositoryTheFavourites(Application application) {
        context = application.getApplicationContext();
        SheikhSoukStoreDB sheikhSoukStoreDB = SheikhSoukStoreDB.getDatabaseInstance(application);
        theFavouritesDao = sheikhSoukStoreDB.getTheFavouritesDao();
    }

    public void insert(TheFavourite theFavourite) {
        new TaskInsert(theFavouritesDao).execute(theFavourite);
    }

    public void delete(int favouredProductId) {
        new TaskDelete(theFavouritesDao).execute(favouredProductId);
    }

    public LiveData<List<TheFavourite>> getTheFavouritesList() {
        // Each call fetches a new LiveData from the DAO and overwrites the cached field, so
        // observers of an earlier call keep their own instance.
        theFavouritesList = theFavouritesDao.getTheFavouritesList();
        return theFavouritesList;
    }

    /**
     * Room emits null from this LiveData while no favourite row matches productId.
     */
    public LiveData<TheFavourite> getTheFavouriteByProductId(int productId) {
        return theFavouritesDao.getTheFavouriteByProductId(productId);
    }

    private static class TaskInsert extends AsyncTask<TheFavourite, Void, Void> {
        private TheFavouritesDao theFavouritesDao;

        TaskInsert(TheFavouritesDao theFavouritesDao) {
            this.theFavouritesDao = theFavouritesDao;
        }

        @Override
        protected Void doInBackground(TheFavourite... theFavouritess) {
            // Only the first vararg is written; callers in this class pass exactly one favourite.
            theFavouritesDao.insert(theFavouritess[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<Integer, Void, Void> {
        private TheFavouritesDao theFavouritesDao;

        TaskDelete(TheFavouritesDao theFavouritesDao) {
            this.theFavouritesDao = theFavouritesDao;
        }

        @Override
        protected Void doInBackground(Integer... theFavouritess) {
            theFavouritesDao.delete(theFavouritess[0]);
            return null;
        }
    }
}
