/*
 * Implements LocalImageStoreDao over a RoomDatabase for rows that pair an image link with a local
 * file path, with the link used as the key. Writes go through adapters whose SQL and parameter
 * binding are fixed in the constructor, and each write runs in its own transaction on the calling
 * thread. Reads return LiveData backed by ComputableLiveData: the query runs on the database's
 * query executor, and an invalidation observer on the LocalImageStore table re-runs it whenever
 * that table changes. The count lookup is the one read that runs synchronously and returns a plain
 * value.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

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

import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class LocalImageStoreDao_Impl implements LocalImageStoreDao {
  /**
   * Shared database handle; every adapter, statement and query in this class is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR IGNORE statement, so inserting a link that already exists leaves the
   * stored path untouched.
   */
  private final EntityInsertionAdapter<LocalImageStore> __insertionAdapterOfLocalImageStore;

  private final EntityDeletionOrUpdateAdapter<LocalImageStore> __deletionAdapterOfLocalImageStore;

  private final EntityDeletionOrUpdateAdapter<LocalImageStore> __updateAdapterOfLocalImageStore;

  /**
   * Compiled DELETE that can be reused across calls, provided each acquire is matched by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public LocalImageStoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalImageStore = new EntityInsertionAdapter<LocalImageStore>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `LocalImageStore`(`link`,`local_storage_file_path`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImageStore value) {
        // Nulls are bound explicitly because bindString does not accept null; a null link is
        // stored as SQL NULL.
        if (value.getLink() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLink());
        }
        if (value.getLocal_storage_file_path() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocal_storage_file_path());
        }
      }
    };
    this.__deletionAdapterOfLocalImageStore = new EntityDeletionOrUpdateAdapter<LocalImageStore>(__db) {
      @Override
      public String createQuery() {
        // Delete matches on link alone, so the path on the passed object is never consulted.
        return "DELETE FROM `LocalImageStore` WHERE `link` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImageStore value) {
        if (value.getLink() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLink());
        }
      }
    };
    this.__updateAdapterOfLocalImageStore = new EntityDeletionOrUpdateAdapter<LocalImageStore>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception instead of
        // silently skipping the row.
        return "UPDATE OR ABORT `LocalImageStore` SET `link` = ?,`local_storage_file_path` = ? WHERE `link` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImageStore value) {
        if (value.getLink() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLink());
        }
        if (value.getLocal_storage_file_path() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocal_storage_file_path());
        }
        // Parameter 3 is the WHERE key, taken from the same getLink as parameter 1, so the row is
        // found by its link and the link is written back unchanged; only the path can change.
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From LocalImageStore";
        return _query;
      }
    };
  }

  @Override
  public void insert(final LocalImageStore localImageStore) {
    // The change commits only if setTransactionSuccessful is reached; if the insert throws, the
    // finally block ends the transaction without it and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalImageStore.insert(localImageStore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocalImageStore localImageStore) {
    __db.beginTransaction();
    try {
      // Binds the link and runs the DELETE; a link that matches no row deletes nothing and raises
      // no error.
      __deletionAdapterOfLocalImageStore.handle(localImageStore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final LocalImageStore localImageStore) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalImageStore.handle(localImageStore);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // Acquired before the transaction and released in finally after it ends, so the statement is
    // handed back even when execution throws.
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
  public LiveData<List<LocalImageStore>> getLocalImages() {
    // The query object is built once per call and captured by the returned LiveData, so every
    // recompute reuses it.
    final String _sql = "Select * From LocalImageStore";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<LocalImageStore>>(__db.getQueryExecutor()) {
      // Created on the first compute, so the table is only watched once the LiveData is first
      // evaluated; later recomputes reuse it.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalImageStore> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalImageStore") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the LiveData stale so compute runs again on the query executor and active
              // observers receive a fresh list.
              invalidate();
            }
          };
          // Weak registration lets the tracker drop the observer once this LiveData is no longer
          // referenced, so an abandoned LiveData stops receiving table changes.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, and the lookup throws if a
          // column is missing from the result.
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfLocalStorageFilePath = _cursor.getColumnIndexOrThrow("local_storage_file_path");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<LocalImageStore> _result = new ArrayList<LocalImageStore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalImageStore _item;
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpLocal_storage_file_path;
            if (_cursor.isNull(_cursorIndexOfLocalStorageFilePath)) {
              _tmpLocal_storage_file_path = null;
            } else {
              _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            }
            _item = new LocalImageStore(_tmpLink,_tmpLocal_storage_file_path);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on every path, including when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is held for the LiveData's whole life and only goes back to Room's pool
        // when this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<LocalImageStore> getLocalImageByLink(final String localImageLink) {
    final String _sql = "Select * From LocalImageStore Where link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null link is bound as NULL, and since link = NULL is never true in SQL, that lookup finds
    // no row and the LiveData emits null.
    if (localImageLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localImageLink);
    }
    return new ComputableLiveData<LocalImageStore>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected LocalImageStore compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalImageStore") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfLocalStorageFilePath = _cursor.getColumnIndexOrThrow("local_storage_file_path");
          final LocalImageStore _result;
          // Only the first matching row is read; when none match, the LiveData emits null rather
          // than an empty object.
          if(_cursor.moveToFirst()) {
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpLocal_storage_file_path;
            if (_cursor.isNull(_cursorIndexOfLocalStorageFilePath)) {
              _tmpLocal_storage_file_path = null;
            } else {
              _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            }
            _result = new LocalImageStore(_tmpLink,_tmpLocal_storage_file_path);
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
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<LocalImageStore>> getLocalImagesByLinks(final String[] localImagesLinks) {
    // The IN list is sized at call time: with three links the SQL becomes "... link IN (?,?,?)"
    // and arguments 1 to 3 are bound in array order. The array itself must not be null, since its
    // length is read directly.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From LocalImageStore Where link IN (");
    final int _inputSize = localImagesLinks.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : localImagesLinks) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      // Advancing after each item keeps placeholders and array entries aligned one to one; a null
      // entry is bound but can never match.
      _argIndex ++;
    }
    return new ComputableLiveData<List<LocalImageStore>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalImageStore> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalImageStore") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfLocalStorageFilePath = _cursor.getColumnIndexOrThrow("local_storage_file_path");
          final List<LocalImageStore> _result = new ArrayList<LocalImageStore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalImageStore _item_1;
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpLocal_storage_file_path;
            if (_cursor.isNull(_cursorIndexOfLocalStorageFilePath)) {
              _tmpLocal_storage_file_path = null;
            } else {
              _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            }
            _item_1 = new LocalImageStore(_tmpLink,_tmpLocal_storage_file_path);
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

  @Override
  public int getLocalImageCountByLink(final String link) {
    // Runs synchronously on the calling thread and returns a plain int, so later changes to the
    // table are not observed.
    final String _sql = "Select Count(*) From LocalImageStore Where link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (link == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, link);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that comes back
      // empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, the statement is released right away, because nothing
      // outlives this call.
      _statement.release();
    }
  }
}
