/*
 * Stores and reads TheCities rows in a Room database. The constructor builds one adapter each for
 * insert, delete and update, plus one shared statement that empties the table; the write methods
 * run each of these inside a begin/success/end transaction. The read methods either return a row
 * at once or wrap a query in ComputableLiveData. On its first compute, that LiveData registers an
 * observer on TheCities, so a later write to the table re-runs the query on the database's query
 * executor. Every read maps the five columns, in the same order, into the five-argument TheCities
 * constructor.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCities;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TheCitiesDao_Impl implements TheCitiesDao {
  /**
   * The database every adapter and query runs against; its query executor runs the LiveData
   * computations.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfTheCities;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheCities;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheCities;

  /**
   * One reusable statement that empties the table; truncate must acquire it and release it again
   * around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheCitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheCities = new EntityInsertionAdapter<TheCities>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE skips a row whose city_id already exists or that breaks another
        // constraint, with no error, and the stored row keeps its old values; the bind order below
        // must follow this column list.
        return "INSERT OR IGNORE INTO `TheCities`(`city_id`,`created_at`,`updated_at`,`deleted_at`,`city_title`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCities value) {
        // city_id comes from a primitive int, so it is never null; each of the four string fields
        // is bound as SQL NULL when it is null and as text otherwise.
        stmt.bindLong(1, value.getCity_id());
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
        if (value.getCity_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity_title());
        }
      }
    };
    this.__deletionAdapterOfTheCities = new EntityDeletionOrUpdateAdapter<TheCities>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on the key alone, so the other fields of the passed object play no part
        // in the delete.
        return "DELETE FROM `TheCities` WHERE `city_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCities value) {
        stmt.bindLong(1, value.getCity_id());
      }
    };
    this.__updateAdapterOfTheCities = new EntityDeletionOrUpdateAdapter<TheCities>(__db) {
      @Override
      public String createQuery() {
        // Five placeholders set every column and a sixth picks the row, so an object with city_id
        // 7 binds 7 at positions 1 and 6; the key itself never changes, and a constraint violation
        // aborts the statement.
        return "UPDATE OR ABORT `TheCities` SET `city_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`city_title` = ? WHERE `city_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCities value) {
        stmt.bindLong(1, value.getCity_id());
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
        if (value.getCity_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity_title());
        }
        // The WHERE placeholder reuses the same id that was bound at position 1.
        stmt.bindLong(6, value.getCity_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows that have deleted_at set are removed as well.
        final String _query = "Delete From TheCities";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TheCities dressCategory) {
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; an
    // exception from the adapter rolls the insert back and still ends the transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheCities.insert(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TheCities dressCategory) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, and this method discards it, so deleting a
      // city that is not stored changes nothing and raises nothing.
      __deletionAdapterOfTheCities.handle(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TheCities dressCategory) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTheCities.handle(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The statement is acquired before the transaction and released after it ends, in the finally
    // block, so it goes back for reuse even when the delete fails.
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
  public LiveData<TheCities> getTheCitiesById(final int dressCategoryId) {
    // Unlike getTheCitiesList, this query has no deleted_at filter, so a row that has deleted_at
    // set is still returned.
    final String _sql = "Select * From TheCities Where city_id = ? Limit 1";
    // This one statement, with its bound id, is reused by every recomputation of the LiveData and
    // is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dressCategoryId);
    // ComputableLiveData calls compute on the query executor when the LiveData becomes active and
    // again after each invalidate().
    return new ComputableLiveData<TheCities>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TheCities compute() {
        // The observer is created on the first compute only and kept in the field, so one observer
        // is registered per LiveData; a weak observer does not keep the LiveData reachable.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if a column is missing, so a result set without these
          // five columns fails here instead of mapping wrong values.
          final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCityTitle = _cursor.getColumnIndexOrThrow("city_title");
          final TheCities _result;
          // When no row has this id, the LiveData holds null, and its observers must handle a null
          // value.
          if(_cursor.moveToFirst()) {
            final int _tmpCity_id;
            _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCity_title;
            _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
            _result = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement for reuse once this computation object is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public TheCities instantGetTheCitiesById(final int dressCategoryId) {
    // Runs on the caller's thread and gives null when no row matches; like the LiveData version,
    // it ignores deleted_at.
    final String _sql = "Select * From TheCities Where city_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dressCategoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfCityTitle = _cursor.getColumnIndexOrThrow("city_title");
      final TheCities _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        final String _tmpCity_title;
        _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
        _result = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData reads, this statement is used once and released at once.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TheCities>> getTheCitiesList() {
    // Only rows with a null deleted_at are listed, with the highest city_id first; the query takes
    // no arguments, hence the count of 0.
    final String _sql = "Select * From TheCities Where deleted_at IS NULL Order By city_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheCities>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheCities> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCityTitle = _cursor.getColumnIndexOrThrow("city_title");
          // The cursor's row count is used as the list's initial capacity; an empty result yields
          // an empty list, not null.
          final List<TheCities> _result = new ArrayList<TheCities>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCities _item;
            final int _tmpCity_id;
            _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCity_title;
            _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
            _item = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
            _result.add(_item);
          }
          // Each recomputation builds a new list rather than changing the one posted before.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<TheCities>> getTheCitiesByIds(final Integer[] categoriesIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From TheCities Where city_id IN (");
    // A null array throws a NullPointerException here; for three ids, the placeholders make "IN
    // (?,?,?)" and the argument count is 3.
    final int _inputSize = categoriesIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // This query has no deleted_at filter, so rows with deleted_at set are included, unlike in
    // getTheCitiesList.
    _stringBuilder.append(") Order By city_id Desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in array order to placeholders 1..n, so each position lines up with its
    // "?".
    for (Integer _item : categoriesIds) {
      // A null element is bound as SQL NULL, and in SQL a NULL in an IN list never equals city_id,
      // so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new ComputableLiveData<List<TheCities>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheCities> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCities") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCityTitle = _cursor.getColumnIndexOrThrow("city_title");
          final List<TheCities> _result = new ArrayList<TheCities>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCities _item_1;
            final int _tmpCity_id;
            _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCity_title;
            _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
            _item_1 = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
