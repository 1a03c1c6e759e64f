/*
 * Implements LocalImageDao on a RoomDatabase. Insert and delete go through adapters created once
 * in the constructor and each run in its own transaction; truncate reuses a shared statement. The
 * three LiveData lookups bind their arguments once, then rerun the same query on the query
 * executor whenever the invalidation tracker reports a change to LocalImage, mapping each row's 27
 * columns into a LocalImage. The count query instead runs at once on the caller's thread and frees
 * its statement before returning. Column order in the insert SQL, the bind indices and the
 * LocalImage constructor arguments must agree.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsoukblog.Models.Entities.LocalImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of LocalImageDao, written by hand in the committed *_Impl files' Room 2.2.5
 * style (no annotation processor runs in this build; SheikhSoukBlogDB_Impl constructs it).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalImageDao_Impl implements LocalImageDao {
  // Every statement, transaction, query and invalidation observer in this class goes through this
  // database.
  private final RoomDatabase __db;

  // Compiled INSERT OR REPLACE, built once and reused by every insert call.
  private final EntityInsertionAdapter __insertionAdapterOfLocalImage;

  // Delete statement keyed on the id column alone.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLocalImage;

  // Statement that clears the table, shared across truncate calls.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public LocalImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalImage = new EntityInsertionAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        // 27 columns and 27 placeholders; a new column needs its name here, a new bind index and a
        // new constructor argument in each reader below, all in the same position. REPLACE means
        // inserting an id that already exists swaps out the whole stored row.
        return "INSERT OR REPLACE INTO `LocalImage`(`id`,`date`,`date_gmt`,`guid`,`modified`,`modified_gmt`,`slug`,`status`,`type`,`link`,`title`,`author`,`comment_status`,`ping_status`,`template`,`meta`,`description`,`caption`,`alt_text`,`media_type`,`mime_type`,`media_details`,`post`,`source_url`,`_links`,`lowImageResolutionLink`,`LocalStorageFilePath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        // Slot 1 takes the primitive id directly; every other slot is a String that binds SQL NULL
        // when absent, because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // The GMT date strings are stored exactly as given, as text, with no conversion or
        // parsing.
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
        // author is stored as a string like the other fields, not as a reference to an AuthorUser
        // row.
        if (value.getAuthor() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuthor());
        }
        if (value.getComment_status() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComment_status());
        }
        if (value.getPing_status() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPing_status());
        }
        if (value.getTemplate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTemplate());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMeta());
        }
        // Slots 17 to 22 hold description, caption, alt text and media metadata strings as
        // received.
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        if (value.getCaption() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCaption());
        }
        if (value.getAlt_text() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAlt_text());
        }
        if (value.getMedia_type() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMedia_type());
        }
        if (value.getMime_type() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMime_type());
        }
        if (value.getMedia_details() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMedia_details());
        }
        // post is written as a string; getLocalImagesByParentSitePostId filters on this column.
        if (value.getPost() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPost());
        }
        if (value.getSource_url() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSource_url());
        }
        if (value.get_links() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.get_links());
        }
        // The count query matches this column by exact equality, so it must be stored exactly as
        // callers will later pass it.
        if (value.getLowImageResolutionLink() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getLowImageResolutionLink());
        }
        // Slot 27 is the last placeholder; binding beyond it would not fit the 27 slots of the
        // statement.
        if (value.getLocalStorageFilePath() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLocalStorageFilePath());
        }
      }
    };
    this.__deletionAdapterOfLocalImage = new EntityDeletionOrUpdateAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        // Matches by primary key only; deleting an image that is not in the table changes nothing.
        return "DELETE FROM `LocalImage` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        // Only id is bound, so the rest of the passed LocalImage is ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Where 1 is true for every row, so this removes all images.
        final String _query = "Delete From LocalImage Where 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocalImage localImage) {
    // Runs in a transaction so a failing insert rolls back; success is marked only after the
    // insert returns.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalImage.insert(localImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalImage localImage) {
    // Same commit-or-rollback pattern as insert: without setTransactionSuccessful the delete is
    // undone.
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalImage.handle(localImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // Acquired before the transaction begins and released after it ends, in finally, so the shared
    // statement is handed back even if the delete throws.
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
  public LiveData<LocalImage> getLocalImageById(int localImageId) {
    final String _sql = "Select * From LocalImage Where id = ? Limit 1";
    // The query is prepared and bound now, on the caller's thread, and kept by the LiveData for
    // every later recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, localImageId);
    // compute runs on the query executor rather than the caller's thread, so results reach
    // observers asynchronously.
    return new ComputableLiveData<LocalImage>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected LocalImage compute() {
        // Registers the invalidation observer lazily on the first compute; the tracker holds it
        // weakly, so this field keeps it from being collected.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("LocalImage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to LocalImage, even to a different id, marks this LiveData stale and
              // triggers a fresh compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute reruns the same bound statement and gets a fresh cursor, which is closed in
        // finally.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up by name; a missing column throws IllegalArgumentException
          // before any row is read.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDate_gmt = _cursor.getColumnIndexOrThrow("date_gmt");
          final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("guid");
          final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
          final int _cursorIndexOfModified_gmt = _cursor.getColumnIndexOrThrow("modified_gmt");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfComment_status = _cursor.getColumnIndexOrThrow("comment_status");
          final int _cursorIndexOfPing_status = _cursor.getColumnIndexOrThrow("ping_status");
          final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
          final int _cursorIndexOfAlt_text = _cursor.getColumnIndexOrThrow("alt_text");
          final int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
          final int _cursorIndexOfMime_type = _cursor.getColumnIndexOrThrow("mime_type");
          final int _cursorIndexOfMedia_details = _cursor.getColumnIndexOrThrow("media_details");
          final int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
          final int _cursorIndexOfSource_url = _cursor.getColumnIndexOrThrow("source_url");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          final int _cursorIndexOfLowImageResolutionLink = _cursor.getColumnIndexOrThrow("lowImageResolutionLink");
          final int _cursorIndexOfLocalStorageFilePath = _cursor.getColumnIndexOrThrow("LocalStorageFilePath");
          final LocalImage _result;
          // Limit 1 means one row at most; when the id is absent the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDate_gmt;
            _tmpDate_gmt = _cursor.getString(_cursorIndexOfDate_gmt);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            final String _tmpModified_gmt;
            _tmpModified_gmt = _cursor.getString(_cursorIndexOfModified_gmt);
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
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpComment_status;
            _tmpComment_status = _cursor.getString(_cursorIndexOfComment_status);
            final String _tmpPing_status;
            _tmpPing_status = _cursor.getString(_cursorIndexOfPing_status);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpAlt_text;
            _tmpAlt_text = _cursor.getString(_cursorIndexOfAlt_text);
            final String _tmpMedia_type;
            _tmpMedia_type = _cursor.getString(_cursorIndexOfMedia_type);
            final String _tmpMime_type;
            _tmpMime_type = _cursor.getString(_cursorIndexOfMime_type);
            final String _tmpMedia_details;
            _tmpMedia_details = _cursor.getString(_cursorIndexOfMedia_details);
            final String _tmpPost;
            _tmpPost = _cursor.getString(_cursorIndexOfPost);
            final String _tmpSource_url;
            _tmpSource_url = _cursor.getString(_cursorIndexOfSource_url);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            final String _tmpLowImageResolutionLink;
            _tmpLowImageResolutionLink = _cursor.getString(_cursorIndexOfLowImageResolutionLink);
            final String _tmpLocalStorageFilePath;
            _tmpLocalStorageFilePath = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            // Argument order follows the LocalImage constructor and must match the insert column
            // order for a row to come back unchanged.
            _result = new LocalImage(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpAuthor,_tmpComment_status,_tmpPing_status,_tmpTemplate,_tmpMeta,_tmpDescription,_tmpCaption,_tmpAlt_text,_tmpMedia_type,_tmpMime_type,_tmpMedia_details,_tmpPost,_tmpSource_url,_tmp_links,_tmpLowImageResolutionLink,_tmpLocalStorageFilePath);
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
        // The statement returns to Room's pool only at finalization, since compute may run again
        // as long as the LiveData exists.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<LocalImage>> getLocalImagesByParentSitePostId(int parentSitePostId) {
    // Returns every image whose post equals the given id; with no match the list is empty, never
    // null.
    final String _sql = "Select * From LocalImage Where post = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentSitePostId);
    return new ComputableLiveData<List<LocalImage>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalImage> compute() {
        if (_observer == null) {
          // Listens to the whole LocalImage table, not just this post's rows, so any image write
          // refreshes this list.
          _observer = new InvalidationTracker.Observer("LocalImage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is reopened on every recompute, so the list always reflects the table at that
        // moment.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDate_gmt = _cursor.getColumnIndexOrThrow("date_gmt");
          final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("guid");
          final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
          final int _cursorIndexOfModified_gmt = _cursor.getColumnIndexOrThrow("modified_gmt");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfComment_status = _cursor.getColumnIndexOrThrow("comment_status");
          final int _cursorIndexOfPing_status = _cursor.getColumnIndexOrThrow("ping_status");
          final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
          final int _cursorIndexOfAlt_text = _cursor.getColumnIndexOrThrow("alt_text");
          final int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
          final int _cursorIndexOfMime_type = _cursor.getColumnIndexOrThrow("mime_type");
          final int _cursorIndexOfMedia_details = _cursor.getColumnIndexOrThrow("media_details");
          final int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
          final int _cursorIndexOfSource_url = _cursor.getColumnIndexOrThrow("source_url");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          final int _cursorIndexOfLowImageResolutionLink = _cursor.getColumnIndexOrThrow("lowImageResolutionLink");
          final int _cursorIndexOfLocalStorageFilePath = _cursor.getColumnIndexOrThrow("LocalStorageFilePath");
          // Presized to the cursor's row count; moveToNext starts before the first row, so the
          // loop visits each row once.
          final List<LocalImage> _result = new ArrayList<LocalImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalImage _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDate_gmt;
            _tmpDate_gmt = _cursor.getString(_cursorIndexOfDate_gmt);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            final String _tmpModified_gmt;
            _tmpModified_gmt = _cursor.getString(_cursorIndexOfModified_gmt);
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
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpComment_status;
            _tmpComment_status = _cursor.getString(_cursorIndexOfComment_status);
            final String _tmpPing_status;
            _tmpPing_status = _cursor.getString(_cursorIndexOfPing_status);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpAlt_text;
            _tmpAlt_text = _cursor.getString(_cursorIndexOfAlt_text);
            final String _tmpMedia_type;
            _tmpMedia_type = _cursor.getString(_cursorIndexOfMedia_type);
            final String _tmpMime_type;
            _tmpMime_type = _cursor.getString(_cursorIndexOfMime_type);
            final String _tmpMedia_details;
            _tmpMedia_details = _cursor.getString(_cursorIndexOfMedia_details);
            final String _tmpPost;
            _tmpPost = _cursor.getString(_cursorIndexOfPost);
            final String _tmpSource_url;
            _tmpSource_url = _cursor.getString(_cursorIndexOfSource_url);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            final String _tmpLowImageResolutionLink;
            _tmpLowImageResolutionLink = _cursor.getString(_cursorIndexOfLowImageResolutionLink);
            final String _tmpLocalStorageFilePath;
            _tmpLocalStorageFilePath = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            // Rows are added in cursor order; the query has no ORDER BY, so callers get no
            // guaranteed order.
            _item_1 = new LocalImage(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpAuthor,_tmpComment_status,_tmpPing_status,_tmpTemplate,_tmpMeta,_tmpDescription,_tmpCaption,_tmpAlt_text,_tmpMedia_type,_tmpMime_type,_tmpMedia_details,_tmpPost,_tmpSource_url,_tmp_links,_tmpLowImageResolutionLink,_tmpLocalStorageFilePath);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Held until finalization for the same reason as in getLocalImageById.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<LocalImage>> getLocalImagesByIds(Integer[] localImagesIds) {
    // The SQL text is built per call because the number of placeholders depends on the array
    // length.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From LocalImage Where id IN (");
    // localImagesIds must not be null, since its length is read here; an empty array yields IN ()
    // and an empty result.
    final int _inputSize = localImagesIds.length;
    // Appends one comma-separated placeholder per id, so for {3, null, 7} the SQL ends with IN
    // (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind slot per id and no others, so the argument count equals the array length.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in array order from slot 1: for {3, null, 7}, slot 1 gets 3, slot 2 NULL and slot 3
    // gets 7. NULL never equals an id, so a null entry matches nothing.
    for (Integer _item : localImagesIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    return new ComputableLiveData<List<LocalImage>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<LocalImage> compute() {
        if (_observer == null) {
          // Invalidated by any LocalImage write, so the list follows inserts and deletes of the
          // requested ids.
          _observer = new InvalidationTracker.Observer("LocalImage") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The statement carries all the id bindings, so each recompute queries the same id set.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
          final int _cursorIndexOfDate_gmt = _cursor.getColumnIndexOrThrow("date_gmt");
          final int _cursorIndexOfGuid = _cursor.getColumnIndexOrThrow("guid");
          final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
          final int _cursorIndexOfModified_gmt = _cursor.getColumnIndexOrThrow("modified_gmt");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfComment_status = _cursor.getColumnIndexOrThrow("comment_status");
          final int _cursorIndexOfPing_status = _cursor.getColumnIndexOrThrow("ping_status");
          final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfCaption = _cursor.getColumnIndexOrThrow("caption");
          final int _cursorIndexOfAlt_text = _cursor.getColumnIndexOrThrow("alt_text");
          final int _cursorIndexOfMedia_type = _cursor.getColumnIndexOrThrow("media_type");
          final int _cursorIndexOfMime_type = _cursor.getColumnIndexOrThrow("mime_type");
          final int _cursorIndexOfMedia_details = _cursor.getColumnIndexOrThrow("media_details");
          final int _cursorIndexOfPost = _cursor.getColumnIndexOrThrow("post");
          final int _cursorIndexOfSource_url = _cursor.getColumnIndexOrThrow("source_url");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          final int _cursorIndexOfLowImageResolutionLink = _cursor.getColumnIndexOrThrow("lowImageResolutionLink");
          final int _cursorIndexOfLocalStorageFilePath = _cursor.getColumnIndexOrThrow("LocalStorageFilePath");
          // Duplicate ids in the array do not duplicate rows, because IN tests membership: {4, 4}
          // returns the row with id 4 once.
          final List<LocalImage> _result = new ArrayList<LocalImage>(_cursor.getCount());
          // Visits every matching row in cursor order; no ordering follows the order of the ids
          // passed in.
          while(_cursor.moveToNext()) {
            final LocalImage _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDate_gmt;
            _tmpDate_gmt = _cursor.getString(_cursorIndexOfDate_gmt);
            final String _tmpGuid;
            _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpModified;
            _tmpModified = _cursor.getString(_cursorIndexOfModified);
            final String _tmpModified_gmt;
            _tmpModified_gmt = _cursor.getString(_cursorIndexOfModified_gmt);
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
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            final String _tmpComment_status;
            _tmpComment_status = _cursor.getString(_cursorIndexOfComment_status);
            final String _tmpPing_status;
            _tmpPing_status = _cursor.getString(_cursorIndexOfPing_status);
            final String _tmpTemplate;
            _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpCaption;
            _tmpCaption = _cursor.getString(_cursorIndexOfCaption);
            final String _tmpAlt_text;
            _tmpAlt_text = _cursor.getString(_cursorIndexOfAlt_text);
            final String _tmpMedia_type;
            _tmpMedia_type = _cursor.getString(_cursorIndexOfMedia_type);
            final String _tmpMime_type;
            _tmpMime_type = _cursor.getString(_cursorIndexOfMime_type);
            final String _tmpMedia_details;
            _tmpMedia_details = _cursor.getString(_cursorIndexOfMedia_details);
            final String _tmpPost;
            _tmpPost = _cursor.getString(_cursorIndexOfPost);
            final String _tmpSource_url;
            _tmpSource_url = _cursor.getString(_cursorIndexOfSource_url);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            final String _tmpLowImageResolutionLink;
            _tmpLowImageResolutionLink = _cursor.getString(_cursorIndexOfLowImageResolutionLink);
            final String _tmpLocalStorageFilePath;
            _tmpLocalStorageFilePath = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            _item_1 = new LocalImage(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpAuthor,_tmpComment_status,_tmpPing_status,_tmpTemplate,_tmpMeta,_tmpDescription,_tmpCaption,_tmpAlt_text,_tmpMedia_type,_tmpMime_type,_tmpMedia_details,_tmpPost,_tmpSource_url,_tmp_links,_tmpLowImageResolutionLink,_tmpLocalStorageFilePath);
            _result.add(_item_1);
          }
          // Empty when none of the ids matched a stored row.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Keeps the multi-slot statement alive for recomputes until finalization.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Unlike the LiveData methods, this runs the query synchronously on the calling thread.
   */
  @Override
  public int getLocalImageCountByLowImageResolutionLink(String lowImageResolutionLink) {
    // COUNT(*) always returns exactly one row, so the else branch below only yields 0 for a cursor
    // with no rows.
    final String _sql = "Select Count(*) From LocalImage Where lowImageResolutionLink = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null link binds NULL, and a comparison with NULL is never true in SQL, so the count for
    // null is 0.
    if (lowImageResolutionLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lowImageResolutionLink);
    }
    // Runs on the calling thread with no invalidation observer, so the value is a one-time
    // snapshot.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, the count itself.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released right away, unlike the LiveData queries, since nothing uses this statement after
      // the call returns.
      _statement.release();
    }
  }
}
