/*
 * Keeps products in the local database and serves them to the UI as LiveData queries taken
 * straight from the DAO. Inserts, deletes and downloads run in AsyncTask subclasses, so no
 * database or network work happens on the caller's thread. A download posts a form-encoded request
 * over HTTPS and joins the reply into one string. It then parses the reply as a JSON array and
 * fetches each product's thumbnail with Glide. Only once that image, or the fallback logo, is
 * ready does it build a TheProduct with PNG bytes and insert it through another insert task. The
 * static context is set by the constructor and used by the download task for Glide and the
 * fallback drawable.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhsoukstore.Models.Dao.TheProductDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheProduct;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class RepositoryTheProduct {
    /**
     * Static so the static nested download task can reach it; each new repository overwrites it
     * with the application context rather than an activity.
     */
    private static Context context;
    private TheProductDao theProductDao;
    /**
     * These LiveData fields are reassigned on each getter call and only ever hold the last query
     * returned.
     */
    private LiveData<List<TheProduct>> theProductList;
    private LiveData<List<TheProduct>> theProductFilteredList;
    private LiveData<List<TheProduct>> theProductFavouredList;
    private LiveData<List<String>> theProductsCategoriesList;

    /**
     * Gets the shared database through its instance accessor and keeps only the product DAO; no
     * query runs here.
     */
    public RepositoryTheProduct(Application application) {
        context = application.getApplicationContext();
        SheikhSoukStoreDB theDatabase = SheikhSoukStoreDB.getDatabaseInstance(application);
        theProductDao = theDatabase.getTheProductDao();
    }

    /**
     * Returns before the row is written; the insert runs later in a TaskInsert on a background
     * thread.
     */
    public void insert(TheProduct theProductEntity) {
        new TaskInsert(theProductDao).execute(theProductEntity);
    }

    public void delete(TheProduct theProductEntity) {
        new TaskDelete(theProductDao).execute(theProductEntity);
    }

    /**
     * numberOfRecords is sent as the NumberOfRecords form field; products reach the database one
     * at a time as their thumbnails finish loading.
     */
    public void download(int numberOfRecords) { new TaskDownload(theProductDao, numberOfRecords).execute(); }

    /**
     * Each call builds a fresh DAO LiveData, so observers should keep the returned object rather
     * than read the field.
     */
    public LiveData<List<TheProduct>> getTheProductList() {
        theProductList = theProductDao.getTheProductList();
        return theProductList;
    }

    public LiveData<List<TheProduct>> getTheProductById(int id) {
        return theProductDao.getTheProductById(id);
    }

    /**
     * The boolean only selects the DAO overload that yields one entity instead of a list, and is
     * passed on unchanged.
     */
    public LiveData<TheProduct> getTheProductById(int id, boolean singleResult) {
        return theProductDao.getTheProductById(id, singleResult);
    }

    public LiveData<List<TheProduct>> getTheProductFilteredList(String filter) {
        theProductFilteredList = theProductDao.getTheProductFilteredList(filter);
        return theProductFilteredList;
    }

    public LiveData<List<String>> getTheProductsCategories() {
        theProductsCategoriesList = theProductDao.getTheProductsCategoriesList();
        return theProductsCategoriesList;
    }

    /**
     * Writes only the first element of the varargs array; further entities passed to execute are
     * not inserted.
     */
    private static class TaskInsert extends AsyncTask<TheProduct, Void, Void> {
        private TheProductDao theProductDao;
        TaskInsert(TheProductDao theProductDao) {
            this.theProductDao = theProductDao;
        }
        @Override
        protected Void doInBackground(TheProduct... theProductsArray) {
            theProductDao.insert(theProductsArray[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheProduct, Void, Void> {
        private TheProductDao theProductDao;
        TaskDelete(TheProductDao theProductDao) {
            this.theProductDao = theProductDao;
        }
        @Override
        protected Void doInBackground(TheProduct... theProductsArray) {
            theProductDao.delete(theProductsArray[0]);
            return null;
        }
    }

    /**
     * The String result carries the raw reply body from doInBackground to onPostExecute, or null
     * when the request failed.
     */
    private static class TaskDownload extends AsyncTask<Void, Void, String> {
        TheProductDao theProductDao;
        String theURL;
        String post_data;
        /**
         * Stays empty unless the three-argument constructor sets it, and is then sent as the
         * Category field.
         */
        String productCategory = "";

        TaskDownload(TheProductDao theProductDao, int numberOfRecords) {
            this.theProductDao = theProductDao;
            // The address is read from MainActivity's domain name when the task is built, so a
            // later change does not affect an existing task.
            theURL = MainActivity.shopDomainName + ".androidStore/Actions/ActionGetProducts.php";
            // Each name and value is URL-encoded and joined with = and &, so a request for 20
            // records gives logger=SheikhSouk&VersionCode=19&…&NumberOfRecords=20.
            try {
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSouk", "UTF-8") + "&" +
                        URLEncoder.encode("VersionCode", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(19), "UTF-8") + "&" +
                        URLEncoder.encode("VersionName", "UTF-8") + "=" + URLEncoder.encode("1.19.5411117118", "UTF-8") + "&" +
                        URLEncoder.encode("NumberOfRecords", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(numberOfRecords), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this catch only
                // satisfies the checked exception.
                e.printStackTrace();
            }
        }

        /**
         * Sends the same request as the two-argument form, with a Category field placed before
         * NumberOfRecords.
         */
        TaskDownload(TheProductDao theProductDao, String productCategory, int numberOfRecords) {
            this.theProductDao = theProductDao;
            this.productCategory = productCategory;
            theURL = MainActivity.shopDomainName + ".androidStore/Actions/ActionGetProducts.php";
            try {
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSouk", "UTF-8") + "&" +
                        URLEncoder.encode("VersionCode", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(19), "UTF-8") + "&" +
                        URLEncoder.encode("VersionName", "UTF-8") + "=" + URLEncoder.encode("1.19.5411117118", "UTF-8") + "&" +
                        URLEncoder.encode("Category", "UTF-8") + "=" + URLEncoder.encode(productCategory, "UTF-8") + "&" +
                        URLEncoder.encode("NumberOfRecords", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(numberOfRecords), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            URL url;
            HttpsURLConnection httpsURLConnection = null;
            OutputStream outputStream;
            OutputStreamWriter outputStreamWriter;
            BufferedWriter bufferedWriter;
            InputStream inputStream;
            BufferedReader bufferedReader;
            String rawJSONData;
            StringBuilder stringBuilder;
            // The body must be written through getOutputStream before getInputStream is called,
            // because reading the reply commits the request.
            try {
                url = new URL(theURL);
                httpsURLConnection = (HttpsURLConnection) url.openConnection();
                // Only the connect step is limited, to 15 seconds (15 * 1000 ms).
                httpsURLConnection.setConnectTimeout(15 * 1000);
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setDoInput(true);
                outputStream = httpsURLConnection.getOutputStream();
                outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8);
                bufferedWriter = new BufferedWriter(outputStreamWriter);
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                // Closing the writer finishes the request body; the connection stays open for
                // reading the reply.
                bufferedWriter.close();
                outputStream.close();
                inputStream = httpsURLConnection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                stringBuilder = new StringBuilder();
                // readLine drops line breaks, so a multi-line reply is joined into one string;
                // JSON parsing still works because whitespace between tokens is optional.
                while ((rawJSONData = bufferedReader.readLine()) != null) {
                    stringBuilder.append(rawJSONData);
                }
                bufferedReader.close();
                inputStream.close();
                httpsURLConnection.disconnect();
                return stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            } finally {
                // Runs on every path, including after the return above, so the connection is
                // released even when reading fails.
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                String productThumbnailLink;
                // If the body is null or not a JSON array, this throws and the catch below prints
                // it, so nothing is inserted.
                JSONArray jsonArray = new JSONArray(s);
                // The catch sits outside the loop, so an object without a link stops the loop for
                // it and every later object.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A final copy lets each anonymous target capture its own object; callbacks
                    // finish in any order, so rows land in load order, not array order.
                    final JSONObject tmp = jsonObject;
                    productThumbnailLink = tmp.getString("ProductThumbnailLink");
                    Glide.with(context)
                            .load(productThumbnailLink)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    insertTheProductWithImage(tmp, resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // A failed thumbnail still inserts the product, with the app
                                    // logo as its image.
                                    insertTheProductWithImage(tmp, context.getDrawable(R.drawable.app_logo));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The quality of 100 is ignored because PNG is lossless. The eight JSON values go to the
         * constructor in this order. A missing key, a wrong type or a drawable that is not a
         * BitmapDrawable throws, and that product is skipped.
         */
        private void insertTheProductWithImage(JSONObject tmp, Drawable drawable) {
            try {
                Bitmap image;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                image = ((BitmapDrawable) drawable).getBitmap();
                image.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                byte[] byteArrayImage = byteArrayOutputStream.toByteArray();

                // Insertion goes through another background task because this method is called on
                // the main thread from a Glide callback.
                new TaskInsert(theProductDao).execute(
                        new TheProduct(
                                tmp.getInt("ProductId"),
                                tmp.getString("ProductDate"),
                                tmp.getString("ProductTitle"),
                                tmp.getString("ProductExcerpt"),
                                tmp.getString("ProductContent"),
                                tmp.getString("ProductCategory"),
                                tmp.getString("ProductSubCategory"),
                                byteArrayImage
                        )
                );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
