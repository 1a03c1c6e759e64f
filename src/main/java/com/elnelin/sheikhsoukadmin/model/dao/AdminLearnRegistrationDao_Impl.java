/*
 * Implements the registration DAO on top of a Room database. Writes go through Room adapters or
 * reusable prepared statements, and each write runs in its own transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction. Reads either return a list directly
 * on the calling thread, or wrap the query in ComputableLiveData that re-runs whenever the
 * invalidation tracker reports a change to admin_learn_registration. Rows map to
 * AdminLearnRegistration by column name: id is read as an int and the other seven columns as
 * nullable strings. The constructor builds every adapter and statement once, and all calls on this
 * instance share them.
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

import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types, so calls such as insert and handle on them are
 * unchecked.
 */
@SuppressWarnings("unchecked")
public final class AdminLearnRegistrationDao_Impl implements AdminLearnRegistrationDao {
  /**
   * Supplies transactions, the query executor and the invalidation tracker to every method here.
   */
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so inserting an entity whose id already exists overwrites that row
   * instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdminLearnRegistration;

  /**
   * Matches rows by id alone, so the other fields of the entity passed in play no part in which
   * row is deleted.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdminLearnRegistration;

  /**
   * Rewrites every column of the row whose id equals the entity's id; if no row has that id,
   * nothing changes.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdminLearnRegistration;

  /**
   * Shared statements are acquired and released around each call, so one compiled statement is
   * reused rather than prepared anew.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the same DELETE as the deleteAll statement, differing only in letter case.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public AdminLearnRegistrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminLearnRegistration = new EntityInsertionAdapter<AdminLearnRegistration>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order here must match the bind indexes below: 1 is id, and 2 to 8 are the
        // string columns in this listed order.
        return "INSERT OR REPLACE INTO `admin_learn_registration`(`id`,`created_at`,`updated_at`,`deleted_at`,`customer_name`,`course_name`,`is_valid`,`course_fee`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnRegistration value) {
        stmt.bindLong(1, value.getId());
        // Null getter values are bound with bindNull rather than passed to bindString; the same
        // pattern repeats for each string column.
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
      }
    };
    this.__deletionAdapterOfAdminLearnRegistration = new EntityDeletionOrUpdateAdapter<AdminLearnRegistration>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `admin_learn_registration` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnRegistration value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdminLearnRegistration = new EntityDeletionOrUpdateAdapter<AdminLearnRegistration>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: 1 to 8 carry the new column values and 9 is the id in the WHERE
        // clause.
        return "UPDATE OR ABORT `admin_learn_registration` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`customer_name` = ?,`course_name` = ?,`is_valid` = ?,`course_fee` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnRegistration value) {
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
        // Binds the same id into the WHERE clause as into SET, so an update never changes a row's
        // id; it only rewrites the row that already has it.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM admin_learn_registration where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM admin_learn_registration";
        return _query;
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From admin_learn_registration";
        return _query;
      }
    };
  }

  /**
   * If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
   * transaction back.
   */
  @Override
  public void insert(AdminLearnRegistration adminLearnPath) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminLearnRegistration.insert(adminLearnPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list goes in one transaction, so a failure partway through also undoes the rows
   * already inserted; for example, if the third of five rows fails, none of the five remain.
   */
  @Override
  public void insert(List<AdminLearnRegistration> adminLearnPathList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminLearnRegistration.insert(adminLearnPathList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deleting an entity whose id matches no row changes nothing and raises no error.
   */
  @Override
  public void delete(AdminLearnRegistration adminLearnPath) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminLearnRegistration.handle(adminLearnPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the delete once per element, all inside this single transaction.
   */
  @Override
  public void delete(List<AdminLearnRegistration> adminLearnPathList) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminLearnRegistration.handleMultiple(adminLearnPathList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Both the insert and update adapters rewrite all eight columns, so any null field on the entity
   * is stored as NULL rather than left unchanged.
   */
  @Override
  public void update(AdminLearnRegistration adminLearnPath) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdminLearnRegistration.handle(adminLearnPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int id) {
    // The statement is acquired before the transaction begins and released in finally after it
    // ends, so it returns for reuse even when execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The shared statement is reused, so binding here replaces the id bound by the previous
      // call.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Has no WHERE clause, so every row in the table is removed.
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
  public void truncate() {
    // Has the same effect as deleteAll, since both statements run the same DELETE without a WHERE
    // clause.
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
  public LiveData<List<AdminLearnRegistration>> getAll() {
    final String _sql = "SELECT * FROM admin_learn_registration";
    // The query object is acquired once and kept for the life of the returned LiveData, and every
    // recompute reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AdminLearnRegistration>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdminLearnRegistration> compute() {
        // The observer is registered on the first compute only. It is weak, so the tracker does
        // not keep this LiveData alive, and each invalidation calls compute again on the query
        // executor.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_learn_registration") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name once per query, so the column order of SELECT * does not
          // matter; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
          final int _cursorIndexOfCourseFee = _cursor.getColumnIndexOrThrow("course_fee");
          // Sizes the list to the row count so it does not grow while being filled; an empty table
          // yields an empty list, not null.
          final List<AdminLearnRegistration> _result = new ArrayList<AdminLearnRegistration>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdminLearnRegistration _item;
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
            _item = new AdminLearnRegistration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCustomer_name,_tmpCourse_name,_tmpIs_valid,_tmpCourse_fee);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query only when this object is finalized, since compute may run many times
      // before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AdminLearnRegistration> getRegistrationById(int Id) {
    final String _sql = "SELECT * FROM admin_learn_registration WHERE id=?";
    // The id is bound once here, so the returned LiveData follows that one id for its whole life
    // and never takes a new one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, Id);
    return new ComputableLiveData<AdminLearnRegistration>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AdminLearnRegistration compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_learn_registration") {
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
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
          final int _cursorIndexOfCourseFee = _cursor.getColumnIndexOrThrow("course_fee");
          final AdminLearnRegistration _result;
          // Reads only the first row and ignores any later ones.
          if(_cursor.moveToFirst()) {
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
            _result = new AdminLearnRegistration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCustomer_name,_tmpCourse_name,_tmpIs_valid,_tmpCourse_fee);
          } else {
            // No matching row gives null to observers; for example, after delete(5), an observer
            // of id 5 receives null.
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

  /**
   * Runs the query at once on the calling thread and does not observe later changes, unlike
   * getAll.
   */
  @Override
  public List<AdminLearnRegistration> getAllList() {
    final String _sql = "SELECT * FROM admin_learn_registration";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfCustomerName = _cursor.getColumnIndexOrThrow("customer_name");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
      final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
      final int _cursorIndexOfCourseFee = _cursor.getColumnIndexOrThrow("course_fee");
      final List<AdminLearnRegistration> _result = new ArrayList<AdminLearnRegistration>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdminLearnRegistration _item;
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
        _item = new AdminLearnRegistration(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCustomer_name,_tmpCourse_name,_tmpIs_valid,_tmpCourse_fee);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Here the query is released right after the cursor closes, because no later recompute needs
      // it.
      _statement.release();
    }
  }
}
