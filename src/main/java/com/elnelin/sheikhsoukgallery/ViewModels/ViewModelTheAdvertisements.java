/*
 * Serves advertisement records to screens through one RepositoryTheAdvertisements built from the
 * Application when the ViewModel is constructed. Every method is a one-line pass-through:
 * mutations and download are forwarded with no return value, and lookups by id, by id array or for
 * the whole list hand back the repository's LiveData as is.
 */
package com.elnelin.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheAdvertisements;
import com.elnelin.sheikhsoukgallery.Repositories.RepositoryTheAdvertisements;

import java.util.List;

public class ViewModelTheAdvertisements extends AndroidViewModel {

    /**
     * Created only in the constructor and shared by all calls on this ViewModel instance.
     */
    private RepositoryTheAdvertisements repositoryTheAdvertisements;

    public ViewModelTheAdvertisements(@NonNull Application application) {
        super(application);
        repositoryTheAdvertisements = new RepositoryTheAdvertisements(application);
    }

    public void insert(TheAdvertisements theAdvertisements) {
        repositoryTheAdvertisements.insert(theAdvertisements);
    }

    /**
     * The new record comes first and the previous one second, and both reach the repository in
     * that order, so swapping them at a call site swaps their roles downstream.
     */
    public void update(TheAdvertisements theAdvertisements, TheAdvertisements oldTheAdvertisements) {
        repositoryTheAdvertisements.update(theAdvertisements, oldTheAdvertisements);
    }

    public void delete(TheAdvertisements theAdvertisements) {
        repositoryTheAdvertisements.delete(theAdvertisements);
    }

    public void truncate() {
        repositoryTheAdvertisements.truncate();
    }

    public void download() {
        repositoryTheAdvertisements.download();
    }

    public LiveData<TheAdvertisements> getTheAdvertisementsById(int theAdvertisementsId) {
        return repositoryTheAdvertisements.getTheAdvertisementsById(theAdvertisementsId);
    }

    public LiveData<List<TheAdvertisements>> getTheAdvertisementsList() {
        return repositoryTheAdvertisements.getTheAdvertisementsList();
    }

    /**
     * The Integer array goes to the repository unchanged; this layer neither rejects null or empty
     * arrays nor removes duplicate ids.
     */
    public LiveData<List<TheAdvertisements>> getTheAdvertisementsByIds(Integer[] theAdvertisementsIds) {
        return repositoryTheAdvertisements.getTheAdvertisementsByIds(theAdvertisementsIds);
    }
}
