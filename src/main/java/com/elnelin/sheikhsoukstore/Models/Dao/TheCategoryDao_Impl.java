/*
 * Implements TheCategoryDao over a RoomDatabase for rows holding a category id, name, item count
 * and parent id, with CategoryId as the key. Each single-row write runs through a prebuilt adapter
 * inside its own transaction on the calling thread, and truncate reuses one compiled DELETE
 * statement. The two reads return LiveData computed on the query executor and recomputed whenever
 * the TheCategory table changes. One lists top-level categories, whose parent id is 0, and the
 * other lists the children of a given parent.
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

import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class TheCategoryDao_Impl implements TheCategoryDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so inserting an existing CategoryId keeps the stored row and drops the
   * new one.
   */
  private final EntityInsertionAdapter<TheCategory> __insertionAdapterOfTheCategory;

  private final EntityDeletionOrUpdateAdapter<TheCategory> __deletionAdapterOfTheCategory;

  private final EntityDeletionOrUpdateAdapter<TheCategory> __updateAdapterOfTheCategory;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheCategory = new EntityInsertionAdapter<TheCategory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TheCategory`(`CategoryId`,`CategoryName`,`CategoryItemsCount`,`CategoryParentId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategory value) {
        // Id, item count and parent id are primitive ints bound with bindLong and are never null;
        // only the name needs a null check.
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        stmt.bindLong(3, value.getCategoryItemsCount());
        stmt.bindLong(4, value.getCategoryParentId());
      }
    };
    this.__deletionAdapterOfTheCategory = new EntityDeletionOrUpdateAdapter<TheCategory>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on CategoryId alone; the other fields of the passed object are ignored.
        return "DELETE FROM `TheCategory` WHERE `CategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategory value) {
        stmt.bindLong(1, value.getCategoryId());
      }
    };
    this.__updateAdapterOfTheCategory = new EntityDeletionOrUpdateAdapter<TheCategory>(__db) {
      @Override
      public String createQuery() {
        // Parameter 5 is the WHERE key; a category whose id matches no row updates nothing and
        // raises no error.
        return "UPDATE OR ABORT `TheCategory` SET `CategoryId` = ?,`CategoryName` = ?,`CategoryItemsCount` = ?,`CategoryParentId` = ? WHERE `CategoryId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategory value) {
        stmt.bindLong(1, value.getCategoryId());
        if (value.getCategoryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryName());
        }
        stmt.bindLong(3, value.getCategoryItemsCount());
        stmt.bindLong(4, value.getCategoryParentId());
        // The key comes from the same getter as parameter 1, so CategoryId is rewritten to its own
        // value and cannot be changed through update.
        stmt.bindLong(5, value.getCategoryId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From TheCategory";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TheCategory theCategory) {
    // The insert commits only if setTransactionSuccessful is reached; an exception from the
    // adapter goes to finally, which ends the transaction without committing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheCategory.insert(theCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TheCategory theCategory) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTheCategory.handle(theCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TheCategory theCategory) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTheCategory.handle(theCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // Acquired before the transaction and released after it ends, in finally, so the shared
    // statement is handed back even when the delete throws.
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
  public LiveData<List<TheCategory>> getTheCategoriesList() {
    // Parent id 0 marks a top-level category, and names are sorted Z to A; the sub-category query
    // below has no Order By, so its row order is left to SQLite.
    final String _sql = "Select * From TheCategory Where CategoryParentId = 0 Order By CategoryName Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheCategory>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheCategory> compute() {
        if (_observer == null) {
          // Registered on the first compute and then reused; it watches only TheCategory, so
          // changes to other tables do not trigger a reload.
          _observer = new InvalidationTracker.Observer("TheCategory") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Weak registration lets an abandoned LiveData be collected instead of being kept alive
          // by the tracker.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
          final int _cursorIndexOfCategoryItemsCount = _cursor.getColumnIndexOrThrow("CategoryItemsCount");
          final int _cursorIndexOfCategoryParentId = _cursor.getColumnIndexOrThrow("CategoryParentId");
          // An empty result produces an empty list, never null.
          final List<TheCategory> _result = new ArrayList<TheCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCategory _item;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final int _tmpCategoryItemsCount;
            _tmpCategoryItemsCount = _cursor.getInt(_cursorIndexOfCategoryItemsCount);
            final int _tmpCategoryParentId;
            _tmpCategoryParentId = _cursor.getInt(_cursorIndexOfCategoryParentId);
            // Each row is rebuilt through the four-argument constructor in the order id, name,
            // item count, parent id.
            _item = new TheCategory(_tmpCategoryId,_tmpCategoryName,_tmpCategoryItemsCount,_tmpCategoryParentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even if a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object lives as long as the LiveData and goes back to Room's pool only when
        // this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<TheCategory>> getTheSubCategoriesList(final int subCategoryParentId) {
    // The parent id is bound once per call, so watching another parent needs a new call and a new
    // LiveData; passing 5 yields every row whose CategoryParentId is 5.
    final String _sql = "Select * From TheCategory Where CategoryParentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, subCategoryParentId);
    return new ComputableLiveData<List<TheCategory>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheCategory> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCategory") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryId");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("CategoryName");
          final int _cursorIndexOfCategoryItemsCount = _cursor.getColumnIndexOrThrow("CategoryItemsCount");
          final int _cursorIndexOfCategoryParentId = _cursor.getColumnIndexOrThrow("CategoryParentId");
          final List<TheCategory> _result = new ArrayList<TheCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCategory _item;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final int _tmpCategoryItemsCount;
            _tmpCategoryItemsCount = _cursor.getInt(_cursorIndexOfCategoryItemsCount);
            final int _tmpCategoryParentId;
            _tmpCategoryParentId = _cursor.getInt(_cursorIndexOfCategoryParentId);
            _item = new TheCategory(_tmpCategoryId,_tmpCategoryName,_tmpCategoryItemsCount,_tmpCategoryParentId);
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
