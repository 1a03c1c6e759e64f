/*
 * Declares data access operations for TheAdvertisements records: single-record writes, a full
 * clear, and LiveData reads of all records, one id, or several ids.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheAdvertisements;

import java.util.List;

public interface TheAdvertisementsDao {

    void insert(TheAdvertisements theAdvertisements);

    void delete(TheAdvertisements theAdvertisements);

    void update(TheAdvertisements theAdvertisements);

    void truncate();

    LiveData<List<TheAdvertisements>> getTheAdvertisementsList();

    LiveData<TheAdvertisements> getTheAdvertisementsById(int theAdvertisementsId);

    LiveData<List<TheAdvertisements>> getTheAdvertisementsByIds(Integer[] theAdvertisementsIds);

    /**
     * Unlike the id lookup above, returns the record directly instead of wrapped in LiveData.
     */
    TheAdvertisements instantGetTheAdvertisementsById(int theAdvertisementsId);

}
