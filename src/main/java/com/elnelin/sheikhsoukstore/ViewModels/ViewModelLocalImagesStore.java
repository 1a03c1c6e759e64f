/*
 * Wraps RepositoryLocalImagesStore, which keeps images downloaded from server links together with
 * a local storage file path, and loads those stored files into views with Glide. Most lookups
 * first rewrite the link to its 150x150 thumbnail form with lowerImageLinkResolution, so
 * thumbnails and full images are stored and found under different links. The view helpers observe
 * a lookup with the activity as lifecycle owner and, once a stored row exists, load its file into
 * an ImageView or into a view background, optionally blurred.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryLocalImagesStore;
import com.vansuita.gaussianblur.GaussianBlur;

import java.util.List;

public class ViewModelLocalImagesStore extends AndroidViewModel {

    private RepositoryLocalImagesStore repositoryLocalImagesStore;




    public ViewModelLocalImagesStore(@NonNull Application application) {
        super(application);

        repositoryLocalImagesStore = new RepositoryLocalImagesStore(application);

    }

    public void insert(LocalImageStore localImageStore) {
        repositoryLocalImagesStore.insert(localImageStore);
    }

    public void delete(LocalImageStore localImageStore) {
        repositoryLocalImagesStore.delete(localImageStore);
    }

    public void truncate() {
        repositoryLocalImagesStore.truncate();
    }

    public void download(String imagePath) {
        repositoryLocalImagesStore.download(imagePath);
    }

    public void downloadLowResolution(String mainImagePath) {
        Log.d("loadImages", "downloadLowResolution: ");
        // Stores the thumbnail link, so a later getLocalImageByLink with the same main link finds
        // this row.
        repositoryLocalImagesStore.download(lowerImageLinkResolution(mainImagePath));
    }

    public LiveData<List<LocalImageStore>> getLocalImages() {
        return repositoryLocalImagesStore.getLocalImages();
    }

    public LiveData<LocalImageStore> getLocalImageByLink(String localImageLink) {
        // Looks up the thumbnail form of the link; use getFullResolutionLocalImageByLink for an
        // image stored under its unchanged link.
        return repositoryLocalImagesStore.getLocalImageByLink(lowerImageLinkResolution(localImageLink));
    }

    public LiveData<LocalImageStore> getFullResolutionLocalImageByLink(String localImageLink) {
        return repositoryLocalImagesStore.getLocalImageByLink(localImageLink);
    }

    public LiveData<List<LocalImageStore>> getLocalImagesByLinks(String[] localImagesLinks) {
        // Rewrites the caller's array in place, so after the call it holds thumbnail links instead
        // of the links passed in.
        for (int i = 0; i < localImagesLinks.length; i++) {
            localImagesLinks[i] = lowerImageLinkResolution(localImagesLinks[i]);
        }
        return repositoryLocalImagesStore.getLocalImagesByLinks(localImagesLinks);
    }



    public void loadLocalImageIntoImageView(AppCompatActivity appCompatActivity, ImageView imageView,String thePictureLink) {
        // Uses a separate instance made by the factory rather than this one, and the observer
        // lives as long as the activity is not destroyed, so the view is refreshed whenever the
        // stored row changes.
        ViewModelLocalImagesStore localImagesViewModel = new ViewModelProvider.AndroidViewModelFactory
                (getApplication()).create(ViewModelLocalImagesStore.class);
        //load local product image
        localImagesViewModel.getLocalImageByLink(thePictureLink).observe(appCompatActivity, localImageStore -> {
            // Null until a row for the thumbnail link exists, for example before
            // downloadLowResolution has finished, so the view is left unchanged until then.
            if (localImageStore != null) {
                Glide.with(appCompatActivity.getApplicationContext()).load(localImageStore.getLocal_storage_file_path())
                        .into(imageView);
            }
        });
    }

    public void loadLocalImageIntoViewBackground(AppCompatActivity appCompatActivity, View view,String thePictureLink) {
        ViewModelLocalImagesStore localImagesViewModel = new ViewModelProvider.AndroidViewModelFactory
                (getApplication()).create(ViewModelLocalImagesStore.class);
        //load local product image
        localImagesViewModel.getLocalImageByLink(thePictureLink).observe(appCompatActivity, new Observer<LocalImageStore>() {

            @Override
            public void onChanged(LocalImageStore localImageStore) {
                if (localImageStore != null) {
                    Glide.with(appCompatActivity.getApplicationContext()).load(localImageStore.getLocal_storage_file_path())
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    view.setBackground(resource);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // Uses the app background drawable when Glide cannot load the
                                    // stored file.
                                    view.setBackground(appCompatActivity.getApplicationContext().getResources().getDrawable(R.drawable.app_background));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                }
            }
        });

    }

    /**
     * Inserts "-150x150" before the last extension, for example "img/photo.jpg" splits into
     * "img/photo" and "jpg" and becomes "img/photo-150x150.jpg". A path with no dot splits into
     * one part, so the index length - 2 is -1 and the call throws. String.split drops trailing
     * empty parts, so "a.jpg." becomes "a-150x150.jpg".
     */
    private String lowerImageLinkResolution(String imagePath) {
        String[] splitImagePath = imagePath.split("\\.");
        splitImagePath[splitImagePath.length - 2] += "-150x150";
        StringBuilder tempPath = new StringBuilder();
        for (String s : splitImagePath) {
            tempPath.append(s).append(".");
        }
        // Removes the dot appended after the last part.
        return tempPath.substring(0, tempPath.length() - 1);
    }

    /**
     * Unlike the helpers above, this takes an already loaded row and does no lookup, so the caller
     * must pass a non-null LocalImageStore.
     */
    public void gaussianBlurBackground(AppCompatActivity appCompatActivity, View view, LocalImageStore localImageStore) {



        Glide.with(appCompatActivity.getApplicationContext()).load(localImageStore.getLocal_storage_file_path())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        // Blurs the loaded drawable into a bitmap with GaussianBlur, size 100 and
                        // radius 25, and sets it as a BitmapDrawable background.
                        Bitmap blurredResource = GaussianBlur.with(appCompatActivity.getApplicationContext())
                                .size(100)
                                .radius(25)
                                .render(resource);

                        BitmapDrawable d = new BitmapDrawable (appCompatActivity.getResources(), blurredResource);
                        view.setBackground(d);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        // On a load failure the app background drawable is blurred with the same
                        // settings, so the view still gets a blurred background.
                        Bitmap blurredResource = GaussianBlur.with(appCompatActivity.getApplicationContext())
                                .size(100)
                                .radius(25)
                                .render(appCompatActivity.getResources().getDrawable(R.drawable.app_background));

                        BitmapDrawable d = new BitmapDrawable (appCompatActivity.getResources(), blurredResource);
                        view.setBackground(d);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

    }






}
