/*
 * Implements the LocalImage access interface on a RoomDatabase, mapping each row to a LocalImage
 * through its two columns, link and local_storage_file_path. Writes use statements and adapters
 * built once in the constructor, and each write runs inside its own transaction. The count query
 * runs synchronously on the calling thread. The other reads return LiveData backed by
 * ComputableLiveData, which runs the query on the database's query executor and runs it again
 * whenever the invalidation tracker reports a change to the LocalImage table.
 */
package com.elnelin.sheikhssouk.Models.Dao;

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

import com.elnelin.sheikhssouk.Models.Entities.LocalImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalImageDao_Impl implements LocalImageDao {
  // Database that every statement, transaction, query and invalidation observer in this class goes
  // through.
  private final RoomDatabase __db;

  // Its statement is INSERT OR IGNORE, so a row that conflicts with a stored one is skipped and
  // the stored path stays as it was.
  private final EntityInsertionAdapter __insertionAdapterOfLocalImage;

  // Matches rows on link alone, so only the link of the given LocalImage matters for deletion.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalImage;

  // Binds link twice, once as the new value and once as the WHERE key, so the row is found by its
  // current link and its path is overwritten.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfLocalImage;

  // One reusable statement for truncate, handed out by acquire and given back by release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public LocalImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalImage = new EntityInsertionAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        // The column order in this text must match the bind indexes below: 1 is link and 2 is the
        // file path.
        return "INSERT OR IGNORE INTO `LocalImage`(`link`,`local_storage_file_path`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        // A null field is bound as SQL NULL, because bindString is never called with null here.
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
        // For example, LocalImage("a", "/p") binds 1="a", 2="/p" and 3="a", so the row whose link
        // is "a" gets the path "/p". With OR ABORT, a constraint conflict aborts the statement.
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
        String _query = "Delete From LocalImage";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocalImage localImage) {
    // If insert throws before setTransactionSuccessful, endTransaction in the finally block ends
    // the transaction without committing.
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
      // handle binds the link and runs the DELETE. If no row has that link, nothing changes.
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
    // The statement is acquired before the transaction starts and released after endTransaction in
    // the finally block, so it is given back even when the delete fails.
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
    // The query has no placeholders, so zero arguments are declared.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<LocalImage>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalImage> compute() {
        // The observer is created and registered only on the first compute. It is registered as
        // weak, so the tracker alone does not keep it alive. Any change to LocalImage calls
        // invalidate, which schedules compute to run again.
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
          // The list capacity is set from the cursor's row count. An empty table gives an empty
          // list, never null.
          final List<LocalImage> _result = new ArrayList<LocalImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is kept for every recompute and is released only when this object is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<LocalImage> getLocalImageByLink(String localImageLink) {
    final String _sql = "Select * From LocalImage Where link = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL. In SQL, "link = NULL" matches no row, so the LiveData then holds
    // null.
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
          // Only the first matching row is read. If no row matches, the LiveData value is null.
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
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From LocalImage Where link IN (");
    final int _inputSize = localImagesLinks.length;
    // One placeholder is added for each array element. For example, three links build "IN
    // (?,?,?)", and their values are bound at indexes 1, 2 and 3.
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
      // Bind indexes start at 1 and follow the array order, so the placeholders and values stay
      // aligned.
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
          while(_cursor.moveToNext()) {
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

  // Runs on the calling thread and returns a plain int, with no LiveData. A result above zero
  // means at least one stored row has the given link.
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
      // COUNT(*) returns one row even when nothing matches. The fallback of 0 covers a cursor that
      // comes back empty.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first and then the query statement is released, both in the finally
      // block, so the statement is given back even if reading the count throws.
      _statement.release();
    }
  }
}
