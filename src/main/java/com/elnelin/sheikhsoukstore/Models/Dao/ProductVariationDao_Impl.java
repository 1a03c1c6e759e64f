/*
 * Keeps ProductVariation rows in a Room-managed SQLite table and reads them back as LiveData
 * lists. The constructor prepares four reusable write statements: insert-or-replace, delete by id,
 * update by id, and delete-all. Each write method runs one of them inside its own transaction on
 * the shared RoomDatabase. The three read methods build an IN list with one placeholder per
 * requested id, may add substring filters on the attributes column, and bind the arguments once.
 * They then hand the query to a ComputableLiveData, which re-runs it on the database's query
 * executor whenever the invalidation tracker reports a change to the ProductVariation table.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Maps each ProductVariation field to a column of the same name, always in one fixed order of 40
 * columns. The insert, update and read code all depend on that order matching the ProductVariation
 * getters and constructor.
 */
public final class ProductVariationDao_Impl implements ProductVariationDao {
  /**
   * Database that every statement and query here runs against. It supplies the transactions, the
   * query executor and the invalidation tracker that the LiveData readers rely on.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert call. It carries the INSERT OR REPLACE text and the binder that fills
   * its 40 parameters from one entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfProductVariation;

  /**
   * Removes one row matched by id; binding reads nothing from the entity except getId.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductVariation;

  /**
   * Rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductVariation;

  /**
   * Holds the statement that empties the table. Each truncate call acquires it and releases it
   * again, so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  /**
   * Only stores the database and builds the adapter objects; no SQL is executed here, and each
   * adapter supplies its text through createQuery when needed.
   */
  public ProductVariationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductVariation = new EntityInsertionAdapter<ProductVariation>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing one on a unique or
        // primary-key constraint makes SQLite delete the old row and insert this one instead of
        // failing. The 40 question marks correspond one-to-one, in order, to the 40 listed
        // columns.
        return "INSERT OR REPLACE INTO `ProductVariation`(`id`,`date_created`,`date_created_gmt`,`date_modified`,`date_modified_gmt`,`description`,`permalink`,`sku`,`price`,`regular_price`,`sale_price`,`date_on_sale_from`,`date_on_sale_from_gmt`,`date_on_sale_to`,`date_on_sale_to_gmt`,`on_sale`,`status`,`purchasable`,`virtual`,`downloadable`,`downloads`,`download_limit`,`download_expiry`,`tax_status`,`tax_class`,`manage_stock`,`stock_quantity`,`stock_status`,`backorders`,`backorders_allowed`,`backordered`,`weight`,`dimensions`,`shipping_class`,`shipping_class_id`,`image`,`attributes`,`menu_order`,`meta_data`,`_links`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills parameter i with the value for the i-th column in the list above. For example, price
      // is the ninth column, so it goes to index 9. Editing the column list without shifting these
      // indexes would silently store values in the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariation value) {
        // id is the only value bound as an integer and the only one bound without a null check.
        stmt.bindLong(1, value.getId());
        // Every text field follows this pattern: a Java null becomes SQL NULL and anything else is
        // stored as text. Reading back with getString returns null for NULL, so null fields
        // survive a round trip.
        if (value.getDate_created() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate_created());
        }
        if (value.getDate_created_gmt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate_created_gmt());
        }
        if (value.getDate_modified() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_modified());
        }
        if (value.getDate_modified_gmt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate_modified_gmt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPermalink());
        }
        if (value.getSku() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSku());
        }
        // Prices are held as strings, so they are stored as text exactly as given, with no numeric
        // conversion or rounding on the way in.
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrice());
        }
        if (value.getRegular_price() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegular_price());
        }
        if (value.getSale_price() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSale_price());
        }
        if (value.getDate_on_sale_from() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate_on_sale_from());
        }
        if (value.getDate_on_sale_from_gmt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate_on_sale_from_gmt());
        }
        if (value.getDate_on_sale_to() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDate_on_sale_to());
        }
        if (value.getDate_on_sale_to_gmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate_on_sale_to_gmt());
        }
        // Fields that look boolean or numeric, such as on_sale, purchasable, stock_quantity or
        // menu_order, still go through bindString. They are stored as the entity's text, not as
        // SQLite integers.
        if (value.getOn_sale() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOn_sale());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStatus());
        }
        if (value.getPurchasable() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPurchasable());
        }
        if (value.getVirtual() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVirtual());
        }
        if (value.getDownloadable() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDownloadable());
        }
        // downloads, dimensions, image, attributes, meta_data and _links are each a single text
        // column here. Whatever inner structure they hold travels inside the string.
        if (value.getDownloads() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDownloads());
        }
        if (value.getDownload_limit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDownload_limit());
        }
        if (value.getDownload_expiry() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownload_expiry());
        }
        if (value.getTax_status() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTax_status());
        }
        if (value.getTax_class() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTax_class());
        }
        if (value.getManage_stock() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getManage_stock());
        }
        if (value.getStock_quantity() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getStock_quantity());
        }
        if (value.getStock_status() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStock_status());
        }
        if (value.getBackorders() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBackorders());
        }
        if (value.getBackorders_allowed() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBackorders_allowed());
        }
        if (value.getBackordered() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBackordered());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWeight());
        }
        if (value.getDimensions() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDimensions());
        }
        if (value.getShipping_class() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShipping_class());
        }
        if (value.getShipping_class_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShipping_class_id());
        }
        if (value.getImage() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getImage());
        }
        // The attributes text written here is what the LIKE filters in the attribute queries
        // search through. Its exact spelling decides which rows those queries return.
        if (value.getAttributes() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAttributes());
        }
        if (value.getMenu_order() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMenu_order());
        }
        if (value.getMeta_data() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMeta_data());
        }
        // Index 40 is the final placeholder, so the number of binds equals the number of question
        // marks in the insert text.
        if (value.get_links() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.get_links());
        }
      }
    };
    this.__deletionAdapterOfProductVariation = new EntityDeletionOrUpdateAdapter<ProductVariation>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so every other field of the passed entity is ignored. If no row has
        // that id, nothing is deleted and no error is raised.
        return "DELETE FROM `ProductVariation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfProductVariation = new EntityDeletionOrUpdateAdapter<ProductVariation>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation stops this statement, undoes its own
        // changes and raises an exception. There are 41 placeholders: 40 for the SET list and a
        // 41st for the WHERE clause.
        return "UPDATE OR ABORT `ProductVariation` SET `id` = ?,`date_created` = ?,`date_created_gmt` = ?,`date_modified` = ?,`date_modified_gmt` = ?,`description` = ?,`permalink` = ?,`sku` = ?,`price` = ?,`regular_price` = ?,`sale_price` = ?,`date_on_sale_from` = ?,`date_on_sale_from_gmt` = ?,`date_on_sale_to` = ?,`date_on_sale_to_gmt` = ?,`on_sale` = ?,`status` = ?,`purchasable` = ?,`virtual` = ?,`downloadable` = ?,`downloads` = ?,`download_limit` = ?,`download_expiry` = ?,`tax_status` = ?,`tax_class` = ?,`manage_stock` = ?,`stock_quantity` = ?,`stock_status` = ?,`backorders` = ?,`backorders_allowed` = ?,`backordered` = ?,`weight` = ?,`dimensions` = ?,`shipping_class` = ?,`shipping_class_id` = ?,`image` = ?,`attributes` = ?,`menu_order` = ?,`meta_data` = ?,`_links` = ? WHERE `id` = ?";
      }

      // Indexes 1 to 40 mirror the insert binding exactly; only index 41 is extra.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductVariation value) {
        // id is written into the SET list as well. The same getId value is bound again at 41, so
        // update rewrites the id to itself and can never move a row to a new id.
        stmt.bindLong(1, value.getId());
        // Update replaces every column rather than merging. A null field here overwrites the
        // stored value with NULL, so a partly filled entity clears the columns it leaves null.
        if (value.getDate_created() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate_created());
        }
        if (value.getDate_created_gmt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate_created_gmt());
        }
        if (value.getDate_modified() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_modified());
        }
        if (value.getDate_modified_gmt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate_modified_gmt());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getPermalink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPermalink());
        }
        if (value.getSku() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSku());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrice());
        }
        if (value.getRegular_price() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRegular_price());
        }
        if (value.getSale_price() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSale_price());
        }
        if (value.getDate_on_sale_from() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDate_on_sale_from());
        }
        if (value.getDate_on_sale_from_gmt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate_on_sale_from_gmt());
        }
        if (value.getDate_on_sale_to() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDate_on_sale_to());
        }
        if (value.getDate_on_sale_to_gmt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDate_on_sale_to_gmt());
        }
        if (value.getOn_sale() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOn_sale());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStatus());
        }
        if (value.getPurchasable() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPurchasable());
        }
        if (value.getVirtual() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getVirtual());
        }
        if (value.getDownloadable() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDownloadable());
        }
        if (value.getDownloads() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getDownloads());
        }
        if (value.getDownload_limit() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDownload_limit());
        }
        if (value.getDownload_expiry() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDownload_expiry());
        }
        if (value.getTax_status() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getTax_status());
        }
        if (value.getTax_class() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getTax_class());
        }
        if (value.getManage_stock() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getManage_stock());
        }
        if (value.getStock_quantity() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getStock_quantity());
        }
        if (value.getStock_status() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getStock_status());
        }
        if (value.getBackorders() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getBackorders());
        }
        if (value.getBackorders_allowed() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getBackorders_allowed());
        }
        if (value.getBackordered() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getBackordered());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getWeight());
        }
        if (value.getDimensions() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getDimensions());
        }
        if (value.getShipping_class() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getShipping_class());
        }
        if (value.getShipping_class_id() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getShipping_class_id());
        }
        if (value.getImage() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getImage());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getAttributes());
        }
        if (value.getMenu_order() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getMenu_order());
        }
        if (value.getMeta_data() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getMeta_data());
        }
        if (value.get_links() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.get_links());
        }
        // Binds the WHERE id. An entity whose id is absent from the table updates zero rows, with
        // no exception.
        stmt.bindLong(41, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every ProductVariation row is removed while the table and its
        // schema remain.
        final String _query = "Delete From ProductVariation";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in a transaction. setTransactionSuccessful is reached only if insert
   * returns normally; endTransaction then commits, or rolls back if an exception escaped.
   */
  @Override
  public void insert(final ProductVariation completeStoreProduct) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductVariation.insert(completeStoreProduct);
      // Must come before endTransaction. Without it, endTransaction would roll back even a write
      // that succeeded.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so that the transaction opened above is closed on both success and failure.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the entity's id inside a transaction. The affected-row count that handle
   * reports is discarded, so callers cannot tell whether a row existed.
   */
  @Override
  public void delete(final ProductVariation completeStoreProduct) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductVariation.handle(completeStoreProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as delete, and the count of updated rows is dropped here
   * too.
   */
  @Override
  public void update(final ProductVariation completeStoreProduct) {
    __db.beginTransaction();
    try {
      // If the UPDATE OR ABORT hits a constraint, the exception skips setTransactionSuccessful and
      // the finally block rolls the transaction back.
      __updateAdapterOfProductVariation.handle(completeStoreProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction begins and released only after
   * endTransaction, inside finally. It is therefore handed back even when the delete throws.
   */
  @Override
  public void truncate() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; that number is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  /**
   * Returns LiveData that re-runs "Select * From ProductVariation Where id IN(...)" with one
   * placeholder per array element whenever the table changes.
   */
  @Override
  public LiveData<List<ProductVariation>> getProductVariationsByIds(Integer[] productsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From ProductVariation Where id IN(");
    // A null array throws NullPointerException here, before any query exists. An empty array
    // produces "IN()", which SQLite accepts and which matches no rows.
    int _inputSize = productsIds.length;
    // For three ids this appends "?,?,?", giving "Select * From ProductVariation Where id
    // IN(?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The parameter count equals the number of ids, so three ids give 3 and nothing else is bound.
    final int _argCount = 0 + _inputSize;
    // RoomSQLiteQuery objects come from a shared pool. This one goes back to the pool only in
    // finalize below, so it keeps these bindings for the whole life of the returned LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are copied into the statement once, at call time. Later recomputes reuse them, so
    // changing the array afterwards does not change the query.
    for (Integer _item : productsIds) {
      // A null element is bound as NULL. Since "id IN (NULL)" is never true, that slot matches
      // nothing rather than causing an error.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // compute runs on the database's query executor, not on the caller's thread. This method
    // returns at once, and the list arrives later as the LiveData's value.
    return new ComputableLiveData<List<ProductVariation>>(__db.getQueryExecutor()) {
      // Created on the first compute and kept afterwards, so each LiveData registers with the
      // tracker only once.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductVariation> compute() {
        if (_observer == null) {
          // Watches the ProductVariation table. Any change reported for it calls invalidate, which
          // schedules compute again so a fresh list is posted.
          _observer = new InvalidationTracker.Observer("ProductVariation") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered weakly, so the tracker alone does not keep this LiveData reachable. The
          // _observer field holds the strong reference for as long as this object lives.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is opened on the executor thread and closed in the finally block, even when a
        // column lookup or a row read throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up once per compute instead of once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, which
          // ends this compute with that exception.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDateCreatedGmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDateModifiedGmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
          // Presized to the cursor's row count. When nothing matches, the result is an empty list,
          // not null.
          final List<ProductVariation> _result = new ArrayList<ProductVariation>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last.
          while(_cursor.moveToNext()) {
            final ProductVariation _item;
            final int _tmpId;
            // id is the only column read as a number; all the others are read as strings, matching
            // how they were bound.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate_created;
            // getString yields null for a NULL column, so fields that were null when written come
            // back null here.
            _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDateCreatedGmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDateModifiedGmt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpAttributes;
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmpLinks;
            _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
            // Values are passed by position in the same order as the column list, so the
            // ProductVariation constructor's parameter order must match it. Two swapped String
            // parameters would still compile but would silently exchange fields.
            _item = new ProductVariation(_tmpId,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpDescription,_tmpPermalink,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpOn_sale,_tmpStatus,_tmpPurchasable,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpWeight,_tmpDimensions,_tmpShipping_class,_tmpShipping_class_id,_tmpImage,_tmpAttributes,_tmpMenu_order,_tmpMeta_data,_tmpLinks);
            _result.add(_item);
          }
          // The SQL has no ORDER BY, so the list need not follow the order of productsIds. A
          // duplicate id in the array does not duplicate a row, because IN only tests membership.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this LiveData object is garbage collected. Until then the
      // statement and its bindings stay reserved for recomputes.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Same as the id lookup plus a substring test. A row is returned only if its id is in
   * productsIds and its attributes text contains attributeName.
   */
  @Override
  public LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeName(
      String attributeName, Integer[] productsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From ProductVariation Where id IN(");
    int _inputSize = productsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // "'%' || ? || '%'" wraps the argument in wildcards. With attributeName "Color" the pattern
    // becomes "%Color%", which matches attributes text containing Color anywhere. SQLite's LIKE
    // ignores ASCII letter case by default, and any % or _ inside attributeName also acts as a
    // wildcard.
    _stringBuilder.append(") AND attributes Like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    final String _sql = _stringBuilder.toString();
    // One more argument than there are ids: two ids give 3 parameters, with the name last.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : productsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Points to the slot right after the ids, so with two ids attributeName is parameter 3. The
    // loop already leaves _argIndex there; setting it again pins the position to the input size.
    _argIndex = 1 + _inputSize;
    // A null name is bound as NULL. "'%' || NULL || '%'" evaluates to NULL, so the LIKE is never
    // true and the LiveData yields an empty list.
    if (attributeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attributeName);
    }
    // The LiveData wrapper, the invalidation hookup and the row mapping below work as in
    // getProductVariationsByIds; only the SQL and its bindings differ.
    return new ComputableLiveData<List<ProductVariation>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductVariation> compute() {
        // Tested on every compute so that the observer is created and attached only the first
        // time.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProductVariation") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // The changed table names are passed in but not inspected; any change to
              // ProductVariation triggers a full re-query.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs with the name filter already bound. Rows that start matching after later writes
        // appear only once an invalidation re-runs this query.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Lookups run in the same column order as the insert list. A renamed or missing column
          // makes this throw before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDateCreatedGmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDateModifiedGmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
          // Sized to the number of rows the LIKE filter let through.
          final List<ProductVariation> _result = new ArrayList<ProductVariation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductVariation _item;
            final int _tmpId;
            // id is read with getInt because it was stored with bindLong; every other column was
            // stored as text.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDateCreatedGmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDateModifiedGmt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpAttributes;
            // attributes is read back unchanged. No filtering happens in Java, because the LIKE
            // condition already chose the rows.
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmpLinks;
            _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
            // The argument order here must stay identical to the column order used by the insert
            // and update bindings.
            _item = new ProductVariation(_tmpId,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpDescription,_tmpPermalink,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpOn_sale,_tmpStatus,_tmpPurchasable,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpWeight,_tmpDimensions,_tmpShipping_class,_tmpShipping_class_id,_tmpImage,_tmpAttributes,_tmpMenu_order,_tmpMeta_data,_tmpLinks);
            _result.add(_item);
          }
          // Variations whose attributes lack the name are simply absent; if none match, the list
          // is empty.
          return _result;
        } finally {
          // Closed on every path, including when building an entity throws, so no cursor is left
          // open on the executor thread.
          _cursor.close();
        }
      }

      // Hands the pooled query back only when this LiveData is collected, because each recompute
      // needs the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Narrows the attribute query further: both attributeName and attributeOption must occur in the
   * attributes text, in addition to the id filter.
   */
  @Override
  public LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeOption(
      String attributeName, String attributeOption, Integer[] productsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From ProductVariation Where id IN(");
    int _inputSize = productsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND attributes Like '%' || ");
    _stringBuilder.append("?");
    // The two LIKE tests are independent. A row matches when both strings appear anywhere in
    // attributes, in either order, even if they come from different entries inside that text.
    _stringBuilder.append(" || '%' AND attributes Like '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%'");
    final String _sql = _stringBuilder.toString();
    // Two extra arguments follow the ids, so two ids give a count of 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : productsIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // With two ids, attributeName goes to parameter 3, the first LIKE.
    _argIndex = 1 + _inputSize;
    if (attributeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attributeName);
    }
    // attributeOption takes the slot after the name; with two ids that is parameter 4, the last
    // placeholder.
    _argIndex = 2 + _inputSize;
    // A null option makes its LIKE evaluate to NULL, so no row can match whatever the name is.
    if (attributeOption == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, attributeOption);
    }
    // Wraps the bound query in the same recompute-on-change LiveData used by the other two
    // readers.
    return new ComputableLiveData<List<ProductVariation>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<ProductVariation> compute() {
        // The observer is created lazily here as well, so creating the LiveData alone does not
        // register anything with the tracker.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("ProductVariation") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Schedules another compute on the query executor; it does not run the query on the
              // thread that reported the change.
              invalidate();
            }
          };
          // A weak registration, as in the other readers: once this LiveData becomes unreachable,
          // the tracker stops calling it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Executes with both LIKE patterns and every id already bound; none of them are rebound
        // between recomputes.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved once per compute and then used for every row below.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDateCreated = _cursor.getColumnIndexOrThrow("date_created");
          final int _cursorIndexOfDateCreatedGmt = _cursor.getColumnIndexOrThrow("date_created_gmt");
          final int _cursorIndexOfDateModified = _cursor.getColumnIndexOrThrow("date_modified");
          final int _cursorIndexOfDateModifiedGmt = _cursor.getColumnIndexOrThrow("date_modified_gmt");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfPermalink = _cursor.getColumnIndexOrThrow("permalink");
          final int _cursorIndexOfSku = _cursor.getColumnIndexOrThrow("sku");
          final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
          final int _cursorIndexOfRegularPrice = _cursor.getColumnIndexOrThrow("regular_price");
          final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("sale_price");
          final int _cursorIndexOfDateOnSaleFrom = _cursor.getColumnIndexOrThrow("date_on_sale_from");
          final int _cursorIndexOfDateOnSaleFromGmt = _cursor.getColumnIndexOrThrow("date_on_sale_from_gmt");
          final int _cursorIndexOfDateOnSaleTo = _cursor.getColumnIndexOrThrow("date_on_sale_to");
          final int _cursorIndexOfDateOnSaleToGmt = _cursor.getColumnIndexOrThrow("date_on_sale_to_gmt");
          final int _cursorIndexOfOnSale = _cursor.getColumnIndexOrThrow("on_sale");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfPurchasable = _cursor.getColumnIndexOrThrow("purchasable");
          final int _cursorIndexOfVirtual = _cursor.getColumnIndexOrThrow("virtual");
          final int _cursorIndexOfDownloadable = _cursor.getColumnIndexOrThrow("downloadable");
          final int _cursorIndexOfDownloads = _cursor.getColumnIndexOrThrow("downloads");
          final int _cursorIndexOfDownloadLimit = _cursor.getColumnIndexOrThrow("download_limit");
          final int _cursorIndexOfDownloadExpiry = _cursor.getColumnIndexOrThrow("download_expiry");
          final int _cursorIndexOfTaxStatus = _cursor.getColumnIndexOrThrow("tax_status");
          final int _cursorIndexOfTaxClass = _cursor.getColumnIndexOrThrow("tax_class");
          final int _cursorIndexOfManageStock = _cursor.getColumnIndexOrThrow("manage_stock");
          final int _cursorIndexOfStockQuantity = _cursor.getColumnIndexOrThrow("stock_quantity");
          final int _cursorIndexOfStockStatus = _cursor.getColumnIndexOrThrow("stock_status");
          final int _cursorIndexOfBackorders = _cursor.getColumnIndexOrThrow("backorders");
          final int _cursorIndexOfBackordersAllowed = _cursor.getColumnIndexOrThrow("backorders_allowed");
          final int _cursorIndexOfBackordered = _cursor.getColumnIndexOrThrow("backordered");
          final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
          final int _cursorIndexOfDimensions = _cursor.getColumnIndexOrThrow("dimensions");
          final int _cursorIndexOfShippingClass = _cursor.getColumnIndexOrThrow("shipping_class");
          final int _cursorIndexOfShippingClassId = _cursor.getColumnIndexOrThrow("shipping_class_id");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
          final int _cursorIndexOfAttributes = _cursor.getColumnIndexOrThrow("attributes");
          final int _cursorIndexOfMenuOrder = _cursor.getColumnIndexOrThrow("menu_order");
          final int _cursorIndexOfMetaData = _cursor.getColumnIndexOrThrow("meta_data");
          final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
          // Presized to the filtered row count; the capacity only avoids growth while adding rows.
          final List<ProductVariation> _result = new ArrayList<ProductVariation>(_cursor.getCount());
          // Each pass reads one row and appends one entity, so the list has exactly as many
          // entries as matched rows.
          while(_cursor.moveToNext()) {
            final ProductVariation _item;
            final int _tmpId;
            // getInt reads the integer id; all remaining fields come from getString.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate_created;
            _tmpDate_created = _cursor.getString(_cursorIndexOfDateCreated);
            final String _tmpDate_created_gmt;
            _tmpDate_created_gmt = _cursor.getString(_cursorIndexOfDateCreatedGmt);
            final String _tmpDate_modified;
            _tmpDate_modified = _cursor.getString(_cursorIndexOfDateModified);
            final String _tmpDate_modified_gmt;
            _tmpDate_modified_gmt = _cursor.getString(_cursorIndexOfDateModifiedGmt);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpPermalink;
            _tmpPermalink = _cursor.getString(_cursorIndexOfPermalink);
            final String _tmpSku;
            _tmpSku = _cursor.getString(_cursorIndexOfSku);
            final String _tmpPrice;
            _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
            final String _tmpRegular_price;
            _tmpRegular_price = _cursor.getString(_cursorIndexOfRegularPrice);
            final String _tmpSale_price;
            _tmpSale_price = _cursor.getString(_cursorIndexOfSalePrice);
            final String _tmpDate_on_sale_from;
            _tmpDate_on_sale_from = _cursor.getString(_cursorIndexOfDateOnSaleFrom);
            final String _tmpDate_on_sale_from_gmt;
            _tmpDate_on_sale_from_gmt = _cursor.getString(_cursorIndexOfDateOnSaleFromGmt);
            final String _tmpDate_on_sale_to;
            _tmpDate_on_sale_to = _cursor.getString(_cursorIndexOfDateOnSaleTo);
            final String _tmpDate_on_sale_to_gmt;
            _tmpDate_on_sale_to_gmt = _cursor.getString(_cursorIndexOfDateOnSaleToGmt);
            final String _tmpOn_sale;
            _tmpOn_sale = _cursor.getString(_cursorIndexOfOnSale);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpPurchasable;
            _tmpPurchasable = _cursor.getString(_cursorIndexOfPurchasable);
            final String _tmpVirtual;
            _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual);
            final String _tmpDownloadable;
            _tmpDownloadable = _cursor.getString(_cursorIndexOfDownloadable);
            final String _tmpDownloads;
            _tmpDownloads = _cursor.getString(_cursorIndexOfDownloads);
            final String _tmpDownload_limit;
            _tmpDownload_limit = _cursor.getString(_cursorIndexOfDownloadLimit);
            final String _tmpDownload_expiry;
            _tmpDownload_expiry = _cursor.getString(_cursorIndexOfDownloadExpiry);
            final String _tmpTax_status;
            _tmpTax_status = _cursor.getString(_cursorIndexOfTaxStatus);
            final String _tmpTax_class;
            _tmpTax_class = _cursor.getString(_cursorIndexOfTaxClass);
            final String _tmpManage_stock;
            _tmpManage_stock = _cursor.getString(_cursorIndexOfManageStock);
            final String _tmpStock_quantity;
            _tmpStock_quantity = _cursor.getString(_cursorIndexOfStockQuantity);
            final String _tmpStock_status;
            _tmpStock_status = _cursor.getString(_cursorIndexOfStockStatus);
            final String _tmpBackorders;
            _tmpBackorders = _cursor.getString(_cursorIndexOfBackorders);
            final String _tmpBackorders_allowed;
            _tmpBackorders_allowed = _cursor.getString(_cursorIndexOfBackordersAllowed);
            final String _tmpBackordered;
            _tmpBackordered = _cursor.getString(_cursorIndexOfBackordered);
            final String _tmpWeight;
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
            final String _tmpDimensions;
            _tmpDimensions = _cursor.getString(_cursorIndexOfDimensions);
            final String _tmpShipping_class;
            _tmpShipping_class = _cursor.getString(_cursorIndexOfShippingClass);
            final String _tmpShipping_class_id;
            _tmpShipping_class_id = _cursor.getString(_cursorIndexOfShippingClassId);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            final String _tmpAttributes;
            // This is the text both LIKE patterns were tested against; it is passed to the entity
            // unchanged.
            _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            final String _tmpMenu_order;
            _tmpMenu_order = _cursor.getString(_cursorIndexOfMenuOrder);
            final String _tmpMeta_data;
            _tmpMeta_data = _cursor.getString(_cursorIndexOfMetaData);
            final String _tmpLinks;
            _tmpLinks = _cursor.getString(_cursorIndexOfLinks);
            // Built with the same 40-argument order as the other readers; a change to the
            // constructor has to be mirrored in all three.
            _item = new ProductVariation(_tmpId,_tmpDate_created,_tmpDate_created_gmt,_tmpDate_modified,_tmpDate_modified_gmt,_tmpDescription,_tmpPermalink,_tmpSku,_tmpPrice,_tmpRegular_price,_tmpSale_price,_tmpDate_on_sale_from,_tmpDate_on_sale_from_gmt,_tmpDate_on_sale_to,_tmpDate_on_sale_to_gmt,_tmpOn_sale,_tmpStatus,_tmpPurchasable,_tmpVirtual,_tmpDownloadable,_tmpDownloads,_tmpDownload_limit,_tmpDownload_expiry,_tmpTax_status,_tmpTax_class,_tmpManage_stock,_tmpStock_quantity,_tmpStock_status,_tmpBackorders,_tmpBackorders_allowed,_tmpBackordered,_tmpWeight,_tmpDimensions,_tmpShipping_class,_tmpShipping_class_id,_tmpImage,_tmpAttributes,_tmpMenu_order,_tmpMeta_data,_tmpLinks);
            _result.add(_item);
          }
          // When neither the name nor the option fits any row for the given ids, this is an empty
          // list rather than null.
          return _result;
        } finally {
          // Runs even if a read fails, so the cursor is closed before the exception leaves
          // compute.
          _cursor.close();
        }
      }

      // Returning the query to the pool is tied to garbage collection of this LiveData, not to its
      // observers going away.
      @Override
      protected void finalize() {
        // After release the pooled object may be reused by another query, so nothing here may
        // touch _statement afterwards.
        _statement.release();
      }
    }.getLiveData();
  }
}
