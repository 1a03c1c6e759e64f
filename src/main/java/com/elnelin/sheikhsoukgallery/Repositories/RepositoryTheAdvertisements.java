/*
 * Keeps the local advertisements table in step with the server's list and exposes it as LiveData
 * read straight from the DAO. download posts a request and, for each advertisement returned,
 * starts a background task that reads the stored row by id. A missing row leads to an insert, a
 * row whose updated_at text differs leads to an update, and an identical timestamp leads to no
 * write. MainActivity.downloadDone is set false before the request and true when the response or
 * error arrives. The public insert, update, delete and truncate methods each hand one DAO call to
 * its own AsyncTask, so they return before the write happens.
 */
package com.elnelin.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheAdvertisements;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheAdvertisements {

    private TheAdvertisementsDao theAdvertisementsDao;
    private LiveData<List<TheAdvertisements>> theAdvertisementsList;
    private static RepositoryLocalImages repositoryLocalImages;
    private static Context context;

    public RepositoryTheAdvertisements(Application application){
        context = application.getApplicationContext();
        SheikhSoukGalleryDB database = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theAdvertisementsDao = database.getTheAdvertisementsDao();
        repositoryLocalImages = new RepositoryLocalImages(application);
    }

    /**
     * insert using the passing parameter TheAdvertisements instance
     */
    public void insert(TheAdvertisements theAdvertisements){
        new TaskInsert(theAdvertisementsDao).execute(theAdvertisements);
    }

    /**
     * update using the passing parameter TheAdvertisements instance
     */
    public void update(TheAdvertisements theAdvertisements, TheAdvertisements oldTheAdvertisements){
        new TaskUpdate(theAdvertisementsDao, oldTheAdvertisements).execute(theAdvertisements);
    }

    /**
     * delete using the passing parameter TheAdvertisements instance
     */
    public void delete(TheAdvertisements theAdvertisements){
        new TaskDelete(theAdvertisementsDao).execute(theAdvertisements);
    }

    public void truncate(){
        new TaskTruncate(theAdvertisementsDao).execute();
    }

    /**
     * insert table records after downloading the web table data
     */
    public void download(){
        // Must be called on the main thread, since LiveData only allows setValue there. Observers
        // see false until the request below completes, whether it succeeds or fails.
        MainActivity.downloadDone.setValue(false);
        // Posts fixed token and logger fields plus the fields of MainActivity.theUser, and parses
        // the response body into a list of TheAdvertisements objects.
        AndroidNetworking.post("https://admin-panel.example/AdminPanel/public/the_advertisements/list_records/android")
            .addBodyParameter("UserToken", "userToken")
            .addBodyParameter("logger", "SheikhSoukGallery")
            .addBodyParameter(MainActivity.theUser)
            .build()
            .getAsObjectList(TheAdvertisements.class, new ParsedRequestListener<List<TheAdvertisements>>() {
                @Override
                public void onResponse(List<TheAdvertisements> theAdvertisementsList) {
                    // Each record is checked and written by its own background task; an empty list
                    // starts none, and the flag turns true at once.
                    for (TheAdvertisements theAdvertisements : theAdvertisementsList) {
                        new TaskInsertUpdateTheAdvertisementsIfNecessary(theAdvertisementsDao, theAdvertisements).execute();
                    }
                    // Set as soon as all the tasks have been started, not when they finish, so
                    // observers may still see old rows for a moment.
                    MainActivity.downloadDone.setValue(true);
                }

                @Override
                public void onError(ANError anError) {
                    // A failed request only releases the flag; the stored table is left unchanged
                    // and no error is passed on.
                    MainActivity.downloadDone.setValue(true);
                }
            });
    }

    public LiveData<TheAdvertisements> getTheAdvertisementsById(int theAdvertisementsId) {
        return theAdvertisementsDao.getTheAdvertisementsById(theAdvertisementsId);
    }

    public LiveData<List<TheAdvertisements>> getTheAdvertisementsList() {
        return theAdvertisementsDao.getTheAdvertisementsList();
    }

    public LiveData<List<TheAdvertisements>> getTheAdvertisementsByIds(Integer[] theAdvertisementsIds) {
        return theAdvertisementsDao.getTheAdvertisementsByIds(theAdvertisementsIds);
    }

    /**
     * Decides for one downloaded record whether to skip, update or insert it, reading the stored
     * row synchronously on its own background thread.
     */
    private static class TaskInsertUpdateTheAdvertisementsIfNecessary extends AsyncTask<Void, Void, String> {
        TheAdvertisementsDao theAdvertisementsDao;
        TheAdvertisements theAdvertisements;

        TaskInsertUpdateTheAdvertisementsIfNecessary(TheAdvertisementsDao theAdvertisementsDao, TheAdvertisements theAdvertisements){
            this.theAdvertisementsDao = theAdvertisementsDao;
            this.theAdvertisements = theAdvertisements;
        }

        @Override
        protected String doInBackground(final Void... params) {
            try {
                // If the lookup returns null for an unknown id, calling getUpdated_at on it throws
                // NullPointerException, and the catch below turns that into an insert. A stored
                // row with a null updated_at takes the same path.
                TheAdvertisements foundTheAdvertisements = theAdvertisementsDao.instantGetTheAdvertisementsById(theAdvertisements.getAdvertisement_id());
                // Equal timestamp text means the stored row is current and nothing is written; a
                // difference in any character, such as the seconds or the format, queues an update
                // with the downloaded copy.
                if (foundTheAdvertisements.getUpdated_at().equals(theAdvertisements.getUpdated_at())) {
                    // the latest record totally updated
                } else {
                    new TaskUpdate(theAdvertisementsDao, foundTheAdvertisements).execute(theAdvertisements);
                }
            } catch (NullPointerException nullPointerException) {
                // the successive instruction is equivalent to inserting the full record
                nullPointerException.printStackTrace();
                // Reached when the lookup or the comparison hits a null, so the downloaded record
                // is inserted in full rather than merged.
                new TaskInsert(theAdvertisementsDao).execute(theAdvertisements);
            }
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;

        TaskTruncate(TheAdvertisementsDao theAdvertisementsDao) {
            this.theAdvertisementsDao = theAdvertisementsDao;
        }

        @Override
        protected Void doInBackground(Void... theAdvertisementsArray) {
            theAdvertisementsDao.truncate();
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheAdvertisements, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;

        TaskDelete(TheAdvertisementsDao theAdvertisementsDao) {
            this.theAdvertisementsDao = theAdvertisementsDao;
        }

        @Override
        protected Void doInBackground(TheAdvertisements... theAdvertisementsArray) {
            // Only the first advertisement passed to execute is deleted.
            theAdvertisementsDao.delete(theAdvertisementsArray[0]);
            return null;
        }
    }

    private static class TaskUpdate extends AsyncTask<TheAdvertisements, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;
        private TheAdvertisements oldTheAdvertisements;

        TaskUpdate(TheAdvertisementsDao theAdvertisementsDao, TheAdvertisements oldTheAdvertisements){
            this.theAdvertisementsDao =  theAdvertisementsDao;
            this.oldTheAdvertisements = oldTheAdvertisements;
        }

        @Override
        protected Void doInBackground(TheAdvertisements... theAdvertisementsArray) {
            TheAdvertisements newTheAdvertisements = theAdvertisementsArray[0];
            theAdvertisementsDao.update(newTheAdvertisements);
            return null;
        }
    }

    private static class TaskInsert extends AsyncTask<TheAdvertisements, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;

        TaskInsert(TheAdvertisementsDao theAdvertisementsDao){
            this.theAdvertisementsDao = theAdvertisementsDao;
        }

        @Override
        protected Void doInBackground(TheAdvertisements... theAdvertisementsArray) {
            TheAdvertisements theAdvertisements = theAdvertisementsArray[0];
            theAdvertisementsDao.insert(theAdvertisements);
            return null;
        }
    }

}
