/*
 * Exposes city records through one RepositoryTheCities created from the Application at
 * construction. Each method forwards its arguments directly; mutating calls return nothing and the
 * id, id-array and list queries return the repository's LiveData without change.
 */
package com.elnelin.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCities;
import com.elnelin.sheikhsoukgallery.Repositories.RepositoryTheCities;

import java.util.List;

public class ViewModelTheCities extends AndroidViewModel {

    /**
     * Assigned once in the constructor, so all calls on this ViewModel share the same repository.
     */
    private RepositoryTheCities repositoryTheCities;

    public ViewModelTheCities(@NonNull Application application) {
        super(application);
        repositoryTheCities = new RepositoryTheCities(application);
    }

    public void insert(TheCities theCities) {
        repositoryTheCities.insert(theCities);
    }

    /**
     * The updated record is first and the prior record second, passed on in that order.
     */
    public void update(TheCities theCities, TheCities oldTheCities) {
        repositoryTheCities.update(theCities, oldTheCities);
    }

    public void delete(TheCities theCities) {
        repositoryTheCities.delete(theCities);
    }

    public void truncate() {
        repositoryTheCities.truncate();
    }

    public void download() {
        repositoryTheCities.download();
    }

    public LiveData<TheCities> getTheCitiesById(int theCitiesId) {
        return repositoryTheCities.getTheCitiesById(theCitiesId);
    }

    public LiveData<List<TheCities>> getTheCitiesList() {
        return repositoryTheCities.getTheCitiesList();
    }

    /**
     * No validation happens here; the id array reaches the repository exactly as received.
     */
    public LiveData<List<TheCities>> getTheCitiesByIds(Integer[] citiesIds) {
        return repositoryTheCities.getTheCitiesByIds(citiesIds);
    }
}
