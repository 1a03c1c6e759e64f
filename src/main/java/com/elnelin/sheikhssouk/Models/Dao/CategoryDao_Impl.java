/*
 * Implements CategoryDao against the Category table using Room's runtime classes. Writes go
 * through prepared statements (an insertion adapter, an update adapter and a shared delete
 * statement), each run inside a transaction on the calling thread. Reads build a RoomSQLiteQuery
 * and wrap it in a ComputableLiveData. That object runs the query on the database's query
 * executor, registers an invalidation observer on the Category table on its first compute, and
 * reruns whenever that table changes. Rows map either to Category objects or, for the title
 * queries, to plain strings.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhssouk.Models.Entities.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The database that supplies every statement, transaction and invalidation tracker used here.
  private final RoomDatabase __db;

  // Binds a Category to the insert statement; created once in the constructor and reused by every
  // insert call.
  private final EntityInsertionAdapter __insertionAdapterOfCategory;

  // Binds a Category to the update statement; like the insert adapter, it is built once and
  // shared.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCategory;

  // One delete statement shared across calls; each call acquires it, binds the id and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites an existing row that conflicts on a unique key, matching
        // the REPLACE strategy declared in CategoryDao. The column order here fixes the bind
        // positions used below.
        return "INSERT OR REPLACE INTO `Category`(`id`,`parent_id`,`title`,`description`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Positions 1 to 4 follow the column list above: id, parent_id, title, description.
        stmt.bindLong(1, value.getId());
        // A null parent is written as SQL NULL, which is how main categories are found later with
        // parent_id IS NULL.
        if (value.getParent_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getParent_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
      }
    };
    // Used by update; it matches the stored row by the entity's id.
    this.__updateAdapterOfCategory = new EntityDeletionOrUpdateAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes the statement fail with an exception on a constraint conflict instead of
        // replacing rows. The row is found by id, and id is also rewritten with the same value.
        return "UPDATE OR ABORT `Category` SET `id` = ?,`parent_id` = ?,`title` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        stmt.bindLong(1, value.getId());
        if (value.getParent_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getParent_id());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The fifth value feeds WHERE `id` = ?, so only the stored row with this category's id
        // changes; if there is none, nothing is updated.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single ? is bound on each call in delete.
        final String _query = "Delete From Category Where id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Category category) {
    // The insert is committed only if setTransactionSuccessful is reached; an exception skips that
    // call, and endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategory.insert(category);
      // Must run before endTransaction, otherwise the write is discarded.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Category category) {
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the update statement.
      __updateAdapterOfCategory.handle(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    // acquire hands out the shared statement; it must be released in the finally block so later
    // calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, whether or not the delete succeeded.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Category>> getCategories() {
    final String _sql = "Select * From Category";
    // No arguments to bind; the statement is held by the LiveData below and released in its
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query does not run here: compute runs on the query executor when the LiveData becomes
    // active or is invalidated.
    return new ComputableLiveData<List<Category>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Category> compute() {
        // The observer is created on the first compute and kept in a field, so it is registered
        // only once per LiveData.
        if (_observer == null) {
          // Watches the Category table; any write to it calls invalidate, which schedules compute
          // to run again and post a fresh list.
          _observer = new InvalidationTracker.Observer("Category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds the observer weakly, so it stays registered only while this object's
          // field keeps it reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Looks up each column's position by name and throws if a column is missing from the
          // result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          // Sized to the row count up front; an empty table yields an empty list, never null.
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpParent_id;
            // Checked before reading, so a NULL parent_id becomes a null Integer and main
            // categories stay distinguishable from children.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // The Category constructor takes id, title, parent and description in that order,
            // which differs from the column order.
            _item = new Category(_tmpId,_tmpTitle,_tmpParent_id,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once this LiveData's computer is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Category>> getCategoriesById(final int id) {
    // Same mapping as getCategories; an id with no row yields an empty list.
    final String _sql = "Select * From Category Where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every recompute reuses it.
    _statement.bindLong(_argIndex, id);
    // Each call builds its own ComputableLiveData, with its own observer and statement.
    return new ComputableLiveData<List<Category>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Category> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item = new Category(_tmpId,_tmpTitle,_tmpParent_id,_tmpDescription);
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
  public LiveData<List<Category>> getMainCategories() {
    // IS NULL is needed because = NULL never matches in SQL; this returns the categories that have
    // no parent.
    final String _sql = "Select * From Category Where parent_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Category>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Category> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item = new Category(_tmpId,_tmpTitle,_tmpParent_id,_tmpDescription);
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
  public LiveData<List<Category>> getSubCategories(final int parentId) {
    // Rows whose parent_id is NULL never equal the bound value, so main categories are never
    // returned here.
    final String _sql = "Select * From Category Where parent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, so later recomputes query the same parent.
    _statement.bindLong(_argIndex, parentId);
    return new ComputableLiveData<List<Category>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Category> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Category _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpParent_id;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParent_id = null;
            } else {
              _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item = new Category(_tmpId,_tmpTitle,_tmpParent_id,_tmpDescription);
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
  public LiveData<List<String>> getMainCategoriesTitle() {
    // Only title is selected, so the single column is read by index 0 below.
    final String _sql = "Select title From Category Where parent_id IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<String>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<String> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Index 0 is the title column, and a NULL title is added to the list as null.
            _item = _cursor.getString(0);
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
  public LiveData<List<String>> getSubCategoriesTitle(final int parentId) {
    final String _sql = "Select title From Category Where parent_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once, as in getSubCategories, and reused by every recompute.
    _statement.bindLong(_argIndex, parentId);
    return new ComputableLiveData<List<String>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<String> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Titles come back in whatever order SQLite returns them, since the query has no ORDER
            // BY.
            _item = _cursor.getString(0);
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
