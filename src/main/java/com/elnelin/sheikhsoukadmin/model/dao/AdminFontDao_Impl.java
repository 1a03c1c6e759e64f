/*
 * Reads and writes admin_font_entity rows through one RoomDatabase: adapters and shared statements
 * are created once in the constructor and reused by every call. Each write runs inside its own
 * transaction that is marked successful only after the statement finishes, so a throwing statement
 * is rolled back. getAdminFontEntityById reads once on the calling thread, while getAll returns
 * LiveData that re-queries on Room's query executor whenever the table is invalidated, which the
 * writes here trigger.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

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

import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of AdminFontDao (written by hand in the style of the generated _Impl files).
 * Fonts are inserted again on every download, so inserts replace a row with the same id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdminFontDao_Impl implements AdminFontDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AdminFontEntity> __insertionAdapterOfAdminFontEntity;

  private final EntityDeletionOrUpdateAdapter<AdminFontEntity> __deletionAdapterOfAdminFontEntity;

  private final EntityDeletionOrUpdateAdapter<AdminFontEntity> __updateAdapterOfAdminFontEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public AdminFontDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id to the first placeholder and name to the second, writing NULL for a null name
    // because bindString does not accept null.
    this.__insertionAdapterOfAdminFontEntity = new EntityInsertionAdapter<AdminFontEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `admin_font_entity`(`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminFontEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__deletionAdapterOfAdminFontEntity = new EntityDeletionOrUpdateAdapter<AdminFontEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `admin_font_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminFontEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdminFontEntity = new EntityDeletionOrUpdateAdapter<AdminFontEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so an update never
        // changes a row's key: for id 4 the statement becomes SET id = 4, name = ? WHERE id = 4,
        // and if no row has id 4 nothing changes.
        return "UPDATE OR ABORT `admin_font_entity` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminFontEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getId());
      }
    };
    // Shared statements are compiled once and handed out by acquire; each caller must release it
    // afterwards, which the finally blocks below do.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM admin_font_entity where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From admin_font_entity";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdminFontEntity adminFontEntity) {
    // Without setTransactionSuccessful before endTransaction the insert would be rolled back; an
    // exception skips that call and so undoes the write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminFontEntity.insert(adminFontEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdminFontEntity adminFontEntity) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdminFontEntity.handle(adminFontEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdminFontEntity adminFontEntity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminFontEntity.handle(adminFontEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int id) {
    // The statement is acquired before the transaction and released after it ends, so a failed
    // delete still returns it for the next call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void truncate() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; running it on an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public AdminFontEntity getAdminFontEntityById(int id) {
    // The query object comes from Room's pool and goes back in the finally block, after the cursor
    // is closed.
    final String _sql = "SELECT * FROM admin_font_entity WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final AdminFontEntity _result;
      // Only the first row is read; with no match the method returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result = new AdminFontEntity(_tmpId,_tmpName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AdminFontEntity>> getAll() {
    final String _sql = "SELECT * FROM admin_font_entity";
    // Acquired once and kept for the whole life of the LiveData, because compute runs this same
    // query again after every invalidation; it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AdminFontEntity>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdminFontEntity> compute() {
        // The observer is registered on the first compute, not on creation, and only once; the
        // weak registration does not keep this LiveData alive, while the field holds the observer
        // for as long as the LiveData exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_font_entity") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to admin_font_entity marks the data stale, and the next compute re-runs
              // the full SELECT.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // Sized from the row count up front, so a table of 12 fonts fills a list of capacity 12
          // without growing it.
          final List<AdminFontEntity> _result = new ArrayList<AdminFontEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdminFontEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new AdminFontEntity(_tmpId,_tmpName);
            _result.add(_item);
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
