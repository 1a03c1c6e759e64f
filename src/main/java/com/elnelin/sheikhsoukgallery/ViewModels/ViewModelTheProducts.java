/*
 * Serves product records through one RepositoryTheProducts created from the Application in the
 * constructor. Most reads return the repository's LiveData as is, filtered by company, category,
 * an array of company ids, or a featured flag, and one read returns a plain List instead. Writes,
 * truncate and download are forwarded without a result.
 */
package com.elnelin.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;
import com.elnelin.sheikhsoukgallery.Repositories.RepositoryTheProducts;

import java.util.List;

public class ViewModelTheProducts extends AndroidViewModel {

    /**
     * Built once per ViewModel instance; all queries and writes below go through this single
     * object.
     */
    private RepositoryTheProducts repositoryTheProducts;

    public ViewModelTheProducts(@NonNull Application application) {
        super(application);
        repositoryTheProducts = new RepositoryTheProducts(application);
    }

    public void insert(TheProducts theProducts) {
        repositoryTheProducts.insert(theProducts);
    }

    /**
     * Order is new record then old record, passed to the repository unchanged.
     */
    public void update(TheProducts theProducts, TheProducts oldTheProducts) {
        repositoryTheProducts.update(theProducts, oldTheProducts);
    }

    public void delete(TheProducts theProducts) {
        repositoryTheProducts.delete(theProducts);
    }

    public void truncate() {
        repositoryTheProducts.truncate();
    }

    /**
     * Unlike the other ViewModels' download methods, this one takes a record count and a string of
     * existing ids with update dates, both forwarded as received with no checks in this layer.
     */
    public void download(int numberOfRecords, String existingIdsWithUpdateDate) {
        repositoryTheProducts.download(numberOfRecords, existingIdsWithUpdateDate);
    }

    /**
     * Returns a List rather than LiveData, so the caller gets the value the repository hands back
     * at call time and has nothing to observe for later changes.
     */
    public List<TheProducts> getTheProductsListWithoutLiveData() {
        return repositoryTheProducts.getTheProductsListWithoutLiveData();
    }

    public LiveData<List<TheProducts>> getTheProductsList() {
        return repositoryTheProducts.getTheProductsList();
    }

    /**
     * This overload takes the company id first and the category id second; compare
     * getTheProductsCount, whose order is reversed.
     */
    public LiveData<List<TheProducts>> getTheProductsList(int theCompaniesId, int categoryId) {
        return repositoryTheProducts.getTheProductsList(theCompaniesId, categoryId);
    }

    /**
     * Selects by an array of company ids, in contrast to the single company id taken by the
     * overload above.
     */
    public LiveData<List<TheProducts>> getTheProductsList(Integer[] theCompaniesIds) {
        return repositoryTheProducts.getTheProductsList(theCompaniesIds);
    }

    public LiveData<List<TheProducts>> getTheProductsListByCategory(int categoryId) {
        return repositoryTheProducts.getTheProductsListByCategory(categoryId);
    }

    public LiveData<List<TheProducts>> getFeaturedTheProductsList() {
        return repositoryTheProducts.getFeaturedTheProductsList();
    }

    public LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int theCompaniesId) {
        return repositoryTheProducts.getTheProductsListByTheCompaniesId(theCompaniesId);
    }

    public LiveData<List<Integer>> getUniqueCategoryIdsByTheCompaniesId(int theCompaniesId) {
        return repositoryTheProducts.getUniqueCategoryIdsByTheCompaniesId(theCompaniesId);
    }

    /**
     * Category id comes first and company id second here, the reverse of getTheProductsList(int,
     * int), so mixing up the two calls swaps the filters.
     */
    public LiveData<Integer> getTheProductsCount(int categoryId, int companyId) {
        return repositoryTheProducts.getTheProductsCount(categoryId, companyId);
    }
}
