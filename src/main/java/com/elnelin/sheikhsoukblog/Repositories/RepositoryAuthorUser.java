/*
 * Keeps the local author-user table in step with a remote endpoint. Each write (insert, delete,
 * truncate) gets its own AsyncTask, so the DAO call runs off the main thread. Reads return the
 * DAO's LiveData directly. download() posts a fixed form body to getAuthorUsers.php and reads the
 * reply as one string in the background. Back on the main thread it parses the reply as a JSON
 * array and queues one TaskInsert per entry. All tasks start with execute(), so by AsyncTask's
 * default they run one after another: a truncate() called before download() finishes before the
 * download begins.
 */
package com.elnelin.sheikhsoukblog.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Daos.AuthorUserDao;
import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Models.Entities.AuthorUser;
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

// This repository manipulates the authorUsers table.
public class RepositoryAuthorUser {

    private AuthorUserDao authorUserDao;
    private static Context context;

    private LiveData<List<AuthorUser>> authorUserList;

    public RepositoryAuthorUser(Application application) {

        // Only the application context is kept, so this static field does not hold on to an
        // Activity.
        context = application.getApplicationContext();

        // Every repository takes its DAO from the shared database instance returned by
        // getDatabaseInstance.
        SheikhSoukBlogDB db = SheikhSoukBlogDB.getDatabaseInstance(application);
        authorUserDao =  db.getAuthorUserDao();
    }

    public void insert(AuthorUser user) {
        // Returns at once; the row is written later on the background thread, so a read made right
        // after this call may not see it yet.
        new TaskInsert(authorUserDao).execute(user);
    }

    public void delete(AuthorUser user) {
        new TaskDelete(authorUserDao).execute(user);
    }

    public void truncate() {
        new TaskTruncate(authorUserDao).execute();
    }

    public void download() {
        // The download runs in order with the write tasks, but the inserts it produces are queued
        // only after the reply has been parsed on the main thread.
        new TaskDownload(authorUserDao).execute();
    }

    public LiveData<AuthorUser> getAuthorUserById (int id) {
        // Runs no task: the DAO's LiveData delivers the row when it is observed.
        return authorUserDao.getAuthorUserById(id);
    }


    // ----- Async Tasks -----

    private static class TaskInsert extends AsyncTask<AuthorUser, Void, Void> {

        private AuthorUserDao authorUserDao;

        TaskInsert(AuthorUserDao authorUserDao) {
            this.authorUserDao = authorUserDao;
        }

        @Override
        protected Void doInBackground(AuthorUser... userArray) {
            // Only the first argument is written; every execute() in this class passes exactly one
            // user.
            authorUserDao.insert(userArray[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<AuthorUser, Void, Void> {

        private AuthorUserDao authorUserDao;

        TaskDelete(AuthorUserDao authorUserDao) {
            this.authorUserDao = authorUserDao;
        }

        @Override
        protected Void doInBackground(AuthorUser... userArray) {
            authorUserDao.delete(userArray[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {

        private AuthorUserDao authorUserDao;

        TaskTruncate(AuthorUserDao authorUserDao) {
            this.authorUserDao = authorUserDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            authorUserDao.truncate();
            return null;
        }
    }


    // AsyncTask that connects to a remote server and calls getAuthorUsers.php
    private static class TaskDownload extends AsyncTask<Void, Void, String> {

        /**
         * HTTP Requests
         *  1- Instantiate a URL object.
         *  2- Call openConnection() and cast the result to HttpsURLConnection.
         *  3- Set the request method to POST.
         *  4- Call setDoOutput(true) and setDoInput(true).
         *  5- Write the stringData to the output stream.
         *  6- Read the string response from the document.
         *  7- Close the output stream.
         */

        AuthorUserDao authorUserDao;
        /**
         * Form-encoded POST body, built once in the constructor and sent unchanged by
         * doInBackground.
         */
        String stringData;

        TaskDownload(AuthorUserDao authorUserDao) {
            this.authorUserDao = authorUserDao;

            // Encoded data
            String data = null;
            try {
                // Produces the single pair logger=SheikhSoukBlog. Java always supports UTF-8, so
                // in practice data ends up non-null.
                data = URLEncoder.encode("logger", "UTF-8") + "=" +
                        URLEncoder.encode("SheikhSoukBlog", "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // join all data
            stringData = data;
        }

        @Override
        protected String doInBackground(Void... params) {

            HttpsURLConnection connection = null;
            try {
                URL url = new URL(MainActivity.WEBSITE_DOMAIN_NAME + ".androidBlog/getAuthorUsers.php");
                connection = (HttpsURLConnection)url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                // The body has to be written and the stream closed before getInputStream is
                // called, because that call sends the request and waits for the response.
                bufferedWriter.write(stringData);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                InputStream inputStream = connection.getInputStream();

                // For Java SE 7+
                // provide a character encoding as an argument to the InputStreamReader constructor
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder result = new StringBuilder();
                String line;

                // readLine drops the line breaks, so a reply of several lines is joined into one
                // string; the JSON parse does not depend on them.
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

            // Reached after a caught IOException or NullPointerException; onPostExecute then gets
            // null, the parse throws, and its catch ends the task with nothing inserted.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // A reply that is not a JSON array throws here, and the catch drops the whole
                // reply.
                JSONArray jsonArray = new JSONArray(result);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jAuthorUser = jsonArray.getJSONObject(i);

                    // If one entry lacks a field, the JSONException stops the loop: earlier
                    // entries are already queued and later ones are dropped.
                    subInsertAuthorUser(jAuthorUser);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void subInsertAuthorUser(JSONObject jAuthorUser) throws JSONException {

            // Each author becomes a separate insert task. getString turns the nested avatar_urls,
            // meta and _links values into their JSON text, so they are stored as strings.
            new TaskInsert(authorUserDao).execute(new AuthorUser
                    (
                            jAuthorUser.getInt("id"),
                            jAuthorUser.getString("name"),
                            jAuthorUser.getString("url"),
                            jAuthorUser.getString("description"),
                            jAuthorUser.getString("link"),
                            jAuthorUser.getString("slug"),
                            jAuthorUser.getString("avatar_urls"),
                            jAuthorUser.getString("meta"),
                            jAuthorUser.getString("_links")
                    ));

        }
    }


}
