/*
 * Supplies the concrete Room database behind the abstract database class: it builds the SQLite
 * open helper, declares the seven tables and their schema, checks an existing file against that
 * schema, and hands out one DAO object per table type. Room calls createOpenHelper and
 * createInvalidationTracker while the database object is set up; the helper's RoomOpenHelper
 * callback then runs createAllTables on a new file, dropAllTables plus createAllTables when the
 * version changes and destructive fallback applies, and validateMigration after a migration. The
 * DAO getters share this instance, so every DAO reads and writes through the same open helper and
 * invalidation tracker.
 */
package com.elnelin.sheikhsoukgallery.Models.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhsoukgallery.Models.Daos.LocalImageDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.LocalImageDao_Impl;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao_Impl;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCategoriesDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCategoriesDao_Impl;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCitiesDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCitiesDao_Impl;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCompaniesDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCompaniesDao_Impl;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheProductsDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheProductsDao_Impl;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheStoresDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheStoresDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Overrides the abstract getters with lazily built DAOs and fills in the schema hooks that
 * RoomDatabase needs to open, validate and clear the file.
 */
public final class SheikhSoukGalleryDB_Impl extends SheikhSoukGalleryDB {
  /**
   * Each DAO field is volatile so that a thread which sees it non-null in the unsynchronized fast
   * path of its getter also sees the fully built DAO.
   */
  private volatile LocalImageDao _localImageDao;

  private volatile TheAdvertisementsDao _theAdvertisementsDao;

  private volatile TheCategoriesDao _theCategoriesDao;

  private volatile TheCitiesDao _theCitiesDao;

  private volatile TheCompaniesDao _theCompaniesDao;

  private volatile TheProductsDao _theProductsDao;

  private volatile TheStoresDao _theStoresDao;

  /**
   * Called by RoomDatabase during init; the returned helper owns the actual SQLite connection that
   * later DAO calls and clearAllTables use.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) sets the schema version to 1; if a stored file has another version and no
    // migration matches, the builder's destructive fallback makes Room drop and recreate all
    // tables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs inside SQLite's onCreate for a fresh file and, with destructive fallback, right after
      // dropAllTables.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS keeps the statement harmless if a table is already present.
        // advertisement_id is NOT NULL and the sole primary key, so two rows with the same id
        // cannot coexist; every other column here allows NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheAdvertisements` (`advertisement_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `advertisement_title` TEXT, `advertisement_content` TEXT, `advertisement_link` TEXT, PRIMARY KEY(`advertisement_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheCategories` (`category_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `category_title` TEXT, `image_link` TEXT, PRIMARY KEY(`category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheCities` (`city_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `city_title` TEXT, PRIMARY KEY(`city_id`))");
        // the_product_category_id and the_product_company_id are plain NOT NULL integers with no
        // REFERENCES clause, so SQLite does not check that the category or company row exists or
        // block deleting it. is_featured and is_available are stored as NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheProducts` (`product_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `product_title` TEXT, `product_description` TEXT, `the_product_category_id` INTEGER NOT NULL, `the_product_company_id` INTEGER NOT NULL, `images_links_array` TEXT, `images_thumbnails_links_array` TEXT, `product_price` TEXT, `is_featured` INTEGER NOT NULL, `is_available` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheCompanies` (`company_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `subscribed_at` TEXT, `company_title` TEXT, `city_id` TEXT, `company_address` TEXT, `phone_number` TEXT, `image_link` TEXT, `is_valid` TEXT, PRIMARY KEY(`company_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheStores` (`store_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `subscribed_at` TEXT, `store_title` TEXT, `store_address` TEXT, `phone_number` TEXT, `is_valid` TEXT, PRIMARY KEY(`store_id`))");
        // link is both the text primary key and NOT NULL, so there is at most one stored file path
        // per link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalImage` (`link` TEXT NOT NULL, `local_storage_file_path` TEXT, PRIMARY KEY(`link`))");
        // room_master_table stores the schema identity hash that RoomOpenHelper reads back on each
        // open to confirm the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE against the fixed id keeps exactly one row, so rerunning this after a
        // drop overwrites the old hash instead of failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3aa63c2bad93ed553edaca7113d045c1\")");
      }

      // Drops only the seven data tables; room_master_table survives and is overwritten by the
      // INSERT OR REPLACE when createAllTables runs next.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `TheAdvertisements`");
        _db.execSQL("DROP TABLE IF EXISTS `TheCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `TheCities`");
        _db.execSQL("DROP TABLE IF EXISTS `TheProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `TheCompanies`");
        _db.execSQL("DROP TABLE IF EXISTS `TheStores`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalImage`");
      }

      // Runs after the tables exist, letting any callbacks registered on the builder seed or
      // inspect a brand-new database.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters here: mDatabase must be set and the invalidation tracker initialized on this
      // connection before builder callbacks run, so that writes they make are seen by table
      // observers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations run; for each table it builds the expected TableInfo and compares
      // it with TableInfo.read from the file, throwing IllegalStateException on the first mismatch
      // so a wrong migration fails at open rather than at a later query.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count, here 7.
        final HashMap<String, TableInfo.Column> _columnsTheAdvertisements = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type affinity, not-null flag and position within the primary
        // key; 1 marks the only key column and 0 means the column is not part of the key.
        _columnsTheAdvertisements.put("advertisement_id", new TableInfo.Column("advertisement_id", "INTEGER", true, 1));
        _columnsTheAdvertisements.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsTheAdvertisements.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsTheAdvertisements.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsTheAdvertisements.put("advertisement_title", new TableInfo.Column("advertisement_title", "TEXT", false, 0));
        _columnsTheAdvertisements.put("advertisement_content", new TableInfo.Column("advertisement_content", "TEXT", false, 0));
        _columnsTheAdvertisements.put("advertisement_link", new TableInfo.Column("advertisement_link", "TEXT", false, 0));
        // Both sets are empty because the CREATE TABLE statement declares no foreign keys or
        // indices; adding one there needs the same entry here or validation fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheAdvertisements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheAdvertisements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheAdvertisements = new TableInfo("TheAdvertisements", _columnsTheAdvertisements, _foreignKeysTheAdvertisements, _indicesTheAdvertisements);
        // TableInfo.read pulls the live column list through SQLite's table info, so a column
        // renamed or retyped in the file shows up as an inequality here.
        final TableInfo _existingTheAdvertisements = TableInfo.read(_db, "TheAdvertisements");
        // equals compares table name, columns, foreign keys and indices, so any one extra, missing
        // or changed column rejects the file.
        if (! _infoTheAdvertisements.equals(_existingTheAdvertisements)) {
          throw new IllegalStateException("Migration didn't properly handle TheAdvertisements(com.elnelin.sheikhsoukgallery.Models.Entities.TheAdvertisements).\n"
                  + " Expected:\n" + _infoTheAdvertisements + "\n"
                  + " Found:\n" + _existingTheAdvertisements);
        }
        // Same check for the categories table, with its 6 columns.
        final HashMap<String, TableInfo.Column> _columnsTheCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsTheCategories.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1));
        _columnsTheCategories.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsTheCategories.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsTheCategories.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsTheCategories.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0));
        _columnsTheCategories.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheCategories = new TableInfo("TheCategories", _columnsTheCategories, _foreignKeysTheCategories, _indicesTheCategories);
        final TableInfo _existingTheCategories = TableInfo.read(_db, "TheCategories");
        if (! _infoTheCategories.equals(_existingTheCategories)) {
          throw new IllegalStateException("Migration didn't properly handle TheCategories(com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories).\n"
                  + " Expected:\n" + _infoTheCategories + "\n"
                  + " Found:\n" + _existingTheCategories);
        }
        // Same check for the cities table, with its 5 columns.
        final HashMap<String, TableInfo.Column> _columnsTheCities = new HashMap<String, TableInfo.Column>(5);
        _columnsTheCities.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 1));
        _columnsTheCities.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsTheCities.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsTheCities.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsTheCities.put("city_title", new TableInfo.Column("city_title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheCities = new TableInfo("TheCities", _columnsTheCities, _foreignKeysTheCities, _indicesTheCities);
        final TableInfo _existingTheCities = TableInfo.read(_db, "TheCities");
        if (! _infoTheCities.equals(_existingTheCities)) {
          throw new IllegalStateException("Migration didn't properly handle TheCities(com.elnelin.sheikhsoukgallery.Models.Entities.TheCities).\n"
                  + " Expected:\n" + _infoTheCities + "\n"
                  + " Found:\n" + _existingTheCities);
        }
        // Products has 13 columns; besides the key, four more are flagged not-null: the two id
        // columns and the two integer flags.
        final HashMap<String, TableInfo.Column> _columnsTheProducts = new HashMap<String, TableInfo.Column>(13);
        _columnsTheProducts.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1));
        _columnsTheProducts.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsTheProducts.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsTheProducts.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsTheProducts.put("product_title", new TableInfo.Column("product_title", "TEXT", false, 0));
        _columnsTheProducts.put("product_description", new TableInfo.Column("product_description", "TEXT", false, 0));
        // true here matches the NOT NULL in createAllTables, and position 0 records that this id
        // is not part of the primary key.
        _columnsTheProducts.put("the_product_category_id", new TableInfo.Column("the_product_category_id", "INTEGER", true, 0));
        _columnsTheProducts.put("the_product_company_id", new TableInfo.Column("the_product_company_id", "INTEGER", true, 0));
        _columnsTheProducts.put("images_links_array", new TableInfo.Column("images_links_array", "TEXT", false, 0));
        _columnsTheProducts.put("images_thumbnails_links_array", new TableInfo.Column("images_thumbnails_links_array", "TEXT", false, 0));
        _columnsTheProducts.put("product_price", new TableInfo.Column("product_price", "TEXT", false, 0));
        _columnsTheProducts.put("is_featured", new TableInfo.Column("is_featured", "INTEGER", true, 0));
        _columnsTheProducts.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheProducts = new TableInfo("TheProducts", _columnsTheProducts, _foreignKeysTheProducts, _indicesTheProducts);
        final TableInfo _existingTheProducts = TableInfo.read(_db, "TheProducts");
        if (! _infoTheProducts.equals(_existingTheProducts)) {
          throw new IllegalStateException("Migration didn't properly handle TheProducts(com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts).\n"
                  + " Expected:\n" + _infoTheProducts + "\n"
                  + " Found:\n" + _existingTheProducts);
        }
        // Same check for companies, with 11 columns; city_id is expected as TEXT here and must
        // stay TEXT in the CREATE statement too.
        final HashMap<String, TableInfo.Column> _columnsTheCompanies = new HashMap<String, TableInfo.Column>(11);
        _columnsTheCompanies.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 1));
        _columnsTheCompanies.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsTheCompanies.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsTheCompanies.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsTheCompanies.put("subscribed_at", new TableInfo.Column("subscribed_at", "TEXT", false, 0));
        _columnsTheCompanies.put("company_title", new TableInfo.Column("company_title", "TEXT", false, 0));
        _columnsTheCompanies.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0));
        _columnsTheCompanies.put("company_address", new TableInfo.Column("company_address", "TEXT", false, 0));
        _columnsTheCompanies.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsTheCompanies.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0));
        _columnsTheCompanies.put("is_valid", new TableInfo.Column("is_valid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheCompanies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheCompanies = new TableInfo("TheCompanies", _columnsTheCompanies, _foreignKeysTheCompanies, _indicesTheCompanies);
        final TableInfo _existingTheCompanies = TableInfo.read(_db, "TheCompanies");
        if (! _infoTheCompanies.equals(_existingTheCompanies)) {
          throw new IllegalStateException("Migration didn't properly handle TheCompanies(com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies).\n"
                  + " Expected:\n" + _infoTheCompanies + "\n"
                  + " Found:\n" + _existingTheCompanies);
        }
        // Same check for stores, with 9 columns.
        final HashMap<String, TableInfo.Column> _columnsTheStores = new HashMap<String, TableInfo.Column>(9);
        _columnsTheStores.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 1));
        _columnsTheStores.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsTheStores.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsTheStores.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsTheStores.put("subscribed_at", new TableInfo.Column("subscribed_at", "TEXT", false, 0));
        _columnsTheStores.put("store_title", new TableInfo.Column("store_title", "TEXT", false, 0));
        _columnsTheStores.put("store_address", new TableInfo.Column("store_address", "TEXT", false, 0));
        _columnsTheStores.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsTheStores.put("is_valid", new TableInfo.Column("is_valid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheStores = new TableInfo("TheStores", _columnsTheStores, _foreignKeysTheStores, _indicesTheStores);
        final TableInfo _existingTheStores = TableInfo.read(_db, "TheStores");
        if (! _infoTheStores.equals(_existingTheStores)) {
          throw new IllegalStateException("Migration didn't properly handle TheStores(com.elnelin.sheikhsoukgallery.Models.Entities.TheStores).\n"
                  + " Expected:\n" + _infoTheStores + "\n"
                  + " Found:\n" + _existingTheStores);
        }
        // The image table's key is the text column link, so its not-null flag is true and its key
        // position is 1.
        final HashMap<String, TableInfo.Column> _columnsLocalImage = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalImage.put("link", new TableInfo.Column("link", "TEXT", true, 1));
        _columnsLocalImage.put("local_storage_file_path", new TableInfo.Column("local_storage_file_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalImage = new TableInfo("LocalImage", _columnsLocalImage, _foreignKeysLocalImage, _indicesLocalImage);
        final TableInfo _existingLocalImage = TableInfo.read(_db, "LocalImage");
        if (! _infoLocalImage.equals(_existingLocalImage)) {
          throw new IllegalStateException("Migration didn't properly handle LocalImage(com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage).\n"
                  + " Expected:\n" + _infoLocalImage + "\n"
                  + " Found:\n" + _existingLocalImage);
        }
      }
    }, "3aa63c2bad93ed553edaca7113d045c1", "21606e2138f9fd88153075cb867e70e2");
    // Uses the name and context carried in the builder's configuration, so the file opened is the
    // one named by the base class.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so swapping the SQLite implementation
    // needs no change here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table that LiveData queries and other observers can watch; a table left out here
   * would never trigger a refresh.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "TheAdvertisements","TheCategories","TheCities","TheProducts","TheCompanies","TheStores","LocalImage");
  }

  /**
   * Deletes every row in all seven tables while keeping the schema, version and identity hash.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so either all seven tables are emptied or, if one
      // statement throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TheAdvertisements`");
      _db.execSQL("DELETE FROM `TheCategories`");
      _db.execSQL("DELETE FROM `TheCities`");
      _db.execSQL("DELETE FROM `TheProducts`");
      _db.execSQL("DELETE FROM `TheCompanies`");
      _db.execSQL("DELETE FROM `TheStores`");
      _db.execSQL("DELETE FROM `LocalImage`");
      // Without this mark, endTransaction rolls back the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally so a failed delete still releases it before the cleanup
      // below.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file so VACUUM can then shrink
      // it; the cursor is closed immediately because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when a caller's outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unsynchronized read serves the common case, and the second null
   * check inside the lock stops two threads that both saw null from building two DAOs.
   */
  @Override
  public LocalImageDao getLocalImageDao() {
    if (_localImageDao != null) {
      return _localImageDao;
    } else {
      synchronized(this) {
        if(_localImageDao == null) {
          // The DAO keeps a reference to this database, so it shares this database's connection
          // and invalidation tracker.
          _localImageDao = new LocalImageDao_Impl(this);
        }
        return _localImageDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern as the image DAO getter, for the advertisements DAO.
   */
  @Override
  public TheAdvertisementsDao getTheAdvertisementsDao() {
    if (_theAdvertisementsDao != null) {
      return _theAdvertisementsDao;
    } else {
      synchronized(this) {
        if(_theAdvertisementsDao == null) {
          _theAdvertisementsDao = new TheAdvertisementsDao_Impl(this);
        }
        return _theAdvertisementsDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, for the categories DAO.
   */
  @Override
  public TheCategoriesDao getTheCategoriesDao() {
    if (_theCategoriesDao != null) {
      return _theCategoriesDao;
    } else {
      synchronized(this) {
        if(_theCategoriesDao == null) {
          _theCategoriesDao = new TheCategoriesDao_Impl(this);
        }
        return _theCategoriesDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, for the cities DAO.
   */
  @Override
  public TheCitiesDao getTheCitiesDao() {
    if (_theCitiesDao != null) {
      return _theCitiesDao;
    } else {
      synchronized(this) {
        if(_theCitiesDao == null) {
          _theCitiesDao = new TheCitiesDao_Impl(this);
        }
        return _theCitiesDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, for the products DAO.
   */
  @Override
  public TheProductsDao getTheProductsDao() {
    if (_theProductsDao != null) {
      return _theProductsDao;
    } else {
      synchronized(this) {
        if(_theProductsDao == null) {
          _theProductsDao = new TheProductsDao_Impl(this);
        }
        return _theProductsDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, for the companies DAO.
   */
  @Override
  public TheCompaniesDao getTheCompaniesDao() {
    if (_theCompaniesDao != null) {
      return _theCompaniesDao;
    } else {
      synchronized(this) {
        if(_theCompaniesDao == null) {
          _theCompaniesDao = new TheCompaniesDao_Impl(this);
        }
        return _theCompaniesDao;
      }
    }
  }

  /**
   * Same lazy, single-instance pattern, for the stores DAO; the lock is this database object, so
   * all seven getters use the same monitor.
   */
  @Override
  public TheStoresDao getTheStoresDao() {
    if (_theStoresDao != null) {
      return _theStoresDao;
    } else {
      synchronized(this) {
        if(_theStoresDao == null) {
          _theStoresDao = new TheStoresDao_Impl(this);
        }
        return _theStoresDao;
      }
    }
  }
}
