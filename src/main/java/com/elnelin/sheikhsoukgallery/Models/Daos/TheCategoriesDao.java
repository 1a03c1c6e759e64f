package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories;

import java.util.List;

/**
 * Data access for TheCategories: insert, delete, update, clearing all rows, and lookups by one id,
 * several ids, or the whole list.
 */
public interface TheCategoriesDao {

    void insert(TheCategories dressCategory);

    void delete(TheCategories dressCategory);

    void update(TheCategories dressCategory);

    void truncate();

    LiveData<TheCategories> getTheCategoriesById(int dressCategoryId);

    TheCategories instantGetTheCategoriesById(int dressCategoryId);

    LiveData<List<TheCategories>> getTheCategoriesList();

    LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] categoriesIds);
}
