/*
 * Implements AdminAppThemeDao over a RoomDatabase by mapping each AdminAppTheme to one row of the
 * admin_theme table and back. The constructor builds three write statements: an insert-or-replace
 * adapter, an update-by-id adapter and a shared delete-all statement. Each write runs inside its
 * own transaction, which commits only if the statement returns normally. Reads copy the thirteen
 * columns into a new AdminAppTheme through its constructor. The LiveData reads query on the
 * database's query executor, register a table observer on their first run and query again whenever
 * admin_theme changes, while getAdminShapeAndDesign queries once on the calling thread.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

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

import com.elnelin.sheikhsoukadmin.model.entity.AdminAppTheme;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All members share __db, so every read and write here uses the same database, the same
 * transactions and the same invalidation tracker.
 */
public final class AdminAppThemeDao_Impl implements AdminAppThemeDao {
  /**
   * Supplies transactions, the query executor and the invalidation tracker used by every method
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Binds an AdminAppTheme into the INSERT OR REPLACE statement; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdminAppTheme;

  /**
   * Binds an AdminAppTheme into the UPDATE statement keyed by id; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdminAppTheme;

  /**
   * Reusable delete-all statement; truncate acquires it and must release it after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  /**
   * Builds the three write statements once, so each write call only binds values and runs one;
   * read queries are built per call instead.
   */
  public AdminAppThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminAppTheme = new EntityInsertionAdapter<AdminAppTheme>(__db) {
      @Override
      public String createQuery() {
        // The thirteen placeholders follow the column list in order, and bind fills them by
        // position, so a new column needs both a name here and a bind at the matching index. With
        // OR REPLACE, a uniqueness conflict such as an existing key makes SQLite delete the old
        // row and insert this one rather than raise an error.
        return "INSERT OR REPLACE INTO `admin_theme`(`id`,`crated_at`,`updated_at`,`app_theme_name`,`primary_color`,`dark_primary_color`,`accent_color`,`text_color`,`app_background`,`right_button_image`,`left_button_image`,`is_rtl`,`app_font`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminAppTheme value) {
        // Position 1 is id, bound as a number, so it has no null branch like the string columns
        // that follow.
        stmt.bindLong(1, value.getId());
        // Each string column gets an explicit NULL when its getter returns null, because
        // bindString does not accept null; positions 2 to 11 and 13 repeat this pattern.
        if (value.getCreateAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        if (value.getAppThemeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppThemeName());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryColor());
        }
        if (value.getDarkPrimaryColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDarkPrimaryColor());
        }
        // getAssentColor fills position 7, which is the accent_color column in the list above.
        if (value.getAssentColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssentColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTextColor());
        }
        if (value.getAppBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppBackground());
        }
        if (value.getRightButtonImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRightButtonImage());
        }
        if (value.getLeftButtonImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLeftButtonImage());
        }
        // is_rtl is an int widened to a long for binding, so 1 is stored as the integer 1; it has
        // no null case.
        stmt.bindLong(12, value.getIsRtl());
        if (value.getAppFont() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppFont());
        }
      }
    };
    // Room's handle() binds one entity with this adapter and runs the statement, so update touches
    // only rows whose id equals the entity's id.
    this.__updateAdapterOfAdminAppTheme = new EntityDeletionOrUpdateAdapter<AdminAppTheme>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: 1 to 13 set every column, id included, and 14 is the id in the
        // WHERE clause. With OR ABORT, a constraint failure stops this statement with an
        // exception, which leaves the surrounding transaction uncommitted.
        return "UPDATE OR ABORT `admin_theme` SET `id` = ?,`crated_at` = ?,`updated_at` = ?,`app_theme_name` = ?,`primary_color` = ?,`dark_primary_color` = ?,`accent_color` = ?,`text_color` = ?,`app_background` = ?,`right_button_image` = ?,`left_button_image` = ?,`is_rtl` = ?,`app_font` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminAppTheme value) {
        // Positions 1 to 13 are bound exactly as in the insert adapter, so the two bind bodies
        // must change together.
        stmt.bindLong(1, value.getId());
        if (value.getCreateAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        if (value.getAppThemeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppThemeName());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrimaryColor());
        }
        if (value.getDarkPrimaryColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDarkPrimaryColor());
        }
        if (value.getAssentColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssentColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTextColor());
        }
        if (value.getAppBackground() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAppBackground());
        }
        if (value.getRightButtonImage() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRightButtonImage());
        }
        if (value.getLeftButtonImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLeftButtonImage());
        }
        stmt.bindLong(12, value.getIsRtl());
        if (value.getAppFont() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppFont());
        }
        // The WHERE id comes from the same getId, so the row is found and rewritten by one id; an
        // id with no row changes nothing and raises no error.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // WHERE 1 is true for every row, so this empties the table while keeping the table itself.
        final String _query = "Delete From admin_theme Where 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdminAppTheme adminAppTheme) {
    // Begin, mark successful, then end: endTransaction commits only if setTransactionSuccessful
    // ran, so an exception from the insert rolls back and reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminAppTheme.insert(adminAppTheme);
      // Must come after the insert and before endTransaction; without it even a successful insert
      // would be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed even when the insert throws.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AdminAppTheme adminAppTheme) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and this method drops it, so callers cannot
      // tell whether any row matched.
      __updateAdapterOfAdminAppTheme.handle(adminAppTheme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // acquire hands out the shared compiled statement, or a fresh one if another call is holding
    // it; the release in finally gives it back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // The deleted row count is not used; on an empty table this simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public LiveData<AdminAppTheme> get(final int id) {
    // Built per call because the id is bound into this query object, which then lives as long as
    // the returned LiveData.
    final String _sql = "SELECT * FROM admin_theme WHERE id=?";
    // The second argument is the placeholder count, 1 here, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholder indexes start at 1; the int id is bound as a long, so 5 becomes 5L.
    _statement.bindLong(_argIndex, id);
    // ComputableLiveData runs compute on the query executor when the LiveData becomes active and
    // again after each invalidate, so the read happens there and not on the caller's thread.
    return new ComputableLiveData<AdminAppTheme>(__db.getQueryExecutor()) {
      // Kept in a field because the tracker holds observers only weakly; without this reference
      // the observer could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected AdminAppTheme compute() {
        // Registered on the first compute and only once, so later runs of compute add no duplicate
        // observers.
        if (_observer == null) {
          // Watches the admin_theme table, so any write to it through this database triggers the
          // callback.
          _observer = new InvalidationTracker.Observer("admin_theme") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate() schedules compute again, which queries the table anew and posts the
              // fresh value to observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound statement is reused on each run, since the id never changes for this
        // LiveData.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the order in which SELECT * returns them does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("crated_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfAppThemeName = _cursor.getColumnIndexOrThrow("app_theme_name");
          final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primary_color");
          final int _cursorIndexOfDarkPrimaryColor = _cursor.getColumnIndexOrThrow("dark_primary_color");
          // The accent_color value ends up in the assent color position of the constructor call.
          final int _cursorIndexOfAssentColor = _cursor.getColumnIndexOrThrow("accent_color");
          final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
          final int _cursorIndexOfAppBackground = _cursor.getColumnIndexOrThrow("app_background");
          final int _cursorIndexOfRightButtonImage = _cursor.getColumnIndexOrThrow("right_button_image");
          final int _cursorIndexOfLeftButtonImage = _cursor.getColumnIndexOrThrow("left_button_image");
          final int _cursorIndexOfIsRtl = _cursor.getColumnIndexOrThrow("is_rtl");
          final int _cursorIndexOfAppFont = _cursor.getColumnIndexOrThrow("app_font");
          final AdminAppTheme _result;
          // Only the first matching row is read; if no row has this id, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpAppThemeName;
            _tmpAppThemeName = _cursor.getString(_cursorIndexOfAppThemeName);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpDarkPrimaryColor;
            _tmpDarkPrimaryColor = _cursor.getString(_cursorIndexOfDarkPrimaryColor);
            final String _tmpAssentColor;
            _tmpAssentColor = _cursor.getString(_cursorIndexOfAssentColor);
            final String _tmpTextColor;
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            final String _tmpAppBackground;
            _tmpAppBackground = _cursor.getString(_cursorIndexOfAppBackground);
            final String _tmpRightButtonImage;
            _tmpRightButtonImage = _cursor.getString(_cursorIndexOfRightButtonImage);
            final String _tmpLeftButtonImage;
            _tmpLeftButtonImage = _cursor.getString(_cursorIndexOfLeftButtonImage);
            final int _tmpIsRtl;
            // is_rtl is read back as an int, the reverse of the bindLong used by the adapters.
            _tmpIsRtl = _cursor.getInt(_cursorIndexOfIsRtl);
            final String _tmpAppFont;
            _tmpAppFont = _cursor.getString(_cursorIndexOfAppFont);
            // Arguments must follow this order, which is the same column order the adapters bind.
            _result = new AdminAppTheme(_tmpId,_tmpCreateAt,_tmpUpdatedAt,_tmpAppThemeName,_tmpPrimaryColor,_tmpDarkPrimaryColor,_tmpAssentColor,_tmpTextColor,_tmpAppBackground,_tmpRightButtonImage,_tmpLeftButtonImage,_tmpIsRtl,_tmpAppFont);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if a column lookup throws.
          _cursor.close();
        }
      }

      // Returns the query to RoomSQLiteQuery's pool only when this object is garbage-collected,
      // because every later compute still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<AdminAppTheme> get() {
    // There is no WHERE and no ORDER BY, so SQLite decides which row comes first.
    final String _sql = "SELECT * FROM admin_theme";
    // The placeholder count is zero, so nothing is bound before querying.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<AdminAppTheme>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AdminAppTheme compute() {
        // Same one-time observer registration as in get(int): it is created lazily and added as a
        // weak observer.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_theme") {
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
          final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("crated_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfAppThemeName = _cursor.getColumnIndexOrThrow("app_theme_name");
          final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primary_color");
          final int _cursorIndexOfDarkPrimaryColor = _cursor.getColumnIndexOrThrow("dark_primary_color");
          final int _cursorIndexOfAssentColor = _cursor.getColumnIndexOrThrow("accent_color");
          final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
          final int _cursorIndexOfAppBackground = _cursor.getColumnIndexOrThrow("app_background");
          final int _cursorIndexOfRightButtonImage = _cursor.getColumnIndexOrThrow("right_button_image");
          final int _cursorIndexOfLeftButtonImage = _cursor.getColumnIndexOrThrow("left_button_image");
          final int _cursorIndexOfIsRtl = _cursor.getColumnIndexOrThrow("is_rtl");
          final int _cursorIndexOfAppFont = _cursor.getColumnIndexOrThrow("app_font");
          final AdminAppTheme _result;
          // Yields the first row of the whole table, or null when the table is empty; any further
          // rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpAppThemeName;
            _tmpAppThemeName = _cursor.getString(_cursorIndexOfAppThemeName);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpDarkPrimaryColor;
            _tmpDarkPrimaryColor = _cursor.getString(_cursorIndexOfDarkPrimaryColor);
            final String _tmpAssentColor;
            _tmpAssentColor = _cursor.getString(_cursorIndexOfAssentColor);
            final String _tmpTextColor;
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            final String _tmpAppBackground;
            _tmpAppBackground = _cursor.getString(_cursorIndexOfAppBackground);
            final String _tmpRightButtonImage;
            _tmpRightButtonImage = _cursor.getString(_cursorIndexOfRightButtonImage);
            final String _tmpLeftButtonImage;
            _tmpLeftButtonImage = _cursor.getString(_cursorIndexOfLeftButtonImage);
            final int _tmpIsRtl;
            _tmpIsRtl = _cursor.getInt(_cursorIndexOfIsRtl);
            final String _tmpAppFont;
            _tmpAppFont = _cursor.getString(_cursorIndexOfAppFont);
            _result = new AdminAppTheme(_tmpId,_tmpCreateAt,_tmpUpdatedAt,_tmpAppThemeName,_tmpPrimaryColor,_tmpDarkPrimaryColor,_tmpAssentColor,_tmpTextColor,_tmpAppBackground,_tmpRightButtonImage,_tmpLeftButtonImage,_tmpIsRtl,_tmpAppFont);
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
  public AdminAppTheme getAdminShapeAndDesign(final long id) {
    // Same filter as get(int), but the id is a long and the result is returned directly rather
    // than wrapped in LiveData.
    final String _sql = "SELECT * FROM admin_theme Where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Runs on the calling thread and returns once the cursor is read; no observer is registered,
    // so later table changes are not seen.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("crated_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfAppThemeName = _cursor.getColumnIndexOrThrow("app_theme_name");
      final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primary_color");
      final int _cursorIndexOfDarkPrimaryColor = _cursor.getColumnIndexOrThrow("dark_primary_color");
      final int _cursorIndexOfAssentColor = _cursor.getColumnIndexOrThrow("accent_color");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfAppBackground = _cursor.getColumnIndexOrThrow("app_background");
      final int _cursorIndexOfRightButtonImage = _cursor.getColumnIndexOrThrow("right_button_image");
      final int _cursorIndexOfLeftButtonImage = _cursor.getColumnIndexOrThrow("left_button_image");
      final int _cursorIndexOfIsRtl = _cursor.getColumnIndexOrThrow("is_rtl");
      final int _cursorIndexOfAppFont = _cursor.getColumnIndexOrThrow("app_font");
      final AdminAppTheme _result;
      // Gives null when no row has this id, so callers must check the result before use.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCreateAt;
        _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpAppThemeName;
        _tmpAppThemeName = _cursor.getString(_cursorIndexOfAppThemeName);
        final String _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
        final String _tmpDarkPrimaryColor;
        _tmpDarkPrimaryColor = _cursor.getString(_cursorIndexOfDarkPrimaryColor);
        final String _tmpAssentColor;
        _tmpAssentColor = _cursor.getString(_cursorIndexOfAssentColor);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        final String _tmpAppBackground;
        _tmpAppBackground = _cursor.getString(_cursorIndexOfAppBackground);
        final String _tmpRightButtonImage;
        _tmpRightButtonImage = _cursor.getString(_cursorIndexOfRightButtonImage);
        final String _tmpLeftButtonImage;
        _tmpLeftButtonImage = _cursor.getString(_cursorIndexOfLeftButtonImage);
        final int _tmpIsRtl;
        _tmpIsRtl = _cursor.getInt(_cursorIndexOfIsRtl);
        final String _tmpAppFont;
        _tmpAppFont = _cursor.getString(_cursorIndexOfAppFont);
        _result = new AdminAppTheme(_tmpId,_tmpCreateAt,_tmpUpdatedAt,_tmpAppThemeName,_tmpPrimaryColor,_tmpDarkPrimaryColor,_tmpAssentColor,_tmpTextColor,_tmpAppBackground,_tmpRightButtonImage,_tmpLeftButtonImage,_tmpIsRtl,_tmpAppFont);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right after this single read, unlike the LiveData queries, which keep their
      // statement until finalize.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AdminAppTheme>> getAll() {
    // Same SQL as get(), but every row is mapped instead of only the first.
    final String _sql = "SELECT * FROM admin_theme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AdminAppTheme>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdminAppTheme> compute() {
        // The observer is set up once here, as in the single-row reads, so any change to
        // admin_theme rebuilds the whole list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_theme") {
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
          final int _cursorIndexOfCreateAt = _cursor.getColumnIndexOrThrow("crated_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfAppThemeName = _cursor.getColumnIndexOrThrow("app_theme_name");
          final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primary_color");
          final int _cursorIndexOfDarkPrimaryColor = _cursor.getColumnIndexOrThrow("dark_primary_color");
          final int _cursorIndexOfAssentColor = _cursor.getColumnIndexOrThrow("accent_color");
          final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
          final int _cursorIndexOfAppBackground = _cursor.getColumnIndexOrThrow("app_background");
          final int _cursorIndexOfRightButtonImage = _cursor.getColumnIndexOrThrow("right_button_image");
          final int _cursorIndexOfLeftButtonImage = _cursor.getColumnIndexOrThrow("left_button_image");
          final int _cursorIndexOfIsRtl = _cursor.getColumnIndexOrThrow("is_rtl");
          final int _cursorIndexOfAppFont = _cursor.getColumnIndexOrThrow("app_font");
          // Sized to the row count so the list does not grow while it is filled.
          final List<AdminAppTheme> _result = new ArrayList<AdminAppTheme>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once; an empty
          // table gives an empty list, not null.
          while(_cursor.moveToNext()) {
            final AdminAppTheme _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCreateAt;
            _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpAppThemeName;
            _tmpAppThemeName = _cursor.getString(_cursorIndexOfAppThemeName);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpDarkPrimaryColor;
            _tmpDarkPrimaryColor = _cursor.getString(_cursorIndexOfDarkPrimaryColor);
            final String _tmpAssentColor;
            _tmpAssentColor = _cursor.getString(_cursorIndexOfAssentColor);
            final String _tmpTextColor;
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            final String _tmpAppBackground;
            _tmpAppBackground = _cursor.getString(_cursorIndexOfAppBackground);
            final String _tmpRightButtonImage;
            _tmpRightButtonImage = _cursor.getString(_cursorIndexOfRightButtonImage);
            final String _tmpLeftButtonImage;
            _tmpLeftButtonImage = _cursor.getString(_cursorIndexOfLeftButtonImage);
            final int _tmpIsRtl;
            _tmpIsRtl = _cursor.getInt(_cursorIndexOfIsRtl);
            final String _tmpAppFont;
            _tmpAppFont = _cursor.getString(_cursorIndexOfAppFont);
            // A new AdminAppTheme per row, built with the same argument order as the single-row
            // reads.
            _item = new AdminAppTheme(_tmpId,_tmpCreateAt,_tmpUpdatedAt,_tmpAppThemeName,_tmpPrimaryColor,_tmpDarkPrimaryColor,_tmpAssentColor,_tmpTextColor,_tmpAppBackground,_tmpRightButtonImage,_tmpLeftButtonImage,_tmpIsRtl,_tmpAppFont);
            _result.add(_item);
          }
          // After each run of compute, this list becomes the LiveData's new value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays acquired for the LiveData's whole lifetime because every run of
        // compute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }
}
