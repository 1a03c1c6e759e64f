/*
 * Implements the TheStores data-access interface on a Room database, turning TheStores objects
 * into rows of the TheStores table and back. Insert, delete and update each go through an adapter
 * built once in the constructor, and truncate goes through a reusable shared statement; each write
 * runs in its own transaction on the calling thread. Reads bind a store id, or nothing, into a
 * pooled RoomSQLiteQuery and build one new TheStores per cursor row through its nine-argument
 * constructor. The two LiveData readers add a table observer on their first compute, so any later
 * change to TheStores reruns their query on the database's query executor.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheStores;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below are declared with raw types, so calls on them would otherwise raise
 * unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class TheStoresDao_Impl implements TheStoresDao {
  /**
   * Shared by every adapter and query below; all transactions, statements and invalidation
   * tracking go through this one database.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so inserting a store whose store_id already exists leaves the stored
   * row untouched and raises no error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheStores;

  /**
   * Matches rows on store_id alone, so only the key of the passed object matters for deletion.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheStores;

  /**
   * Rewrites all nine columns of the row whose store_id matches; if no row matches, nothing
   * changes and no error is raised.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheStores;

  /**
   * Holds the truncate statement so it can be reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheStoresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheStores = new EntityInsertionAdapter<TheStores>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TheStores`(`store_id`,`created_at`,`updated_at`,`deleted_at`,`subscribed_at`,`store_title`,`store_address`,`phone_number`,`is_valid`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheStores value) {
        // store_id is a primitive int, so it needs no null check; a store with id 7 binds 7 at
        // index 1.
        stmt.bindLong(1, value.getStore_id());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted_at());
        }
        if (value.getSubscribed_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubscribed_at());
        }
        if (value.getStore_title() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStore_title());
        }
        if (value.getStore_address() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStore_address());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone_number());
        }
        if (value.getIs_valid() == null) {
          stmt.bindNull(9);
        } else {
          // is_valid is read as a String and stored as text, not as a boolean or integer.
          stmt.bindString(9, value.getIs_valid());
        }
      }
    };
    this.__deletionAdapterOfTheStores = new EntityDeletionOrUpdateAdapter<TheStores>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TheStores` WHERE `store_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheStores value) {
        // Only the key is bound, matching the single placeholder in the DELETE text.
        stmt.bindLong(1, value.getStore_id());
      }
    };
    this.__updateAdapterOfTheStores = new EntityDeletionOrUpdateAdapter<TheStores>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: nine for the SET list and a tenth for the WHERE key.
        return "UPDATE OR ABORT `TheStores` SET `store_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`subscribed_at` = ?,`store_title` = ?,`store_address` = ?,`phone_number` = ?,`is_valid` = ? WHERE `store_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheStores value) {
        stmt.bindLong(1, value.getStore_id());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted_at());
        }
        if (value.getSubscribed_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubscribed_at());
        }
        if (value.getStore_title() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStore_title());
        }
        if (value.getStore_address() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStore_address());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone_number());
        }
        if (value.getIs_valid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIs_valid());
        }
        // The tenth placeholder gets the same id as the first, so the key is never changed;
        // updating a store with id 5 rewrites only the row with store_id 5.
        stmt.bindLong(10, value.getStore_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, including those whose deleted_at is set, unlike the list query that
        // hides them.
        final String _query = "Delete From TheStores";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheStores theStores) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheStores.insert(theStores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheStores theStores) {
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle is discarded, so deleting a store that is not
      // stored passes silently.
      __deletionAdapterOfTheStores.handle(theStores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheStores theStores) {
    __db.beginTransaction();
    try {
      // As with delete, the number of updated rows is discarded; callers cannot tell whether a row
      // matched.
      __updateAdapterOfTheStores.handle(theStores);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it returns to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public LiveData<TheStores> getTheStoresById(final int theStoresId) {
    // Limit 1 keeps the mapping below to a single row.
    final String _sql = "Select * From TheStores Where store_id = ? Limit 1";
    // The query is sized for one argument and lives as long as the returned LiveData, since it is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theStoresId);
    // compute runs on the query executor, not the caller's thread, and its result is posted to the
    // returned LiveData.
    return new ComputableLiveData<TheStores>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TheStores compute() {
        // The observer is created once, on the first compute; the field keeps it strongly
        // reachable, because the tracker holds it only weakly.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheStores") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Fires for any change to the TheStores table, including rows with other ids, so the
              // query reruns even when this store is unchanged.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is reused on every recompute, so the id stays fixed for the
        // life of this LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the order of SELECT * does not matter; a column missing
          // from the table throws here.
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfSubscribedAt = _cursor.getColumnIndexOrThrow("subscribed_at");
          final int _cursorIndexOfStoreTitle = _cursor.getColumnIndexOrThrow("store_title");
          final int _cursorIndexOfStoreAddress = _cursor.getColumnIndexOrThrow("store_address");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
          final TheStores _result;
          // If no row has the id, for example after the store was deleted, the LiveData receives
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpStore_id;
            _tmpStore_id = _cursor.getInt(_cursorIndexOfStoreId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpSubscribed_at;
            _tmpSubscribed_at = _cursor.getString(_cursorIndexOfSubscribedAt);
            final String _tmpStore_title;
            _tmpStore_title = _cursor.getString(_cursorIndexOfStoreTitle);
            final String _tmpStore_address;
            _tmpStore_address = _cursor.getString(_cursorIndexOfStoreAddress);
            final String _tmpPhone_number;
            _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpIs_valid;
            _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
            _result = new TheStores(_tmpStore_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpSubscribed_at,_tmpStore_title,_tmpStore_address,_tmpPhone_number,_tmpIs_valid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public TheStores instantGetTheStoresById(int theStoresId) {
    final String _sql = "Select * From TheStores Where store_id = ? Limit 1";
    // Unlike the LiveData version, this query is released in the finally block right after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theStoresId);
    // Runs synchronously on the calling thread and returns one snapshot, with no observation of
    // later changes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfSubscribedAt = _cursor.getColumnIndexOrThrow("subscribed_at");
      final int _cursorIndexOfStoreTitle = _cursor.getColumnIndexOrThrow("store_title");
      final int _cursorIndexOfStoreAddress = _cursor.getColumnIndexOrThrow("store_address");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
      final TheStores _result;
      if(_cursor.moveToFirst()) {
        final int _tmpStore_id;
        _tmpStore_id = _cursor.getInt(_cursorIndexOfStoreId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        final String _tmpSubscribed_at;
        _tmpSubscribed_at = _cursor.getString(_cursorIndexOfSubscribedAt);
        final String _tmpStore_title;
        _tmpStore_title = _cursor.getString(_cursorIndexOfStoreTitle);
        final String _tmpStore_address;
        _tmpStore_address = _cursor.getString(_cursorIndexOfStoreAddress);
        final String _tmpPhone_number;
        _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpIs_valid;
        _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
        _result = new TheStores(_tmpStore_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpSubscribed_at,_tmpStore_title,_tmpStore_address,_tmpPhone_number,_tmpIs_valid);
      } else {
        // Returns null when no row has the given id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TheStores>> getTheStoresList() {
    // Rows whose deleted_at is set are hidden, newest id first: with ids 3, 5 and 9 where 9 has
    // deleted_at set, the list is [5, 3].
    final String _sql = "Select * From TheStores Where deleted_at IS NULL Order By store_id Desc";
    // No arguments are bound, so the query text alone determines the rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheStores>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheStores> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheStores") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfStoreId = _cursor.getColumnIndexOrThrow("store_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfSubscribedAt = _cursor.getColumnIndexOrThrow("subscribed_at");
          final int _cursorIndexOfStoreTitle = _cursor.getColumnIndexOrThrow("store_title");
          final int _cursorIndexOfStoreAddress = _cursor.getColumnIndexOrThrow("store_address");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
          // Capacity is taken from the row count; an empty table yields an empty list rather than
          // null.
          final List<TheStores> _result = new ArrayList<TheStores>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first.
          while(_cursor.moveToNext()) {
            final TheStores _item;
            final int _tmpStore_id;
            _tmpStore_id = _cursor.getInt(_cursorIndexOfStoreId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpSubscribed_at;
            _tmpSubscribed_at = _cursor.getString(_cursorIndexOfSubscribedAt);
            final String _tmpStore_title;
            _tmpStore_title = _cursor.getString(_cursorIndexOfStoreTitle);
            final String _tmpStore_address;
            _tmpStore_address = _cursor.getString(_cursorIndexOfStoreAddress);
            final String _tmpPhone_number;
            _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpIs_valid;
            _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
            _item = new TheStores(_tmpStore_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpSubscribed_at,_tmpStore_title,_tmpStore_address,_tmpPhone_number,_tmpIs_valid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once this LiveData source is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
