/*
 * Stores and reads business-card rows in the SQLite table CashBusinessCard through Room, and joins
 * them with the Category table to build display objects. The constructor builds, once, the
 * adapters and shared statements that every write method reuses on the shared RoomDatabase `__db`.
 * Each write runs inside its own transaction, and a shared statement is released only after that
 * transaction ends. Each read binds its arguments once and returns LiveData whose compute() runs
 * the query on the database's query executor. The invalidation tracker then reruns compute()
 * whenever a watched table changes, so a write made through this class reaches every active
 * reader.
 */
package com.elnelin.sheikhssouk.Models.Dao;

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

import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Models.Entities.CashBusinessCard;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class CashBusinessCardDao_Impl implements CashBusinessCardDao {
  /**
   * The database every adapter, statement and query here runs against; transactions, the query
   * executor and the invalidation tracker all come from it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole CashBusinessCard row through an INSERT OR REPLACE statement built in the
   * constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCashBusinessCard;

  /**
   * Deletes one row, matched only on its `id` column.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCashBusinessCard;

  /**
   * Rewrites all twenty columns of the row whose `id` equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCashBusinessCard;

  /**
   * Reusable compiled statement that empties the whole table; truncate() acquires it and releases
   * it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  /**
   * Reusable statement for the partial update keyed on BusinessCardId rather than on `id`.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Reusable statement that deletes every row except those carrying one given BusinessCardId.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncateExceptThis;

  /**
   * Only stores the database and builds the statement holders here; no SQL runs until one of the
   * methods below is called.
   */
  public CashBusinessCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The twenty placeholders in the INSERT are filled by bind() strictly by position, so the
    // column list and the bind indexes must change together.
    this.__insertionAdapterOfCashBusinessCard = new EntityInsertionAdapter<CashBusinessCard>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique constraint is deleted and the new
        // row written in its place, so insert() also serves as an overwrite.
        return "INSERT OR REPLACE INTO `CashBusinessCard`(`id`,`BusinessCardId`,`PublicNameQr`,`CompanyName`,`CategoryID`,`JsonBusinessLogoPictures`,`CompanyLogoLink`,`WelcomeSoundLink`,`WelcomePhrase`,`ContactPhoneNumber`,`BusinessShopUrl`,`BusinessShopCk`,`BusinessShopKc`,`BusinessShopPriceMultiplier`,`BusinessBlogUrl`,`visibility_order`,`app_layout_id`,`theme_id`,`last_sync`,`has_apk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBusinessCard value) {
        // A null Long id is bound as SQL NULL rather than unboxed, which would throw a
        // NullPointerException; what the table then stores depends on its column definition.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // BusinessCardId, CategoryID, the price multiplier, visibility_order, app_layout_id,
        // theme_id and has_apk come from primitive getters, so they are bound without a null
        // check.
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
        // Index 5 is CategoryID, the fifth name in the column list, even though it sits after the
        // two text columns in the entity's getter order.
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
        // The multiplier is a double and is stored with bindDouble, so values such as 1.15 keep
        // their fractional part.
        stmt.bindDouble(14, value.getBusinessShopPriceMultiplier());
        if (value.getBusinessBlogUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBusinessBlogUrl());
        }
        // Indexes 16 to 18 follow the snake_case columns visibility_order, app_layout_id and
        // theme_id in that order.
        stmt.bindLong(16, value.getVisibility_order());
        stmt.bindLong(17, value.getAppLayoutId());
        stmt.bindLong(18, value.getThemeId());
        if (value.getLastSync() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastSync());
        }
        // has_apk is the last placeholder, index 20, matching the last name in the column list.
        stmt.bindLong(20, value.getHasApk());
      }
    };
    // Only the id is bound here; the other fields of the passed entity play no part in choosing
    // the row to delete.
    this.__deletionAdapterOfCashBusinessCard = new EntityDeletionOrUpdateAdapter<CashBusinessCard>(__db) {
      @Override
      public String createQuery() {
        // When the entity's id is null, `id = NULL` is never true in SQL, so no row is removed.
        return "DELETE FROM `CashBusinessCard` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashBusinessCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Shares its first twenty bindings with the insertion adapter and adds a twenty-first for the
    // WHERE clause.
    this.__updateAdapterOfCashBusinessCard = new EntityDeletionOrUpdateAdapter<CashBusinessCard>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint clash, and the clash surfaces as an
        // exception from handle().
        return "UPDATE OR ABORT `CashBusinessCard` SET `id` = ?,`BusinessCardId` = ?,`PublicNameQr` = ?,`CompanyName` = ?,`CategoryID` = ?,`JsonBusinessLogoPictures` = ?,`CompanyLogoLink` = ?,`WelcomeSoundLink` = ?,`WelcomePhrase` = ?,`ContactPhoneNumber` = ?,`BusinessShopUrl` = ?,`BusinessShopCk` = ?,`BusinessShopKc` = ?,`BusinessShopPriceMultiplier` = ?,`BusinessBlogUrl` = ?,`visibility_order` = ?,`app_layout_id` = ?,`theme_id` = ?,`last_sync` = ?,`has_apk` = ? WHERE `id` = ?";
      }

      // Placeholders 1 to 20 set the new column values and placeholder 21 selects the row, so the
      // same id is bound twice.
      @Override
      public void bind(SupportSQLiteStatement stmt, CashBusinessCard value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Same positional layout as the insert: index 2 is BusinessCardId and index 5 is
        // CategoryID.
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
        if (value.getLastSync() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastSync());
        }
        // has_apk ends the SET list; anything added to the SET list must shift the WHERE index
        // below.
        stmt.bindLong(20, value.getHasApk());
        // The id is bound again as the WHERE argument at index 21; a null id matches no row, so
        // the update then changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getId());
        }
      }
    };
    // No placeholders, so truncate() executes this statement without binding anything.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause every row of CashBusinessCard goes, whatever its BusinessCardId.
        String _query = "Delete From CashBusinessCard";
        return _query;
      }
    };
    // Its fifteen placeholders are filled by the second update(...) overload.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // BusinessShopCk, BusinessShopKc, BusinessBlogUrl, has_apk and id are not in the SET list,
        // so this update keeps whatever those columns already hold.
        String _query = "update CashBusinessCard set PublicNameQr=?, CompanyName=?, CategoryID=? ,JsonBusinessLogoPictures=? , CompanyLogoLink=?, WelcomeSoundLink=? , WelcomePhrase=?,ContactPhoneNumber=? , BusinessShopUrl=? ,BusinessShopPriceMultiplier=?, visibility_order=?,app_layout_id=? , theme_id =? ,last_sync=? where BusinessCardId=?";
        return _query;
      }
    };
    // Bound with a single BusinessCardId in truncateExceptThis().
    this.__preparedStmtOfTruncateExceptThis = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows whose BusinessCardId equals the bound value survive; all other rows are deleted.
        String _query = "Delete From CashBusinessCard Where BusinessCardId != ?";
        return _query;
      }
    };
  }

  /**
   * Writes one card row, replacing any row it clashes with.
   */
  @Override
  public void insert(CashBusinessCard appVisualIdentities) {
    // If insert throws, setTransactionSuccessful is never reached and endTransaction rolls the
    // write back.
    __db.beginTransaction();
    try {
      // The adapter acquires its statement, runs bind() with this entity, executes the insert and
      // releases the statement; the new row id it yields is not returned from this method.
      __insertionAdapterOfCashBusinessCard.insert(appVisualIdentities);
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed, committed only when the success flag
      // was set above.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose `id` matches this entity's id.
   */
  @Override
  public void delete(CashBusinessCard cashBusinessCard) {
    __db.beginTransaction();
    try {
      // handle() binds the id and runs the DELETE; the count of affected rows it yields is
      // dropped, so deleting a missing row is silent.
      __deletionAdapterOfCashBusinessCard.handle(cashBusinessCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Full-row update keyed on `id`; compare the overload below, which is keyed on BusinessCardId
   * and writes fewer columns.
   */
  @Override
  public void update(CashBusinessCard cashBusinessCard) {
    __db.beginTransaction();
    try {
      // Zero affected rows, for example a null or unknown id, passes silently because the returned
      // count is ignored.
      __updateAdapterOfCashBusinessCard.handle(cashBusinessCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes all rows from CashBusinessCard inside one transaction.
   */
  @Override
  public void truncate() {
    // Acquired before the transaction begins and released only in the finally block, so the shared
    // statement is never handed out to another caller while in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs the DELETE and reports how many rows went; the count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is freed only once the transaction has
      // closed, whether or not the delete threw.
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  /**
   * Updates every row whose BusinessCardId equals the first argument, which may be several rows or
   * none, and leaves the columns outside the SET list untouched.
   */
  @Override
  public void update(int businessCardId, String PublicNameQr, String CompanyName, int categoryId,
      String JsonBusinessLogoPictures, String CompanyLogoLink, String WelcomeSoundLink,
      String WelcomePhrase, String ContactPhoneNumber, String BusinessShopUrl,
      double PriceMultiplier, int visibilityOrder, int appLayoutId, int themeId, String lastSync) {
    // Each call binds all fifteen placeholders before executing, so nothing from a previous use of
    // the shared statement is carried into this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    __db.beginTransaction();
    try {
      // Text arguments that are null are bound as SQL NULL, so passing null clears that column
      // instead of keeping its old value.
      if (PublicNameQr == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, PublicNameQr);
      }
      if (CompanyName == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, CompanyName);
      }
      // categoryId is a primitive int and goes straight into placeholder 3, the CategoryID column.
      _stmt.bindLong(3, categoryId);
      if (JsonBusinessLogoPictures == null) {
        _stmt.bindNull(4);
      } else {
        _stmt.bindString(4, JsonBusinessLogoPictures);
      }
      if (CompanyLogoLink == null) {
        _stmt.bindNull(5);
      } else {
        _stmt.bindString(5, CompanyLogoLink);
      }
      if (WelcomeSoundLink == null) {
        _stmt.bindNull(6);
      } else {
        _stmt.bindString(6, WelcomeSoundLink);
      }
      if (WelcomePhrase == null) {
        _stmt.bindNull(7);
      } else {
        _stmt.bindString(7, WelcomePhrase);
      }
      if (ContactPhoneNumber == null) {
        _stmt.bindNull(8);
      } else {
        _stmt.bindString(8, ContactPhoneNumber);
      }
      if (BusinessShopUrl == null) {
        _stmt.bindNull(9);
      } else {
        _stmt.bindString(9, BusinessShopUrl);
      }
      // PriceMultiplier goes into placeholder 10, BusinessShopPriceMultiplier, the first numeric
      // value after the nine text and category values.
      _stmt.bindDouble(10, PriceMultiplier);
      _stmt.bindLong(11, visibilityOrder);
      _stmt.bindLong(12, appLayoutId);
      _stmt.bindLong(13, themeId);
      if (lastSync == null) {
        _stmt.bindNull(14);
      } else {
        _stmt.bindString(14, lastSync);
      }
      // businessCardId comes first in the parameter list but binds last, to the WHERE placeholder
      // 15; moving it would shift every other index.
      _stmt.bindLong(15, businessCardId);
      // Runs the UPDATE; a BusinessCardId with no rows changes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Frees the shared statement only after the transaction has ended.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Empties the table except for the rows whose BusinessCardId equals the argument; with an id
   * that no row holds, every row is deleted.
   */
  @Override
  public void truncateExceptThis(int businessCardId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncateExceptThis.acquire();
    __db.beginTransaction();
    try {
      // The single placeholder takes the card id to keep, for example 42 keeps only rows with
      // BusinessCardId 42.
      _stmt.bindLong(1, businessCardId);
      // The delete and the commit run together inside the transaction, so a failure leaves the
      // table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncateExceptThis.release(_stmt);
    }
  }

  /**
   * Returns LiveData carrying the card whose BusinessCardId is given, joined with its category, or
   * null when no joined row exists.
   */
  @Override
  public LiveData<BusinessCard> getBusinessCard(int businessCardId) {
    // The alias `id` is filled from BusinessCardId, not from the table's own `id` column;
    // `category` is the card's category title and `subCategory` is the title of that category's
    // parent, or NULL when the parent subquery finds no row.
    final String _sql = "Select a.BusinessCardId as id, a.PublicNameQr as publicNameQr, a.CompanyName as companyName,  a.JsonBusinessLogoPictures as jsonBusinessLogoPictures, a.CompanyLogoLink as companyLogoLink,a.WelcomeSoundLink as welcomeSoundLink,a.WelcomePhrase as welcomePhrase,a.ContactPhoneNumber as contactPhoneNumber, a.BusinessShopUrl as businessShopUrl,a.BusinessShopCk as businessShopCk,a.BusinessShopKc as businessShopKc,a.BusinessShopPriceMultiplier as businessShopPriceMultiplier,a.BusinessBlogUrl as businessBlogUrl,a.visibility_order as visibilityOrder,a.app_layout_id as appLayoutId,a.theme_id as themeId,a.last_sync as lastSync, a.CategoryID as categoryId , a.has_apk as hasApk, c.title as category , (select title from Category where id=c.parent_id) as subCategory From CashBusinessCard a inner join Category c on a.CategoryID = c.id Where BusinessCardId = ?";
    // Takes a pooled query with one argument slot; it stays bound for the life of the returned
    // LiveData and is released in finalize().
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, so every later recompute reruns the query for the same card
    // id.
    _statement.bindLong(_argIndex, businessCardId);
    // compute() runs on the database's query executor rather than on the caller's thread, and
    // getLiveData() at the end hands back the LiveData it feeds.
    return new ComputableLiveData<BusinessCard>(__db.getQueryExecutor()) {
      // Held in a field because the tracker keeps only a weak reference; without this field the
      // observer could be collected and change notices would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected BusinessCard compute() {
        // The observer is created and registered once, on the first compute(), rather than each
        // time the query reruns.
        if (_observer == null) {
          // Watches both joined tables, since a changed category title alters the result just as a
          // changed card row does.
          _observer = new InvalidationTracker.Observer("Category","CashBusinessCard") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks this LiveData stale so that compute() runs again and pushes a fresh result,
              // for example after insert() or truncate() on this database.
              invalidate();
            }
          };
          // Registered weakly, so the tracker does not keep this LiveData alive on its own.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs on each compute() call, once at first and again after every invalidation.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by the aliases in the SELECT; a renamed alias makes
          // getColumnIndexOrThrow throw IllegalArgumentException here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("publicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("jsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("companyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("welcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("welcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("contactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("businessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("businessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("businessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("businessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("businessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibilityOrder");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("appLayoutId");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("lastSync");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("hasApk");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
          final BusinessCard _result;
          // Only the first row is read; BusinessCardId values are matched exactly, and any further
          // rows for the same id are ignored.
          if(_cursor.moveToFirst()) {
            _result = new BusinessCard();
            // The card's id is read with getInt, so it is a primitive value here, unlike the Long
            // id of the entity.
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            _result.setPublicNameQr(_cursor.getString(_cursorIndexOfPublicNameQr));
            _result.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _result.setJsonBusinessLogoPictures(_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures));
            _result.setCompanyLogoLink(_cursor.getString(_cursorIndexOfCompanyLogoLink));
            _result.setWelcomeSoundLink(_cursor.getString(_cursorIndexOfWelcomeSoundLink));
            _result.setWelcomePhrase(_cursor.getString(_cursorIndexOfWelcomePhrase));
            _result.setContactPhoneNumber(_cursor.getString(_cursorIndexOfContactPhoneNumber));
            _result.setBusinessShopUrl(_cursor.getString(_cursorIndexOfBusinessShopUrl));
            _result.setBusinessShopCk(_cursor.getString(_cursorIndexOfBusinessShopCk));
            _result.setBusinessShopKc(_cursor.getString(_cursorIndexOfBusinessShopKc));
            _result.setBusinessShopPriceMultiplier(_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier));
            _result.setBusinessBlogUrl(_cursor.getString(_cursorIndexOfBusinessBlogUrl));
            _result.setVisibilityOrder(_cursor.getInt(_cursorIndexOfVisibilityOrder));
            _result.setAppLayoutId(_cursor.getInt(_cursorIndexOfAppLayoutId));
            _result.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _result.setLastSync(_cursor.getString(_cursorIndexOfLastSync));
            _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _result.setHasApk(_cursor.getInt(_cursorIndexOfHasApk));
            _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
            // subCategory may be null for a category without a resolvable parent; getString passes
            // that null on.
            _result.setSubCategory(_cursor.getString(_cursorIndexOfSubCategory));
          } else {
            // No row yields null, which the LiveData delivers to its observers as its value.
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even if a column lookup or getter throws.
          _cursor.close();
        }
      }

      // Runs when the ComputableLiveData object is garbage collected and returns the pooled query
      // to Room's pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns LiveData of every card that has a matching category, sorted by visibility_order from
   * lowest to highest.
   */
  @Override
  public LiveData<List<BusinessCard>> getBusinessCards() {
    // Cards whose CategoryID matches no Category row are left out by the inner join; cards sharing
    // a visibility_order value come back in no defined order among themselves.
    final String _sql = "Select a.BusinessCardId as id, a.PublicNameQr as publicNameQr, a.CompanyName as companyName,  a.JsonBusinessLogoPictures as jsonBusinessLogoPictures, a.CompanyLogoLink as companyLogoLink,a.WelcomeSoundLink as welcomeSoundLink,a.WelcomePhrase as welcomePhrase,a.ContactPhoneNumber as contactPhoneNumber, a.BusinessShopUrl as businessShopUrl,a.BusinessShopCk as businessShopCk,a.BusinessShopKc as businessShopKc,a.BusinessShopPriceMultiplier as businessShopPriceMultiplier,a.BusinessBlogUrl as businessBlogUrl,a.visibility_order as visibilityOrder,a.app_layout_id as appLayoutId,a.theme_id as themeId,a.last_sync as lastSync, a.CategoryID as categoryId , a.has_apk as hasApk, c.title as category , (select title from Category where id=c.parent_id) as subCategory From CashBusinessCard a inner join Category c on a.CategoryID = c.id Order By visibility_order ASC";
    // Zero argument slots: this query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<BusinessCard>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BusinessCard> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category","CashBusinessCard") {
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
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("publicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("jsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("companyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("welcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("welcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("contactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("businessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("businessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("businessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("businessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("businessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibilityOrder");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("appLayoutId");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("lastSync");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("hasApk");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
          // The list is sized from the cursor's row count up front; an empty table gives an empty
          // list, never null.
          final List<BusinessCard> _result = new ArrayList<BusinessCard>(_cursor.getCount());
          // moveToNext starts before the first row, so each row, first included, becomes one
          // BusinessCard in cursor order.
          while(_cursor.moveToNext()) {
            final BusinessCard _item;
            _item = new BusinessCard();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setPublicNameQr(_cursor.getString(_cursorIndexOfPublicNameQr));
            _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _item.setJsonBusinessLogoPictures(_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures));
            _item.setCompanyLogoLink(_cursor.getString(_cursorIndexOfCompanyLogoLink));
            _item.setWelcomeSoundLink(_cursor.getString(_cursorIndexOfWelcomeSoundLink));
            _item.setWelcomePhrase(_cursor.getString(_cursorIndexOfWelcomePhrase));
            _item.setContactPhoneNumber(_cursor.getString(_cursorIndexOfContactPhoneNumber));
            _item.setBusinessShopUrl(_cursor.getString(_cursorIndexOfBusinessShopUrl));
            _item.setBusinessShopCk(_cursor.getString(_cursorIndexOfBusinessShopCk));
            _item.setBusinessShopKc(_cursor.getString(_cursorIndexOfBusinessShopKc));
            _item.setBusinessShopPriceMultiplier(_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier));
            _item.setBusinessBlogUrl(_cursor.getString(_cursorIndexOfBusinessBlogUrl));
            _item.setVisibilityOrder(_cursor.getInt(_cursorIndexOfVisibilityOrder));
            _item.setAppLayoutId(_cursor.getInt(_cursorIndexOfAppLayoutId));
            _item.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _item.setLastSync(_cursor.getString(_cursorIndexOfLastSync));
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item.setHasApk(_cursor.getInt(_cursorIndexOfHasApk));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _item.setSubCategory(_cursor.getString(_cursorIndexOfSubCategory));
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
   * Returns LiveData of the full stored entity whose PublicNameQr matches, or null, without any
   * Category data.
   */
  @Override
  public LiveData<CashBusinessCard> getBusinessCardByPublicNameQr(String publicNameQr) {
    // Limit 1 keeps at most one row; if several rows share the same PublicNameQr, which one is
    // returned is not defined by the query.
    final String _sql = "Select * From CashBusinessCard Where PublicNameQr = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, and `PublicNameQr = NULL` is never true, so the LiveData
    // then always holds null.
    if (publicNameQr == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, publicNameQr);
    }
    return new ComputableLiveData<CashBusinessCard>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CashBusinessCard compute() {
        if (_observer == null) {
          // Only CashBusinessCard is watched, since this query reads no other table.
          _observer = new InvalidationTracker.Observer("CashBusinessCard") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Lookups use the stored column names, because SELECT * has no aliases; renaming a
          // column in the table changes these names.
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
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("last_sync");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("has_apk");
          final CashBusinessCard _result;
          if(_cursor.moveToFirst()) {
            // Every value is first read into a local so that all of them can be passed to the
            // entity constructor at once.
            final int _tmpBusinessCardId;
            _tmpBusinessCardId = _cursor.getInt(_cursorIndexOfBusinessCardId);
            final String _tmpPublicNameQr;
            _tmpPublicNameQr = _cursor.getString(_cursorIndexOfPublicNameQr);
            final String _tmpCompanyName;
            _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpJsonBusinessLogoPictures;
            _tmpJsonBusinessLogoPictures = _cursor.getString(_cursorIndexOfJsonBusinessLogoPictures);
            final String _tmpCompanyLogoLink;
            _tmpCompanyLogoLink = _cursor.getString(_cursorIndexOfCompanyLogoLink);
            final String _tmpWelcomeSoundLink;
            _tmpWelcomeSoundLink = _cursor.getString(_cursorIndexOfWelcomeSoundLink);
            final String _tmpWelcomePhrase;
            _tmpWelcomePhrase = _cursor.getString(_cursorIndexOfWelcomePhrase);
            final String _tmpContactPhoneNumber;
            _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
            final String _tmpBusinessShopUrl;
            _tmpBusinessShopUrl = _cursor.getString(_cursorIndexOfBusinessShopUrl);
            final String _tmpBusinessShopCk;
            _tmpBusinessShopCk = _cursor.getString(_cursorIndexOfBusinessShopCk);
            final String _tmpBusinessShopKc;
            _tmpBusinessShopKc = _cursor.getString(_cursorIndexOfBusinessShopKc);
            final double _tmpBusinessShopPriceMultiplier;
            _tmpBusinessShopPriceMultiplier = _cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier);
            final String _tmpBusinessBlogUrl;
            _tmpBusinessBlogUrl = _cursor.getString(_cursorIndexOfBusinessBlogUrl);
            final int _tmpVisibility_order;
            _tmpVisibility_order = _cursor.getInt(_cursorIndexOfVisibilityOrder);
            final int _tmpAppLayoutId;
            _tmpAppLayoutId = _cursor.getInt(_cursorIndexOfAppLayoutId);
            final int _tmpThemeId;
            _tmpThemeId = _cursor.getInt(_cursorIndexOfThemeId);
            final String _tmpLastSync;
            _tmpLastSync = _cursor.getString(_cursorIndexOfLastSync);
            final int _tmpHasApk;
            _tmpHasApk = _cursor.getInt(_cursorIndexOfHasApk);
            // The arguments follow the constructor's order, where hasApk comes before lastSync,
            // not the table's column order, where last_sync comes first.
            _result = new CashBusinessCard(_tmpBusinessCardId,_tmpPublicNameQr,_tmpCompanyName,_tmpCategoryId,_tmpJsonBusinessLogoPictures,_tmpCompanyLogoLink,_tmpWelcomeSoundLink,_tmpWelcomePhrase,_tmpContactPhoneNumber,_tmpBusinessShopUrl,_tmpBusinessShopCk,_tmpBusinessShopKc,_tmpBusinessShopPriceMultiplier,_tmpBusinessBlogUrl,_tmpVisibility_order,_tmpAppLayoutId,_tmpThemeId,_tmpHasApk,_tmpLastSync);
            // The id is not a constructor argument and is set afterwards as a Long.
            final Long _tmpId;
            // isNull is checked first so that a NULL id stays null instead of being read back
            // through getLong.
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
   * Returns cards whose category is the given id or whose category's direct parent is the given
   * id.
   */
  @Override
  public LiveData<List<BusinessCard>> getBusinessCardsByCategory(int id) {
    // Only one level of nesting is covered: with category 5, child 7 and grandchild 9, cards filed
    // under 5 or 7 are returned and cards under 9 are not.
    final String _sql = "Select a.BusinessCardId as id, a.PublicNameQr as publicNameQr, a.CompanyName as companyName, a.JsonBusinessLogoPictures as jsonBusinessLogoPictures, a.CompanyLogoLink as companyLogoLink,a.WelcomeSoundLink as welcomeSoundLink,a.WelcomePhrase as welcomePhrase,a.ContactPhoneNumber as contactPhoneNumber, a.BusinessShopUrl as businessShopUrl,a.BusinessShopCk as businessShopCk,a.BusinessShopKc as businessShopKc,a.BusinessShopPriceMultiplier as businessShopPriceMultiplier,a.BusinessBlogUrl as businessBlogUrl,a.visibility_order as visibilityOrder,a.app_layout_id as appLayoutId,a.theme_id as themeId,a.last_sync as lastSync , a.CategoryID as categoryId, a.has_apk as hasApk,c.title as category, (select title from Category where id=c.parent_id) as subCategory From CashBusinessCard a inner join Category c on a.CategoryID = c.id where c.id = ? or c.parent_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same id fills both placeholders, first for `c.id = ?` and then for `c.parent_id = ?`.
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<List<BusinessCard>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BusinessCard> compute() {
        if (_observer == null) {
          // Category is watched as well, because moving a category to another parent changes which
          // cards match.
          _observer = new InvalidationTracker.Observer("Category","CashBusinessCard") {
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
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("publicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("jsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("companyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("welcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("welcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("contactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("businessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("businessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("businessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("businessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("businessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibilityOrder");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("appLayoutId");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("lastSync");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("hasApk");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
          // A category with no cards, or an unknown id, yields an empty list.
          final List<BusinessCard> _result = new ArrayList<BusinessCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusinessCard _item;
            _item = new BusinessCard();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setPublicNameQr(_cursor.getString(_cursorIndexOfPublicNameQr));
            _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _item.setJsonBusinessLogoPictures(_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures));
            _item.setCompanyLogoLink(_cursor.getString(_cursorIndexOfCompanyLogoLink));
            _item.setWelcomeSoundLink(_cursor.getString(_cursorIndexOfWelcomeSoundLink));
            _item.setWelcomePhrase(_cursor.getString(_cursorIndexOfWelcomePhrase));
            _item.setContactPhoneNumber(_cursor.getString(_cursorIndexOfContactPhoneNumber));
            _item.setBusinessShopUrl(_cursor.getString(_cursorIndexOfBusinessShopUrl));
            _item.setBusinessShopCk(_cursor.getString(_cursorIndexOfBusinessShopCk));
            _item.setBusinessShopKc(_cursor.getString(_cursorIndexOfBusinessShopKc));
            _item.setBusinessShopPriceMultiplier(_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier));
            _item.setBusinessBlogUrl(_cursor.getString(_cursorIndexOfBusinessBlogUrl));
            _item.setVisibilityOrder(_cursor.getInt(_cursorIndexOfVisibilityOrder));
            _item.setAppLayoutId(_cursor.getInt(_cursorIndexOfAppLayoutId));
            _item.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _item.setLastSync(_cursor.getString(_cursorIndexOfLastSync));
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item.setHasApk(_cursor.getInt(_cursorIndexOfHasApk));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _item.setSubCategory(_cursor.getString(_cursorIndexOfSubCategory));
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
   * Returns cards whose company name, category title or category description contains the key as a
   * substring.
   */
  @Override
  public LiveData<List<BusinessCard>> getBusinessCardsByKey(String key) {
    // SQLite's LIKE is case-insensitive for ASCII letters by default, so a key of "cafe" also
    // matches "CAFE"; a '%' or '_' inside the key acts as a LIKE wildcard, since the key is placed
    // between two '%' signs unescaped.
    final String _sql = "Select a.BusinessCardId as id, a.PublicNameQr as publicNameQr, a.CompanyName as companyName, a.JsonBusinessLogoPictures as jsonBusinessLogoPictures, a.CompanyLogoLink as companyLogoLink,a.WelcomeSoundLink as welcomeSoundLink,a.WelcomePhrase as welcomePhrase,a.ContactPhoneNumber as contactPhoneNumber, a.BusinessShopUrl as businessShopUrl,a.BusinessShopCk as businessShopCk,a.BusinessShopKc as businessShopKc,a.BusinessShopPriceMultiplier as businessShopPriceMultiplier,a.BusinessBlogUrl as businessBlogUrl,a.visibility_order as visibilityOrder,a.app_layout_id as appLayoutId,a.theme_id as themeId,a.last_sync as lastSync , a.CategoryID as categoryId, a.has_apk as hasApk,c.title as category, (select title from Category where id=c.parent_id) as subCategory From CashBusinessCard a inner join Category c on a.CategoryID = c.id Where LOWER(a.CompanyName) like '%' || ? || '%' or c.title like '%' || ? || '%' or c.description like '%' || ? || '%'";
    // Three slots, one for each LIKE condition; the same key is bound into all three.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Each of the three placeholders needs its own null check, because they are bound one index at
    // a time.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Placeholder 2 is matched against the category title.
    _argIndex = 2;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Placeholder 3 is matched against the category description, which is not part of the returned
    // objects.
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Reruns whenever either table changes, so renaming a category can add cards to or drop them
    // from an active search result.
    return new ComputableLiveData<List<BusinessCard>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BusinessCard> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category","CashBusinessCard") {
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
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("publicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("jsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("companyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("welcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("welcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("contactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("businessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("businessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("businessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("businessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("businessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibilityOrder");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("appLayoutId");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("lastSync");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("hasApk");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
          // One BusinessCard per matching joined row; with no match the list is empty.
          final List<BusinessCard> _result = new ArrayList<BusinessCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusinessCard _item;
            _item = new BusinessCard();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setPublicNameQr(_cursor.getString(_cursorIndexOfPublicNameQr));
            _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _item.setJsonBusinessLogoPictures(_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures));
            _item.setCompanyLogoLink(_cursor.getString(_cursorIndexOfCompanyLogoLink));
            _item.setWelcomeSoundLink(_cursor.getString(_cursorIndexOfWelcomeSoundLink));
            _item.setWelcomePhrase(_cursor.getString(_cursorIndexOfWelcomePhrase));
            _item.setContactPhoneNumber(_cursor.getString(_cursorIndexOfContactPhoneNumber));
            _item.setBusinessShopUrl(_cursor.getString(_cursorIndexOfBusinessShopUrl));
            _item.setBusinessShopCk(_cursor.getString(_cursorIndexOfBusinessShopCk));
            _item.setBusinessShopKc(_cursor.getString(_cursorIndexOfBusinessShopKc));
            _item.setBusinessShopPriceMultiplier(_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier));
            _item.setBusinessBlogUrl(_cursor.getString(_cursorIndexOfBusinessBlogUrl));
            _item.setVisibilityOrder(_cursor.getInt(_cursorIndexOfVisibilityOrder));
            _item.setAppLayoutId(_cursor.getInt(_cursorIndexOfAppLayoutId));
            _item.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _item.setLastSync(_cursor.getString(_cursorIndexOfLastSync));
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item.setHasApk(_cursor.getInt(_cursorIndexOfHasApk));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _item.setSubCategory(_cursor.getString(_cursorIndexOfSubCategory));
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
   * Combines the category filter of getBusinessCardsByCategory with the text filter of
   * getBusinessCardsByKey, so a card must pass both.
   */
  @Override
  public LiveData<List<BusinessCard>> getBusinessCardsByCategoryAndKey(int categoryId, String key) {
    // The parentheses make the category test and the text test separate groups joined by AND;
    // without them, AND would bind tighter than OR and the filters would mix.
    final String _sql = "Select a.BusinessCardId as id, a.PublicNameQr as publicNameQr, a.CompanyName as companyName, a.JsonBusinessLogoPictures as jsonBusinessLogoPictures, a.CompanyLogoLink as companyLogoLink,a.WelcomeSoundLink as welcomeSoundLink,a.WelcomePhrase as welcomePhrase,a.ContactPhoneNumber as contactPhoneNumber, a.BusinessShopUrl as businessShopUrl,a.BusinessShopCk as businessShopCk,a.BusinessShopKc as businessShopKc,a.BusinessShopPriceMultiplier as businessShopPriceMultiplier,a.BusinessBlogUrl as businessBlogUrl,a.visibility_order as visibilityOrder,a.app_layout_id as appLayoutId,a.theme_id as themeId,a.last_sync as lastSync , a.CategoryID as categoryId, a.has_apk as hasApk, c.title as category, (select title from Category where id=c.parent_id) as subCategory From CashBusinessCard a inner join Category c on a.CategoryID = c.id where (c.id = ? or c.parent_id=?) and (LOWER(a.CompanyName) like '%' || ? || '%' or c.title like '%' || ? || '%' or c.description like '%' || ? || '%')";
    // Five slots, in query order: two for the category id, then three for the key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Placeholders 1 and 2 both take categoryId, for the category itself and for categories whose
    // parent it is.
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    // Placeholders 3 to 5 take the key; a null key makes every LIKE test NULL, so the list comes
    // back empty whatever the category.
    _argIndex = 3;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 4;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 5;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // As with the other reads, the bound arguments stay fixed, and only table changes cause a
    // recompute.
    return new ComputableLiveData<List<BusinessCard>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BusinessCard> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("Category","CashBusinessCard") {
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
          final int _cursorIndexOfPublicNameQr = _cursor.getColumnIndexOrThrow("publicNameQr");
          final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
          final int _cursorIndexOfJsonBusinessLogoPictures = _cursor.getColumnIndexOrThrow("jsonBusinessLogoPictures");
          final int _cursorIndexOfCompanyLogoLink = _cursor.getColumnIndexOrThrow("companyLogoLink");
          final int _cursorIndexOfWelcomeSoundLink = _cursor.getColumnIndexOrThrow("welcomeSoundLink");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("welcomePhrase");
          final int _cursorIndexOfContactPhoneNumber = _cursor.getColumnIndexOrThrow("contactPhoneNumber");
          final int _cursorIndexOfBusinessShopUrl = _cursor.getColumnIndexOrThrow("businessShopUrl");
          final int _cursorIndexOfBusinessShopCk = _cursor.getColumnIndexOrThrow("businessShopCk");
          final int _cursorIndexOfBusinessShopKc = _cursor.getColumnIndexOrThrow("businessShopKc");
          final int _cursorIndexOfBusinessShopPriceMultiplier = _cursor.getColumnIndexOrThrow("businessShopPriceMultiplier");
          final int _cursorIndexOfBusinessBlogUrl = _cursor.getColumnIndexOrThrow("businessBlogUrl");
          final int _cursorIndexOfVisibilityOrder = _cursor.getColumnIndexOrThrow("visibilityOrder");
          final int _cursorIndexOfAppLayoutId = _cursor.getColumnIndexOrThrow("appLayoutId");
          final int _cursorIndexOfThemeId = _cursor.getColumnIndexOrThrow("themeId");
          final int _cursorIndexOfLastSync = _cursor.getColumnIndexOrThrow("lastSync");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("hasApk");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfSubCategory = _cursor.getColumnIndexOrThrow("subCategory");
          // An empty list rather than null is returned when no card passes both filters.
          final List<BusinessCard> _result = new ArrayList<BusinessCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusinessCard _item;
            _item = new BusinessCard();
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _item.setPublicNameQr(_cursor.getString(_cursorIndexOfPublicNameQr));
            _item.setCompanyName(_cursor.getString(_cursorIndexOfCompanyName));
            _item.setJsonBusinessLogoPictures(_cursor.getString(_cursorIndexOfJsonBusinessLogoPictures));
            _item.setCompanyLogoLink(_cursor.getString(_cursorIndexOfCompanyLogoLink));
            _item.setWelcomeSoundLink(_cursor.getString(_cursorIndexOfWelcomeSoundLink));
            _item.setWelcomePhrase(_cursor.getString(_cursorIndexOfWelcomePhrase));
            _item.setContactPhoneNumber(_cursor.getString(_cursorIndexOfContactPhoneNumber));
            _item.setBusinessShopUrl(_cursor.getString(_cursorIndexOfBusinessShopUrl));
            _item.setBusinessShopCk(_cursor.getString(_cursorIndexOfBusinessShopCk));
            _item.setBusinessShopKc(_cursor.getString(_cursorIndexOfBusinessShopKc));
            _item.setBusinessShopPriceMultiplier(_cursor.getDouble(_cursorIndexOfBusinessShopPriceMultiplier));
            _item.setBusinessBlogUrl(_cursor.getString(_cursorIndexOfBusinessBlogUrl));
            _item.setVisibilityOrder(_cursor.getInt(_cursorIndexOfVisibilityOrder));
            _item.setAppLayoutId(_cursor.getInt(_cursorIndexOfAppLayoutId));
            _item.setThemeId(_cursor.getInt(_cursorIndexOfThemeId));
            _item.setLastSync(_cursor.getString(_cursorIndexOfLastSync));
            _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
            _item.setHasApk(_cursor.getInt(_cursorIndexOfHasApk));
            _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
            _item.setSubCategory(_cursor.getString(_cursorIndexOfSubCategory));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query with its five bound arguments once this LiveData source is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
