/*
 * Serves store records from the local database and keeps that table in step with a remote list.
 * Reads return the LiveData handed out by TheStoresDao, while insert, update, delete and truncate
 * each queue a small AsyncTask so the database write runs off the calling thread. download posts a
 * request, parses the reply into TheStores objects and queues one check per record.
 * MainActivity.storeDownloadDone is set false before the request and true when it answers or
 * fails.
 */
package com.elnelin.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheStoresDao;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheStores;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheStores {

    private static Context context;
    private TheStoresDao theStoresDao;
    private static RepositoryLocalImages repositoryLocalImages;
    private LiveData<List<TheStores>> theStoresList;
    private Toast toast;

    public RepositoryTheStores(Application application){
        // The static context is overwritten by every construction, so all instances share the most
        // recent application context.
        context = application.getApplicationContext();
        SheikhSoukGalleryDB sheikhSoukGalleryDB = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theStoresDao = sheikhSoukGalleryDB.getTheStoresDao();
        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }


    public LiveData<TheStores> getTheStoresById(int id){
        return theStoresDao.getTheStoresById(id);
    }

    public LiveData<List<TheStores>> getTheStoresList(){
        return theStoresDao.getTheStoresList();
    }

    /**
     * Returns as soon as the task is queued, so the row may not be stored yet when this call ends.
     */
    public void insert(TheStores theStores){
        new TaskInsert(theStoresDao).execute(theStores);
    }

    public void update(TheStores theStores, TheStores oldTheStores){
        new TaskUpdate(theStoresDao,oldTheStores).execute(theStores);
    }

    public void delete(TheStores theStores){
        new TaskDelete(theStoresDao).execute(theStores);
    }

    public void truncate(){
        new TaskTruncate(theStoresDao).execute();
    }

    public void download(){

        // Cleared first so observers can tell a download is in flight until one of the callbacks
        // below sets it back.
        MainActivity.storeDownloadDone.setValue(false);

        final String UserToken = "userToken";
        AndroidNetworking.post("https://api.shop.example/AdminPanel/public/the_stores/list_records/android")
                .addBodyParameter("UserToken", UserToken)
                .addBodyParameter("logger", "SheikhSoukGallery")
                .addBodyParameter(MainActivity.theUser)
                .build()
                .getAsObjectList(TheStores.class, new ParsedRequestListener<List<TheStores>>() {
                    @Override
                    public void onResponse(List<TheStores> theStoresList) {
                        // AsyncTask.execute runs tasks one at a time on a shared background
                        // thread, so the checks run in list order, and any insert or update a
                        // check starts is queued behind the checks still waiting.
                        for (TheStores theStores:theStoresList) {
                            new TaskInsertUpdateTheStoresIfNecessary(theStoresDao,theStores).execute();
                        }
                        // Set as soon as the checks are queued, so true means the list arrived,
                        // not that the database already holds it.
                        MainActivity.storeDownloadDone.setValue(true);
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Errors also mark the download done, so anything waiting on the flag is
                        // released; the error itself is not passed on.
                        MainActivity.storeDownloadDone.setValue(true);
                    }
                });

    }

    /**
     * Compares one downloaded record with the stored row of the same store id inside
     * doInBackground, since instantGetTheStoresById returns the row directly instead of through
     * LiveData; the String result is always null.
     */
    private static class TaskInsertUpdateTheStoresIfNecessary extends AsyncTask<Void, Void, String> {
        TheStoresDao theStoresDao;
        TheStores theStores;
        TaskInsertUpdateTheStoresIfNecessary(TheStoresDao theStoresDao, TheStores theStores){
            this.theStoresDao = theStoresDao;
            this.theStores = theStores;
        }
        @Override
        protected String doInBackground(Void... voids) {
            TheStores oldTheStores;

            try {
                oldTheStores = theStoresDao.instantGetTheStoresById(theStores.getStore_id());

                // Example: stored and downloaded updated_at both "a" means no write; stored "a"
                // and downloaded "b" queues an update with the downloaded record.
                if(!oldTheStores.getUpdated_at().equals(theStores.getUpdated_at()))
                    new TaskUpdate(theStoresDao, oldTheStores).execute(theStores);
            }
            catch(NullPointerException e){
                // No stored record with this id yet, so insert it
                e.printStackTrace();
                // The insert is queued as its own task, so it runs after the checks already
                // waiting.
                new TaskInsert(theStoresDao).execute(theStores);
            }

            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheStoresDao theStoresDao;

        TaskTruncate(TheStoresDao theStoresDao){
            this.theStoresDao = theStoresDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            theStoresDao.truncate();
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheStores, Void, Void> {
        private TheStoresDao theStoresDao;

        TaskDelete(TheStoresDao theStoresDao){
            this.theStoresDao = theStoresDao;
        }

        @Override
        protected Void doInBackground(TheStores... theStores) {
            // Only the first argument is used; execute with no record would throw
            // ArrayIndexOutOfBoundsException, which the repository avoids by always passing one.
            theStoresDao.delete(theStores[0]);
            return null;
        }
    }

    private static class TaskUpdate extends AsyncTask<TheStores, Void, Void> {
        private TheStoresDao theStoresDao;
        private TheStores oldTheStores;

        TaskUpdate(TheStoresDao theStoresDao,TheStores oldTheStores){
            this.theStoresDao = theStoresDao;
            this.oldTheStores = oldTheStores;
        }

        @Override
        protected Void doInBackground(TheStores... theStores) {
            TheStores newTheStores = theStores[0];

            theStoresDao.update(newTheStores);

            return null;
        }
    }

    private static class TaskInsert extends AsyncTask<TheStores, Void, Void> {
        private TheStoresDao theStoresDao;

        TaskInsert(TheStoresDao theStoresDao){
            this.theStoresDao = theStoresDao;
        }

        @Override
        protected Void doInBackground(TheStores... theStores) {
            theStoresDao.insert(theStores[0]);
            return null;
        }
    }
}
