/*
 * Passes product variation storage and lookups straight through to RepositoryProductVariation and
 * adds no state or logic of its own. Reads return LiveData from the repository, so callers observe
 * them rather than receive lists at once. download fetches the variations of one parent product,
 * and the results reach observers of the lookups only through the repository.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryProductVariation;

import java.util.List;

public class ViewModelProductVariation extends AndroidViewModel {

    private RepositoryProductVariation repositoryProductVariation;


    public ViewModelProductVariation(@NonNull Application application) {
        super(application);

        repositoryProductVariation = new RepositoryProductVariation(application);

    }

    public void insert(ProductVariation productVariation) {
        repositoryProductVariation.insert(productVariation);
    }

    public void delete(ProductVariation productVariation) {
        repositoryProductVariation.delete(productVariation);
    }

    /**
     * Takes the id of the parent product, not a variation id; the results are shown only through
     * the LiveData lookups below.
     */
    public void download(int parentProductId){
        repositoryProductVariation.download(parentProductId);
    }

    /**
     * The id array is handed to the repository as is, so an empty array gives whatever result the
     * repository's query returns for no ids.
     */
    public LiveData<List<ProductVariation>> getProductVariationsByIds(Integer[] productVariationIds) {
        return repositoryProductVariation.getProductVariationsByIds(productVariationIds);
    }

    /**
     * Narrows the given products' variations to those with the named attribute.
     */
    public LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeName(String attributeName , Integer[] productsIds) {
        return repositoryProductVariation.getProductVariationsFilteredByAttributeName(attributeName, productsIds);
    }

    /**
     * Narrows further than the method above by also matching the attribute option, and uses the
     * same product id array.
     */
    public LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeOption(String attributeName,String attributeOption , Integer[] productsIds) {
        return repositoryProductVariation.getProductVariationsFilteredByAttributeOption(attributeName,attributeOption, productsIds);
    }


}
