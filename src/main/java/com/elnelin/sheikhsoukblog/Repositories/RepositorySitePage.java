/*
 * Mirrors the website's pages into the app's local database through the page DAO. Single-row
 * writes and the full wipe each run on their own AsyncTask, so the DAO is never called from the
 * caller's thread. Reads are handed back as the DAO's LiveData list. download() posts a fixed form
 * body to the site's page script and parses the reply as a JSON array on the main thread. It then
 * starts one task per row; that task looks the page up by id, inserts it when it is absent,
 * rewrites it when its modified_gmt text differs, and leaves unchanged rows alone.
 */
package com.elnelin.sheikhsoukblog.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Daos.SitePageDao;
import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePage;
import com.elnelin.sheikhsoukblog.Views.Activities.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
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

public class RepositorySitePage {
    private SitePageDao sitePageDao;
    private LiveData<List<SitePage>> sitePageList;
    private static Context context;

    /**
     * Takes the page DAO from the database instance and hands that same DAO to every task this
     * repository starts.
     */
    public RepositorySitePage(Application application) {
        context = application.getApplicationContext();
        SheikhSoukBlogDB sheikhSoukBlogDB = SheikhSoukBlogDB.getDatabaseInstance(application);
        sitePageDao = sheikhSoukBlogDB.getSitePageDao();
    }

    /**
     * Each call makes a new task because an AsyncTask object can run only once. The write happens
     * later in the background, so the row may not be stored yet when this returns.
     */
    public void insert(SitePage sitePage) {
        new TaskInsert(sitePageDao).execute(sitePage);
    }

    public void update(SitePage sitePage) {
        new TaskUpdate(sitePageDao).execute(sitePage);
    }

    public void delete(SitePage sitePage) {
        new TaskDelete(sitePageDao).execute(sitePage);
    }

    /**
     * After a wipe, the next download() re-adds every page the site returns, because each id is
     * then missing locally.
     */
    public void truncate() {
        new TaskTruncate(sitePageDao).execute();
    }

    public void download() {
        new TaskDownload(sitePageDao).execute();
    }

    /**
     * Returns whatever the DAO returns on each call; nothing is cached here.
     */
    public LiveData<List<SitePage>> getSitePagesList() {
        return sitePageDao.getSitePagesList();
    }

    private static class TaskInsert extends AsyncTask<SitePage, Void, Void> {
        private SitePageDao sitePageDao;

        TaskInsert(SitePageDao sitePageDao) {
            this.sitePageDao = sitePageDao;
        }

        @Override
        protected Void doInBackground(SitePage... sitePages) {
            // Only the first argument is written; any further arguments passed to execute are
            // ignored.
            sitePageDao.insert(sitePages[0]);
            return null;
        }
    }

    private static class TaskUpdate extends AsyncTask<SitePage, Void, Void> {
        private SitePageDao sitePageDao;

        TaskUpdate(SitePageDao sitePageDao) {
            this.sitePageDao = sitePageDao;
        }

        @Override
        protected Void doInBackground(SitePage... sitePages) {
            sitePageDao.update(sitePages[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<SitePage, Void, Void> {
        private SitePageDao sitePageDao;

        TaskDelete(SitePageDao sitePageDao) {
            this.sitePageDao = sitePageDao;
        }

        @Override
        protected Void doInBackground(SitePage... sitePages) {
            sitePageDao.delete(sitePages[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private SitePageDao sitePageDao;

        TaskTruncate(SitePageDao sitePageDao) {
            this.sitePageDao = sitePageDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            sitePageDao.truncate();
            return null;
        }
    }

    private static class TaskDownload extends AsyncTask<Void, Void, String> {

        /**
         * Set once in the constructor to logger=SheikhSoukBlog. UTF-8 is a required charset, so
         * the catch below does not run in practice.
         */
        String post_data;
        SitePageDao sitePageDao;

        TaskDownload(SitePageDao sitePageDao) {
            this.sitePageDao = sitePageDao;
            try {
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSoukBlog", "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpsURLConnection connection = null;
            OutputStream outputStream = null;
            BufferedWriter bufferedWriter = null;
            InputStream inputStream = null;
            BufferedReader bufferedReader = null;
            String value = null;

            try {
                // The address is the shared domain constant with the script path appended. The
                // cast requires that address to open an https connection.
                URL url = new URL(MainActivity.WEBSITE_DOMAIN_NAME + ".androidBlog/getSitePages.php");
                connection = (HttpsURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                // setDoOutput lets the connection send a body, and with POST the form string below
                // is that body.
                connection.setDoOutput(true);
                connection.setDoInput(true);
                outputStream = connection.getOutputStream();
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                // The writer and stream are closed before getInputStream so the request body is
                // complete when the reply is requested.
                bufferedWriter.close();
                outputStream.close();
                inputStream = connection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line reply is joined into one string.
                // JSON parsing is unaffected because those breaks are only whitespace between
                // tokens.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                bufferedReader.close();
                inputStream.close();
                connection.disconnect();
                value = stringBuilder.toString();
                return value;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            } finally {
                // On the success path these streams are already closed, and closing a closed
                // stream has no effect. These calls matter when an exception cut the try block
                // short.
                closeQuietly(bufferedReader);
                closeQuietly(inputStream);
                closeQuietly(bufferedWriter);
                closeQuietly(outputStream);
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        /**
         * A null argument means that stream was never opened. A close failure is printed rather
         * than allowed to replace the method's result.
         */
        private static void closeQuietly(Closeable closeable) {
            if (closeable == null) {
                return;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                JSONArray jsonArray = new JSONArray(s);
                JSONObject jsonObject;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each row gets its own task so the DAO lookup runs off the main thread; for
                    // example, a three-row reply starts three tasks.
                    jsonObject = jsonArray.getJSONObject(i);
                    (new TaskInsertUpdateSitePageIfNecessary(sitePageDao, jsonObject)).execute();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private static class TaskInsertUpdateSitePageIfNecessary extends AsyncTask<Void, Void, String> {
            SitePageDao sitePageDao;
            JSONObject jsonObject;

            TaskInsertUpdateSitePageIfNecessary(SitePageDao sitePageDao, JSONObject jsonObject) {
                super();
                this.sitePageDao = sitePageDao;
                this.jsonObject = jsonObject;
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // A null lookup means the page is new. A missing id or modified_gmt key throws
                    // JSONException, and only this row is skipped.
                    SitePage sitePage = sitePageDao.getSitePageById(jsonObject.getInt("id"));
                    if (sitePage != null) {
                        // modified_gmt is compared as exact text. A stored value A against a
                        // downloaded value B triggers a full rewrite, while equal strings mean no
                        // write at all.
                        if (!sitePage.getModified_gmt().equals(jsonObject.getString("modified_gmt"))) {
                            subUpdateSitePage(jsonObject);
                        }
                    } else {
                        subInsertSitePage(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            private void subInsertSitePage(JSONObject jsonObject) throws JSONException {
                // getString turns numbers into text and any nested object or array into its JSON
                // text, so every column here is filled as a string. The final argument is always
                // an empty string and is not read from the row.
                SitePage sitePage = new SitePage(jsonObject.getInt("id"), jsonObject.getString("date"), jsonObject.getString("date_gmt"), jsonObject.getString("guid"), jsonObject.getString("modified"), jsonObject.getString("modified_gmt"), jsonObject.getString("slug"), jsonObject.getString("status"), jsonObject.getString("type"), jsonObject.getString("link"), jsonObject.getString("title"), jsonObject.getString("content"), jsonObject.getString("excerpt"), jsonObject.getString("author"), jsonObject.getString("featured_media"), jsonObject.getString("comment_status"), jsonObject.getString("ping_status"), jsonObject.getString("template"), jsonObject.getString("meta"), jsonObject.getString("_links"), "");
                new TaskInsert(sitePageDao).execute(sitePage);
            }

            private void subUpdateSitePage(JSONObject jsonObject) throws JSONException {
                // The page is rebuilt entirely from the row, so every column takes the downloaded
                // value, and the final argument is again an empty string.
                SitePage sitePage = new SitePage(jsonObject.getInt("id"), jsonObject.getString("date"), jsonObject.getString("date_gmt"), jsonObject.getString("guid"), jsonObject.getString("modified"), jsonObject.getString("modified_gmt"), jsonObject.getString("slug"), jsonObject.getString("status"), jsonObject.getString("type"), jsonObject.getString("link"), jsonObject.getString("title"), jsonObject.getString("content"), jsonObject.getString("excerpt"), jsonObject.getString("author"), jsonObject.getString("featured_media"), jsonObject.getString("comment_status"), jsonObject.getString("ping_status"), jsonObject.getString("template"), jsonObject.getString("meta"), jsonObject.getString("_links"), "");
                new TaskUpdate(sitePageDao).execute(sitePage);
            }
        }

    }
}
