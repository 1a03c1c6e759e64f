/*
 * Holds the category filter selection for a screen and passes category storage and download calls
 * to the shared RepositoryCategory. It tracks three selected positions: functionality as LiveData,
 * category and sub-category as plain fields. Every setter recomputes isActiveFilter, which is
 * false only while all three are 0.
 */
package com.elnelin.sheikhssouk.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.Repositories.RepositoryCategory;

import java.util.List;

public class ViewModelCategory extends AndroidViewModel {
    /**
     * Written only by the private isActiveFilter method; views observe the read-only
     * isActiveFilter field.
     */
    private final MutableLiveData<Boolean> _isActiveFilter = new MutableLiveData<>(false);
    public LiveData<Boolean> isActiveFilter = _isActiveFilter;

    /**
     * Plain ints, not observable, so views see their changes only through isActiveFilter.
     */
    private int categorySelectedPosition, subCategorySelectedPosition;

    private final MutableLiveData<Integer> _functionalitySelectedPosition = new MutableLiveData<>(0);
    public LiveData<Integer> functionalitySelectedPosition = _functionalitySelectedPosition;

    /**
     * Returns 0 when the LiveData holds null, so the filter check treats an unset value as no
     * selection.
     */
    public int getFunctionalitySelectedPosition() {
        if (_functionalitySelectedPosition.getValue() != null)
            return _functionalitySelectedPosition.getValue();
        else return 0;
    }

    /**
     * setValue makes the new value readable at once, so the filter check that follows sees it; the
     * call has to come from the main thread.
     */
    public void setFunctionalitySelectedPosition(int selectedPosition) {
        _functionalitySelectedPosition.setValue(selectedPosition);
        isActiveFilter();
    }

    public int getCategorySelectedPosition() {
        return categorySelectedPosition;
    }

    public void setCategorySelectedPosition(int categorySelectedPosition) {
        this.categorySelectedPosition = categorySelectedPosition;
        isActiveFilter();
    }

    public int getSubCategorySelectedPosition() {
        return subCategorySelectedPosition;
    }

    public void setSubCategorySelectedPosition(int subCategorySelectedPosition) {
        this.subCategorySelectedPosition = subCategorySelectedPosition;
        isActiveFilter();
    }

    /**
     * Example: category 0, sub-category 0 and functionality 2 give true; setting functionality
     * back to 0 gives false again.
     */
    private void isActiveFilter() {
        if (categorySelectedPosition == 0 && subCategorySelectedPosition == 0 && getFunctionalitySelectedPosition()==0)
            _isActiveFilter.setValue(false);
        else
            _isActiveFilter.setValue(true);
    }

    private final RepositoryCategory repositoryCategory;

    /**
     * Loaded in the constructor and replaced on each getMainCategories call, which returns the
     * newly fetched LiveData.
     */
    private LiveData<List<Category>> mainCategories;

    public ViewModelCategory(@NonNull Application application) {
        super(application);
        this.repositoryCategory = RepositoryCategory.getInstance(application);
        mainCategories = repositoryCategory.getMainCategories();
    }

    public void insert(Category category) {
        repositoryCategory.insert(category);
    }

    public void update(Category category) {
        repositoryCategory.update(category);
    }

    /**
     * Deletes by id rather than by entity, unlike insert and update.
     */
    public void delete(int category_id) {
        repositoryCategory.delete(category_id);
    }

    public LiveData<List<Category>> getCategories() {
        return repositoryCategory.getCategories();
    }

    public LiveData<List<Category>> getCategoriesById(int category_id) {
        return repositoryCategory.getCategoriesById(category_id);
    }

    public LiveData<List<Category>> getMainCategories() {
        mainCategories = repositoryCategory.getMainCategories();
        return mainCategories;
    }

    public LiveData<List<String>> getMainCategoriesTitle() {
        return repositoryCategory.getMainCategoriesTitle();
    }

    public LiveData<List<Category>> getSubCategories(int category_id) {
        return repositoryCategory.getSubCategories(category_id);
    }

    public LiveData<List<String>> getSubCategoriesTitle(int category_id) {
        return repositoryCategory.getSubCategoriesTitle(category_id);
    }

    public void downloadCategories() {
        repositoryCategory.downloadCategories();
    }
}
