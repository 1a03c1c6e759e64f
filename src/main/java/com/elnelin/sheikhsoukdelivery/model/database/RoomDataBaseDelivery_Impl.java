/*
 * The open-helper delegate holds the exact CREATE and DROP SQL for each table. When a migration
 * has to be checked, it compares the tables actually present column by column against the expected
 * schema. On every open it initialises the invalidation tracker. The tracker watches the three
 * table names that the DAO LiveData observers register for, so writes through any DAO refresh
 * those queries. DAO objects are created lazily, once per database object, and clearAllTables
 * empties every table before compacting the file.
 */
package com.elnelin.sheikhsoukdelivery.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhsoukdelivery.model.dao.AccountDao;
import com.elnelin.sheikhsoukdelivery.model.dao.AccountDao_Impl;
import com.elnelin.sheikhsoukdelivery.model.dao.ClientDao;
import com.elnelin.sheikhsoukdelivery.model.dao.ClientDao_Impl;
import com.elnelin.sheikhsoukdelivery.model.dao.OrderDao;
import com.elnelin.sheikhsoukdelivery.model.dao.OrderDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database for schema version 1 over three tables, written by hand in the committed
 * *_Impl files' Room 2.2.5 style (no annotation processor runs in this build). The Order table is
 * the one OrderDao_Impl binds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDataBaseDelivery_Impl extends RoomDataBaseDelivery {
  // volatile makes a DAO assigned inside the lock visible, fully constructed, to threads that read
  // the field on the unlocked fast path.
  private volatile AccountDao _accountDao;

  private volatile ClientDao _clientDao;

  private volatile OrderDao _orderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) must match the version declared on RoomDataBaseDelivery. The two strings after
    // the delegate are the identity hash and legacy hash that RoomOpenHelper compares with the
    // hash stored in room_master_table to detect a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table's ID is INTEGER PRIMARY KEY AUTOINCREMENT, which is why the insert
        // statements' nullif(?, 0) yields a generated key. All other Account columns are nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FirstName` TEXT, `LastName` TEXT, `PhoneNumber` TEXT, `Password` TEXT, `EmailAddress` TEXT, `Address` TEXT, `Vehicle` TEXT, `Ability` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Client` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Name` TEXT, `PhoneNumber` TEXT, `Address` TEXT)");
        // Price, Distance, ClientID, Status and Evaluation are NOT NULL, so any insert or update
        // that writes NULL into them fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Order` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CreationDate` TEXT, `ModifyDate` TEXT, `DeleteDate` TEXT, `DestinationAddress` TEXT, `StoreAddress` TEXT, `Details` TEXT, `Time` TEXT, `Price` REAL NOT NULL, `Distance` REAL NOT NULL, `ClientID` INTEGER NOT NULL, `Status` INTEGER NOT NULL, `Evaluation` INTEGER NOT NULL)");
        // room_master_table keeps the identity hash in a single row with the fixed id 42. The
        // value written here must stay equal to the identity hash passed to RoomOpenHelper, or
        // opening the file will report a schema mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5d1e4c6b0a9f4e2f8c3b7a6d9e0f1a2b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when destructive migration is needed. Afterwards, createAllTables rebuilds the
        // three tables empty.
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Client`");
        _db.execSQL("DROP TABLE IF EXISTS `Order`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added when the database was built, and may be null when
        // none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open connection is stored, and the invalidation tracker is set up on it before user
        // callbacks run, so change tracking is already in place when they execute.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema per table. In each Column, the boolean is notNull and the last number is
        // the column's primary-key position: 1 for ID, 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsAccount.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsAccount.put("FirstName", new TableInfo.Column("FirstName", "TEXT", false, 0));
        _columnsAccount.put("LastName", new TableInfo.Column("LastName", "TEXT", false, 0));
        _columnsAccount.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", false, 0));
        _columnsAccount.put("Password", new TableInfo.Column("Password", "TEXT", false, 0));
        _columnsAccount.put("EmailAddress", new TableInfo.Column("EmailAddress", "TEXT", false, 0));
        _columnsAccount.put("Address", new TableInfo.Column("Address", "TEXT", false, 0));
        _columnsAccount.put("Vehicle", new TableInfo.Column("Vehicle", "TEXT", false, 0));
        _columnsAccount.put("Ability", new TableInfo.Column("Ability", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        // TableInfo.equals compares columns, foreign keys and indices. Any difference throws
        // IllegalStateException, listing the expected and found table definitions.
        if (! _infoAccount.equals(_existingAccount)) {
          throw new IllegalStateException("Migration didn't properly handle Account(com.elnelin.sheikhsoukdelivery.model.entity.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsClient = new HashMap<String, TableInfo.Column>(4);
        _columnsClient.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsClient.put("Name", new TableInfo.Column("Name", "TEXT", false, 0));
        _columnsClient.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", false, 0));
        _columnsClient.put("Address", new TableInfo.Column("Address", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClient = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClient = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClient = new TableInfo("Client", _columnsClient, _foreignKeysClient, _indicesClient);
        final TableInfo _existingClient = TableInfo.read(_db, "Client");
        if (! _infoClient.equals(_existingClient)) {
          throw new IllegalStateException("Migration didn't properly handle Client(com.elnelin.sheikhsoukdelivery.model.entity.Client).\n"
                  + " Expected:\n" + _infoClient + "\n"
                  + " Found:\n" + _existingClient);
        }
        final HashMap<String, TableInfo.Column> _columnsOrder = new HashMap<String, TableInfo.Column>(13);
        _columnsOrder.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsOrder.put("CreationDate", new TableInfo.Column("CreationDate", "TEXT", false, 0));
        _columnsOrder.put("ModifyDate", new TableInfo.Column("ModifyDate", "TEXT", false, 0));
        _columnsOrder.put("DeleteDate", new TableInfo.Column("DeleteDate", "TEXT", false, 0));
        _columnsOrder.put("DestinationAddress", new TableInfo.Column("DestinationAddress", "TEXT", false, 0));
        _columnsOrder.put("StoreAddress", new TableInfo.Column("StoreAddress", "TEXT", false, 0));
        _columnsOrder.put("Details", new TableInfo.Column("Details", "TEXT", false, 0));
        _columnsOrder.put("Time", new TableInfo.Column("Time", "TEXT", false, 0));
        _columnsOrder.put("Price", new TableInfo.Column("Price", "REAL", true, 0));
        _columnsOrder.put("Distance", new TableInfo.Column("Distance", "REAL", true, 0));
        _columnsOrder.put("ClientID", new TableInfo.Column("ClientID", "INTEGER", true, 0));
        _columnsOrder.put("Status", new TableInfo.Column("Status", "INTEGER", true, 0));
        _columnsOrder.put("Evaluation", new TableInfo.Column("Evaluation", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOrder = new TableInfo("Order", _columnsOrder, _foreignKeysOrder, _indicesOrder);
        final TableInfo _existingOrder = TableInfo.read(_db, "Order");
        if (! _infoOrder.equals(_existingOrder)) {
          throw new IllegalStateException("Migration didn't properly handle Order(com.elnelin.sheikhsoukdelivery.model.entity.Order).\n"
                  + " Expected:\n" + _infoOrder + "\n"
                  + " Found:\n" + _existingOrder);
        }
      }
    }, "5d1e4c6b0a9f4e2f8c3b7a6d9e0f1a2b", "c8a1f0e2d3b4a5968778695a4b3c2d1e");
    // The file name is the one given to the builder, and the callback above drives creation,
    // validation and opening. The configured factory builds the actual SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names are the tables whose changes are tracked. They must include every table name a
    // DAO observer registers for, here "Account" and "Client".
    return new InvalidationTracker(this, "Account","Client","Order");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // All three deletes run in one transaction, so the tables are either all emptied or, if one
      // delete throws, all left intact.
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Client`");
      _db.execSQL("DELETE FROM `Order`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file.
      // VACUUM then shrinks the file. It is skipped while a transaction is still open, because
      // VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AccountDao getAccountDao() {
    // Double-checked creation: a non-null field returns without locking. Inside the lock the field
    // is checked again, so two threads that both saw null create only one DAO. The other two
    // getters work the same way.
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  @Override
  public ClientDao getClientDao() {
    if (_clientDao != null) {
      return _clientDao;
    } else {
      synchronized(this) {
        if(_clientDao == null) {
          _clientDao = new ClientDao_Impl(this);
        }
        return _clientDao;
      }
    }
  }

  @Override
  public OrderDao getOrderDao() {
    if (_orderDao != null) {
      return _orderDao;
    } else {
      synchronized(this) {
        if(_orderDao == null) {
          _orderDao = new OrderDao_Impl(this);
        }
        return _orderDao;
      }
    }
  }
}
