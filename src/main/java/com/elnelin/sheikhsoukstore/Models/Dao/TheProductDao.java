/*
 * Declares the product storage operations; the reads return LiveData so that callers can observe
 * changes.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheProduct;

import java.util.List;

public interface TheProductDao {

    void insert(TheProduct theProduct);

    void update(TheProduct theProduct);

    void delete(TheProduct theProduct);

    void deleteAll();

    LiveData<List<TheProduct>> getTheProductList();

    LiveData<List<TheProduct>> getTheProductFilteredList(String filterPattern);

    LiveData<List<TheProduct>> getTheProductById(int productId);

    /**
     * Overload of the id lookup that takes a favouredOnly flag and yields a single product rather
     * than a list.
     */
    LiveData<TheProduct> getTheProductById(int productId, boolean favouredOnly);

    LiveData<List<String>> getTheProductsCategoriesList();
}
