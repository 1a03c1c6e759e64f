/*
 * Room data-access contract for Account rows. It offers insert, delete and update by entity, a
 * lookup by ID whose LiveData re-emits whenever the Account table changes, and a one-off lookup by
 * phone number that returns null when nothing matches.
 */
package com.elnelin.sheikhsoukdelivery.model.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.elnelin.sheikhsoukdelivery.model.entity.Account;

@Dao
public interface AccountDao {
    @Insert
    void insert(Account account);

    @Delete
    void delete(Account account);

    @Update
    void update(Account account);

    @Query("Select * From Account WHERE ID = :id")
    LiveData<Account> get(long id);

    @Query("Select * From Account WHERE PhoneNumber = :phoneNumber")
    Account getByPhoneNumber(String phoneNumber);
}
