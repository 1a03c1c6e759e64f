/*
 * Forwards favourite storage and lookups to RepositoryTheFavourites. Favourites are removed by
 * product id rather than by entity, and the per-product lookup lets a screen observe whether one
 * product is marked as a favourite.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryTheFavourites;

import java.util.List;

public class ViewModelTheFavourites extends AndroidViewModel {

    private RepositoryTheFavourites repositoryTheFavourites;
    /**
     * Overwritten with a new repository LiveData on every getTheFavouritesList call.
     */
    private LiveData<List<TheFavourite>> theFavouritesList;


    public ViewModelTheFavourites(@NonNull Application application) {
        super(application);

        repositoryTheFavourites = new RepositoryTheFavourites(application);

    }

    public void insert(TheFavourite theFavourite) {
        repositoryTheFavourites.insert(theFavourite);
    }

    /**
     * Takes the product id of the favourite, so callers do not need the stored TheFavourite row.
     */
    public void delete(int theFavouriteProductId) {
        repositoryTheFavourites.delete(theFavouriteProductId);
    }


    public LiveData<List<TheFavourite>> getTheFavouritesList() {
        theFavouritesList = repositoryTheFavourites.getTheFavouritesList();
        return theFavouritesList;
    }

    /**
     * Lets a product screen observe one favourite; how an unknown id is reported depends on the
     * repository.
     */
    public LiveData<TheFavourite> getTheFavouriteByProductId(int productId) {
        return repositoryTheFavourites.getTheFavouriteByProductId(productId);
    }



}
