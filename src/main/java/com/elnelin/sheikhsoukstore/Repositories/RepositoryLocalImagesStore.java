/*
 * Caches remote images on the device as files plus LocalImageStore rows keyed by link. download
 * starts one background task per link that asks the DAO how many rows already hold that link. Only
 * when none do, Glide fetches the image, and its callback starts a second task that writes a PNG
 * into the app files directory and inserts the link with the file path. A failed load stores a
 * bundled placeholder under the link with "_error" appended, while delete, truncate and the
 * LiveData getters go straight to the DAO.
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
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.Dao.LocalImageStoreDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class RepositoryLocalImagesStore {
    private static final String DOT ="." ;
    private LocalImageStoreDao localImageStoreDao;
    /**
     * Static so the static nested tasks can reach it; each constructor overwrites it with the
     * application context before any task of that repository runs.
     */
    private static Context context;

    public RepositoryLocalImagesStore(Application application)
    {
        context = application.getApplicationContext();
        localImageStoreDao = SheikhSoukStoreDB.getDatabaseInstance(application).getLocalImageStoreDao();
    }


    /**
     * Each link gets its own task; AsyncTask.execute runs them one after another on the shared
     * serial executor.
     */
    public void download(List<String> images_links){
        for (String images_link : images_links) {
            new TaskInsertAndCheckIfLocalImageExists(localImageStoreDao , images_link).execute();
        }
    }
    public void download(String image_link){
        new TaskInsertAndCheckIfLocalImageExists(localImageStoreDao , image_link).execute();
    }

    private static class TaskInsertAndCheckIfLocalImageExists extends AsyncTask<Void, Void, Integer> {
        LocalImageStoreDao localImageStoreDao;
        String imageLink;
        TaskInsertAndCheckIfLocalImageExists(LocalImageStoreDao localImageStoreDao, String imageLink) {
            this.localImageStoreDao = localImageStoreDao;
            this.imageLink = imageLink;
        }

        @Override
        protected Integer doInBackground(Void... voids) {
            // Only a count of zero leads to a download; the count is returned, but onPostExecute
            // only logs the thread.
            int count = localImageStoreDao.getLocalImageCountByLink(imageLink);
            Log.d("loadImages", "doInBackground:imagelink "+ imageLink);
            Log.d("loadImages", "doInBackground:count "+ count);
            if (count == 0){
                try {
                    // The Glide request is asynchronous, so doInBackground returns before the
                    // image arrives, and the file write happens later in a separate TaskInsert.
                    Glide.with(context)
                            .load(imageLink)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    insertLocalImageWithResources(resource);
                                    Log.d("loadImages", "onResourceReady:thread "+ Thread.currentThread().getName());
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    Log.d("loadImages", "onLoadFailed: ");
                                    // Suffixing the link before the placeholder is stored keeps
                                    // the error row under a different key from the real image
                                    // link.
                                    imageLink += "_error";
                                    insertLocalImageWithResources(context.getDrawable(R.drawable.shadow));
                                }

                            });

                }catch (Exception exception){
                    exception.printStackTrace();
                }
            }
            return count;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            Log.d("loadImages", "onPostExecute:thread "+ Thread.currentThread().getName());
        }

        /**
         * Reads imageLink when called, so after a failure the suffixed link is the one written.
         */
        private void insertLocalImageWithResources(@NonNull Drawable resource){
            new TaskInsert(localImageStoreDao , resource , imageLink).execute();
        }
    }


    public void insert(LocalImageStore localImageStore){
    }

    public void delete(LocalImageStore localImageStore){
        // Only the first varargs element is deleted, on a background thread.
        new TaskDelete(localImageStoreDao).execute(localImageStore);
    }
    public void truncate(){
        new TaskTruncate(localImageStoreDao).execute();
    }
    /**
     * Room runs these LiveData queries on its own background thread and re-emits when the table
     * changes, so no task is needed.
     */
    public LiveData<List<LocalImageStore>> getLocalImages(){return localImageStoreDao.getLocalImages();}
    public LiveData<LocalImageStore> getLocalImageByLink(String localImageLink){return localImageStoreDao.getLocalImageByLink(localImageLink);}
    public LiveData<List<LocalImageStore>> getLocalImagesByLinks(String[] localImagesLinks){return localImageStoreDao.getLocalImagesByLinks(localImagesLinks);}


    /**
     * Input comes through the constructor; the varargs parameter of doInBackground is never read.
     */
    private static class TaskInsert extends AsyncTask<LocalImageStore, Void, Void> {
        private LocalImageStoreDao localImageStoreDao;
        Drawable resource;
        String imageLink;
        TaskInsert(LocalImageStoreDao localImageStoreDao , Drawable resource , String imageLink) {
            this.resource = resource;
            this.localImageStoreDao = localImageStoreDao;
            this.imageLink = imageLink;
        }

        @Override
        protected Void doInBackground(LocalImageStore... localImagesArray) {
            try {
                // Save the image as PNG in the app's files directory and record its local path
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                ((BitmapDrawable)resource).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                // PNG is lossless, so the quality of 100 does not change the output; a drawable
                // that is not a BitmapDrawable fails the cast and falls into the catch, and no row
                // is inserted.
                byte[] imageInByte = stream.toByteArray();
                String imageRealPath;
                File directory = context.getFilesDir();
                // Naming the file after the link's hash code means fetching the same link again
                // overwrites the same file.
                String imageFullLocalPathName = getHashCodeBasedFileName(imageLink);
                File file = new File(directory , imageFullLocalPathName);
                // Try-with-resources closes the file stream even if the write throws.
                try (FileOutputStream imageFileOutputStream = new FileOutputStream(file)) {
                    imageFileOutputStream.write(imageInByte);
                }

                imageRealPath = file.getPath();

                stream.close();
                // The row is inserted only after the file is written, so any IOException before
                // this point leaves no row behind.
                localImageStoreDao.insert( new LocalImageStore( imageLink, imageRealPath));
            } catch (IOException | ClassCastException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    private static class TaskDelete extends AsyncTask<LocalImageStore, Void, Void> {
        private LocalImageStoreDao localImageStoreDao;
        TaskDelete(LocalImageStoreDao localImageStoreDao) {
            this.localImageStoreDao = localImageStoreDao;
        }
        @Override
        protected Void doInBackground(LocalImageStore... localImagesArray) {
            localImageStoreDao.delete(localImagesArray[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private LocalImageStoreDao localImageStoreDao;
        TaskTruncate(LocalImageStoreDao localImageStoreDao) {
            this.localImageStoreDao = localImageStoreDao;
        }
        @Override
        protected Void doInBackground(Void...voids) {
            localImageStoreDao.truncate();
            return null;
        }
    }

    // Local file name built from the link's hash code and the extension of its last path segment
   private static String getHashCodeBasedFileName(String link){
        // A link whose hash code is 12345 and whose last segment is /pic.jpg yields 12345.jpg; a
        // negative hash code keeps its minus sign, and a segment with no dot yields 12345. with a
        // trailing dot.
        return link.hashCode()+ DOT +getExtension(getFileNameFromUrl(link));
    }
    private static String getFileNameFromUrl(String link){
        // The substring keeps the leading slash; a link without any slash makes lastIndexOf return
        // -1 and substring throw.
        return link.substring(link.lastIndexOf("/"));
    }
    private static String getExtension(String filename) {
        String extension = "";
        if (filename != null && !filename.isEmpty()) {
            int dotPosition = filename.lastIndexOf(DOT);
            // Everything after the last dot becomes the extension, so /a.tar.gz gives gz.
            if (dotPosition != -1 && dotPosition < filename.length()) {
                extension = filename.substring(dotPosition + 1);
            }
        }
        return extension;
    }
}
