/*
 * Defines a Room database over ten SQLite tables. It creates the tables, checks them after a
 * schema upgrade, empties them on request and hands out one cached DAO per accessor.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in the open helper that the
 * configured factory builds, so SQLite drives the sequence: createAllTables and onCreate on a new
 * file, validateMigration after migrations, then onOpen when a connection is ready. The same ten
 * table names appear in the CREATE statements, dropAllTables, validateMigration, the invalidation
 * tracker and clearAllTables, so adding or renaming a table means touching every one of those
 * lists. The DAO getters share this instance's monitor to create each DAO at most once, passing
 * the database itself as the DAO's owner.
 */
package com.elnelin.sheikhsoukstore.Models.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhsoukstore.Models.Dao.CompleteStoreProductDao;
import com.elnelin.sheikhsoukstore.Models.Dao.CompleteStoreProductDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.LocalImageStoreDao;
import com.elnelin.sheikhsoukstore.Models.Dao.LocalImageStoreDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.ProductVariationDao;
import com.elnelin.sheikhsoukstore.Models.Dao.ProductVariationDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.TheCategoryDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheCategoryDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.TheFavouritesDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheFavouritesDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.TheOrdersDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheOrdersDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.TheProductDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheProductDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.TheSettingsDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheSettingsDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.TheSupportsDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheSupportsDao_Impl;
import com.elnelin.sheikhsoukstore.Models.Dao.TheUserDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheUserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Overrides the open-helper, invalidation, clearing and DAO hooks of SheikhSoukStoreDB; because
 * the class is final, the schema below can only change by editing it here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SheikhSoukStoreDB_Impl extends SheikhSoukStoreDB {
  // Cached product DAO, null until getTheProductDao first runs; volatile so the unlocked first
  // read in the getter sees an instance fully built by another thread inside the synchronized
  // block.
  private volatile TheProductDao _theProductDao;

  // Cached category DAO, published the same way as the product DAO and never reset once set.
  private volatile TheCategoryDao _theCategoryDao;

  // Cached DAO for the CompleteStoreProduct table, filled lazily under the instance lock.
  private volatile CompleteStoreProductDao _completeStoreProductDao;

  // Cached favourites DAO; stays null if no caller ever asks for it.
  private volatile TheFavouritesDao _theFavouritesDao;

  // Cached orders DAO, created on first request and then returned without locking.
  private volatile TheOrdersDao _theOrdersDao;

  // Cached settings DAO, lazily created like the others.
  private volatile TheSettingsDao _theSettingsDao;

  // Cached supports DAO, lazily created like the others.
  private volatile TheSupportsDao _theSupportsDao;

  // Cached user DAO, lazily created like the others.
  private volatile TheUserDao _theUserDao;

  // Cached DAO for the link-to-file-path image table.
  private volatile LocalImageStoreDao _localImageStoreDao;

  // Cached variation DAO; the last of the ten lazily published DAO fields.
  private volatile ProductVariationDao _productVariationDao;

  // Builds the SQLite open helper whose callback carries all schema work; Room calls this once
  // while the database object is being set up, before any DAO touches the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 11 is the schema version compared with the file's stored version: a new file gets
    // createAllTables, while an older one runs the configured migrations and then
    // validateMigration. The two strings passed after the delegate are the identity hash and a
    // legacy hash that RoomOpenHelper checks against room_master_table on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
      // Runs only for a brand-new database file, inside the helper's create transaction, and must
      // leave every table and index in exactly the shape validateMigration expects.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // ProductId is a plain INTEGER primary key without AUTOINCREMENT, so callers supply ids;
        // ProductIconImage is the only BLOB column in the schema and holds raw bytes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheProduct` (`ProductId` INTEGER NOT NULL, `ProductDate` TEXT, `ProductName` TEXT, `ProductExcerpt` TEXT, `ProductDescription` TEXT, `ProductCategory` TEXT, `ProductSubCategory` TEXT, `ProductIconImage` BLOB, PRIMARY KEY(`ProductId`))");
        // localId is the auto-incremented row key, while id is a separate required integer; every
        // other column is nullable TEXT, including count, flag and list fields, so those values
        // are stored and read back as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CompleteStoreProduct` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `slug` TEXT, `permalink` TEXT, `date_created` TEXT, `date_created_gmt` TEXT, `date_modified` TEXT, `date_modified_gmt` TEXT, `type` TEXT, `status` TEXT, `featured` TEXT, `catalog_visibility` TEXT, `description` TEXT, `short_description` TEXT, `sku` TEXT, `price` TEXT, `regular_price` TEXT, `sale_price` TEXT, `date_on_sale_from` TEXT, `date_on_sale_from_gmt` TEXT, `date_on_sale_to` TEXT, `date_on_sale_to_gmt` TEXT, `price_html` TEXT, `on_sale` TEXT, `purchasable` TEXT, `total_sales` TEXT, `virtual` TEXT, `downloadable` TEXT, `downloads` TEXT, `download_limit` TEXT, `download_expiry` TEXT, `external_url` TEXT, `button_text` TEXT, `tax_status` TEXT, `tax_class` TEXT, `manage_stock` TEXT, `stock_quantity` TEXT, `stock_status` TEXT, `backorders` TEXT, `backorders_allowed` TEXT, `backordered` TEXT, `sold_individually` TEXT, `weight` TEXT, `dimensions` TEXT, `shipping_required` TEXT, `shipping_taxable` TEXT, `shipping_class` TEXT, `shipping_class_id` TEXT, `reviews_allowed` TEXT, `average_rating` TEXT, `rating_count` TEXT, `related_ids` TEXT, `upsell_ids` TEXT, `cross_sell_ids` TEXT, `parent_id` TEXT, `purchase_note` TEXT, `categories` TEXT, `tags` TEXT, `images` TEXT, `attributes` TEXT, `default_attributes` TEXT, `variations` TEXT, `grouped_products` TEXT, `menu_order` TEXT, `meta_data` TEXT, `_links` TEXT)");
        // Makes id unique within CompleteStoreProduct, so two rows for the same id cannot coexist
        // even though each would get its own localId; the index name must match the one
        // validateMigration expects.
        _db.execSQL("CREATE UNIQUE INDEX `index_CompleteStoreProduct_id` ON `CompleteStoreProduct` (`id`)");
        // CategoryItemsCount and CategoryParentId are NOT NULL, so every inserted row needs real
        // numbers for both, and validateMigration checks for that constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheCategory` (`CategoryId` INTEGER NOT NULL, `CategoryName` TEXT, `CategoryItemsCount` INTEGER NOT NULL, `CategoryParentId` INTEGER NOT NULL, PRIMARY KEY(`CategoryId`))");
        // The id is the primary key, so storing an order whose id is already present collides with
        // the existing row; billing and shipping exist both as whole TEXT columns and as separate
        // per-field columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheOrders` (`id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `order_key` TEXT, `status` TEXT, `currency` TEXT, `date_created` TEXT, `date_created_gmt` TEXT, `total` TEXT, `customer_id` TEXT, `customer_note` TEXT, `billing` TEXT, `shipping` TEXT, `payment_method_title` TEXT, `date_paid` TEXT, `date_paid_gmt` TEXT, `date_completed` TEXT, `date_completed_gmt` TEXT, `meta_data` TEXT, `line_items` TEXT, `billingFirstName` TEXT, `billingLastName` TEXT, `billingCompany` TEXT, `billingAddress1` TEXT, `billingAddress2` TEXT, `billingCity` TEXT, `billingState` TEXT, `billingPostcode` TEXT, `billingCountry` TEXT, `billingEmail` TEXT, `billingPhone` TEXT, `shippingFirstName` TEXT, `shippingLastName` TEXT, `shippingCompany` TEXT, `shippingAddress1` TEXT, `shippingAddress2` TEXT, `shippingCity` TEXT, `shippingState` TEXT, `shippingPostcode` TEXT, `shippingCountry` TEXT, PRIMARY KEY(`id`))");
        // One row per FavouredProductId, so a product can be favoured only once; DateFavouredAt is
        // a nullable INTEGER, unlike the NOT NULL integer columns elsewhere.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheFavourites` (`FavouredProductId` INTEGER NOT NULL, `DateFavouredAt` INTEGER, PRIMARY KEY(`FavouredProductId`))");
        // Settings rows keyed by SettingId; SettingDrawableId is a required integer, so a row
        // without a drawable value cannot be inserted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheSettings` (`SettingId` INTEGER NOT NULL, `SettingTitle` TEXT, `SettingContent` TEXT, `SettingDrawableId` INTEGER NOT NULL, PRIMARY KEY(`SettingId`))");
        // Same four-column shape as TheSettings, keyed by SupportId with a required
        // SupportDrawableId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheSupports` (`SupportId` INTEGER NOT NULL, `SupportTitle` TEXT, `SupportContent` TEXT, `SupportDrawableId` INTEGER NOT NULL, PRIMARY KEY(`SupportId`))");
        // A single UserId key with profile, credential and flattened billing and shipping columns,
        // all nullable TEXT apart from the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheUser` (`UserId` INTEGER NOT NULL, `email` TEXT, `first_name` TEXT, `last_name` TEXT, `username` TEXT, `password` TEXT, `billing` TEXT, `shipping` TEXT, `billingFirstName` TEXT, `billingLastName` TEXT, `billingCompany` TEXT, `billingAddress1` TEXT, `billingAddress2` TEXT, `billingCity` TEXT, `billingState` TEXT, `billingPostcode` TEXT, `billingCountry` TEXT, `billingEmail` TEXT, `billingPhone` TEXT, `shippingFirstName` TEXT, `shippingLastName` TEXT, `shippingCompany` TEXT, `shippingAddress1` TEXT, `shippingAddress2` TEXT, `shippingCity` TEXT, `shippingState` TEXT, `shippingPostcode` TEXT, `shippingCountry` TEXT, PRIMARY KEY(`UserId`))");
        // Maps each link string to at most one local file path; link is a NOT NULL TEXT key, so a
        // second row for the same link collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalImageStore` (`link` TEXT NOT NULL, `local_storage_file_path` TEXT, PRIMARY KEY(`link`))");
        // Variation rows keyed by their own id with no link column to CompleteStoreProduct, so any
        // grouping under a product has to come from the stored text fields or the DAO.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductVariation` (`id` INTEGER NOT NULL, `date_created` TEXT, `date_created_gmt` TEXT, `date_modified` TEXT, `date_modified_gmt` TEXT, `description` TEXT, `permalink` TEXT, `sku` TEXT, `price` TEXT, `regular_price` TEXT, `sale_price` TEXT, `date_on_sale_from` TEXT, `date_on_sale_from_gmt` TEXT, `date_on_sale_to` TEXT, `date_on_sale_to_gmt` TEXT, `on_sale` TEXT, `status` TEXT, `purchasable` TEXT, `virtual` TEXT, `downloadable` TEXT, `downloads` TEXT, `download_limit` TEXT, `download_expiry` TEXT, `tax_status` TEXT, `tax_class` TEXT, `manage_stock` TEXT, `stock_quantity` TEXT, `stock_status` TEXT, `backorders` TEXT, `backorders_allowed` TEXT, `backordered` TEXT, `weight` TEXT, `dimensions` TEXT, `shipping_class` TEXT, `shipping_class_id` TEXT, `image` TEXT, `attributes` TEXT, `menu_order` TEXT, `meta_data` TEXT, `_links` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table read by RoomOpenHelper when the file is opened, to compare the stored
        // identity hash with the one compiled in.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so re-running creation overwrites
        // rather than duplicates it; this hash must equal the first hash passed to RoomOpenHelper,
        // or opening the file fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c4daed831e8ea2fc047af9b2088ae3f1\")");
      }

      // Used when a schema change is handled destructively: it drops the ten entity tables, and
      // createAllTables then rebuilds them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping a table also drops its indexes, which is why the plain CREATE UNIQUE INDEX in
        // createAllTables does not hit an existing index after this runs; room_master_table is not
        // dropped, and the later INSERT OR REPLACE refreshes its row.
        _db.execSQL("DROP TABLE IF EXISTS `TheProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `CompleteStoreProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `TheCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `TheOrders`");
        _db.execSQL("DROP TABLE IF EXISTS `TheFavourites`");
        _db.execSQL("DROP TABLE IF EXISTS `TheSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `TheSupports`");
        _db.execSQL("DROP TABLE IF EXISTS `TheUser`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalImageStore`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductVariation`");
      }

      // Called after createAllTables for a new file, so callbacks can seed data into tables that
      // already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks stays null when no callbacks were registered; otherwise each callback runs in
        // registration order on the same database handle.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs every time a connection is opened, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before tracker setup and before callbacks, so code reached from a
        // callback already sees an open database with change tracking in place.
        mDatabase = _db;
        // Prepares change tracking on this connection; without it, observers of the tables listed
        // in createInvalidationTracker would not learn of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Open callbacks run after tracking is set up, in registration order.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // After migrations, rebuilds the expected description of each table and compares it with
      // what the file really contains, throwing on the first table that differs. TableInfo.Column
      // takes a name, a declared type, a NOT NULL flag and a primary-key position, where 1 marks
      // the first key column and 0 marks a column outside the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity equals the column count, here 8 for TheProduct; the keys must
        // be the exact column names used in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTheProduct = new HashMap<String, TableInfo.Column>(8);
        // Example of the column rule: ProductId is expected as INTEGER, NOT NULL, primary-key
        // position 1, matching the PRIMARY KEY clause in createAllTables.
        _columnsTheProduct.put("ProductId", new TableInfo.Column("ProductId", "INTEGER", true, 1));
        _columnsTheProduct.put("ProductDate", new TableInfo.Column("ProductDate", "TEXT", false, 0));
        _columnsTheProduct.put("ProductName", new TableInfo.Column("ProductName", "TEXT", false, 0));
        _columnsTheProduct.put("ProductExcerpt", new TableInfo.Column("ProductExcerpt", "TEXT", false, 0));
        _columnsTheProduct.put("ProductDescription", new TableInfo.Column("ProductDescription", "TEXT", false, 0));
        _columnsTheProduct.put("ProductCategory", new TableInfo.Column("ProductCategory", "TEXT", false, 0));
        _columnsTheProduct.put("ProductSubCategory", new TableInfo.Column("ProductSubCategory", "TEXT", false, 0));
        // The BLOB type must match the CREATE statement, or an upgraded file that stored this
        // column as TEXT would fail the check.
        _columnsTheProduct.put("ProductIconImage", new TableInfo.Column("ProductIconImage", "BLOB", false, 0));
        // Empty sets mean the upgraded table must have no foreign keys and no indexes for the
        // comparison to pass.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheProduct = new TableInfo("TheProduct", _columnsTheProduct, _foreignKeysTheProduct, _indicesTheProduct);
        // Reads the table's current columns, keys and indexes from the open file, so a missing
        // column or a changed type or nullability makes the comparison fail.
        final TableInfo _existingTheProduct = TableInfo.read(_db, "TheProduct");
        // The whole-table comparison includes the name, columns, foreign keys and indexes; one
        // mismatch is enough to throw.
        if (! _infoTheProduct.equals(_existingTheProduct)) {
          // The message prints both descriptions and the entity class name, so the failing table
          // and the expected shape are visible from the exception alone.
          throw new IllegalStateException("Migration didn't properly handle TheProduct(com.elnelin.sheikhsoukstore.Models.Entities.TheProduct).\n"
                  + " Expected:\n" + _infoTheProduct + "\n"
                  + " Found:\n" + _existingTheProduct);
        }
        // Capacity 67 matches the 67 columns of CompleteStoreProduct.
        final HashMap<String, TableInfo.Column> _columnsCompleteStoreProduct = new HashMap<String, TableInfo.Column>(67);
        // localId is the key at position 1; id below is NOT NULL but at position 0, because its
        // uniqueness comes from the index rather than from the key.
        _columnsCompleteStoreProduct.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1));
        _columnsCompleteStoreProduct.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsCompleteStoreProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_created_gmt", new TableInfo.Column("date_created_gmt", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_modified_gmt", new TableInfo.Column("date_modified_gmt", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("featured", new TableInfo.Column("featured", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("catalog_visibility", new TableInfo.Column("catalog_visibility", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("regular_price", new TableInfo.Column("regular_price", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("sale_price", new TableInfo.Column("sale_price", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_on_sale_from", new TableInfo.Column("date_on_sale_from", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_on_sale_from_gmt", new TableInfo.Column("date_on_sale_from_gmt", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_on_sale_to", new TableInfo.Column("date_on_sale_to", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("date_on_sale_to_gmt", new TableInfo.Column("date_on_sale_to_gmt", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("price_html", new TableInfo.Column("price_html", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("on_sale", new TableInfo.Column("on_sale", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("purchasable", new TableInfo.Column("purchasable", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("total_sales", new TableInfo.Column("total_sales", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("virtual", new TableInfo.Column("virtual", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("downloadable", new TableInfo.Column("downloadable", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("downloads", new TableInfo.Column("downloads", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("download_limit", new TableInfo.Column("download_limit", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("download_expiry", new TableInfo.Column("download_expiry", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("external_url", new TableInfo.Column("external_url", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("button_text", new TableInfo.Column("button_text", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("tax_status", new TableInfo.Column("tax_status", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("tax_class", new TableInfo.Column("tax_class", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("manage_stock", new TableInfo.Column("manage_stock", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("stock_quantity", new TableInfo.Column("stock_quantity", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("stock_status", new TableInfo.Column("stock_status", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("backorders", new TableInfo.Column("backorders", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("backorders_allowed", new TableInfo.Column("backorders_allowed", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("backordered", new TableInfo.Column("backordered", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("sold_individually", new TableInfo.Column("sold_individually", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("dimensions", new TableInfo.Column("dimensions", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("shipping_required", new TableInfo.Column("shipping_required", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("shipping_taxable", new TableInfo.Column("shipping_taxable", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("shipping_class", new TableInfo.Column("shipping_class", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("shipping_class_id", new TableInfo.Column("shipping_class_id", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("reviews_allowed", new TableInfo.Column("reviews_allowed", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("average_rating", new TableInfo.Column("average_rating", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("rating_count", new TableInfo.Column("rating_count", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("related_ids", new TableInfo.Column("related_ids", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("upsell_ids", new TableInfo.Column("upsell_ids", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("cross_sell_ids", new TableInfo.Column("cross_sell_ids", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("parent_id", new TableInfo.Column("parent_id", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("purchase_note", new TableInfo.Column("purchase_note", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("categories", new TableInfo.Column("categories", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("default_attributes", new TableInfo.Column("default_attributes", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("variations", new TableInfo.Column("variations", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("grouped_products", new TableInfo.Column("grouped_products", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("menu_order", new TableInfo.Column("menu_order", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("meta_data", new TableInfo.Column("meta_data", "TEXT", false, 0));
        _columnsCompleteStoreProduct.put("_links", new TableInfo.Column("_links", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompleteStoreProduct = new HashSet<TableInfo.ForeignKey>(0);
        // This is the only table expected to carry an index, so a migration that leaves out the
        // unique index on id fails here.
        final HashSet<TableInfo.Index> _indicesCompleteStoreProduct = new HashSet<TableInfo.Index>(1);
        // The expected index name, uniqueness flag and column list must all match the CREATE
        // UNIQUE INDEX statement for the comparison to pass.
        _indicesCompleteStoreProduct.add(new TableInfo.Index("index_CompleteStoreProduct_id", true, Arrays.asList("id")));
        final TableInfo _infoCompleteStoreProduct = new TableInfo("CompleteStoreProduct", _columnsCompleteStoreProduct, _foreignKeysCompleteStoreProduct, _indicesCompleteStoreProduct);
        // Reading this table also reads its indexes, which is what lets the unique-index
        // expectation above be checked.
        final TableInfo _existingCompleteStoreProduct = TableInfo.read(_db, "CompleteStoreProduct");
        if (! _infoCompleteStoreProduct.equals(_existingCompleteStoreProduct)) {
          throw new IllegalStateException("Migration didn't properly handle CompleteStoreProduct(com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct).\n"
                  + " Expected:\n" + _infoCompleteStoreProduct + "\n"
                  + " Found:\n" + _existingCompleteStoreProduct);
        }
        // Four columns for TheCategory, two of them NOT NULL integers besides the key.
        final HashMap<String, TableInfo.Column> _columnsTheCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsTheCategory.put("CategoryId", new TableInfo.Column("CategoryId", "INTEGER", true, 1));
        _columnsTheCategory.put("CategoryName", new TableInfo.Column("CategoryName", "TEXT", false, 0));
        // CategoryItemsCount is expected to be NOT NULL; a migration that added it as nullable
        // would fail here even though the type matches.
        _columnsTheCategory.put("CategoryItemsCount", new TableInfo.Column("CategoryItemsCount", "INTEGER", true, 0));
        _columnsTheCategory.put("CategoryParentId", new TableInfo.Column("CategoryParentId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheCategory = new TableInfo("TheCategory", _columnsTheCategory, _foreignKeysTheCategory, _indicesTheCategory);
        // The check stops the upgrade on the first differing table, so tables listed later are
        // only checked once earlier ones pass.
        final TableInfo _existingTheCategory = TableInfo.read(_db, "TheCategory");
        if (! _infoTheCategory.equals(_existingTheCategory)) {
          throw new IllegalStateException("Migration didn't properly handle TheCategory(com.elnelin.sheikhsoukstore.Models.Entities.TheCategory).\n"
                  + " Expected:\n" + _infoTheCategory + "\n"
                  + " Found:\n" + _existingTheCategory);
        }
        // Capacity 39 matches the TheOrders column count, and the id key is expected at position
        // 1.
        final HashMap<String, TableInfo.Column> _columnsTheOrders = new HashMap<String, TableInfo.Column>(39);
        _columnsTheOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // number is expected as NOT NULL INTEGER, the only required column in the orders table
        // besides id.
        _columnsTheOrders.put("number", new TableInfo.Column("number", "INTEGER", true, 0));
        _columnsTheOrders.put("order_key", new TableInfo.Column("order_key", "TEXT", false, 0));
        _columnsTheOrders.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsTheOrders.put("currency", new TableInfo.Column("currency", "TEXT", false, 0));
        _columnsTheOrders.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0));
        _columnsTheOrders.put("date_created_gmt", new TableInfo.Column("date_created_gmt", "TEXT", false, 0));
        _columnsTheOrders.put("total", new TableInfo.Column("total", "TEXT", false, 0));
        _columnsTheOrders.put("customer_id", new TableInfo.Column("customer_id", "TEXT", false, 0));
        _columnsTheOrders.put("customer_note", new TableInfo.Column("customer_note", "TEXT", false, 0));
        _columnsTheOrders.put("billing", new TableInfo.Column("billing", "TEXT", false, 0));
        _columnsTheOrders.put("shipping", new TableInfo.Column("shipping", "TEXT", false, 0));
        _columnsTheOrders.put("payment_method_title", new TableInfo.Column("payment_method_title", "TEXT", false, 0));
        _columnsTheOrders.put("date_paid", new TableInfo.Column("date_paid", "TEXT", false, 0));
        _columnsTheOrders.put("date_paid_gmt", new TableInfo.Column("date_paid_gmt", "TEXT", false, 0));
        _columnsTheOrders.put("date_completed", new TableInfo.Column("date_completed", "TEXT", false, 0));
        _columnsTheOrders.put("date_completed_gmt", new TableInfo.Column("date_completed_gmt", "TEXT", false, 0));
        _columnsTheOrders.put("meta_data", new TableInfo.Column("meta_data", "TEXT", false, 0));
        _columnsTheOrders.put("line_items", new TableInfo.Column("line_items", "TEXT", false, 0));
        _columnsTheOrders.put("billingFirstName", new TableInfo.Column("billingFirstName", "TEXT", false, 0));
        _columnsTheOrders.put("billingLastName", new TableInfo.Column("billingLastName", "TEXT", false, 0));
        _columnsTheOrders.put("billingCompany", new TableInfo.Column("billingCompany", "TEXT", false, 0));
        _columnsTheOrders.put("billingAddress1", new TableInfo.Column("billingAddress1", "TEXT", false, 0));
        _columnsTheOrders.put("billingAddress2", new TableInfo.Column("billingAddress2", "TEXT", false, 0));
        _columnsTheOrders.put("billingCity", new TableInfo.Column("billingCity", "TEXT", false, 0));
        _columnsTheOrders.put("billingState", new TableInfo.Column("billingState", "TEXT", false, 0));
        _columnsTheOrders.put("billingPostcode", new TableInfo.Column("billingPostcode", "TEXT", false, 0));
        _columnsTheOrders.put("billingCountry", new TableInfo.Column("billingCountry", "TEXT", false, 0));
        _columnsTheOrders.put("billingEmail", new TableInfo.Column("billingEmail", "TEXT", false, 0));
        _columnsTheOrders.put("billingPhone", new TableInfo.Column("billingPhone", "TEXT", false, 0));
        _columnsTheOrders.put("shippingFirstName", new TableInfo.Column("shippingFirstName", "TEXT", false, 0));
        _columnsTheOrders.put("shippingLastName", new TableInfo.Column("shippingLastName", "TEXT", false, 0));
        _columnsTheOrders.put("shippingCompany", new TableInfo.Column("shippingCompany", "TEXT", false, 0));
        _columnsTheOrders.put("shippingAddress1", new TableInfo.Column("shippingAddress1", "TEXT", false, 0));
        _columnsTheOrders.put("shippingAddress2", new TableInfo.Column("shippingAddress2", "TEXT", false, 0));
        _columnsTheOrders.put("shippingCity", new TableInfo.Column("shippingCity", "TEXT", false, 0));
        _columnsTheOrders.put("shippingState", new TableInfo.Column("shippingState", "TEXT", false, 0));
        _columnsTheOrders.put("shippingPostcode", new TableInfo.Column("shippingPostcode", "TEXT", false, 0));
        _columnsTheOrders.put("shippingCountry", new TableInfo.Column("shippingCountry", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheOrders = new TableInfo("TheOrders", _columnsTheOrders, _foreignKeysTheOrders, _indicesTheOrders);
        final TableInfo _existingTheOrders = TableInfo.read(_db, "TheOrders");
        if (! _infoTheOrders.equals(_existingTheOrders)) {
          // The table is named TheOrders while the entity class in the message is TheOrder, so the
          // message is where that class name can be found.
          throw new IllegalStateException("Migration didn't properly handle TheOrders(com.elnelin.sheikhsoukstore.Models.Entities.TheOrder).\n"
                  + " Expected:\n" + _infoTheOrders + "\n"
                  + " Found:\n" + _existingTheOrders);
        }
        // Two columns: the favoured product's id as key and a nullable INTEGER timestamp-like
        // field.
        final HashMap<String, TableInfo.Column> _columnsTheFavourites = new HashMap<String, TableInfo.Column>(2);
        _columnsTheFavourites.put("FavouredProductId", new TableInfo.Column("FavouredProductId", "INTEGER", true, 1));
        // DateFavouredAt is expected as nullable, so a migration declaring it NOT NULL would be
        // rejected here.
        _columnsTheFavourites.put("DateFavouredAt", new TableInfo.Column("DateFavouredAt", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheFavourites = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheFavourites = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheFavourites = new TableInfo("TheFavourites", _columnsTheFavourites, _foreignKeysTheFavourites, _indicesTheFavourites);
        final TableInfo _existingTheFavourites = TableInfo.read(_db, "TheFavourites");
        if (! _infoTheFavourites.equals(_existingTheFavourites)) {
          // Table TheFavourites maps to entity TheFavourite, as the message names.
          throw new IllegalStateException("Migration didn't properly handle TheFavourites(com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite).\n"
                  + " Expected:\n" + _infoTheFavourites + "\n"
                  + " Found:\n" + _existingTheFavourites);
        }
        // Settings are checked with the same four-column shape as supports, including a required
        // drawable id.
        final HashMap<String, TableInfo.Column> _columnsTheSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsTheSettings.put("SettingId", new TableInfo.Column("SettingId", "INTEGER", true, 1));
        _columnsTheSettings.put("SettingTitle", new TableInfo.Column("SettingTitle", "TEXT", false, 0));
        _columnsTheSettings.put("SettingContent", new TableInfo.Column("SettingContent", "TEXT", false, 0));
        // SettingDrawableId must be NOT NULL; both the CREATE statement and this expectation carry
        // that rule.
        _columnsTheSettings.put("SettingDrawableId", new TableInfo.Column("SettingDrawableId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheSettings = new TableInfo("TheSettings", _columnsTheSettings, _foreignKeysTheSettings, _indicesTheSettings);
        final TableInfo _existingTheSettings = TableInfo.read(_db, "TheSettings");
        if (! _infoTheSettings.equals(_existingTheSettings)) {
          throw new IllegalStateException("Migration didn't properly handle TheSettings(com.elnelin.sheikhsoukstore.Models.Entities.TheSetting).\n"
                  + " Expected:\n" + _infoTheSettings + "\n"
                  + " Found:\n" + _existingTheSettings);
        }
        // Supports use the same expected layout as settings, keyed by SupportId.
        final HashMap<String, TableInfo.Column> _columnsTheSupports = new HashMap<String, TableInfo.Column>(4);
        _columnsTheSupports.put("SupportId", new TableInfo.Column("SupportId", "INTEGER", true, 1));
        _columnsTheSupports.put("SupportTitle", new TableInfo.Column("SupportTitle", "TEXT", false, 0));
        _columnsTheSupports.put("SupportContent", new TableInfo.Column("SupportContent", "TEXT", false, 0));
        // SupportDrawableId must be NOT NULL, matching the CREATE statement.
        _columnsTheSupports.put("SupportDrawableId", new TableInfo.Column("SupportDrawableId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheSupports = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheSupports = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheSupports = new TableInfo("TheSupports", _columnsTheSupports, _foreignKeysTheSupports, _indicesTheSupports);
        final TableInfo _existingTheSupports = TableInfo.read(_db, "TheSupports");
        if (! _infoTheSupports.equals(_existingTheSupports)) {
          throw new IllegalStateException("Migration didn't properly handle TheSupports(com.elnelin.sheikhsoukstore.Models.Entities.TheSupport).\n"
                  + " Expected:\n" + _infoTheSupports + "\n"
                  + " Found:\n" + _existingTheSupports);
        }
        // Capacity 28 matches the TheUser column count; only UserId is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTheUser = new HashMap<String, TableInfo.Column>(28);
        _columnsTheUser.put("UserId", new TableInfo.Column("UserId", "INTEGER", true, 1));
        _columnsTheUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsTheUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsTheUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsTheUser.put("username", new TableInfo.Column("username", "TEXT", false, 0));
        _columnsTheUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsTheUser.put("billing", new TableInfo.Column("billing", "TEXT", false, 0));
        _columnsTheUser.put("shipping", new TableInfo.Column("shipping", "TEXT", false, 0));
        _columnsTheUser.put("billingFirstName", new TableInfo.Column("billingFirstName", "TEXT", false, 0));
        _columnsTheUser.put("billingLastName", new TableInfo.Column("billingLastName", "TEXT", false, 0));
        _columnsTheUser.put("billingCompany", new TableInfo.Column("billingCompany", "TEXT", false, 0));
        _columnsTheUser.put("billingAddress1", new TableInfo.Column("billingAddress1", "TEXT", false, 0));
        _columnsTheUser.put("billingAddress2", new TableInfo.Column("billingAddress2", "TEXT", false, 0));
        _columnsTheUser.put("billingCity", new TableInfo.Column("billingCity", "TEXT", false, 0));
        _columnsTheUser.put("billingState", new TableInfo.Column("billingState", "TEXT", false, 0));
        _columnsTheUser.put("billingPostcode", new TableInfo.Column("billingPostcode", "TEXT", false, 0));
        _columnsTheUser.put("billingCountry", new TableInfo.Column("billingCountry", "TEXT", false, 0));
        _columnsTheUser.put("billingEmail", new TableInfo.Column("billingEmail", "TEXT", false, 0));
        _columnsTheUser.put("billingPhone", new TableInfo.Column("billingPhone", "TEXT", false, 0));
        _columnsTheUser.put("shippingFirstName", new TableInfo.Column("shippingFirstName", "TEXT", false, 0));
        _columnsTheUser.put("shippingLastName", new TableInfo.Column("shippingLastName", "TEXT", false, 0));
        _columnsTheUser.put("shippingCompany", new TableInfo.Column("shippingCompany", "TEXT", false, 0));
        _columnsTheUser.put("shippingAddress1", new TableInfo.Column("shippingAddress1", "TEXT", false, 0));
        _columnsTheUser.put("shippingAddress2", new TableInfo.Column("shippingAddress2", "TEXT", false, 0));
        _columnsTheUser.put("shippingCity", new TableInfo.Column("shippingCity", "TEXT", false, 0));
        _columnsTheUser.put("shippingState", new TableInfo.Column("shippingState", "TEXT", false, 0));
        _columnsTheUser.put("shippingPostcode", new TableInfo.Column("shippingPostcode", "TEXT", false, 0));
        _columnsTheUser.put("shippingCountry", new TableInfo.Column("shippingCountry", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheUser = new TableInfo("TheUser", _columnsTheUser, _foreignKeysTheUser, _indicesTheUser);
        // A user table whose columns were added in a different type, for example INTEGER instead
        // of TEXT, fails the comparison and stops the upgrade.
        final TableInfo _existingTheUser = TableInfo.read(_db, "TheUser");
        if (! _infoTheUser.equals(_existingTheUser)) {
          throw new IllegalStateException("Migration didn't properly handle TheUser(com.elnelin.sheikhsoukstore.Models.Entities.TheUser).\n"
                  + " Expected:\n" + _infoTheUser + "\n"
                  + " Found:\n" + _existingTheUser);
        }
        // LocalImageStore is expected with two columns, keyed by link.
        final HashMap<String, TableInfo.Column> _columnsLocalImageStore = new HashMap<String, TableInfo.Column>(2);
        // The key is TEXT rather than INTEGER, and NOT NULL is expected on it explicitly.
        _columnsLocalImageStore.put("link", new TableInfo.Column("link", "TEXT", true, 1));
        _columnsLocalImageStore.put("local_storage_file_path", new TableInfo.Column("local_storage_file_path", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalImageStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalImageStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalImageStore = new TableInfo("LocalImageStore", _columnsLocalImageStore, _foreignKeysLocalImageStore, _indicesLocalImageStore);
        final TableInfo _existingLocalImageStore = TableInfo.read(_db, "LocalImageStore");
        if (! _infoLocalImageStore.equals(_existingLocalImageStore)) {
          throw new IllegalStateException("Migration didn't properly handle LocalImageStore(com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore).\n"
                  + " Expected:\n" + _infoLocalImageStore + "\n"
                  + " Found:\n" + _existingLocalImageStore);
        }
        // Capacity 40 matches the ProductVariation column count, keyed by id at position 1.
        final HashMap<String, TableInfo.Column> _columnsProductVariation = new HashMap<String, TableInfo.Column>(40);
        _columnsProductVariation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProductVariation.put("date_created", new TableInfo.Column("date_created", "TEXT", false, 0));
        _columnsProductVariation.put("date_created_gmt", new TableInfo.Column("date_created_gmt", "TEXT", false, 0));
        _columnsProductVariation.put("date_modified", new TableInfo.Column("date_modified", "TEXT", false, 0));
        _columnsProductVariation.put("date_modified_gmt", new TableInfo.Column("date_modified_gmt", "TEXT", false, 0));
        _columnsProductVariation.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsProductVariation.put("permalink", new TableInfo.Column("permalink", "TEXT", false, 0));
        _columnsProductVariation.put("sku", new TableInfo.Column("sku", "TEXT", false, 0));
        _columnsProductVariation.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsProductVariation.put("regular_price", new TableInfo.Column("regular_price", "TEXT", false, 0));
        _columnsProductVariation.put("sale_price", new TableInfo.Column("sale_price", "TEXT", false, 0));
        _columnsProductVariation.put("date_on_sale_from", new TableInfo.Column("date_on_sale_from", "TEXT", false, 0));
        _columnsProductVariation.put("date_on_sale_from_gmt", new TableInfo.Column("date_on_sale_from_gmt", "TEXT", false, 0));
        _columnsProductVariation.put("date_on_sale_to", new TableInfo.Column("date_on_sale_to", "TEXT", false, 0));
        _columnsProductVariation.put("date_on_sale_to_gmt", new TableInfo.Column("date_on_sale_to_gmt", "TEXT", false, 0));
        _columnsProductVariation.put("on_sale", new TableInfo.Column("on_sale", "TEXT", false, 0));
        _columnsProductVariation.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsProductVariation.put("purchasable", new TableInfo.Column("purchasable", "TEXT", false, 0));
        _columnsProductVariation.put("virtual", new TableInfo.Column("virtual", "TEXT", false, 0));
        _columnsProductVariation.put("downloadable", new TableInfo.Column("downloadable", "TEXT", false, 0));
        _columnsProductVariation.put("downloads", new TableInfo.Column("downloads", "TEXT", false, 0));
        _columnsProductVariation.put("download_limit", new TableInfo.Column("download_limit", "TEXT", false, 0));
        _columnsProductVariation.put("download_expiry", new TableInfo.Column("download_expiry", "TEXT", false, 0));
        _columnsProductVariation.put("tax_status", new TableInfo.Column("tax_status", "TEXT", false, 0));
        _columnsProductVariation.put("tax_class", new TableInfo.Column("tax_class", "TEXT", false, 0));
        _columnsProductVariation.put("manage_stock", new TableInfo.Column("manage_stock", "TEXT", false, 0));
        _columnsProductVariation.put("stock_quantity", new TableInfo.Column("stock_quantity", "TEXT", false, 0));
        _columnsProductVariation.put("stock_status", new TableInfo.Column("stock_status", "TEXT", false, 0));
        _columnsProductVariation.put("backorders", new TableInfo.Column("backorders", "TEXT", false, 0));
        _columnsProductVariation.put("backorders_allowed", new TableInfo.Column("backorders_allowed", "TEXT", false, 0));
        _columnsProductVariation.put("backordered", new TableInfo.Column("backordered", "TEXT", false, 0));
        _columnsProductVariation.put("weight", new TableInfo.Column("weight", "TEXT", false, 0));
        _columnsProductVariation.put("dimensions", new TableInfo.Column("dimensions", "TEXT", false, 0));
        _columnsProductVariation.put("shipping_class", new TableInfo.Column("shipping_class", "TEXT", false, 0));
        _columnsProductVariation.put("shipping_class_id", new TableInfo.Column("shipping_class_id", "TEXT", false, 0));
        // ProductVariation has a single image column, whereas CompleteStoreProduct has an images
        // column; the names must stay distinct in both the CREATE statement and here.
        _columnsProductVariation.put("image", new TableInfo.Column("image", "TEXT", false, 0));
        _columnsProductVariation.put("attributes", new TableInfo.Column("attributes", "TEXT", false, 0));
        _columnsProductVariation.put("menu_order", new TableInfo.Column("menu_order", "TEXT", false, 0));
        _columnsProductVariation.put("meta_data", new TableInfo.Column("meta_data", "TEXT", false, 0));
        _columnsProductVariation.put("_links", new TableInfo.Column("_links", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductVariation = new HashSet<TableInfo.ForeignKey>(0);
        // ProductVariation is expected without indexes, so a migration that adds one to it would
        // fail this check.
        final HashSet<TableInfo.Index> _indicesProductVariation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductVariation = new TableInfo("ProductVariation", _columnsProductVariation, _foreignKeysProductVariation, _indicesProductVariation);
        // The last table checked; reaching the end without a throw lets opening continue to
        // onOpen.
        final TableInfo _existingProductVariation = TableInfo.read(_db, "ProductVariation");
        if (! _infoProductVariation.equals(_existingProductVariation)) {
          throw new IllegalStateException("Migration didn't properly handle ProductVariation(com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation).\n"
                  + " Expected:\n" + _infoProductVariation + "\n"
                  + " Found:\n" + _existingProductVariation);
        }
      }
    }, "c4daed831e8ea2fc047af9b2088ae3f1", "30ed1d88198b005a8d12c5f009ba9cad");
    // The configuration carries the app context, the database name and the RoomOpenHelper
    // callback; with a null name the SQLite helper works on an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory picks the SQLite helper implementation; only the callback links it to this
    // schema, so the file is not touched until a readable or writable database is requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the table names watched for changes; names must match the real tables exactly, or writes
  // to a missing name would not reach its observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "TheProduct","CompleteStoreProduct","TheCategory","TheOrders","TheFavourites","TheSettings","TheSupports","TheUser","LocalImageStore","ProductVariation");
  }

  // Deletes all rows from the ten tables in one transaction, then shrinks the file; the schema and
  // room_master_table are kept.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries,
    // since the deletes and VACUUM can take a long time.
    super.assertNotMainThread();
    // The writable handle is fetched before the transaction so the same connection runs the
    // deletes, the checkpoint and the VACUUM.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through the database's own begin call rather than the raw handle, so
      // its transaction bookkeeping covers the deletes.
      super.beginTransaction();
      // No foreign keys are declared between these tables, so the order of the DELETE statements
      // does not matter.
      _db.execSQL("DELETE FROM `TheProduct`");
      _db.execSQL("DELETE FROM `CompleteStoreProduct`");
      _db.execSQL("DELETE FROM `TheCategory`");
      _db.execSQL("DELETE FROM `TheOrders`");
      _db.execSQL("DELETE FROM `TheFavourites`");
      _db.execSQL("DELETE FROM `TheSettings`");
      _db.execSQL("DELETE FROM `TheSupports`");
      _db.execSQL("DELETE FROM `TheUser`");
      _db.execSQL("DELETE FROM `LocalImageStore`");
      _db.execSQL("DELETE FROM `ProductVariation`");
      // Marked successful only after every delete succeeded; if any statement throws, the finally
      // block ends the transaction without this mark and all deletes roll back.
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally commits or rolls back in both paths, before the file
      // maintenance below.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file; the cursor is
      // closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds an
      // outer transaction; otherwise it rebuilds the file to release the space the deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the volatile read returns without locking once the DAO exists,
  // and only the first callers enter the lock.
  @Override
  public TheProductDao getTheProductDao() {
    if (_theProductDao != null) {
      return _theProductDao;
    } else {
      // Locking on this database means all ten getters share one monitor, so creating one DAO
      // briefly blocks creation of any other.
      synchronized(this) {
        // The second null check is what prevents two instances: if threads A and B both see null,
        // A creates the DAO, and B, entering after A, finds it set and returns the same object.
        if(_theProductDao == null) {
          // The DAO is bound to this database and uses it for its queries and transactions.
          _theProductDao = new TheProductDao_Impl(this);
        }
        return _theProductDao;
      }
    }
  }

  // Same lazy pattern for the category DAO: an unlocked fast path, then a locked check and create.
  @Override
  public TheCategoryDao getTheCategoryDao() {
    if (_theCategoryDao != null) {
      return _theCategoryDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock so a DAO created by another thread in the meantime is reused.
        if(_theCategoryDao == null) {
          _theCategoryDao = new TheCategoryDao_Impl(this);
        }
        return _theCategoryDao;
      }
    }
  }

  // Lazily creates the DAO for the CompleteStoreProduct table with the same lock-and-recheck
  // steps.
  @Override
  public CompleteStoreProductDao getCompleteStoreProductDao() {
    if (_completeStoreProductDao != null) {
      return _completeStoreProductDao;
    } else {
      synchronized(this) {
        // Only the first thread to get the lock while the field is null builds the instance.
        if(_completeStoreProductDao == null) {
          _completeStoreProductDao = new CompleteStoreProductDao_Impl(this);
        }
        return _completeStoreProductDao;
      }
    }
  }

  // Lazily creates the favourites DAO, caching it for all later calls.
  @Override
  public TheFavouritesDao getTheFavouritesDao() {
    if (_theFavouritesDao != null) {
      return _theFavouritesDao;
    } else {
      synchronized(this) {
        // Re-check under the shared monitor; losing threads return the winner's instance.
        if(_theFavouritesDao == null) {
          _theFavouritesDao = new TheFavouritesDao_Impl(this);
        }
        return _theFavouritesDao;
      }
    }
  }

  // Lazily creates the orders DAO with the same double-checked steps.
  @Override
  public TheOrdersDao getTheOrdersDao() {
    if (_theOrdersDao != null) {
      return _theOrdersDao;
    } else {
      synchronized(this) {
        // Null only on first use; afterwards the unlocked branch above returns the cached value.
        if(_theOrdersDao == null) {
          _theOrdersDao = new TheOrdersDao_Impl(this);
        }
        return _theOrdersDao;
      }
    }
  }

  // Lazily creates the settings DAO, returning the same instance on every call.
  @Override
  public TheSettingsDao getTheSettingsDao() {
    if (_theSettingsDao != null) {
      return _theSettingsDao;
    } else {
      synchronized(this) {
        // Re-check after acquiring the lock, so at most one settings DAO is ever built.
        if(_theSettingsDao == null) {
          _theSettingsDao = new TheSettingsDao_Impl(this);
        }
        return _theSettingsDao;
      }
    }
  }

  // Lazily creates the supports DAO with the shared locking pattern.
  @Override
  public TheSupportsDao getTheSupportsDao() {
    if (_theSupportsDao != null) {
      return _theSupportsDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock to avoid a second construction when two callers race.
        if(_theSupportsDao == null) {
          _theSupportsDao = new TheSupportsDao_Impl(this);
        }
        return _theSupportsDao;
      }
    }
  }

  // Lazily creates the user DAO; the instance lives as long as this database object.
  @Override
  public TheUserDao getTheUserDao() {
    if (_theUserDao != null) {
      return _theUserDao;
    } else {
      synchronized(this) {
        // Only created when still null after the lock is taken.
        if(_theUserDao == null) {
          _theUserDao = new TheUserDao_Impl(this);
        }
        return _theUserDao;
      }
    }
  }

  // Lazily creates the DAO for the link-to-file-path table.
  @Override
  public LocalImageStoreDao getLocalImageStoreDao() {
    if (_localImageStoreDao != null) {
      return _localImageStoreDao;
    } else {
      synchronized(this) {
        // Re-check under the monitor so racing callers share a single image-store DAO.
        if(_localImageStoreDao == null) {
          _localImageStoreDao = new LocalImageStoreDao_Impl(this);
        }
        return _localImageStoreDao;
      }
    }
  }

  // Lazily creates the variation DAO, the last of the ten accessors, with the same pattern.
  @Override
  public ProductVariationDao getProductVariationDao() {
    if (_productVariationDao != null) {
      return _productVariationDao;
    } else {
      synchronized(this) {
        // The DAO is created once and then served from the volatile field without locking.
        if(_productVariationDao == null) {
          _productVariationDao = new ProductVariationDao_Impl(this);
        }
        return _productVariationDao;
      }
    }
  }
}
