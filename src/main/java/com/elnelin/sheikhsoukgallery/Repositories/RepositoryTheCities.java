/*
 * Keeps the local table of city records in step with a server list and exposes it to callers as
 * LiveData. Every write is handed to a one-shot AsyncTask that holds the DAO, so the database work
 * runs on a background thread rather than on the caller's. download() posts the user's parameters
 * and, for each city in the reply, queues a task that looks up the stored row by city id. That
 * task updates the row when updated_at differs, or inserts the record when no row comes back.
 * MainActivity.downloadDone is set false when the request starts and true when it succeeds or
 * fails.
 */
package com.elnelin.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCitiesDao;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCities;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheCities {
    private TheCitiesDao theCitiesDao;
    private LiveData<List<TheCities>> theCitiesList;

    private static RepositoryLocalImages repositoryLocalImages;

    private static Context context;

    /**
     * Each construction overwrites the static context and image-repository fields, so all
     * instances of this class see whichever repository was built last.
     */
    public RepositoryTheCities(Application application) {
        context = application.getApplicationContext();

        SheikhSoukGalleryDB sheikhSoukGalleryDB = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theCitiesDao = sheikhSoukGalleryDB.getTheCitiesDao();

        repositoryLocalImages = new RepositoryLocalImages(application);
    }

    public void insert(TheCities theCities){
        new TaskInsert(theCitiesDao).execute(theCities);
    }

    public void update(TheCities theCities, TheCities oldTheCities){
        new TaskUpdate(theCitiesDao, oldTheCities).execute(theCities);
    }

    public void delete(TheCities theCities){
        new TaskDelete(theCitiesDao).execute(theCities);
    }

    public void truncate(){
        new TaskTruncate(theCitiesDao).execute();
    }

    /**
     * In onResponse the flag goes back to true once every per-city task has been queued, which is
     * before those tasks have run; onError sets it too, so observers learn that the request ended
     * either way.
     */
    public void download(){
        MainActivity.downloadDone.setValue(false);

        AndroidNetworking.post("https://gallery-admin.example/AdminPanel/public/the_cities/list_records/android")
                .addBodyParameter("UserToken", "userToken")
                .addBodyParameter("logger", "SheikhSoukGallery")
                .addBodyParameter(MainActivity.theUser)
                .build().getAsObjectList(TheCities.class, new ParsedRequestListener<List<TheCities>>() {
            @Override
            public void onResponse(List<TheCities> theCitiesList) {
                for (TheCities theCities: theCitiesList) {
                    // One task is queued per city, so an empty reply queues nothing and only
                    // resets the flag.
                    new TaskInsertUpdateTheCitiesIfNecessary(theCitiesDao, theCities).execute();
                }

                MainActivity.downloadDone.setValue(true);
            }

            @Override
            public void onError(ANError anError) {
                MainActivity.downloadDone.setValue(true);
            }
        });
    }

    public LiveData<TheCities> getTheCitiesById(int id) {
        return theCitiesDao.getTheCitiesById(id);
    }

    public LiveData<List<TheCities>> getTheCitiesList(){
        return theCitiesDao.getTheCitiesList();
    }

    public LiveData<List<TheCities>> getTheCitiesByIds(Integer[] ids){
        return theCitiesDao.getTheCitiesByIds(ids);
    }



    /**
     * Inserts only the first varargs element; every call site here passes exactly one entity.
     */
    private static class TaskInsert extends AsyncTask<TheCities, Void, Void>{
        private TheCitiesDao theCitiesDao;

        TaskInsert(TheCitiesDao theCitiesDao){
            this.theCitiesDao = theCitiesDao;
        }

        @Override
        protected Void doInBackground(TheCities... theCities) {
            theCitiesDao.insert(theCities[0]);
            return null;
        }
    }

    /**
     * Writes the new entity in full; the stored copy passed to the constructor plays no part in
     * the write.
     */
    private static class TaskUpdate extends AsyncTask<TheCities, Void, Void>{
        private TheCitiesDao theCitiesDao;
        private TheCities oldTheCities;

        TaskUpdate(TheCitiesDao theCitiesDao, TheCities oldTheCities){
            this.theCitiesDao = theCitiesDao;
            this.oldTheCities = oldTheCities;
        }

        @Override
        protected Void doInBackground(TheCities... theCities) {
            TheCities newTheCities = theCities[0];

            theCitiesDao.update(newTheCities);

            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheCities, Void, Void>{
        private TheCitiesDao theCitiesDao;

        TaskDelete(TheCitiesDao theCitiesDao){
            this.theCitiesDao = theCitiesDao;
        }

        @Override
        protected Void doInBackground(TheCities... theCities) {
            theCitiesDao.delete(theCities[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void>{
        private TheCitiesDao theCitiesDao;

        TaskTruncate(TheCitiesDao theCitiesDao){
            this.theCitiesDao = theCitiesDao;
        }

        @Override
        protected Void doInBackground(Void... theCities) {
            theCitiesDao.truncate();

            return null;
        }
    }

    /**
     * Decides for one server record whether to write anything. The DAO's immediate lookup by
     * city_id yields null when the row is absent, and the call to getUpdated_at on that null
     * throws the NullPointerException that leads to the insert branch.
     */
    private static class TaskInsertUpdateTheCitiesIfNecessary extends AsyncTask<Void, Void, String>{
        TheCitiesDao theCitiesDao;
        TheCities theCities;

        TaskInsertUpdateTheCitiesIfNecessary(TheCitiesDao theCitiesDao, TheCities theCities) {
            this.theCitiesDao = theCitiesDao;
            this.theCities = theCities;
        }

        @Override
        protected String doInBackground(Void... voids) {
//            returns null (not exist in db)
            try {
                TheCities oldTheCities = theCitiesDao.instantGetTheCitiesById(theCities.getCity_id());

                // Example: if the stored and server updated_at strings are equal, nothing is
                // written; any difference, older or newer, queues an update. The String result is
                // always null.
                if (!oldTheCities.getUpdated_at().equals(theCities.getUpdated_at())){
                    new TaskUpdate(theCitiesDao, oldTheCities).execute(theCities);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                // Reached when no row exists for this city_id, so a record missing from the table
                // is inserted rather than updated.
                new TaskInsert(theCitiesDao).execute(theCities);
            }

            return null;
        }
    }
}
