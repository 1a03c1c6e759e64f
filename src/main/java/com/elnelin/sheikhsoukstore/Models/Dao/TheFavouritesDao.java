/*
 * Declares Room access for the TheFavourites table: insert and update of single favourites,
 * deletion by product id or of all rows, and LiveData reads. One read returns the whole list,
 * newest DateFavouredAt first, and the other returns the favourite for one product.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;

import java.util.List;

@Dao
public interface TheFavouritesDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheFavourite theFavourite);

    @Update
    void update(TheFavourite theFavourite);

    /**
     * Deletes by product id rather than by entity, removing every row with that FavouredProductId.
     */
    @Query("Delete From TheFavourites Where FavouredProductId = :theFavouriteProductId")
    void delete(int theFavouriteProductId);

    @Query("Delete From TheFavourites")
    void truncate();

    @Query("Select * From TheFavourites Order By DateFavouredAt Desc")
    LiveData<List<TheFavourite>> getTheFavouritesList();

    @Query("Select * From TheFavourites Where FavouredProductId = :theFavouriteProductId")
    LiveData<TheFavourite> getTheFavouriteByProductId(int theFavouriteProductId);
}
