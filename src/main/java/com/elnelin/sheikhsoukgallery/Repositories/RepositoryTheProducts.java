/*
 * Syncs product records from the server into the local database, fetches each product's thumbnail
 * images, and serves many filtered LiveData queries. download() sends the record count and the
 * caller's id-and-date string, sets MainActivity.downloadDone through postValue, and queues a
 * check task for each returned product. Each check reads the stored row in the background, then
 * picks an action in onPostExecute. The action is to delete the row if the server marked it
 * deleted, update it if updated_at changed, or insert it if it is new and not deleted. Inserts
 * always download the thumbnails, while updates do so only when the full image link array changed.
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
import com.elnelin.sheikhsoukgallery.Models.Daos.TheProductsDao;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheProducts {
    private TheProductsDao theProductsDao;
    private LiveData<List<TheProducts>> theProductsList;

    /**
     * Static so the static nested tasks can reach it; the most recent constructor call decides
     * which instance they use.
     */
    private static RepositoryLocalImages repositoryLocalImages;

    private Toast toast;
    private static Context context;

    public RepositoryTheProducts(Application application) {
        context = application.getApplicationContext();

        SheikhSoukGalleryDB sheikhSoukGalleryDB = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theProductsDao = sheikhSoukGalleryDB.getTheProductsDao();

        repositoryLocalImages = new RepositoryLocalImages(application);

        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public void insert(TheProducts theProducts){
        new TaskInsert(theProductsDao).execute(theProducts);
    }

    public void update(TheProducts theProducts, TheProducts oldTheProducts){
        new TaskUpdate(theProductsDao, oldTheProducts).execute(theProducts);
    }

    public void delete(TheProducts theProducts){
        new TaskDelete(theProductsDao).execute(theProducts);
    }

    public void truncate(){
        new TaskTruncate(theProductsDao).execute();
    }

    /**
     * Unlike the other fields, existing_ids_with_update_date is forwarded exactly as the caller
     * built it; this method neither checks nor parses it.
     */
    public void download(int numberOfRecords, String existing_ids_with_update_date){
        MainActivity.downloadDone.postValue(false);

        AndroidNetworking.post("https://gallery-admin.example/AdminPanel/public/the_products/list_records/android")
                .addBodyParameter("UserToken", "userToken")
                .addBodyParameter("logger", "SheikhSoukGallery")
                .addBodyParameter("number_of_records", String.valueOf(numberOfRecords))
                .addBodyParameter("existing_ids_with_update_date", existing_ids_with_update_date)
                .addBodyParameter(MainActivity.theUser)
                .build().getAsObjectList(TheProducts.class, new ParsedRequestListener<List<TheProducts>>() {
            @Override
            public void onResponse(List<TheProducts> theProductsList) {
                for (TheProducts theProducts: theProductsList) {
                    // One check task is queued per product, so an empty reply queues nothing and
                    // the flag is simply reset.
                    new TaskInsertUpdateTheProductsIfNecessary(theProductsDao, theProducts).execute();
                }

                MainActivity.downloadDone.postValue(true);
            }

            @Override
            public void onError(ANError anError) {
                MainActivity.downloadDone.postValue(true);
            }
        });
    }

    /**
     * Returns the DAO's plain list instead of LiveData, so the caller gets a one-off snapshot that
     * is not refreshed when the table changes.
     */
    public List<TheProducts> getTheProductsListWithoutLiveData() {
        return theProductsDao.getTheProductsListWithoutLiveData();
    }

    public LiveData<List<TheProducts>> getTheProductsList(){
        return theProductsDao.getTheProductsList();
    }

    /**
     * Both ids are passed to a single DAO query, so the filter on company and category is applied
     * in the database rather than here.
     */
    public LiveData<List<TheProducts>> getTheProductsList(int theCompaniesId, int categoryId){
        return theProductsDao.getTheProductsList(theCompaniesId, categoryId);
    }

    public LiveData<List<TheProducts>> getTheProductsList(Integer[] theCompaniesIds){
        return theProductsDao.getTheProductsList(theCompaniesIds);
    }

    public LiveData<List<TheProducts>> getTheProductsListByCategory(int category_id){
        return theProductsDao.getTheProductsListByCategory(category_id);
    }

    public LiveData<List<TheProducts>> getFeaturedTheProductsList(){
        return theProductsDao.getFeaturedTheProductsList();
    }

    public LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int companyId){
        return theProductsDao.getTheProductsListByTheCompaniesId(companyId);
    }

    public LiveData<List<Integer>> getUniqueCategoryIdsByTheCompaniesId(int companyId){
        return theProductsDao.getUniqueCategoryIdsByTheCompaniesId(companyId);
    }

    public LiveData<Integer> getTheProductsCount(int category_id, int company_id){
        return theProductsDao.getTheProductsCount(category_id, company_id);
    }



    /**
     * Inserts the row, then downloads the thumbnail links taken from
     * getImages_thumbnails_links_arrayAsList on the same background thread.
     */
    private static class TaskInsert extends AsyncTask<TheProducts, Void, Void>{
        private TheProductsDao theProductsDao;

        TaskInsert(TheProductsDao theProductsDao){
            this.theProductsDao = theProductsDao;
        }

        @Override
        protected Void doInBackground(TheProducts... theProducts) {
            theProductsDao.insert(theProducts[0]);

            repositoryLocalImages.download(theProducts[0].getImages_thumbnails_links_arrayAsList());

            return null;
        }
    }

    private static class TaskUpdate extends AsyncTask<TheProducts, Void, Void>{
        private TheProductsDao theProductsDao;
        private TheProducts oldTheProducts;

        TaskUpdate(TheProductsDao theProductsDao, TheProducts oldTheProducts){
            this.theProductsDao = theProductsDao;
            this.oldTheProducts = oldTheProducts;
        }

        @Override
        protected Void doInBackground(TheProducts... theProducts) {
            TheProducts newTheProducts = theProducts[0];

            // The row is always rewritten; only the image download below depends on a change.
            theProductsDao.update(newTheProducts);

            // Compares the full image link arrays but downloads only the thumbnails, so thumbnails
            // are fetched again only when the image set changes. A null array on the stored row
            // counts as changed when the new one is set.
            if (oldTheProducts.getImages_links_array() == null ? newTheProducts.getImages_links_array() != null : !oldTheProducts.getImages_links_array().equals(newTheProducts.getImages_links_array())){
                repositoryLocalImages.download(newTheProducts.getImages_thumbnails_links_arrayAsList());
            }
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheProducts, Void, Void>{
        private TheProductsDao theProductsDao;

        TaskDelete(TheProductsDao theProductsDao){
            this.theProductsDao = theProductsDao;
        }

        @Override
        protected Void doInBackground(TheProducts... theProducts) {
            theProductsDao.delete(theProducts[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void>{
        private TheProductsDao theProductsDao;

        TaskTruncate(TheProductsDao theProductsDao){
            this.theProductsDao = theProductsDao;
        }

        @Override
        protected Void doInBackground(Void... theProducts) {
            theProductsDao.truncate();

            return null;
        }
    }

    /**
     * Splits the check into two steps: doInBackground only reads the stored row by product_id, and
     * onPostExecute, which AsyncTask runs on the main thread, decides which follow-up task to
     * start.
     */
    private static class TaskInsertUpdateTheProductsIfNecessary extends AsyncTask<Void, Void, TheProducts>{
        TheProductsDao theProductsDao;
        TheProducts theProducts;

        TaskInsertUpdateTheProductsIfNecessary(TheProductsDao theProductsDao, TheProducts theProducts) {
            this.theProductsDao = theProductsDao;
            this.theProducts = theProducts;
        }

        @Override
        protected TheProducts doInBackground(Void... voids) {
//            returns null (not exist in db)
            TheProducts oldTheProducts = theProductsDao.getTheProductsById(theProducts.getProduct_id());
            return oldTheProducts;
        }

        @Override
        protected void onPostExecute(TheProducts oldTheProducts) {
            try {
                // Decision trace: deleted_at set with a stored row leads to delete; a stored row
                // with a different updated_at leads to update; a missing row makes getUpdated_at
                // throw, which goes to the catch. A deleted_at value with no stored row also lands
                // in the catch.
                if (theProducts.getDeleted_at() != null && oldTheProducts != null){
                    new TaskDelete(theProductsDao).execute(oldTheProducts);
                } else if (!oldTheProducts.getUpdated_at().equals(theProducts.getUpdated_at())){
                    new TaskUpdate(theProductsDao, oldTheProducts).execute(theProducts);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();

                // In the catch, a record that is absent locally is inserted only while the server
                // has not marked it deleted, so deleted products never enter the table.
                if (theProducts.getDeleted_at() == null){
                    new TaskInsert(theProductsDao).execute(theProducts);
                }
            }
        }
    }
}
