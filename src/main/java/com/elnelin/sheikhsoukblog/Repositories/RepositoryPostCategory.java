/*
 * Keeps the local post-category table filled from a remote endpoint and serves parent and child
 * category lists to the UI. Each write goes through its own AsyncTask. download() posts a fixed
 * form body to getPostCategories.php, parses the returned JSON array on the main thread and queues
 * one insert per category. Constructing a repository also queues a fixed row with id -1 ahead of
 * any downloaded rows.
 */
package com.elnelin.sheikhsoukblog.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Daos.PostCategoryDao;
import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Models.Entities.PostCategory;
import com.elnelin.sheikhsoukblog.Views.Activities.MainActivity;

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
import org.json.JSONException;
import org.json.JSONObject;

// This repository manipulates the postCategories table.
public class RepositoryPostCategory {

    private static Context context;

    private PostCategoryDao postCategoryDao;

    private LiveData<List<PostCategory>> postCategoryList;

    public RepositoryPostCategory(Application application) {

        context = application.getApplicationContext();

        // Shared database instance; every task built here receives this same DAO.
        SheikhSoukBlogDB db = SheikhSoukBlogDB.getDatabaseInstance(application);
        postCategoryDao = db.getPostCategoryDao();

        // placeholder category with a negative id, used to remove the category filter
        PostCategory postCategory = new PostCategory(
                -1,
                "0",
                "إلغاء فلترة التصنيفات",
                "0",
                "إلغاء فلترة التصنيفات",
                "0",
                "0",
                "0",
                "0",
                "0"
        );
        // Queued on every construction. Tasks started with execute() run one at a time, so it is
        // written before any download the caller starts afterwards.
        insert(postCategory);
    }

    public void insert(PostCategory postCategory) {
        // No callback reports when the row is written; observers see it through the LiveData
        // queries.
        new TaskInsert(postCategoryDao).execute(postCategory);
    }

    public void delete(PostCategory postCategory) {
        new TaskDelete(postCategoryDao).execute(postCategory);
    }

    public void truncate() {
        new TaskTruncate(postCategoryDao).execute();
    }

    public void download() {
        new TaskDownload(postCategoryDao).execute();
    }

    public LiveData<PostCategory> getPostCategoryById (int id) {
        // The lookup goes through the DAO's LiveData, so no task is needed and the row arrives
        // when it is observed.
        return postCategoryDao.getPostCategoryById(id);
    }

    // Returns the parent Post Categories from the local database
    public LiveData<List<PostCategory>> getParentPostCategories() {
        return postCategoryDao.getParentPostCategories();
    }

    // Returns the child Post Categories of the given parent from the local database
    public LiveData<List<PostCategory>> getChildPostCategoriesByParentId(int parentId) {
        return postCategoryDao.getChildPostCategoriesByParentId(parentId);
    }

    // ----- Conventional AsynkTasks -----

    private static class TaskInsert extends AsyncTask<PostCategory, Void, Void> {

        private PostCategoryDao postCategoryDao;

        TaskInsert(PostCategoryDao postCategoryDao) {
            this.postCategoryDao = postCategoryDao;
        }

        @Override
        protected Void doInBackground(PostCategory... postCategoryArray) {
            // Only the first element is written; every execute() in this class passes exactly one
            // category.
            postCategoryDao.insert(postCategoryArray[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<PostCategory, Void, Void> {

        private PostCategoryDao postCategoryDao;

        TaskDelete(PostCategoryDao postCategoryDao) {
            this.postCategoryDao = postCategoryDao;
        }

        @Override
        protected Void doInBackground(PostCategory... postCategoryArray) {
            postCategoryDao.delete(postCategoryArray[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {

        private PostCategoryDao postCategoryDao;

        TaskTruncate(PostCategoryDao postCategoryDao) {
            this.postCategoryDao = postCategoryDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            postCategoryDao.truncate();
            return null;
        }
    }

    // AsyncTask that connects to a remote server and calls getPostCategories.php
    private static class TaskDownload extends AsyncTask<Void, Void, String> {

        /**
         * HTTP Requests
         *  1- Instantiate a URL object.
         *  2- Call openConnection() and cast the result to HttpsURLConnection.
         *  3- Set the request method to POST.
         *  4- Call setDoOutput(true) and setDoInput(true).
         *  5- Write the postData to the output stream.
         *  6- Read the string response from the document.
         *  7- Close the output stream.
         */

        PostCategoryDao postCategoryDao;
        /**
         * Form body, built once in the constructor and sent unchanged by doInBackground.
         */
        String postData;

        TaskDownload(PostCategoryDao postCategoryDao) {
            this.postCategoryDao = postCategoryDao;

            // Encoded data
            String data = null;
            try {
                // Gives logger=SheikhSoukBlog. Java always supports UTF-8, so postData is set
                // before any request is made.
                data = URLEncoder.encode("logger", "UTF-8") + "=" +
                        URLEncoder.encode("SheikhSoukBlog", "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // join all data
            postData = data;
        }

        @Override
        protected String doInBackground(Void... params) {

            HttpsURLConnection connection = null;
            try {
                URL url = new URL(MainActivity.WEBSITE_DOMAIN_NAME + ".androidBlog/getPostCategories.php");
                connection = (HttpsURLConnection)url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                // The body must be fully written and closed before getInputStream sends the
                // request and waits for the reply.
                bufferedWriter.write(postData);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                InputStream inputStream = connection.getInputStream();

                // For Java SE 7+
                // provide a character encoding as an argument to the InputStreamReader constructor
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder result = new StringBuilder();
                String line;

                // Lines are joined without their breaks into one JSON string.
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }

                bufferedReader.close();
                inputStream.close();
                connection.disconnect();

                return result.toString();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Reached only after a caught exception; onPostExecute then fails to parse null and
            // inserts nothing.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // Anything but a JSON array throws here, and the catch drops the whole reply.
                JSONArray jsonArray = new JSONArray(result);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jPostCategory = jsonArray.getJSONObject(i);

                    // A JSONException from one entry ends the loop: entries before it are already
                    // queued and the rest are skipped.
                    subInsertPostCategory(jPostCategory);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void subInsertPostCategory(JSONObject jPostCategory) throws JSONException {

            // Each category becomes its own insert task. count and parent are read as strings, so
            // a numeric parent such as 0 is stored as the text 0.
            new TaskInsert(postCategoryDao).execute(new PostCategory
                    (
                            jPostCategory.getInt("id"),
                            jPostCategory.getString("count"),
                            jPostCategory.getString("description"),
                            jPostCategory.getString("link"),
                            jPostCategory.getString("name"),
                            jPostCategory.getString("slug"),
                            jPostCategory.getString("taxonomy"),
                            jPostCategory.getString("parent"),
                            jPostCategory.getString("meta"),
                            jPostCategory.getString("_links")
                    ));

        }
    }


}
