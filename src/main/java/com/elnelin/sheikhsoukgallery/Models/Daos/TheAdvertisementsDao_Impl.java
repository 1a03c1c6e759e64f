/*
 * Persists TheAdvertisements rows in a Room database and reads them back. Inserts, deletes and
 * updates go through adapters that bind an object's fields to numbered SQL parameters, and each
 * write runs in its own transaction. Reads run SELECT queries and rebuild each cursor row through
 * the seven-argument TheAdvertisements constructor. The LiveData reads wrap their query in a
 * ComputableLiveData that attaches an invalidation observer on the TheAdvertisements table, so a
 * change to that table re-runs the query on the database's query executor. The constructor sets up
 * all four adapter and statement fields that the methods below depend on.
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

import com.elnelin.sheikhsoukgallery.Models.Entities.TheAdvertisements;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheAdvertisementsDao_Impl implements TheAdvertisementsDao {
  // The database that every adapter, statement and query here is built on; it also supplies the
  // transactions, the query executor and the invalidation tracker.
  private final RoomDatabase __db;

  // Its SQL uses INSERT OR IGNORE, so a row that breaks a uniqueness constraint, such as an
  // existing advertisement_id, is skipped without an error and the stored row stays as it was.
  private final EntityInsertionAdapter __insertionAdapterOfTheAdvertisements;

  // Matches rows by advertisement_id alone; the other fields of the passed object play no part in
  // the delete.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheAdvertisements;

  // Its SQL uses UPDATE OR ABORT, so a constraint conflict throws and the enclosing transaction in
  // update is not committed.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheAdvertisements;

  // A statement shared across calls; truncate acquires it for each call and hands it back when
  // done.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheAdvertisementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheAdvertisements = new EntityInsertionAdapter<TheAdvertisements>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter indexes 1 to 7 used in bind below, so changing
        // one means changing the other to match.
        return "INSERT OR IGNORE INTO `TheAdvertisements`(`advertisement_id`,`created_at`,`updated_at`,`deleted_at`,`advertisement_title`,`advertisement_content`,`advertisement_link`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheAdvertisements value) {
        // The id is a primitive int and is always bound as a long; each String field is checked
        // first so that a null field is written as SQL NULL.
        stmt.bindLong(1, value.getAdvertisement_id());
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
        if (value.getAdvertisement_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdvertisement_title());
        }
        if (value.getAdvertisement_content() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdvertisement_content());
        }
        if (value.getAdvertisement_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdvertisement_link());
        }
      }
    };
    this.__deletionAdapterOfTheAdvertisements = new EntityDeletionOrUpdateAdapter<TheAdvertisements>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TheAdvertisements` WHERE `advertisement_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheAdvertisements value) {
        // The DELETE has a single placeholder, so only the id is bound.
        stmt.bindLong(1, value.getAdvertisement_id());
      }
    };
    this.__updateAdapterOfTheAdvertisements = new EntityDeletionOrUpdateAdapter<TheAdvertisements>(__db) {
      @Override
      public String createQuery() {
        // There are eight placeholders: 1 to 7 set every column and 8 is the WHERE key, so a row
        // is found by the same id it is rewritten with and an update never moves a row to another
        // id.
        return "UPDATE OR ABORT `TheAdvertisements` SET `advertisement_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`advertisement_title` = ?,`advertisement_content` = ?,`advertisement_link` = ? WHERE `advertisement_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheAdvertisements value) {
        stmt.bindLong(1, value.getAdvertisement_id());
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
        if (value.getAdvertisement_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdvertisement_title());
        }
        if (value.getAdvertisement_content() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdvertisement_content());
        }
        if (value.getAdvertisement_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdvertisement_link());
        }
        // Parameter 8 fills the WHERE clause. For example, an object with id 7 rewrites only the
        // row whose advertisement_id is 7, and if no such row exists nothing changes and nothing
        // is thrown.
        stmt.bindLong(8, value.getAdvertisement_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row is removed, including rows whose deleted_at is
        // set.
        String query = "Delete From TheAdvertisements";
        return query;
      }
    };
  }

  @Override
  public void insert(TheAdvertisements dressCategory) {
    // setTransactionSuccessful is reached only if the insert returns normally; if it throws, the
    // finally block ends the transaction without committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheAdvertisements.insert(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheAdvertisements dressCategory) {
    __db.beginTransaction();
    try {
      // handle binds this object's id and runs the DELETE; an id that is not in the table deletes
      // nothing.
      __deletionAdapterOfTheAdvertisements.handle(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheAdvertisements dressCategory) {
    __db.beginTransaction();
    try {
      // Under OR ABORT a conflict throws here, which skips setTransactionSuccessful, so the
      // transaction rolls back.
      __updateAdapterOfTheAdvertisements.handle(dressCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The statement is acquired before the transaction starts and released in the finally block
    // after it ends, so it goes back for reuse even when the delete throws.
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
  public LiveData<TheAdvertisements> getTheAdvertisementsById(int dressCategoryId) {
    // LIMIT 1 caps the result at one row; the id is bound as a long to the only parameter.
    final String _sql = "Select * From TheAdvertisements Where advertisement_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dressCategoryId);
    // The statement is bound once, before the ComputableLiveData is created, and every
    // recomputation reuses it; compute runs on the database's query executor, not on the caller's
    // thread.
    return new ComputableLiveData<TheAdvertisements>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TheAdvertisements compute() {
        // The observer is created on the first compute only and kept in a field, so later
        // recomputations do not register it again; because it is added as a weak observer, this
        // field's reference is what keeps it from being collected.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheAdvertisements") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to the TheAdvertisements table makes compute run again, and the
              // LiveData then delivers the re-read row.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Column indexes are found by name, so the mapping does not depend on the table's column
        // order; getColumnIndexOrThrow throws if a named column is absent.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAdvertisementId = _cursor.getColumnIndexOrThrow("advertisement_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfAdvertisementTitle = _cursor.getColumnIndexOrThrow("advertisement_title");
          final int _cursorIndexOfAdvertisementContent = _cursor.getColumnIndexOrThrow("advertisement_content");
          final int _cursorIndexOfAdvertisementLink = _cursor.getColumnIndexOrThrow("advertisement_link");
          final TheAdvertisements _result;
          // If no row matches, the result is null, so observers receive null for an unknown id.
          if(_cursor.moveToFirst()) {
            final int _tmpAdvertisement_id;
            _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpAdvertisement_title;
            _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
            final String _tmpAdvertisement_content;
            _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
            final String _tmpAdvertisement_link;
            _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
            _result = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, but the statement is not released here because
          // later recomputations still need it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this object is finalized, because until then each
        // recompute runs it again.
        _statement.release();
      }
    }.getLiveData();
  }

  // Runs the same query as the LiveData lookup, but on the calling thread and only once; it
  // returns the matching row or null and does not watch for changes.
  @Override
  public TheAdvertisements instantGetTheAdvertisementsById(int dressCategoryId) {
    final String _sql = "Select * From TheAdvertisements Where advertisement_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dressCategoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfAdvertisementId = _cursor.getColumnIndexOrThrow("advertisement_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfAdvertisementTitle = _cursor.getColumnIndexOrThrow("advertisement_title");
      final int _cursorIndexOfAdvertisementContent = _cursor.getColumnIndexOrThrow("advertisement_content");
      final int _cursorIndexOfAdvertisementLink = _cursor.getColumnIndexOrThrow("advertisement_link");
      final TheAdvertisements _result;
      if(_cursor.moveToFirst()) {
        final int _tmpAdvertisement_id;
        _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        final String _tmpAdvertisement_title;
        _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
        final String _tmpAdvertisement_content;
        _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
        final String _tmpAdvertisement_link;
        _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
        _result = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the cursor closes because nothing else here holds on
      // to it.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TheAdvertisements>> getTheAdvertisementsList() {
    // Leaves out rows whose deleted_at is set and orders the rest by id, highest first. For
    // example, ids 3, 5 and 9 with 5 marked deleted give 9, then 3.
    final String _sql = "Select * From TheAdvertisements Where deleted_at IS NULL Order By advertisement_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheAdvertisements>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheAdvertisements> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheAdvertisements") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAdvertisementId = _cursor.getColumnIndexOrThrow("advertisement_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfAdvertisementTitle = _cursor.getColumnIndexOrThrow("advertisement_title");
          final int _cursorIndexOfAdvertisementContent = _cursor.getColumnIndexOrThrow("advertisement_content");
          final int _cursorIndexOfAdvertisementLink = _cursor.getColumnIndexOrThrow("advertisement_link");
          // The list is sized to the cursor's row count; a table with no matching rows gives an
          // empty list, not null.
          final List<TheAdvertisements> _result = new ArrayList<TheAdvertisements>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheAdvertisements _item;
            final int _tmpAdvertisement_id;
            _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpAdvertisement_title;
            _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
            final String _tmpAdvertisement_content;
            _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
            final String _tmpAdvertisement_link;
            _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
            _item = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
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
  public LiveData<List<TheAdvertisements>> getTheAdvertisementsByIds(Integer[] categoriesIds) {
    // One placeholder is added per array element. For example, {4, 2} gives "IN (?,?)", with 4
    // bound at index 1 and 2 at index 2. Unlike the list query, this one does not filter on
    // deleted_at.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From TheAdvertisements Where advertisement_id IN (");
    // Reading .length means a null array throws a NullPointerException before any query is built.
    final int _inputSize = categoriesIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By advertisement_id Desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null element is bound as SQL NULL; NULL never compares equal inside IN, so that element
    // matches no row.
    for (Integer _item : categoriesIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return new ComputableLiveData<List<TheAdvertisements>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheAdvertisements> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheAdvertisements") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfAdvertisementId = _cursor.getColumnIndexOrThrow("advertisement_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfAdvertisementTitle = _cursor.getColumnIndexOrThrow("advertisement_title");
          final int _cursorIndexOfAdvertisementContent = _cursor.getColumnIndexOrThrow("advertisement_content");
          final int _cursorIndexOfAdvertisementLink = _cursor.getColumnIndexOrThrow("advertisement_link");
          // Rows come back in descending id order, not in the order of the input array, and an id
          // with no row is simply absent from the list.
          final List<TheAdvertisements> _result = new ArrayList<TheAdvertisements>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheAdvertisements _item_1;
            final int _tmpAdvertisement_id;
            _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpAdvertisement_title;
            _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
            final String _tmpAdvertisement_content;
            _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
            final String _tmpAdvertisement_link;
            _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
            _item_1 = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement, which holds all the array's bindings, once this object is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
