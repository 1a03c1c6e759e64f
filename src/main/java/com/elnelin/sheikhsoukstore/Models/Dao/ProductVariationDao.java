/*
 * Declares Room access for ProductVariation rows: single-row writes, a full wipe, and three
 * LiveData reads. Each read narrows a caller-supplied set of variation ids: first to those that
 * have a color, then to one given color, then to one color and color value.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;

import java.util.List;

@Dao
public interface ProductVariationDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(ProductVariation productVariation);

    @Delete
    void delete(ProductVariation productVariation);

    @Update
    void update(ProductVariation productVariation);

    @Query("Delete From ProductVariation")
    void truncate();

    /**
     * Is Not Null drops variations without a color, and Group By ProductVariationColor collapses
     * the chosen ids to one row per distinct color.
     */
    @Query("Select * From ProductVariation Where ProductVariationId In (:theFavouriteIds) And ProductVariationColor Is Not Null Group By ProductVariationColor")
    LiveData<List<ProductVariation>> getProductVariationsByIds(Integer [] theFavouriteIds);

    /**
     * Grouping by the same color that is filtered on reduces the result to at most one row.
     */
    @Query("Select * From ProductVariation Where ProductVariationColor = :attributeName And ProductVariationId In (:theFavouriteIds) Group By ProductVariationColor Order By ProductVariationPrice Asc")
    LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeName(String attributeName, Integer [] theFavouriteIds);

    /**
     * Unlike the two queries above, this one does not group, so every matching variation is
     * returned, cheapest first.
     */
    @Query("Select * From ProductVariation Where ProductVariationColor = :attributeName And ProductVariationColorValue = :attributeOptionName And ProductVariationId In (:theFavouriteIds) Order By ProductVariationPrice Asc")
    LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeOption(String attributeName, String attributeOptionName, Integer [] theFavouriteIds);

}
