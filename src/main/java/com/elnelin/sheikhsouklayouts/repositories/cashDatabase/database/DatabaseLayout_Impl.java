/*
 * Implements DatabaseLayout on Room. It defines the SQLite schema at version 11 for the app_theme,
 * icons and business_cards tables, checks that schema after migrations, and creates each DAO
 * lazily. createOpenHelper puts a RoomOpenHelper delegate into the configured SQLite helper
 * factory. That delegate creates the tables on a fresh file, drops them when a destructive
 * migration is needed, and passes create and open events to the callbacks registered on the
 * builder. The invalidation tracker watches the same three tables so query observers hear of
 * changes, and clearAllTables empties all three in one transaction.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.AppThemeDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.AppThemeDao_Impl;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.BusinessCardDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.BusinessCardDao_Impl;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.IconDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.IconDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class DatabaseLayout_Impl extends DatabaseLayout {
  /**
   * Each DAO is built on first request and then cached. The field is volatile so a DAO written
   * under the lock is fully visible to threads that read it without the lock.
   */
  private volatile AppThemeDao _appThemeDao;

  private volatile IconDao _iconDao;

  private volatile BusinessCardDao _businessCardDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 11 is the schema version. RoomOpenHelper compares the hash stored in room_master_table with
    // the two strings passed at the end of this call to decide whether an existing file matches
    // this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is NOT NULL and not an alias for an auto-assigned key here, so every inserted row
        // must supply its own id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_theme` (`id` INTEGER NOT NULL, `is_rtl` INTEGER NOT NULL, `welcome_phrase` TEXT, `app_theme_name` TEXT, `app_background_picture_link` TEXT, `right_button_shape_picture_link` TEXT, `left_button_shape_picture_link` TEXT, `primary_color` TEXT, `dark_primary_color` TEXT, `accent_color` TEXT, `text_color` TEXT, `updated_at` TEXT, `app_font` TEXT, `has_apk` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `icons` (`id` INTEGER NOT NULL, `id_business_card` INTEGER NOT NULL, `id_parent` INTEGER, `name` TEXT, `functionality` TEXT, `link_title` TEXT, `link_content` TEXT, `content` TEXT, `link_content_type` TEXT, `icon_background_media_link` TEXT, `icon_background_media_type` TEXT, `updated_at` TEXT, `image_margin_start` INTEGER NOT NULL, `text_margin_start` INTEGER NOT NULL, `card_view_parent_margin_top` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // id here is a nullable INTEGER PRIMARY KEY. In SQLite that column aliases the rowid, so
        // inserting a null id gets a fresh value assigned. BusinessCardId is the column kept
        // unique, by the index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `business_cards` (`id` INTEGER, `BusinessCardId` INTEGER NOT NULL, `PublicNameQr` TEXT, `CompanyName` TEXT, `CategoryID` INTEGER NOT NULL, `JsonBusinessLogoPictures` TEXT, `CompanyLogoLink` TEXT, `WelcomeSoundLink` TEXT, `WelcomePhrase` TEXT, `ContactPhoneNumber` TEXT, `BusinessShopUrl` TEXT, `BusinessShopCk` TEXT, `BusinessShopKc` TEXT, `BusinessShopPriceMultiplier` REAL NOT NULL, `BusinessBlogUrl` TEXT, `visibility_order` INTEGER NOT NULL, `app_layout_id` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `has_apk` INTEGER NOT NULL, `last_sync` TEXT, PRIMARY KEY(`id`))");
        // Runs right after the table is created on a fresh file. Once it exists, inserting a
        // second row with an existing BusinessCardId violates this unique constraint.
        _db.execSQL("CREATE UNIQUE INDEX `index_business_cards_BusinessCardId` ON `business_cards` (`BusinessCardId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so rerunning this after a
        // destructive rebuild overwrites the stored hash instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"102e23cff95adf2f2f30e0bc1bb52efa\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration. room_master_table is left in place, and createAllTables
        // afterwards rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `app_theme`");
        _db.execSQL("DROP TABLE IF EXISTS `icons`");
        _db.execSQL("DROP TABLE IF EXISTS `business_cards`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder, such as callbackInitDb from
        // getDataBase. The null check covers a builder with none added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and change tracking is prepared before the callbacks run, so any query
        // they trigger finds the database open and tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // After a migration, the expected shape of each table is rebuilt here and compared with
        // what TableInfo.read finds in the file. Each Column takes a name, a type, a NOT NULL flag
        // and a primary-key position. For example, ("id", "INTEGER", true, 1) means NOT NULL and
        // first key column, while position 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAppTheme = new HashMap<String, TableInfo.Column>(14);
        _columnsAppTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppTheme.put("is_rtl", new TableInfo.Column("is_rtl", "INTEGER", true, 0));
        _columnsAppTheme.put("welcome_phrase", new TableInfo.Column("welcome_phrase", "TEXT", false, 0));
        _columnsAppTheme.put("app_theme_name", new TableInfo.Column("app_theme_name", "TEXT", false, 0));
        _columnsAppTheme.put("app_background_picture_link", new TableInfo.Column("app_background_picture_link", "TEXT", false, 0));
        _columnsAppTheme.put("right_button_shape_picture_link", new TableInfo.Column("right_button_shape_picture_link", "TEXT", false, 0));
        _columnsAppTheme.put("left_button_shape_picture_link", new TableInfo.Column("left_button_shape_picture_link", "TEXT", false, 0));
        _columnsAppTheme.put("primary_color", new TableInfo.Column("primary_color", "TEXT", false, 0));
        _columnsAppTheme.put("dark_primary_color", new TableInfo.Column("dark_primary_color", "TEXT", false, 0));
        _columnsAppTheme.put("accent_color", new TableInfo.Column("accent_color", "TEXT", false, 0));
        _columnsAppTheme.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsAppTheme.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsAppTheme.put("app_font", new TableInfo.Column("app_font", "TEXT", false, 0));
        _columnsAppTheme.put("has_apk", new TableInfo.Column("has_apk", "INTEGER", true, 0));
        // Both sets are empty because the app_theme schema above declares no foreign keys and no
        // indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppTheme = new TableInfo("app_theme", _columnsAppTheme, _foreignKeysAppTheme, _indicesAppTheme);
        final TableInfo _existingAppTheme = TableInfo.read(_db, "app_theme");
        // A mismatch in any column, key or index throws, naming the entity class, so the database
        // never opens with a table shaped differently from what the DAOs expect.
        if (!_infoAppTheme.equals(_existingAppTheme)) {
          throw new IllegalStateException("Migration didn't properly handle app_theme(com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme).\n"
                  + " Expected:\n" + _infoAppTheme + "\n"
                  + " Found:\n" + _existingAppTheme);
        }
        final HashMap<String, TableInfo.Column> _columnsIcons = new HashMap<String, TableInfo.Column>(15);
        _columnsIcons.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIcons.put("id_business_card", new TableInfo.Column("id_business_card", "INTEGER", true, 0));
        // id_parent is the only nullable INTEGER in icons, matching the nullable column in its
        // CREATE statement.
        _columnsIcons.put("id_parent", new TableInfo.Column("id_parent", "INTEGER", false, 0));
        _columnsIcons.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsIcons.put("functionality", new TableInfo.Column("functionality", "TEXT", false, 0));
        _columnsIcons.put("link_title", new TableInfo.Column("link_title", "TEXT", false, 0));
        _columnsIcons.put("link_content", new TableInfo.Column("link_content", "TEXT", false, 0));
        _columnsIcons.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsIcons.put("link_content_type", new TableInfo.Column("link_content_type", "TEXT", false, 0));
        _columnsIcons.put("icon_background_media_link", new TableInfo.Column("icon_background_media_link", "TEXT", false, 0));
        _columnsIcons.put("icon_background_media_type", new TableInfo.Column("icon_background_media_type", "TEXT", false, 0));
        _columnsIcons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsIcons.put("image_margin_start", new TableInfo.Column("image_margin_start", "INTEGER", true, 0));
        _columnsIcons.put("text_margin_start", new TableInfo.Column("text_margin_start", "INTEGER", true, 0));
        _columnsIcons.put("card_view_parent_margin_top", new TableInfo.Column("card_view_parent_margin_top", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIcons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIcons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIcons = new TableInfo("icons", _columnsIcons, _foreignKeysIcons, _indicesIcons);
        final TableInfo _existingIcons = TableInfo.read(_db, "icons");
        if (!_infoIcons.equals(_existingIcons)) {
          throw new IllegalStateException("Migration didn't properly handle icons(com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashIcon).\n"
                  + " Expected:\n" + _infoIcons + "\n"
                  + " Found:\n" + _existingIcons);
        }
        final HashMap<String, TableInfo.Column> _columnsBusinessCards = new HashMap<String, TableInfo.Column>(20);
        // NOT NULL is false yet the key position is 1, mirroring the nullable INTEGER PRIMARY KEY
        // in the business_cards CREATE statement.
        _columnsBusinessCards.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsBusinessCards.put("BusinessCardId", new TableInfo.Column("BusinessCardId", "INTEGER", true, 0));
        _columnsBusinessCards.put("PublicNameQr", new TableInfo.Column("PublicNameQr", "TEXT", false, 0));
        _columnsBusinessCards.put("CompanyName", new TableInfo.Column("CompanyName", "TEXT", false, 0));
        _columnsBusinessCards.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 0));
        _columnsBusinessCards.put("JsonBusinessLogoPictures", new TableInfo.Column("JsonBusinessLogoPictures", "TEXT", false, 0));
        _columnsBusinessCards.put("CompanyLogoLink", new TableInfo.Column("CompanyLogoLink", "TEXT", false, 0));
        _columnsBusinessCards.put("WelcomeSoundLink", new TableInfo.Column("WelcomeSoundLink", "TEXT", false, 0));
        _columnsBusinessCards.put("WelcomePhrase", new TableInfo.Column("WelcomePhrase", "TEXT", false, 0));
        _columnsBusinessCards.put("ContactPhoneNumber", new TableInfo.Column("ContactPhoneNumber", "TEXT", false, 0));
        _columnsBusinessCards.put("BusinessShopUrl", new TableInfo.Column("BusinessShopUrl", "TEXT", false, 0));
        _columnsBusinessCards.put("BusinessShopCk", new TableInfo.Column("BusinessShopCk", "TEXT", false, 0));
        _columnsBusinessCards.put("BusinessShopKc", new TableInfo.Column("BusinessShopKc", "TEXT", false, 0));
        // The only REAL column, declared NOT NULL, so its type and flag must both match the live
        // table.
        _columnsBusinessCards.put("BusinessShopPriceMultiplier", new TableInfo.Column("BusinessShopPriceMultiplier", "REAL", true, 0));
        _columnsBusinessCards.put("BusinessBlogUrl", new TableInfo.Column("BusinessBlogUrl", "TEXT", false, 0));
        _columnsBusinessCards.put("visibility_order", new TableInfo.Column("visibility_order", "INTEGER", true, 0));
        _columnsBusinessCards.put("app_layout_id", new TableInfo.Column("app_layout_id", "INTEGER", true, 0));
        _columnsBusinessCards.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0));
        _columnsBusinessCards.put("has_apk", new TableInfo.Column("has_apk", "INTEGER", true, 0));
        _columnsBusinessCards.put("last_sync", new TableInfo.Column("last_sync", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusinessCards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusinessCards = new HashSet<TableInfo.Index>(1);
        // The name, the unique flag and the exact column list must all match the index created in
        // createAllTables, or validation throws.
        _indicesBusinessCards.add(new TableInfo.Index("index_business_cards_BusinessCardId", true, Arrays.asList("BusinessCardId")));
        final TableInfo _infoBusinessCards = new TableInfo("business_cards", _columnsBusinessCards, _foreignKeysBusinessCards, _indicesBusinessCards);
        final TableInfo _existingBusinessCards = TableInfo.read(_db, "business_cards");
        if (!_infoBusinessCards.equals(_existingBusinessCards)) {
          throw new IllegalStateException("Migration didn't properly handle business_cards(com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard).\n"
                  + " Expected:\n" + _infoBusinessCards + "\n"
                  + " Found:\n" + _existingBusinessCards);
        }
      }
    }, "102e23cff95adf2f2f30e0bc1bb52efa", "51eaefcb9984641549fa5eba726eab5d");
    // Combines the database name from the builder (layoutDB when built through getDataBase) with
    // the RoomOpenHelper callback. Opening the file then drives creation, upgrade and open through
    // the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE statements. A table left out here would never notify
    // observers of its changes.
    return new InvalidationTracker(this, "app_theme","icons","business_cards");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM all block on
    // disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or, if any throws, none of them takes effect.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_theme`");
      _db.execSQL("DELETE FROM `icons`");
      _db.execSQL("DELETE FROM `business_cards`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is closed even after a failed DELETE.
      // The FULL checkpoint then copies the write-ahead log into the main file. VACUUM cannot run
      // inside a transaction, so it is skipped when an outer transaction is still open, as when
      // this method is called from inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppThemeDao getAppThemeDao() {
    // Fast path without locking once the DAO exists. The recheck inside synchronized(this) makes
    // concurrent first calls share a single instance.
    if (_appThemeDao != null) {
      return _appThemeDao;
    } else {
      synchronized(this) {
        if(_appThemeDao == null) {
          _appThemeDao = new AppThemeDao_Impl(this);
        }
        return _appThemeDao;
      }
    }
  }

  @Override
  public IconDao getIconDao() {
    // Same lazy, double-checked creation as getAppThemeDao, locking on this same database object.
    if (_iconDao != null) {
      return _iconDao;
    } else {
      synchronized(this) {
        if(_iconDao == null) {
          _iconDao = new IconDao_Impl(this);
        }
        return _iconDao;
      }
    }
  }

  @Override
  public BusinessCardDao getBusinessCardDao() {
    // Same lazy, double-checked creation. All three getters share the one lock on this instance,
    // so building one DAO briefly blocks first calls to the others.
    if (_businessCardDao != null) {
      return _businessCardDao;
    } else {
      synchronized(this) {
        if(_businessCardDao == null) {
          _businessCardDao = new BusinessCardDao_Impl(this);
        }
        return _businessCardDao;
      }
    }
  }
}
