/*
 * Mirrors the website's posts into the local database and exposes them as the DAO's LiveData
 * lists: all posts, posts by category, or favourites. Paged downloads post a form with page size
 * and page number, plus either a search query or a category id, to the posts script. The parsed
 * reply starts one task per row; that task inserts new posts or rewrites posts whose modified_gmt
 * text changed, keeping the local favourite mark. The reply's featured_media values are joined and
 * passed to the local-images repository. Flags on ArticlesFragment and SearchFragment go false
 * when a download is built and true when its rows are handled or the download fails. A separate
 * call sends a given id list and deletes local posts that the server reports as not published.
 */
package com.elnelin.sheikhsoukblog.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Daos.SitePostDao;
import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;
import com.elnelin.sheikhsoukblog.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukblog.Views.ArticlesFragment;
import com.elnelin.sheikhsoukblog.Views.SearchFragment;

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

public class RepositorySitePost {
    /**
     * Static so the static nested TaskDownload can reach it. Each new repository replaces it, so
     * downloads use the helper of the most recently built repository.
     */
    private static RepositoryLocalImages repositoryLocalImages;
    private SitePostDao sitePostDao;
    private LiveData<List<SitePost>> sitePostList;
    private static Context context;

    public RepositorySitePost(Application application) {
        context = application.getApplicationContext();
        SheikhSoukBlogDB sheikhSoukBlogDB = SheikhSoukBlogDB.getDatabaseInstance(application);
        sitePostDao = sheikhSoukBlogDB.getSitePostDao();

        repositoryLocalImages = new RepositoryLocalImages(application);
    }

    /**
     * As with the other writes, each call builds a fresh task because an AsyncTask runs only once,
     * and the DAO write happens later in the background.
     */
    public void insert(SitePost sitePost) {
        new TaskInsert(sitePostDao).execute(sitePost);
    }

    public void update(SitePost sitePost) {
        new TaskUpdate(sitePostDao).execute(sitePost);
    }

    public void delete(SitePost sitePost) {
        new TaskDelete(sitePostDao).execute(sitePost);
    }

    public void truncate() {
        new TaskTruncate(sitePostDao).execute();
    }

    /**
     * download(10, 2) sends 10 as NumberOfRecords and 2 as PageNumber. The other overloads add
     * SearchQuery or CategoryId to the same form.
     */
    public void download(int numberOfRecords, int pageNumber) {
        new TaskDownload(sitePostDao, numberOfRecords, pageNumber).execute();
    }

    public void download(String searchQuery, int numberOfRecords, int pageNumber) {
        new TaskDownload(sitePostDao, searchQuery, numberOfRecords, pageNumber).execute();
    }

    /**
     * A call such as download(5, 10, 2) resolves here rather than to the two-int form and sends
     * CategoryId=5 alongside the paging fields.
     */
    public void download(int categoryId, int numberOfRecords, int pageNumber) {
        new TaskDownload(sitePostDao, categoryId, numberOfRecords, pageNumber).execute();
    }

    /**
     * The string is sent unchanged as CurrentSitePostsIds. Local deletion then follows the
     * server's reply, not this string.
     */
    public void deleteUnpublishedSitePosts(String downloadedSitePostIds) {
        new TaskDeleteUnpublishedSitePosts(sitePostDao, downloadedSitePostIds).execute();
    }

    public LiveData<List<SitePost>> getSitePostsList() {
        return sitePostDao.getSitePostsList();
    }

    public LiveData<List<SitePost>> getSitePostsListByCategory(int categoryId) {
        return sitePostDao.getSitePostsListByCategory(categoryId);
    }

    public LiveData<List<SitePost>> getSitePostsFavourites() {
        return sitePostDao.getSitePostsFavourites();
    }

    private static class TaskInsert extends AsyncTask<SitePost, Void, Void> {
        private SitePostDao sitePostDao;

        TaskInsert(SitePostDao sitePostDao) {
            this.sitePostDao = sitePostDao;
        }

        @Override
        protected Void doInBackground(SitePost... sitePosts) {
            // Only the first argument is stored.
            sitePostDao.insert(sitePosts[0]);
            return null;
        }
    }

    private static class TaskUpdate extends AsyncTask<SitePost, Void, Void> {
        private SitePostDao sitePostDao;

        TaskUpdate(SitePostDao sitePostDao) {
            this.sitePostDao = sitePostDao;
        }

        @Override
        protected Void doInBackground(SitePost... sitePosts) {
            sitePostDao.update(sitePosts[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<SitePost, Void, Void> {
        private SitePostDao sitePostDao;

        TaskDelete(SitePostDao sitePostDao) {
            this.sitePostDao = sitePostDao;
        }

        @Override
        protected Void doInBackground(SitePost... sitePosts) {
            sitePostDao.delete(sitePosts[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private SitePostDao sitePostDao;

        TaskTruncate(SitePostDao sitePostDao) {
            this.sitePostDao = sitePostDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            sitePostDao.truncate();
            return null;
        }
    }

    private static class TaskDownload extends AsyncTask<Void, Void, String> {
        String post_data;
        SitePostDao sitePostDao;

        TaskDownload(SitePostDao sitePostDao, int numberOfRecords, int pageNumber) {
            // The article flag goes false as soon as the task object is built, on the caller's
            // thread and before execute runs. A finished row task, the empty-page branch, or the
            // error catch sets it back to true.
            ArticlesFragment.downloadDone.setValue(false);
            this.sitePostDao = sitePostDao;
            try {
                // For example, numberOfRecords 10 and pageNumber 2 give
                // logger=SheikhSoukBlog&NumberOfRecords=10&PageNumber=2.
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSoukBlog", "UTF-8") + "&" + URLEncoder.encode("NumberOfRecords", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(numberOfRecords), "UTF-8") + "&" + URLEncoder.encode("PageNumber", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(pageNumber), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        TaskDownload(SitePostDao sitePostDao, String searchQuery, int numberOfRecords, int pageNumber) {
            // Search and category downloads reset the search flag instead of the article flag;
            // completion sets both flags true again.
            SearchFragment.searchDownloadDone.setValue(false);
            this.sitePostDao = sitePostDao;
            try {
                // URLEncoder turns spaces into + and escapes & and =, so the query cannot split
                // the form; for example, tea & coffee becomes tea+%26+coffee.
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSoukBlog", "UTF-8") + "&" + URLEncoder.encode("NumberOfRecords", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(numberOfRecords), "UTF-8") + "&" + URLEncoder.encode("PageNumber", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(pageNumber), "UTF-8") + "&" + URLEncoder.encode("SearchQuery", "UTF-8") + "=" + URLEncoder.encode(searchQuery, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        TaskDownload(SitePostDao sitePostDao, int categoryId, int numberOfRecords, int pageNumber) {
            SearchFragment.searchDownloadDone.setValue(false);
            this.sitePostDao = sitePostDao;
            try {
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSoukBlog", "UTF-8") + "&" + URLEncoder.encode("NumberOfRecords", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(numberOfRecords), "UTF-8") + "&" + URLEncoder.encode("PageNumber", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(pageNumber), "UTF-8") + "&" + URLEncoder.encode("CategoryId", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(categoryId), "UTF-8");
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
                // Same POST sequence as the page download, aimed at the posts script.
                URL url = new URL(MainActivity.WEBSITE_DOMAIN_NAME + ".androidBlog/getSitePosts.php");
                connection = (HttpsURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                outputStream = connection.getOutputStream();
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                // Closing the body side first completes the request before the reply is read.
                outputStream.close();
                inputStream = connection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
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
                // The disconnect in finally covers both the success path and the exception paths.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Collects one featured_media value per row, joined by commas with none after the
            // last: rows with 12, 0 and 7 give 12,0,7.
            String featuredMediaIds = "";
            try {
                JSONArray jsonArray = new JSONArray(s);
                JSONObject jsonObject;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each row's insert-or-update check is queued as its own task. The loop does
                    // not wait, so the row tasks are only queued, not finished, when the images
                    // download starts.
                    jsonObject = jsonArray.getJSONObject(i);
                    (new TaskInsertUpdateSitePostIfNecessary(sitePostDao, jsonObject)).execute();

                    if (i < jsonArray.length() - 1) // not last row
                        featuredMediaIds += jsonObject.getString("featured_media") + ",";
                    else
                        featuredMediaIds += jsonObject.getString("featured_media");


                }
                // An empty page starts no row task, so the flags are reset here.
                if (jsonArray.length() == 0) {
                    ArticlesFragment.downloadDone.setValue(true);
                    SearchFragment.searchDownloadDone.setValue(true);
                }
                // Also runs for an empty reply, with an empty string. If reading a row's
                // featured_media throws, control jumps to the catch instead and no images are
                // requested.
                repositoryLocalImages.download(featuredMediaIds);
            } catch (Exception ex) {
                // A null or malformed reply lands here. Both flags are set true even though
                // nothing was stored.
                ex.printStackTrace();
                ArticlesFragment.downloadDone.setValue(true);
                SearchFragment.searchDownloadDone.setValue(true);
            }
        }

        @Override
        protected void onPreExecute() {

        }

        private static class TaskInsertUpdateSitePostIfNecessary extends AsyncTask<Void, Void, String> {
            SitePostDao sitePostDao;
            JSONObject jsonObject;

            TaskInsertUpdateSitePostIfNecessary(SitePostDao sitePostDao, JSONObject jsonObject) {
                super();
                this.sitePostDao = sitePostDao;
                this.jsonObject = jsonObject;
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // A null lookup means the post is new. Any missing key throws JSONException
                    // and skips this row only.
                    SitePost sitePost = sitePostDao.getSitePostById(jsonObject.getInt("id"));
                    if (sitePost != null) {
                        // modified_gmt is compared as exact text, so any difference, including
                        // format alone, triggers a full rewrite; equal text means no write.
                        if (!sitePost.getModified_gmt().equals(jsonObject.getString("modified_gmt"))) {
                            // The stored favourite mark is read here and carried into the rebuilt
                            // post.
                            subUpdateSitePost(jsonObject, sitePost.isIs_favoured());
                        }
                    } else {
                        subInsertSitePost(jsonObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // Each finished row task sets both flags to true, whichever constructor reset one
                // of them. This runs on the main thread, where LiveData.setValue is allowed.
                ArticlesFragment.downloadDone.setValue(true);
                SearchFragment.searchDownloadDone.setValue(true);
            }

            private void subInsertSitePost(JSONObject jsonObject) throws JSONException {
                // getString renders numeric fields, and any nested object or array, as text, so
                // the entity receives every column as a string.
                SitePost sitePost = new SitePost(jsonObject.getInt("id"), jsonObject.getString("date"), jsonObject.getString("date_gmt"), jsonObject.getString("guid"), jsonObject.getString("modified"), jsonObject.getString("modified_gmt"), jsonObject.getString("slug"), jsonObject.getString("status"), jsonObject.getString("type"), jsonObject.getString("link"), jsonObject.getString("title"), jsonObject.getString("content"), jsonObject.getString("excerpt"), jsonObject.getString("author"), jsonObject.getString("featured_media"), jsonObject.getString("comment_status"), jsonObject.getString("ping_status"), jsonObject.getString("sticky"), jsonObject.getString("template"), jsonObject.getString("format"), jsonObject.getString("meta"), jsonObject.getString("categories"), jsonObject.getString("_links"));
                // The insert is a further queued task, and this check does not wait for it.
                new TaskInsert(sitePostDao).execute(sitePost);
            }

            // The rebuilt post keeps the stored favourite mark (it is local, not on the site).
            private void subUpdateSitePost(JSONObject jsonObject, boolean isFavoured) throws JSONException {
                // The whole post is rebuilt from the row, so every server field overwrites the
                // stored one; only the favourite mark is restored below.
                SitePost sitePost = new SitePost(jsonObject.getInt("id"), jsonObject.getString("date"), jsonObject.getString("date_gmt"), jsonObject.getString("guid"), jsonObject.getString("modified"), jsonObject.getString("modified_gmt"), jsonObject.getString("slug"), jsonObject.getString("status"), jsonObject.getString("type"), jsonObject.getString("link"), jsonObject.getString("title"), jsonObject.getString("content"), jsonObject.getString("excerpt"), jsonObject.getString("author"), jsonObject.getString("featured_media"), jsonObject.getString("comment_status"), jsonObject.getString("ping_status"), jsonObject.getString("sticky"), jsonObject.getString("template"), jsonObject.getString("format"), jsonObject.getString("meta"), jsonObject.getString("categories"), jsonObject.getString("_links"));
                sitePost.setIs_favoured(isFavoured);
                new TaskUpdate(sitePostDao).execute(sitePost);

            }
        }

    }

    /**
     * Posts a list of ids to the server and deletes local posts that the reply marks as anything
     * other than publish.
     */
    private static class TaskDeleteUnpublishedSitePosts extends AsyncTask<Void, Void, String> {
        SitePostDao sitePostDao;
        String post_data;

        TaskDeleteUnpublishedSitePosts(SitePostDao sitePostDao, String downloadedSitePostsIds) {
            this.sitePostDao = sitePostDao;

            try {
                // For example, ids 3,8 give logger=SheikhSoukBlog&CurrentSitePostsIds=3%2C8,
                // because URLEncoder escapes the comma.
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSoukBlog", "UTF-8") + "&" + URLEncoder.encode("CurrentSitePostsIds", "UTF-8") + "=" + URLEncoder.encode(downloadedSitePostsIds, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {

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
                URL url = new URL(MainActivity.WEBSITE_DOMAIN_NAME + ".androidBlog/getUnpublishedSitePosts.php");
                connection = (HttpsURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                outputStream = connection.getOutputStream();
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                inputStream = connection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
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
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                // With a null or malformed reply, parsing throws, the catch drops it, and no post
                // is deleted.
                JSONArray jsonArray = new JSONArray(s);
                JSONObject jsonObject;
                for (int i = 0; i < jsonArray.length(); i++) {
                    // One task per returned row, so each DAO lookup runs in the background.
                    jsonObject = jsonArray.getJSONObject(i);
                    (new TaskDeleteSitePostIfNecessary(sitePostDao, jsonObject)).execute();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        private static class TaskDeleteSitePostIfNecessary extends AsyncTask<Void, Void, String> {
            SitePostDao sitePostDao;
            JSONObject jsonObject;

            TaskDeleteSitePostIfNecessary(SitePostDao sitePostDao, JSONObject jsonObject) {
                super();
                this.sitePostDao = sitePostDao;
                this.jsonObject = jsonObject;
            }

            @Override
            protected String doInBackground(Void... voids) {
                try {
                    // A missing id or status key throws JSONException and skips only this row.
                    int sitePostId = jsonObject.getInt("id");
                    SitePost sitePost = sitePostDao.getSitePostById(sitePostId);
                    // Deletes only when the post exists locally and the status is not exactly
                    // publish. A row with id 5 and status draft removes local post 5, status
                    // publish keeps it, and an id not held locally is ignored.
                    if (sitePost != null && !jsonObject.getString("status").equals("publish")) {
                        // The delete is queued as its own task rather than done inside this
                        // doInBackground.
                        new TaskDelete(sitePostDao).execute(sitePost);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }

        }

    }
}
