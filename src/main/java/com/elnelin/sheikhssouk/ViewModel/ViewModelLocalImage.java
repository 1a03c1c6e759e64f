/*
 * Gives views the locally stored copies of images known by their remote link and passes storage
 * and download calls to the shared RepositoryLocalImages. Two helpers look up the stored record
 * for a link and observe it for the activity's lifecycle. When a record is present, they load its
 * local file with Glide, either into an ImageView or as a view's background.
 */
package com.elnelin.sheikhssouk.ViewModel;

import android.app.Application;
import android.graphics.drawable.Drawable;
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
import com.elnelin.sheikhssouk.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Repositories.RepositoryLocalImages;
import com.elnelin.sheikhssouk.utils.Constants;

import java.util.List;

public class ViewModelLocalImage extends AndroidViewModel {
    private RepositoryLocalImages repositoryLocalImages;

    public ViewModelLocalImage(@NonNull Application application) {
        super(application);
        this.repositoryLocalImages = RepositoryLocalImages.getInstance(application);
    }

    public void insert(LocalImage localImage) {
        repositoryLocalImages.insert(localImage);
    }

    public void delete(LocalImage localImage) {
        repositoryLocalImages.delete(localImage);
    }

    public void truncate() {
        repositoryLocalImages.truncate();
    }
    /**
     * Calls checkAndDownload, so the repository decides whether a download actually starts.
     */
    public void download(String imageLink) {
        repositoryLocalImages.checkAndDownload(imageLink);
    }
    public LiveData<List<LocalImage>> getLocalImages() {
        return repositoryLocalImages.getLocalImages();
    }

    public LiveData<LocalImage> getLocalImageByLink(String link) {
        return repositoryLocalImages.getLocalImageByLink(link);
    }
    public LiveData<List<LocalImage>> getLocalImagesByLinks(String[] links) {
        return repositoryLocalImages.getLocalImagesByLinks(links);
    }

    public void loadLocalImageIntoImageView(AppCompatActivity activity, ImageView imageView, String link) {
        // The lookup goes through a new ViewModelLocalImage built by the factory, not through this
        // instance.
        LiveData<LocalImage> localImageLiveData = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ViewModelLocalImage.class)
                .getLocalImageByLink(link);
        // The observer lives as long as the activity: each change to the record loads the image
        // again, and a null record leaves the view untouched.
        localImageLiveData.observe(activity, localImage -> {
            if (localImage != null){
                Glide.with(activity.getApplicationContext()).load(localImage.getLocal_storage_file_path()).into(imageView);
            }
        });
    }


    public void loadLocalImageIntoViewBackground(AppCompatActivity activity, View view, String link) {
        LiveData<LocalImage> localImageLiveData = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ViewModelLocalImage.class)
                .getLocalImageByLink(link);
        localImageLiveData.observe(activity, new Observer<LocalImage>() {
            @Override
            public void onChanged(LocalImage localImage) {
                if (localImage != null){

                    // A CustomTarget receives the drawable so it can be set as a background, which
                    // into(ImageView) cannot do.
                    Glide.with(activity.getApplicationContext()).load(localImage.getLocal_storage_file_path()).into(new CustomTarget<Drawable>(){
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            view.setBackground(resource);
                            // Counts finished background loads; success and failure both add one.
                            Constants.thingsReadyToView++;
                        }
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // On failure the view gets the app's default background drawable
                            // instead.
                            view.setBackground(activity.getApplicationContext().getResources().getDrawable(R.drawable.app_background));
                            Constants.thingsReadyToView++;
                        }
                        // Nothing to release when the load is cleared; the background already set
                        // stays in place.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}
                    });
                }
            }
        });
    }
}
