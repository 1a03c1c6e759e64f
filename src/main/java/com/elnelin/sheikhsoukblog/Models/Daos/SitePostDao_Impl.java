/*
 * Maps SitePost objects to rows of the SitePost table through Room, and maps rows back to objects.
 * Writes go through three adapters and one shared statement, all built once in the constructor.
 * Each write runs inside a database transaction that is rolled back if binding or execution
 * throws. Reads take a pooled query, bind their parameters by 1-based index, walk a Cursor, and
 * rebuild each SitePost from 23 constructor values plus a favourite flag that is set separately.
 * The three list queries return LiveData that re-runs its query on the database's query executor
 * whenever Room reports a committed change to the SitePost table, so writes made here reach those
 * observers without any extra call.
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

import com.elnelin.sheikhsoukblog.Models.Entities.SitePost;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Silences unchecked and deprecation warnings for the whole class; runtime behaviour is
 * unaffected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SitePostDao_Impl implements SitePostDao {
    // Owns the connection, the transactions, the query executor and the invalidation tracker.
    // Every adapter and statement below is tied to this one instance, so all reads and writes
    // share its transactions and its change notifications.
    private final RoomDatabase __db;

    // Reused for every insert call. It compiles the INSERT text from createQuery on first use and
    // then calls bind once per entity.
    private final EntityInsertionAdapter<SitePost> __insertionAdapterOfSitePost;

    // Removes rows by id alone; no other field of the passed SitePost is read.
    private final EntityDeletionOrUpdateAdapter<SitePost> __deletionAdapterOfSitePost;

    // Rewrites all 24 columns of the row whose id matches, binding 25 values per call.
    private final EntityDeletionOrUpdateAdapter<SitePost> __updateAdapterOfSitePost;

    // Pooled holder for the delete-all statement. Every acquire must be paired with a release so
    // that later truncate calls can reuse the compiled statement.
    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    // Only builds the adapters and the shared statement. No SQL is compiled or run here; each
    // statement is prepared the first time its adapter is used.
    public SitePostDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The column list in createQuery fixes the order that bind must follow: placeholder n
        // receives the value for the nth listed column, with 24 in total.
        this.__insertionAdapterOfSitePost = new EntityInsertionAdapter<SitePost>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes SQLite drop a row that breaks a table constraint instead of
                // raising an error. So insert never overwrites a stored post, changed content has
                // to be written with update, and the caller cannot tell from insert whether the
                // row was stored.
                return "INSERT OR IGNORE INTO `SitePost`(`id`,`date`,`date_gmt`,`guid`,`modified`,`modified_gmt`,`slug`,`status`,`type`,`link`,`title`,`content`,`excerpt`,`author`,`featured_media`,`comment_status`,`ping_status`,`sticky`,`template`,`format`,`meta`,`categories`,`_links`,`is_favoured`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SitePost value) {
                // Placeholders are 1-based. The int id is bound through bindLong, so every int
                // value fits without loss.
                stmt.bindLong(1, value.getId());
                // Each text field binds SQL NULL when it is absent, because bindString does not
                // take a null value. The same check repeats for every text position from 2 through
                // 23.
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
                if (value.getSticky() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSticky());
                }
                if (value.getTemplate() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTemplate());
                }
                if (value.getFormat() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFormat());
                }
                if (value.getMeta() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMeta());
                }
                if (value.getCategories() == null) {
                    stmt.bindNull(22);
                } else {
                    // The categories text is stored exactly as the entity holds it. The category
                    // query further down matches it by text pattern, so its exact format decides
                    // which category lists this post appears in.
                    stmt.bindString(22, value.getCategories());
                }
                if (value.get_links() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.get_links());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // The favourites query selects rows by exactly the value 1.
                _tmp = value.isIs_favoured() ? 1 : 0;
                stmt.bindLong(24, _tmp);
            }
        };
        // handle binds one entity and executes the statement. An id that matches no row deletes
        // nothing and raises no error.
        this.__deletionAdapterOfSitePost = new EntityDeletionOrUpdateAdapter<SitePost>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SitePost` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SitePost value) {
                // Only the id is bound, so a SitePost whose id is set is enough to remove the
                // stored row, whatever its other fields hold.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfSitePost = new EntityDeletionOrUpdateAdapter<SitePost>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint failure stop this one statement and surface as an
                // exception. That exception skips setTransactionSuccessful in update, so the
                // transaction rolls back. A post whose id is not stored updates no row and raises
                // no error.
                return "UPDATE OR ABORT `SitePost` SET `id` = ?,`date` = ?,`date_gmt` = ?,`guid` = ?,`modified` = ?,`modified_gmt` = ?,`slug` = ?,`status` = ?,`type` = ?,`link` = ?,`title` = ?,`content` = ?,`excerpt` = ?,`author` = ?,`featured_media` = ?,`comment_status` = ?,`ping_status` = ?,`sticky` = ?,`template` = ?,`format` = ?,`meta` = ?,`categories` = ?,`_links` = ?,`is_favoured` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SitePost value) {
                // Positions 1 to 24 mirror the insert binding exactly. Keep both lists in the same
                // order when a column is added or moved.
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
                if (value.getSticky() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getSticky());
                }
                if (value.getTemplate() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTemplate());
                }
                if (value.getFormat() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getFormat());
                }
                if (value.getMeta() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getMeta());
                }
                if (value.getCategories() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getCategories());
                }
                if (value.get_links() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.get_links());
                }
                final int _tmp;
                _tmp = value.isIs_favoured() ? 1 : 0;
                stmt.bindLong(24, _tmp);
                // Position 25 fills the WHERE clause. Position 1 receives the same id, so the SET
                // never changes the key. The row is found and rewritten under the id it already
                // has.
                stmt.bindLong(25, value.getId());
            }
        };
        // Has no parameters, so one compiled copy can be shared across truncate calls.
        this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // WHERE 1 is true for every row, so every SitePost row is removed, favourites
                // included. The table and its schema remain.
                String _query = "Delete From SitePost Where 1";
                return _query;
            }
        };
    }

    // Adds one post. A post that conflicts with a stored row is skipped silently, as set by the
    // insert SQL above.
    @Override
    public void insert(SitePost sitePost) {
        // The transaction makes the single write all-or-nothing. After it commits, Room's
        // invalidation tracker reports the SitePost table as changed, and that is what refreshes
        // the LiveData lists below.
        __db.beginTransaction();
        try {
            __insertionAdapterOfSitePost.insert(sitePost);
            // Must come after the write and before endTransaction. If the write throws, this line
            // is skipped and endTransaction rolls back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction is closed on every path, including when the
            // adapter throws.
            __db.endTransaction();
        }
    }

    // Deletes the stored row with the same id as the given post.
    @Override
    public void delete(SitePost sitePost) {
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted. That count is dropped, so callers learn
            // nothing about whether the post existed.
            __deletionAdapterOfSitePost.handle(sitePost);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Overwrites every column of the stored row that has this post's id, including is_favoured.
    // Toggling a favourite therefore needs the full, current post object, not just the flag.
    @Override
    public void update(SitePost sitePost) {
        __db.beginTransaction();
        try {
            // The affected-row count is discarded, so updating a post that is not in the table
            // passes silently.
            __updateAdapterOfSitePost.handle(sitePost);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties the table in one statement inside its own transaction. Observers of the list queries
    // then receive empty lists.
    @Override
    public void truncate() {
        // Hands out the cached compiled statement. If another thread holds it at this moment, it
        // hands out a newly compiled one instead.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
            // Runs the DELETE and returns the number of rows removed; that number is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release is placed after endTransaction and in finally, so the shared statement
            // is freed even when the delete throws.
            __preparedStmtOfTruncate.release(_stmt);
        }
    }

    // Reads one post synchronously on the calling thread, with no LiveData involved. Returns null
    // when no row has this id.
    @Override
    public SitePost getSitePostById(int sitePostId) {
        // Limit 1 stops reading after the first match, so at most one post comes back.
        final String _sql = "Select * From SitePost Where id = ? Limit 1";
        // Takes a pooled query object with one argument slot. It must be released once the cursor
        // is finished, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, sitePostId);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name, not assumed from the SELECT * order.
            // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks any of
            // these columns.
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
            final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
            final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
            final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
            final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
            final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
            final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
            final int _cursorIndexOfIsFavoured = _cursor.getColumnIndexOrThrow("is_favoured");
            final SitePost _result;
            // moveToFirst returns false when the result is empty, and that is the only path that
            // yields null.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpDate;
                // getString returns null for a NULL column, so a field that bind wrote as NULL
                // comes back as null here.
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
                final String _tmpSticky;
                _tmpSticky = _cursor.getString(_cursorIndexOfSticky);
                final String _tmpTemplate;
                _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                final String _tmpFormat;
                _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                final String _tmpMeta;
                _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                final String _tmpCategories;
                _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
                final String _tmp_links;
                _tmp_links = _cursor.getString(_cursorIndexOfLinks);
                // The constructor takes 23 values and no favourite flag. Without the setter call
                // below, the stored flag would not reach the returned object.
                _result = new SitePost(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpContent,_tmpExcerpt,_tmpAuthor,_tmpFeatured_media,_tmpComment_status,_tmpPing_status,_tmpSticky,_tmpTemplate,_tmpFormat,_tmpMeta,_tmpCategories,_tmp_links);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFavoured);
                // Any nonzero value reads as true. Because bind stores only 1 or 0, this restores
                // the boolean that was written.
                _result.setIs_favoured(_tmp != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and then the query released, on the normal path and when a read
            // throws. Once released, the query object goes back to the pool and must not be used
            // again here.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every post as observable data. The list is produced on the query executor after the
    // call returns, not during it.
    @Override
    public LiveData<List<SitePost>> getSitePostsList() {
        // Order By date Desc compares the date column as it is stored. The posts come out newest
        // first only if the stored date strings sort the same way as the times they name.
        final String _sql = "Select * From SitePost Order By date Desc";
        // Zero argument slots, since the SQL has no placeholders. The same query object is reused
        // for every recompute, so it is released in finalize below and not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData schedules compute on the executor whenever the data is invalid and
        // the LiveData is active. getLiveData at the end hands back the observable side.
        return new ComputableLiveData<List<SitePost>>(__db.getQueryExecutor()) {
            // Holds the table observer. Keeping it in this field also gives the weakly registered
            // observer a strong reference for as long as this object is alive.
            private InvalidationTracker.Observer _observer;

            // Runs on the query executor, once for the first active observer and again after each
            // invalidation.
            @Override
            protected List<SitePost> compute() {
                // The null check registers the observer only on the first run. Without it, each
                // recompute would add another observer.
                if (_observer == null) {
                    // Listens on the SitePost table name. Any committed insert, update, delete or
                    // truncate on that table triggers it, whichever rows changed.
                    _observer = new InvalidationTracker.Observer("SitePost") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale; ComputableLiveData then reruns compute, which
                            // reads the whole table again.
                            invalidate();
                        }
                    };
                    // A weak registration lets the tracker drop the observer once this object is
                    // no longer referenced, so an abandoned list stops being refreshed.
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // Querying inside compute means each run reads the rows committed before it
                // started.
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
                    final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
                    final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
                    final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
                    final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
                    final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
                    final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
                    final int _cursorIndexOfIsFavoured = _cursor.getColumnIndexOrThrow("is_favoured");
                    // Sized from getCount so the list does not grow while it fills. An empty table
                    // gives an empty list, never null.
                    final List<SitePost> _result = new ArrayList<SitePost>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row once,
                    // in the ORDER BY sequence.
                    while(_cursor.moveToNext()) {
                        final SitePost _item;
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
                        final String _tmpSticky;
                        _tmpSticky = _cursor.getString(_cursorIndexOfSticky);
                        final String _tmpTemplate;
                        _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                        final String _tmpFormat;
                        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                        final String _tmpMeta;
                        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        final String _tmpCategories;
                        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
                        final String _tmp_links;
                        _tmp_links = _cursor.getString(_cursorIndexOfLinks);
                        // Each row becomes a new SitePost, so a recompute hands observers fresh
                        // objects rather than changing earlier ones.
                        _item = new SitePost(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpContent,_tmpExcerpt,_tmpAuthor,_tmpFeatured_media,_tmpComment_status,_tmpPing_status,_tmpSticky,_tmpTemplate,_tmpFormat,_tmpMeta,_tmpCategories,_tmp_links);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavoured);
                        // Same 0 or 1 decoding as the single-post read, applied per row because
                        // the constructor has no flag parameter.
                        _item.setIs_favoured(_tmp != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The query object stays alive for the
                    // next invalidation.
                    _cursor.close();
                }
            }

            // finalize runs only when the garbage collector reclaims this object. The pooled query
            // therefore goes back to the pool at some unspecified time after the LiveData is
            // dropped.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    // Returns the posts whose categories text contains this id as a whole list entry, newest
    // first, refreshed on every change to the table.
    @Override
    public LiveData<List<SitePost>> getSitePostsListByCategory(int categoryId) {
        // categories holds a JSON-style id list such as "[1,2,3]"; match the id as sole, first, last or middle entry
        final String _sql = "Select * From SitePost Where categories like '[' || ? || ']' OR categories Like '[' || ? || ',%' OR categories Like '%,' || ? || ']' OR categories Like '%,' || ? || ',%' Order By date Desc";
        // Four slots, one per LIKE pattern, each bound to the same categoryId. Concatenation turns
        // the bound number into text, so for 5 the patterns become '[5]', '[5,%', '%,5]' and
        // '%,5,%'. A stored "[15,25]" matches none of them, because every pattern needs a bracket
        // or comma beside the digits; "[3,5,8]" matches the last one. '[' has no special meaning
        // in SQLite LIKE, so it matches literally. A list written with spaces, such as "[3, 5]",
        // is not found.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 3;
        _statement.bindLong(_argIndex, categoryId);
        _argIndex = 4;
        _statement.bindLong(_argIndex, categoryId);
        // Same refresh scheme as the full list. The category id is bound once and stays fixed for
        // the life of this LiveData, so a different category needs a new call.
        return new ComputableLiveData<List<SitePost>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            // Rebuilds the filtered list, reusing the four values already bound in the query
            // object.
            @Override
            protected List<SitePost> compute() {
                if (_observer == null) {
                    // Watches the whole SitePost table, so a change to a post in another category
                    // still triggers a rerun of this filter.
                    _observer = new InvalidationTracker.Observer("SitePost") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // A NULL categories value matches no pattern, so such a post never appears in any
                // category list.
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
                    final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
                    final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
                    final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
                    final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
                    final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
                    final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
                    final int _cursorIndexOfIsFavoured = _cursor.getColumnIndexOrThrow("is_favoured");
                    // An id that no post lists gives an empty list, not null.
                    final List<SitePost> _result = new ArrayList<SitePost>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SitePost _item;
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
                        final String _tmpSticky;
                        _tmpSticky = _cursor.getString(_cursorIndexOfSticky);
                        final String _tmpTemplate;
                        _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                        final String _tmpFormat;
                        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                        final String _tmpMeta;
                        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        final String _tmpCategories;
                        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
                        final String _tmp_links;
                        _tmp_links = _cursor.getString(_cursorIndexOfLinks);
                        // Rows are mapped the same way as in the full list; only the WHERE clause
                        // differs.
                        _item = new SitePost(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpContent,_tmpExcerpt,_tmpAuthor,_tmpFeatured_media,_tmpComment_status,_tmpPing_status,_tmpSticky,_tmpTemplate,_tmpFormat,_tmpMeta,_tmpCategories,_tmp_links);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavoured);
                        // The flag is copied per row as in the other readers, so a favourited post
                        // in this category carries its flag here too.
                        _item.setIs_favoured(_tmp != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing per run keeps no cursor open between invalidations.
                    _cursor.close();
                }
            }

            // Releases the four-argument query only when the garbage collector reclaims this
            // object, never between recomputes.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }

    // Returns only the posts marked as favourites, newest first. The list updates after update or
    // truncate commits.
    @Override
    public LiveData<List<SitePost>> getSitePostsFavourites() {
        // is_favoured = 1 matches exactly the value bind writes for true, so only posts saved with
        // the flag set appear.
        final String _sql = "Select * From SitePost Where is_favoured = 1 Order By date Desc";
        // No argument slots; the filter value is written into the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The observer watches the whole table, so any change to SitePost, not just a favourite
        // toggle, reruns this query.
        return new ComputableLiveData<List<SitePost>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<SitePost> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("SitePost") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // After a truncate this returns no rows, and observers receive an empty list.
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
                    final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
                    final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("template");
                    final int _cursorIndexOfFormat = _cursor.getColumnIndexOrThrow("format");
                    final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
                    final int _cursorIndexOfCategories = _cursor.getColumnIndexOrThrow("categories");
                    final int _cursorIndexOfLinks = _cursor.getColumnIndexOrThrow("_links");
                    final int _cursorIndexOfIsFavoured = _cursor.getColumnIndexOrThrow("is_favoured");
                    // An empty list is delivered when nothing is favoured, so observers should
                    // treat it as a valid state.
                    final List<SitePost> _result = new ArrayList<SitePost>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final SitePost _item;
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
                        final String _tmpSticky;
                        _tmpSticky = _cursor.getString(_cursorIndexOfSticky);
                        final String _tmpTemplate;
                        _tmpTemplate = _cursor.getString(_cursorIndexOfTemplate);
                        final String _tmpFormat;
                        _tmpFormat = _cursor.getString(_cursorIndexOfFormat);
                        final String _tmpMeta;
                        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
                        final String _tmpCategories;
                        _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
                        final String _tmp_links;
                        _tmp_links = _cursor.getString(_cursorIndexOfLinks);
                        // The constructor leaves the flag out, so it is copied from the row just
                        // below like in every other reader.
                        _item = new SitePost(_tmpId,_tmpDate,_tmpDate_gmt,_tmpGuid,_tmpModified,_tmpModified_gmt,_tmpSlug,_tmpStatus,_tmpType,_tmpLink,_tmpTitle,_tmpContent,_tmpExcerpt,_tmpAuthor,_tmpFeatured_media,_tmpComment_status,_tmpPing_status,_tmpSticky,_tmpTemplate,_tmpFormat,_tmpMeta,_tmpCategories,_tmp_links);
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFavoured);
                        // Every post in this list was selected by is_favoured = 1, so this always
                        // sets true here. The line keeps the mapping identical to the other
                        // readers.
                        _item.setIs_favoured(_tmp != 0);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed; the query object lives on for later recomputes.
                    _cursor.close();
                }
            }

            // As in the other list readers, the pooled query returns to the pool only when the
            // garbage collector reclaims this object.
            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
