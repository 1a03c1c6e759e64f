/*
 * Declares the data-access operations for TheCategories: insert, delete, update and clear-all,
 * lookups by id that are either observed or returned at once, plus observed queries for the whole
 * list or a set of ids.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories;

import java.util.List;

public interface TheCategoriesDao {

    void insert(TheCategories theCategories);

    void delete(TheCategories theCategories);

    void update(TheCategories theCategories);

    void truncate();

    LiveData<TheCategories> getTheCategoriesById(int categoryId);

    TheCategories instantGetTheCategoriesById(int categoryId);

    LiveData<List<TheCategories>> getTheCategoriesList();

    LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] categoriesIds);
}
