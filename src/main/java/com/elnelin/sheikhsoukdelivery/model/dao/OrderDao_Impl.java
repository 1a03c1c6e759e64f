/*
 * Stores and reads Order rows in the `Order` table through one RoomDatabase. The constructor
 * builds three statement helpers: insert, delete by ID and update by ID. insert, delete and update
 * each run one of them inside its own transaction, which is committed only if the helper returns
 * without throwing. The four read methods each run a fixed SELECT, either unfiltered or filtered
 * to Status 0, 1 or 2. Each wraps its query in a LiveData that recomputes on the database's query
 * executor whenever the invalidation tracker reports a change to `Order`, and maps rows to Order
 * objects in the same way.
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

import com.elnelin.sheikhsoukdelivery.model.entity.Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Unchecked warnings are suppressed because the three helper fields use raw types while the
 * objects stored in them are created as Order-typed, so calls such as insert(order) go through the
 * raw type.
 */
@SuppressWarnings("unchecked")
public final class OrderDao_Impl implements OrderDao {
  /**
   * Supplies the transactions, the query executor and the invalidation tracker used by every
   * method; all three helpers are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT text and the binder that copies one Order into its 13 placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOrder;

  /**
   * Binds only the ID of the passed Order, so none of its other fields need to match the stored
   * row.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfOrder;

  /**
   * Overwrites every column of the row whose ID equals the passed Order's ID.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfOrder;

  /**
   * Only stores the database and builds the helpers; no SQL runs here.
   */
  public OrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOrder = new EntityInsertionAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL, so an Order without an ID yet is given one by
        // SQLite when ID is an integer primary key, while any other ID is stored as given. OR
        // ABORT makes a key or constraint clash throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Order`(`ID`,`CreationDate`,`ModifyDate`,`DeleteDate`,`DestinationAddress`,`StoreAddress`,`Details`,`Time`,`Price`,`Distance`,`ClientID`,`Status`,`Evaluation`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Placeholder order must match the column list above: 1 is ID, 2 to 8 are the seven text
        // columns, 9 and 10 are Price and Distance, and 11 to 13 are ClientID, Status and
        // Evaluation. For example, an Order with id 0 and price 12.5 binds 0 at 1, which the SQL
        // turns into NULL, and 12.5 at 9.
        stmt.bindLong(1, value.getId());
        // Text fields may be null and are bound as SQL NULL through their own branch, because
        // Android's bindString rejects a null value.
        if (value.getCreationDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreationDate());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifyDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleteDate());
        }
        if (value.getDestinationAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestinationAddress());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreAddress());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetails());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
        // The numeric fields are bound directly with no null branch, so this path never writes
        // NULL into Price, Distance, ClientID, Status or Evaluation.
        stmt.bindDouble(9, value.getPrice());
        stmt.bindDouble(10, value.getDistance());
        stmt.bindLong(11, value.getClientId());
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getEvaluation());
      }
    };
    this.__deletionAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // Matches on ID alone, so an outdated copy of an Order still deletes the current row that
        // has the same ID.
        return "DELETE FROM `Order` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfOrder = new EntityDeletionOrUpdateAdapter<Order>(__db) {
      @Override
      public String createQuery() {
        // ID appears in SET as well as in WHERE. Both take the same getId() value, so the stored
        // ID never changes through this statement. OR ABORT turns a constraint failure into an
        // exception.
        return "UPDATE OR ABORT `Order` SET `ID` = ?,`CreationDate` = ?,`ModifyDate` = ?,`DeleteDate` = ?,`DestinationAddress` = ?,`StoreAddress` = ?,`Details` = ?,`Time` = ?,`Price` = ?,`Distance` = ?,`ClientID` = ?,`Status` = ?,`Evaluation` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Order value) {
        // Positions 1 to 13 follow the insert binder. Here, though, ID is compared and written as
        // the raw value, with no nullif mapping, so an Order with id 0 matches only a row whose ID
        // is 0.
        stmt.bindLong(1, value.getId());
        if (value.getCreationDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreationDate());
        }
        if (value.getModifyDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getModifyDate());
        }
        if (value.getDeleteDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleteDate());
        }
        if (value.getDestinationAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestinationAddress());
        }
        if (value.getStoreAddress() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoreAddress());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDetails());
        }
        if (value.getTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTime());
        }
        stmt.bindDouble(9, value.getPrice());
        stmt.bindDouble(10, value.getDistance());
        stmt.bindLong(11, value.getClientId());
        stmt.bindLong(12, value.getStatus());
        stmt.bindLong(13, value.getEvaluation());
        // Parameter 14 feeds the WHERE clause. An Order whose ID matches no row updates nothing
        // and raises no error.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public void insert(Order order) {
    // If the helper throws, setTransactionSuccessful is skipped and endTransaction rolls the work
    // back, while the exception still reaches the caller.
    __db.beginTransaction();
    try {
      // The key SQLite assigns is not read back, so an Order inserted with id 0 still holds 0 in
      // memory. The stored ID only shows up in objects read later through the queries below.
      __insertionAdapterOfOrder.insert(order);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction opened above is always closed.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Order order) {
    __db.beginTransaction();
    try {
      // The number of removed rows that handle returns is ignored, so deleting an Order whose ID
      // is not stored completes normally.
      __deletionAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Order order) {
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored here as well, so a caller cannot tell
      // whether any row matched.
      __updateAdapterOfOrder.handle(order);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Order>> getAll() {
    // Without WHERE or ORDER BY, this returns every row in whatever order SQLite produces.
    final String _sql = "Select * From `Order`";
    // Acquired with zero arguments because the SQL has no placeholders. This single query object
    // is reused by every recompute of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute runs on the database's query executor, not the caller's thread. It first runs when
    // the LiveData gains an active observer, and again after each invalidate call.
    return new ComputableLiveData<List<Order>>(__db.getQueryExecutor()) {
      // Kept in a field because the tracker holds the observer only weakly; this strong reference
      // keeps it alive as long as this computing object lives.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Order> compute() {
        // Registers the observer on the first compute only, so later recomputes do not add
        // duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Order") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to `Order`, including writes from insert, delete and update above, marks
              // the list stale and schedules another compute that re-runs the whole query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each run queries the table afresh; nothing from an earlier result is reused.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than once per row. A
          // column missing from the result throws IllegalArgumentException.
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("CreationDate");
          final int _cursorIndexOfModifyDate = _cursor.getColumnIndexOrThrow("ModifyDate");
          final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
          final int _cursorIndexOfDestinationAddress = _cursor.getColumnIndexOrThrow("DestinationAddress");
          final int _cursorIndexOfStoreAddress = _cursor.getColumnIndexOrThrow("StoreAddress");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("Details");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("Time");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("Distance");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("ClientID");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
          final int _cursorIndexOfEvaluation = _cursor.getColumnIndexOrThrow("Evaluation");
          // Sized to the row count up front; an empty table yields an empty list, not null.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCreationDate;
            // A NULL text column comes back as null and is passed to the Order unchanged.
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            final String _tmpModifyDate;
            _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            final String _tmpDeleteDate;
            _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
            final String _tmpDestinationAddress;
            _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            final String _tmpStoreAddress;
            _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final long _tmpClientID;
            _tmpClientID = _cursor.getLong(_cursorIndexOfClientID);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpEvaluation;
            _tmpEvaluation = _cursor.getInt(_cursorIndexOfEvaluation);
            final Order _item;
            // The constructor takes every column except ID in this fixed order. Swapping two
            // arguments of the same type, such as DestinationAddress and StoreAddress, would still
            // compile but would store each value in the other field.
            _item = new Order(_tmpCreationDate,_tmpModifyDate,_tmpDeleteDate,_tmpDestinationAddress,_tmpStoreAddress,_tmpDetails,_tmpTime,_tmpPrice,_tmpDistance,_tmpClientID,_tmpStatus,_tmpEvaluation);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfID);
            // ID is set after construction because the constructor takes no id argument.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so an exception while mapping rows does not leave the cursor open.
          _cursor.close();
        }
      }

      // Returns the query object when this computing object is garbage-collected; the method has
      // no other release path for it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Order>> getAllFinished() {
    // Same as getAll but limited to rows whose Status is 0. The number is part of the SQL text, so
    // no argument is bound.
    final String _sql = "Select * From `Order`  WHERE Status=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each call builds a separate LiveData with its own query object and observer; two calls do
    // not share results.
    return new ComputableLiveData<List<Order>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Order> compute() {
        if (_observer == null) {
          // This observer is tied to the whole `Order` table, so any change there recomputes this
          // list, even a change to a row whose Status is not 0.
          _observer = new InvalidationTracker.Observer("Order") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The index lookups and row mapping from here on match getAll's. A new column has to be
          // added in all four read methods and in both binders.
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("CreationDate");
          final int _cursorIndexOfModifyDate = _cursor.getColumnIndexOrThrow("ModifyDate");
          final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
          final int _cursorIndexOfDestinationAddress = _cursor.getColumnIndexOrThrow("DestinationAddress");
          final int _cursorIndexOfStoreAddress = _cursor.getColumnIndexOrThrow("StoreAddress");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("Details");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("Time");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("Distance");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("ClientID");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
          final int _cursorIndexOfEvaluation = _cursor.getColumnIndexOrThrow("Evaluation");
          // An empty list means no row currently has Status 0.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCreationDate;
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            final String _tmpModifyDate;
            _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            final String _tmpDeleteDate;
            _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
            final String _tmpDestinationAddress;
            _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            final String _tmpStoreAddress;
            _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final long _tmpClientID;
            _tmpClientID = _cursor.getLong(_cursorIndexOfClientID);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpEvaluation;
            _tmpEvaluation = _cursor.getInt(_cursorIndexOfEvaluation);
            final Order _item;
            // Status is read back from the row even though the filter fixes it at 0, so each
            // returned Order carries 0 in that field.
            _item = new Order(_tmpCreationDate,_tmpModifyDate,_tmpDeleteDate,_tmpDestinationAddress,_tmpStoreAddress,_tmpDetails,_tmpTime,_tmpPrice,_tmpDistance,_tmpClientID,_tmpStatus,_tmpEvaluation);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfID);
            _item.setId(_tmpId);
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
  public LiveData<List<Order>> getAllInProgress() {
    // Rows whose Status is 1 only; as above, the value is written into the SQL, so acquire takes
    // zero arguments.
    final String _sql = "Select * From `Order`  WHERE Status=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Order>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Order> compute() {
        if (_observer == null) {
          // A change that moves a row into or out of Status 1 triggers a recompute, so the row
          // appears in or drops out of this list.
          _observer = new InvalidationTracker.Observer("Order") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("CreationDate");
          final int _cursorIndexOfModifyDate = _cursor.getColumnIndexOrThrow("ModifyDate");
          final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
          final int _cursorIndexOfDestinationAddress = _cursor.getColumnIndexOrThrow("DestinationAddress");
          final int _cursorIndexOfStoreAddress = _cursor.getColumnIndexOrThrow("StoreAddress");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("Details");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("Time");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("Distance");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("ClientID");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
          final int _cursorIndexOfEvaluation = _cursor.getColumnIndexOrThrow("Evaluation");
          // Sized to the filtered row count, not to the size of the whole table.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCreationDate;
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            final String _tmpModifyDate;
            _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            final String _tmpDeleteDate;
            _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
            final String _tmpDestinationAddress;
            _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            final String _tmpStoreAddress;
            _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final long _tmpClientID;
            _tmpClientID = _cursor.getLong(_cursorIndexOfClientID);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpEvaluation;
            _tmpEvaluation = _cursor.getInt(_cursorIndexOfEvaluation);
            final Order _item;
            // The argument order matches getAll's constructor call; any change to the Order
            // constructor must be copied to all four read methods.
            _item = new Order(_tmpCreationDate,_tmpModifyDate,_tmpDeleteDate,_tmpDestinationAddress,_tmpStoreAddress,_tmpDetails,_tmpTime,_tmpPrice,_tmpDistance,_tmpClientID,_tmpStatus,_tmpEvaluation);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfID);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this computing object is collected, as in the other read methods.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Order>> getAllAvailable() {
    // Rows whose Status is 2 only, with the same zero-argument acquire as the other filters.
    final String _sql = "Select * From `Order` WHERE Status=2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Order>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Order> compute() {
        if (_observer == null) {
          // An update from update() that changes Status from 2 to another value fires this
          // observer, and the next compute no longer includes that row.
          _observer = new InvalidationTracker.Observer("Order") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("CreationDate");
          final int _cursorIndexOfModifyDate = _cursor.getColumnIndexOrThrow("ModifyDate");
          final int _cursorIndexOfDeleteDate = _cursor.getColumnIndexOrThrow("DeleteDate");
          final int _cursorIndexOfDestinationAddress = _cursor.getColumnIndexOrThrow("DestinationAddress");
          final int _cursorIndexOfStoreAddress = _cursor.getColumnIndexOrThrow("StoreAddress");
          final int _cursorIndexOfDetails = _cursor.getColumnIndexOrThrow("Details");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("Time");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("Price");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("Distance");
          final int _cursorIndexOfClientID = _cursor.getColumnIndexOrThrow("ClientID");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("Status");
          final int _cursorIndexOfEvaluation = _cursor.getColumnIndexOrThrow("Evaluation");
          // Each compute builds a new list, so observers receive a fresh instance after every
          // change.
          final List<Order> _result = new ArrayList<Order>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpCreationDate;
            _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
            final String _tmpModifyDate;
            _tmpModifyDate = _cursor.getString(_cursorIndexOfModifyDate);
            final String _tmpDeleteDate;
            _tmpDeleteDate = _cursor.getString(_cursorIndexOfDeleteDate);
            final String _tmpDestinationAddress;
            _tmpDestinationAddress = _cursor.getString(_cursorIndexOfDestinationAddress);
            final String _tmpStoreAddress;
            _tmpStoreAddress = _cursor.getString(_cursorIndexOfStoreAddress);
            final String _tmpDetails;
            _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            final String _tmpTime;
            _tmpTime = _cursor.getString(_cursorIndexOfTime);
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            final long _tmpClientID;
            _tmpClientID = _cursor.getLong(_cursorIndexOfClientID);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpEvaluation;
            _tmpEvaluation = _cursor.getInt(_cursorIndexOfEvaluation);
            final Order _item;
            _item = new Order(_tmpCreationDate,_tmpModifyDate,_tmpDeleteDate,_tmpDestinationAddress,_tmpStoreAddress,_tmpDetails,_tmpTime,_tmpPrice,_tmpDistance,_tmpClientID,_tmpStatus,_tmpEvaluation);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfID);
            // The ID read here is the stored key, including one SQLite chose for an Order inserted
            // with id 0.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed before the list is delivered, so no returned Order depends on the cursor.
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
