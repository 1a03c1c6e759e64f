/*
 * Maps TestBusinessCard objects to rows of the business_cards table and back through a
 * RoomDatabase. Writes go through three entity adapters and one shared delete statement, all built
 * once in the constructor. Each write runs inside a database transaction that commits only if the
 * statement finishes without throwing. Three reads return LiveData whose compute step runs on the
 * database's query executor, registers a table observer on its first run and re-runs the query
 * whenever business_cards is invalidated. The last_sync lookup instead runs at once on the calling
 * thread and returns a plain string. Every card-building read works the same way: it looks up
 * column indexes by name, calls a constructor taking every column but id, then calls setId.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared without type arguments, so calls such as insert on them are
 * unchecked; the annotation silences those warnings.
 */
@SuppressWarnings("unchecked")
public final class BusinessCardDao_Impl implements BusinessCardDao {
  /**
   * The single database handle that every adapter, statement and query in this class runs against;
   * each transaction opened on it covers whichever statement runs between begin and end.
   */
  private final RoomDatabase __db;

  /**
   * Reused for every insert; its SQL replaces any existing row that conflicts on a unique or
   * primary key rather than failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTestBusinessCard;

  /**
   * Deletes by the id column only, so the other fields of the passed card play no part in which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTestBusinessCard;

  /**
   * Rewrites all twenty columns of the row whose id matches the card's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTestBusinessCard;

  /**
   * Holds one compiled statement that deleteCardById acquires and releases, so repeated calls can
   * reuse the compiled SQL while it is not in use elsewhere.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCardById;

  public BusinessCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTestBusinessCard = new EntityInsertionAdapter<TestBusinessCard>(__db) {
      @Override
      public String createQuery() {
        // The twenty placeholders follow the column list in order, and bind below fills them by
        // that same position. Adding, removing or reordering a column means changing both this
        // list and every index in bind.
        return "INSERT OR REPLACE INTO `business_cards`(`id`,`BusinessCardId`,`PublicNameQr`,`CompanyName`,`CategoryID`,`JsonBusinessLogoPictures`,`CompanyLogoLink`,`WelcomeSoundLink`,`WelcomePhrase`,`ContactPhoneNumber`,`BusinessShopUrl`,`BusinessShopCk`,`BusinessShopKc`,`BusinessShopPriceMultiplier`,`BusinessBlogUrl`,`visibility_order`,`app_layout_id`,`theme_id`,`has_apk`,`last_sync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestBusinessCard value) {
        // Nullable object fields are bound as SQL NULL when absent, and the same check repeats for
        // each String field below. A null id stores NULL in the id column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Primitive fields such as BusinessCardId and CategoryID cannot be null, so they are bound
        // without a check.
        stmt.bindLong(2, value.getBusinessCardId());
        if (value.getPublicNameQr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublicNameQr());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        stmt.bindLong(5, value.getCategoryId());
        if (value.getJsonBusinessLogoPictures() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsonBusinessLogoPictures());
        }
        if (value.getCompanyLogoLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyLogoLink());
        }
        if (value.getWelcomeSoundLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWelcomeSoundLink());
        }
        if (value.getWelcomePhrase() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWelcomePhrase());
        }
        if (value.getContactPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactPhoneNumber());
        }
        if (value.getBusinessShopUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBusinessShopUrl());
        }
        if (value.getBusinessShopCk() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessShopCk());
        }
        if (value.getBusinessShopKc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessShopKc());
        }
        // The price multiplier is bound as a double at position 14, the only floating-point value
        // in the row.
        stmt.bindDouble(14, value.getBusinessShopPriceMultiplier());
        if (value.getBusinessBlogUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBusinessBlogUrl());
        }
        // Positions 16 to 19 come from int getters and are bound as longs.
        stmt.bindLong(16, value.getVisibility_order());
        stmt.bindLong(17, value.getAppLayoutId());
        stmt.bindLong(18, value.getThemeId());
        stmt.bindLong(19, value.getHasApk());
        if (value.getLastSync() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastSync());
        }
      }
    };
    this.__deletionAdapterOfTestBusinessCard = new EntityDeletionOrUpdateAdapter<TestBusinessCard>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is filled from the card's id. In SQL, id = NULL is never true, so
        // deleting a card whose id is null removes nothing.
        return "DELETE FROM `business_cards` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestBusinessCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Binds the full row at positions 1 to 20 plus a twenty-first parameter for the WHERE clause.
    this.__updateAdapterOfTestBusinessCard = new EntityDeletionOrUpdateAdapter<TestBusinessCard>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation such as a duplicate unique value stops the
        // statement and raises an exception rather than replacing or skipping the row. The update
        // method then never reaches setTransactionSuccessful, so its transaction rolls back.
        return "UPDATE OR ABORT `business_cards` SET `id` = ?,`BusinessCardId` = ?,`PublicNameQr` = ?,`CompanyName` = ?,`CategoryID` = ?,`JsonBusinessLogoPictures` = ?,`CompanyLogoLink` = ?,`WelcomeSoundLink` = ?,`WelcomePhrase` = ?,`ContactPhoneNumber` = ?,`BusinessShopUrl` = ?,`BusinessShopCk` = ?,`BusinessShopKc` = ?,`BusinessShopPriceMultiplier` = ?,`BusinessBlogUrl` = ?,`visibility_order` = ?,`app_layout_id` = ?,`theme_id` = ?,`has_apk` = ?,`last_sync` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TestBusinessCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getBusinessCardId());
        if (value.getPublicNameQr() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPublicNameQr());
        }
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        stmt.bindLong(5, value.getCategoryId());
        if (value.getJsonBusinessLogoPictures() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJsonBusinessLogoPictures());
        }
        if (value.getCompanyLogoLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyLogoLink());
        }
        if (value.getWelcomeSoundLink() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWelcomeSoundLink());
        }
        if (value.getWelcomePhrase() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getWelcomePhrase());
        }
        if (value.getContactPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactPhoneNumber());
        }
        if (value.getBusinessShopUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBusinessShopUrl());
        }
        if (value.getBusinessShopCk() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessShopCk());
        }
        if (value.getBusinessShopKc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessShopKc());
        }
        stmt.bindDouble(14, value.getBusinessShopPriceMultiplier());
        if (value.getBusinessBlogUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBusinessBlogUrl());
        }
        stmt.bindLong(16, value.getVisibility_order());
        stmt.bindLong(17, value.getAppLayoutId());
        stmt.bindLong(18, value.getThemeId());
        stmt.bindLong(19, value.getHasApk());
        if (value.getLastSync() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getLastSync());
        }
        // The id is bound a second time as the WHERE value. Because position 1 receives the same
        // id, the row keeps its key. For a card with a null id, id = NULL matches no row and
        // nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteCardById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by the BusinessCardId column, not by the id key used by the delete adapter, so
        // every row carrying that BusinessCardId is removed.
        String _query = "delete from business_cards where BusinessCardId=?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside a transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction in the finally block rolls the write back. A committed change to
   * business_cards is what invalidates the observers registered by the LiveData reads below.
   */
  @Override
  public void insert(TestBusinessCard businessCard) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTestBusinessCard.insert(businessCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert; handle binds the card's id and runs the DELETE.
   * No row count reaches the caller from this method.
   */
  @Override
  public void delete(TestBusinessCard businessCard) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTestBusinessCard.handle(businessCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern. A card whose id matches no row leaves the table unchanged
   * without an error.
   */
  @Override
  public void update(TestBusinessCard businessCard) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTestBusinessCard.handle(businessCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, taken from executeUpdateDelete. The count is 0 when no row
   * has that BusinessCardId, and above 1 when several rows share it.
   */
  @Override
  public int deleteCardById(int businessCardId) {
    // The statement is acquired before the transaction begins and released only after it ends, in
    // the finally block, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCardById.acquire();
    __db.beginTransaction();
    try {
      // The argument is bound afresh on every call because the statement object is shared across
      // calls.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, businessCardId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCardById.release(_stmt);
    }
  }

  /**
   * Returns LiveData that emits the first row whose BusinessCardId equals the argument, or null
   * when none does. The argument is bound once here, and that same statement is re-run on every
   * recomputation. The SQL has no LIMIT, so when several rows match, only the first one the cursor
   * returns is used.
   */
  @Override
  public LiveData<TestBusinessCard> getBusinessCard(int businessCardId) {
    final String _sql = "Select * From business_cards Where BusinessCardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, businessCardId);
    return new ComputableLiveData<TestBusinessCard>(__db.getQueryExecutor()) {
      // The observer is created lazily inside compute, so it is registered during the first
      // computation on the query executor thread and only once per LiveData.
      private Observer _observer;

      @Override
      protected TestBusinessCard compute() {
        if (_observer == null) {
          // Watches the business_cards table. Any invalidation calls invalidate, which schedules
          // compute to run again and push a fresh value.
          _observer = new Observer("business_cards") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Added as a weak observer, so the tracker does not keep this LiveData alive once
          // nothing else refers to it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block even if a column lookup or the mapping throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by name because the query selects every column.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, and that
          // exception leaves compute.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("BusinessCardId");
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("PublicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("CompanyName");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryID");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("JsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("CompanyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("WelcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("WelcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("ContactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("BusinessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("BusinessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("BusinessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("BusinessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("BusinessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibility_order");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("app_layout_id");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("has_apk");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("last_sync");
          final TestBusinessCard _result;
          if(_cursor.moveToFirst()) {
            // The constructor takes every column except id, in the entity's field order. The id is
            // read separately and applied through setId.
            _result = new TestBusinessCard(_cursor.getInt(_cursorIndexOfBusinessCardId),_cursor.getString(_cursorIndexOfPublicNameQr),_cursor.getString(_cursorIndexOfCompanyName),_cursor.getInt(_cursorIndexOfCategoryId),_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures),_cursor.getString(_cursorIndexOfCompanyLogoLink),_cursor.getString(_cursorIndexOfWelcomeSoundLink),_cursor.getString(_cursorIndexOfWelcomePhrase),_cursor.getString(_cursorIndexOfContactPhoneNumber),_cursor.getString(_cursorIndexOfBusinessShopUrl),_cursor.getString(_cursorIndexOfBusinessShopCk),_cursor.getString(_cursorIndexOfBusinessShopKc),_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier),_cursor.getString(_cursorIndexOfBusinessBlogUrl),_cursor.getInt(_cursorIndexOfVisibilityOrder),_cursor.getInt(_cursorIndexOfAppLayoutId),_cursor.getInt(_cursorIndexOfThemeId),_cursor.getInt(_cursorIndexOfHasApk),_cursor.getString(_cursorIndexOfLastSync));
            final Long _tmpId;
            // The id is read as a nullable Long, so a NULL in the column becomes null rather than
            // 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
          } else {
            // No matching row yields null, which the LiveData emits as its value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the bound query object back when this LiveData wrapper is garbage collected. It
        // cannot be released earlier, because compute may run many times and needs it for the
        // wrapper's whole life.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Emits every card sorted by visibility_order, smallest first; cards with equal values come in
   * whatever order SQLite returns. An empty table yields an empty list, never null.
   */
  @Override
  public LiveData<List<TestBusinessCard>> getBusinessCards() {
    final String _sql = "Select * From business_cards Order By visibility_order ASC";
    // The query takes zero arguments, so nothing is bound before the LiveData is created.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TestBusinessCard>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<TestBusinessCard> compute() {
        if (_observer == null) {
          _observer = new Observer("business_cards") {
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
          final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("BusinessCardId");
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("PublicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("CompanyName");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryID");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("JsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("CompanyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("WelcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("WelcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("ContactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("BusinessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("BusinessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("BusinessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("BusinessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("BusinessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibility_order");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("app_layout_id");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("has_apk");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("last_sync");
          // The list is sized from the cursor's row count up front; for example, 5 rows give a
          // capacity of 5 and no regrowth.
          final List<TestBusinessCard> _result = new ArrayList<TestBusinessCard>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0 and no
          // row is skipped.
          while(_cursor.moveToNext()) {
            final TestBusinessCard _item;
            _item = new TestBusinessCard(_cursor.getInt(_cursorIndexOfBusinessCardId),_cursor.getString(_cursorIndexOfPublicNameQr),_cursor.getString(_cursorIndexOfCompanyName),_cursor.getInt(_cursorIndexOfCategoryId),_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures),_cursor.getString(_cursorIndexOfCompanyLogoLink),_cursor.getString(_cursorIndexOfWelcomeSoundLink),_cursor.getString(_cursorIndexOfWelcomePhrase),_cursor.getString(_cursorIndexOfContactPhoneNumber),_cursor.getString(_cursorIndexOfBusinessShopUrl),_cursor.getString(_cursorIndexOfBusinessShopCk),_cursor.getString(_cursorIndexOfBusinessShopKc),_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier),_cursor.getString(_cursorIndexOfBusinessBlogUrl),_cursor.getInt(_cursorIndexOfVisibilityOrder),_cursor.getInt(_cursorIndexOfAppLayoutId),_cursor.getInt(_cursorIndexOfThemeId),_cursor.getInt(_cursorIndexOfHasApk),_cursor.getString(_cursorIndexOfLastSync));
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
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

  /**
   * Looks up a card by its PublicNameQr string. Limit 1 keeps at most one row, so duplicate values
   * resolve to whichever matching row SQLite returns first.
   */
  @Override
  public LiveData<TestBusinessCard> getBusinessCardByPublicNameQr(String businessPublicNameQr) {
    final String _sql = "Select * From business_cards Where PublicNameQr = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because PublicNameQr = NULL is never true, the LiveData
    // then always emits null.
    if (businessPublicNameQr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, businessPublicNameQr);
    }
    // Follows the same observe, query and map steps as getBusinessCard and differs only in the
    // bound query.
    return new ComputableLiveData<TestBusinessCard>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected TestBusinessCard compute() {
        if (_observer == null) {
          _observer = new Observer("business_cards") {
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
          final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("BusinessCardId");
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("PublicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("CompanyName");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("CategoryID");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("JsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("CompanyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("WelcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("WelcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("ContactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("BusinessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("BusinessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("BusinessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("BusinessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("BusinessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibility_order");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("app_layout_id");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("theme_id");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("has_apk");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("last_sync");
          final TestBusinessCard _result;
          if(_cursor.moveToFirst()) {
            _result = new TestBusinessCard(_cursor.getInt(_cursorIndexOfBusinessCardId),_cursor.getString(_cursorIndexOfPublicNameQr),_cursor.getString(_cursorIndexOfCompanyName),_cursor.getInt(_cursorIndexOfCategoryId),_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures),_cursor.getString(_cursorIndexOfCompanyLogoLink),_cursor.getString(_cursorIndexOfWelcomeSoundLink),_cursor.getString(_cursorIndexOfWelcomePhrase),_cursor.getString(_cursorIndexOfContactPhoneNumber),_cursor.getString(_cursorIndexOfBusinessShopUrl),_cursor.getString(_cursorIndexOfBusinessShopCk),_cursor.getString(_cursorIndexOfBusinessShopKc),_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier),_cursor.getString(_cursorIndexOfBusinessBlogUrl),_cursor.getInt(_cursorIndexOfVisibilityOrder),_cursor.getInt(_cursorIndexOfAppLayoutId),_cursor.getInt(_cursorIndexOfThemeId),_cursor.getInt(_cursorIndexOfHasApk),_cursor.getString(_cursorIndexOfLastSync));
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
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
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Unlike the other reads, this runs the query at once on the caller's thread and returns a plain
   * String. It registers no observer, so it gets no change notifications.
   */
  @Override
  public String getBusinessCardLastSync(int businessCardId) {
    final String _sql = "Select last_sync From business_cards Where BusinessCardId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, businessCardId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Only last_sync is selected, so it sits at column index 0. When several rows share the
        // BusinessCardId, the first one returned wins; when none match, the result is null.
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released right after the cursor closes, since it is used once per
      // call.
      _statement.release();
    }
  }
}
