/*
 * Forwards every call to one repository made per instance from the application context, so all
 * image writes, downloads and queries go through that repository. Writes return nothing, and reads
 * come back as LiveData to observe.
 */
package com.elnelin.sheikhsoukblog.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukblog.Repositories.RepositoryLocalImages;

import java.util.List;

public class ViewModelLocalImages extends AndroidViewModel
{
    private RepositoryLocalImages repositoryLocalImages;

    public ViewModelLocalImages(@NonNull Application application)
    {
        super(application);
        repositoryLocalImages = new RepositoryLocalImages(application);
    }

    public void insert(LocalImage localImage)
    {
        repositoryLocalImages.insert(localImage);
    }

    public void delete(LocalImage localImage)
    {
        repositoryLocalImages.delete(localImage);
    }

    public void truncate()
    {
        repositoryLocalImages.truncate();
    }

    /**
     * The ids string is passed through unparsed; its format is whatever the repository expects.
     */
    public void download(String featuredImagesIdsString)
    {
        repositoryLocalImages.download(featuredImagesIdsString);
    }


    public LiveData<LocalImage> getLocalImageById(int localImageId)
    {
        return repositoryLocalImages.getLocalImageById(localImageId);
    }

    public LiveData<List<LocalImage>> getLocalImagesByParentSitePostId(int parentSitePostId)
    {
        return repositoryLocalImages.getLocalImagesByParentSitePostId(parentSitePostId);
    }

    /**
     * The boxed array is passed straight through, and an empty array is left to the repository to
     * handle.
     */
    public LiveData<List<LocalImage>> getLocalImagesByIds(Integer[] localImagesIds)
    {
        return repositoryLocalImages.getLocalImagesByIds(localImagesIds);
    }
}
