/*
 * Passes site page writes, a download trigger and the full page list query through to a repository
 * created once from the application context; unlike the category and author wrappers, it also
 * offers update.
 */
package com.elnelin.sheikhsoukblog.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukblog.Models.Entities.SitePage;
import com.elnelin.sheikhsoukblog.Repositories.RepositorySitePage;

import java.util.List;

public class ViewModelSitePage extends AndroidViewModel
{
    private RepositorySitePage repositorySitePage;

    public ViewModelSitePage(@NonNull Application application)
    {
        super(application);
        repositorySitePage = new RepositorySitePage(application);
    }

    public void insert(SitePage sitePage)
    {
        repositorySitePage.insert(sitePage);
    }

    public void update(SitePage sitePage)
    {
        repositorySitePage.update(sitePage);
    }

    public void delete(SitePage sitePage)
    {
        repositorySitePage.delete(sitePage);
    }

    public void truncate()
    {
        repositorySitePage.truncate();
    }

    /**
     * Takes no paging or filter arguments, so the repository alone decides what gets fetched.
     */
    public void download()
    {
        repositorySitePage.download();
    }

    public LiveData<List<SitePage>> getSitePagesList()
    {
        return repositorySitePage.getSitePagesList();
    }
}
