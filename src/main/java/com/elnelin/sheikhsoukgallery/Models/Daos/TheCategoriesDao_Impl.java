/*
 * Implements the categories data access over a Room database. Each write runs through a statement
 * adapter that the constructor builds once, inside its own transaction. Reads bind an id or a list
 * of ids to a pooled query and map every row into TheCategories through the same six-argument
 * constructor, so the column order there must match the entity's constructor. Three of the reads
 * return LiveData that reruns its query on the database's query executor whenever the invalidation
 * tracker reports a change to the TheCategories table. The instant lookup instead runs once on the
 * calling thread.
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

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TheCategoriesDao_Impl implements TheCategoriesDao {
  /**
   * Database shared by every adapter and query; its transactions and invalidation tracker are what
   * link the writes here to refreshes of the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Insert uses OR IGNORE, so inserting a category_id that already exists leaves the stored row
   * untouched and raises no error.
   */
  private final EntityInsertionAdapter<TheCategories> __insertionAdapterOfTheCategories;

  /**
   * Delete matches on category_id alone; the other fields of the passed entity play no part.
   */
  private final EntityDeletionOrUpdateAdapter<TheCategories> __deletionAdapterOfTheCategories;

  /**
   * Update rewrites all six columns of the row whose category_id equals the entity's; OR ABORT
   * makes a constraint violation fail the statement.
   */
  private final EntityDeletionOrUpdateAdapter<TheCategories> __updateAdapterOfTheCategories;

  /**
   * Single compiled statement for truncate, borrowed with acquire and handed back with release on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheCategories = new EntityInsertionAdapter<TheCategories>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `TheCategories`(`category_id`,`created_at`,`updated_at`,`deleted_at`,`category_title`,`image_link`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategories value) {
        // Placeholder positions 1 to 6 follow the column list in createQuery. category_id is a
        // primitive int and needs no null check, while each string column binds SQL NULL when its
        // getter returns null.
        stmt.bindLong(1, value.getCategory_id());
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
        if (value.getCategory_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_title());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_link());
        }
      }
    };
    this.__deletionAdapterOfTheCategories = new EntityDeletionOrUpdateAdapter<TheCategories>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TheCategories` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategories value) {
        stmt.bindLong(1, value.getCategory_id());
      }
    };
    this.__updateAdapterOfTheCategories = new EntityDeletionOrUpdateAdapter<TheCategories>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TheCategories` SET `category_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`category_title` = ?,`image_link` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategories value) {
        stmt.bindLong(1, value.getCategory_id());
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
        if (value.getCategory_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_title());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_link());
        }
        // Position 7 is the WHERE key and carries the same id as position 1, so the matched row
        // keeps its id.
        stmt.bindLong(7, value.getCategory_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, including rows with deleted_at set, which getTheCategoriesList would
        // otherwise hide.
        final String _query = "Delete From TheCategories";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheCategories dressCategory) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheCategories.insert(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheCategories dressCategory) {
    __db.beginTransaction();
    try {
      // handle runs the bound delete; when no row has that id, nothing is deleted and no error is
      // raised.
      __deletionAdapterOfTheCategories.handle(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheCategories dressCategory) {
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert, so a failed update leaves the table as it was.
      __updateAdapterOfTheCategories.handle(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The statement is acquired before the transaction opens and released in the finally block, so
    // it goes back for reuse even when the delete throws.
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
  public LiveData<TheCategories> getTheCategoriesById(int dressCategoryId) {
    final String _sql = "Select * From TheCategories Where category_id = ? Limit 1";
    // Pooled query with one argument slot. It is bound once here and reused by every recompute, so
    // the id stays fixed for the lifetime of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dressCategoryId);
    return new ComputableLiveData<TheCategories>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TheCategories compute() {
        // The observer is registered on the first compute only. Its invalidate call schedules
        // another compute, which is how later writes to TheCategories reach the LiveData's
        // observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCategories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Weak registration means the tracker does not by itself keep the observer alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCategoryTitle = _cursor.getColumnIndexOrThrow("category_title");
          final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
          final TheCategories _result;
          // With Limit 1 at most one row comes back. An unknown id leaves the cursor empty, and
          // null becomes the LiveData value.
          if(_cursor.moveToFirst()) {
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCategory_title;
            _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            final String _tmpImage_link;
            _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            _result = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only at finalization because every recompute reuses it;
      // releasing it after the first query would break later refreshes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public TheCategories instantGetTheCategoriesById(int dressCategoryId) {
    final String _sql = "Select * From TheCategories Where category_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dressCategoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfCategoryTitle = _cursor.getColumnIndexOrThrow("category_title");
      final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
      final TheCategories _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        final String _tmpCategory_title;
        _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
        final String _tmpImage_link;
        _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
        _result = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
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
  public LiveData<List<TheCategories>> getTheCategoriesList() {
    // Rows with a non-null deleted_at are left out, and the newest ids come first. For example,
    // ids 2, 5 and 9 with 5 marked deleted give [9, 2]. An empty table gives an empty list, not
    // null.
    final String _sql = "Select * From TheCategories Where deleted_at IS NULL Order By category_id Desc";
    // No arguments, so the statement is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheCategories>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheCategories> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCategories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCategoryTitle = _cursor.getColumnIndexOrThrow("category_title");
          final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
          // The list is presized to the cursor's row count.
          final List<TheCategories> _result = new ArrayList<TheCategories>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and stops
          // after the last.
          while(_cursor.moveToNext()) {
            final TheCategories _item;
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCategory_title;
            _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            final String _tmpImage_link;
            _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            _item = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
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

  @Override
  public LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] categoriesIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN clause is built at call time with one placeholder per array element. For {3, 7} the
    // SQL reads IN (?,?), with 3 bound at position 1 and 7 at position 2.
    _stringBuilder.append("Select * From TheCategories Where category_id IN (");
    // A null array throws NullPointerException here, before any query is built.
    final int _inputSize = categoriesIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By category_id Desc");
    final String _sql = _stringBuilder.toString();
    // No other parameters exist, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categoriesIds) {
      // A null element binds SQL NULL, which equals no category_id, so it matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The ids bound above are captured by this LiveData, so later changes to the caller's array do
    // not alter its query.
    return new ComputableLiveData<List<TheCategories>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheCategories> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCategories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCategoryTitle = _cursor.getColumnIndexOrThrow("category_title");
          final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
          final List<TheCategories> _result = new ArrayList<TheCategories>(_cursor.getCount());
          // Rows come out in descending id order, not in the order of the input array.
          while(_cursor.moveToNext()) {
            final TheCategories _item_1;
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCategory_title;
            _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            final String _tmpImage_link;
            _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            _item_1 = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released here rather than after each compute, for the same reason as in
      // getTheCategoriesById.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
