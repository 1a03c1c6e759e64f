/*
 * Sits between the product screens and RepositoryCompleteStoreProduct: it exposes the stored
 * product list, starts server downloads and reports their progress. The filter LiveData drives
 * products through switchMap, so each posted category runs a new filtered repository query, and
 * the screen observing products is moved to that query's result. Every download callback passes
 * each received CompleteStoreProduct to insert, so downloaded rows reach the screens through the
 * repository's LiveData queries rather than directly. progress is set true when a download starts
 * and false when its result callback arrives; downloading keeps the two pagination methods from
 * overlapping.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryCompleteStoreProduct;

import java.util.List;

public class ViewModelCompleteStoreProduct extends AndroidViewModel {

    private RepositoryCompleteStoreProduct repositoryCompleteStoreProduct;
    /**
     * Built once in the constructor and not reassigned, so observers can subscribe before any
     * filter is posted; it emits nothing until filter receives a value.
     */
    public LiveData<List<CompleteStoreProduct>> products;
    /**
     * Starts false; observers can use true to show a loading indicator, which is cleared by the
     * result callbacks below.
     */
    public MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /**
     * Shared by downloadPagination and downloadPaginationByCategory, so while either one runs, a
     * call to either is ignored; the plain download and downloadFeatured do not check it.
     */
    private boolean downloading = false;



    //filter
    MutableLiveData<TheCategory> filter = new MutableLiveData<>();

    public ViewModelCompleteStoreProduct(@NonNull Application application) {
        super(application);

        repositoryCompleteStoreProduct = new RepositoryCompleteStoreProduct(application);

        // Each new filter value calls getProductsFilteredByCategory again with a fresh listener,
        // and the LiveData from the previous query stops feeding products.
        products = Transformations.switchMap(filter, productType ->
                repositoryCompleteStoreProduct.getProductsFilteredByCategory(productType, new RepositoryCompleteStoreProduct.RepositoryProductListener() {
                    @Override
                    public void onDownLoadSuccess(Object data) {
                        if (data instanceof CompleteStoreProduct) {
                            insert((CompleteStoreProduct) data);
                        }
                    }

                    @Override
                    public void onDownLoadSuccessResult(boolean result) {
                        // A false result leaves the indicator on and a true result turns it off,
                        // so a failed or empty filtered download keeps progress true until another
                        // callback posts false.
                        if (!result)
                            progress.postValue(true);
                        else
                            progress.postValue(false);
                    }
                }));
    }

    public void insert(CompleteStoreProduct completeStoreProduct) {
        repositoryCompleteStoreProduct.insert(completeStoreProduct);
    }

    public void delete(CompleteStoreProduct completeStoreProduct) {
        repositoryCompleteStoreProduct.delete(completeStoreProduct);
    }


    /**
     * Builds a bare category whose name is the single character "%" and posts it as the filter;
     * only the name is set, so the repository query receives the other fields at their defaults.
     */
    public void setFilterAllProducts(){
        TheCategory theCategory = new TheCategory();
        theCategory.setCategoryName("%");
        filter.postValue(theCategory);

    }

    public void download(int numberOfRecords, int pageNumber, String existingIdsWithUpdateDate) {
        // postValue is used so the method can be called from any thread; the value reaches
        // observers later on the main thread.
        progress.postValue(true);
        repositoryCompleteStoreProduct.download(numberOfRecords, pageNumber, existingIdsWithUpdateDate, new RepositoryCompleteStoreProduct.RepositoryProductListener() {
            @Override
            public void onDownLoadSuccess(Object data) {
                if (data instanceof CompleteStoreProduct) {
                    insert((CompleteStoreProduct) data);
                }
            }

            @Override
            public void onDownLoadSuccessResult(boolean result) {
                // Cleared whatever the result is, so the indicator stops on failure as well as on
                // success.
                progress.postValue(false);
            }
        });
    }

    public void downloadPagination(int perPageCount) {
        // The flag is reset only in onDownLoadSuccessResult, so if that callback never arrives,
        // later pagination calls do nothing.
        if (!downloading) {
            downloading = true;
            progress.postValue(true);
            // The page number is fixed at 1; paging beyond the first page depends on the
            // repository.
            repositoryCompleteStoreProduct.downloadPagination(perPageCount, 1, new RepositoryCompleteStoreProduct.RepositoryProductListener() {
                @Override
                public void onDownLoadSuccess(Object data) {
                    if (data instanceof CompleteStoreProduct) {
                        insert((CompleteStoreProduct) data);
                    }
                }

                @Override
                public void onDownLoadSuccessResult(boolean result) {
                    progress.postValue(false);
                    downloading = false;
                }
            });
        }
    }

    public void downloadPaginationByCategory(int perPageCount, int categoryId) {
        if (!downloading) {
            downloading = true;
            progress.postValue(true);
            // Same guard and callbacks as downloadPagination, with the category id passed through
            // and the page again fixed at 1.
            repositoryCompleteStoreProduct.downloadPaginationByCategory(perPageCount, 1, categoryId,
                    new RepositoryCompleteStoreProduct.RepositoryProductListener() {
                @Override
                public void onDownLoadSuccess(Object data) {
                    if (data instanceof CompleteStoreProduct) {
                        insert((CompleteStoreProduct) data);
                    }
                }

                @Override
                public void onDownLoadSuccessResult(boolean result) {
                    progress.postValue(false);
                    downloading = false;
                }
            });
        }
    }

    /**
     * Starts no progress and takes no listener, so observers get no loading state for this
     * download.
     */
    public void downloadFeatured(int numberOfRecords) {
        repositoryCompleteStoreProduct.downloadFeatured(numberOfRecords);
    }

    public void downloadProductById(int productId) {
        repositoryCompleteStoreProduct.downloadProductById(productId);
    }

    public LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsList() {

        return products;
    }

    /**
     * Returns a plain list instead of LiveData, so whether it may run on the main thread depends
     * on the repository.
     */
    public List<CompleteStoreProduct> getCompleteStoreProductsListWithoutLiveData() {

        return repositoryCompleteStoreProduct.getCompleteStoreProductsListWithoutLiveData();
    }

    public LiveData<CompleteStoreProduct> getCompleteStoreProductById(int productId) {
        return repositoryCompleteStoreProduct.getCompleteStoreProductById(productId);
    }


    public LiveData<List<CompleteStoreProduct>> getTheProductFilteredList(String category) {
        return repositoryCompleteStoreProduct.getTheProductFilteredList(category);
    }

    /**
     * this method triggers the progress to download
     * and reload the products of a certain category
     * @param category category to be downloaded and/or filtered
     */
    public void getFilterProductByCategory(TheCategory category) {
        Log.d("downloadPagination", "getFilterProductByCategory:sssssss ");
        // Posting a category here re-runs the switchMap in the constructor, which downloads and
        // re-filters products for that category.
        filter.postValue(category);
    }

    public LiveData<List<CompleteStoreProduct>> getFeaturedProductsList(int numberOfRecords) {
        return repositoryCompleteStoreProduct.getFeaturedProductsList(numberOfRecords);
    }

    public LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsByIds(Integer[] theOrderProductIds) {
        return repositoryCompleteStoreProduct.getCompleteStoreProductsByIds(theOrderProductIds);
    }

    /**
     * Leaves progress and downloading as they are; they change only if a pending result callback
     * still fires.
     */
    public void cancelDownload() {
        repositoryCompleteStoreProduct.cancelDownload();
    }

    public void truncate() {
        repositoryCompleteStoreProduct.truncate();
    }

}
