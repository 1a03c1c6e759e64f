/*
 * Stores and reads rows of the LocalImage table, which holds a link and a local storage file path,
 * through Room. Each write (insert, delete, update, truncate) runs one prepared statement inside
 * its own transaction, and that transaction is marked successful only if the statement returns
 * without throwing. The three LiveData reads share one pattern. Each binds its query and arguments
 * once when the method is called, then reruns the query on the database query executor whenever
 * the invalidation tracker reports a change to LocalImage. The count lookup instead runs at once
 * on the calling thread.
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

import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class LocalImageDao_Impl implements LocalImageDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT statement; its bind method fills the two placeholders in column order, link
   * then file path.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLocalImage;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalImage;

  /**
   * Update adapter; its third placeholder receives the link again as the row key.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocalImage;

  /**
   * Reusable delete-all statement, acquired and released around each truncate call.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public LocalImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalImage = new EntityInsertionAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes an insert that would break a table constraint skip the row silently
        // instead of throwing, so insert never reports a conflict to the caller.
        return "INSERT OR IGNORE INTO `LocalImage`(`link`,`local_storage_file_path`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        // Null fields are bound as SQL NULL because bindString cannot take null.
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
    this.__deletionAdapterOfLocalImage = new EntityDeletionOrUpdateAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by link only, and the file path of the passed object is ignored. A null
        // link binds NULL, and since NULL = NULL is not true in SQL, nothing is deleted.
        return "DELETE FROM `LocalImage` WHERE `link` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        if (value.getLink() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLink());
        }
      }
    };
    this.__updateAdapterOfLocalImage = new EntityDeletionOrUpdateAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw.
        return "UPDATE OR ABORT `LocalImage` SET `link` = ?,`local_storage_file_path` = ? WHERE `link` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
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
        // The link is bound a second time as the WHERE key, so the SET of link writes back the
        // same value. An update can change the file path stored for an existing link but never the
        // link itself.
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
        final String _query = "Delete From LocalImage";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocalImage localImage) {
    // The adapter call must sit between beginTransaction and setTransactionSuccessful; if it
    // throws, endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalImage.insert(localImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalImage localImage) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalImage.handle(localImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(LocalImage localImage) {
    __db.beginTransaction();
    try {
      __updateAdapterOfLocalImage.handle(localImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The shared statement is taken before the transaction and handed back in finally after the
    // transaction ends, so it returns to the pool even when execution throws.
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
  public LiveData<List<LocalImage>> getLocalImages() {
    final String _sql = "Select * From LocalImage";
    // The query object is acquired once here and reused by every recomputation. It is released
    // only in finalize below, when the LiveData wrapper is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<LocalImage>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalImage> compute() {
        // The observer is registered lazily on the first compute, so tracking starts only once the
        // LiveData is computed. Later changes to LocalImage call invalidate, which reruns compute
        // on the query executor. The weak registration lets the observer be dropped along with
        // this object.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalImage") {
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
          // Presizing the list to the row count avoids regrowth; an empty table yields an empty
          // list, not null.
          final List<LocalImage> _result = new ArrayList<LocalImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalImage _item;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpLocal_storage_file_path;
            _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            _item = new LocalImage(_tmpLink,_tmpLocal_storage_file_path);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup throws.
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
  public LiveData<LocalImage> getLocalImageByLink(String localImageLink) {
    final String _sql = "Select * From LocalImage Where link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localImageLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localImageLink);
    }
    return new ComputableLiveData<LocalImage>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected LocalImage compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalImage") {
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
          final LocalImage _result;
          // Only the first matching row is read; with no match the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpLocal_storage_file_path;
            _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            _result = new LocalImage(_tmpLink,_tmpLocal_storage_file_path);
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
  public LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks) {
    // The IN list gets one placeholder per array element. For example, three links give "IN
    // (?,?,?)", an argument count of 3, and bind indexes 1 to 3.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From LocalImage Where link IN (");
    // A null array throws here, before any query is built.
    final int _inputSize = localImagesLinks.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : localImagesLinks) {
      // A null element binds NULL, which matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new ComputableLiveData<List<LocalImage>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalImage> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalImage") {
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
          final List<LocalImage> _result = new ArrayList<LocalImage>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalImage _item_1;
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpLocal_storage_file_path;
            _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            _item_1 = new LocalImage(_tmpLink,_tmpLocal_storage_file_path);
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

  /**
   * Runs synchronously on the caller's thread and returns the number of rows whose link equals the
   * argument.
   */
  @Override
  public int getLocalImageCountByLink(String link) {
    final String _sql = "Select Count(*) From LocalImage Where link = ?";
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
      // Count(*) yields one row; the 0 fallback covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is not reused, so it is released right after the cursor closes.
      _statement.release();
    }
  }
}
