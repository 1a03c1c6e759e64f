/*
 * Persists AdminIcon objects in the admin_icon table of a Room database and reads them back,
 * either as plain objects or as LiveData that refreshes when the table changes. Writes go through
 * prebuilt insert, update and delete adapters or through shared SQL statements, and each write
 * runs inside its own transaction on the shared database. Reads build a query with its arguments
 * bound once, map each cursor row column by column into a new AdminIcon, and, for the LiveData
 * forms, register a weak table observer on the first compute so that any later write to admin_icon
 * triggers a fresh query. Only getMainButtonObject reads synchronously on the caller's thread.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Warnings are suppressed because the adapter and statement fields are held as raw types, so calls
 * on them are unchecked. The class implements AdminIconDao against the single RoomDatabase passed
 * to its constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdminIconDao_Impl implements AdminIconDao {
  // The database that every adapter, shared statement and query in this class runs against, and on
  // which each write method begins and ends its transaction.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binding of all sixteen AdminIcon fields, used by
  // insert.
  private final EntityInsertionAdapter __insertionAdapterOfAdminIcon;

  // Deletes a row chosen by the entity's id only, used by delete(AdminIcon).
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdminIcon;

  // Rewrites every column of the row whose id matches the entity, used by update.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdminIcon;

  // Pooled statement for deleting by a bare int id, acquired and released around each delete(int)
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Pooled statement that removes every row of admin_icon, used by truncate.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Builds every adapter and shared statement up front; none of them touches the database until
  // one of the DAO methods runs.
  public AdminIconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminIcon = new EntityInsertionAdapter<AdminIcon>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting an icon whose id already exists removes the old row and
        // writes the new one instead of failing. The sixteen column names and sixteen placeholders
        // must stay in the same order as the bind indexes below.
        return "INSERT OR REPLACE INTO `admin_icon`(`id`,`business_card_id`,`parent_id`,`icon_name`,`functionality`,`icon_image_link`,`icon_background_media_link`,`icon_background_media_type`,`content_media_link`,`content_media_type`,`content_text`,`image_margin_start`,`text_margin_start`,`card_view_parent_margin_top`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminIcon value) {
        // Id and business card id are bound with no null branch, matching the int columns read
        // back later, while every other field may be NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBusinessCardId());
        // Parent id is nullable; a null here stores SQL NULL, which is what marks an icon as top
        // level for getMainIcons.
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        // Each nullable string field gets an explicit bindNull so the column holds NULL rather
        // than a value, keeping the read path's null checks meaningful.
        if (value.getIconName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconName());
        }
        if (value.getFunctionality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunctionality());
        }
        if (value.getIconImageLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconImageLink());
        }
        if (value.getIconBackgroundMediaLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconBackgroundMediaLink());
        }
        if (value.getIconBackgroundMediaType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconBackgroundMediaType());
        }
        if (value.getContentMediaLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentMediaLink());
        }
        if (value.getContentMediaType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContentMediaType());
        }
        if (value.getContentText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContentText());
        }
        // The three margin values are read from public fields rather than getters and are stored
        // as text, not numbers.
        if (value.imageMarginStart == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.imageMarginStart);
        }
        if (value.textMarginStart == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.textMarginStart);
        }
        if (value.cardViewParentMarginTop == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.cardViewParentMarginTop);
        }
        // Timestamps are stored exactly as the caller set them on the entity; nothing in this
        // class fills them in.
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
      }
    };
    // Deletion matches on id alone, so every other field of the passed entity is ignored.
    this.__deletionAdapterOfAdminIcon = new EntityDeletionOrUpdateAdapter<AdminIcon>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `admin_icon` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminIcon value) {
        // Index 1 is the only placeholder, the id in the WHERE clause.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter: rewrites all sixteen columns of an existing row.
    this.__updateAdapterOfAdminIcon = new EntityDeletionOrUpdateAdapter<AdminIcon>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and raise an error. There are
        // seventeen placeholders: sixteen in SET plus the id in WHERE.
        return "UPDATE OR ABORT `admin_icon` SET `id` = ?,`business_card_id` = ?,`parent_id` = ?,`icon_name` = ?,`functionality` = ?,`icon_image_link` = ?,`icon_background_media_link` = ?,`icon_background_media_type` = ?,`content_media_link` = ?,`content_media_type` = ?,`content_text` = ?,`image_margin_start` = ?,`text_margin_start` = ?,`card_view_parent_margin_top` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminIcon value) {
        // Index 1 sets id to the entity's own id and index 17 matches on that same id, so this
        // path never changes a row's id.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBusinessCardId());
        if (value.getParentId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParentId());
        }
        if (value.getIconName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconName());
        }
        if (value.getFunctionality() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFunctionality());
        }
        if (value.getIconImageLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconImageLink());
        }
        if (value.getIconBackgroundMediaLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconBackgroundMediaLink());
        }
        if (value.getIconBackgroundMediaType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIconBackgroundMediaType());
        }
        if (value.getContentMediaLink() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContentMediaLink());
        }
        if (value.getContentMediaType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContentMediaType());
        }
        if (value.getContentText() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContentText());
        }
        if (value.imageMarginStart == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.imageMarginStart);
        }
        if (value.textMarginStart == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.textMarginStart);
        }
        if (value.cardViewParentMarginTop == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.cardViewParentMarginTop);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdatedAt());
        }
        // Index 17 is the WHERE id; if no row has this id the update changes nothing and does not
        // insert.
        stmt.bindLong(17, value.getId());
      }
    };
    // Shared statement for delete(int id); reused across calls through acquire and release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, but keyed by a bare int so callers need no entity.
        final String _query = "delete FROM admin_icon where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in admin_icon is removed.
        final String _query = "Delete From admin_icon";
        return _query;
      }
    };
  }

  // Insert runs in a transaction; if the adapter throws, setTransactionSuccessful is skipped and
  // endTransaction rolls the write back.
  @Override
  public void insert(AdminIcon adminIcon) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminIcon.insert(adminIcon);
      // Marks the transaction for commit; the commit happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike so the transaction is always closed.
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals adminIcon's id; the adapter's affected-row count is discarded,
  // so a missing row passes silently.
  @Override
  public void delete(AdminIcon adminIcon) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminIcon.handle(adminIcon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row with adminIcon's values; an id with no matching row leaves the table
  // unchanged.
  @Override
  public void update(AdminIcon adminIcon) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdminIcon.handle(adminIcon);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction starts and released in finally after it ends,
  // so it returns to the pool even when the delete throws.
  @Override
  public void delete(int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The query has a single placeholder, so the id goes at index 1.
      _stmt.bindLong(_argIndex, id);
      // Returns the number of deleted rows, which is discarded; an unknown id deletes nothing and
      // raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Clears the whole table in one transaction; observers of any LiveData query in this class are
  // then invalidated and receive empty results.
  @Override
  public void truncate() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // No arguments to bind, since the statement has no placeholders.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  // The query is prepared once per returned LiveData and reused for every recompute. compute runs
  // on the database's query executor, not on the caller's thread.
  @Override
  public LiveData<List<AdminIcon>> getAll() {
    final String _sql = "SELECT * FROM admin_icon";
    // Zero is the argument count, as the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate, posting each result to observers.
    return new ComputableLiveData<List<AdminIcon>>(__db.getQueryExecutor()) {
      // Kept in a field so the weakly registered observer stays reachable for as long as this
      // LiveData wrapper is.
      private Observer _observer;

      @Override
      protected List<AdminIcon> compute() {
        // Registers the table observer only on the first compute; later recomputes reuse it.
        if (_observer == null) {
          _observer = new Observer("admin_icon") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to admin_icon, including insert, update, delete and truncate above,
              // reaches here and schedules a fresh query.
              invalidate();
            }
          };
          // Registered weakly, so the invalidation tracker does not keep this LiveData alive by
          // itself.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Reuses the same statement each time, so every recompute runs identical SQL.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, not by position, so the mapping does not depend on the
          // column order of SELECT *; a missing column throws here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("business_card_id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("icon_name");
          final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
          final int _cursorIndexOfIconImageLink = _cursor.getColumnIndexOrThrow("icon_image_link");
          final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
          final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
          final int _cursorIndexOfContentMediaLink = _cursor.getColumnIndexOrThrow("content_media_link");
          final int _cursorIndexOfContentMediaType = _cursor.getColumnIndexOrThrow("content_media_type");
          final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("content_text");
          final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
          final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
          final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          // Sized to the row count; an empty table yields an empty list, never null.
          final List<AdminIcon> _result = new ArrayList<AdminIcon>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdminIcon _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBusinessCardId;
            _tmpBusinessCardId = _cursor.getInt(_cursorIndexOfBusinessCardId);
            final Integer _tmpParentId;
            // Parent id needs an explicit null check because getInt returns a primitive and cannot
            // carry NULL; keeping null preserves the top-level marker.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpIconName;
            // String columns are copied with no null branch, unlike parent id.
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpFunctionality;
            _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
            final String _tmpIconImageLink;
            _tmpIconImageLink = _cursor.getString(_cursorIndexOfIconImageLink);
            final String _tmpIconBackgroundMediaLink;
            _tmpIconBackgroundMediaLink = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
            final String _tmpIconBackgroundMediaType;
            _tmpIconBackgroundMediaType = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
            final String _tmpContentMediaLink;
            _tmpContentMediaLink = _cursor.getString(_cursorIndexOfContentMediaLink);
            final String _tmpContentMediaType;
            _tmpContentMediaType = _cursor.getString(_cursorIndexOfContentMediaType);
            final String _tmpContentText;
            _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
            final String _tmpImageMarginStart;
            _tmpImageMarginStart = _cursor.getString(_cursorIndexOfImageMarginStart);
            final String _tmpTextMarginStart;
            _tmpTextMarginStart = _cursor.getString(_cursorIndexOfTextMarginStart);
            final String _tmpCardViewParentMarginTop;
            _tmpCardViewParentMarginTop = _cursor.getString(_cursorIndexOfCardViewParentMarginTop);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            // Argument order must match the AdminIcon constructor's parameters exactly; swapping
            // two string columns here would compile and silently misplace data.
            _item = new AdminIcon(_tmpId,_tmpBusinessCardId,_tmpParentId,_tmpIconName,_tmpFunctionality,_tmpIconImageLink,_tmpIconBackgroundMediaLink,_tmpIconBackgroundMediaType,_tmpContentMediaLink,_tmpContentMediaType,_tmpContentText,_tmpImageMarginStart,_tmpTextMarginStart,_tmpCardViewParentMarginTop,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws; the statement itself
          // is not released here because later recomputes reuse it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this wrapper is garbage collected, since
        // every recompute needs it.
        _statement.release();
      }
    }.getLiveData();
  }

  // Observes one icon by id; it re-queries whenever admin_icon changes, even when a different row
  // changed.
  @Override
  public LiveData<AdminIcon> getIcon(int id) {
    final String _sql = "SELECT * FROM admin_icon where id=?";
    // One argument, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, so every recompute of this LiveData looks up the same row.
    _statement.bindLong(_argIndex, id);
    return new ComputableLiveData<AdminIcon>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected AdminIcon compute() {
        if (_observer == null) {
          _observer = new Observer("admin_icon") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Same weak, once-only registration as in getAll.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("business_card_id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("icon_name");
          final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
          final int _cursorIndexOfIconImageLink = _cursor.getColumnIndexOrThrow("icon_image_link");
          final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
          final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
          final int _cursorIndexOfContentMediaLink = _cursor.getColumnIndexOrThrow("content_media_link");
          final int _cursorIndexOfContentMediaType = _cursor.getColumnIndexOrThrow("content_media_type");
          final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("content_text");
          final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
          final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
          final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final AdminIcon _result;
          // Only the first row is read; if no row matches, moveToFirst is false.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBusinessCardId;
            _tmpBusinessCardId = _cursor.getInt(_cursorIndexOfBusinessCardId);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpFunctionality;
            _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
            final String _tmpIconImageLink;
            _tmpIconImageLink = _cursor.getString(_cursorIndexOfIconImageLink);
            final String _tmpIconBackgroundMediaLink;
            _tmpIconBackgroundMediaLink = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
            final String _tmpIconBackgroundMediaType;
            _tmpIconBackgroundMediaType = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
            final String _tmpContentMediaLink;
            _tmpContentMediaLink = _cursor.getString(_cursorIndexOfContentMediaLink);
            final String _tmpContentMediaType;
            _tmpContentMediaType = _cursor.getString(_cursorIndexOfContentMediaType);
            final String _tmpContentText;
            _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
            final String _tmpImageMarginStart;
            _tmpImageMarginStart = _cursor.getString(_cursorIndexOfImageMarginStart);
            final String _tmpTextMarginStart;
            _tmpTextMarginStart = _cursor.getString(_cursorIndexOfTextMarginStart);
            final String _tmpCardViewParentMarginTop;
            _tmpCardViewParentMarginTop = _cursor.getString(_cursorIndexOfCardViewParentMarginTop);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result = new AdminIcon(_tmpId,_tmpBusinessCardId,_tmpParentId,_tmpIconName,_tmpFunctionality,_tmpIconImageLink,_tmpIconBackgroundMediaLink,_tmpIconBackgroundMediaType,_tmpContentMediaLink,_tmpContentMediaType,_tmpContentText,_tmpImageMarginStart,_tmpTextMarginStart,_tmpCardViewParentMarginTop,_tmpCreatedAt,_tmpUpdatedAt);
          } else {
            // Null is emitted when the id is absent, including after that row is deleted, so
            // observers must handle null.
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

  // Observes only the icons with no parent, that is rows stored with a null parentId.
  @Override
  public LiveData<List<AdminIcon>> getMainIcons() {
    // IS NULL is required; in SQL, parent_id = NULL never matches any row.
    final String _sql = "SELECT * FROM admin_icon where parent_id is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AdminIcon>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<AdminIcon> compute() {
        if (_observer == null) {
          _observer = new Observer("admin_icon") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Registers the observer on the whole table, so changes to child icons also trigger a
          // recompute.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("business_card_id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("icon_name");
          final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
          final int _cursorIndexOfIconImageLink = _cursor.getColumnIndexOrThrow("icon_image_link");
          final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
          final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
          final int _cursorIndexOfContentMediaLink = _cursor.getColumnIndexOrThrow("content_media_link");
          final int _cursorIndexOfContentMediaType = _cursor.getColumnIndexOrThrow("content_media_type");
          final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("content_text");
          final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
          final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
          final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          // Empty when no top-level icons exist.
          final List<AdminIcon> _result = new ArrayList<AdminIcon>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdminIcon _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBusinessCardId;
            _tmpBusinessCardId = _cursor.getInt(_cursorIndexOfBusinessCardId);
            final Integer _tmpParentId;
            // Always null for rows this query returns, but the branch keeps the mapping identical
            // to the other queries.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpFunctionality;
            _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
            final String _tmpIconImageLink;
            _tmpIconImageLink = _cursor.getString(_cursorIndexOfIconImageLink);
            final String _tmpIconBackgroundMediaLink;
            _tmpIconBackgroundMediaLink = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
            final String _tmpIconBackgroundMediaType;
            _tmpIconBackgroundMediaType = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
            final String _tmpContentMediaLink;
            _tmpContentMediaLink = _cursor.getString(_cursorIndexOfContentMediaLink);
            final String _tmpContentMediaType;
            _tmpContentMediaType = _cursor.getString(_cursorIndexOfContentMediaType);
            final String _tmpContentText;
            _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
            final String _tmpImageMarginStart;
            _tmpImageMarginStart = _cursor.getString(_cursorIndexOfImageMarginStart);
            final String _tmpTextMarginStart;
            _tmpTextMarginStart = _cursor.getString(_cursorIndexOfTextMarginStart);
            final String _tmpCardViewParentMarginTop;
            _tmpCardViewParentMarginTop = _cursor.getString(_cursorIndexOfCardViewParentMarginTop);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item = new AdminIcon(_tmpId,_tmpBusinessCardId,_tmpParentId,_tmpIconName,_tmpFunctionality,_tmpIconImageLink,_tmpIconBackgroundMediaLink,_tmpIconBackgroundMediaType,_tmpContentMediaLink,_tmpContentMediaType,_tmpContentText,_tmpImageMarginStart,_tmpTextMarginStart,_tmpCardViewParentMarginTop,_tmpCreatedAt,_tmpUpdatedAt);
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

  // Synchronous lookup by id: it queries on the caller's thread, returns a plain object and
  // registers no observer.
  @Override
  public AdminIcon getMainButtonObject(int id) {
    final String _sql = "SELECT * FROM admin_icon where id=?";
    // This statement is used once, so unlike the LiveData queries it is released as soon as the
    // lookup ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs immediately, outside any transaction; the result reflects the table only at this
    // moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("business_card_id");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("icon_name");
      final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
      final int _cursorIndexOfIconImageLink = _cursor.getColumnIndexOrThrow("icon_image_link");
      final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
      final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
      final int _cursorIndexOfContentMediaLink = _cursor.getColumnIndexOrThrow("content_media_link");
      final int _cursorIndexOfContentMediaType = _cursor.getColumnIndexOrThrow("content_media_type");
      final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("content_text");
      final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
      final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
      final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final AdminIcon _result;
      // Returns null when no row has this id.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpBusinessCardId;
        _tmpBusinessCardId = _cursor.getInt(_cursorIndexOfBusinessCardId);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final String _tmpIconName;
        _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
        final String _tmpFunctionality;
        _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
        final String _tmpIconImageLink;
        _tmpIconImageLink = _cursor.getString(_cursorIndexOfIconImageLink);
        final String _tmpIconBackgroundMediaLink;
        _tmpIconBackgroundMediaLink = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
        final String _tmpIconBackgroundMediaType;
        _tmpIconBackgroundMediaType = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
        final String _tmpContentMediaLink;
        _tmpContentMediaLink = _cursor.getString(_cursorIndexOfContentMediaLink);
        final String _tmpContentMediaType;
        _tmpContentMediaType = _cursor.getString(_cursorIndexOfContentMediaType);
        final String _tmpContentText;
        _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
        final String _tmpImageMarginStart;
        _tmpImageMarginStart = _cursor.getString(_cursorIndexOfImageMarginStart);
        final String _tmpTextMarginStart;
        _tmpTextMarginStart = _cursor.getString(_cursorIndexOfTextMarginStart);
        final String _tmpCardViewParentMarginTop;
        _tmpCardViewParentMarginTop = _cursor.getString(_cursorIndexOfCardViewParentMarginTop);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _result = new AdminIcon(_tmpId,_tmpBusinessCardId,_tmpParentId,_tmpIconName,_tmpFunctionality,_tmpIconImageLink,_tmpIconBackgroundMediaLink,_tmpIconBackgroundMediaType,_tmpContentMediaLink,_tmpContentMediaType,_tmpContentText,_tmpImageMarginStart,_tmpTextMarginStart,_tmpCardViewParentMarginTop,_tmpCreatedAt,_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on success and failure alike.
      _cursor.close();
      _statement.release();
    }
  }

  // Observes icons whose name matches a LIKE pattern, ignoring case.
  @Override
  public LiveData<List<AdminIcon>> search(String search) {
    // The argument is used as the whole LIKE pattern with no wildcards added, so callers must
    // supply % for substring matching: "abc" matches only names equal to "abc" ignoring case,
    // while "%ab%" also matches "Tab". An underscore in the argument matches any single character.
    // LOWER on both sides makes the match case-insensitive, and SQLite's LOWER folds only ASCII
    // letters.
    final String _sql = "SELECT * FROM admin_icon WHERE (lOWER(icon_name) LIKE LOWER (?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search binds SQL NULL; LIKE against NULL is never true, so the list comes back empty.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    // The pattern is bound once, so every recompute repeats the same search.
    return new ComputableLiveData<List<AdminIcon>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<AdminIcon> compute() {
        if (_observer == null) {
          _observer = new Observer("admin_icon") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // Same weak, once-only registration; any change to admin_icon reruns the search.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfBusinessCardId = _cursor.getColumnIndexOrThrow("business_card_id");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfIconName = _cursor.getColumnIndexOrThrow("icon_name");
          final int _cursorIndexOfFunctionality = _cursor.getColumnIndexOrThrow("functionality");
          final int _cursorIndexOfIconImageLink = _cursor.getColumnIndexOrThrow("icon_image_link");
          final int _cursorIndexOfIconBackgroundMediaLink = _cursor.getColumnIndexOrThrow("icon_background_media_link");
          final int _cursorIndexOfIconBackgroundMediaType = _cursor.getColumnIndexOrThrow("icon_background_media_type");
          final int _cursorIndexOfContentMediaLink = _cursor.getColumnIndexOrThrow("content_media_link");
          final int _cursorIndexOfContentMediaType = _cursor.getColumnIndexOrThrow("content_media_type");
          final int _cursorIndexOfContentText = _cursor.getColumnIndexOrThrow("content_text");
          final int _cursorIndexOfImageMarginStart = _cursor.getColumnIndexOrThrow("image_margin_start");
          final int _cursorIndexOfTextMarginStart = _cursor.getColumnIndexOrThrow("text_margin_start");
          final int _cursorIndexOfCardViewParentMarginTop = _cursor.getColumnIndexOrThrow("card_view_parent_margin_top");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          // No matching names gives an empty list.
          final List<AdminIcon> _result = new ArrayList<AdminIcon>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdminIcon _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpBusinessCardId;
            _tmpBusinessCardId = _cursor.getInt(_cursorIndexOfBusinessCardId);
            final Integer _tmpParentId;
            // Same null handling for parent id as in the other list queries.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final String _tmpFunctionality;
            _tmpFunctionality = _cursor.getString(_cursorIndexOfFunctionality);
            final String _tmpIconImageLink;
            _tmpIconImageLink = _cursor.getString(_cursorIndexOfIconImageLink);
            final String _tmpIconBackgroundMediaLink;
            _tmpIconBackgroundMediaLink = _cursor.getString(_cursorIndexOfIconBackgroundMediaLink);
            final String _tmpIconBackgroundMediaType;
            _tmpIconBackgroundMediaType = _cursor.getString(_cursorIndexOfIconBackgroundMediaType);
            final String _tmpContentMediaLink;
            _tmpContentMediaLink = _cursor.getString(_cursorIndexOfContentMediaLink);
            final String _tmpContentMediaType;
            _tmpContentMediaType = _cursor.getString(_cursorIndexOfContentMediaType);
            final String _tmpContentText;
            _tmpContentText = _cursor.getString(_cursorIndexOfContentText);
            final String _tmpImageMarginStart;
            _tmpImageMarginStart = _cursor.getString(_cursorIndexOfImageMarginStart);
            final String _tmpTextMarginStart;
            _tmpTextMarginStart = _cursor.getString(_cursorIndexOfTextMarginStart);
            final String _tmpCardViewParentMarginTop;
            _tmpCardViewParentMarginTop = _cursor.getString(_cursorIndexOfCardViewParentMarginTop);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            // Same constructor order as every other mapping in this class; change them together.
            _item = new AdminIcon(_tmpId,_tmpBusinessCardId,_tmpParentId,_tmpIconName,_tmpFunctionality,_tmpIconImageLink,_tmpIconBackgroundMediaLink,_tmpIconBackgroundMediaType,_tmpContentMediaLink,_tmpContentMediaType,_tmpContentText,_tmpImageMarginStart,_tmpTextMarginStart,_tmpCardViewParentMarginTop,_tmpCreatedAt,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the search statement stays alive for later recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound search statement when this wrapper is garbage collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
