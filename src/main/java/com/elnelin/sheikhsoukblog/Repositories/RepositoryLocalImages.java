/*
 * Downloads post images by id, saves a lower-resolution copy of each as a file in app storage and
 * records it in the local image table. download() posts the ids to getSitePostImages.php;
 * onPostExecute parses the JSON array and starts one check task per entry, which counts rows with
 * the same low-resolution link. Only when that count is 0 does Glide fetch the image; its callback
 * encodes it as PNG, writes the file and queues a TaskInsert holding the file path. The static
 * context used by those nested tasks is set when a repository is constructed.
 */
package com.elnelin.sheikhsoukblog.Repositories;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhsoukblog.Models.Daos.LocalImageDao;
import com.elnelin.sheikhsoukblog.Models.Database.SheikhSoukBlogDB;
import com.elnelin.sheikhsoukblog.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukblog.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukblog.Views.ArticlesFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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

// This repository sole responsibility is to manipulate localImages table.
public class RepositoryLocalImages {

    /**
     * Static because the static nested tasks below read it for Glide, the files directory and the
     * fallback icon; each new repository overwrites it with its application context.
     */
    private static Context context;

    private LocalImageDao localImageDao;

    private static final String DOT = ".";

    public RepositoryLocalImages(Application application) {

        context = application.getApplicationContext();

        SheikhSoukBlogDB db = SheikhSoukBlogDB.getDatabaseInstance(application);
        localImageDao = db.getLocalImageDao();
    }

    /**
     * Name is the link's hash code plus its extension. For a link ending in photo-300x300.jpg it
     * is the hashCode followed by .jpg, and a negative hash gives a name like -1234567.jpg. The
     * same link always maps to the same name, so saving it again overwrites the earlier file.
     */
    private static String getHashCodeBasedFileName(String localImageLink){

        String fileName = getFileNameFromUrl(localImageLink);
        String extension = getExtension(fileName);
        int hashCode = localImageLink.hashCode();

        return hashCode + DOT + extension;
    }

    private static String getFileNameFromUrl(String localImageLink) {

        return localImageLink.substring(localImageLink.lastIndexOf("/"));
    }

    private static String getExtension(String fileUrl) {

        String extension = "";

        if (fileUrl != null && !fileUrl.isEmpty()) {
            // The last dot decides, so photo.tar.gz gives gz, and a name without a dot keeps the
            // empty extension.
            int i = fileUrl.lastIndexOf(DOT);

            // Once i is not -1 it is always below the length; a trailing dot gives an empty
            // extension because substring(length) is empty.
            if (i != -1 && i < fileUrl.length()) {
                extension = fileUrl.substring(i + 1);
            }
        }

        return extension;
    }

    public void insert(LocalImage image) {
        // The link rewrite runs on the caller's thread before the task starts; the same image
        // object is changed and then inserted.
        new TaskInsert(localImageDao).execute(lowerImageResolution(image));
    }

    public void delete(LocalImage image) {
        new TaskDelete(localImageDao).execute(image);
    }

    public void truncate() {
        new TaskTruncate(localImageDao).execute();
    }

    public void download(String localImageIdsString) {
        new TaskDownload(localImageDao , localImageIdsString).execute();
    }

    public LiveData<LocalImage> getLocalImageById (int id) {
        return localImageDao.getLocalImageById(id);
    }

    public LiveData<List<LocalImage>> getLocalImagesByParentSitePostId(int parentSitePostId) {
        return localImageDao.getLocalImagesByParentSitePostId(parentSitePostId);
    }

    public LiveData<List<LocalImage>> getLocalImagesByIds(Integer[] ids) {
        return localImageDao.getLocalImagesByIds(ids);
    }

    // function that takes the LocalImage objects and lowers the image download link size
    private LocalImage lowerImageResolution(LocalImage image){
        try {

            // get the image guid from image object
            JSONObject jImage = new JSONObject(image.getGuid());
            // guid holds JSON text whose rendered field is the full image link.
            String imageLink = jImage.getString("rendered");

            // split using the "." character
            String[] splittedImageLinkArray = imageLink.split("\\.");

            // append "-300x300" on the second to last index
            splittedImageLinkArray[splittedImageLinkArray.length - 2] = splittedImageLinkArray[splittedImageLinkArray.length - 2] + "-300x300";

            // Construct the new image download link
            StringBuilder newImageDownloadLink = new StringBuilder();
            for (String link : splittedImageLinkArray) {
                newImageDownloadLink.append(link).append(".");
            }
            // Drops the dot that the loop appended after the last part.
            image.setLowImageResolutionLink(newImageDownloadLink.substring(0, newImageDownloadLink.length() - 1));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // After a JSONException the image is returned with no low-resolution link set.
        return image;
    }


    // ----- Async Tasks -----

    private static class TaskInsert extends AsyncTask<LocalImage, Void, Void> {

        private LocalImageDao localImageDao;

        TaskInsert(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(LocalImage... imageArray) {
            // Only the first element is written; every execute() in this class passes exactly one
            // image.
            localImageDao.insert(imageArray[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<LocalImage, Void, Void> {

        private LocalImageDao localImageDao;

        TaskDelete(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(LocalImage... imageArray) {
            localImageDao.delete(imageArray[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {

        private LocalImageDao localImageDao;

        TaskTruncate(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            localImageDao.truncate();
            return null;
        }
    }

    // AsyncTask that connects to a remote server and calls getSitePostImages.php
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

        LocalImageDao localImageDao;
        /**
         * Form-encoded POST body, built once in the constructor from the ids passed to download().
         */
        String stringData;

        TaskDownload(LocalImageDao localImageDao, String localImageIdsString) {
            this.localImageDao = localImageDao;

            // Encoded data
            String data = null;

            try {
                // Body is logger=SheikhSoukBlog&FeaturedImagesIds=<ids>. The id string is
                // URL-encoded as a whole, so 12,15 is sent as 12%2C15 and reaches the server
                // decoded again.
                data = URLEncoder.encode("logger", "UTF-8") + "=" +
                        URLEncoder.encode("SheikhSoukBlog", "UTF-8") + "&" +
                        URLEncoder.encode("FeaturedImagesIds", "UTF-8") + "=" +
                        URLEncoder.encode(localImageIdsString, "UTF-8");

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
                URL url = new URL(MainActivity.WEBSITE_DOMAIN_NAME + ".androidBlog/getSitePostImages.php");
                connection = (HttpsURLConnection)url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                // Writing and closing the body must come before getInputStream, which sends the
                // request and waits for the response.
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

                // Lines are appended without their breaks, giving one string for the JSON parser.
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
                // Runs on every path, so the connection is released after a failure as well; on
                // success disconnect is simply called a second time.
                if (connection != null) {
                    connection.disconnect();
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // This runs on the main thread. A null result is read as empty; a non-array result
                // makes the parse throw, and the catch below drops the whole response.
                JSONArray jsonArray = new JSONArray(result == null ? "[]" : result);

                // No check task runs for an empty array, so the progress bar is hidden here
                if (jsonArray.length() == 0) {
                    ArticlesFragment.llLoadingContent.setVisibility(View.GONE);
                }

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jLocalImage = jsonArray.getJSONObject(i);
                    // The link is resolved here on the main thread and becomes the key the check
                    // task uses to find an image already stored.
                    String lowImageResolutionLink = getLowImageResolutionLink(jLocalImage, "medium");

                    // One check task per entry; the JSON object is passed along so the later
                    // insert can read its fields.
                    new TaskInsertAndCheckIfLocalImageExists(localImageDao, lowImageResolutionLink, jLocalImage).execute();

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String getLowImageResolutionLink(JSONObject localImageJsonObject, String resolutionMode) {
            try {
                // source url of the requested size from media_details.sizes
                JSONObject mediaDetailsJsonObject = localImageJsonObject.getJSONObject("media_details");
                JSONObject sizesJsonObject = mediaDetailsJsonObject.getJSONObject("sizes");
                // This throws when the requested size is missing, and the full-size source_url is
                // used instead.
                JSONObject thumbnailJsonObject = sizesJsonObject.getJSONObject(resolutionMode);
                return thumbnailJsonObject.getString("source_url");

            } catch (JSONException e) {
                e.printStackTrace();
                // optString falls back to an empty string when source_url is absent, so this
                // method never returns null.
                return localImageJsonObject.optString("source_url", "");
            }
        }
    }

    private static class TaskInsertAndCheckIfLocalImageExists extends AsyncTask<Void, Void, Integer> {

        LocalImageDao localImageDao;
        String lowImageResolutionLink;
        JSONObject jsonObject;

        TaskInsertAndCheckIfLocalImageExists(LocalImageDao localImageDao, String lowImageResolutionLink, JSONObject jsonObject) {
            this.localImageDao = localImageDao;
            this.lowImageResolutionLink = lowImageResolutionLink;
            this.jsonObject = jsonObject;
        }

        @Override
        protected Integer doInBackground(Void... voids) {

            // Runs the count query on the background thread; onPostExecute uses the count to
            // decide whether anything is downloaded.
            return localImageDao.getLocalImageCountByLowImageResolutionLink(lowImageResolutionLink);
        }

        @Override
        protected void onPostExecute(Integer localImageCount) {
            try {

                // Only a link with no stored row is fetched; for a link that already has a row
                // nothing is downloaded or inserted.
                if (localImageCount == 0) {

                    // Glide is started here on the main thread, where into() must be called, using
                    // the static application context.
                    Glide.with(context)
                            .load(lowImageResolutionLink)
                            .into(new CustomTarget<Drawable>() {

                                // Called on the main thread with the loaded image; saving and
                                // insertion continue from there.
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // the resource is accessible here
                                    insertLocalImageWithResources(jsonObject, lowImageResolutionLink, resource);

                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    // A failed load still records the image, stored with the app
                                    // icon's bytes. The row therefore exists, and a later count
                                    // for this link is no longer 0.
                                    super.onLoadFailed(errorDrawable);
                                    // use the default app icon if the link is broken
                                    insertLocalImageWithResources(jsonObject, lowImageResolutionLink, context.getDrawable(com.elnelin.sheikhssouk.R.drawable.app_icon));
                                }

                                // Left empty because the image bytes are copied out in
                                // onResourceReady and the drawable is not held afterwards.
                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
                }

                // hiding the progress bar even if the content is empty
                ArticlesFragment.llLoadingContent.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void insertLocalImageWithResources(JSONObject jsonObject, String lowImageResolutionLink, Drawable resource) {
            try {

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The cast assumes a bitmap-backed drawable; any other drawable type throws, and
                // the catch skips this image.
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                // PNG is lossless, so the quality value 100 does not change the output; the whole
                // bitmap is encoded into memory.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                final byte[] sitePostImage = stream.toByteArray();

                // Arguments are evaluated left to right, so the file is written on the main thread
                // only after every JSON field has been read. A missing field throws before any
                // file is created. The insert itself then runs on the background thread.
                new TaskInsert(localImageDao).execute(new LocalImage
                        (
                                jsonObject.getInt("id"),
                                jsonObject.getString("date"),
                                jsonObject.getString("date_gmt"),
                                jsonObject.getString("guid"),
                                jsonObject.getString("modified"),
                                jsonObject.getString("modified_gmt"),
                                jsonObject.getString("slug"),
                                jsonObject.getString("status"),
                                jsonObject.getString("type"),
                                jsonObject.getString("link"),
                                jsonObject.getString("title"),
                                jsonObject.getString("author"),
                                jsonObject.getString("comment_status"),
                                jsonObject.getString("ping_status"),
                                jsonObject.getString("template"),
                                jsonObject.getString("meta"),
                                jsonObject.getString("description"),
                                jsonObject.getString("caption"),
                                jsonObject.getString("alt_text"),
                                jsonObject.getString("media_type"),
                                jsonObject.getString("mime_type"),
                                jsonObject.getString("media_details"),
                                jsonObject.getString("post"),
                                jsonObject.getString("source_url"),
                                jsonObject.getString("_links"),
                                lowImageResolutionLink,
                                saveFileToStorage(lowImageResolutionLink, sitePostImage)
                        ));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Writes into the app's private files directory under the hash-based name and returns the
         * path stored in the row; try-with-resources closes the stream even when the write fails.
         */
        private String saveFileToStorage(String localImageLink, byte[] sitePostImage) throws IOException {

            File rootDir = context.getFilesDir();
            String hashBasedFileName = getHashCodeBasedFileName(localImageLink);
            File sitePostImageFile = new File(rootDir, hashBasedFileName);
            try (FileOutputStream fos = new FileOutputStream(sitePostImageFile)) {
                fos.write(sitePostImage);
            }

            return sitePostImageFile.getPath();
        }
    }

}
