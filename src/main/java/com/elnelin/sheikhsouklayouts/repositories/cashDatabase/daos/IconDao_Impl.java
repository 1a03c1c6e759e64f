/*
 * Keeps a local SQLite cache of icon rows for business cards and reads them back. Writes take a
 * CashIcon and run in their own transaction, either through entity adapters that bind the object's
 * fields or through reusable single-purpose delete statements. Reads either fill a list
 * synchronously or return LiveData whose query re-runs whenever a watched table changes. Every
 * read that returns BusinessData joins icons with app_theme to attach a text colour, and the
 * card-level read also counts each icon's children. Icons form a two-level tree through id_parent:
 * a NULL id_parent marks a top-level icon, and any other value names the parent icon's id.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Unchecked warnings are silenced because the adapter fields below are declared with raw types,
 * while the instances assigned to them are typed to CashIcon.
 */
@SuppressWarnings("unchecked")
public final class IconDao_Impl implements IconDao {
  /**
   * Every statement runs against this database. Its transactions wrap every write, and its
   * invalidation tracker tells the LiveData reads when to recompute.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole CashIcon row. Because the statement is INSERT OR REPLACE, a row that clashes on
   * a uniqueness constraint is replaced instead of making the insert fail.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCashIcon;

  /**
   * Deletes the row whose id matches the given CashIcon. No other field of the object is used.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCashIcon;

  /**
   * Rewrites every column of the row whose id matches the given CashIcon.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCashIcon;

  /**
   * Reusable statement holders for the id-based deletes below. Each is acquired for one call and
   * released afterwards, so it can be used again without being rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Holds the statement that deletes every icon of one business card, whether the icon is
   * top-level or a child.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteIconsByBusinessCardId;

  /**
   * Builds every write statement holder once, so later calls reuse them. Nothing is executed
   * against the database here.
   */
  public IconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashIcon = new EntityInsertionAdapter<CashIcon>(__db) {
      @Override
      public String createQuery() {
        // The fifteen placeholders follow the column order of this list, and bind must fill
        // indexes 1 to 15 in exactly that order. Adding a column means changing this string and
        // bind together.
        return "INSERT OR REPLACE INTO `icons`(`id`,`id_business_card`,`id_parent`,`name`,`functionality`,`link_title`,`link_content`,`content`,`link_content_type`,`icon_background_media_link`,`icon_background_media_type`,`updated_at`,`image_margin_start`,`text_margin_start`,`card_view_parent_margin_top`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashIcon value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdBusinessCard());
        // A null parent is stored as NULL, which makes the icon top-level. getIcons and
        // getBusinessData select only such rows.
        if (value.getIdParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdParent());
        }
        // The same null check repeats for each String column, so a missing text value is stored as
        // NULL and not as an empty string.
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getFunctionality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunctionality());
        }
        if (value.getLinkTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkTitle());
        }
        if (value.getLinkContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkContent());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getLinkContentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLinkContentType());
        }
        if (value.getIconBackgroundMediaLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconBackgroundMediaLink());
        }
        if (value.getIconBackgroundMediaType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIconBackgroundMediaType());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        // The three margins are read straight from the object's fields as primitive numbers. They
        // are therefore never NULL when written through this adapter.
        stmt.bindLong(13, value.imageMarginStart);
        stmt.bindLong(14, value.textMarginStart);
        stmt.bindLong(15, value.cardViewParentMarginTop);
      }
    };
    this.__deletionAdapterOfCashIcon = new EntityDeletionOrUpdateAdapter<CashIcon>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row, so a CashIcon that has just its id set is enough to
        // delete a row.
        return "DELETE FROM `icons` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashIcon value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCashIcon = new EntityDeletionOrUpdateAdapter<CashIcon>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement. The exception then leaves
        // update() before the transaction is marked successful, so nothing is committed.
        return "UPDATE OR ABORT `icons` SET `id` = ?,`id_business_card` = ?,`id_parent` = ?,`name` = ?,`functionality` = ?,`link_title` = ?,`link_content` = ?,`content` = ?,`link_content_type` = ?,`icon_background_media_link` = ?,`icon_background_media_type` = ?,`updated_at` = ?,`image_margin_start` = ?,`text_margin_start` = ?,`card_view_parent_margin_top` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashIcon value) {
        // Indexes 1 to 15 mirror the insert binding. Index 16 fills the WHERE clause.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdBusinessCard());
        if (value.getIdParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getIdParent());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getFunctionality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunctionality());
        }
        if (value.getLinkTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLinkTitle());
        }
        if (value.getLinkContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLinkContent());
        }
        if (value.getContent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent());
        }
        if (value.getLinkContentType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLinkContentType());
        }
        if (value.getIconBackgroundMediaLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIconBackgroundMediaLink());
        }
        if (value.getIconBackgroundMediaType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIconBackgroundMediaType());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        stmt.bindLong(13, value.imageMarginStart);
        stmt.bindLong(14, value.textMarginStart);
        stmt.bindLong(15, value.cardViewParentMarginTop);
        // The WHERE id gets the same value that slot 1 sets, so an update never moves a row to a
        // new id. If no row has this id, the update changes nothing and raises no error.
        stmt.bindLong(16, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the same row as the deletion adapter, but takes a bare id instead of a CashIcon.
        final String _query = "delete from icons where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the cache for all business cards at once.
        final String _query = "delete from icons";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIconsByBusinessCardId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes by card only and ignores id_parent. Top-level icons and their children of that
        // card are removed together.
        final String _query = "delete from icons where id_business_card=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final CashIcon cashIcon) {
    // The write runs inside its own transaction. If the database is already in a transaction, this
    // call nests inside it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashIcon.insert(cashIcon);
      // The transaction is marked successful only when insert returned normally. If insert throws,
      // endTransaction in finally rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CashIcon cashIcon) {
    __db.beginTransaction();
    try {
      // handle binds the icon's id and runs the delete. It reports how many rows it removed, but
      // that count is dropped here.
      __deletionAdapterOfCashIcon.handle(cashIcon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CashIcon todo) {
    __db.beginTransaction();
    try {
      // A missing row is not an error here. The number of updated rows is discarded, so callers
      // cannot tell whether any row changed.
      __updateAdapterOfCashIcon.handle(todo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    // The statement is taken before the transaction begins and is handed back in finally after the
    // transaction ends. This keeps it free for the next caller even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The id is the only placeholder, so its index is always 1. Binding again on the next
      // acquire overwrites the value.
      _stmt.bindLong(_argIndex, id);
      // The count of deleted rows is ignored, so deleting an id that does not exist passes
      // silently.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound, because the statement has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteIconsByBusinessCardId(final int businessId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIconsByBusinessCardId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, businessId);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // The value is returned from inside try. The finally block still runs first, committing the
      // transaction and releasing the statement before the caller receives the count.
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteIconsByBusinessCardId.release(_stmt);
    }
  }

  @Override
  public LiveData<List<CashIcon>> getIcons(final int businessCardId) {
    // IS NULL is needed here because id_parent = NULL would match no rows in SQL.
    final String _sql = "select * from icons where id_business_card=? and id_parent is Null";
    // Takes a pooled query object with room for one argument. The argument is bound once now, and
    // the object is reused by every recompute until finalize hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, businessCardId);
    return new ComputableLiveData<List<CashIcon>>(__db.getQueryExecutor()) {
      // Created lazily on the first compute, so the table observer is registered only once the
      // LiveData is actually being computed.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CashIcon> compute() {
        // The null check makes registration happen once per LiveData, even though compute runs
        // again after every invalidation.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("icons") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the current list as stale, so ComputableLiveData runs compute again on the
              // executor and posts the new list.
              invalidate();
            }
          };
          // The observer is registered weakly, so the tracker does not keep this LiveData alive by
          // itself. The observer field above holds the strong reference for as long as the
          // LiveData exists.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute runs the same bound statement and opens a fresh cursor. This is why the
        // statement must outlive a single compute.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per cursor. getColumnIndexOrThrow throws
          // if the icons table lacks a column, instead of returning -1.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdBusinessCard = _cursor.getColumnIndexOrThrow("id_business_card");
          final int _cursorIndexOfIdParent = _cursor.getColumnIndexOrThrow("id_parent");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
          final int _cursorIndexOfLinkTitle = _cursor.getColumnIndexOrThrow("link_title");
          final int _cursorIndexOfLinkContent = _cursor.getColumnIndexOrThrow("link_content");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfLinkContentType = _cursor.getColumnIndexOrThrow("link_content_type");
          final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
          final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
          final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
          final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
          // The list is sized from the cursor's row count, so it needs no resizing while rows are
          // added.
          final List<CashIcon> _result = new ArrayList<CashIcon>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CashIcon _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIdBusinessCard;
            _tmpIdBusinessCard = _cursor.getInt(_cursorIndexOfIdBusinessCard);
            final Integer _tmpIdParent;
            // id_parent is the only CashIcon column checked for NULL before reading, so a
            // parent-less icon keeps a null parent and not the id 0. The WHERE clause makes this
            // value null for every row here.
            if (_cursor.isNull(_cursorIndexOfIdParent)) {
              _tmpIdParent = null;
            } else {
              _tmpIdParent = _cursor.getInt(_cursorIndexOfIdParent);
            }
            final String _tmpName;
            // getString returns null for a NULL column, so text fields come back as null exactly
            // where they were stored as NULL.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpFunctionality;
            _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
            final String _tmpLinkTitle;
            _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
            final String _tmpLinkContent;
            _tmpLinkContent = _cursor.getString(_cursorIndexOfLinkContent);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpLinkContentType;
            _tmpLinkContentType = _cursor.getString(_cursorIndexOfLinkContentType);
            final String _tmpIconBackgroundMediaLink;
            _tmpIconBackgroundMediaLink = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
            final String _tmpIconBackgroundMediaType;
            _tmpIconBackgroundMediaType = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final int _tmpImageMarginStart;
            // The margins are read with getInt and no NULL check, matching how the insertion
            // adapter always writes them as numbers.
            _tmpImageMarginStart = _cursor.getInt(_cursorIndexOfImageMarginStart);
            final int _tmpTextMarginStart;
            _tmpTextMarginStart = _cursor.getInt(_cursorIndexOfTextMarginStart);
            final int _tmpCardViewParentMarginTop;
            _tmpCardViewParentMarginTop = _cursor.getInt(_cursorIndexOfCardViewParentMarginTop);
            // The constructor arguments follow the table's column order. A new column must be
            // added both here and in the list mapping of getIconsList.
            _item = new CashIcon(_tmpId,_tmpIdBusinessCard,_tmpIdParent,_tmpName,_tmpFunctionality,_tmpLinkTitle,_tmpLinkContent,_tmpContent,_tmpLinkContentType,_tmpIconBackgroundMediaLink,_tmpIconBackgroundMediaType,_tmpUpdatedAt,_tmpImageMarginStart,_tmpTextMarginStart,_tmpCardViewParentMarginTop);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each compute. The statement stays bound for the next
          // recompute.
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
  public List<CashIcon> getIconsList(final int businessId) {
    final String _sql = "select * from icons where id_business_card=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, businessId);
    // A card with no icons gives an empty cursor, and therefore an empty list, never null.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIdBusinessCard = _cursor.getColumnIndexOrThrow("id_business_card");
      final int _cursorIndexOfIdParent = _cursor.getColumnIndexOrThrow("id_parent");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
      final int _cursorIndexOfLinkTitle = _cursor.getColumnIndexOrThrow("link_title");
      final int _cursorIndexOfLinkContent = _cursor.getColumnIndexOrThrow("link_content");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfLinkContentType = _cursor.getColumnIndexOrThrow("link_content_type");
      final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
      final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
      final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
      final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
      // Rows are mapped exactly as in getIcons. Here, though, id_parent can be non-null for child
      // icons.
      final List<CashIcon> _result = new ArrayList<CashIcon>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CashIcon _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdBusinessCard;
        _tmpIdBusinessCard = _cursor.getInt(_cursorIndexOfIdBusinessCard);
        final Integer _tmpIdParent;
        if (_cursor.isNull(_cursorIndexOfIdParent)) {
          _tmpIdParent = null;
        } else {
          _tmpIdParent = _cursor.getInt(_cursorIndexOfIdParent);
        }
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpFunctionality;
        _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
        final String _tmpLinkTitle;
        _tmpLinkTitle = _cursor.getString(_cursorIndexOfLinkTitle);
        final String _tmpLinkContent;
        _tmpLinkContent = _cursor.getString(_cursorIndexOfLinkContent);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpLinkContentType;
        _tmpLinkContentType = _cursor.getString(_cursorIndexOfLinkContentType);
        final String _tmpIconBackgroundMediaLink;
        _tmpIconBackgroundMediaLink = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
        final String _tmpIconBackgroundMediaType;
        _tmpIconBackgroundMediaType = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final int _tmpImageMarginStart;
        _tmpImageMarginStart = _cursor.getInt(_cursorIndexOfImageMarginStart);
        final int _tmpTextMarginStart;
        _tmpTextMarginStart = _cursor.getInt(_cursorIndexOfTextMarginStart);
        final int _tmpCardViewParentMarginTop;
        _tmpCardViewParentMarginTop = _cursor.getInt(_cursorIndexOfCardViewParentMarginTop);
        _item = new CashIcon(_tmpId,_tmpIdBusinessCard,_tmpIdParent,_tmpName,_tmpFunctionality,_tmpLinkTitle,_tmpLinkContent,_tmpContent,_tmpLinkContentType,_tmpIconBackgroundMediaLink,_tmpIconBackgroundMediaType,_tmpUpdatedAt,_tmpImageMarginStart,_tmpTextMarginStart,_tmpCardViewParentMarginTop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released. Both happen in finally, so a
      // mapping failure does not leak either of them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BusinessData>> getSubIcons(final int iconId, final int themeId) {
    // The comma join with app_theme has no join condition, but a.id = ? narrows it to one theme
    // row. For example, with three children of icon 7 and theme 2, the result is three rows, each
    // with theme 2's text_color. If no theme has that id, the list is empty even when children
    // exist.
    final String _sql = "select i.id , i.id_business_card , i.name , i.functionality , i.link_title , i.link_content, i.content,i.link_content_type ,i.icon_background_media_link , i.icon_background_media_type, i.updated_at,i.image_margin_start, i.text_margin_start, i.card_view_parent_margin_top,a.text_color as textColor from icons i ,app_theme a where i.id_parent=? and a.id=?";
    // The two placeholders are bound in the order they appear in the SQL: the parent icon id
    // first, then the theme id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, iconId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, themeId);
    return new ComputableLiveData<List<BusinessData>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BusinessData> compute() {
        if (_observer == null) {
          // The result depends on both tables, so a change to either icons or app_theme reruns the
          // query.
          _observer = new InvalidationTracker.Observer("icons","app_theme") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdBusinessCard = _cursor.getColumnIndexOrThrow("id_business_card");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
          final int _cursorIndexOfLinkTitle = _cursor.getColumnIndexOrThrow("link_title");
          final int _cursorIndexOfLinkContent = _cursor.getColumnIndexOrThrow("link_content");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfLinkContentType = _cursor.getColumnIndexOrThrow("link_content_type");
          final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
          final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
          final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
          final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
          // The text colour comes from the alias textColor in the SELECT. Renaming that alias
          // breaks this lookup.
          final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("textColor");
          final List<BusinessData> _result = new ArrayList<BusinessData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusinessData _item;
            // BusinessData is filled through setters, one column at a time, instead of through a
            // constructor.
            _item = new BusinessData();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpId_business_card;
            _tmpId_business_card = _cursor.getInt(_cursorIndexOfIdBusinessCard);
            _item.setId_business_card(_tmpId_business_card);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpFunctionality;
            _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
            _item.setFunctionality(_tmpFunctionality);
            final String _tmpLink_title;
            _tmpLink_title = _cursor.getString(_cursorIndexOfLinkTitle);
            _item.setLink_title(_tmpLink_title);
            final String _tmpLink_content;
            _tmpLink_content = _cursor.getString(_cursorIndexOfLinkContent);
            _item.setLink_content(_tmpLink_content);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpLink_content_type;
            _tmpLink_content_type = _cursor.getString(_cursorIndexOfLinkContentType);
            _item.setLink_content_type(_tmpLink_content_type);
            final String _tmpIcon_background_media_link;
            _tmpIcon_background_media_link = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
            _item.setIcon_background_media_link(_tmpIcon_background_media_link);
            final String _tmpIcon_background_media_type;
            _tmpIcon_background_media_type = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
            _item.setIcon_background_media_type(_tmpIcon_background_media_type);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmpUpdated_at);
            final Integer _tmpImage_margin_start;
            // Unlike the CashIcon mapping, the margins are checked for NULL and passed on as
            // Integer, so BusinessData can hold a null margin.
            if (_cursor.isNull(_cursorIndexOfImageMarginStart)) {
              _tmpImage_margin_start = null;
            } else {
              _tmpImage_margin_start = _cursor.getInt(_cursorIndexOfImageMarginStart);
            }
            _item.setImage_margin_start(_tmpImage_margin_start);
            final Integer _tmpText_margin_start;
            if (_cursor.isNull(_cursorIndexOfTextMarginStart)) {
              _tmpText_margin_start = null;
            } else {
              _tmpText_margin_start = _cursor.getInt(_cursorIndexOfTextMarginStart);
            }
            _item.setText_margin_start(_tmpText_margin_start);
            final Integer _tmpCard_view_parent_margin_top;
            if (_cursor.isNull(_cursorIndexOfCardViewParentMarginTop)) {
              _tmpCard_view_parent_margin_top = null;
            } else {
              _tmpCard_view_parent_margin_top = _cursor.getInt(_cursorIndexOfCardViewParentMarginTop);
            }
            _item.setCard_view_parent_margin_top(_tmpCard_view_parent_margin_top);
            final String _tmpTextColor;
            // A theme row with a NULL text_color gives a null textColor.
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            _item.setTextColor(_tmpTextColor);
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
  public LiveData<List<BusinessData>> getBusinessData(final int businessCardId) {
    // The card row links the card to its theme through theme_id. The LEFT JOIN adds one row per
    // child icon, or a single row of NULLs when there is none, and GROUP BY i.id folds these back
    // into one row per icon. count(sub.id_parent) skips NULLs, so an icon with children 8 and 9
    // gets 2, and a childless icon gets 0. With no matching card or theme, the result is empty.
    final String _sql = "select a.text_color as textColor , i.id , i.id_business_card, i.name , i.functionality , i.link_title , i.link_content,i.content,i.link_content_type , i.icon_background_media_link , i.icon_background_media_type, i.updated_at,i.image_margin_start, i.text_margin_start, i.card_view_parent_margin_top, count(sub.id_parent) as subCount from  icons i left join icons sub on i.id=sub.id_parent, app_theme a ,business_cards b where a.id =b.theme_id and i.id_business_card=? and b.BusinessCardId=? and i.id_parent is null group by i.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, businessCardId);
    _argIndex = 2;
    // The same id is bound twice: once to filter the icons by card, and once to pick the card row
    // whose theme supplies the colour.
    _statement.bindLong(_argIndex, businessCardId);
    return new ComputableLiveData<List<BusinessData>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<BusinessData> compute() {
        if (_observer == null) {
          // Any change to the icon, theme or card tables reruns the query, because each of them
          // feeds the result.
          _observer = new InvalidationTracker.Observer("icons","app_theme","business_cards") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("textColor");
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIdBusinessCard = _cursor.getColumnIndexOrThrow("id_business_card");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
          final int _cursorIndexOfLinkTitle = _cursor.getColumnIndexOrThrow("link_title");
          final int _cursorIndexOfLinkContent = _cursor.getColumnIndexOrThrow("link_content");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfLinkContentType = _cursor.getColumnIndexOrThrow("link_content_type");
          final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
          final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
          final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
          final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
          // subCount is the alias of the child count in the SELECT. It has no column in the icons
          // table.
          final int _cursorIndexOfSubCount = _cursor.getColumnIndexOrThrow("subCount");
          final List<BusinessData> _result = new ArrayList<BusinessData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusinessData _item;
            _item = new BusinessData();
            final String _tmpTextColor;
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            _item.setTextColor(_tmpTextColor);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpId_business_card;
            _tmpId_business_card = _cursor.getInt(_cursorIndexOfIdBusinessCard);
            _item.setId_business_card(_tmpId_business_card);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpFunctionality;
            _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
            _item.setFunctionality(_tmpFunctionality);
            final String _tmpLink_title;
            _tmpLink_title = _cursor.getString(_cursorIndexOfLinkTitle);
            _item.setLink_title(_tmpLink_title);
            final String _tmpLink_content;
            _tmpLink_content = _cursor.getString(_cursorIndexOfLinkContent);
            _item.setLink_content(_tmpLink_content);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final String _tmpLink_content_type;
            _tmpLink_content_type = _cursor.getString(_cursorIndexOfLinkContentType);
            _item.setLink_content_type(_tmpLink_content_type);
            final String _tmpIcon_background_media_link;
            _tmpIcon_background_media_link = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
            _item.setIcon_background_media_link(_tmpIcon_background_media_link);
            final String _tmpIcon_background_media_type;
            _tmpIcon_background_media_type = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
            _item.setIcon_background_media_type(_tmpIcon_background_media_type);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdated_at(_tmpUpdated_at);
            final Integer _tmpImage_margin_start;
            if (_cursor.isNull(_cursorIndexOfImageMarginStart)) {
              _tmpImage_margin_start = null;
            } else {
              _tmpImage_margin_start = _cursor.getInt(_cursorIndexOfImageMarginStart);
            }
            _item.setImage_margin_start(_tmpImage_margin_start);
            final Integer _tmpText_margin_start;
            if (_cursor.isNull(_cursorIndexOfTextMarginStart)) {
              _tmpText_margin_start = null;
            } else {
              _tmpText_margin_start = _cursor.getInt(_cursorIndexOfTextMarginStart);
            }
            _item.setText_margin_start(_tmpText_margin_start);
            final Integer _tmpCard_view_parent_margin_top;
            if (_cursor.isNull(_cursorIndexOfCardViewParentMarginTop)) {
              _tmpCard_view_parent_margin_top = null;
            } else {
              _tmpCard_view_parent_margin_top = _cursor.getInt(_cursorIndexOfCardViewParentMarginTop);
            }
            _item.setCard_view_parent_margin_top(_tmpCard_view_parent_margin_top);
            final Integer _tmpSubCount;
            // COUNT never yields NULL, so in practice this takes the getInt branch, and a
            // childless icon gets 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfSubCount)) {
              _tmpSubCount = null;
            } else {
              _tmpSubCount = _cursor.getInt(_cursorIndexOfSubCount);
            }
            _item.setSubCount(_tmpSubCount);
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
  public LiveData<Integer> getBusinessFunctionality(final String functionality, final int businessId) {
    // count(*) without GROUP BY gives exactly one row, so LIMIT 1 does not cap the value. Three
    // matching icons still give 3.
    final String _sql = "select count(*) from icons where functionality = ? and id_business_card=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null functionality is bound as NULL. Because functionality = NULL is never true in SQL,
    // the count is then 0.
    if (functionality == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, functionality);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, businessId);
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("icons") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // Only the first column of the first row is read. The null result of the else branch is
          // reached only if the cursor has no row at all.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The count is boxed into an Integer. When nothing matches the card and
              // functionality, this gives 0, not null.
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
        _statement.release();
      }
    }.getLiveData();
  }
}
