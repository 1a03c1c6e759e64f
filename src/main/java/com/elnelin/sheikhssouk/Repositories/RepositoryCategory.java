/*
 * Keeps product categories in the local database and fills it from the network. A single shared
 * instance wraps the category DAO. Writes are queued on the database executor, and reads return
 * LiveData straight from the DAO. downloadCategories fetches the remote list and stores each entry
 * that is not marked deleted.
 */
package com.elnelin.sheikhssouk.Repositories;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.Models.BusinessCategoryNetwork;
import com.elnelin.sheikhssouk.Models.Dao.CategoryDao;
import com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB;
import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RepositoryCategory {

    /**
     * Created on the first getInstance call; later calls reuse it and ignore the Application they
     * pass.
     */
    private static RepositoryCategory instance;
    private final CategoryDao categoryDao;

    private RepositoryCategory(Application application) {
        SheikhSoukDB database = SheikhSoukDB.getDatabaseInstance(application);
        categoryDao = database.getCategoryDao();
    }

    public static RepositoryCategory getInstance(Application application) {
        if (instance == null) {
            instance = new RepositoryCategory(application);
        }
        return instance;
    }

    /**
     * The DAO write runs on SheikhSoukDB.executorService, so this returns before the row is stored
     * and callers get no completion signal.
     */
    public void insert(Category category) {
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                categoryDao.insert(category);
            }
        });
    }

    public void update(Category category) {
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                categoryDao.update(category);
            }
        });
    }

    public void delete(int categoryId) {
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                categoryDao.delete(categoryId);
            }
        });
    }

    /**
     * The DAO supplies the LiveData, so observers are notified again whenever the category table
     * changes.
     */
    public LiveData<List<Category>> getCategories() {
        return categoryDao.getCategories();
    }

    public LiveData<List<Category>> getCategoriesById(int id) {
        return categoryDao.getCategoriesById(id);
    }

    public LiveData<List<Category>> getMainCategories() {
        return categoryDao.getMainCategories();
    }

    public LiveData<List<Category>> getSubCategories(int idMain) {
        return categoryDao.getSubCategories(idMain);
    }

    public LiveData<List<String>> getMainCategoriesTitle() {
        return categoryDao.getMainCategoriesTitle();
    }

    public LiveData<List<String>> getSubCategoriesTitle(int idMain) {
        return categoryDao.getSubCategoriesTitle(idMain);
    }

    /**
     * Both subscription and callbacks run on the RxJava io scheduler, so the DAO inserts below run
     * on an io thread rather than the database executor.
     */
    public void downloadCategories() {
        RetroInstance.getClient(null).readCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<ResponseHelper<List<BusinessCategoryNetwork>>>() {
                    @Override
                    public void onSuccess(ResponseHelper<List<BusinessCategoryNetwork>> categoriesResponse) {
                        // Items are stored only when the response field is exactly "true"; any
                        // other value leaves the table untouched.
                        if (categoriesResponse.getResponse().equals("true")) {
                            for (BusinessCategoryNetwork category : categoriesResponse.getData().response) {
                                // Categories with a deleted-at value are skipped, so they are
                                // never added to the cache; existing rows are not removed here.
                                if (category.getDeletedAt() == null)
                                    categoryDao.insert(category.toCache());
                            }
                        }
                        // The observer disposes itself after the single result, since a Single
                        // emits at most once.
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are swallowed: nothing is stored and no caller is informed.
                        dispose();
                    }
                });
    }

}
