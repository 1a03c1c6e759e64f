/*
 * Implements RegistrationDao on a Room database: it writes Registration objects into
 * learn_registration and reads rows from learn_registration or course_tree back into Registration
 * objects. The constructor builds the insert, delete and update adapters and a shared delete-all
 * statement once, and every call reuses them. Each write method wraps its work in a transaction
 * that commits only if setTransactionSuccessful is reached before endTransaction. Plain List
 * methods query on the calling thread and release their statement at once. LiveData methods run
 * their query on the database's query executor, attach a weak invalidation observer to the queried
 * table on the first compute, and recompute when that table changes.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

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

import com.elnelin.sheikhsouklearn.Models.Entities.Registration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RegistrationDao_Impl implements RegistrationDao {
  // The database shared by all adapters and queries; transactions, the query executor and the
  // invalidation tracker all come from it.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a Registration whose id already exists overwrites that
  // row instead of failing on the key conflict.
  private final EntityInsertionAdapter __insertionAdapterOfRegistration;

  // Deletes by id alone; the other fields of the object passed in are never read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRegistration;

  // Rewrites all eight columns of the row whose id matches; OR ABORT means a constraint violation
  // aborts this statement and raises an error.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRegistration;

  // One compiled statement for deleteAll, handed out by acquire and given back by release so
  // repeated calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RegistrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRegistration = new EntityInsertionAdapter<Registration>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are numbered 1 to 8 in this column order, and bind below must use the
        // same indexes.
        return "INSERT OR REPLACE INTO `learn_registration`(`id`,`created_at`,`updated_at`,`deleted_at`,`customer_name`,`course_name`,`is_valid`,`course_fee`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Registration value) {
        stmt.bindLong(1, value.getId());
        // Each String column takes the same branch: a null getter value is stored as SQL NULL
        // through bindNull, otherwise the text goes in through bindString.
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
        if (value.getCustomer_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomer_name());
        }
        if (value.getCourse_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourse_name());
        }
        if (value.getIs_valid() == null) {
          stmt.bindNull(7);
        } else {
          // is_valid and course_fee are stored as text, not as a boolean or a number.
          stmt.bindString(7, value.getIs_valid());
        }
        if (value.getCourse_fee() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCourse_fee());
        }
      }
    };
    this.__deletionAdapterOfRegistration = new EntityDeletionOrUpdateAdapter<Registration>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `learn_registration` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Registration value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRegistration = new EntityDeletionOrUpdateAdapter<Registration>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice, as a SET target and as the WHERE key.
        return "UPDATE OR ABORT `learn_registration` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`customer_name` = ?,`course_name` = ?,`is_valid` = ?,`course_fee` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Registration value) {
        // Parameter 1 sets the id column and parameter 9 selects the row, and both read getId, so
        // the id never changes: a Registration with id 5 updates row 5 and leaves its id at 5. If
        // no row has that id, nothing is written.
        stmt.bindLong(1, value.getId());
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
        if (value.getCustomer_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomer_name());
        }
        if (value.getCourse_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourse_name());
        }
        if (value.getIs_valid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIs_valid());
        }
        if (value.getCourse_fee() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCourse_fee());
        }
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement empties course_tree; rows in learn_registration are left as they are.
        final String _query = "delete FROM course_tree";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Registration registration) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRegistration.insert(registration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<Registration> registrationList) {
    __db.beginTransaction();
    try {
      // The whole list goes into one transaction, so a failure on any element rolls back every row
      // of this call; an empty list commits with no change.
      __insertionAdapterOfRegistration.insert(registrationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Registration registration) {
    __db.beginTransaction();
    try {
      // Deletes the row matching the object's id; if no row has that id, nothing is removed.
      __deletionAdapterOfRegistration.handle(registration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Registration> registrationList) {
    __db.beginTransaction();
    try {
      // Every deletion in the list shares one transaction, so they take effect together or not at
      // all.
      __deletionAdapterOfRegistration.handleMultiple(registrationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Registration registration) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE bound from this object inside a transaction, so a failed or aborted update
      // leaves the table unchanged.
      __updateAdapterOfRegistration.handle(registration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Registration>> getRegistration() {
    // The query object is acquired once per call and held by the returned LiveData for every
    // recompute; finalize gives it back.
    final String _sql = "Select * From learn_registration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Registration>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Registration> compute() {
        // The observer is created on the first compute and then kept, so it is registered only
        // once; as a weak observer it does not keep this LiveData source alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("learn_registration") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to learn_registration marks the data stale, so compute runs again on
              // the query executor and the LiveData emits a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if the result set lacks a column.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
          final int _cursorIndexOfCourseFee = _cursor.getColumnIndexOrThrow("course_fee");
          // The list is sized from the row count; an empty table yields an empty list, never null.
          final List<Registration> _result = new ArrayList<Registration>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Registration _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCustomer_name;
            _tmpCustomer_name = _cursor.getString(_cursorIndexOfCustomerName);
            final String _tmpCourse_name;
            _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpIs_valid;
            _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
            final String _tmpCourse_fee;
            _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourseFee);
            // The constructor arguments run id, created_at, updated_at, deleted_at, customer_name,
            // course_name, is_valid, course_fee, the same order as the table's columns.
            _item = new Registration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCustomer_name,_tmpCourse_name,_tmpIs_valid,_tmpCourse_fee);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays open for later recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the query object back when this LiveData source is finalized, since compute does
        // not release it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<Registration> getRegistrationList() {
    // Reads course_tree, not learn_registration, and runs on the calling thread.
    final String _sql = "SELECT * FROM course_tree";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only six columns are looked up; customer_name and is_valid are not read from course_tree.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreated_at = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdated_at = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeleted_at = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfCourse_name = _cursor.getColumnIndexOrThrow("course_name");
      final int _cursorIndexOfCourse_fee = _cursor.getColumnIndexOrThrow("course_fee");
      final List<Registration> _result = new ArrayList<Registration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Registration _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeleted_at);
        final String _tmpCourse_name;
        _tmpCourse_name = _cursor.getString(_cursorIndexOfCourse_name);
        final String _tmpCourse_fee;
        _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourse_fee);
        // customer_name and is_valid are passed as null, so every Registration from this method
        // has null in those two fields.
        _item = new Registration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,null,_tmpCourse_name,null,_tmpCourse_fee);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released at once because nothing holds it after this call returns.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Registration>> getAdminLearnPathParentNull() {
    // IS NULL matches rows with no parent; a comparison with = NULL would match no row.
    final String _sql = "SELECT * FROM course_tree where parent_id is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Registration>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Registration> compute() {
        if (_observer == null) {
          // Watches course_tree, the table this query reads, so changes there trigger a recompute.
          _observer = new InvalidationTracker.Observer("course_tree") {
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
          final int _cursorIndexOfCreated_at = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdated_at = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeleted_at = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCourse_name = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourse_fee = _cursor.getColumnIndexOrThrow("course_fee");
          final List<Registration> _result = new ArrayList<Registration>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Registration _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeleted_at);
            final String _tmpCourse_name;
            _tmpCourse_name = _cursor.getString(_cursorIndexOfCourse_name);
            final String _tmpCourse_fee;
            _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourse_fee);
            // As in getRegistrationList, customer_name and is_valid come out as null.
            _item = new Registration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,null,_tmpCourse_name,null,_tmpCourse_fee);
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
  public LiveData<List<Registration>> getAdminLearnPathParentId(final int id) {
    final String _sql = "SELECT * FROM course_tree where parent_id = ?";
    // The statement has one parameter, bound once here, so the LiveData stays tied to this id for
    // its whole life; another parent id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; for id 3 the query returns the rows whose
    // parent_id is 3.
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<List<Registration>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Registration> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("course_tree") {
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
          final int _cursorIndexOfCreated_at = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdated_at = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeleted_at = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCourse_name = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourse_fee = _cursor.getColumnIndexOrThrow("course_fee");
          final List<Registration> _result = new ArrayList<Registration>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Registration _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeleted_at);
            final String _tmpCourse_name;
            _tmpCourse_name = _cursor.getString(_cursorIndexOfCourse_name);
            final String _tmpCourse_fee;
            _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourse_fee);
            _item = new Registration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,null,_tmpCourse_name,null,_tmpCourse_fee);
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
  public List<Registration> getAllList() {
    // Same query and mapping as getRegistrationList, so both methods return the same rows with
    // customer_name and is_valid set to null.
    final String _sql = "SELECT * FROM course_tree";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreated_at = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdated_at = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeleted_at = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfCourse_name = _cursor.getColumnIndexOrThrow("course_name");
      final int _cursorIndexOfCourse_fee = _cursor.getColumnIndexOrThrow("course_fee");
      final List<Registration> _result = new ArrayList<Registration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Registration _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreated_at);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdated_at);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeleted_at);
        final String _tmpCourse_name;
        _tmpCourse_name = _cursor.getString(_cursorIndexOfCourse_name);
        final String _tmpCourse_fee;
        _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourse_fee);
        _item = new Registration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,null,_tmpCourse_name,null,_tmpCourse_fee);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
