/*
 * Room row marking a product as a favourite, keyed by product id so each product is listed at most
 * once, together with when it was marked.
 */
package com.elnelin.sheikhsoukstore.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table "TheFavourites": a product the user marked as favourite, and when.
 */
@Entity(tableName = "TheFavourites")
public class TheFavourite {

    @PrimaryKey
    private int favouredProductId;
    /**
     * A boxed Long, so it can be null. No time unit is fixed or checked here.
     */
    private Long dateFavouredAt;

    public TheFavourite(int favouredProductId, Long dateFavouredAt) {
        this.favouredProductId = favouredProductId;
        this.dateFavouredAt = dateFavouredAt;
    }

    public int getFavouredProductId() { return favouredProductId; }
    public void setFavouredProductId(int favouredProductId) { this.favouredProductId = favouredProductId; }
    public Long getDateFavouredAt() { return dateFavouredAt; }
    public void setDateFavouredAt(Long dateFavouredAt) { this.dateFavouredAt = dateFavouredAt; }
}
