/*
 * Downloads remote images into app-private storage and records each URL-to-file mapping in the
 * local database. Glide loads each image as a Bitmap with its caches bypassed. saveImage then
 * writes the bitmap as PNG under files/images on the database executor, inserts a LocalImage row,
 * and reports the file path through a callback. RxJava Singles wrap the Glide work so that callers
 * can subscribe or attach a listener. A variant first checks the database so that URLs already
 * stored are not fetched again.
 */
package com.elnelin.sheikhssouk.Repositories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhsouklayouts.repositories.RepositoryLayoutListener;
import com.elnelin.sheikhssouk.Models.Dao.LocalImageDao;
import com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB;
import com.elnelin.sheikhssouk.Models.Entities.LocalImage;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class RepositoryLocalImages {
    /**
     * Separator placed between the hash-based name and the extension.
     */
    private static final String DOT = ".";
    private static RepositoryLocalImages instance;
    private final LocalImageDao localImageDao;
    private final Context context;

    /**
     * The constructor is public, so separate instances can also be created directly; only this
     * method shares one.
     */
    public static RepositoryLocalImages getInstance(Context context) {
        if (instance == null)
            instance = new RepositoryLocalImages(context);
        return instance;
    }

    public RepositoryLocalImages(Context context) {
        // Holding the application context keeps the static singleton from retaining a
        // shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
        localImageDao = SheikhSoukDB.getDatabaseInstance(context).getLocalImageDao();
    }

    /**
     * The name is the whole URL's hashCode, a dot, then the extension of the last path segment; if
     * the URL hashes to -42 and ends in "/a.jpg", the file is "-42.jpg". Two URLs with equal hash
     * codes and extensions map to the same file.
     */
    private static String getHashCodeBasedFileName(String imageUrl) {
        return imageUrl.hashCode() + DOT + getExtension(getFileNameFromUrl(imageUrl));
    }

    private static String getFileNameFromUrl(String imageUrl) {
        // The slash is kept, giving "/a.jpg"; a URL with no slash makes lastIndexOf return -1, and
        // substring then throws.
        return imageUrl.substring(imageUrl.lastIndexOf("/"));
    }

    /**
     * @param fileName app.pdf for example
     * @return return extension of the file for example pdf
     */
    private static String getExtension(String fileName) {
        String extension = "";

        if (fileName == null || fileName.isEmpty()) {
            return extension;
        }

        // Only the last dot counts, so "/a.b.png" yields "png".
        int i = fileName.lastIndexOf(DOT);

        // A name with no dot gives an empty extension, producing a file name that ends in the dot;
        // a trailing dot also yields an empty string.
        if (i != -1 && i < fileName.length()) {
            extension = fileName.substring(i + 1);
        }

        return extension;
    }

    /**
     * Queued on the shared database executor; the caller is not told when the row is written.
     */
    public void insert(LocalImage localImage) {
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                localImageDao.insert(localImage);
            }
        });
    }

    public void delete(LocalImage localImage) {
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                localImageDao.delete(localImage);
            }
        });
    }

    /**
     * Deletes all rows through the DAO; files already written are not touched here.
     */
    public void truncate() {
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                localImageDao.truncate();
            }
        });

    }

    /**
     * Each link gets its own subscription; paths are discarded and errors only printed, so the
     * caller cannot tell which downloads succeeded.
     */
    public void download(List<String> imagesLinks) {
        for (String link : imagesLinks) {
            checkThenDownLoadImage(link).subscribe(path -> { }, Throwable::printStackTrace);
        }
    }

    /**
     * Always downloads, even if the URL is already stored. The listener is called on an io thread
     * with the saved path and is not called on failure.
     */
    public void download(String imageLink, RepositoryResultListener<String> listener) {
        downLoadImage(imageLink)
                .doOnSuccess(listener::onDownLoadResult)
                .subscribe(path -> { }, Throwable::printStackTrace);
    }

    public void checkAndDownload(String imageLink) {
        checkThenDownLoadImage(imageLink).subscribe(path -> { }, Throwable::printStackTrace);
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
     * Runs on the io scheduler, so the DAO count query executes off the main thread. When a row
     * for the URL already exists, nothing is emitted and the Single never completes.
     */
    private Single<String> checkThenDownLoadImage(String url) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                if (localImageDao.getLocalImageCountByLink(url) == 0)
                    Glide.with(context)
                            .asBitmap()
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    // saveImage passes null on an IOException, which becomes an
                                    // error here; a non-null path completes the Single.
                                    saveImage(resource, url, path -> {
                                        if (path != null) {
                                            emitter.onSuccess(path);
                                        } else {
                                            emitter.onError(new Exception("error save image in local"));
                                        }
                                        return null;
                                    });
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {

                                }
                            });
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * Same pipeline as checkThenDownLoadImage without the database check; a Glide failure is
     * reported as an error.
     */
    private Single<String> downLoadImage(String url) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                saveImage(resource, url, path -> {
                                    if (path != null) {
                                        emitter.onSuccess(path);
                                    } else {
                                        emitter.onError(new Exception("error save image in local"));
                                    }
                                    return null;
                                });
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                emitter.onError(new Exception("error load image"));
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * The PNG quality argument is ignored by Android because PNG is lossless. The file is written
     * before the row is inserted, so the row is recorded only after the write succeeds. The
     * callback runs on the executor thread.
     */
    private void saveImage(Bitmap image, String imageURL, RepositoryLayoutListener<String, Void> loaded) {
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    image.compress(Bitmap.CompressFormat.PNG, 100, bytes);

                    byte[] byteArray = bytes.toByteArray();

                    // Same folder that RepositoryManageMemory.clearImages empties.
                    String directoryInternalStorage = context.getFilesDir().getAbsoluteFile() + File.separator + "images";

                    File dir = new File(directoryInternalStorage);
                    if (!dir.exists()) {
                        // mkdir creates only the last level; this works because getFilesDir
                        // already exists.
                        dir.mkdir();
                    }

                    // The same URL always produces the same name, so downloading it again
                    // overwrites the earlier file.
                    String fileName = getHashCodeBasedFileName(imageURL);

                    File file = new File(dir, fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        fileOutputStream.write(byteArray);
                    } finally {
                        fileOutputStream.close();
                    }

                    String internalPath = file.getPath();

                    bytes.close();

                    localImageDao.insert(new com.elnelin.sheikhssouk.Models.Entities.LocalImage(imageURL, internalPath));

                    loaded.result(internalPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    loaded.result(null);
                }
            }
        });
    }

}
