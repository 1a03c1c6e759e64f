/*
 * Implements the app theme DAO on a Room database. It turns CashAppTheme objects into SQL
 * parameters for the app_theme table, and turns result rows back into CashAppTheme objects. The
 * constructor builds one statement holder per write, all tied to the same database. Each write
 * method runs inside a transaction that is rolled back unless the statement finishes without
 * throwing. The two readers run the same lookup by id: getAppThemeObj runs it once on the calling
 * thread, while getAppTheme hands it to a LiveData that reruns it on the query executor whenever
 * app_theme is reported as changed.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos;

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

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;

import java.util.Set;

public final class AppThemeDao_Impl implements AppThemeDao {
  /**
   * Shared by every adapter, statement and query below, so all reads and writes go through this
   * one database.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text and the code that binds a theme's fourteen fields to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCashAppTheme;

  /**
   * Binds only the theme's id, so it removes whichever row carries that id.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCashAppTheme;

  /**
   * Binds all fourteen fields, then the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCashAppTheme;

  /**
   * The two deletes that take no entity use shared statements. Each call acquires one and must
   * release it so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAppThemeById;

  /**
   * Only defines query texts and binders here. Nothing is compiled or run until a method first
   * acquires a statement.
   */
  public AppThemeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashAppTheme = new EntityInsertionAdapter<CashAppTheme>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means inserting a theme whose id already exists replaces the old row instead
        // of failing. The fourteen placeholders are filled by bind below in column order, from 1
        // for id through 14 for has_apk.
        return "INSERT OR REPLACE INTO `app_theme`(`id`,`is_rtl`,`welcome_phrase`,`app_theme_name`,`app_background_picture_link`,`right_button_shape_picture_link`,`left_button_shape_picture_link`,`primary_color`,`dark_primary_color`,`accent_color`,`text_color`,`updated_at`,`app_font`,`has_apk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashAppTheme value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so is_rtl is stored as 1 for true and 0 for false. The
        // readers below map any non-zero value back to true.
        _tmp = value.getIsRTL() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Each nullable string is bound as NULL when absent, because bindString rejects a null
        // value. The same pattern repeats for positions 3 through 13.
        if (value.getWelcomePhrase() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWelcomePhrase());
        }
        if (value.getAppThemeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppThemeName());
        }
        if (value.getAppBackgroundPictureLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppBackgroundPictureLink());
        }
        if (value.getRightButtonShapePictureLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRightButtonShapePictureLink());
        }
        if (value.getLeftButtonShapePictureLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLeftButtonShapePictureLink());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryColor());
        }
        if (value.getDarkPrimaryColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDarkPrimaryColor());
        }
        if (value.getAccentColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccentColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTextColor());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        if (value.getAppFont() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppFont());
        }
        // has_apk is already an integer, so it is bound directly with no 1/0 conversion. The
        // readers take it back with getInt.
        stmt.bindLong(14, value.getHasApk());
      }
    };
    this.__deletionAdapterOfCashAppTheme = new EntityDeletionOrUpdateAdapter<CashAppTheme>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; every other field of the passed theme is ignored. If no row has
        // that id, nothing is removed and no error is raised.
        return "DELETE FROM `app_theme` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashAppTheme value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCashAppTheme = new EntityDeletionOrUpdateAdapter<CashAppTheme>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement. If no row has the theme's
        // id, nothing changes and, unlike insert, no row is created.
        return "UPDATE OR ABORT `app_theme` SET `id` = ?,`is_rtl` = ?,`welcome_phrase` = ?,`app_theme_name` = ?,`app_background_picture_link` = ?,`right_button_shape_picture_link` = ?,`left_button_shape_picture_link` = ?,`primary_color` = ?,`dark_primary_color` = ?,`accent_color` = ?,`text_color` = ?,`updated_at` = ?,`app_font` = ?,`has_apk` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CashAppTheme value) {
        // Positions 1 to 14 are bound exactly as in the insert binder, so both binders must change
        // together when a column is added or moved.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.getIsRTL() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getWelcomePhrase() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getWelcomePhrase());
        }
        if (value.getAppThemeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppThemeName());
        }
        if (value.getAppBackgroundPictureLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppBackgroundPictureLink());
        }
        if (value.getRightButtonShapePictureLink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRightButtonShapePictureLink());
        }
        if (value.getLeftButtonShapePictureLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLeftButtonShapePictureLink());
        }
        if (value.getPrimaryColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryColor());
        }
        if (value.getDarkPrimaryColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDarkPrimaryColor());
        }
        if (value.getAccentColor() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAccentColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTextColor());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdatedAt());
        }
        if (value.getAppFont() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAppFont());
        }
        stmt.bindLong(14, value.getHasApk());
        // Position 15 fills the WHERE clause with the same id as position 1. SET id = ? therefore
        // rewrites the key to its own value, and the row keeps its id.
        stmt.bindLong(15, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from app_theme";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAppThemeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from app_theme where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(CashAppTheme theme) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
    // rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCashAppTheme.insert(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CashAppTheme theme) {
    __db.beginTransaction();
    try {
      // handle binds the theme's id and runs the DELETE. The affected-row count it produces is
      // dropped because this method returns void.
      __deletionAdapterOfCashAppTheme.handle(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CashAppTheme theme) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE for the theme's id. Zero matched rows is not treated as an error.
      __updateAdapterOfCashAppTheme.handle(theme);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends. It is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of app_theme; the number of removed rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteAppThemeById(int theme_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppThemeById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Rebinding position 1 on each call overwrites any id left from an earlier use of the shared
      // statement.
      _stmt.bindLong(_argIndex, theme_id);
      // Counts the rows removed, for example 1 when a theme with id 5 existed and 0 when none did.
      // The count is returned only after the transaction is marked successful.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAppThemeById.release(_stmt);
    }
  }

  @Override
  public LiveData<CashAppTheme> getAppTheme(int theme_id) {
    final String _sql = "select * from app_theme where id=?";
    // The id is bound once here, so the returned LiveData tracks this one theme_id for its whole
    // life. Watching another id needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theme_id);
    // compute runs on the database query executor, off the caller's thread. Each result reaches
    // observers through the LiveData returned by getLiveData.
    return new ComputableLiveData<CashAppTheme>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected CashAppTheme compute() {
        // The observer is created on the first compute and kept in a field. addWeakObserver holds
        // it only weakly, so this field is what keeps it registered while the LiveData lives.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("app_theme") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any reported change to app_theme triggers another compute, including writes from
              // the methods above. After a delete, observers then receive null.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The same bound query is rerun on every compute. The cursor is closed in finally, but the
        // statement is kept for later reruns.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so the mapping holds whatever order select * returns
          // them in. A missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfIsRTL = _cursor.getColumnIndexOrThrow("is_rtl");
          final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("welcome_phrase");
          final int _cursorIndexOfAppThemeName = _cursor.getColumnIndexOrThrow("app_theme_name");
          final int _cursorIndexOfAppBackgroundPictureLink = _cursor.getColumnIndexOrThrow("app_background_picture_link");
          final int _cursorIndexOfRightButtonShapePictureLink = _cursor.getColumnIndexOrThrow("right_button_shape_picture_link");
          final int _cursorIndexOfLeftButtonShapePictureLink = _cursor.getColumnIndexOrThrow("left_button_shape_picture_link");
          final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primary_color");
          final int _cursorIndexOfDarkPrimaryColor = _cursor.getColumnIndexOrThrow("dark_primary_color");
          final int _cursorIndexOfAccentColor = _cursor.getColumnIndexOrThrow("accent_color");
          final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfAppFont = _cursor.getColumnIndexOrThrow("app_font");
          final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("has_apk");
          final CashAppTheme _result;
          // Only the first row is read. When nothing matches, moveToFirst is false and observers
          // receive null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsRTL;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRTL);
            // Any non-zero value counts as true, so 1 gives true and 0 gives false.
            _tmpIsRTL = _tmp != 0;
            final String _tmpWelcomePhrase;
            _tmpWelcomePhrase = _cursor.getString(_cursorIndexOfWelcomePhrase);
            final String _tmpAppThemeName;
            _tmpAppThemeName = _cursor.getString(_cursorIndexOfAppThemeName);
            final String _tmpAppBackgroundPictureLink;
            _tmpAppBackgroundPictureLink = _cursor.getString(_cursorIndexOfAppBackgroundPictureLink);
            final String _tmpRightButtonShapePictureLink;
            _tmpRightButtonShapePictureLink = _cursor.getString(_cursorIndexOfRightButtonShapePictureLink);
            final String _tmpLeftButtonShapePictureLink;
            _tmpLeftButtonShapePictureLink = _cursor.getString(_cursorIndexOfLeftButtonShapePictureLink);
            final String _tmpPrimaryColor;
            _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
            final String _tmpDarkPrimaryColor;
            _tmpDarkPrimaryColor = _cursor.getString(_cursorIndexOfDarkPrimaryColor);
            final String _tmpAccentColor;
            _tmpAccentColor = _cursor.getString(_cursorIndexOfAccentColor);
            final String _tmpTextColor;
            _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpAppFont;
            _tmpAppFont = _cursor.getString(_cursorIndexOfAppFont);
            final int _tmpHasApk;
            _tmpHasApk = _cursor.getInt(_cursorIndexOfHasApk);
            // Arguments follow the table's column order and must stay aligned with the
            // constructor's parameter list.
            _result = new CashAppTheme(_tmpId,_tmpIsRTL,_tmpWelcomePhrase,_tmpAppThemeName,_tmpAppBackgroundPictureLink,_tmpRightButtonShapePictureLink,_tmpLeftButtonShapePictureLink,_tmpPrimaryColor,_tmpDarkPrimaryColor,_tmpAccentColor,_tmpTextColor,_tmpUpdatedAt,_tmpAppFont,_tmpHasApk);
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
        // The query is released only when this computable object is finalized, because every later
        // compute still needs it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public CashAppTheme getAppThemeObj(int theme_id) {
    // Runs the same lookup synchronously on the calling thread and returns the row directly, with
    // no change tracking.
    final String _sql = "select * from app_theme where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theme_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsRTL = _cursor.getColumnIndexOrThrow("is_rtl");
      final int _cursorIndexOfWelcomePhrase = _cursor.getColumnIndexOrThrow("welcome_phrase");
      final int _cursorIndexOfAppThemeName = _cursor.getColumnIndexOrThrow("app_theme_name");
      final int _cursorIndexOfAppBackgroundPictureLink = _cursor.getColumnIndexOrThrow("app_background_picture_link");
      final int _cursorIndexOfRightButtonShapePictureLink = _cursor.getColumnIndexOrThrow("right_button_shape_picture_link");
      final int _cursorIndexOfLeftButtonShapePictureLink = _cursor.getColumnIndexOrThrow("left_button_shape_picture_link");
      final int _cursorIndexOfPrimaryColor = _cursor.getColumnIndexOrThrow("primary_color");
      final int _cursorIndexOfDarkPrimaryColor = _cursor.getColumnIndexOrThrow("dark_primary_color");
      final int _cursorIndexOfAccentColor = _cursor.getColumnIndexOrThrow("accent_color");
      final int _cursorIndexOfTextColor = _cursor.getColumnIndexOrThrow("text_color");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfAppFont = _cursor.getColumnIndexOrThrow("app_font");
      final int _cursorIndexOfHasApk = _cursor.getColumnIndexOrThrow("has_apk");
      final CashAppTheme _result;
      // Uses the same mapping and null-on-no-match rule as getAppTheme. Asking for an id with no
      // row returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final boolean _tmpIsRTL;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRTL);
        _tmpIsRTL = _tmp != 0;
        final String _tmpWelcomePhrase;
        _tmpWelcomePhrase = _cursor.getString(_cursorIndexOfWelcomePhrase);
        final String _tmpAppThemeName;
        _tmpAppThemeName = _cursor.getString(_cursorIndexOfAppThemeName);
        final String _tmpAppBackgroundPictureLink;
        _tmpAppBackgroundPictureLink = _cursor.getString(_cursorIndexOfAppBackgroundPictureLink);
        final String _tmpRightButtonShapePictureLink;
        _tmpRightButtonShapePictureLink = _cursor.getString(_cursorIndexOfRightButtonShapePictureLink);
        final String _tmpLeftButtonShapePictureLink;
        _tmpLeftButtonShapePictureLink = _cursor.getString(_cursorIndexOfLeftButtonShapePictureLink);
        final String _tmpPrimaryColor;
        _tmpPrimaryColor = _cursor.getString(_cursorIndexOfPrimaryColor);
        final String _tmpDarkPrimaryColor;
        _tmpDarkPrimaryColor = _cursor.getString(_cursorIndexOfDarkPrimaryColor);
        final String _tmpAccentColor;
        _tmpAccentColor = _cursor.getString(_cursorIndexOfAccentColor);
        final String _tmpTextColor;
        _tmpTextColor = _cursor.getString(_cursorIndexOfTextColor);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpAppFont;
        _tmpAppFont = _cursor.getString(_cursorIndexOfAppFont);
        final int _tmpHasApk;
        _tmpHasApk = _cursor.getInt(_cursorIndexOfHasApk);
        _result = new CashAppTheme(_tmpId,_tmpIsRTL,_tmpWelcomePhrase,_tmpAppThemeName,_tmpAppBackgroundPictureLink,_tmpRightButtonShapePictureLink,_tmpLeftButtonShapePictureLink,_tmpPrimaryColor,_tmpDarkPrimaryColor,_tmpAccentColor,_tmpTextColor,_tmpUpdatedAt,_tmpAppFont,_tmpHasApk);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This query runs only once, so it is released right after the cursor closes, unlike the one
      // held by the LiveData reader.
      _statement.release();
    }
  }
}
