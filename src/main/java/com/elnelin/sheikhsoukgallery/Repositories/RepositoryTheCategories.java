/*
 * Keeps the local categories table in step with the server's list and keeps each category's image
 * cached through RepositoryLocalImages. download posts a request and, for each category returned,
 * starts a background task. That task inserts the category when no stored row is found, updates it
 * when the stored updated_at text differs, and otherwise writes nothing. Every insert then asks
 * the image repository for the category's image, while an update asks only when the image link
 * changed. Building the repository also schedules one built-in category through the same check,
 * and MainActivity.downloadDone is cleared and set around each download.
 */
package com.elnelin.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCategoriesDao;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheCategories {

    private TheCategoriesDao theCategoriesDao;
    private LiveData<List<TheCategories>> theCategoriesList;
    /**
     * Static and replaced by each new repository, so the nested static insert and update tasks use
     * the most recently built local image repository.
     */
    private static RepositoryLocalImages repositoryLocalImages;
    private static Context context;

    public RepositoryTheCategories(Application application){
        context = application.getApplicationContext();
        SheikhSoukGalleryDB database = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theCategoriesDao = database.getTheCategoriesDao();
        repositoryLocalImages = new RepositoryLocalImages(application);
        // Seeds category id 0 with fixed timestamps through the usual insert-or-update check. On
        // later constructions the stored row has the same updated_at, so nothing is written. If a
        // download has replaced row 0 with a different updated_at, building the repository again
        // writes this built-in copy back over it.
        new TaskInsertUpdateTheCategoriesIfNecessary(theCategoriesDao, new TheCategories(0, "2021-01-18 13:19:11", "2021-01-18 13:19:11", null, "المميزة", "https://shop.example/wp-content/uploads/2021/01/gallery_featured.png")).execute();
    }

    /**
     * insert using the passing parameter TheCategories instance
     */
    public void insert(TheCategories theCategories){
        new TaskInsert(theCategoriesDao).execute(theCategories);
    }

    /**
     * update using the passing parameter TheCategories instance
     */
    public void update(TheCategories theCategories, TheCategories oldTheCategories){
        new TaskUpdate(theCategoriesDao, oldTheCategories).execute(theCategories);
    }

    /**
     * delete using the passing parameter TheCategories instance
     */
    public void delete(TheCategories theCategories){
        new TaskDelete(theCategoriesDao).execute(theCategories);
    }

    public void truncate(){
        new TaskTruncate(theCategoriesDao).execute();
    }

    /**
     * insert table records after downloading the web table data
     */
    public void download(){
        // Must run on the main thread because of setValue; the flag goes true once the response or
        // error arrives, before the per-record tasks finish.
        MainActivity.downloadDone.setValue(false);
        AndroidNetworking.post("https://admin-panel.example/AdminPanel/public/the_categories/list_records/android")
            .addBodyParameter("UserToken", "userToken")
            .addBodyParameter("logger", "SheikhSoukGallery")
            .addBodyParameter(MainActivity.theUser)
            .build()
            .getAsObjectList(TheCategories.class, new ParsedRequestListener<List<TheCategories>>() {
                @Override
                public void onResponse(List<TheCategories> theCategoriesList) {
                    // Each category gets its own check task, which may in turn insert or update it
                    // and request its image.
                    for (TheCategories theCategories : theCategoriesList) {
                        new TaskInsertUpdateTheCategoriesIfNecessary(theCategoriesDao, theCategories).execute();
                    }
                    MainActivity.downloadDone.setValue(true);
                }

                @Override
                public void onError(ANError anError) {
                    // Errors leave the table and the image cache untouched and only release the
                    // flag.
                    MainActivity.downloadDone.setValue(true);
                }
            });
    }

    public LiveData<TheCategories> getTheCategoriesById(int theCategoriesId) {
        return theCategoriesDao.getTheCategoriesById(theCategoriesId);
    }

    public LiveData<List<TheCategories>> getTheCategoriesList() {
        return theCategoriesDao.getTheCategoriesList();
    }

    public LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] categoriesIds) {
        return theCategoriesDao.getTheCategoriesByIds(categoriesIds);
    }

    private static class TaskInsertUpdateTheCategoriesIfNecessary extends AsyncTask<Void, Void, String> {
        TheCategoriesDao theCategoriesDao;
        TheCategories theCategories;

        TaskInsertUpdateTheCategoriesIfNecessary(TheCategoriesDao theCategoriesDao, TheCategories theCategories){
            this.theCategoriesDao = theCategoriesDao;
            this.theCategories = theCategories;
        }

        @Override
        protected String doInBackground(final Void... params) {
            try {
                // If the lookup returns null for an unknown id, or the stored updated_at is null,
                // a NullPointerException is thrown, and the catch turns it into an insert.
                TheCategories foundTheCategories = theCategoriesDao.instantGetTheCategoriesById(theCategories.getCategory_id());
                // Exact text comparison: equal timestamps skip both the write and the image check.
                if (foundTheCategories.getUpdated_at().equals(theCategories.getUpdated_at())) {
                    // the latest record totally updated
                } else {
                    new TaskUpdate(theCategoriesDao, foundTheCategories).execute(theCategories);
                }
            } catch (NullPointerException nullPointerException) {
                // the successive instruction is equivalent to inserting the full record
                nullPointerException.printStackTrace();
                new TaskInsert(theCategoriesDao).execute(theCategories);
            }
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheCategoriesDao theCategoriesDao;

        TaskTruncate(TheCategoriesDao theCategoriesDao) {
            this.theCategoriesDao = theCategoriesDao;
        }

        @Override
        protected Void doInBackground(Void... theCategoriesArray) {
            theCategoriesDao.truncate();
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheCategories, Void, Void> {
        private TheCategoriesDao theCategoriesDao;

        TaskDelete(TheCategoriesDao theCategoriesDao) {
            this.theCategoriesDao = theCategoriesDao;
        }

        @Override
        protected Void doInBackground(TheCategories... theCategoriesArray) {
            theCategoriesDao.delete(theCategoriesArray[0]);
            return null;
        }
    }

    private static class TaskUpdate extends AsyncTask<TheCategories, Void, Void> {
        private TheCategoriesDao theCategoriesDao;
        private TheCategories oldTheCategories;

        TaskUpdate(TheCategoriesDao theCategoriesDao, TheCategories oldTheCategories){
            this.theCategoriesDao =  theCategoriesDao;
            this.oldTheCategories = oldTheCategories;
        }

        @Override
        protected Void doInBackground(TheCategories... theCategoriesArray) {
            TheCategories newTheCategories = theCategoriesArray[0];
            theCategoriesDao.update(newTheCategories);
            // Null-safe link comparison. If the old and new links are both null, nothing is
            // requested. If the old link is null and the new one is set, or the two non-null links
            // differ, the new image is requested. Equal links skip the request, and the local
            // image repository still skips any link it has already cached.
            if(oldTheCategories.getImage_link() == null ? newTheCategories.getImage_link() != null : !oldTheCategories.getImage_link().equals(newTheCategories.getImage_link()))
                repositoryLocalImages.download(newTheCategories.getImage_link());
            return null;
        }
    }

    private static class TaskInsert extends AsyncTask<TheCategories, Void, Void> {
        private TheCategoriesDao theCategoriesDao;

        TaskInsert(TheCategoriesDao theCategoriesDao){
            this.theCategoriesDao = theCategoriesDao;
        }

        @Override
        protected Void doInBackground(TheCategories... theCategoriesArray) {
            TheCategories theCategories = theCategoriesArray[0];
            theCategoriesDao.insert(theCategories);
            // Every insert requests the image; RepositoryLocalImages starts a further task that
            // downloads it only if no row for that link exists yet.
            repositoryLocalImages.download(theCategories.getImage_link());
            return null;
        }
    }

}
