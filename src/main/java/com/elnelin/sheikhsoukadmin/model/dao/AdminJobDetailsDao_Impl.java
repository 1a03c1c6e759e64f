/*
 * Maps AdminJobDetails objects to and from the AdminJobDetails SQLite table through a Room
 * RoomDatabase. The constructor builds three reusable write statements: an insert-or-replace, an
 * update keyed on id, and a delete of all rows. insert, update and truncate run these statements
 * inside a transaction. Three read methods return LiveData that re-runs its query on the
 * database's query executor whenever the invalidation tracker reports a change to the table;
 * getAdminJobDetails instead queries at once on the caller's thread. Every read looks up columns
 * by name, so the table's column order doesn't matter, but a missing column makes
 * getColumnIndexOrThrow throw.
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

import com.elnelin.sheikhsoukadmin.model.entity.AdminJobDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AdminJobDetailsDao_Impl implements AdminJobDetailsDao {
  /**
   * Database that every statement, query and transaction runs against. Its invalidation tracker is
   * also what tells the LiveData reads to refresh.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter built once per DAO instance and used by insert(). Its SQL comes from
   * createQuery below and its values from bind.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdminJobDetails;

  /**
   * Update adapter used by update(). It binds the object's id twice: once as a column value and
   * once as the WHERE key.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdminJobDetails;

  /**
   * DELETE statement shared by truncate(), which acquires it before each use and releases it
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public AdminJobDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminJobDetails = new EntityInsertionAdapter<AdminJobDetails>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict, OR REPLACE removes the old row and inserts this one instead of
        // failing. The 16 placeholders are filled by position in bind, so the column list and the
        // bind indices must stay in the same order.
        return "INSERT OR REPLACE INTO `AdminJobDetails`(`id`,`created_at`,`updated_at`,`AppThemeId`,`public_name_qr`,`owner_name`,`private_number`,`category_id`,`public_number`,`business_name`,`welcome_statement`,`welcome_sound`,`app_layout_id`,`business_logo`,`MultiPrice`,`NationalNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminJobDetails value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        stmt.bindLong(4, value.getAppThemeId());
        if (value.getPublicNameQr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublicNameQr());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerName());
        }
        if (value.getPrivateNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrivateNumber());
        }
        stmt.bindLong(8, value.getCategoryId());
        if (value.getPublicNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPublicNumber());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBusinessName());
        }
        if (value.getWelcomeStatement() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWelcomeStatement());
        }
        if (value.getWelcomeSound() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWelcomeSound());
        }
        // The layout id is read straight from the field rather than through a getter, so the field
        // must stay visible to this package.
        stmt.bindLong(13, value.appLayoutId);
        if (value.getBusinessLogo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessLogo());
        }
        // MultiPrice is the only column bound as a double. The read paths take it back with
        // getDouble.
        stmt.bindDouble(15, value.getMultiPrice());
        if (value.getNationalNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNationalNumber());
        }
      }
    };
    this.__updateAdapterOfAdminJobDetails = new EntityDeletionOrUpdateAdapter<AdminJobDetails>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 16 overwrite every column, including id, and placeholder 17 picks the
        // row. Both come from the same getId(), so the id itself never changes. Example: an object
        // with id 7 rewrites all columns of the row whose id is 7; if no such row exists, nothing
        // changes and no row is inserted. OR ABORT undoes this statement on a constraint violation
        // and raises the error.
        return "UPDATE OR ABORT `AdminJobDetails` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`AppThemeId` = ?,`public_name_qr` = ?,`owner_name` = ?,`private_number` = ?,`category_id` = ?,`public_number` = ?,`business_name` = ?,`welcome_statement` = ?,`welcome_sound` = ?,`app_layout_id` = ?,`business_logo` = ?,`MultiPrice` = ?,`NationalNumber` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminJobDetails value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        stmt.bindLong(4, value.getAppThemeId());
        if (value.getPublicNameQr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPublicNameQr());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOwnerName());
        }
        if (value.getPrivateNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrivateNumber());
        }
        stmt.bindLong(8, value.getCategoryId());
        if (value.getPublicNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPublicNumber());
        }
        if (value.getBusinessName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBusinessName());
        }
        if (value.getWelcomeStatement() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getWelcomeStatement());
        }
        if (value.getWelcomeSound() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getWelcomeSound());
        }
        stmt.bindLong(13, value.appLayoutId);
        if (value.getBusinessLogo() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBusinessLogo());
        }
        stmt.bindDouble(15, value.getMultiPrice());
        if (value.getNationalNumber() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNationalNumber());
        }
        // Seventeenth placeholder is the WHERE id and must match the value bound at position 1.
        stmt.bindLong(17, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition 1 is true for every row, so all rows are deleted while the table itself
        // stays.
        final String _query = "Delete From AdminJobDetails Where 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdminJobDetails adminJobDetails) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the transaction back. The exception then reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminJobDetails.insert(adminJobDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdminJobDetails adminJobDetails) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here. A caller
      // therefore can't tell whether a row with that id existed.
      __updateAdapterOfAdminJobDetails.handle(adminJobDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The shared statement is acquired before the transaction starts and handed back in the
    // finally block after endTransaction, so it returns to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count returned here is not passed on to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AdminJobDetails>> getAll() {
    // The query is built once per call of getAll and reused by every recompute of the LiveData it
    // returns.
    final String _sql = "SELECT * FROM AdminJobDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the query executor when the LiveData becomes active and
    // again after each invalidate(). It then posts the result to observers.
    return new ComputableLiveData<List<AdminJobDetails>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdminJobDetails> compute() {
        // The observer is created and registered only on the first compute. Later refreshes find
        // the field set and skip this step.
        if (_observer == null) {
          // Watches the AdminJobDetails table. Any committed insert, update or truncate there
          // calls invalidate(), which schedules another compute so observers get the new rows.
          _observer = new InvalidationTracker.Observer("AdminJobDetails") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker keeps only a weak reference, so registering doesn't keep this LiveData
          // alive. The _observer field holds the strong reference for as long as this object
          // lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per query, not once per row, and then reused in
          // the loop below.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfAppThemeId = _cursor.getColumnIndexOrThrow("AppThemeId");
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("public_name_qr");
          final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner_name");
          final int _cursorIndexOfPrivateNumber = _cursor.getColumnIndexOrThrow("private_number");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfPublicNumber = _cursor.getColumnIndexOrThrow("public_number");
          final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
          final int _cursorIndexOfWelcomeStatement = _cursor.getColumnIndexOrThrow("welcome_statement");
          final int _cursorIndexOfWelcomeSound = _cursor.getColumnIndexOrThrow("welcome_sound");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("app_layout_id");
          final int _cursorIndexOfBusinessLogo = _cursor.getColumnIndexOrThrow("business_logo");
          final int _cursorIndexOfMultiPrice = _cursor.getColumnIndexOrThrow("MultiPrice");
          final int _cursorIndexOfNationalNumber = _cursor.getColumnIndexOrThrow("NationalNumber");
          // The list is sized to the row count. An empty table gives an empty list, never null.
          final List<AdminJobDetails> _result = new ArrayList<AdminJobDetails>(_cursor.getCount());
          // Each row becomes one object. String columns holding NULL come back as null, while
          // getInt, getLong and getDouble on a NULL column give 0 with Android's SQLite cursor.
          while (_cursor.moveToNext()) {
            final AdminJobDetails _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmpAppThemeId;
            _tmpAppThemeId = _cursor.getInt(_cursorIndexOfAppThemeId);
            final String _tmpPublicNameQr;
            _tmpPublicNameQr = _cursor.getString(_cursorIndexOfPublicNameQr);
            final String _tmpOwnerName;
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            final String _tmpPrivateNumber;
            _tmpPrivateNumber = _cursor.getString(_cursorIndexOfPrivateNumber);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpPublicNumber;
            _tmpPublicNumber = _cursor.getString(_cursorIndexOfPublicNumber);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            final String _tmpWelcomeStatement;
            _tmpWelcomeStatement = _cursor.getString(_cursorIndexOfWelcomeStatement);
            final String _tmpWelcomeSound;
            _tmpWelcomeSound = _cursor.getString(_cursorIndexOfWelcomeSound);
            final int _tmpAppLayoutId;
            _tmpAppLayoutId = _cursor.getInt(_cursorIndexOfAppLayoutId);
            final String _tmpBusinessLogo;
            _tmpBusinessLogo = _cursor.getString(_cursorIndexOfBusinessLogo);
            final double _tmpMultiPrice;
            _tmpMultiPrice = _cursor.getDouble(_cursorIndexOfMultiPrice);
            final String _tmpNationalNumber;
            _tmpNationalNumber = _cursor.getString(_cursorIndexOfNationalNumber);
            // The arguments follow the table's column order and must match the parameter order of
            // the AdminJobDetails constructor.
            _item = new AdminJobDetails(_tmpId,_tmpCreateDate,_tmpUpdatedAt,_tmpAppThemeId,_tmpPublicNameQr,_tmpOwnerName,_tmpPrivateNumber,_tmpCategoryId,_tmpPublicNumber,_tmpBusinessName,_tmpWelcomeStatement,_tmpWelcomeSound,_tmpAppLayoutId,_tmpBusinessLogo,_tmpMultiPrice,_tmpNationalNumber);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so a failure while mapping a row still frees the cursor.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this object is finalized, because every refresh reuses
        // it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AdminJobDetails> get() {
    // Same query as getAll with no WHERE or ORDER BY, but only the first row is kept. With several
    // rows, which one comes back depends on SQLite's scan order.
    final String _sql = "SELECT * FROM AdminJobDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<AdminJobDetails>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AdminJobDetails compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("AdminJobDetails") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered the same way as in getAll, so each LiveData returned by get() has its own
          // observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfAppThemeId = _cursor.getColumnIndexOrThrow("AppThemeId");
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("public_name_qr");
          final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner_name");
          final int _cursorIndexOfPrivateNumber = _cursor.getColumnIndexOrThrow("private_number");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfPublicNumber = _cursor.getColumnIndexOrThrow("public_number");
          final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
          final int _cursorIndexOfWelcomeStatement = _cursor.getColumnIndexOrThrow("welcome_statement");
          final int _cursorIndexOfWelcomeSound = _cursor.getColumnIndexOrThrow("welcome_sound");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("app_layout_id");
          final int _cursorIndexOfBusinessLogo = _cursor.getColumnIndexOrThrow("business_logo");
          final int _cursorIndexOfMultiPrice = _cursor.getColumnIndexOrThrow("MultiPrice");
          final int _cursorIndexOfNationalNumber = _cursor.getColumnIndexOrThrow("NationalNumber");
          final AdminJobDetails _result;
          // moveToFirst is false on an empty result, so the LiveData emits null when the table has
          // no rows.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmpAppThemeId;
            _tmpAppThemeId = _cursor.getInt(_cursorIndexOfAppThemeId);
            final String _tmpPublicNameQr;
            _tmpPublicNameQr = _cursor.getString(_cursorIndexOfPublicNameQr);
            final String _tmpOwnerName;
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            final String _tmpPrivateNumber;
            _tmpPrivateNumber = _cursor.getString(_cursorIndexOfPrivateNumber);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpPublicNumber;
            _tmpPublicNumber = _cursor.getString(_cursorIndexOfPublicNumber);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            final String _tmpWelcomeStatement;
            _tmpWelcomeStatement = _cursor.getString(_cursorIndexOfWelcomeStatement);
            final String _tmpWelcomeSound;
            _tmpWelcomeSound = _cursor.getString(_cursorIndexOfWelcomeSound);
            final int _tmpAppLayoutId;
            _tmpAppLayoutId = _cursor.getInt(_cursorIndexOfAppLayoutId);
            final String _tmpBusinessLogo;
            _tmpBusinessLogo = _cursor.getString(_cursorIndexOfBusinessLogo);
            final double _tmpMultiPrice;
            _tmpMultiPrice = _cursor.getDouble(_cursorIndexOfMultiPrice);
            final String _tmpNationalNumber;
            _tmpNationalNumber = _cursor.getString(_cursorIndexOfNationalNumber);
            _result = new AdminJobDetails(_tmpId,_tmpCreateDate,_tmpUpdatedAt,_tmpAppThemeId,_tmpPublicNameQr,_tmpOwnerName,_tmpPrivateNumber,_tmpCategoryId,_tmpPublicNumber,_tmpBusinessName,_tmpWelcomeStatement,_tmpWelcomeSound,_tmpAppLayoutId,_tmpBusinessLogo,_tmpMultiPrice,_tmpNationalNumber);
          } else {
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

  @Override
  public LiveData<AdminJobDetails> get(long id) {
    // The id is bound once, when the query is built, and every later recompute queries that same
    // id. Example: get(5) keeps re-querying id 5 and emits null after that row is deleted or the
    // table is truncated.
    final String _sql = "SELECT * FROM AdminJobDetails Where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite placeholder indices start at 1.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<AdminJobDetails>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AdminJobDetails compute() {
        if (_observer == null) {
          // The observer watches the whole table, so a change to any row, not only the requested
          // one, triggers a recompute.
          _observer = new InvalidationTracker.Observer("AdminJobDetails") {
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
          final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfAppThemeId = _cursor.getColumnIndexOrThrow("AppThemeId");
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("public_name_qr");
          final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner_name");
          final int _cursorIndexOfPrivateNumber = _cursor.getColumnIndexOrThrow("private_number");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfPublicNumber = _cursor.getColumnIndexOrThrow("public_number");
          final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
          final int _cursorIndexOfWelcomeStatement = _cursor.getColumnIndexOrThrow("welcome_statement");
          final int _cursorIndexOfWelcomeSound = _cursor.getColumnIndexOrThrow("welcome_sound");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("app_layout_id");
          final int _cursorIndexOfBusinessLogo = _cursor.getColumnIndexOrThrow("business_logo");
          final int _cursorIndexOfMultiPrice = _cursor.getColumnIndexOrThrow("MultiPrice");
          final int _cursorIndexOfNationalNumber = _cursor.getColumnIndexOrThrow("NationalNumber");
          final AdminJobDetails _result;
          // The result is null when no row has the id. If ids are not unique, only the first
          // matching row is used.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmpAppThemeId;
            _tmpAppThemeId = _cursor.getInt(_cursorIndexOfAppThemeId);
            final String _tmpPublicNameQr;
            _tmpPublicNameQr = _cursor.getString(_cursorIndexOfPublicNameQr);
            final String _tmpOwnerName;
            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
            final String _tmpPrivateNumber;
            _tmpPrivateNumber = _cursor.getString(_cursorIndexOfPrivateNumber);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpPublicNumber;
            _tmpPublicNumber = _cursor.getString(_cursorIndexOfPublicNumber);
            final String _tmpBusinessName;
            _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
            final String _tmpWelcomeStatement;
            _tmpWelcomeStatement = _cursor.getString(_cursorIndexOfWelcomeStatement);
            final String _tmpWelcomeSound;
            _tmpWelcomeSound = _cursor.getString(_cursorIndexOfWelcomeSound);
            final int _tmpAppLayoutId;
            _tmpAppLayoutId = _cursor.getInt(_cursorIndexOfAppLayoutId);
            final String _tmpBusinessLogo;
            _tmpBusinessLogo = _cursor.getString(_cursorIndexOfBusinessLogo);
            final double _tmpMultiPrice;
            _tmpMultiPrice = _cursor.getDouble(_cursorIndexOfMultiPrice);
            final String _tmpNationalNumber;
            _tmpNationalNumber = _cursor.getString(_cursorIndexOfNationalNumber);
            _result = new AdminJobDetails(_tmpId,_tmpCreateDate,_tmpUpdatedAt,_tmpAppThemeId,_tmpPublicNameQr,_tmpOwnerName,_tmpPrivateNumber,_tmpCategoryId,_tmpPublicNumber,_tmpBusinessName,_tmpWelcomeStatement,_tmpWelcomeSound,_tmpAppLayoutId,_tmpBusinessLogo,_tmpMultiPrice,_tmpNationalNumber);
          } else {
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

  @Override
  public AdminJobDetails getAdminJobDetails(long id) {
    // Runs at once on the caller's thread, outside any transaction, and returns the mapped row or
    // null.
    final String _sql = "SELECT * FROM AdminJobDetails Where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The statement is used for this one query only, unlike the LiveData reads, which keep theirs
    // for repeated refreshes.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfAppThemeId = _cursor.getColumnIndexOrThrow("AppThemeId");
      final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("public_name_qr");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("owner_name");
      final int _cursorIndexOfPrivateNumber = _cursor.getColumnIndexOrThrow("private_number");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfPublicNumber = _cursor.getColumnIndexOrThrow("public_number");
      final int _cursorIndexOfBusinessName = _cursor.getColumnIndexOrThrow("business_name");
      final int _cursorIndexOfWelcomeStatement = _cursor.getColumnIndexOrThrow("welcome_statement");
      final int _cursorIndexOfWelcomeSound = _cursor.getColumnIndexOrThrow("welcome_sound");
      final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("app_layout_id");
      final int _cursorIndexOfBusinessLogo = _cursor.getColumnIndexOrThrow("business_logo");
      final int _cursorIndexOfMultiPrice = _cursor.getColumnIndexOrThrow("MultiPrice");
      final int _cursorIndexOfNationalNumber = _cursor.getColumnIndexOrThrow("NationalNumber");
      final AdminJobDetails _result;
      // moveToFirst is false when no row matches, which leaves the result null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCreateDate;
        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final int _tmpAppThemeId;
        _tmpAppThemeId = _cursor.getInt(_cursorIndexOfAppThemeId);
        final String _tmpPublicNameQr;
        _tmpPublicNameQr = _cursor.getString(_cursorIndexOfPublicNameQr);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        final String _tmpPrivateNumber;
        _tmpPrivateNumber = _cursor.getString(_cursorIndexOfPrivateNumber);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpPublicNumber;
        _tmpPublicNumber = _cursor.getString(_cursorIndexOfPublicNumber);
        final String _tmpBusinessName;
        _tmpBusinessName = _cursor.getString(_cursorIndexOfBusinessName);
        final String _tmpWelcomeStatement;
        _tmpWelcomeStatement = _cursor.getString(_cursorIndexOfWelcomeStatement);
        final String _tmpWelcomeSound;
        _tmpWelcomeSound = _cursor.getString(_cursorIndexOfWelcomeSound);
        final int _tmpAppLayoutId;
        _tmpAppLayoutId = _cursor.getInt(_cursorIndexOfAppLayoutId);
        final String _tmpBusinessLogo;
        _tmpBusinessLogo = _cursor.getString(_cursorIndexOfBusinessLogo);
        final double _tmpMultiPrice;
        _tmpMultiPrice = _cursor.getDouble(_cursorIndexOfMultiPrice);
        final String _tmpNationalNumber;
        _tmpNationalNumber = _cursor.getString(_cursorIndexOfNationalNumber);
        _result = new AdminJobDetails(_tmpId,_tmpCreateDate,_tmpUpdatedAt,_tmpAppThemeId,_tmpPublicNameQr,_tmpOwnerName,_tmpPrivateNumber,_tmpCategoryId,_tmpPublicNumber,_tmpBusinessName,_tmpWelcomeStatement,_tmpWelcomeSound,_tmpAppLayoutId,_tmpBusinessLogo,_tmpMultiPrice,_tmpNationalNumber);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the statement are freed in finally, even if mapping throws. The cursor
      // is closed before its statement is released.
      _cursor.close();
      _statement.release();
    }
  }
}
