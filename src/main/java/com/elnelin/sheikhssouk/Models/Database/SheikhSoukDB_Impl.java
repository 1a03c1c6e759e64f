/*
 * Concrete Room database for the three tables CashBusinessCard, Category and LocalImage.
 * createOpenHelper hands the SQLite open helper a RoomOpenHelper delegate at schema version 8,
 * which creates the tables on a new file, drops them for destructive rebuilds and checks their
 * shape after migrations. The invalidation tracker watches the same three tables so that observers
 * learn of writes, and clearAllTables empties all three in one transaction. Each DAO getter builds
 * its implementation on first use and caches it in a volatile field that later calls share.
 */
package com.elnelin.sheikhssouk.Models.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhssouk.Models.Dao.CashBusinessCardDao;
import com.elnelin.sheikhssouk.Models.Dao.CashBusinessCardDao_Impl;
import com.elnelin.sheikhssouk.Models.Dao.CategoryDao;
import com.elnelin.sheikhssouk.Models.Dao.CategoryDao_Impl;
import com.elnelin.sheikhssouk.Models.Dao.LocalImageDao;
import com.elnelin.sheikhssouk.Models.Dao.LocalImageDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class SheikhSoukDB_Impl extends SheikhSoukDB {
  /**
   * Cached DAO instances, null until first requested; volatile so a thread that reads them outside
   * the lock sees a fully built object.
   */
  private volatile CashBusinessCardDao _cashBusinessCardDao;

  private volatile LocalImageDao _localImageDao;

  private volatile CategoryDao _categoryDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two hash strings let RoomOpenHelper tell whether the file on disk matches this schema;
    // the first is also written into room_master_table in createAllTables, so the two must stay
    // identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a nullable INTEGER primary key, so SQLite assigns a rowid when a row is inserted
        // with a null id; the price multiplier, ordering, layout, theme and has_apk columns are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CashBusinessCard` (`id` INTEGER, `BusinessCardId` INTEGER NOT NULL, `PublicNameQr` TEXT, `CompanyName` TEXT, `CategoryID` INTEGER NOT NULL, `JsonBusinessLogoPictures` TEXT, `CompanyLogoLink` TEXT, `WelcomeSoundLink` TEXT, `WelcomePhrase` TEXT, `ContactPhoneNumber` TEXT, `BusinessShopUrl` TEXT, `BusinessShopCk` TEXT, `BusinessShopKc` TEXT, `BusinessShopPriceMultiplier` REAL NOT NULL, `BusinessBlogUrl` TEXT, `visibility_order` INTEGER NOT NULL, `app_layout_id` INTEGER NOT NULL, `theme_id` INTEGER NOT NULL, `last_sync` TEXT, `has_apk` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unique index, so a second row carrying an existing BusinessCardId violates the
        // constraint.
        _db.execSQL("CREATE UNIQUE INDEX `index_CashBusinessCard_BusinessCardId` ON `CashBusinessCard` (`BusinessCardId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `parent_id` INTEGER, `title` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalImage` (`link` TEXT NOT NULL, `local_storage_file_path` TEXT, PRIMARY KEY(`link`))");
        // room_master_table keeps a single row with id 42, and INSERT OR REPLACE keeps it at one
        // row even when the tables are recreated.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4f109bf18c2ce9db04c08b5418ccf79b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CashBusinessCard`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalImage`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection and sets up the tracker's bookkeeping on it before any user
        // callback gets the database.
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
        // The capacity of 20 equals the column count in the CREATE statement; a column added there
        // must also be added here, or every migrated database fails this check.
        final HashMap<String, TableInfo.Column> _columnsCashBusinessCard = new HashMap<String, TableInfo.Column>(20);
        // The not-null flag is false to match the nullable id declaration, while position 1 marks
        // it as the sole primary-key column.
        _columnsCashBusinessCard.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsCashBusinessCard.put("BusinessCardId", new TableInfo.Column("BusinessCardId", "INTEGER", true, 0));
        _columnsCashBusinessCard.put("PublicNameQr", new TableInfo.Column("PublicNameQr", "TEXT", false, 0));
        _columnsCashBusinessCard.put("CompanyName", new TableInfo.Column("CompanyName", "TEXT", false, 0));
        _columnsCashBusinessCard.put("CategoryID", new TableInfo.Column("CategoryID", "INTEGER", true, 0));
        _columnsCashBusinessCard.put("JsonBusinessLogoPictures", new TableInfo.Column("JsonBusinessLogoPictures", "TEXT", false, 0));
        _columnsCashBusinessCard.put("CompanyLogoLink", new TableInfo.Column("CompanyLogoLink", "TEXT", false, 0));
        _columnsCashBusinessCard.put("WelcomeSoundLink", new TableInfo.Column("WelcomeSoundLink", "TEXT", false, 0));
        _columnsCashBusinessCard.put("WelcomePhrase", new TableInfo.Column("WelcomePhrase", "TEXT", false, 0));
        _columnsCashBusinessCard.put("ContactPhoneNumber", new TableInfo.Column("ContactPhoneNumber", "TEXT", false, 0));
        _columnsCashBusinessCard.put("BusinessShopUrl", new TableInfo.Column("BusinessShopUrl", "TEXT", false, 0));
        _columnsCashBusinessCard.put("BusinessShopCk", new TableInfo.Column("BusinessShopCk", "TEXT", false, 0));
        _columnsCashBusinessCard.put("BusinessShopKc", new TableInfo.Column("BusinessShopKc", "TEXT", false, 0));
        _columnsCashBusinessCard.put("BusinessShopPriceMultiplier", new TableInfo.Column("BusinessShopPriceMultiplier", "REAL", true, 0));
        _columnsCashBusinessCard.put("BusinessBlogUrl", new TableInfo.Column("BusinessBlogUrl", "TEXT", false, 0));
        _columnsCashBusinessCard.put("visibility_order", new TableInfo.Column("visibility_order", "INTEGER", true, 0));
        _columnsCashBusinessCard.put("app_layout_id", new TableInfo.Column("app_layout_id", "INTEGER", true, 0));
        _columnsCashBusinessCard.put("theme_id", new TableInfo.Column("theme_id", "INTEGER", true, 0));
        _columnsCashBusinessCard.put("last_sync", new TableInfo.Column("last_sync", "TEXT", false, 0));
        _columnsCashBusinessCard.put("has_apk", new TableInfo.Column("has_apk", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCashBusinessCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCashBusinessCard = new HashSet<TableInfo.Index>(1);
        // true marks the index as unique, matching the CREATE UNIQUE INDEX statement; the index
        // name must match exactly as well.
        _indicesCashBusinessCard.add(new TableInfo.Index("index_CashBusinessCard_BusinessCardId", true, Arrays.asList("BusinessCardId")));
        final TableInfo _infoCashBusinessCard = new TableInfo("CashBusinessCard", _columnsCashBusinessCard, _foreignKeysCashBusinessCard, _indicesCashBusinessCard);
        final TableInfo _existingCashBusinessCard = TableInfo.read(_db, "CashBusinessCard");
        // Throwing here stops the database from opening, so a migration that leaves any column or
        // index different never reaches the DAOs.
        if (! _infoCashBusinessCard.equals(_existingCashBusinessCard)) {
          throw new IllegalStateException("Migration didn't properly handle CashBusinessCard(com.elnelin.sheikhssouk.Models.Entities.CashBusinessCard).\n"
                  + " Expected:\n" + _infoCashBusinessCard + "\n"
                  + " Found:\n" + _existingCashBusinessCard);
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
        // Unlike CashBusinessCard, Category declares id NOT NULL, so the expected column is
        // not-null as well.
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCategory.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0));
        _columnsCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsCategory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("Category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        final TableInfo _existingCategory = TableInfo.read(_db, "Category");
        if (! _infoCategory.equals(_existingCategory)) {
          throw new IllegalStateException("Migration didn't properly handle Category(com.elnelin.sheikhssouk.Models.Entities.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalImage = new HashMap<String, TableInfo.Column>(2);
        // LocalImage is keyed by the link text, so each link maps to at most one stored file path.
        _columnsLocalImage.put("link", new TableInfo.Column("link", "TEXT", true, 1));
        _columnsLocalImage.put("local_storage_file_path", new TableInfo.Column("local_storage_file_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalImage = new TableInfo("LocalImage", _columnsLocalImage, _foreignKeysLocalImage, _indicesLocalImage);
        final TableInfo _existingLocalImage = TableInfo.read(_db, "LocalImage");
        if (! _infoLocalImage.equals(_existingLocalImage)) {
          throw new IllegalStateException("Migration didn't properly handle LocalImage(com.elnelin.sheikhssouk.Models.Entities.LocalImage).\n"
                  + " Expected:\n" + _infoLocalImage + "\n"
                  + " Found:\n" + _existingLocalImage);
        }
      }
    }, "4f109bf18c2ce9db04c08b5418ccf79b", "e546bcdcfe0e35bb9fccc92b7e97a1a1");
    // Builds the platform helper through the factory from the builder configuration, using the
    // file name set in SheikhSoukDB and the RoomOpenHelper as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the CREATE statements; a query on a table missing from this list
    // would never be told about writes.
    return new InvalidationTracker(this, "CashBusinessCard","Category","LocalImage");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, the checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either every table is emptied or, if one
      // delete fails, all three are left unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CashBusinessCard`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `LocalImage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, whether it committed or rolled back, a full WAL checkpoint
      // moves pending pages into the main file before VACUUM shrinks it; VACUUM cannot run inside
      // a transaction, so it is skipped when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CashBusinessCardDao getCashBusinessCardDao() {
    // The unlocked read is the fast path once the DAO exists, and the second check inside the lock
    // stops two threads that both saw null from building two instances; the lock is this database
    // object, shared with the other two getters.
    if (_cashBusinessCardDao != null) {
      return _cashBusinessCardDao;
    } else {
      synchronized(this) {
        if(_cashBusinessCardDao == null) {
          _cashBusinessCardDao = new CashBusinessCardDao_Impl(this);
        }
        return _cashBusinessCardDao;
      }
    }
  }

  @Override
  public LocalImageDao getLocalImageDao() {
    // Same double-checked pattern as the card DAO getter, caching into _localImageDao.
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
  public CategoryDao getCategoryDao() {
    // Same double-checked pattern, caching into _categoryDao under the same lock.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }
}
