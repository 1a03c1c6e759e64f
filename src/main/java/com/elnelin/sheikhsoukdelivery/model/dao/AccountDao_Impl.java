/*
 * Implements the Account DAO on one RoomDatabase. The constructor builds three statement adapters
 * that bind an Account's fields in table-column order for insert, delete and update. Each write
 * method runs its adapter inside its own transaction. Both reads map the cursor's first row back
 * to an Account through its eight-string constructor followed by setId. get returns LiveData that
 * reruns its query on the database's query executor whenever the Account table is invalidated.
 * getByPhoneNumber queries once on the caller's thread.
 */
package com.elnelin.sheikhsoukdelivery.model.dao;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukdelivery.model.entity.Account;

import java.util.Set;

/**
 * Room implementation of AccountDao, written by hand in the style of OrderDao_Impl (no annotation
 * processor runs in this build).
 */
@SuppressWarnings("unchecked")
public final class AccountDao_Impl implements AccountDao {
  /**
   * Shared by all adapters and queries here. Transactions, invalidation tracking and the query
   * executor all come from it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAccount;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAccount;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccount;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, so SQLite assigns the next AUTOINCREMENT key.
        // Any other ID is inserted as given, and OR ABORT fails the insert if that key already
        // exists. For example, id 0 gets a fresh key, while id 7 with row 7 present raises a
        // constraint error.
        return "INSERT OR ABORT INTO `Account`(`ID`,`FirstName`,`LastName`,`PhoneNumber`,`Password`,`EmailAddress`,`Address`,`Vehicle`,`Ability`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        // Parameter positions follow the column list in the SQL: ID at 1, then FirstName through
        // Ability at 2–9. Reordering the column list requires renumbering every bind.
        stmt.bindLong(1, value.getId());
        // Null fields are bound with bindNull, so the nullable TEXT column stores SQL NULL.
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmailAddress());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVehicle());
        }
        if (value.getAbility() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAbility());
        }
      }
    };
    this.__deletionAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Only the ID is matched, so the entity's other fields do not matter. If no row has that
        // ID, nothing is deleted and no error is raised.
        return "DELETE FROM `Account` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Every column, including ID, is overwritten with the entity's values in the row whose ID
        // equals the entity's ID. If no such row exists, nothing is changed.
        return "UPDATE OR ABORT `Account` SET `ID` = ?,`FirstName` = ?,`LastName` = ?,`PhoneNumber` = ?,`Password` = ?,`EmailAddress` = ?,`Address` = ?,`Vehicle` = ?,`Ability` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPassword());
        }
        if (value.getEmailAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmailAddress());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress());
        }
        if (value.getVehicle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVehicle());
        }
        if (value.getAbility() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAbility());
        }
        // The WHERE parameter repeats the same ID bound at position 1, so the row is found by the
        // key it rewrites.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insert(Account account) {
    // setTransactionSuccessful is reached only if the adapter call returns normally.
    // endTransaction in finally then commits on success and rolls back if the insert throws, for
    // example on a duplicate ID. delete and update below follow the same pattern.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Account account) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Account account) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Account> get(long id) {
    final String _sql = "Select * From Account WHERE ID = ?";
    // Takes a pooled statement with one argument slot. It is kept for the LiveData's lifetime
    // because compute reruns it on every invalidation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // compute runs on the query executor when the LiveData becomes active and again after each
    // invalidate(), so observers always get a freshly read row.
    return new ComputableLiveData<Account>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Account compute() {
        // The observer is created and registered only on the first compute. The tracker holds it
        // weakly, and this field keeps it strongly reachable for as long as the LiveData object
        // lives. Any change to the Account table calls invalidate(), which schedules another
        // compute.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Account") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A new cursor is opened per compute and closed in finally, even when column lookup or
        // mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so their position in the table does not matter. A missing
          // column makes getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("FirstName");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("LastName");
          final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("PhoneNumber");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("Password");
          final int _cursorIndexOfEmailAddress = _cursor.getColumnIndexOrThrow("EmailAddress");
          final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
          final int _cursorIndexOfVehicle = _cursor.getColumnIndexOrThrow("Vehicle");
          final int _cursorIndexOfAbility = _cursor.getColumnIndexOrThrow("Ability");
          final Account _result;
          // Only the first row is read. ID is the primary key, so at most one row matches. When
          // none matches, observers receive null.
          if(_cursor.moveToFirst()) {
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            final String _tmpPhoneNumber;
            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            final String _tmpEmailAddress;
            _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final String _tmpVehicle;
            _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
            final String _tmpAbility;
            _tmpAbility = _cursor.getString(_cursorIndexOfAbility);
            // The constructor takes the eight text columns only, so the ID is applied afterwards
            // with setId.
            _result = new Account(_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPassword,_tmpEmailAddress,_tmpAddress,_tmpVehicle,_tmpAbility);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfID);
            _result.setId(_tmpId);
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
        // The pooled statement goes back to the pool only when this object is finalized, since
        // compute may reuse it at any later invalidation.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Unlike get, this runs the query synchronously on the calling thread.
   */
  @Override
  public Account getByPhoneNumber(String phoneNumber) {
    final String _sql = "Select * From Account WHERE PhoneNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null number is bound as NULL. In SQL, "PhoneNumber = NULL" is never true, so a null
    // argument always yields null.
    if (phoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, phoneNumber);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("FirstName");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("LastName");
      final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("PhoneNumber");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("Password");
      final int _cursorIndexOfEmailAddress = _cursor.getColumnIndexOrThrow("EmailAddress");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("Address");
      final int _cursorIndexOfVehicle = _cursor.getColumnIndexOrThrow("Vehicle");
      final int _cursorIndexOfAbility = _cursor.getColumnIndexOrThrow("Ability");
      final Account _result;
      // PhoneNumber has no unique constraint in the schema, so several rows may match. Only the
      // first row the cursor returns is used, and without ORDER BY that choice is not defined.
      if(_cursor.moveToFirst()) {
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        final String _tmpPhoneNumber;
        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        final String _tmpEmailAddress;
        _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        final String _tmpVehicle;
        _tmpVehicle = _cursor.getString(_cursorIndexOfVehicle);
        final String _tmpAbility;
        _tmpAbility = _cursor.getString(_cursorIndexOfAbility);
        _result = new Account(_tmpFirstName,_tmpLastName,_tmpPhoneNumber,_tmpPassword,_tmpEmailAddress,_tmpAddress,_tmpVehicle,_tmpAbility);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfID);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after the single query, unlike get, where the statement must outlive many
      // recomputes.
      _statement.release();
    }
  }
}
