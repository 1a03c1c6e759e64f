/*
 * Stores TheOrder objects in the TheOrders table of a Room database and reads them back as an
 * observable list. The constructor builds one prepared-statement adapter for each kind of write
 * (insert-or-replace, delete by id, update by id) and a shared statement that empties the table.
 * insert, delete and update each run their adapter inside a transaction on the same database.
 * truncate borrows the shared statement for the length of its transaction. getTheOrdersList binds
 * a customer id into a pooled query and wraps it in LiveData, which registers an invalidation
 * observer on TheOrders at its first computation so that committed changes to that table cause a
 * recompute on the query executor. The column lists in the SQL strings, the 1-based bind indices
 * and the cursor column names must all stay in the same order and spelling.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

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

import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Every instance is tied to the single RoomDatabase passed to its constructor, and every field is
 * final and set once there, so the adapters are reused for every call rather than rebuilt.
 */
public final class TheOrdersDao_Impl implements TheOrdersDao {
  /**
   * Database that supplies transactions, query execution, the query executor and the invalidation
   * tracker for every method below.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole order with INSERT OR REPLACE, so a row whose id already exists is replaced
   * rather than raising a conflict.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheOrder;

  /**
   * Deletes a single row chosen only by the id of the object passed in.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheOrder;

  /**
   * Rewrites every column of the row whose id matches, using UPDATE OR ABORT.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheOrder;

  /**
   * Statement with no parameters that removes all rows; truncate acquires it and releases it on
   * each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  /**
   * Only builds the adapters and holds the database reference; none of the SQL is compiled or run
   * until a DAO method first acquires the matching statement.
   */
  public TheOrdersDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheOrder = new EntityInsertionAdapter<TheOrder>(__db) {
      @Override
      public String createQuery() {
        // Lists 39 columns and 39 placeholders; placeholder k receives whatever bind below writes
        // at index k, so adding or reordering a column means changing this list and bind together.
        return "INSERT OR REPLACE INTO `TheOrders`(`id`,`number`,`order_key`,`status`,`currency`,`date_created`,`date_created_gmt`,`total`,`customer_id`,`customer_note`,`billing`,`shipping`,`payment_method_title`,`date_paid`,`date_paid_gmt`,`date_completed`,`date_completed_gmt`,`meta_data`,`line_items`,`billingFirstName`,`billingLastName`,`billingCompany`,`billingAddress1`,`billingAddress2`,`billingCity`,`billingState`,`billingPostcode`,`billingCountry`,`billingEmail`,`billingPhone`,`shippingFirstName`,`shippingLastName`,`shippingCompany`,`shippingAddress1`,`shippingAddress2`,`shippingCity`,`shippingState`,`shippingPostcode`,`shippingCountry`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheOrder value) {
        // id and number come from getters that are never null-checked and are bound as longs;
        // every later position holds a nullable string.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumber());
        // Each nullable string follows the same pattern: a null value is bound with bindNull and
        // stored as SQL NULL, and it is never passed to bindString.
        if (value.getOrder_key() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_key());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate_created());
        }
        if (value.getDate_created_gmt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate_created_gmt());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotal());
        }
        if (value.getCustomer_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomer_id());
        }
        if (value.getCustomer_note() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomer_note());
        }
        // billing and shipping are each stored as one string column of their own, separate from
        // the billing and shipping detail columns bound from position 20 on; both forms are
        // written.
        if (value.getBilling() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBilling());
        }
        if (value.getShipping() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShipping());
        }
        if (value.getPayment_method_title() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayment_method_title());
        }
        if (value.getDate_paid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDate_paid());
        }
        if (value.getDate_paid_gmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate_paid_gmt());
        }
        if (value.getDate_completed() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDate_completed());
        }
        if (value.getDate_completed_gmt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDate_completed_gmt());
        }
        // meta_data and line_items are also written as plain strings, so any structured content
        // must already be serialized by TheOrder.
        if (value.getMeta_data() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMeta_data());
        }
        if (value.getLine_items() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLine_items());
        }
        // Positions 20 to 30 hold the billing detail fields, in the same order as the column list
        // above.
        if (value.getBillingFirstName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBillingFirstName());
        }
        if (value.getBillingLastName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBillingLastName());
        }
        if (value.getBillingCompany() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBillingCompany());
        }
        if (value.getBillingAddress1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBillingAddress1());
        }
        if (value.getBillingAddress2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBillingAddress2());
        }
        if (value.getBillingCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBillingCity());
        }
        if (value.getBillingState() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBillingState());
        }
        if (value.getBillingPostcode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBillingPostcode());
        }
        if (value.getBillingCountry() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBillingCountry());
        }
        if (value.getBillingEmail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBillingEmail());
        }
        if (value.getBillingPhone() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBillingPhone());
        }
        // Positions 31 to 39 hold the shipping detail fields; shippingCountry at 39 is the last
        // placeholder of the insert.
        if (value.getShippingFirstName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getShippingFirstName());
        }
        if (value.getShippingLastName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getShippingLastName());
        }
        if (value.getShippingCompany() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getShippingCompany());
        }
        if (value.getShippingAddress1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShippingAddress1());
        }
        if (value.getShippingAddress2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShippingAddress2());
        }
        if (value.getShippingCity() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getShippingCity());
        }
        if (value.getShippingState() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getShippingState());
        }
        if (value.getShippingPostcode() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getShippingPostcode());
        }
        if (value.getShippingCountry() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getShippingCountry());
        }
      }
    };
    // Removal adapter; handle runs the statement for the given order.
    this.__deletionAdapterOfTheOrder = new EntityDeletionOrUpdateAdapter<TheOrder>(__db) {
      @Override
      public String createQuery() {
        // Only id decides which row goes; if no row has that id, nothing is removed and no error
        // is raised by this statement.
        return "DELETE FROM `TheOrders` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheOrder value) {
        // Example: an order object with id 42 removes row 42 whatever its other fields contain.
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row update adapter; it reuses the insert's binding layout and adds one more parameter
    // for the WHERE clause.
    this.__updateAdapterOfTheOrder = new EntityDeletionOrUpdateAdapter<TheOrder>(__db) {
      @Override
      public String createQuery() {
        // There are 39 SET placeholders plus one in WHERE, 40 in total. The SET list includes id
        // itself. OR ABORT means a constraint failure aborts this statement with an exception, and
        // its changes are undone; a missing id simply updates zero rows.
        return "UPDATE OR ABORT `TheOrders` SET `id` = ?,`number` = ?,`order_key` = ?,`status` = ?,`currency` = ?,`date_created` = ?,`date_created_gmt` = ?,`total` = ?,`customer_id` = ?,`customer_note` = ?,`billing` = ?,`shipping` = ?,`payment_method_title` = ?,`date_paid` = ?,`date_paid_gmt` = ?,`date_completed` = ?,`date_completed_gmt` = ?,`meta_data` = ?,`line_items` = ?,`billingFirstName` = ?,`billingLastName` = ?,`billingCompany` = ?,`billingAddress1` = ?,`billingAddress2` = ?,`billingCity` = ?,`billingState` = ?,`billingPostcode` = ?,`billingCountry` = ?,`billingEmail` = ?,`billingPhone` = ?,`shippingFirstName` = ?,`shippingLastName` = ?,`shippingCompany` = ?,`shippingAddress1` = ?,`shippingAddress2` = ?,`shippingCity` = ?,`shippingState` = ?,`shippingPostcode` = ?,`shippingCountry` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheOrder value) {
        // Positions 1 to 39 are bound exactly as in the insert adapter, so the two bind methods
        // must be edited in step.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumber());
        // A null field here overwrites the stored value with SQL NULL; the update does not keep
        // the old column value for nulls.
        if (value.getOrder_key() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrder_key());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrency());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate_created());
        }
        if (value.getDate_created_gmt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate_created_gmt());
        }
        if (value.getTotal() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotal());
        }
        if (value.getCustomer_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCustomer_id());
        }
        if (value.getCustomer_note() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCustomer_note());
        }
        if (value.getBilling() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBilling());
        }
        if (value.getShipping() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShipping());
        }
        if (value.getPayment_method_title() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPayment_method_title());
        }
        if (value.getDate_paid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDate_paid());
        }
        if (value.getDate_paid_gmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate_paid_gmt());
        }
        if (value.getDate_completed() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDate_completed());
        }
        if (value.getDate_completed_gmt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDate_completed_gmt());
        }
        if (value.getMeta_data() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getMeta_data());
        }
        if (value.getLine_items() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLine_items());
        }
        // Billing detail columns again at 20 to 30, then shipping at 31 to 39, in the order of the
        // SET list.
        if (value.getBillingFirstName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBillingFirstName());
        }
        if (value.getBillingLastName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBillingLastName());
        }
        if (value.getBillingCompany() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBillingCompany());
        }
        if (value.getBillingAddress1() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBillingAddress1());
        }
        if (value.getBillingAddress2() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getBillingAddress2());
        }
        if (value.getBillingCity() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getBillingCity());
        }
        if (value.getBillingState() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getBillingState());
        }
        if (value.getBillingPostcode() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getBillingPostcode());
        }
        if (value.getBillingCountry() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBillingCountry());
        }
        if (value.getBillingEmail() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBillingEmail());
        }
        if (value.getBillingPhone() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBillingPhone());
        }
        if (value.getShippingFirstName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getShippingFirstName());
        }
        if (value.getShippingLastName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getShippingLastName());
        }
        if (value.getShippingCompany() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getShippingCompany());
        }
        if (value.getShippingAddress1() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShippingAddress1());
        }
        if (value.getShippingAddress2() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShippingAddress2());
        }
        if (value.getShippingCity() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getShippingCity());
        }
        if (value.getShippingState() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getShippingState());
        }
        if (value.getShippingPostcode() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getShippingPostcode());
        }
        if (value.getShippingCountry() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getShippingCountry());
        }
        // Position 40 is the WHERE id. Both 1 and 40 come from the same getId call. Example: an
        // order with id 57 binds 57 twice, so row 57 is rewritten in place and this method cannot
        // move a row to a new id.
        stmt.bindLong(40, value.getId());
      }
    };
    // Shared statement for truncate; having no WHERE clause, it deletes every row of TheOrders.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement takes no parameters, so nothing is bound before it runs.
        return "Delete From TheOrders";
      }
    };
  }

  /**
   * Runs the insert-or-replace inside a transaction. setTransactionSuccessful is reached only if
   * the insert returns normally, so a thrown exception skips it, and endTransaction then rolls the
   * write back.
   */
  @Override
  public void insert(final TheOrder theOrder) {
    __db.beginTransaction();
    try {
      // If a row with the same id exists, it is replaced by this order's values rather than
      // causing a failure.
      __insertionAdapterOfTheOrder.insert(theOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the order's id inside its own transaction, committed only if handle
   * returns without throwing.
   */
  @Override
  public void delete(final TheOrder theOrder) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTheOrder.handle(theOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row with the order's id inside a transaction; a constraint failure from UPDATE OR
   * ABORT propagates, and the transaction is rolled back.
   */
  @Override
  public void update(final TheOrder theOrder) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTheOrder.handle(theOrder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the whole table. The shared statement is acquired before the transaction begins and
   * released in the finally block after endTransaction, so it is returned even when the delete
   * throws; every acquire must be paired with a release.
   */
  @Override
  public void truncate() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but truncate does not pass it on
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  /**
   * Returns LiveData holding one customer's orders. The query itself runs on the database's query
   * executor, not on the calling thread, and reruns whenever TheOrders is invalidated while the
   * LiveData is active.
   */
  @Override
  public LiveData<List<TheOrder>> getTheOrdersList(final int customerId) {
    // Sorted by id descending, so the highest ids come first; for example, stored ids 3, 7 and 5
    // are returned as 7, 5, 3.
    final String _sql = "Select * From TheOrders Where customer_id = ? Order By id Desc";
    // Takes a pooled query with one argument slot. It is not released after each computation,
    // because every recompute reruns this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int customer id is bound as a long at index 1, the only placeholder in the query.
    _statement.bindLong(_argIndex, customerId);
    // ComputableLiveData calls compute on the given executor when the LiveData becomes active and
    // again after invalidate. getLiveData at the end hands out the LiveData it manages.
    return new ComputableLiveData<List<TheOrder>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept in this field; the field provides the strong
      // reference that keeps the weakly registered observer alive while this object exists.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheOrder> compute() {
        // The observer is registered on the first computation only, so repeated recomputes do not
        // add duplicate observers.
        if (_observer == null) {
          // Watches only the TheOrders table; changes to other tables do not trigger this list.
          _observer = new InvalidationTracker.Observer("TheOrders") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale, which schedules another compute; the tables argument can be
              // ignored because only one table is observed.
              invalidate();
            }
          };
          // Registered as a weak observer, so the invalidation tracker alone does not keep this
          // LiveData from being garbage-collected.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes the bound query on the executor thread; the cursor is closed in the finally
        // block below.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per result rather than once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any named
          // column, so renaming a column needs the same change here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfNumber = _cursor.getColumnIndexOrThrow("number");
          final int _cursorIndexOfOrderKey = _cursor.getColumnIndexOrThrow("order_key");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfCurrency = _cursor.getColumnIndexOrThrow("currency");
          final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDateCreatedGmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
          final int _cursorIndexOfCustomerId = _cursor.getColumnIndexOrThrow("customer_id");
          final int _cursorIndexOfCustomerNote = _cursor.getColumnIndexOrThrow("customer_note");
          final int _cursorIndexOfBilling = _cursor.getColumnIndexOrThrow("billing");
          final int _cursorIndexOfShipping = _cursor.getColumnIndexOrThrow("shipping");
          final int _cursorIndexOfPaymentMethodTitle = _cursor.getColumnIndexOrThrow("payment_method_title");
          final int _cursorIndexOfDatePaid = _cursor.getColumnIndexOrThrow("date_paid");
          final int _cursorIndexOfDatePaidGmt = _cursor.getColumnIndexOrThrow("date_paid_gmt");
          final int _cursorIndexOfDateCompleted = _cursor.getColumnIndexOrThrow("date_completed");
          final int _cursorIndexOfDateCompletedGmt = _cursor.getColumnIndexOrThrow("date_completed_gmt");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndexOfLineItems = _cursor.getColumnIndexOrThrow("line_items");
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
          // The list is presized to the row count; a customer with no orders gets an empty list,
          // not null.
          final List<TheOrder> _result = new ArrayList<TheOrder>(_cursor.getCount());
          // Each row becomes one TheOrder, appended in cursor order, so the descending id order
          // from the SQL is kept.
          while(_cursor.moveToNext()) {
            final TheOrder _item;
            final int _tmpId;
            // id and number are read with getInt, matching the int constructor parameters, while
            // the insert side bound them as longs.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpOrder_key;
            _tmpOrder_key = _cursor.getString(_cursorIndexOfOrderKey);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpCurrency;
            _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDateCreatedGmt);
            final String _tmpTotal;
            _tmpTotal = _cursor.getString(_cursorIndexOfTotal);
            final String _tmpCustomer_id;
            _tmpCustomer_id = _cursor.getString(_cursorIndexOfCustomerId);
            final String _tmpCustomer_note;
            _tmpCustomer_note = _cursor.getString(_cursorIndexOfCustomerNote);
            final String _tmpBilling;
            _tmpBilling = _cursor.getString(_cursorIndexOfBilling);
            final String _tmpShipping;
            _tmpShipping = _cursor.getString(_cursorIndexOfShipping);
            final String _tmpPayment_method_title;
            _tmpPayment_method_title = _cursor.getString(_cursorIndexOfPaymentMethodTitle);
            final String _tmpDate_paid;
            _tmpDate_paid = _cursor.getString(_cursorIndexOfDatePaid);
            final String _tmpDate_paid_gmt;
            _tmpDate_paid_gmt = _cursor.getString(_cursorIndexOfDatePaidGmt);
            final String _tmpDate_completed;
            _tmpDate_completed = _cursor.getString(_cursorIndexOfDateCompleted);
            final String _tmpDate_completed_gmt;
            _tmpDate_completed_gmt = _cursor.getString(_cursorIndexOfDateCompletedGmt);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmpLine_items;
            _tmpLine_items = _cursor.getString(_cursorIndexOfLineItems);
            // The first 19 columns are passed to the constructor in a fixed order that must match
            // its parameter list; swapping two string arguments would compile but silently put
            // values into the wrong fields.
            _item = new TheOrder(_tmpId,_tmpNumber,_tmpOrder_key,_tmpStatus,_tmpCurrency,_tmpDate_created,_tmpDate_created_gmt,_tmpTotal,_tmpCustomer_id,_tmpCustomer_note,_tmpBilling,_tmpShipping,_tmpPayment_method_title,_tmpDate_paid,_tmpDate_paid_gmt,_tmpDate_completed,_tmpDate_completed_gmt,_tmpMeta_data,_tmpLine_items);
            // The 20 billing and shipping detail columns are not constructor arguments and are
            // applied afterwards through setters, one column at a time.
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
            // Shipping detail fields are filled in the same read-then-set way as the billing ones
            // above.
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
            // Added only after every setter has run, so each list entry is fully populated.
            _result.add(_item);
          }
          // The result list is built fresh on each computation and becomes the LiveData's new
          // value.
          return _result;
        } finally {
          // Closing in finally releases the cursor even if a column lookup or the mapping throws.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this ComputableLiveData object is finalized, so the
      // statement stays bound to customerId for as long as the LiveData can still recompute.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
