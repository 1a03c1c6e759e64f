/*
 * Reads and writes rows of the TheSettings table as TheSetting objects. The constructor builds one
 * reusable statement holder per write: insert-or-replace, delete by id, update by id, and a delete
 * of every row. Each public write method runs its holder inside a transaction on the same
 * database, so a thrown error rolls the write back. getTheSettingsList instead returns LiveData
 * that loads all rows sorted by SettingId ascending on the database's query executor. It reloads
 * whenever the invalidation tracker reports a change to TheSettings, including changes made by the
 * write methods here.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukstore.Models.Entities.TheSetting;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

  /**
   * Implements TheSettingsDao against one RoomDatabase; every statement holder is created once in
   * the constructor and reused by each call.
   */
  public final class TheSettingsDao_Impl implements TheSettingsDao {
    /**
     * Database that every statement and query runs through; its transaction methods bracket each
     * write below.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTheSetting;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheSetting;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheSetting;

    /**
     * Holds the delete-all statement; each acquire must be paired with a release so the compiled
     * statement can be shared between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    public TheSettingsDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTheSetting = new EntityInsertionAdapter<TheSetting>(__db) {
        @Override
        public String createQuery() {
          // OR REPLACE deletes any row that already has the same SettingId before inserting, so
          // inserting id 5 twice leaves one row holding the second object's values.
          return "INSERT OR REPLACE INTO `TheSettings`(`SettingId`,`SettingTitle`,`SettingContent`,`SettingDrawableId`) VALUES (?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, TheSetting value) {
          // Placeholders are 1-based and follow the column list order; the int id and drawable id
          // are widened to long for binding.
          stmt.bindLong(1, value.getSettingId());
          // A null title or content is bound as SQL NULL instead of being passed to bindString.
          if (value.getSettingTitle() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getSettingTitle());
          }
          if (value.getSettingContent() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getSettingContent());
          }
          stmt.bindLong(4, value.getSettingDrawableId());
        }
      };
      this.__deletionAdapterOfTheSetting = new EntityDeletionOrUpdateAdapter<TheSetting>(__db) {
        @Override
        public String createQuery() {
          // Only the primary key is bound, so a TheSetting whose other fields differ from the
          // stored row still deletes it, and an id with no row deletes nothing.
          return "DELETE FROM `TheSettings` WHERE `SettingId` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, TheSetting value) {
          stmt.bindLong(1, value.getSettingId());
        }
      };
      this.__updateAdapterOfTheSetting = new EntityDeletionOrUpdateAdapter<TheSetting>(__db) {
        @Override
        public String createQuery() {
          // OR ABORT makes a constraint failure abort this statement; the WHERE clause picks the
          // row by the id the object already carries.
          return "UPDATE OR ABORT `TheSettings` SET `SettingId` = ?,`SettingTitle` = ?,`SettingContent` = ?,`SettingDrawableId` = ? WHERE `SettingId` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, TheSetting value) {
          // SettingId is bound twice, at placeholder 1 to set the column and at placeholder 5 to
          // select the row; both read the same getter, so update never changes a row's id.
          stmt.bindLong(1, value.getSettingId());
          if (value.getSettingTitle() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getSettingTitle());
          }
          if (value.getSettingContent() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getSettingContent());
          }
          stmt.bindLong(4, value.getSettingDrawableId());
          stmt.bindLong(5, value.getSettingId());
        }
      };
      this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // SQLite table names are not case-sensitive, so lowercase thesettings names the same
          // table as TheSettings; with no WHERE clause every row is removed.
          final String _query = "Delete From thesettings";
          return _query;
        }
      };
    }

    @Override
    public void insert(final TheSetting theSetting) {
      // setTransactionSuccessful is reached only if insert does not throw; endTransaction in
      // finally then commits, or otherwise rolls back.
      __db.beginTransaction();
      try {
        __insertionAdapterOfTheSetting.insert(theSetting);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void delete(final TheSetting theSetting) {
      __db.beginTransaction();
      try {
        // handle runs the DELETE for this one entity; its affected-row count is not used, so
        // deleting a missing row raises no error.
        __deletionAdapterOfTheSetting.handle(theSetting);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void update(final TheSetting theSetting) {
      __db.beginTransaction();
      try {
        // An update whose id matches no row changes nothing and raises no error here.
        __updateAdapterOfTheSetting.handle(theSetting);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void truncate() {
      // The statement is acquired before the transaction and released in finally after
      // endTransaction, so it goes back for reuse even when the delete throws.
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
    public LiveData<List<TheSetting>> getTheSettingsList() {
      // Ascending by id: stored ids 3, 1, 2 come out as 1, 2, 3.
      final String _sql = "Select * From TheSettings Order By SettingId Asc";
      // No arguments are bound because the SQL has no placeholders; this one query object is
      // reused by every recompute until finalize releases it.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // compute runs on the database's query executor rather than the calling thread, and each
      // result is delivered through the returned LiveData.
      return new ComputableLiveData<List<TheSetting>>(__db.getQueryExecutor()) {
        private InvalidationTracker.Observer _observer;

        @Override
        protected List<TheSetting> compute() {
          // The observer is registered lazily on the first compute and kept in this field so later
          // recomputes do not register another one.
          if (_observer == null) {
            _observer = new InvalidationTracker.Observer("TheSettings") {
              @Override
              public void onInvalidated(Set<String> tables) {
                // Marks the LiveData stale so compute runs again and observers receive a fresh
                // list after any write to TheSettings.
                invalidate();
              }
            };
            // Weak registration lets the observer be collected along with the LiveData instead of
            // being kept alive by the tracker.
            __db.getInvalidationTracker().addWeakObserver(_observer);
          }
          final Cursor _cursor = __db.query(_statement);
          try {
            // Columns are looked up by name, so the order Select * produces does not matter; a
            // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
            final int _cursorIndexOfSettingId = _cursor.getColumnIndexOrThrow("SettingId");
            final int _cursorIndexOfSettingTitle = _cursor.getColumnIndexOrThrow("SettingTitle");
            final int _cursorIndexOfSettingContent = _cursor.getColumnIndexOrThrow("SettingContent");
            final int _cursorIndexOfSettingDrawableId = _cursor.getColumnIndexOrThrow("SettingDrawableId");
            // Capacity comes from the row count; an empty table yields an empty list, not null.
            final List<TheSetting> _result = new ArrayList<TheSetting>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TheSetting _item;
              final int _tmpSettingId;
              _tmpSettingId = _cursor.getInt(_cursorIndexOfSettingId);
              final String _tmpSettingTitle;
              _tmpSettingTitle = _cursor.getString(_cursorIndexOfSettingTitle);
              final String _tmpSettingContent;
              _tmpSettingContent = _cursor.getString(_cursorIndexOfSettingContent);
              final int _tmpSettingDrawableId;
              _tmpSettingDrawableId = _cursor.getInt(_cursorIndexOfSettingDrawableId);
              // Each row becomes a new TheSetting through the four-argument constructor in the
              // order id, title, content, drawable id.
              _item = new TheSetting(_tmpSettingId,_tmpSettingTitle,_tmpSettingContent,_tmpSettingDrawableId);
              _result.add(_item);
            }
            return _result;
          } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            _cursor.close();
          }
        }

        @Override
        protected void finalize() {
          // Returns the pooled query to RoomSQLiteQuery when this computable object is garbage
          // collected; nowhere else releases it.
          _statement.release();
        }
      }.getLiveData();
    }
  }
