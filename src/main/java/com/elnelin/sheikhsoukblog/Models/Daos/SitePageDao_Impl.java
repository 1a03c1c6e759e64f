/*
 * Stores and reads SitePage rows in an SQLite table through a Room database. The constructor
 * builds three statement adapters (insert-or-ignore, delete by id, update by id) and one shared
 * statement that empties the table, all tied to the same database. Each write method runs its
 * statement inside a transaction, so a failure rolls the write back. Reads copy each cursor row
 * into a new SitePage column by column. The lookup by id returns one page or null, while the list
 * query returns LiveData that reruns whenever the SitePage table changes.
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

import com.elnelin.sheikhsoukblog.Models.Entities.SitePage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types, so calls through them are unchecked; this
 * annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public final class SitePageDao_Impl implements SitePageDao {
  /**
   * The one database handle that every adapter, transaction and query below uses, so every read
   * and write here goes to the same SQLite file.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole SitePage with INSERT OR IGNORE; it is built once in the constructor and reused
   * by every insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSitePage;

  /**
   * Deletes by matching only the id column, so the other fields of the passed page are not read.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSitePage;

  /**
   * Rewrites every column of the row whose id matches the passed page.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSitePage;

  /**
   * Pooled statement that empties the table; truncate must acquire it and release it around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public SitePageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR IGNORE, a new row that breaks a uniqueness or key constraint of the table is skipped
    // without an exception, and the existing row stays unchanged; use update to overwrite a row
    // that is already stored.
    this.__insertionAdapterOfSitePage = new EntityInsertionAdapter<SitePage>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `SitePage`(`id`,`date`,`date_gmt`,`guid`,`modified`,`modified_gmt`,`slug`,`status`,`type`,`link`,`title`,`content`,`excerpt`,`author`,`featured_media`,`comment_status`,`ping_status`,`template`,`meta`,`_links`,`jsoup_document`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitePage value) {
        // Placeholders are numbered from 1 in the column order of the query above: id is 1, date
        // is 2 and so on up to jsoup_document at 21. Each nullable string goes through bindNull
        // when it is null and bindString otherwise, so absent fields are stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDate_gmt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate_gmt());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGuid());
        }
        if (value.getModified() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModified());
        }
        if (value.getModified_gmt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModified_gmt());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLink());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExcerpt());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthor());
        }
        if (value.getFeatured_media() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFeatured_media());
        }
        if (value.getComment_status() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComment_status());
        }
        if (value.getPing_status() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPing_status());
        }
        if (value.getTemplate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTemplate());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMeta());
        }
        if (value.get_links() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.get_links());
        }
        if (value.getJsoup_document() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getJsoup_document());
        }
      }
    };
    // If no row has this id, the statement deletes nothing and raises no error.
    this.__deletionAdapterOfSitePage = new EntityDeletionOrUpdateAdapter<SitePage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SitePage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitePage value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // With OR ABORT, an update that breaks a constraint stops the statement with an exception, and
    // the surrounding transaction in update() then rolls back.
    this.__updateAdapterOfSitePage = new EntityDeletionOrUpdateAdapter<SitePage>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `SitePage` SET `id` = ?,`date` = ?,`date_gmt` = ?,`guid` = ?,`modified` = ?,`modified_gmt` = ?,`slug` = ?,`status` = ?,`type` = ?,`link` = ?,`title` = ?,`content` = ?,`excerpt` = ?,`author` = ?,`featured_media` = ?,`comment_status` = ?,`ping_status` = ?,`template` = ?,`meta` = ?,`_links` = ?,`jsoup_document` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SitePage value) {
        // This statement has 22 placeholders. Numbers 1 to 21 set the columns in the same order as
        // the insert, and 22 fills the WHERE clause.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDate_gmt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate_gmt());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGuid());
        }
        if (value.getModified() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModified());
        }
        if (value.getModified_gmt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModified_gmt());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLink());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getContent());
        }
        if (value.getExcerpt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getExcerpt());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthor());
        }
        if (value.getFeatured_media() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFeatured_media());
        }
        if (value.getComment_status() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getComment_status());
        }
        if (value.getPing_status() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPing_status());
        }
        if (value.getTemplate() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTemplate());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMeta());
        }
        if (value.get_links() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.get_links());
        }
        if (value.getJsoup_document() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getJsoup_document());
        }
        // The WHERE placeholder uses the same id as the SET placeholder, so this update cannot
        // change a row's id. For example, a page with id 7 runs SET id = 7 ... WHERE id = 7, and
        // if no row has id 7 nothing changes.
        stmt.bindLong(22, value.getId());
      }
    };
    // The condition "Where 1" is true for every row, so each run deletes all rows while the table
    // itself stays in place.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "Delete From SitePage Where 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(SitePage sitePage) {
    // The transaction commits only if setTransactionSuccessful is reached. If the adapter throws,
    // that call is skipped and endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSitePage.insert(sitePage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SitePage sitePage) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, but the count is discarded, so callers cannot
      // tell whether a row was actually removed.
      __deletionAdapterOfSitePage.handle(sitePage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(SitePage sitePage) {
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped, so updating a page that is not stored
      // is silently a no-op.
      __updateAdapterOfSitePage.handle(sitePage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The shared statement is taken from its pool before the transaction begins. It is released
    // only after endTransaction, in the finally block, so it goes back to the pool even when the
    // delete throws.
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
  public SitePage getSitePageById(int sitePageId) {
    // Limit 1 keeps at most one row, which is enough here because only the first row is read.
    final String _sql = "Select * From SitePage Where id = ? Limit 1";
    // Takes a pooled query object sized for one bind argument; it must be released in the finally
    // block below, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sitePageId);
    // The query runs on the calling thread and blocks until the cursor is ready, unlike the
    // LiveData list below, which runs on the query executor.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException if the table lacks any one of these 21 columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfDateGmt = _cursor.getColumnIndexOrThrow("date_gmt");
      final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("guid");
      final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
      final int _cursorIndexOfModifiedGmt = _cursor.getColumnIndexOrThrow("modified_gmt");
      final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfExcerpt = _cursor.getColumnIndexOrThrow("excerpt");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfFeaturedMedia = _cursor.getColumnIndexOrThrow("featured_media");
      final int _cursorIndexOfCommentStatus = _cursor.getColumnIndexOrThrow("comment_status");
      final int _cursorIndexOfPingStatus = _cursor.getColumnIndexOrThrow("ping_status");
      final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
      final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
      final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
      final int _cursorIndexOfJsoupDocument = _cursor.getColumnIndexOrThrow("jsoup_document");
      final SitePage _result;
      // An empty result makes moveToFirst return false, so an unknown id yields null instead of an
      // exception; callers must check for null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // The id is read back as an int to match the SitePage constructor, although the adapters
        // bind it with bindLong.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpDate;
        // getString returns null for an SQL NULL column, so fields stored as NULL by the adapters
        // come back as null strings.
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final String _tmpDate_gmt;
        _tmpDate_gmt = _cursor.getString(_cursorIndexOfDateGmt);
        final String _tmpGuid;
        _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        final String _tmpModified;
        _tmpModified = _cursor.getString(_cursorIndexOfModified);
        final String _tmpModified_gmt;
        _tmpModified_gmt = _cursor.getString(_cursorIndexOfModifiedGmt);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final String _tmpExcerpt;
        _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
        final String _tmpAuthor;
        _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        final String _tmpFeatured_media;
        _tmpFeatured_media = _cursor.getString(_cursorIndexOfFeaturedMedia);
        final String _tmpComment_status;
        _tmpComment_status = _cursor.getString(_cursorIndexOfCommentStatus);
        final String _tmpPing_status;
        _tmpPing_status = _cursor.getString(_cursorIndexOfPingStatus);
        final String _tmpTemplate;
        _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
        final String _tmpMeta;
        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        final String _tmp_links;
        _tmp_links = _cursor.getString(_cursorIndexOf_links);
        final String _tmpJsoup_document;
        _tmpJsoup_document = _cursor.getString(_cursorIndexOfJsoupDocument);
        // The constructor arguments follow the same column order as the adapters' placeholders. If
        // a field is added or reordered, this call, the two bind methods and both query strings
        // must be changed together.
        _result = new SitePage(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpContent,_tmpExcerpt,_tmpAuthor,_tmpFeatured_media,_tmpComment_status,_tmpPing_status,_tmpTemplate,_tmpMeta,_tmp_links,_tmpJsoup_document);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool, and both steps run
      // even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SitePage>> getSitePagesList() {
    // The date column holds text, so Desc sorts by string comparison. Pages come out newest first
    // only if the stored date strings sort as text in time order.
    final String _sql = "Select * From SitePage Order By date Desc";
    // Unlike getSitePageById, this query object is acquired once for the LiveData's lifetime.
    // Every recompute reuses it, and it is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on the database's query executor when the LiveData becomes
    // active and again after each invalidate, then posts each result to observers.
    return new ComputableLiveData<List<SitePage>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<SitePage> compute() {
        // The observer is created and registered on the first compute only. Keeping it in a field
        // holds a strong reference for as long as this LiveData lives, which matters because
        // addWeakObserver lets the tracker drop observers that nothing else references.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("SitePage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to the SitePage table, including inserts, updates, deletes and truncate
              // from this class, marks the data stale and schedules a fresh compute with a new
              // list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor on the reused query and closes it in the finally block,
        // so no cursor outlives a single computation.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDateGmt = _cursor.getColumnIndexOrThrow("date_gmt");
          final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("guid");
          final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
          final int _cursorIndexOfModifiedGmt = _cursor.getColumnIndexOrThrow("modified_gmt");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
          final int _cursorIndexOfExcerpt = _cursor.getColumnIndexOrThrow("excerpt");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfFeaturedMedia = _cursor.getColumnIndexOrThrow("featured_media");
          final int _cursorIndexOfCommentStatus = _cursor.getColumnIndexOrThrow("comment_status");
          final int _cursorIndexOfPingStatus = _cursor.getColumnIndexOrThrow("ping_status");
          final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          final int _cursorIndexOfJsoupDocument = _cursor.getColumnIndexOrThrow("jsoup_document");
          // The list is sized from the row count. An empty table gives an empty list, never null,
          // so observers can iterate it without a null check.
          final List<SitePage> _result = new ArrayList<SitePage>(_cursor.getCount());
          // A fresh cursor starts before the first row, so moveToNext visits every row in the
          // query's date order, and the list keeps that order.
          while(_cursor.moveToNext()) {
            final SitePage _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDate_gmt;
            _tmpDate_gmt = _cursor.getString(_cursorIndexOfDateGmt);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            final String _tmpModified_gmt;
            _tmpModified_gmt = _cursor.getString(_cursorIndexOfModifiedGmt);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpExcerpt;
            _tmpExcerpt = _cursor.getString(_cursorIndexOfExcerpt);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpFeatured_media;
            _tmpFeatured_media = _cursor.getString(_cursorIndexOfFeaturedMedia);
            final String _tmpComment_status;
            _tmpComment_status = _cursor.getString(_cursorIndexOfCommentStatus);
            final String _tmpPing_status;
            _tmpPing_status = _cursor.getString(_cursorIndexOfPingStatus);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            final String _tmpJsoup_document;
            _tmpJsoup_document = _cursor.getString(_cursorIndexOfJsoupDocument);
            // The constructor gets the same 21 values in column order as in getSitePageById, so
            // both mappings must stay in step with the entity.
            _item = new SitePage(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpContent,_tmpExcerpt,_tmpAuthor,_tmpFeatured_media,_tmpComment_status,_tmpPing_status,_tmpTemplate,_tmpMeta,_tmp_links,_tmpJsoup_document);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize is the only place this query object is returned to its pool, so the return
      // happens only when the anonymous LiveData source is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
