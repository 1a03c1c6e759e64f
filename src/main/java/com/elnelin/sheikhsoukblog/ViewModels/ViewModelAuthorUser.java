/*
 * Gives the UI a lifecycle-aware entry point to author user data by passing every call straight to
 * a repository it builds from the application context. Inserts, deletes, truncation and downloads
 * return nothing, and reads come back as LiveData to observe.
 */
package com.elnelin.sheikhsoukblog.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Entities.AuthorUser;
import com.elnelin.sheikhsoukblog.Repositories.RepositoryAuthorUser;

public class ViewModelAuthorUser extends AndroidViewModel
{
    private RepositoryAuthorUser repositoryAuthorUser;

    public ViewModelAuthorUser(@NonNull Application application)
    {
        super(application);
        repositoryAuthorUser = new RepositoryAuthorUser(application);
    }

    public void insert(AuthorUser authorUser)
    {
        repositoryAuthorUser.insert(authorUser);
    }

    public void delete(AuthorUser authorUser)
    {
        repositoryAuthorUser.delete(authorUser);
    }

    public void truncate()
    {
        repositoryAuthorUser.truncate();
    }

    public void download()
    {
        repositoryAuthorUser.download();
    }

    /**
     * The argument, though named categoryId, is handed unchanged to the repository as the author
     * user lookup key.
     */
    public LiveData<AuthorUser> getAuthorUserById(int categoryId)
    {
        return repositoryAuthorUser.getAuthorUserById(categoryId);
    }
}
