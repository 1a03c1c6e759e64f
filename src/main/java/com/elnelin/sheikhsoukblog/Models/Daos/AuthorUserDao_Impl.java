/*
 * Implements AuthorUserDao on a RoomDatabase with prepared statements. Writes go through adapters
 * built once in the constructor, each run inside its own transaction, while the table-wide delete
 * reuses a shared statement. The lookup by id returns LiveData whose query runs on the database's
 * query executor and runs again whenever the invalidation tracker reports a change to AuthorUser.
 * Column order in the insert SQL, the bind indices and the AuthorUser constructor arguments must
 * all agree.
 */
package com.elnelin.sheikhsoukblog.Models.Daos;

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

import com.elnelin.sheikhsoukblog.Models.Entities.AuthorUser;

import java.util.Set;

/**
 * Room implementation of AuthorUserDao, written by hand in the committed *_Impl files' Room 2.2.5
 * style (no annotation processor runs in this build; SheikhSoukBlogDB_Impl constructs it).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthorUserDao_Impl implements AuthorUserDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert; its SQL and its bind must list the nine columns in the
  // same order.
  private final EntityInsertionAdapter __insertionAdapterOfAuthorUser;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAuthorUser;

  // Shared so repeated truncate calls reuse one compiled statement instead of compiling a new one
  // each time.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public AuthorUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthorUser = new EntityInsertionAdapter<AuthorUser>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: inserting an id that already exists removes the old row and stores the new
        // one, so a second insert with id 5 leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `AuthorUser`(`id`,`name`,`url`,`description`,`link`,`slug`,`avatar_urls`,`meta`,`_links`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorUser value) {
        // The id is a primitive and always bound; each string field binds SQL NULL when null,
        // because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLink());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlug());
        }
        if (value.getAvatar_urls() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAvatar_urls());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMeta());
        }
        if (value.get_links() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.get_links());
        }
      }
    };
    this.__deletionAdapterOfAuthorUser = new EntityDeletionOrUpdateAdapter<AuthorUser>(__db) {
      @Override
      public String createQuery() {
        // The row is found by id alone, so the other fields of the passed AuthorUser may differ
        // from what is stored.
        return "DELETE FROM `AuthorUser` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthorUser value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From AuthorUser Where 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(AuthorUser authorUser) {
    // If the insert throws, endTransaction runs without setTransactionSuccessful and the change is
    // rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthorUser.insert(authorUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AuthorUser authorUser) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAuthorUser.handle(authorUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // Acquired before the transaction and released after it ends, in finally, so the shared
    // statement goes back even when execution fails.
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
  public LiveData<AuthorUser> getAuthorUserById(int authorUserId) {
    final String _sql = "Select * From AuthorUser Where id = ? Limit 1";
    // One bind slot for the id; the bound statement is kept by the LiveData below and reused on
    // every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, authorUserId);
    return new ComputableLiveData<AuthorUser>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AuthorUser compute() {
        // The observer is registered on the first compute only; the tracker holds it weakly, so
        // this field is what keeps it alive while the LiveData exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("AuthorUser") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so compute runs again and observers receive the current row
              // after any write to AuthorUser.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name, so a table missing any of them makes this throw
          // IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfAvatar_urls = _cursor.getColumnIndexOrThrow("avatar_urls");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          final AuthorUser _result;
          // Limit 1 yields at most one row; with none the LiveData emits null, so observers must
          // handle a missing author.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpAvatar_urls;
            _tmpAvatar_urls = _cursor.getString(_cursorIndexOfAvatar_urls);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            _result = new AuthorUser(_tmpId,_tmpName,_tmpUrl,_tmpDescription,_tmpLink,_tmpSlug,_tmpAvatar_urls,_tmpMeta,_tmp_links);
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
        // The query goes back to Room's pool only at finalization, because compute may still need
        // it after getLiveData returns.
        _statement.release();
      }
    }.getLiveData();
  }
}
