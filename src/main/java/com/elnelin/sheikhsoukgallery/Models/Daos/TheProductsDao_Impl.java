/*
 * Maps TheProducts objects to and from rows of the TheProducts table in a Room database. Insert,
 * delete, update and truncate each run one statement inside a database transaction that is
 * committed only if that statement completes. One lookup by id and one full-list read run
 * synchronously on the calling thread and return plain objects. The other reads return LiveData
 * whose value is recomputed on the database's query executor whenever the invalidation tracker
 * reports a change to TheProducts. Every row read uses the same column-by-name mapping, which
 * turns the two flag columns from 0/1 integers back into booleans.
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

import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below are declared with raw types, so the calls made on them would otherwise
 * raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class TheProductsDao_Impl implements TheProductsDao {
  /**
   * The one database handle behind every adapter, shared statement, transaction and cursor in this
   * class.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the INSERT text and binds one product's thirteen fields to it; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheProducts;

  /**
   * Binds just the product's id to a DELETE; only delete uses it.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheProducts;

  /**
   * Binds all thirteen fields plus the id for the WHERE clause; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheProducts;

  /**
   * Holds the parameterless delete-all statement so truncate can reuse it across calls through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  /**
   * All write helpers are created once here, before any method runs. Each adapter pairs its SQL
   * text from createQuery with the per-object values from bind, and the adapter calls both for the
   * entity it is given.
   */
  public TheProductsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheProducts = new EntityInsertionAdapter<TheProducts>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a table constraint, such as a uniqueness rule, is
        // skipped without an error. In that case insert still returns normally and nothing already
        // stored is changed, so an existing row can only be overwritten through update.
        return "INSERT OR IGNORE INTO `TheProducts`(`product_id`,`created_at`,`updated_at`,`deleted_at`,`product_title`,`product_description`,`the_product_category_id`,`the_product_company_id`,`images_links_array`,`images_thumbnails_links_array`,`product_price`,`is_featured`,`is_available`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheProducts value) {
        // Placeholder numbers follow the column list in the INSERT text: 1 is product_id and 13 is
        // is_available. Adding or moving a column means renumbering every bind call here and in
        // the update adapter, or values land in the wrong columns.
        stmt.bindLong(1, value.getProduct_id());
        // Each nullable text field is checked first, so a null value is stored as SQL NULL through
        // bindNull rather than being passed to bindString. The same pattern repeats for every text
        // column below.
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
        if (value.getProduct_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProduct_title());
        }
        if (value.getProduct_description() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProduct_description());
        }
        // The category and company ids have no null branch, so they are always written as numbers
        // through bindLong.
        stmt.bindLong(7, value.getThe_product_category_id());
        stmt.bindLong(8, value.getThe_product_company_id());
        if (value.getImages_links_array() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages_links_array());
        }
        if (value.getImages_thumbnails_links_array() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImages_thumbnails_links_array());
        }
        // The price is bound as text through bindString, and the read paths below read it back
        // with getString.
        if (value.getProduct_price() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProduct_price());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. For example, a
        // featured product binds 1 at placeholder 12, which is the value
        // getFeaturedTheProductsList filters on.
        _tmp = value.getIs_featured() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        // The same 0/1 encoding is used for availability at placeholder 13, the last placeholder
        // in the INSERT.
        _tmp_1 = value.isIs_available() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
      }
    };
    this.__deletionAdapterOfTheProducts = new EntityDeletionOrUpdateAdapter<TheProducts>(__db) {
      @Override
      public String createQuery() {
        // Matches on product_id alone. Only the id of the passed object decides which row goes;
        // its other fields are ignored.
        return "DELETE FROM `TheProducts` WHERE `product_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheProducts value) {
        // This statement has a single placeholder, so index 1 is the only one bound.
        stmt.bindLong(1, value.getProduct_id());
      }
    };
    this.__updateAdapterOfTheProducts = new EntityDeletionOrUpdateAdapter<TheProducts>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop this statement and throw. Because update then
        // never reaches setTransactionSuccessful, the transaction rolls back. The SET list writes
        // product_id with the same value the WHERE clause matches on, so the key itself does not
        // change. If no row has that id, nothing is written and no error is raised.
        return "UPDATE OR ABORT `TheProducts` SET `product_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`product_title` = ?,`product_description` = ?,`the_product_category_id` = ?,`the_product_company_id` = ?,`images_links_array` = ?,`images_thumbnails_links_array` = ?,`product_price` = ?,`is_featured` = ?,`is_available` = ? WHERE `product_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheProducts value) {
        // Placeholders 1 to 13 repeat the insert binding exactly. Keep both bind methods in step
        // whenever a column is added or reordered.
        stmt.bindLong(1, value.getProduct_id());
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
        if (value.getProduct_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProduct_title());
        }
        if (value.getProduct_description() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProduct_description());
        }
        stmt.bindLong(7, value.getThe_product_category_id());
        stmt.bindLong(8, value.getThe_product_company_id());
        if (value.getImages_links_array() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages_links_array());
        }
        if (value.getImages_thumbnails_links_array() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImages_thumbnails_links_array());
        }
        if (value.getProduct_price() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProduct_price());
        }
        final int _tmp;
        _tmp = value.getIs_featured() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isIs_available() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // Placeholder 14 feeds the WHERE clause with the object's own id, so an update can only
        // target the row whose id the object already carries.
        stmt.bindLong(14, value.getProduct_id());
      }
    };
    // SharedSQLiteStatement lets truncate hand one compiled statement back and forth instead of
    // preparing new SQL on every call. Each acquire must be matched by a release.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no WHERE clause, so every product row is removed. The change goes
        // through the database like any other write, which lets the LiveData readers below
        // recompute, here to empty results.
        final String _query = "Delete From TheProducts";
        return _query;
      }
    };
  }

  /**
   * Wraps the single insert in a transaction. If the insert throws, setTransactionSuccessful is
   * skipped and endTransaction in the finally block rolls back. A row skipped by OR IGNORE still
   * counts as success and commits.
   */
  @Override
  public void insert(TheProducts theproducts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheProducts.insert(theproducts);
      // Marking success must come after the write and before endTransaction. Without this call the
      // finally block would roll the insert back even when it worked.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, including exceptions, so the transaction opened above never stays open
      // on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheProducts theproducts) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is dropped here. Deleting a product that
      // is not stored is therefore a silent no-op.
      __deletionAdapterOfTheProducts.handle(theproducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheProducts theproducts) {
    __db.beginTransaction();
    try {
      // The affected-row count is dropped here as well. Updating a product whose id is not stored
      // neither inserts it nor reports anything.
      __updateAdapterOfTheProducts.handle(theproducts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all products in one transaction and reuses the shared statement between calls.
   */
  @Override
  public void truncate() {
    // The statement is acquired before the transaction starts and released only in the finally
    // block. That way it goes back to the shared holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed out again while this call's
      // transaction is still being closed.
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  /**
   * Runs on the calling thread and returns a single product, or null when no row has this id.
   */
  @Override
  public TheProducts getTheProductsById(int theProductsId) {
    // Limit 1 stops after the first match, so at most one object is ever built.
    final String _sql = "Select * From TheProducts Where product_id = ? Limit 1";
    // acquire is given the placeholder count, one here. The query object is released in the
    // finally block once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite placeholders are 1-based, so the id goes to index 1.
    _statement.bindLong(_argIndex, theProductsId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read, so the column order
      // of Select * does not matter. getColumnIndexOrThrow throws if one of these thirteen names
      // is missing from the result. A renamed column therefore fails here instead of reading the
      // wrong value.
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
      final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
      final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
      final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
      final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
      final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
      final TheProducts _result;
      // moveToFirst returns false on an empty result, which is the only path that leads to a null
      // return.
      if (_cursor.moveToFirst()) {
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        final String _tmpProduct_title;
        _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        final int _tmpThe_product_category_id;
        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
        final int _tmpThe_product_company_id;
        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
        final String _tmpImages_links_array;
        _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
        final String _tmpImages_thumbnails_links_array;
        _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
        final String _tmpProduct_price;
        _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
        final boolean _tmpIs_featured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        // Any nonzero integer reads back as true. The 1 and 0 written by bind therefore return as
        // true and false.
        _tmpIs_featured = _tmp != 0;
        final boolean _tmpIs_available;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIs_available = _tmp_1 != 0;
        // The arguments follow the table's column order. TheProducts must keep a constructor that
        // takes exactly these thirteen values in this order.
        _result = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
      } else {
        // An unknown id is reported as null, not as an exception, so callers must check the result
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object returned on every path, including an exception
      // from the column lookups. Closing the cursor comes first because it reads through that
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocks the calling thread and returns a snapshot list. Unlike the LiveData variant below, the
   * list does not update when the table changes.
   */
  @Override
  public List<TheProducts> getTheProductsListWithoutLiveData() {
    // Sorted by descending product_id, so the highest id comes first.
    final String _sql = "Select * From TheProducts Order By product_id Desc";
    // Zero arguments: this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
      final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
      final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
      final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
      final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
      final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
      final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
      final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
      final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
      // The list is sized from the row count so it does not grow while filling. An empty table
      // gives an empty list, never null.
      final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
      // A fresh cursor sits before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final TheProducts _item;
        final int _tmpProduct_id;
        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        final String _tmpProduct_title;
        _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
        final String _tmpProduct_description;
        _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
        final int _tmpThe_product_category_id;
        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
        final int _tmpThe_product_company_id;
        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
        final String _tmpImages_links_array;
        _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
        final String _tmpImages_thumbnails_links_array;
        _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
        final String _tmpProduct_price;
        _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
        final boolean _tmpIs_featured;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
        _tmpIs_featured = _tmp != 0;
        final boolean _tmpIs_available;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
        _tmpIs_available = _tmp_1 != 0;
        // Every row becomes a new object built in the same constructor order as the single-row
        // lookup above.
        _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
        _result.add(_item);
      }
      return _result;
    } finally {
      // As in the lookup, the cursor is closed before its query object is released, on success and
      // on failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns at once without touching the database. The same query as the synchronous list runs
   * later on the query executor, each time the value is computed.
   */
  @Override
  public LiveData<List<TheProducts>> getTheProductsList() {
    final String _sql = "Select * From TheProducts Order By product_id Desc";
    // The query object is created once per call and reused for every recomputation. It is
    // therefore released only when the holder below is finalized, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData calls compute on the query executor when the LiveData becomes active, and
    // again after each invalidate. Callers only receive the LiveData produced by getLiveData.
    return new ComputableLiveData<List<TheProducts>>(__db.getQueryExecutor()) {
      // Created lazily on the first compute and then kept. This means registration with the
      // tracker happens once per returned LiveData, not once per recomputation.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProducts> compute() {
        if (_observer == null) {
          // Watches only the TheProducts table. Writes to other tables never trigger a recompute
          // of this list.
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the current value stale so that compute runs again and the new list is
              // posted to observers.
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker does not keep this holder alive on its
          // own. The _observer field holds the strong reference for as long as the holder exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor on the same bound query, so the list always reflects the
        // table at that moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
          final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
          final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
          final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
          final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
          final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
          final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
          // Same mapping as the synchronous list. A change that empties the table posts an empty
          // list, not null.
          final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProducts _item;
            final int _tmpProduct_id;
            _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpProduct_title;
            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
            final String _tmpProduct_description;
            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
            final int _tmpThe_product_category_id;
            _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
            final int _tmpThe_product_company_id;
            _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
            final String _tmpImages_links_array;
            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
            final String _tmpImages_thumbnails_links_array;
            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
            final String _tmpProduct_price;
            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
            final boolean _tmpIs_featured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIs_featured = _tmp != 0;
            final boolean _tmpIs_available;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIs_available = _tmp_1 != 0;
            _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must outlive this compute because the
          // next recomputation reuses it.
          _cursor.close();
        }
      }

      // finalize runs when the holder is garbage-collected. It is the only place where this query
      // object is released.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * The company id binds to placeholder 1 and the category id to placeholder 2, matching the order
   * of the WHERE clause.
   */
  @Override
  public LiveData<List<TheProducts>> getTheProductsList(int theCompaniesId, int dressCategoryId) {
    // Both filters must match. For example, company 5 with category 2 returns only rows whose
    // the_product_company_id is 5 and the_product_category_id is 2, highest id first.
    final String _sql = "Select * From TheProducts Where the_product_company_id = ? AND the_product_category_id = ? Order By product_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theCompaniesId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dressCategoryId);
    // Recomputation works as in the unfiltered list: one weak table observer, a fresh cursor per
    // compute, and release only in finalize.
    return new ComputableLiveData<List<TheProducts>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProducts> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
          final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
          final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
          final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
          final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
          final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
          final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
          final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProducts _item;
            final int _tmpProduct_id;
            _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpProduct_title;
            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
            final String _tmpProduct_description;
            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
            final int _tmpThe_product_category_id;
            _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
            final int _tmpThe_product_company_id;
            _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
            final String _tmpImages_links_array;
            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
            final String _tmpImages_thumbnails_links_array;
            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
            final String _tmpProduct_price;
            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
            final boolean _tmpIs_featured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIs_featured = _tmp != 0;
            final boolean _tmpIs_available;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIs_available = _tmp_1 != 0;
            _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

  /**
   * Returns products whose the_product_company_id equals any of the given ids, highest product id
   * first.
   */
  @Override
  public LiveData<List<TheProducts>> getTheProductsList(Integer[] citiesIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at call time, so the SQL text changes with the array's length.
    _stringBuilder.append("Select * From TheProducts Where the_product_company_id IN (");
    // Passing null instead of an array throws a NullPointerException here, before any SQL is
    // built.
    final int _inputSize = citiesIds.length;
    // Adds one comma-separated placeholder per element. For example, three ids give "IN (?,?,?)",
    // and an empty array gives "IN ()" with no arguments.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By product_id Desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // _argIndex starts at 1 because SQLite placeholders are 1-based. It advances once per element,
    // so three ids occupy positions 1, 2 and 3.
    for (Integer _item : citiesIds) {
      // A null element is bound as SQL NULL. Under IN, a comparison with NULL is never true, so
      // that entry matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The ids are copied into the query as numbers here, so changing the array after this call
    // does not change what later recomputations select.
    return new ComputableLiveData<List<TheProducts>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProducts> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Every recomputation reruns the same bound IN list against the current table contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
          final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
          final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
          final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
          final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
          final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
          final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
          final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProducts _item_1;
            final int _tmpProduct_id;
            _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpProduct_title;
            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
            final String _tmpProduct_description;
            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
            final int _tmpThe_product_category_id;
            _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
            final int _tmpThe_product_company_id;
            _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
            final String _tmpImages_links_array;
            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
            final String _tmpImages_thumbnails_links_array;
            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
            final String _tmpProduct_price;
            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
            final boolean _tmpIs_featured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIs_featured = _tmp != 0;
            final boolean _tmpIs_available;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIs_available = _tmp_1 != 0;
            _item_1 = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other LiveData readers, the query object with its bound ids is freed only when
        // this holder is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns products in one category across all companies, highest id first. It is recomputed on
   * every change to TheProducts.
   */
  @Override
  public LiveData<List<TheProducts>> getTheProductsListByCategory(int categoryId) {
    final String _sql = "Select * From TheProducts Where the_product_category_id = ? Order By product_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single category id goes to placeholder 1. No company filter applies here.
    _statement.bindLong(_argIndex, categoryId);
    return new ComputableLiveData<List<TheProducts>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProducts> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
          final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
          final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
          final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
          final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
          final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
          final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
          final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProducts _item;
            final int _tmpProduct_id;
            _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpProduct_title;
            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
            final String _tmpProduct_description;
            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
            final int _tmpThe_product_category_id;
            _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
            final int _tmpThe_product_company_id;
            _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
            final String _tmpImages_links_array;
            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
            final String _tmpImages_thumbnails_links_array;
            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
            final String _tmpProduct_price;
            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
            final boolean _tmpIs_featured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIs_featured = _tmp != 0;
            final boolean _tmpIs_available;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIs_available = _tmp_1 != 0;
            _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

  /**
   * Returns only featured products, highest id first, kept current through the invalidation
   * tracker.
   */
  @Override
  public LiveData<List<TheProducts>> getFeaturedTheProductsList() {
    // The filter is fixed in the SQL text, so no arguments are bound. It selects rows whose
    // is_featured column holds 1, which is what bind writes for a true flag.
    final String _sql = "Select * From TheProducts Where is_featured = 1 Order By product_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheProducts>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProducts> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
          final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
          final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
          final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
          final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
          final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
          final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
          final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProducts _item;
            final int _tmpProduct_id;
            _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpProduct_title;
            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
            final String _tmpProduct_description;
            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
            final int _tmpThe_product_category_id;
            _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
            final int _tmpThe_product_company_id;
            _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
            final String _tmpImages_links_array;
            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
            final String _tmpImages_thumbnails_links_array;
            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
            final String _tmpProduct_price;
            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
            final boolean _tmpIs_featured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIs_featured = _tmp != 0;
            final boolean _tmpIs_available;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIs_available = _tmp_1 != 0;
            _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

  /**
   * Returns products of one company across all categories, highest id first.
   */
  @Override
  public LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int theCompaniesId) {
    final String _sql = "Select * From TheProducts Where the_product_company_id = ? Order By product_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The company id is the only argument and goes to placeholder 1.
    _statement.bindLong(_argIndex, theCompaniesId);
    return new ComputableLiveData<List<TheProducts>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProducts> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("product_id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfProductTitle = _cursor.getColumnIndexOrThrow("product_title");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("product_description");
          final int _cursorIndexOfTheProductCategoryId = _cursor.getColumnIndexOrThrow("the_product_category_id");
          final int _cursorIndexOfTheProductCompanyId = _cursor.getColumnIndexOrThrow("the_product_company_id");
          final int _cursorIndexOfImagesLinksArray = _cursor.getColumnIndexOrThrow("images_links_array");
          final int _cursorIndexOfImagesThumbnailsLinksArray = _cursor.getColumnIndexOrThrow("images_thumbnails_links_array");
          final int _cursorIndexOfProductPrice = _cursor.getColumnIndexOrThrow("product_price");
          final int _cursorIndexOfIsFeatured = _cursor.getColumnIndexOrThrow("is_featured");
          final int _cursorIndexOfIsAvailable = _cursor.getColumnIndexOrThrow("is_available");
          final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProducts _item;
            final int _tmpProduct_id;
            _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpProduct_title;
            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
            final String _tmpProduct_description;
            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
            final int _tmpThe_product_category_id;
            _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
            final int _tmpThe_product_company_id;
            _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
            final String _tmpImages_links_array;
            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
            final String _tmpImages_thumbnails_links_array;
            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
            final String _tmpProduct_price;
            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
            final boolean _tmpIs_featured;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
            _tmpIs_featured = _tmp != 0;
            final boolean _tmpIs_available;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
            _tmpIs_available = _tmp_1 != 0;
            _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

  /**
   * Returns category ids, not products, for one company. It updates whenever the product table
   * changes.
   */
  @Override
  public LiveData<List<Integer>> getUniqueCategoryIdsByTheCompaniesId(int theCompaniesId) {
    // DISTINCT collapses repeated category ids. For example, a company whose products have
    // categories 3, 3 and 7 yields two entries, 3 and 7.
    final String _sql = "Select Distinct(the_product_category_id) From TheProducts Where the_product_company_id = ? Order By product_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theCompaniesId);
    return new ComputableLiveData<List<Integer>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Integer> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // The result has a single column, so it is read at position 0 instead of being looked up
          // by name.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            final Integer _tmp;
            // A NULL category is kept as a null Integer entry rather than skipped. Code that
            // unboxes the entries must allow for null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _item = _tmp;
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

  /**
   * Counts products that match both a category and a company. The store id binds to the company
   * column.
   */
  @Override
  public LiveData<Integer> getTheProductsCount(int dressCategoryId, int dressStoreId) {
    // COUNT(*) returns one row even when nothing matches, and its value is then 0.
    final String _sql = "Select COUNT(*) From TheProducts Where the_product_category_id = ? AND the_product_company_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // dressCategoryId goes to placeholder 1 (the_product_category_id) and dressStoreId to
    // placeholder 2 (the_product_company_id). For example, category 2 with store 5 counts rows
    // having category 2 and company 5. Swapping the arguments at a call site silently counts a
    // different pair.
    _statement.bindLong(_argIndex, dressCategoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, dressStoreId);
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProducts") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // Reads the first column of the single result row and boxes it to Integer for the
          // LiveData value.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // A NULL in that column becomes a null Integer, so observers that unbox the value must
            // allow for null.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
        // The query object with both bound ids is released only when this holder is collected,
        // matching every other LiveData reader here.
        _statement.release();
      }
    }.getLiveData();
  }
}
