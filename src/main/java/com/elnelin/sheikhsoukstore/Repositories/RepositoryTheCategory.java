/*
 * Keeps the local category table in step with the shop. Reads return Room LiveData straight from
 * the DAO, while insert, delete, truncate and the server download each run on an AsyncTask off the
 * main thread. A download POSTs a form-encoded identification body to the shop's list-categories
 * path and returns the whole reply as one string. Its onPostExecute parses that JSON array and
 * queues one insert task per category. The download task is kept in a field so cancelDownload can
 * stop it, and the constructor must run first because it takes the DAO from the shared database
 * instance.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Dao.TheCategoryDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.Views.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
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

public class RepositoryTheCategory {
    private static Context context;
    private TheCategoryDao theCategoryDao;
    /**
     * Holds only the most recent download task; calling download again replaces the reference, so
     * cancelDownload can then reach only the newest task.
     */
    private TaskDownload taskDownload;

    public RepositoryTheCategory(Application application) {
        context = application.getApplicationContext();
        SheikhSoukStoreDB sheikhSoukStoreDB = SheikhSoukStoreDB.getDatabaseInstance(application);
        theCategoryDao = sheikhSoukStoreDB.getTheCategoryDao();
    }

    public void insert(TheCategory theCategory) {
        new TaskInsert(theCategoryDao).execute(theCategory);
    }

    public void delete(TheCategory theCategory) {
        new TaskDelete(theCategoryDao).execute(theCategory);
    }

    public void download() {
        taskDownload = new TaskDownload(theCategoryDao);
        taskDownload.execute();
    }

    /**
     * Room LiveData runs its query off the main thread and emits again after the table changes, so
     * categories inserted by a later download reach observers without another call.
     */
    public LiveData<List<TheCategory>> getTheCategoriesList() {
        return theCategoryDao.getTheCategoriesList();
    }

    public LiveData<List<TheCategory>> getTheSubCategoriesList(int categoryParentId) {
        return theCategoryDao.getTheSubCategoriesList(categoryParentId);
    }

    public void truncate() {
        new TaskTruncate(theCategoryDao).execute();
    }

    /**
     * cancel(true) interrupts the worker if it is running, and a cancelled AsyncTask skips
     * onPostExecute, so none of that response's categories are inserted; nulling the field makes a
     * second call do nothing.
     */
    public void cancelDownload() {
        if (taskDownload != null) {
            taskDownload.cancel(true);
            taskDownload = null;
        }
    }

    /**
     * Each DAO task writes only the first vararg; every execute call in this class passes exactly
     * one category.
     */
    private static class TaskInsert extends AsyncTask<TheCategory, Void, Void> {
        private TheCategoryDao theCategoryDao;

        TaskInsert(TheCategoryDao theCategoryDao) {
            this.theCategoryDao = theCategoryDao;
        }

        @Override
        protected Void doInBackground(TheCategory... theCategories) {
            theCategoryDao.insert(theCategories[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheCategory, Void, Void> {
        private TheCategoryDao theCategoryDao;

        TaskDelete(TheCategoryDao theCategoryDao) {
            this.theCategoryDao = theCategoryDao;
        }

        @Override
        protected Void doInBackground(TheCategory... theCategories) {
            theCategoryDao.delete(theCategories[0]);
            return null;
        }
    }

    /**
     * Empties the table through the DAO. It is not chained to download, so a truncate followed by
     * a download stays in order only because execute runs tasks one at a time on AsyncTask's
     * serial executor.
     */
    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheCategoryDao theCategoryDao;

        TaskTruncate(TheCategoryDao theCategoryDao) {
            this.theCategoryDao = theCategoryDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            theCategoryDao.truncate();
            return null;
        }
    }

    /**
     * The String result is the raw response body, or null when the request failed.
     */
    private static class TaskDownload extends AsyncTask<Void, Void, String> {
        TheCategoryDao theCategoryDao;
        String post_data;

        TaskDownload(TheCategoryDao theCategoryDao) {
            this.theCategoryDao = theCategoryDao;

            try {
                // Built once per task. URLEncoder escapes each key and value so a character such
                // as & or = cannot split a pair. UTF-8 is a charset every Java platform must
                // support, so the catch is not expected to run.
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSouk", "UTF-8")
                        + "&" + URLEncoder.encode("VersionCode", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(19), "UTF-8")
                        + "&" + URLEncoder.encode("VersionName", "UTF-8") + "=" + URLEncoder.encode("1.19.5411117118","UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpsURLConnection httpsURLConnection = null;
            try {
                // The URL is plain concatenation, so shopDomainName needs its trailing slash
                // before the path.
                URL url = new URL(MainActivity.shopDomainName+"index.php/list-categories");
                httpsURLConnection = (HttpsURLConnection) url.openConnection();
                // A 15 000 ms limit on establishing the connection; going past it throws an
                // IOException that the catch below turns into a null result.
                httpsURLConnection.setConnectTimeout(15000);
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setDoInput(true);
                // The body must be written and the writer closed before getInputStream, which
                // sends the request and blocks for the reply.
                OutputStream outputStream = httpsURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                InputStream inputStream = httpsURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                String line = "";
                StringBuilder stringBuilder = new StringBuilder();
                // readLine drops line breaks, so a multi-line body is joined into one line; JSON
                // parsing is unaffected.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                inputStream.close();
                httpsURLConnection.disconnect();

                return String.valueOf(stringBuilder);
            } catch (IOException e) {
                // After an I/O failure or a null pointer the trace is printed and control falls
                // through to return null; the finally block disconnects on both the success and
                // failure paths.
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            } finally {
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String value) {
            super.onPostExecute(value);
            try {
                // Runs on the main thread. A null or non-array reply, or an object missing a key,
                // throws and is printed by the catch; categories queued before that point are
                // still inserted.
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectTheCategory = jsonArray.getJSONObject(i);

                    // getInt also accepts numeric strings, so a CategoryParentId sent as "7" is
                    // read as 7.
                    TheCategory theCategory = new TheCategory(jsonObjectTheCategory.getInt("CategoryId"),
                            jsonObjectTheCategory.getString("CategoryName"),
                            jsonObjectTheCategory.getInt("CategoryItemsCount"),
                            jsonObjectTheCategory.getInt("CategoryParentId"));

                    // One insert task per category, so a reply of 30 categories queues 30
                    // background writes on the serial executor.
                    new TaskInsert(theCategoryDao).execute(theCategory);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
