/*
 * Forwards product storage, download and queries to RepositoryTheProduct. The getters return
 * repository LiveData for all products, one product, a filtered list or the category names, and
 * three of them keep the last returned LiveData in a field. download asks the repository for a set
 * number of records, which the list queries then expose.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheProduct;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryTheProduct;

import java.util.List;

public class ViewModelTheProduct extends AndroidViewModel {

    private RepositoryTheProduct repositoryTheProduct;
    /**
     * These three fields hold the LiveData returned most recently by their getters and are
     * replaced on every call.
     */
    private LiveData<List<TheProduct>> theProductList;
    private LiveData<List<TheProduct>> theProductFilteredList;
    private LiveData<List<String>> theProductsCategoriesList;

    public ViewModelTheProduct(@NonNull Application application) {
        super(application);

        repositoryTheProduct = new RepositoryTheProduct(application);

    }

    public void insert(TheProduct theProduct) {
        repositoryTheProduct.insert(theProduct);
    }

    public void delete(TheProduct theProduct) {
        repositoryTheProduct.delete(theProduct);
    }

    public void download(int numberOfRecords) {
        repositoryTheProduct.download(numberOfRecords);
    }

    public LiveData<List<TheProduct>> getTheProductList() {
        theProductList = repositoryTheProduct.getTheProductList();
        return theProductList;
    }

    /**
     * Returns the match as a list; the overload with singleResult returns a single TheProduct
     * instead.
     */
    public LiveData<List<TheProduct>> getTheProductById(int theProductId) {
        return repositoryTheProduct.getTheProductById(theProductId);
    }
    /**
     * The repository picks the single-result query here; how it uses the singleResult value is
     * decided there.
     */
    public LiveData<TheProduct> getTheProductById(int theProductId,boolean singleResult) {
        return repositoryTheProduct.getTheProductById(theProductId,singleResult);
    }

    public LiveData<List<TheProduct>> getTheProductFilteredList(String products_filter) {
        // The filter string goes unchanged to the repository; its matching rules live in the
        // repository query.
        theProductFilteredList = repositoryTheProduct.getTheProductFilteredList(products_filter);
        return theProductFilteredList;
    }

    /**
     * Returns category names as plain strings rather than TheCategory rows.
     */
    public LiveData<List<String>> getTheProductsCategories() {
        theProductsCategoriesList = repositoryTheProduct.getTheProductsCategories();
        return theProductsCategoriesList;
    }


}
