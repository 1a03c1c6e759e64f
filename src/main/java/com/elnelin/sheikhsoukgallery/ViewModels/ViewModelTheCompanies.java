/*
 * Exposes company records through one RepositoryTheCompanies built from the Application in the
 * constructor. Mutations and download are forwarded with no return value, and the queries return
 * the repository's LiveData unchanged, including two city-based lookups that differ only in
 * whether they yield ids or full records.
 */
package com.elnelin.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.elnelin.sheikhsoukgallery.Repositories.RepositoryTheCompanies;

import java.util.List;

public class ViewModelTheCompanies extends AndroidViewModel {

    /**
     * Set once in the constructor and shared by every method on this instance.
     */
    private RepositoryTheCompanies repositoryTheCompanies;

    public ViewModelTheCompanies(@NonNull Application application) {
        super(application);
        repositoryTheCompanies = new RepositoryTheCompanies(application);
    }

    public void insert(TheCompanies theCompanies) {
        repositoryTheCompanies.insert(theCompanies);
    }

    /**
     * The new record comes first and the old one second, forwarded in that order.
     */
    public void update(TheCompanies theCompanies, TheCompanies oldTheCompanies) {
        repositoryTheCompanies.update(theCompanies, oldTheCompanies);
    }

    public void delete(TheCompanies theCompanies) {
        repositoryTheCompanies.delete(theCompanies);
    }

    public void truncate() {
        repositoryTheCompanies.truncate();
    }

    public void download() {
        repositoryTheCompanies.download();
    }

    public LiveData<TheCompanies> getTheCompaniesById(int id) {
        return repositoryTheCompanies.getTheCompaniesById(id);
    }

    public LiveData<List<TheCompanies>> getTheCompaniesList() {
        return repositoryTheCompanies.getTheCompaniesList();
    }

    /**
     * Yields only the Integer ids for the given city, while the next method yields full records
     * for the same city id.
     */
    public LiveData<List<Integer>> getTheCompaniesIdsListByCity(int cityId) {
        return repositoryTheCompanies.getTheCompaniesIdsListByCity(cityId);
    }

    public LiveData<List<TheCompanies>> getTheCompaniesListByCity(int cityId) {
        return repositoryTheCompanies.getTheCompaniesListByCity(cityId);
    }
}
