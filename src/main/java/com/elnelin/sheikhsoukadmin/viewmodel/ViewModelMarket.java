/*
 * Passes market operations from the UI straight to RepositoryMarket, adding no network checks,
 * threading or result handling of its own. getAll and getAllByCategory both store their LiveData
 * in the markets field, which holds only the one requested last.
 */
package com.elnelin.sheikhsoukadmin.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.entity.Market;
import com.elnelin.sheikhsoukadmin.repository.RepositoryMarket;

import java.util.List;

public class ViewModelMarket extends AndroidViewModel {

    private RepositoryMarket repositoryMarket;
    private LiveData<List<Market>> markets;

    public ViewModelMarket(@NonNull Application application) {
        super(application);
        repositoryMarket = new RepositoryMarket(application);
    }

    public void insert(Market... markets) {
        repositoryMarket.insert(markets);
    }


    public void update(Market... markets) {
        repositoryMarket.update(markets);
    }

    public LiveData<List<Market>> getAll() {
        markets = repositoryMarket.getAll();
        return markets;
    }

    /**
     * Takes a long id while downloadData takes an int; each is passed on unchanged.
     */
    public LiveData<Market> get(long id) {
        return repositoryMarket.get(id);
    }

    public void truncate() {
        repositoryMarket.truncate();
    }

    /**
     * Takes only a logger and an id, unlike the news version, which also carries a process type
     * and an item id.
     */
    public void downloadData(String logger, int id) {
        repositoryMarket.downloadData(logger, id);
    }

    public LiveData<List<Market>> getAllByCategory(String categoryName) {
        markets = repositoryMarket.getAllByCategory(categoryName);
        return markets;
    }

    public LiveData<List<String>> getAllCategories() {
        return repositoryMarket.getAllCategories();
    }

}
