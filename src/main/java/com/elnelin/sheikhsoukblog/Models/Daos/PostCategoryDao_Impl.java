/*
 * Implements the PostCategoryDao operations for PostCategory rows in a Room database. The
 * constructor builds one reusable helper for each write: insert-or-replace, delete by id, update
 * by id and delete-all. Each write method runs its helper inside its own transaction. The read
 * methods return LiveData whose value is computed on the database's query executor. On first
 * computation each read registers a weak observer on the PostCategory table, so any later write to
 * that table, including the ones here, makes the query run again.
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

import com.elnelin.sheikhsoukblog.Models.Entities.PostCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PostCategoryDao_Impl implements PostCategoryDao {
  // Database shared by every adapter and query below; all transactions, queries and invalidation
  // tracking go through it.
  private final RoomDatabase __db;

  // Built once in the constructor so the compiled INSERT statement can be reused across insert
  // calls instead of being rebuilt each time.
  private final EntityInsertionAdapter __insertionAdapterOfPostCategory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPostCategory;

  // Binds eleven parameters: the ten SET values plus the id used in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPostCategory;

  // Shared delete-all statement; it must be taken with acquire and handed back with release so
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public PostCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The ten placeholders map in order to id, count, description, link, name, slug, taxonomy,
    // parent, meta and _links, and bind below must fill indexes 1 to 10 in that same order.
    this.__insertionAdapterOfPostCategory = new EntityInsertionAdapter<PostCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique constraint, such as one with the same
        // id, is deleted and this one written in its place, so inserting twice acts as an upsert
        // rather than failing.
        return "INSERT OR REPLACE INTO `PostCategory`(`id`,`count`,`description`,`link`,`name`,`slug`,`taxonomy`,`parent`,`meta`,`_links`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCategory value) {
        // The id is read as a primitive int, so it can never be null and is always bound as a
        // number; every other column is a String that may be null.
        stmt.bindLong(1, value.getId());
        // A null getter value becomes SQL NULL; a category with no description, for example, binds
        // NULL at index 3 rather than failing on a null string.
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCount());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlug());
        }
        if (value.getTaxonomy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaxonomy());
        }
        if (value.getParent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParent());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeta());
        }
        if (value.get_links() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.get_links());
        }
      }
    };
    this.__deletionAdapterOfPostCategory = new EntityDeletionOrUpdateAdapter<PostCategory>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed object matters; its other fields are ignored, and an id with
        // no matching row deletes nothing.
        return "DELETE FROM `PostCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCategory value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPostCategory = new EntityDeletionOrUpdateAdapter<PostCategory>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw, and the surrounding transaction in update
        // then rolls back; an id with no matching row changes nothing and raises no error.
        return "UPDATE OR ABORT `PostCategory` SET `id` = ?,`count` = ?,`description` = ?,`link` = ?,`name` = ?,`slug` = ?,`taxonomy` = ?,`parent` = ?,`meta` = ?,`_links` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PostCategory value) {
        // Index 1 rewrites the id column, and index 11 (bound last) selects the row, both from the
        // same getId, so the row keeps its id.
        stmt.bindLong(1, value.getId());
        if (value.getCount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCount());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLink() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLink());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlug());
        }
        if (value.getTaxonomy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTaxonomy());
        }
        if (value.getParent() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParent());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeta());
        }
        if (value.get_links() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.get_links());
        }
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition 1 is always true, so every row of PostCategory is removed.
        final String _query = "Delete From PostCategory Where 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(PostCategory postCategory) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPostCategory.insert(postCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PostCategory postCategory) {
    __db.beginTransaction();
    try {
      // handle returns how many rows were affected, but that count is discarded here, so callers
      // cannot tell whether a row existed.
      __deletionAdapterOfPostCategory.handle(postCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PostCategory postCategory) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPostCategory.handle(postCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it is not reused by another caller while it is running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must follow endTransaction; releasing first could let another truncate call take
      // the same statement object mid-transaction.
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public LiveData<PostCategory> getPostCategoryById(int categoryId) {
    // Limit 1 stops after the first match, and the LiveData value is a single object or null
    // rather than a list.
    final String _sql = "Select * From PostCategory Where id = ? Limit 1";
    // The int argument is bound once here, widened to long, and the same bound query object is
    // reused for every recomputation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // The LiveData value is computed on the database query executor, not the calling thread, and
    // is recomputed whenever invalidate is called.
    return new ComputableLiveData<PostCategory>(__db.getQueryExecutor()) {
      // Held in a field because the invalidation tracker keeps only a weak reference to it;
      // without this strong reference it could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected PostCategory compute() {
        // Registration happens only on the first compute, so later recomputations do not add
        // duplicate observers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PostCategory") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write to the PostCategory table triggers this, even one that does not touch
              // the requested id, and the query then runs again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name, so a missing column throws IllegalArgumentException
          // instead of reading the wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfTaxonomy = _cursor.getColumnIndexOrThrow("taxonomy");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          final PostCategory _result;
          // When no row matches, moveToFirst returns false and observers receive null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCount;
            // getString returns null for a SQL NULL, which the PostCategory constructor receives
            // unchanged.
            _tmpCount = _cursor.getString(_cursorIndexOfCount);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpTaxonomy;
            _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            _result = new PostCategory(_tmpId,_tmpCount,_tmpDescription,_tmpLink,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpParent,_tmpMeta,_tmp_links);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally so it is released even when column lookup or object
          // construction throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this LiveData source is garbage-collected,
        // because every recomputation still needs it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<PostCategory>> getParentPostCategories() {
    // Selects top-level categories by comparing the parent column with 0; the query has no
    // arguments, hence the count of 0 below.
    final String _sql = "Select * From PostCategory Where parent = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<PostCategory>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PostCategory> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PostCategory") {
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
          final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfTaxonomy = _cursor.getColumnIndexOrThrow("taxonomy");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          // The list is sized to the cursor's row count; with no matching rows an empty list, not
          // null, is delivered.
          final List<PostCategory> _result = new ArrayList<PostCategory>(_cursor.getCount());
          // moveToNext starts before the first row, so every row, including the first, is read
          // exactly once.
          while(_cursor.moveToNext()) {
            final PostCategory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCount;
            _tmpCount = _cursor.getString(_cursorIndexOfCount);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpTaxonomy;
            _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            _item = new PostCategory(_tmpId,_tmpCount,_tmpDescription,_tmpLink,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpParent,_tmpMeta,_tmp_links);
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
  public LiveData<List<PostCategory>> getChildPostCategoriesByParentId(int parentId) {
    // For parentId 5 the bound query becomes parent = 5 and returns every category whose parent
    // column matches that value.
    final String _sql = "Select * From PostCategory Where parent = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    return new ComputableLiveData<List<PostCategory>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<PostCategory> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("PostCategory") {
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
          final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfTaxonomy = _cursor.getColumnIndexOrThrow("taxonomy");
          final int _cursorIndexOfParent = _cursor.getColumnIndexOrThrow("parent");
          final int _cursorIndexOfMeta = _cursor.getColumnIndexOrThrow("meta");
          final int _cursorIndexOf_links = _cursor.getColumnIndexOrThrow("_links");
          // As with the parent query, an empty result yields an empty list, and the list order is
          // whatever SQLite returns, since there is no ORDER BY.
          final List<PostCategory> _result = new ArrayList<PostCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PostCategory _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCount;
            _tmpCount = _cursor.getString(_cursorIndexOfCount);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpLink;
            _tmpLink = _cursor.getString(_cursorIndexOfLink);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final String _tmpTaxonomy;
            _tmpTaxonomy = _cursor.getString(_cursorIndexOfTaxonomy);
            final String _tmpParent;
            _tmpParent = _cursor.getString(_cursorIndexOfParent);
            final String _tmpMeta;
            _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
            final String _tmp_links;
            _tmp_links = _cursor.getString(_cursorIndexOf_links);
            _item = new PostCategory(_tmpId,_tmpCount,_tmpDescription,_tmpLink,_tmpName,_tmpSlug,_tmpTaxonomy,_tmpParent,_tmpMeta,_tmp_links);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here, not after each compute, keeps the bound parentId available for every
        // invalidation-driven rerun.
        _statement.release();
      }
    }.getLiveData();
  }
}
