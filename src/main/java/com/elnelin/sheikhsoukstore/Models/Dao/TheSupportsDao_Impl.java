/*
 * Reads and writes rows of the TheSupports table as TheSupport objects. The constructor prepares
 * four reusable statement holders: insert-or-replace, delete by id, update by id, and delete of
 * all rows. Each write method runs its holder inside a database transaction, so a thrown error
 * leaves the table as it was. getTheSupportsList returns LiveData that loads every row sorted by
 * SupportId descending on the query executor. It reloads when the invalidation tracker reports any
 * change to TheSupports, such as the writes made here.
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

import com.elnelin.sheikhsoukstore.Models.Entities.TheSupport;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

  /**
   * Implements TheSupportsDao for one RoomDatabase; the holders built in the constructor are
   * shared by every later call.
   */
  public final class TheSupportsDao_Impl implements TheSupportsDao {
    /**
     * Database that all statements run through and whose transactions wrap each write.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTheSupport;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheSupport;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheSupport;

    /**
     * Delete-all statement that is compiled once; callers must release what they acquire so it can
     * be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    public TheSupportsDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfTheSupport = new EntityInsertionAdapter<TheSupport>(__db) {
        @Override
        public String createQuery() {
          // OR REPLACE removes a row that already has this SupportId before inserting, so saving
          // id 7 twice keeps one row with the newer values.
          return "INSERT OR REPLACE INTO `TheSupports`(`SupportId`,`SupportTitle`,`SupportContent`,`SupportDrawableId`) VALUES (?,?,?,?)";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, TheSupport value) {
          // The four placeholders follow the column list; int fields are widened to long and null
          // strings become SQL NULL.
          stmt.bindLong(1, value.getSupportId());
          if (value.getSupportTitle() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getSupportTitle());
          }
          if (value.getSupportContent() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getSupportContent());
          }
          stmt.bindLong(4, value.getSupportDrawableId());
        }
      };
      this.__deletionAdapterOfTheSupport = new EntityDeletionOrUpdateAdapter<TheSupport>(__db) {
        @Override
        public String createQuery() {
          // Matching uses SupportId alone, so the other fields of the passed object play no part;
          // an unknown id removes nothing.
          return "DELETE FROM `TheSupports` WHERE `SupportId` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, TheSupport value) {
          stmt.bindLong(1, value.getSupportId());
        }
      };
      this.__updateAdapterOfTheSupport = new EntityDeletionOrUpdateAdapter<TheSupport>(__db) {
        @Override
        public String createQuery() {
          // OR ABORT stops this statement on a constraint conflict; the row is chosen by the id
          // already held in the object.
          return "UPDATE OR ABORT `TheSupports` SET `SupportId` = ?,`SupportTitle` = ?,`SupportContent` = ?,`SupportDrawableId` = ? WHERE `SupportId` = ?";
        }

        @Override
        public void bind(SupportSQLiteStatement stmt, TheSupport value) {
          // The id fills both placeholder 1 (the new value) and placeholder 5 (the WHERE match)
          // from the same getter, so the stored id stays the same.
          stmt.bindLong(1, value.getSupportId());
          if (value.getSupportTitle() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getSupportTitle());
          }
          if (value.getSupportContent() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getSupportContent());
          }
          stmt.bindLong(4, value.getSupportDrawableId());
          stmt.bindLong(5, value.getSupportId());
        }
      };
      this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
        @Override
        public String createQuery() {
          // No WHERE clause, so every row in TheSupports is deleted.
          final String _query = "Delete From TheSupports";
          return _query;
        }
      };
    }

    @Override
    public void insert(final TheSupport theSupport) {
      // The commit flag is set only when the adapter returns normally; endTransaction in finally
      // commits or rolls back accordingly.
      __db.beginTransaction();
      try {
        __insertionAdapterOfTheSupport.insert(theSupport);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void delete(final TheSupport theSupport) {
      __db.beginTransaction();
      try {
        // The affected-row count from handle is discarded, so deleting an absent row is silent.
        __deletionAdapterOfTheSupport.handle(theSupport);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void update(final TheSupport theSupport) {
      __db.beginTransaction();
      try {
        // If no row has this SupportId, nothing changes and no error is raised here.
        __updateAdapterOfTheSupport.handle(theSupport);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    }

    @Override
    public void truncate() {
      // Release happens in finally after the transaction ends, so the shared statement is returned
      // even if the delete fails.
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
    public LiveData<List<TheSupport>> getTheSupportsList() {
      // Descending by id: stored ids 3, 1, 2 come out as 3, 2, 1.
      final String _sql = "Select * From TheSupports Order By SupportId Desc";
      // The SQL has no placeholders, so zero arguments are bound; the same query object serves
      // every recompute until finalize releases it.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Each compute runs on the database's query executor, not on the calling thread, and its
      // list is delivered through the returned LiveData.
      return new ComputableLiveData<List<TheSupport>>(__db.getQueryExecutor()) {
        private InvalidationTracker.Observer _observer;

        @Override
        protected List<TheSupport> compute() {
          // Registering only when the field is still null keeps one observer per LiveData no
          // matter how often compute runs.
          if (_observer == null) {
            _observer = new InvalidationTracker.Observer("TheSupports") {
              @Override
              public void onInvalidated(Set<String> tables) {
                // Invalidation makes compute run again, so observers see the table as it is after
                // each write to TheSupports.
                invalidate();
              }
            };
            // Added weakly so the tracker does not keep this observer and its LiveData alive.
            __db.getInvalidationTracker().addWeakObserver(_observer);
          }
          final Cursor _cursor = __db.query(_statement);
          try {
            // Name-based lookup makes the Select * column order irrelevant; getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing.
            final int _cursorIndexOfSupportId = _cursor.getColumnIndexOrThrow("SupportId");
            final int _cursorIndexOfSupportTitle = _cursor.getColumnIndexOrThrow("SupportTitle");
            final int _cursorIndexOfSupportContent = _cursor.getColumnIndexOrThrow("SupportContent");
            final int _cursorIndexOfSupportDrawableId = _cursor.getColumnIndexOrThrow("SupportDrawableId");
            // The list is presized to the row count; an empty table returns an empty list rather
            // than null.
            final List<TheSupport> _result = new ArrayList<TheSupport>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final TheSupport _item;
              final int _tmpSupportId;
              _tmpSupportId = _cursor.getInt(_cursorIndexOfSupportId);
              final String _tmpSupportTitle;
              _tmpSupportTitle = _cursor.getString(_cursorIndexOfSupportTitle);
              final String _tmpSupportContent;
              _tmpSupportContent = _cursor.getString(_cursorIndexOfSupportContent);
              final int _tmpSupportDrawableId;
              _tmpSupportDrawableId = _cursor.getInt(_cursorIndexOfSupportDrawableId);
              // Builds each TheSupport with its constructor arguments in the order id, title,
              // content, drawable id.
              _item = new TheSupport(_tmpSupportId,_tmpSupportTitle,_tmpSupportContent,_tmpSupportDrawableId);
              _result.add(_item);
            }
            return _result;
          } finally {
            // The cursor is closed in finally, so an exception while reading still frees it.
            _cursor.close();
          }
        }

        @Override
        protected void finalize() {
          // Hands the pooled query back to RoomSQLiteQuery only once this computable object is
          // garbage collected.
          _statement.release();
        }
      }.getLiveData();
    }
  }
