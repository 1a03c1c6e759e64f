/*
 * Gives the UI access to local image records through one RepositoryLocalImages, created from the
 * Application in the constructor. Insert, delete, truncate and both download overloads are
 * forwarded and return nothing, while each lookup returns the repository's LiveData unchanged, so
 * observers see exactly what that repository publishes.
 */
package com.elnelin.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukgallery.Repositories.RepositoryLocalImages;

import java.util.List;

public class ViewModelLocalImage extends AndroidViewModel {

    /**
     * Built once per ViewModel instance and never reassigned, so every method below works on the
     * same repository object.
     */
    private RepositoryLocalImages repositoryLocalImages;

    public ViewModelLocalImage(@NonNull Application application) {
        super(application);
        repositoryLocalImages = new RepositoryLocalImages(application);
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
     * Takes a list of links and forwards it whole to the repository's list overload; this layer
     * does not filter it, so an empty list or a repeated link reaches the repository as given.
     */
    public void download(List<String> imagesLinks) {
        repositoryLocalImages.download(imagesLinks);
    }

    public void download(String imageLink) {
        repositoryLocalImages.download(imageLink);
    }

    public LiveData<List<LocalImage>> getLocalImages() {
        return repositoryLocalImages.getLocalImages();
    }

    public LiveData<LocalImage> getLocalImageByLink(String localImageLink) {
        return repositoryLocalImages.getLocalImageByLink(localImageLink);
    }

    /**
     * The array of links is passed straight through with no null or empty check here.
     */
    public LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks) {
        return repositoryLocalImages.getLocalImagesByLinks(localImagesLinks);
    }
}
