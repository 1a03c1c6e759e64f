/*
 * Room contract for Client rows. It offers insert, delete and update by entity, plus getAll, whose
 * LiveData list is queried again in full whenever the Client table changes.
 */
package com.elnelin.sheikhsoukdelivery.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukdelivery.model.entity.Client;

import java.util.List;

@Dao
public interface ClientDao {
    @Insert
    void insert(Client client);

    @Delete
    void delete(Client client);

    @Update
    void update(Client client);

    @Query("Select * From Client")
    LiveData<List<Client>> getAll();
}
