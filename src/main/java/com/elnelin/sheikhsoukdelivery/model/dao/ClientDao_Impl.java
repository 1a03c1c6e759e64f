/*
 * Implements ClientDao following the same pattern as the account DAO. The constructor builds
 * insert, delete and update adapters that bind ID, Name, PhoneNumber and Address in column order,
 * and each write runs in its own transaction. getAll returns LiveData that reruns a whole-table
 * query on the query executor each time the Client table is invalidated. Each run builds a new
 * list, so observers never see a list that was changed in place.
 */
package com.elnelin.sheikhsoukdelivery.model.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukdelivery.model.entity.Client;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of ClientDao, written by hand in the style of OrderDao_Impl (no annotation
 * processor runs in this build).
 */
@SuppressWarnings("unchecked")
public final class ClientDao_Impl implements ClientDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfClient;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfClient;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfClient;

  public ClientDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClient = new EntityInsertionAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // An ID of 0 becomes NULL through nullif, so SQLite assigns a new key. A non-zero ID that
        // already exists makes OR ABORT fail the insert.
        return "INSERT OR ABORT INTO `Client`(`ID`,`Name`,`PhoneNumber`,`Address`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
      }
    };
    this.__deletionAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Client` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfClient = new EntityDeletionOrUpdateAdapter<Client>(__db) {
      @Override
      public String createQuery() {
        // The ID is bound twice, at 1 to write it and at 5 to find the row. An ID with no matching
        // row updates nothing.
        return "UPDATE OR ABORT `Client` SET `ID` = ?,`Name` = ?,`PhoneNumber` = ?,`Address` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Client value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(Client client) {
    // The commit happens only when the adapter returns normally. An exception skips
    // setTransactionSuccessful, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfClient.insert(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Client client) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Client client) {
    __db.beginTransaction();
    try {
      __updateAdapterOfClient.handle(client);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Client>> getAll() {
    final String _sql = "Select * From Client";
    // Takes a pooled statement with no argument slots. It is reused by every recompute and
    // released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Client>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Client> compute() {
        // Registered once on the first compute. Any write to the Client table triggers
        // invalidate() and therefore a fresh query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Client") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("Name");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("PhoneNumber");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          // Rows come in whatever order SQLite returns, since the query has no ORDER BY.
          final List<Client> _result = new ArrayList<Client>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Client _item;
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            // Client's constructor takes only name, phone number and address, so each item's ID is
            // set separately from the ID column.
            _item = new Client(_tmpName,_tmpPhoneNumber,_tmpAddress);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfID);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement returns to Room's pool only when this LiveData source is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
