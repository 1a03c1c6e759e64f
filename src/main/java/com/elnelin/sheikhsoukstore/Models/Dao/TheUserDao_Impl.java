/*
 * Stores and reads TheUser rows in a Room database through one upsert, three delete paths and a
 * live list sorted newest-first. The write statements are built once in the constructor. Each
 * write runs in its own transaction, which commits only if no exception escapes. The insertion
 * adapter binds the 28 columns by position, and the query maps them back by name into a TheUser
 * through its eight-argument constructor plus setters. The list query runs again on the database's
 * query executor whenever the invalidation tracker reports a change to the TheUser table.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements TheUserDao against the RoomDatabase passed to the constructor; the annotation
 * silences unchecked warnings from the raw-typed insertion adapter field.
 */
@SuppressWarnings("unchecked")
public final class TheUserDao_Impl implements TheUserDao {
  /**
   * Database that supplies the transactions, the query executor and the invalidation tracker that
   * every method below relies on.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed adapter that owns the upsert statement; insert() hands it a TheUser, whose fields
   * are written by the bind method below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheUser;

  /**
   * Reusable statement for delete(int); each acquire() must be matched by release() so that later
   * calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement for the no-argument delete().
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  /**
   * Reusable statement for truncate().
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  /**
   * Each anonymous subclass below supplies only its SQL text; the statements are prepared when the
   * methods first use them.
   */
  public TheUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheUser = new EntityInsertionAdapter<TheUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert: when the new row would break a uniqueness constraint,
        // the conflicting row is removed first, so inserting a user with an existing key
        // overwrites every column. The 28 placeholders follow the column list in order.
        return "INSERT OR REPLACE INTO `TheUser`(`UserId`,`email`,`first_name`,`last_name`,`username`,`password`,`billing`,`shipping`,`billingFirstName`,`billingLastName`,`billingCompany`,`billingAddress1`,`billingAddress2`,`billingCity`,`billingState`,`billingPostcode`,`billingCountry`,`billingEmail`,`billingPhone`,`shippingFirstName`,`shippingLastName`,`shippingCompany`,`shippingAddress1`,`shippingAddress2`,`shippingCity`,`shippingState`,`shippingPostcode`,`shippingCountry`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheUser value) {
        // Placeholders are 1-based and must follow the column order in createQuery, so adding or
        // reordering a column means changing both together. UserId is bound without a null check.
        stmt.bindLong(1, value.getUserId());
        // Each text field is bound as SQL NULL when absent and as a string otherwise, so a null
        // email is stored as NULL and not as text.
        if (value.getEmail() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEmail());
        }
        if (value.getFirst_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirst_name());
        }
        if (value.getLast_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLast_name());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUsername());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPassword());
        }
        if (value.getBilling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBilling());
        }
        if (value.getShipping() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShipping());
        }
        // Positions 9 to 19 carry the billing detail fields and 20 to 28 the shipping detail
        // fields; each uses the same null-or-string pattern.
        if (value.getBillingFirstName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBillingFirstName());
        }
        if (value.getBillingLastName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBillingLastName());
        }
        if (value.getBillingCompany() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBillingCompany());
        }
        if (value.getBillingAddress1() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBillingAddress1());
        }
        if (value.getBillingAddress2() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBillingAddress2());
        }
        if (value.getBillingCity() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBillingCity());
        }
        if (value.getBillingState() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBillingState());
        }
        if (value.getBillingPostcode() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBillingPostcode());
        }
        if (value.getBillingCountry() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBillingCountry());
        }
        if (value.getBillingEmail() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBillingEmail());
        }
        if (value.getBillingPhone() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBillingPhone());
        }
        if (value.getShippingFirstName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getShippingFirstName());
        }
        if (value.getShippingLastName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getShippingLastName());
        }
        if (value.getShippingCompany() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getShippingCompany());
        }
        if (value.getShippingAddress1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getShippingAddress1());
        }
        if (value.getShippingAddress2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getShippingAddress2());
        }
        if (value.getShippingCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getShippingCity());
        }
        if (value.getShippingState() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getShippingState());
        }
        if (value.getShippingPostcode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getShippingPostcode());
        }
        if (value.getShippingCountry() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getShippingCountry());
        }
      }
    };
    // WHERE UserId != ? keeps only the row with the bound id and removes all others. For rows 3, 5
    // and 7, binding 5 deletes 3 and 7; binding an id that no row has deletes every row.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From TheUser Where UserId != ?";
        return _query;
      }
    };
    // WHERE 1 is true for every row, so this empties the table, the same outcome as the truncate
    // statement below.
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From TheUser Where 1";
        return _query;
      }
    };
    // Has no WHERE clause, so every row is removed.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From TheUser";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheUser theUser) {
    // The adapter call sits between begin and setTransactionSuccessful. If binding or the insert
    // throws, endTransaction in the finally block rolls the transaction back and the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheUser.insert(theUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int id) {
    // The statement is acquired before the transaction begins and released after it ends, inside
    // the finally block, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The id fills the single placeholder; bindLong widens it from int to long.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The affected-row count returned here is discarded, so callers cannot learn how many users
      // were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete() {
    // Follows the same acquire, transact and release order as delete(int), but there is nothing to
    // bind; every row is removed.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public void truncate() {
    // Follows the same acquire, transact and release order as the other deletes and also leaves
    // the table empty.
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
  public LiveData<List<TheUser>> getTheUserList() {
    // Sorted newest-first by id: rows with ids 1, 2 and 3 come back in the order 3, 2, 1.
    final String _sql = "Select * From TheUser Order By UserId Desc";
    // Takes a pooled query object with zero bind arguments. It is held for the life of the
    // returned LiveData and handed back in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute() on the database's query executor rather than on the
    // caller's thread; the caller receives only the LiveData from getLiveData().
    return new ComputableLiveData<List<TheUser>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept in this field. The tracker holds it only weakly, so
      // this reference keeps it alive while the LiveData exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheUser> compute() {
        // The observer is registered only on the first compute, and later recomputations reuse it.
        // Any change the tracker reports for TheUser calls invalidate(), which schedules a new
        // compute so observers receive the fresh list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheUser") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block below, even if a column lookup or a read
        // throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved by name once per query, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of these
          // columns.
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("UserId");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfUsername = _cursor.getColumnIndexOrThrow("username");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfBilling = _cursor.getColumnIndexOrThrow("billing");
          final int _cursorIndexOfShipping = _cursor.getColumnIndexOrThrow("shipping");
          final int _cursorIndexOfBillingFirstName = _cursor.getColumnIndexOrThrow("billingFirstName");
          final int _cursorIndexOfBillingLastName = _cursor.getColumnIndexOrThrow("billingLastName");
          final int _cursorIndexOfBillingCompany = _cursor.getColumnIndexOrThrow("billingCompany");
          final int _cursorIndexOfBillingAddress1 = _cursor.getColumnIndexOrThrow("billingAddress1");
          final int _cursorIndexOfBillingAddress2 = _cursor.getColumnIndexOrThrow("billingAddress2");
          final int _cursorIndexOfBillingCity = _cursor.getColumnIndexOrThrow("billingCity");
          final int _cursorIndexOfBillingState = _cursor.getColumnIndexOrThrow("billingState");
          final int _cursorIndexOfBillingPostcode = _cursor.getColumnIndexOrThrow("billingPostcode");
          final int _cursorIndexOfBillingCountry = _cursor.getColumnIndexOrThrow("billingCountry");
          final int _cursorIndexOfBillingEmail = _cursor.getColumnIndexOrThrow("billingEmail");
          final int _cursorIndexOfBillingPhone = _cursor.getColumnIndexOrThrow("billingPhone");
          final int _cursorIndexOfShippingFirstName = _cursor.getColumnIndexOrThrow("shippingFirstName");
          final int _cursorIndexOfShippingLastName = _cursor.getColumnIndexOrThrow("shippingLastName");
          final int _cursorIndexOfShippingCompany = _cursor.getColumnIndexOrThrow("shippingCompany");
          final int _cursorIndexOfShippingAddress1 = _cursor.getColumnIndexOrThrow("shippingAddress1");
          final int _cursorIndexOfShippingAddress2 = _cursor.getColumnIndexOrThrow("shippingAddress2");
          final int _cursorIndexOfShippingCity = _cursor.getColumnIndexOrThrow("shippingCity");
          final int _cursorIndexOfShippingState = _cursor.getColumnIndexOrThrow("shippingState");
          final int _cursorIndexOfShippingPostcode = _cursor.getColumnIndexOrThrow("shippingPostcode");
          final int _cursorIndexOfShippingCountry = _cursor.getColumnIndexOrThrow("shippingCountry");
          // Presizing to getCount() avoids regrowth. An empty table yields an empty list rather
          // than null.
          final List<TheUser> _result = new ArrayList<TheUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheUser _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            final String _tmpFirst_name;
            _tmpFirst_name = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLast_name;
            _tmpLast_name = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpBilling;
            _tmpBilling = _cursor.getString(_cursorIndexOfBilling);
            final String _tmpShipping;
            _tmpShipping = _cursor.getString(_cursorIndexOfShipping);
            // Only the first eight columns go through the constructor; the remaining twenty
            // billing and shipping fields are applied afterwards through setters. This class lives
            // in another package, so those setters must stay public.
            _item = new TheUser(_tmpUserId,_tmpEmail,_tmpFirst_name,_tmpLast_name,_tmpUsername,_tmpPassword,_tmpBilling,_tmpShipping);
            final String _tmpBillingFirstName;
            _tmpBillingFirstName = _cursor.getString(_cursorIndexOfBillingFirstName);
            _item.setBillingFirstName(_tmpBillingFirstName);
            final String _tmpBillingLastName;
            _tmpBillingLastName = _cursor.getString(_cursorIndexOfBillingLastName);
            _item.setBillingLastName(_tmpBillingLastName);
            final String _tmpBillingCompany;
            _tmpBillingCompany = _cursor.getString(_cursorIndexOfBillingCompany);
            _item.setBillingCompany(_tmpBillingCompany);
            final String _tmpBillingAddress1;
            _tmpBillingAddress1 = _cursor.getString(_cursorIndexOfBillingAddress1);
            _item.setBillingAddress1(_tmpBillingAddress1);
            final String _tmpBillingAddress2;
            _tmpBillingAddress2 = _cursor.getString(_cursorIndexOfBillingAddress2);
            _item.setBillingAddress2(_tmpBillingAddress2);
            final String _tmpBillingCity;
            _tmpBillingCity = _cursor.getString(_cursorIndexOfBillingCity);
            _item.setBillingCity(_tmpBillingCity);
            final String _tmpBillingState;
            _tmpBillingState = _cursor.getString(_cursorIndexOfBillingState);
            _item.setBillingState(_tmpBillingState);
            final String _tmpBillingPostcode;
            _tmpBillingPostcode = _cursor.getString(_cursorIndexOfBillingPostcode);
            _item.setBillingPostcode(_tmpBillingPostcode);
            final String _tmpBillingCountry;
            _tmpBillingCountry = _cursor.getString(_cursorIndexOfBillingCountry);
            _item.setBillingCountry(_tmpBillingCountry);
            final String _tmpBillingEmail;
            _tmpBillingEmail = _cursor.getString(_cursorIndexOfBillingEmail);
            _item.setBillingEmail(_tmpBillingEmail);
            final String _tmpBillingPhone;
            _tmpBillingPhone = _cursor.getString(_cursorIndexOfBillingPhone);
            _item.setBillingPhone(_tmpBillingPhone);
            final String _tmpShippingFirstName;
            _tmpShippingFirstName = _cursor.getString(_cursorIndexOfShippingFirstName);
            _item.setShippingFirstName(_tmpShippingFirstName);
            final String _tmpShippingLastName;
            _tmpShippingLastName = _cursor.getString(_cursorIndexOfShippingLastName);
            _item.setShippingLastName(_tmpShippingLastName);
            final String _tmpShippingCompany;
            _tmpShippingCompany = _cursor.getString(_cursorIndexOfShippingCompany);
            _item.setShippingCompany(_tmpShippingCompany);
            final String _tmpShippingAddress1;
            _tmpShippingAddress1 = _cursor.getString(_cursorIndexOfShippingAddress1);
            _item.setShippingAddress1(_tmpShippingAddress1);
            final String _tmpShippingAddress2;
            _tmpShippingAddress2 = _cursor.getString(_cursorIndexOfShippingAddress2);
            _item.setShippingAddress2(_tmpShippingAddress2);
            final String _tmpShippingCity;
            _tmpShippingCity = _cursor.getString(_cursorIndexOfShippingCity);
            _item.setShippingCity(_tmpShippingCity);
            final String _tmpShippingState;
            _tmpShippingState = _cursor.getString(_cursorIndexOfShippingState);
            _item.setShippingState(_tmpShippingState);
            final String _tmpShippingPostcode;
            _tmpShippingPostcode = _cursor.getString(_cursorIndexOfShippingPostcode);
            _item.setShippingPostcode(_tmpShippingPostcode);
            final String _tmpShippingCountry;
            _tmpShippingCountry = _cursor.getString(_cursorIndexOfShippingCountry);
            _item.setShippingCountry(_tmpShippingCountry);
            // Each fully populated user is appended in cursor order, which preserves the
            // descending-id sort.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // When this ComputableLiveData is garbage-collected, finalize returns the query object
      // acquired above to its pool; until then, every recompute reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
