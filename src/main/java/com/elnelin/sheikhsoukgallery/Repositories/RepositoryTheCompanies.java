/*
 * Mirrors the server's company records into the local database and fetches each company's image to
 * the device through RepositoryLocalImages. Writes run in one-shot AsyncTasks that share the DAO.
 * An insert always downloads the image_link, while an update downloads it only when the link
 * differs from the stored row's link. download() sets MainActivity.storeDownloadDone to false,
 * then queues an insert-or-update check for each company returned. The flag goes back to true on
 * success or on error. Reads pass straight through to the DAO as LiveData.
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
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCompaniesDao;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheCompanies {
    private TheCompaniesDao theCompaniesDao;
    private LiveData<List<TheCompanies>> theCompaniesList;

    /**
     * Static because the static nested tasks call it directly; each new repository replaces it for
     * every instance.
     */
    private static RepositoryLocalImages repositoryLocalImages;

    private Toast toast;
    private static Context context;

    /**
     * Every construction reassigns the static context and image repository, so whichever instance
     * was built last supplies them to all tasks.
     */
    public RepositoryTheCompanies(Application application) {
        context = application.getApplicationContext();

        SheikhSoukGalleryDB sheikhSoukGalleryDB = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theCompaniesDao = sheikhSoukGalleryDB.getTheCompaniesDao();

        repositoryLocalImages = new RepositoryLocalImages(application);

        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public LiveData<TheCompanies> getTheCompaniesById(int id){
        return theCompaniesDao.getTheCompaniesById(id);
    }

    public LiveData<List<TheCompanies>> getTheCompaniesList(){
        return theCompaniesDao.getTheCompaniesList();
    }

    public LiveData<List<Integer>> getTheCompaniesIdsListByCity(int cityId){
        return theCompaniesDao.getTheCompaniesIdsListByCity(cityId);
    }

    public LiveData<List<TheCompanies>> getTheCompaniesListByCity(int cityId){
        return theCompaniesDao.getTheCompaniesListByCity(cityId);
    }

    /**
     * Queues the write and returns at once; the row and its image arrive later on a background
     * thread.
     */
    public void insert(TheCompanies theCompanies){
        new TaskInsert(theCompaniesDao).execute(theCompanies);
    }

    /**
     * The old entity must be the row as it was stored, because TaskUpdate compares its image_link
     * with the new one to decide whether to download.
     */
    public void update(TheCompanies theCompanies, TheCompanies oldTheCompanies){
        new TaskUpdate(theCompaniesDao, oldTheCompanies).execute(theCompanies);
    }

    public void delete(TheCompanies theCompanies){
        new TaskDelete(theCompaniesDao).execute(theCompanies);
    }

    public void truncate(){
        new TaskTruncate(theCompaniesDao).execute();
    }

    /**
     * The request sends a fixed token and logger name plus the user's fields from
     * MainActivity.theUser, and the reply is parsed as a list of TheCompanies.
     */
    public void download(){
        MainActivity.storeDownloadDone.setValue(false);

        AndroidNetworking.post("https://gallery-admin.example/AdminPanel/public/the_companies/list_records/android")
                .addBodyParameter("UserToken", "userToken")
                .addBodyParameter("logger", "SheikhSoukGallery")
                .addBodyParameter(MainActivity.theUser)
                .build().getAsObjectList(TheCompanies.class, new ParsedRequestListener<List<TheCompanies>>() {
            @Override
            public void onResponse(List<TheCompanies> theCompaniesList) {
                for (TheCompanies theCompanies: theCompaniesList) {
                    // One check task is queued per company; with an empty reply none are queued
                    // and the flag simply returns to true.
                    new TaskInsertUpdateTheCompaniesIfNecessary(theCompaniesDao, theCompanies).execute();
                }

                // Set as soon as the tasks are queued, before any of them has written to the
                // table.
                MainActivity.storeDownloadDone.setValue(true);
            }

            @Override
            public void onError(ANError anError) {
                MainActivity.storeDownloadDone.setValue(true);
            }
        });
    }



    /**
     * Inserts the row first and then downloads its image_link on the same background thread, so
     * the row exists before the image fetch begins.
     */
    private static class TaskInsert extends AsyncTask<TheCompanies, Void, Void>{
        private TheCompaniesDao theCompaniesDao;

        TaskInsert(TheCompaniesDao theCompaniesDao){
            this.theCompaniesDao = theCompaniesDao;
        }

        @Override
        protected Void doInBackground(TheCompanies... theCompanies) {
            theCompaniesDao.insert(theCompanies[0]);

            repositoryLocalImages.download(theCompanies[0].getImage_link());

            return null;
        }
    }

    private static class TaskUpdate extends AsyncTask<TheCompanies, Void, Void>{
        private TheCompaniesDao theCompaniesDao;
        private TheCompanies oldTheCompanies;

        TaskUpdate(TheCompaniesDao theCompaniesDao, TheCompanies oldTheCompanies){
            this.theCompaniesDao = theCompaniesDao;
            this.oldTheCompanies = oldTheCompanies;
        }

        @Override
        protected Void doInBackground(TheCompanies... theCompanies) {
            TheCompanies newTheCompanies = theCompanies[0];

            // The row is rewritten whether or not the link changed, so text fields always follow
            // the server even when no image is fetched.
            theCompaniesDao.update(newTheCompanies);

            // Only a changed image_link triggers a new download; an unchanged link keeps the file
            // already fetched. A null link on the stored row counts as changed when the new one is set.
            String oldImageLink = oldTheCompanies.getImage_link();
            if (oldImageLink == null ? newTheCompanies.getImage_link() != null
                    : !oldImageLink.equals(newTheCompanies.getImage_link())){
                repositoryLocalImages.download(newTheCompanies.getImage_link());
            }
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheCompanies, Void, Void>{
        private TheCompaniesDao theCompaniesDao;

        TaskDelete(TheCompaniesDao theCompaniesDao){
            this.theCompaniesDao = theCompaniesDao;
        }

        @Override
        protected Void doInBackground(TheCompanies... theCompanies) {
            theCompaniesDao.delete(theCompanies[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void>{
        private TheCompaniesDao theCompaniesDao;

        TaskTruncate(TheCompaniesDao theCompaniesDao){
            this.theCompaniesDao = theCompaniesDao;
        }

        @Override
        protected Void doInBackground(Void... theCompanies) {
            theCompaniesDao.truncate();

            return null;
        }
    }

    /**
     * Chooses between update and insert for one server company. The immediate lookup by company_id
     * gives null for an unknown id, and dereferencing that null throws the NullPointerException
     * that leads to the insert.
     */
    private static class TaskInsertUpdateTheCompaniesIfNecessary extends AsyncTask<Void, Void, String>{
        TheCompaniesDao theCompaniesDao;
        TheCompanies theCompanies;

        TaskInsertUpdateTheCompaniesIfNecessary(TheCompaniesDao theCompaniesDao, TheCompanies theCompanies) {
            this.theCompaniesDao = theCompaniesDao;
            this.theCompanies = theCompanies;
        }

        @Override
        protected String doInBackground(Void... voids) {
//            returns null (not exist in db)
            try {
                TheCompanies oldTheCompanies = theCompaniesDao.instantGetTheCompaniesById(theCompanies.getCompany_id());

                // Example: stored updated_at equal to the server value means nothing is written;
                // any other value queues TaskUpdate with the stored row as the old copy, so its
                // image_link can be compared.
                if (!oldTheCompanies.getUpdated_at().equals(theCompanies.getUpdated_at())){
                    new TaskUpdate(theCompaniesDao, oldTheCompanies).execute(theCompanies);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                // Reached for a company that is not yet stored, so it is inserted and its image
                // downloaded.
                new TaskInsert(theCompaniesDao).execute(theCompanies);
            }

            return null;
        }
    }
}
