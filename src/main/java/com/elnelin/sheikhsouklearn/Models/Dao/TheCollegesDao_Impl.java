/*
 * Implements TheCollegesDao on a RoomDatabase, using three statement adapters built once in the
 * constructor and one LiveData query. Each write opens a transaction, lets its adapter bind the
 * entity's fields to the SQL placeholders, marks the transaction successful and ends it in a
 * finally block, so an exception rolls the write back. The list query runs on the database's query
 * executor and registers an invalidation observer for the TheColleges table on its first compute,
 * so each later change to that table triggers a recompute and delivers a new list.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsouklearn.Models.Entities.TheColleges;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TheCollegesDao_Impl implements TheCollegesDao {
  /**
   * Every statement and transaction here runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Each adapter holds its SQL and binding logic and compiles the statement against __db when it
   * runs, so the constructor only sets them up.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheColleges;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheColleges;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheColleges;

  public TheCollegesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheColleges = new EntityInsertionAdapter<TheColleges>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means that inserting an existing CollegeID removes the old row and writes the
        // new one instead of failing.
        return "INSERT OR REPLACE INTO `TheColleges`(`CollegeID`,`CollegeName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheColleges value) {
        stmt.bindLong(1, value.getCollegeID());
        // Null names are bound as SQL NULL through bindNull instead of going through bindString.
        if (value.getCollegeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollegeName());
        }
      }
    };
    this.__deletionAdapterOfTheColleges = new EntityDeletionOrUpdateAdapter<TheColleges>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a delete matches on CollegeID alone and ignores the object's
        // name.
        return "DELETE FROM `TheColleges` WHERE `CollegeID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheColleges value) {
        stmt.bindLong(1, value.getCollegeID());
      }
    };
    this.__updateAdapterOfTheColleges = new EntityDeletionOrUpdateAdapter<TheColleges>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT ends this statement with an error on a constraint clash and leaves the row
        // unchanged.
        return "UPDATE OR ABORT `TheColleges` SET `CollegeID` = ?,`CollegeName` = ? WHERE `CollegeID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheColleges value) {
        stmt.bindLong(1, value.getCollegeID());
        if (value.getCollegeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollegeName());
        }
        // Placeholder 3 is the WHERE key and gets the same ID as placeholder 1, so an update
        // rewrites the name but never moves a row to another key; an ID with no row changes
        // nothing.
        stmt.bindLong(3, value.getCollegeID());
      }
    };
  }

  @Override
  public void insert(TheColleges theColleges) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheColleges.insert(theColleges);
      // Without this call, endTransaction in the finally block would roll the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheColleges theColleges) {
    __db.beginTransaction();
    try {
      // handle binds the key and runs the delete inside the transaction opened just above.
      __deletionAdapterOfTheColleges.handle(theColleges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheColleges theColleges) {
    __db.beginTransaction();
    try {
      // The update follows the same transaction pattern, so a failed update leaves the table as it
      // was.
      __updateAdapterOfTheColleges.handle(theColleges);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TheColleges>> getTheCollegesList() {
    final String _sql = "Select * From TheColleges Order By CollegeName Asc";
    // The query has no parameters, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheColleges>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheColleges> compute() {
        // The observer is created on the first compute only and then kept, so it is registered
        // once per LiveData.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheColleges") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marking the data stale makes compute run again on the executor and push the new
              // list to observers.
              invalidate();
            }
          };
          // It is registered weakly, so the tracker alone does not keep it alive once this
          // LiveData is no longer referenced.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name; a missing column throws rather than reading
          // the wrong field.
          final int _cursorIndexOfCollegeID = _cursor.getColumnIndexOrThrow("CollegeID");
          final int _cursorIndexOfCollegeName = _cursor.getColumnIndexOrThrow("CollegeName");
          // The list is pre-sized to the row count, and rows keep the cursor's order, which the
          // ORDER BY makes alphabetical by name.
          final List<TheColleges> _result = new ArrayList<TheColleges>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheColleges _item;
            final int _tmpCollegeID;
            _tmpCollegeID = _cursor.getInt(_cursorIndexOfCollegeID);
            final String _tmpCollegeName;
            _tmpCollegeName = _cursor.getString(_cursorIndexOfCollegeName);
            _item = new TheColleges(_tmpCollegeID,_tmpCollegeName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally releases the cursor even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query object is released only when this computing instance is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
