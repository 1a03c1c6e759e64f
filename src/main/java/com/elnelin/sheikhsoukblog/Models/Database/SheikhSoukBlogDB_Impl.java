/*
 * Implements the abstract database by supplying the SQLite open helper, the invalidation tracker,
 * table clearing and the DAO accessors. Room calls createOpenHelper while initialising.
 * RoomOpenHelper then runs createAllTables for a new file, dropAllTables and createAllTables for a
 * destructive reset, validateMigration after a migration, and onOpen on each open. The five table
 * names recur in the create, drop, validate, tracker and clear steps, so adding or renaming a
 * table means changing all of them. The DAO getters share this object's monitor, and each getter
 * builds its DAO at most once.
 */
package com.elnelin.sheikhsoukblog.Models.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhsoukblog.Models.Daos.AuthorUserDao;
import com.elnelin.sheikhsoukblog.Models.Daos.AuthorUserDao_Impl;
import com.elnelin.sheikhsoukblog.Models.Daos.LocalImageDao;
import com.elnelin.sheikhsoukblog.Models.Daos.LocalImageDao_Impl;
import com.elnelin.sheikhsoukblog.Models.Daos.PostCategoryDao;
import com.elnelin.sheikhsoukblog.Models.Daos.PostCategoryDao_Impl;
import com.elnelin.sheikhsoukblog.Models.Daos.SitePageDao;
import com.elnelin.sheikhsoukblog.Models.Daos.SitePageDao_Impl;
import com.elnelin.sheikhsoukblog.Models.Daos.SitePostDao;
import com.elnelin.sheikhsoukblog.Models.Daos.SitePostDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class SheikhSoukBlogDB_Impl extends SheikhSoukBlogDB {
  /**
   * Each DAO field is volatile so a thread that skips the lock in a getter still sees a fully
   * built DAO. Null means the DAO has not been created yet.
   */
  private volatile SitePostDao _sitePostDao;

  private volatile LocalImageDao _localImageDao;

  private volatile PostCategoryDao _postCategoryDao;

  private volatile AuthorUserDao _authorUserDao;

  private volatile SitePageDao _sitePageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 4 is the schema version handed to RoomOpenHelper. The first string after the delegate is the
    // same value createAllTables stores in room_master_table. RoomOpenHelper checks the stored
    // value on open, so the two must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id and is_favoured are NOT NULL INTEGER; every other column is nullable TEXT. IF
        // NOT EXISTS makes a repeated call harmless when the table is already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SitePost` (`id` INTEGER NOT NULL, `date` TEXT, `date_gmt` TEXT, `guid` TEXT, `modified` TEXT, `modified_gmt` TEXT, `slug` TEXT, `status` TEXT, `type` TEXT, `link` TEXT, `title` TEXT, `content` TEXT, `excerpt` TEXT, `author` TEXT, `featured_media` TEXT, `comment_status` TEXT, `ping_status` TEXT, `sticky` TEXT, `template` TEXT, `format` TEXT, `meta` TEXT, `categories` TEXT, `_links` TEXT, `is_favoured` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Besides the fetched media fields, this table has the lowImageResolutionLink and
        // LocalStorageFilePath columns. Both are nullable, so a row can exist before either one is
        // filled.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalImage` (`id` INTEGER NOT NULL, `date` TEXT, `date_gmt` TEXT, `guid` TEXT, `modified` TEXT, `modified_gmt` TEXT, `slug` TEXT, `status` TEXT, `type` TEXT, `link` TEXT, `title` TEXT, `author` TEXT, `comment_status` TEXT, `ping_status` TEXT, `template` TEXT, `meta` TEXT, `description` TEXT, `caption` TEXT, `alt_text` TEXT, `media_type` TEXT, `mime_type` TEXT, `media_details` TEXT, `post` TEXT, `source_url` TEXT, `_links` TEXT, `lowImageResolutionLink` TEXT, `LocalStorageFilePath` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostCategory` (`id` INTEGER NOT NULL, `count` TEXT, `description` TEXT, `link` TEXT, `name` TEXT, `slug` TEXT, `taxonomy` TEXT, `parent` TEXT, `meta` TEXT, `_links` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AuthorUser` (`id` INTEGER NOT NULL, `name` TEXT, `url` TEXT, `description` TEXT, `link` TEXT, `slug` TEXT, `avatar_urls` TEXT, `meta` TEXT, `_links` TEXT, PRIMARY KEY(`id`))");
        // SitePage adds jsoup_document. Any column change here needs a matching change in
        // validateMigration, or opening after a migration fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SitePage` (`id` INTEGER NOT NULL, `date` TEXT, `date_gmt` TEXT, `guid` TEXT, `modified` TEXT, `modified_gmt` TEXT, `slug` TEXT, `status` TEXT, `type` TEXT, `link` TEXT, `title` TEXT, `content` TEXT, `excerpt` TEXT, `author` TEXT, `featured_media` TEXT, `comment_status` TEXT, `ping_status` TEXT, `template` TEXT, `meta` TEXT, `_links` TEXT, `jsoup_document` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row if it already exists, so re-running creation after
        // a destructive reset cannot fail on a duplicate key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"856cf19f2ebb40a315a4e7dc143933b2\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables. room_master_table stays, and the next createAllTables
        // rewrites its row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `SitePost`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalImage`");
        _db.execSQL("DROP TABLE IF EXISTS `PostCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `AuthorUser`");
        _db.execSQL("DROP TABLE IF EXISTS `SitePage`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder. It may be null when none
        // were added, hence the check before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker is initialised and the callbacks run, so both
        // can already use the open database through this object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected schema, reads the actual one
      // and throws IllegalStateException listing both when they differ. A migration that leaves a
      // wrong column therefore stops the open instead of letting DAOs work on a mismatched table.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The capacity of 24 equals the number of SitePost columns put below. The Column arguments
        // are name, SQL type, NOT NULL flag and primary-key position: id has true and 1, and every
        // other column has position 0. Example: if a migration left is_favoured nullable, its flag
        // would read back as false, equals would fail and the exception would be thrown.
        final HashMap<String, TableInfo.Column> _columnsSitePost = new HashMap<String, TableInfo.Column>(24);
        _columnsSitePost.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSitePost.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsSitePost.put("date_gmt", new TableInfo.Column("date_gmt", "TEXT", false, 0));
        _columnsSitePost.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsSitePost.put("modified", new TableInfo.Column("modified", "TEXT", false, 0));
        _columnsSitePost.put("modified_gmt", new TableInfo.Column("modified_gmt", "TEXT", false, 0));
        _columnsSitePost.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsSitePost.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsSitePost.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSitePost.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsSitePost.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSitePost.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsSitePost.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0));
        _columnsSitePost.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsSitePost.put("featured_media", new TableInfo.Column("featured_media", "TEXT", false, 0));
        _columnsSitePost.put("comment_status", new TableInfo.Column("comment_status", "TEXT", false, 0));
        _columnsSitePost.put("ping_status", new TableInfo.Column("ping_status", "TEXT", false, 0));
        _columnsSitePost.put("sticky", new TableInfo.Column("sticky", "TEXT", false, 0));
        _columnsSitePost.put("template", new TableInfo.Column("template", "TEXT", false, 0));
        _columnsSitePost.put("format", new TableInfo.Column("format", "TEXT", false, 0));
        _columnsSitePost.put("meta", new TableInfo.Column("meta", "TEXT", false, 0));
        _columnsSitePost.put("categories", new TableInfo.Column("categories", "TEXT", false, 0));
        _columnsSitePost.put("_links", new TableInfo.Column("_links", "TEXT", false, 0));
        _columnsSitePost.put("is_favoured", new TableInfo.Column("is_favoured", "INTEGER", true, 0));
        // SitePost has no foreign keys or indices, so both sets are empty. An index added to the
        // entity would have to appear in this set as well.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSitePost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSitePost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSitePost = new TableInfo("SitePost", _columnsSitePost, _foreignKeysSitePost, _indicesSitePost);
        // TableInfo.read inspects the table as it exists in the opened file. The equals check
        // compares columns, foreign keys and indices against the expected description.
        final TableInfo _existingSitePost = TableInfo.read(_db, "SitePost");
        if (! _infoSitePost.equals(_existingSitePost)) {
          throw new IllegalStateException("Migration didn't properly handle SitePost(com.elnelin.sheikhsoukblog.Models.Entities.SitePost).\n"
                  + " Expected:\n" + _infoSitePost + "\n"
                  + " Found:\n" + _existingSitePost);
        }
        // Same check for LocalImage; the capacity of 27 matches its column count, and only id is
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLocalImage = new HashMap<String, TableInfo.Column>(27);
        _columnsLocalImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocalImage.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsLocalImage.put("date_gmt", new TableInfo.Column("date_gmt", "TEXT", false, 0));
        _columnsLocalImage.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsLocalImage.put("modified", new TableInfo.Column("modified", "TEXT", false, 0));
        _columnsLocalImage.put("modified_gmt", new TableInfo.Column("modified_gmt", "TEXT", false, 0));
        _columnsLocalImage.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsLocalImage.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsLocalImage.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsLocalImage.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsLocalImage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLocalImage.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsLocalImage.put("comment_status", new TableInfo.Column("comment_status", "TEXT", false, 0));
        _columnsLocalImage.put("ping_status", new TableInfo.Column("ping_status", "TEXT", false, 0));
        _columnsLocalImage.put("template", new TableInfo.Column("template", "TEXT", false, 0));
        _columnsLocalImage.put("meta", new TableInfo.Column("meta", "TEXT", false, 0));
        _columnsLocalImage.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsLocalImage.put("caption", new TableInfo.Column("caption", "TEXT", false, 0));
        _columnsLocalImage.put("alt_text", new TableInfo.Column("alt_text", "TEXT", false, 0));
        _columnsLocalImage.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0));
        _columnsLocalImage.put("mime_type", new TableInfo.Column("mime_type", "TEXT", false, 0));
        _columnsLocalImage.put("media_details", new TableInfo.Column("media_details", "TEXT", false, 0));
        _columnsLocalImage.put("post", new TableInfo.Column("post", "TEXT", false, 0));
        _columnsLocalImage.put("source_url", new TableInfo.Column("source_url", "TEXT", false, 0));
        _columnsLocalImage.put("_links", new TableInfo.Column("_links", "TEXT", false, 0));
        _columnsLocalImage.put("lowImageResolutionLink", new TableInfo.Column("lowImageResolutionLink", "TEXT", false, 0));
        _columnsLocalImage.put("LocalStorageFilePath", new TableInfo.Column("LocalStorageFilePath", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalImage = new TableInfo("LocalImage", _columnsLocalImage, _foreignKeysLocalImage, _indicesLocalImage);
        final TableInfo _existingLocalImage = TableInfo.read(_db, "LocalImage");
        if (! _infoLocalImage.equals(_existingLocalImage)) {
          throw new IllegalStateException("Migration didn't properly handle LocalImage(com.elnelin.sheikhsoukblog.Models.Entities.LocalImage).\n"
                  + " Expected:\n" + _infoLocalImage + "\n"
                  + " Found:\n" + _existingLocalImage);
        }
        // Same check for PostCategory, with 10 columns. Here count and parent are TEXT, not
        // INTEGER, and must stay so to match the table.
        final HashMap<String, TableInfo.Column> _columnsPostCategory = new HashMap<String, TableInfo.Column>(10);
        _columnsPostCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPostCategory.put("count", new TableInfo.Column("count", "TEXT", false, 0));
        _columnsPostCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsPostCategory.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsPostCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPostCategory.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsPostCategory.put("taxonomy", new TableInfo.Column("taxonomy", "TEXT", false, 0));
        _columnsPostCategory.put("parent", new TableInfo.Column("parent", "TEXT", false, 0));
        _columnsPostCategory.put("meta", new TableInfo.Column("meta", "TEXT", false, 0));
        _columnsPostCategory.put("_links", new TableInfo.Column("_links", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPostCategory = new TableInfo("PostCategory", _columnsPostCategory, _foreignKeysPostCategory, _indicesPostCategory);
        final TableInfo _existingPostCategory = TableInfo.read(_db, "PostCategory");
        if (! _infoPostCategory.equals(_existingPostCategory)) {
          throw new IllegalStateException("Migration didn't properly handle PostCategory(com.elnelin.sheikhsoukblog.Models.Entities.PostCategory).\n"
                  + " Expected:\n" + _infoPostCategory + "\n"
                  + " Found:\n" + _existingPostCategory);
        }
        // Same check for AuthorUser, with 9 columns. avatar_urls is a single TEXT column.
        final HashMap<String, TableInfo.Column> _columnsAuthorUser = new HashMap<String, TableInfo.Column>(9);
        _columnsAuthorUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAuthorUser.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAuthorUser.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsAuthorUser.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsAuthorUser.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsAuthorUser.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsAuthorUser.put("avatar_urls", new TableInfo.Column("avatar_urls", "TEXT", false, 0));
        _columnsAuthorUser.put("meta", new TableInfo.Column("meta", "TEXT", false, 0));
        _columnsAuthorUser.put("_links", new TableInfo.Column("_links", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthorUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthorUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthorUser = new TableInfo("AuthorUser", _columnsAuthorUser, _foreignKeysAuthorUser, _indicesAuthorUser);
        final TableInfo _existingAuthorUser = TableInfo.read(_db, "AuthorUser");
        if (! _infoAuthorUser.equals(_existingAuthorUser)) {
          throw new IllegalStateException("Migration didn't properly handle AuthorUser(com.elnelin.sheikhsoukblog.Models.Entities.AuthorUser).\n"
                  + " Expected:\n" + _infoAuthorUser + "\n"
                  + " Found:\n" + _existingAuthorUser);
        }
        // Same check for SitePage, with 21 columns, including jsoup_document.
        final HashMap<String, TableInfo.Column> _columnsSitePage = new HashMap<String, TableInfo.Column>(21);
        _columnsSitePage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSitePage.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsSitePage.put("date_gmt", new TableInfo.Column("date_gmt", "TEXT", false, 0));
        _columnsSitePage.put("guid", new TableInfo.Column("guid", "TEXT", false, 0));
        _columnsSitePage.put("modified", new TableInfo.Column("modified", "TEXT", false, 0));
        _columnsSitePage.put("modified_gmt", new TableInfo.Column("modified_gmt", "TEXT", false, 0));
        _columnsSitePage.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsSitePage.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsSitePage.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSitePage.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        _columnsSitePage.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSitePage.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsSitePage.put("excerpt", new TableInfo.Column("excerpt", "TEXT", false, 0));
        _columnsSitePage.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsSitePage.put("featured_media", new TableInfo.Column("featured_media", "TEXT", false, 0));
        _columnsSitePage.put("comment_status", new TableInfo.Column("comment_status", "TEXT", false, 0));
        _columnsSitePage.put("ping_status", new TableInfo.Column("ping_status", "TEXT", false, 0));
        _columnsSitePage.put("template", new TableInfo.Column("template", "TEXT", false, 0));
        _columnsSitePage.put("meta", new TableInfo.Column("meta", "TEXT", false, 0));
        _columnsSitePage.put("_links", new TableInfo.Column("_links", "TEXT", false, 0));
        _columnsSitePage.put("jsoup_document", new TableInfo.Column("jsoup_document", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSitePage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSitePage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSitePage = new TableInfo("SitePage", _columnsSitePage, _foreignKeysSitePage, _indicesSitePage);
        final TableInfo _existingSitePage = TableInfo.read(_db, "SitePage");
        if (! _infoSitePage.equals(_existingSitePage)) {
          throw new IllegalStateException("Migration didn't properly handle SitePage(com.elnelin.sheikhsoukblog.Models.Entities.SitePage).\n"
                  + " Expected:\n" + _infoSitePage + "\n"
                  + " Found:\n" + _existingSitePage);
        }
      }
    }, "856cf19f2ebb40a315a4e7dc143933b2", "bf1cf9a48c4fa7503ced7de509800b40");
    // The helper configuration carries the file name from the database builder and the callback
    // above. The factory taken from the configuration decides which SQLite helper implementation
    // is built.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the five tables whose writes are observed. A table left out here would not notify
    // queries that depend on it when its rows change.
    return new InvalidationTracker(this, "SitePost","LocalImage","PostCategory","AuthorUser","SitePage");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting every row and vacuuming block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs run in one transaction, so on a failure none of the tables is emptied.
      super.beginTransaction();
      // DELETE removes rows but keeps the tables and room_master_table, so the schema and its
      // stored value survive a clear.
      _db.execSQL("DELETE FROM `SitePost`");
      _db.execSQL("DELETE FROM `LocalImage`");
      _db.execSQL("DELETE FROM `PostCategory`");
      _db.execSQL("DELETE FROM `AuthorUser`");
      _db.execSQL("DELETE FROM `SitePage`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws, so the transaction is always ended.
      super.endTransaction();
      // A FULL checkpoint moves write-ahead log pages into the main file. The cursor is closed at
      // once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the step is skipped when an outer
      // transaction is still open, for example when clearAllTables ran inside another transaction.
      // Otherwise VACUUM rebuilds the file to give back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SitePostDao getSitePostDao() {
    // Fast path without locking. Once the field is set, every later call returns the same DAO.
    if (_sitePostDao != null) {
      return _sitePostDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering the block. Without this check, two DAO instances could exist.
        if(_sitePostDao == null) {
          _sitePostDao = new SitePostDao_Impl(this);
        }
        return _sitePostDao;
      }
    }
  }

  @Override
  public LocalImageDao getLocalImageDao() {
    // Same double-checked creation as getSitePostDao, guarding _localImageDao with this object's
    // monitor.
    if (_localImageDao != null) {
      return _localImageDao;
    } else {
      synchronized(this) {
        if(_localImageDao == null) {
          _localImageDao = new LocalImageDao_Impl(this);
        }
        return _localImageDao;
      }
    }
  }

  @Override
  public PostCategoryDao getPostCategoryDao() {
    // Same double-checked creation, guarding _postCategoryDao. The lock is shared with the other
    // getters, so first calls to different DAOs briefly wait on each other.
    if (_postCategoryDao != null) {
      return _postCategoryDao;
    } else {
      synchronized(this) {
        if(_postCategoryDao == null) {
          _postCategoryDao = new PostCategoryDao_Impl(this);
        }
        return _postCategoryDao;
      }
    }
  }

  @Override
  public AuthorUserDao getAuthorUserDao() {
    // Same double-checked creation, guarding _authorUserDao.
    if (_authorUserDao != null) {
      return _authorUserDao;
    } else {
      synchronized(this) {
        if(_authorUserDao == null) {
          _authorUserDao = new AuthorUserDao_Impl(this);
        }
        return _authorUserDao;
      }
    }
  }

  @Override
  public SitePageDao getSitePageDao() {
    // Same double-checked creation, guarding _sitePageDao.
    if (_sitePageDao != null) {
      return _sitePageDao;
    } else {
      synchronized(this) {
        if(_sitePageDao == null) {
          _sitePageDao = new SitePageDao_Impl(this);
        }
        return _sitePageDao;
      }
    }
  }
}
