/*
 * Caches web images on the device. For each requested link it checks the local image table and
 * downloads the image with Glide only when no row exists. It then re-encodes the image as PNG,
 * writes it to the app's private files directory under a hash-based name and inserts a row holding
 * the link and the saved path. The existence check runs in doInBackground and its count arrives in
 * onPostExecute on the main thread, where Glide is started; the file write happens inside Glide's
 * callback, and the row insert is queued as a separate AsyncTask. Reads return LiveData straight
 * from the DAO.
 */
package com.elnelin.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhsoukgallery.Models.Daos.LocalImageDao;
import com.elnelin.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class RepositoryLocalImages {

    private LocalImageDao localImageDao;
    /**
     * Static so the nested static tasks can reach it; each new repository overwrites it with the
     * application context, which outlives any single screen.
     */
    private static Context context;
    private static final String DOT = ".";

    public RepositoryLocalImages(Application application){
        context = application.getApplicationContext();
        SheikhSoukGalleryDB database = SheikhSoukGalleryDB.getDatabaseInstance(application);
        localImageDao = database.getLocalImageDao();
    }

    /**
     * insert using the passing parameter LocalImage instance
     */
    public void insert(LocalImage localImage){
        new TaskInsert(localImageDao).execute(localImage);
    }

    /**
     * delete using the passing parameter LocalImage instance
     */
    public void delete(LocalImage localImage){
        new TaskDelete(localImageDao).execute(localImage);
    }

    public void truncate(){
        new TaskTruncate(localImageDao).execute();
    }

    /**
     * insert table records after downloading the web image data under the specified imagesLinks list variable
     */
    public void download(List<String> imagesLinks){
        // Each link gets its own check-then-download task; an empty list starts nothing.
        for (String imageLink : imagesLinks) {
            new TaskInsertAndCheckIfLocalImageExists(localImageDao, imageLink).execute();
        }
    }

    public void download(String imageLink){
        new TaskInsertAndCheckIfLocalImageExists(localImageDao, imageLink).execute();
    }

    public LiveData<List<LocalImage>> getLocalImages() {
        return localImageDao.getLocalImages();
    }

    public LiveData<LocalImage> getLocalImageByLink(String localImageLink) {
        return localImageDao.getLocalImageByLink(localImageLink);
    }

    public LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks) {
        return localImageDao.getLocalImagesByLinks(localImagesLinks);
    }

    /**
     * Builds the cache file name from the link's hash code plus the extension of its last path
     * segment, so one link always maps to one file and a later save overwrites it. For a link
     * ending in /photo.jpg the result is the hash digits, possibly with a leading minus sign,
     * followed by .jpg; a last segment without a dot leaves the name ending in a bare dot.
     */
    private static String getHashCodeBasedFileName(String imageLink) {
        return String.valueOf(imageLink.hashCode()) + DOT + getExtension(getFileNameFromUrl(imageLink));
    }

    private static String getFileNameFromUrl(String imageLink) {
        // Keeps the leading slash, which getExtension ignores. A link with no slash makes
        // lastIndexOf return -1 and substring throw; insertLocalImageWithResources' catch prints
        // that, and no row is written.
        return imageLink.substring(imageLink.lastIndexOf("/"));
    }

    private static String getExtension(String fileName) {
        String extension = "";
        if (fileName != null && !fileName.isEmpty()) {
            int i = fileName.lastIndexOf(DOT);
            // For /photo.jpg, i is 6 and the extension is jpg; for /photo. the text after the dot
            // is empty.
            if (i != -1 && i < fileName.length()) {
                extension = fileName.substring(i + 1);
            }
        }
        return extension;
    }


    private static class TaskInsertAndCheckIfLocalImageExists extends AsyncTask<Void, Void, Integer> {
        LocalImageDao localImageDao;
        String imageLink;

        TaskInsertAndCheckIfLocalImageExists(LocalImageDao localImageDao, String imageLink){
            this.localImageDao = localImageDao;
            this.imageLink = imageLink;
        }

        @Override
        protected Integer doInBackground(final Void... args) {
            return localImageDao.getLocalImageCountByLink(imageLink);
        }

        @Override
        protected void onPostExecute(Integer localImageCountByLink) {
            try {
                // Any existing row for this link skips the download, so calling download again for
                // a cached link does nothing.
                if (localImageCountByLink == 0) {
                    Glide.with(context)
                            .load(imageLink)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    insertLocalImageWithResources(imageLink, resource);
                                }
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {}

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // fall back to the bundled splash logo when the web image can't be loaded
                                    Drawable resource = context.getDrawable(R.drawable.app_logo_splash);
                                    // The fallback row is stored under this fixed link rather than
                                    // the requested one, so the requested link still counts zero
                                    // rows and is tried again on the next download call.
                                    insertLocalImageWithResources("/app_logo_splash.png", resource);
                                }

                            });
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        private void insertLocalImageWithResources(String imageLink, Drawable resource) {
            ByteArrayOutputStream stream;
            byte[] byteArray;
            try {
                stream = new ByteArrayOutputStream();
                ((BitmapDrawable) resource).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                byteArray = stream.toByteArray();
                // The file is written first, while the LocalImage argument is built, on the thread
                // that called this method. The row is queued only if that write succeeds, and it
                // records the saved path.
                new TaskInsert(localImageDao).execute(new LocalImage(imageLink, saveFileToStorage(imageLink, byteArray)));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        private String saveFileToStorage(String imageLink, byte[] buffer) throws IOException {
            final File path = context.getFilesDir();
            final File file = new File(path, getHashCodeBasedFileName(imageLink));
            try (FileOutputStream stream = new FileOutputStream(file)) {
                stream.write(buffer);
            }
            // Returns the full path under the app's private files directory, which is what the
            // database row stores.
            return file.getPath();
        }

    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private LocalImageDao localImageDao;

        TaskTruncate(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(Void... localImagesArray) {
            localImageDao.truncate();
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<LocalImage, Void, Void> {
        private LocalImageDao localImageDao;

        TaskDelete(LocalImageDao localImageDao) {
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(LocalImage... localImagesArray) {
            // Only the first LocalImage passed to execute is deleted; any others are ignored.
            localImageDao.delete(localImagesArray[0]);
            return null;
        }
    }

    private static class TaskInsert extends AsyncTask<LocalImage, Void, Void> {
        private LocalImageDao localImageDao;

        TaskInsert(LocalImageDao localImageDao){
            this.localImageDao = localImageDao;
        }

        @Override
        protected Void doInBackground(LocalImage... localImagesArray) {
            localImageDao.insert(localImagesArray[0]);
            return null;
        }
    }


}
