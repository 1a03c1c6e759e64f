/*
 * Maps Market objects to and from the Market table through Room. The constructor builds three
 * write statements once: an insertion adapter, an update adapter and a shared delete-all
 * statement. Each write runs inside its own transaction, so a failure rolls it back. Each read
 * returns LiveData backed by a ComputableLiveData. That object runs the query on Room's query
 * executor, registers a weak invalidation observer on Market the first time it computes, and
 * recomputes whenever that table changes. The row-to-object mapping is repeated in each query and
 * looks columns up by name.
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

import com.elnelin.sheikhsoukadmin.model.entity.Market;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of MarketDao (written by hand in the style of the generated _Impl files).
 * ID is AUTOINCREMENT: a Market whose id is 0 is inserted with a new ID (nullif(?, 0)).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MarketDao_Impl implements MarketDao {
  // Database that every adapter, statement and transaction here is bound to.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Market> __insertionAdapterOfMarket;

  private final EntityDeletionOrUpdateAdapter<Market> __updateAdapterOfMarket;

  // Each acquire of this shared statement must be paired with a release, as truncate does in its
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public MarketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarket = new EntityInsertionAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key. A non-zero id such
        // as 7 replaces any existing row 7 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `Market`(`ID`,`MainJobCategory`,`Title`,`logger`,`Image`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        // Placeholders are 1-based and follow the column order of the query. Each nullable string
        // goes through bindNull when null instead of being passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getMainJobCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMainJobCategory());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLogger() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogger());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
      }
    };
    this.__updateAdapterOfMarket = new EntityDeletionOrUpdateAdapter<Market>(__db) {
      @Override
      public String createQuery() {
        // The row is found by its current ID and ID is set to the same value, so only the other
        // four columns change. If no row has that ID, nothing is written.
        return "UPDATE OR REPLACE `Market` SET `ID` = ?,`MainJobCategory` = ?,`Title` = ?,`logger` = ?,`Image` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Market value) {
        stmt.bindLong(1, value.getId());
        if (value.getMainJobCategory() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMainJobCategory());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLogger() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogger());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        // Parameter 6 repeats the id bound at 1, so the WHERE clause targets the row being
        // updated.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Where 1 is true for every row, so the whole table is deleted.
        final String _query = "Delete From Market Where 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(Market market) {
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMarket.insert(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Market market) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this market; its affected-row count is not used here.
      __updateAdapterOfMarket.handle(market);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it returns to the shared slot even when the delete throws.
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
  public LiveData<List<Market>> getAll() {
    final String _sql = "SELECT * FROM market";
    // The query object has no arguments and lives as long as the returned LiveData; finalize
    // releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Market>>(__db.getQueryExecutor()) {
      // Held in a field so the weakly registered observer stays reachable for as long as this
      // ComputableLiveData does.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Market> compute() {
        // The observer is registered on the first compute only; later runs, triggered by
        // invalidate(), reuse it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Market") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change to Market marks the data stale and schedules compute() again, which
              // pushes a fresh list to active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indices are resolved by column name, so the mapping does not depend on the column
          // order of SELECT *. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfMainJobCategory = _cursor.getColumnIndexOrThrow("MainJobCategory");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
          final int _cursorIndexOfLogger = _cursor.getColumnIndexOrThrow("logger");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
          // Sized by the row count, so an empty table yields an empty list rather than null.
          final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Market _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMainJobCategory;
            _tmpMainJobCategory = _cursor.getString(_cursorIndexOfMainJobCategory);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLogger;
            _tmpLogger = _cursor.getString(_cursorIndexOfLogger);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new Market();
            _item.setId(_tmpId);
            _item.setMainJobCategory(_tmpMainJobCategory);
            _item.setTitle(_tmpTitle);
            _item.setLogger(_tmpLogger);
            _item.setImage(_tmpImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once this ComputableLiveData is garbage
        // collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<Market>> getAllByCategory(String category) {
    final String _sql = "select * from market where MainJobCategory=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null category is bound as NULL, and MainJobCategory = NULL is never true in SQL, so that
    // call emits an empty list.
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // Uses the same observe-and-recompute scheme as getAll, with the category bound once when the
    // method is called.
    return new ComputableLiveData<List<Market>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Market> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Market") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfMainJobCategory = _cursor.getColumnIndexOrThrow("MainJobCategory");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
          final int _cursorIndexOfLogger = _cursor.getColumnIndexOrThrow("logger");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
          final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Market _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMainJobCategory;
            _tmpMainJobCategory = _cursor.getString(_cursorIndexOfMainJobCategory);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLogger;
            _tmpLogger = _cursor.getString(_cursorIndexOfLogger);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _item = new Market();
            _item.setId(_tmpId);
            _item.setMainJobCategory(_tmpMainJobCategory);
            _item.setTitle(_tmpTitle);
            _item.setLogger(_tmpLogger);
            _item.setImage(_tmpImage);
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
  public LiveData<Market> get(long id) {
    final String _sql = "select * from market where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<Market>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Market compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Market") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfMainJobCategory = _cursor.getColumnIndexOrThrow("MainJobCategory");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
          final int _cursorIndexOfLogger = _cursor.getColumnIndexOrThrow("logger");
          final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
          final Market _result;
          // With no matching row the LiveData emits null, for example after that market is
          // deleted, so observers must handle null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMainJobCategory;
            _tmpMainJobCategory = _cursor.getString(_cursorIndexOfMainJobCategory);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpLogger;
            _tmpLogger = _cursor.getString(_cursorIndexOfLogger);
            final String _tmpImage;
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
            _result = new Market();
            _result.setId(_tmpId);
            _result.setMainJobCategory(_tmpMainJobCategory);
            _result.setTitle(_tmpTitle);
            _result.setLogger(_tmpLogger);
            _result.setImage(_tmpImage);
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
  public LiveData<List<String>> getAllCategories() {
    // DISTINCT returns each category once, and rows whose category is NULL contribute a single
    // null entry.
    final String _sql = "SELECT DISTINCT MainJobCategory FROM market";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<String>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<String> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Market") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only column this query returns.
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
