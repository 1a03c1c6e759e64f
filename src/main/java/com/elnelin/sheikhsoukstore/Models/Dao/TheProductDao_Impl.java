/*
 * Implements TheProductDao over a Room database for the TheProduct table, turning each TheProduct
 * into eight columns and back. Writes go through three adapters and one shared statement built in
 * the constructor, and each runs in its own transaction that commits only if the statement returns
 * normally. Reads return LiveData whose compute() runs the query on the database's query executor,
 * registers a table observer on its first run, and runs again whenever TheProduct is invalidated
 * by a write. Each read method binds its arguments once, when the LiveData is created, and reuses
 * that statement for every recompute.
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

import com.elnelin.sheikhsoukstore.Models.Entities.TheProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All SQL and column bindings live here, so a change to a TheProduct field or column name must be
 * made in the insert, update and cursor-reading code alike.
 */
public final class TheProductDao_Impl implements TheProductDao {
  /**
   * The database that every write transaction, query and invalidation tracker below runs on. It is
   * fixed for the life of this object.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement used by insert().
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheProduct;

  /**
   * Deletes by ProductId only; the other fields of the passed entity are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheProduct;

  /**
   * Rewrites all eight columns of the row whose ProductId matches the entity's.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheProduct;

  /**
   * Holds the parameterless delete-all statement so it can be reused across deleteAll() calls
   * instead of being prepared each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * All adapters are created eagerly but compile their SQL only when first used.
   */
  public TheProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheProduct = new EntityInsertionAdapter<TheProduct>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts with the new one is removed and the new values are
        // written, so inserting an existing ProductId overwrites rather than fails.
        return "INSERT OR REPLACE INTO `TheProduct`(`ProductId`,`ProductDate`,`ProductName`,`ProductExcerpt`,`ProductDescription`,`ProductCategory`,`ProductSubCategory`,`ProductIconImage`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheProduct value) {
        // Bind indexes are 1-based and follow the column order in the INSERT text; ProductId is a
        // primitive and never null, so it is bound directly.
        stmt.bindLong(1, value.getProductId());
        // Each nullable field is bound as SQL NULL when missing, since binding a null String would
        // throw.
        if (value.getProductDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductDate());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getProductExcerpt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductExcerpt());
        }
        if (value.getProductDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductDescription());
        }
        if (value.getProductCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductCategory());
        }
        if (value.getProductSubCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductSubCategory());
        }
        if (value.getProductIconImage() == null) {
          stmt.bindNull(8);
        } else {
          // The icon is stored as raw bytes in a BLOB column; a null array becomes NULL.
          stmt.bindBlob(8, value.getProductIconImage());
        }
      }
    };
    this.__deletionAdapterOfTheProduct = new EntityDeletionOrUpdateAdapter<TheProduct>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the entity's ProductId, so a product not in the table
        // deletes nothing and raises no error.
        return "DELETE FROM `TheProduct` WHERE `ProductId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheProduct value) {
        stmt.bindLong(1, value.getProductId());
      }
    };
    this.__updateAdapterOfTheProduct = new EntityDeletionOrUpdateAdapter<TheProduct>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: eight for the new values and a ninth for the WHERE key. OR ABORT
        // makes a constraint conflict fail the statement, which throws out of update().
        return "UPDATE OR ABORT `TheProduct` SET `ProductId` = ?,`ProductDate` = ?,`ProductName` = ?,`ProductExcerpt` = ?,`ProductDescription` = ?,`ProductCategory` = ?,`ProductSubCategory` = ?,`ProductIconImage` = ? WHERE `ProductId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheProduct value) {
        // Placeholders 1 to 8 mirror the insert binding so both writes store fields in the same
        // columns.
        stmt.bindLong(1, value.getProductId());
        if (value.getProductDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductDate());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getProductExcerpt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductExcerpt());
        }
        if (value.getProductDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProductDescription());
        }
        if (value.getProductCategory() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProductCategory());
        }
        if (value.getProductSubCategory() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductSubCategory());
        }
        if (value.getProductIconImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindBlob(8, value.getProductIconImage());
        }
        // The WHERE key is the same ProductId bound at index 1, so this update never moves a row
        // to a new id; for id 7 the statement is SET ProductId = 7 ... WHERE ProductId = 7.
        stmt.bindLong(9, value.getProductId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of TheProduct is removed.
        final String _query = "delete from TheProduct";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheProduct theProduct) {
    // The transaction groups the write so the invalidation tracker sees it as one change and a
    // failure leaves the table untouched.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheProduct.insert(theProduct);
      // Marks the commit only after the adapter returns; if it throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on exceptions so the transaction is never left open on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheProduct theProduct) {
    __db.beginTransaction();
    try {
      // handle() returns the number of rows deleted, which is discarded here, so deleting a
      // missing product is silent.
      __deletionAdapterOfTheProduct.handle(theProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheProduct theProduct) {
    __db.beginTransaction();
    try {
      // A row count of zero, when no row has this ProductId, is discarded, so updating a missing
      // product changes nothing and does not fail.
      __updateAdapterOfTheProduct.handle(theProduct);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and must be handed back by
    // release() afterwards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is only returned to the pool once the
      // delete has finished, whether it committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<TheProduct>> getTheProductList() {
    // Newest ids come first: ids 1, 2 and 3 are emitted in the order 3, 2, 1.
    final String _sql = "Select * From TheProduct Order By ProductId Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs off the main thread on the database's executor; compute() is called when the
    // LiveData becomes active and again after each invalidate().
    return new ComputableLiveData<List<TheProduct>>(__db.getQueryExecutor()) {
      // Created lazily inside compute() and kept here so it is registered with the tracker only
      // once per LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProduct> compute() {
        // Only the first compute() creates and registers the observer; later recomputes reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // A weak registration does not keep this LiveData alive, so once nothing else holds it
          // the tracker can drop the observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Runs the statement bound at creation time; each recompute reads fresh rows with the same
        // arguments.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("ProductId");
          final int _cursorIndexOfProductDate = _cursor.getColumnIndexOrThrow("ProductDate");
          final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
          final int _cursorIndexOfProductExcerpt = _cursor.getColumnIndexOrThrow("ProductExcerpt");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("ProductDescription");
          final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("ProductCategory");
          final int _cursorIndexOfProductSubCategory = _cursor.getColumnIndexOrThrow("ProductSubCategory");
          final int _cursorIndexOfProductIconImage = _cursor.getColumnIndexOrThrow("ProductIconImage");
          // The list is sized from the row count, and an empty table yields an empty list rather
          // than null.
          final List<TheProduct> _result = new ArrayList<TheProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProduct _item;
            final int _tmpProductId;
            // The id is read as an int, so values outside the int range would not round-trip.
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpProductDate;
            _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpProductExcerpt;
            _tmpProductExcerpt = _cursor.getString(_cursorIndexOfProductExcerpt);
            final String _tmpProductDescription;
            _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            final String _tmpProductCategory;
            _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
            final String _tmpProductSubCategory;
            _tmpProductSubCategory = _cursor.getString(_cursorIndexOfProductSubCategory);
            final byte[] _tmpProductIconImage;
            // getBlob returns null for a NULL column, matching the null bound on insert.
            _tmpProductIconImage = _cursor.getBlob(_cursorIndexOfProductIconImage);
            _item = new TheProduct(_tmpProductId,_tmpProductDate,_tmpProductName,_tmpProductExcerpt,_tmpProductDescription,_tmpProductCategory,_tmpProductSubCategory,_tmpProductIconImage);
            _result.add(_item);
          }
          // Returned only after every row is read; the finally block closes the cursor on both
          // success and exceptions.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this LiveData object is finalized, since
        // compute() may need it again until then.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<TheProduct>> getTheProductById(int productId) {
    // Returns a list even though at most the rows with one id can match, so a missing product
    // yields an empty list.
    final String _sql = "Select * From TheProduct Where ProductId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here; a different id needs a new call and a new LiveData.
    _statement.bindLong(_argIndex, productId);
    return new ComputableLiveData<List<TheProduct>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProduct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("ProductId");
          final int _cursorIndexOfProductDate = _cursor.getColumnIndexOrThrow("ProductDate");
          final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
          final int _cursorIndexOfProductExcerpt = _cursor.getColumnIndexOrThrow("ProductExcerpt");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("ProductDescription");
          final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("ProductCategory");
          final int _cursorIndexOfProductSubCategory = _cursor.getColumnIndexOrThrow("ProductSubCategory");
          final int _cursorIndexOfProductIconImage = _cursor.getColumnIndexOrThrow("ProductIconImage");
          final List<TheProduct> _result = new ArrayList<TheProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProduct _item;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpProductDate;
            _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpProductExcerpt;
            _tmpProductExcerpt = _cursor.getString(_cursorIndexOfProductExcerpt);
            final String _tmpProductDescription;
            _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            final String _tmpProductCategory;
            _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
            final String _tmpProductSubCategory;
            _tmpProductSubCategory = _cursor.getString(_cursorIndexOfProductSubCategory);
            final byte[] _tmpProductIconImage;
            _tmpProductIconImage = _cursor.getBlob(_cursorIndexOfProductIconImage);
            _item = new TheProduct(_tmpProductId,_tmpProductDate,_tmpProductName,_tmpProductExcerpt,_tmpProductDescription,_tmpProductCategory,_tmpProductSubCategory,_tmpProductIconImage);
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
  public LiveData<TheProduct> getTheProductById(int productId, boolean deleteMe) {
    // The second placeholder is a bare condition: the row matches only when the bound flag is
    // non-zero.
    final String _sql = "Select * From TheProduct Where ProductId = ? And ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, productId);
    _argIndex = 2;
    final int _tmp;
    // SQL has no boolean type, so the flag is bound as 1 for true and 0 for false; with false, no
    // row matches and the LiveData emits null.
    _tmp = deleteMe ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return new ComputableLiveData<TheProduct>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected TheProduct compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("ProductId");
          final int _cursorIndexOfProductDate = _cursor.getColumnIndexOrThrow("ProductDate");
          final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
          final int _cursorIndexOfProductExcerpt = _cursor.getColumnIndexOrThrow("ProductExcerpt");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("ProductDescription");
          final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("ProductCategory");
          final int _cursorIndexOfProductSubCategory = _cursor.getColumnIndexOrThrow("ProductSubCategory");
          final int _cursorIndexOfProductIconImage = _cursor.getColumnIndexOrThrow("ProductIconImage");
          final TheProduct _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpProductDate;
            _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpProductExcerpt;
            _tmpProductExcerpt = _cursor.getString(_cursorIndexOfProductExcerpt);
            final String _tmpProductDescription;
            _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            final String _tmpProductCategory;
            _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
            final String _tmpProductSubCategory;
            _tmpProductSubCategory = _cursor.getString(_cursorIndexOfProductSubCategory);
            final byte[] _tmpProductIconImage;
            _tmpProductIconImage = _cursor.getBlob(_cursorIndexOfProductIconImage);
            _result = new TheProduct(_tmpProductId,_tmpProductDate,_tmpProductName,_tmpProductExcerpt,_tmpProductDescription,_tmpProductCategory,_tmpProductSubCategory,_tmpProductIconImage);
          } else {
            // Null is emitted when no row matches, so observers must handle a null product.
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
  public LiveData<List<TheProduct>> getTheProductFilteredList(String categoryName) {
    // Matches by exact category text and sorts by name A to Z.
    final String _sql = "Select * From TheProduct Where ProductCategory = ? Order By ProductName Asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category binds NULL, and ProductCategory = NULL is never true in SQL, so the result
    // is an empty list.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    return new ComputableLiveData<List<TheProduct>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheProduct> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("ProductId");
          final int _cursorIndexOfProductDate = _cursor.getColumnIndexOrThrow("ProductDate");
          final int _cursorIndexOfProductName = _cursor.getColumnIndexOrThrow("ProductName");
          final int _cursorIndexOfProductExcerpt = _cursor.getColumnIndexOrThrow("ProductExcerpt");
          final int _cursorIndexOfProductDescription = _cursor.getColumnIndexOrThrow("ProductDescription");
          final int _cursorIndexOfProductCategory = _cursor.getColumnIndexOrThrow("ProductCategory");
          final int _cursorIndexOfProductSubCategory = _cursor.getColumnIndexOrThrow("ProductSubCategory");
          final int _cursorIndexOfProductIconImage = _cursor.getColumnIndexOrThrow("ProductIconImage");
          final List<TheProduct> _result = new ArrayList<TheProduct>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProduct _item;
            final int _tmpProductId;
            _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
            final String _tmpProductDate;
            _tmpProductDate = _cursor.getString(_cursorIndexOfProductDate);
            final String _tmpProductName;
            _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
            final String _tmpProductExcerpt;
            _tmpProductExcerpt = _cursor.getString(_cursorIndexOfProductExcerpt);
            final String _tmpProductDescription;
            _tmpProductDescription = _cursor.getString(_cursorIndexOfProductDescription);
            final String _tmpProductCategory;
            _tmpProductCategory = _cursor.getString(_cursorIndexOfProductCategory);
            final String _tmpProductSubCategory;
            _tmpProductSubCategory = _cursor.getString(_cursorIndexOfProductSubCategory);
            final byte[] _tmpProductIconImage;
            _tmpProductIconImage = _cursor.getBlob(_cursorIndexOfProductIconImage);
            _item = new TheProduct(_tmpProductId,_tmpProductDate,_tmpProductName,_tmpProductExcerpt,_tmpProductDescription,_tmpProductCategory,_tmpProductSubCategory,_tmpProductIconImage);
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
  public LiveData<List<String>> getTheProductsCategoriesList() {
    // One entry per distinct category, sorted ascending; in SQLite, rows with a NULL category
    // collapse into one NULL entry that sorts first.
    final String _sql = "Select Distinct(ProductCategory) From TheProduct Order By ProductCategory Asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<String>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<String> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheProduct") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // This cursor has only the category column, so no column lookup is needed.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the distinct category, and it is null for the NULL group.
            _item = _cursor.getString(0);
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
}
