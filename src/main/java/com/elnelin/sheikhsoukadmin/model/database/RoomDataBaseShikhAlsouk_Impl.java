/*
 * Opens a SQLite database through Room and defines the nine tables it holds. A RoomOpenHelper
 * callback built in createOpenHelper creates the tables on a fresh file and drops them on a
 * rebuild. After migrations it describes the expected shape of each table, compares that with what
 * is on disk and fails fast on any difference. The same nine table names reappear in the
 * invalidation tracker and in clearAllTables, so a schema change must touch createAllTables,
 * dropAllTables, validateMigration, createInvalidationTracker and clearAllTables together. Each
 * DAO getter builds its implementation lazily, once, bound to this database object, and returns
 * that same instance afterwards.
 */
package com.elnelin.sheikhsoukadmin.model.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhsoukadmin.model.dao.AdminAppThemeDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminAppThemeDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.AdminFontDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminFontDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.AdminIconDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminIconDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.AdminJobDetailsDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminJobDetailsDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnCourseTreeDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnCourseTreeDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnRegistrationDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnRegistrationDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnTheLecturesDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnTheLecturesDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.AdminNewsDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminNewsDao_Impl;
import com.elnelin.sheikhsoukadmin.model.dao.MarketDao;
import com.elnelin.sheikhsoukadmin.model.dao.MarketDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Supplies the open helper, invalidation tracker, table clearing and DAO accessors that the
 * superclass leaves abstract; unchecked and deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDataBaseShikhAlsouk_Impl extends RoomDataBaseShikhAlsouk {
  // Each DAO field starts null and is assigned at most once by its getter; volatile makes a DAO
  // fully built under the lock visible to threads that read the field without taking the lock.
  private volatile AdminNewsDao _adminNewsDao;

  private volatile AdminIconDao _adminIconDao;

  private volatile AdminJobDetailsDao _adminJobDetailsDao;

  private volatile AdminAppThemeDao _adminAppThemeDao;

  private volatile MarketDao _marketDao;

  private volatile AdminFontDao _adminFontDao;

  // Filled by getAdminLearnPathDao, which returns this course-tree DAO under that method name.
  private volatile AdminLearnCourseTreeDao _adminLearnCourseTreeDao;

  private volatile AdminLearnRegistrationDao _adminLearnRegistrationDao;

  private volatile AdminLearnTheLecturesDao _adminLearnTheLecturesDao;

  // Builds the SQLite open helper. The RoomOpenHelper callback owns table creation, drops, open
  // hooks and the post-migration checks, and the configured factory produces the helper that
  // receives it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 5 is the schema version the open helper compares with the version stored in
    // the file to decide whether migrations must run before the database is used.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      // Runs when the database file is first created; IF NOT EXISTS keeps each statement from
      // failing on a table that is already present.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is the caller-supplied id, not AUTOINCREMENT, so inserts must carry their own
        // id. parent_id is the only nullable INTEGER column here, so a row without a parent stores
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_icon` (`id` INTEGER NOT NULL, `business_card_id` INTEGER NOT NULL, `parent_id` INTEGER, `icon_name` TEXT, `functionality` TEXT, `icon_image_link` TEXT, `icon_background_media_link` TEXT, `icon_background_media_type` TEXT, `content_media_link` TEXT, `content_media_type` TEXT, `content_text` TEXT, `image_margin_start` TEXT, `text_margin_start` TEXT, `card_view_parent_margin_top` TEXT, `created_at` TEXT, `updated_at` TEXT, PRIMARY KEY(`id`))");
        // MultiPrice is REAL NOT NULL. A migration that adds this column to an existing table must
        // give it a non-null default, because SQLite refuses to add a NOT NULL column without one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminJobDetails` (`id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `AppThemeId` INTEGER NOT NULL, `public_name_qr` TEXT, `owner_name` TEXT, `private_number` TEXT, `category_id` INTEGER NOT NULL, `public_number` TEXT, `business_name` TEXT, `welcome_statement` TEXT, `welcome_sound` TEXT, `app_layout_id` INTEGER NOT NULL, `business_logo` TEXT, `MultiPrice` REAL NOT NULL, `NationalNumber` TEXT, PRIMARY KEY(`id`))");
        // Keyed on LatestNewsId rather than an id column. Column order in this statement does not
        // matter to validateMigration, which matches columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdminNews` (`logger` TEXT, `LatestNewsId` INTEGER NOT NULL, `AdminBusinessId` INTEGER NOT NULL, `LastEdit` TEXT, `CreateDate` TEXT, `DeleteData` TEXT, `Title` TEXT, `Image` TEXT, `Process` TEXT, `Content` TEXT, PRIMARY KEY(`LatestNewsId`))");
        // is_rtl is a NOT NULL INTEGER. The timestamp column is spelled crated_at here and in
        // validateMigration, and the two spellings must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_theme` (`id` INTEGER NOT NULL, `crated_at` TEXT, `updated_at` TEXT, `app_theme_name` TEXT, `primary_color` TEXT, `dark_primary_color` TEXT, `accent_color` TEXT, `text_color` TEXT, `app_background` TEXT, `right_button_image` TEXT, `left_button_image` TEXT, `is_rtl` INTEGER NOT NULL, `app_font` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_font_entity` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))");
        // parent_id is nullable and carries no FOREIGN KEY clause, so SQLite does not check that a
        // referenced parent row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_learn_course_tree` (`id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `course_name` TEXT, `course_fee` TEXT, `parent_id` INTEGER, `course_code` TEXT, `course_theme_color` TEXT, `course_icon_image_link` TEXT, PRIMARY KEY(`id`))");
        // is_valid and course_fee are TEXT columns, so the schema applies no numeric or boolean
        // check to what is stored in them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_learn_registration` (`id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `customer_name` TEXT, `course_name` TEXT, `is_valid` TEXT, `course_fee` TEXT, PRIMARY KEY(`id`))");
        // course_id, practical_lecture and lecture_order_number are NOT NULL integers. course_id
        // has no foreign key to admin_learn_course_tree, so a lecture may hold a course id that
        // matches no row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `admin_learn_the_lectures` (`id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `course_id` INTEGER NOT NULL, `lecture_name` TEXT, `practical_lecture` INTEGER NOT NULL, `lecture_content` TEXT, `escaped_lecture_content` TEXT, `lecture_description` TEXT, `lecture_resources` TEXT, `lecture_order_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table whose key SQLite assigns. Inserting a NULL ID gets a new value,
        // and AUTOINCREMENT keeps SQLite from reusing IDs of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Market` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MainJobCategory` TEXT, `Title` TEXT, `logger` TEXT, `Image` TEXT)");
        // room_master_table holds a single row whose identity_hash records which schema this file
        // was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is written with the same string passed as the first hash argument to
        // RoomOpenHelper, so the check on open finds them equal. INSERT OR REPLACE lets a rebuild
        // overwrite an older row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"41e06ba952426578c2d0c7f1bcf4894a\")");
      }

      // Used when the database is rebuilt instead of migrated. It removes the nine entity tables
      // but leaves room_master_table, whose row a later createAllTables overwrites.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS keeps the drop from failing when an older file never had this table.
        _db.execSQL("DROP TABLE IF EXISTS `admin_icon`");
        _db.execSQL("DROP TABLE IF EXISTS `AdminJobDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `AdminNews`");
        _db.execSQL("DROP TABLE IF EXISTS `admin_theme`");
        _db.execSQL("DROP TABLE IF EXISTS `admin_font_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `admin_learn_course_tree`");
        _db.execSQL("DROP TABLE IF EXISTS `admin_learn_registration`");
        _db.execSQL("DROP TABLE IF EXISTS `admin_learn_the_lectures`");
        _db.execSQL("DROP TABLE IF EXISTS `Market`");
      }

      // Forwards the creation event to every registered callback in list order; a null list means
      // none were registered, and nothing is called.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the open database and starts invalidation tracking before user callbacks run, so
      // work they trigger goes through mDatabase with change tracking already in place.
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

      // Runs after migrations. For each of the nine tables it builds the expected TableInfo, reads
      // the real one from the file and throws IllegalStateException on the first mismatch. Tables
      // after a failing one are never checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count, 16 here. Each TableInfo.Column takes the
        // name, the declared type, a not-null flag and a primary-key position, where 1 is the
        // first key column and 0 means not part of the key.
        final HashMap<String, TableInfo.Column> _columnsAdminIcon = new HashMap<String, TableInfo.Column>(16);
        // id must be INTEGER, not null and key position 1, which matches `id` INTEGER NOT NULL
        // with PRIMARY KEY(`id`) in createAllTables.
        _columnsAdminIcon.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdminIcon.put("business_card_id", new TableInfo.Column("business_card_id", "INTEGER", true, 0));
        // parent_id is expected nullable. A migrated table that declares it NOT NULL would not
        // match, and opening would fail.
        _columnsAdminIcon.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0));
        _columnsAdminIcon.put("icon_name", new TableInfo.Column("icon_name", "TEXT", false, 0));
        _columnsAdminIcon.put("functionality", new TableInfo.Column("functionality", "TEXT", false, 0));
        _columnsAdminIcon.put("icon_image_link", new TableInfo.Column("icon_image_link", "TEXT", false, 0));
        _columnsAdminIcon.put("icon_background_media_link", new TableInfo.Column("icon_background_media_link", "TEXT", false, 0));
        _columnsAdminIcon.put("icon_background_media_type", new TableInfo.Column("icon_background_media_type", "TEXT", false, 0));
        _columnsAdminIcon.put("content_media_link", new TableInfo.Column("content_media_link", "TEXT", false, 0));
        _columnsAdminIcon.put("content_media_type", new TableInfo.Column("content_media_type", "TEXT", false, 0));
        _columnsAdminIcon.put("content_text", new TableInfo.Column("content_text", "TEXT", false, 0));
        _columnsAdminIcon.put("image_margin_start", new TableInfo.Column("image_margin_start", "TEXT", false, 0));
        _columnsAdminIcon.put("text_margin_start", new TableInfo.Column("text_margin_start", "TEXT", false, 0));
        _columnsAdminIcon.put("card_view_parent_margin_top", new TableInfo.Column("card_view_parent_margin_top", "TEXT", false, 0));
        _columnsAdminIcon.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsAdminIcon.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        // No foreign keys or indices are expected, so a migration that adds either one to
        // admin_icon also fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminIcon = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminIcon = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminIcon = new TableInfo("admin_icon", _columnsAdminIcon, _foreignKeysAdminIcon, _indicesAdminIcon);
        // Reads the columns, foreign keys and indices of admin_icon as they exist in the migrated
        // file.
        final TableInfo _existingAdminIcon = TableInfo.read(_db, "admin_icon");
        // The comparison covers the table name, columns, foreign keys and indices. A difference in
        // any of them raises the exception below.
        if (! _infoAdminIcon.equals(_existingAdminIcon)) {
          // The message includes both the expected and the found descriptions, so the differing
          // column can be found by comparing the two.
          throw new IllegalStateException("Migration didn't properly handle admin_icon(com.elnelin.sheikhsoukadmin.model.entity.AdminIcon).\n"
                  + " Expected:\n" + _infoAdminIcon + "\n"
                  + " Found:\n" + _existingAdminIcon);
        }
        // Same check for AdminJobDetails. Four INTEGER columns are not null (id, AppThemeId,
        // category_id, app_layout_id), and MultiPrice is the one REAL column.
        final HashMap<String, TableInfo.Column> _columnsAdminJobDetails = new HashMap<String, TableInfo.Column>(16);
        _columnsAdminJobDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdminJobDetails.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsAdminJobDetails.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsAdminJobDetails.put("AppThemeId", new TableInfo.Column("AppThemeId", "INTEGER", true, 0));
        _columnsAdminJobDetails.put("public_name_qr", new TableInfo.Column("public_name_qr", "TEXT", false, 0));
        _columnsAdminJobDetails.put("owner_name", new TableInfo.Column("owner_name", "TEXT", false, 0));
        _columnsAdminJobDetails.put("private_number", new TableInfo.Column("private_number", "TEXT", false, 0));
        _columnsAdminJobDetails.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0));
        _columnsAdminJobDetails.put("public_number", new TableInfo.Column("public_number", "TEXT", false, 0));
        _columnsAdminJobDetails.put("business_name", new TableInfo.Column("business_name", "TEXT", false, 0));
        _columnsAdminJobDetails.put("welcome_statement", new TableInfo.Column("welcome_statement", "TEXT", false, 0));
        _columnsAdminJobDetails.put("welcome_sound", new TableInfo.Column("welcome_sound", "TEXT", false, 0));
        _columnsAdminJobDetails.put("app_layout_id", new TableInfo.Column("app_layout_id", "INTEGER", true, 0));
        _columnsAdminJobDetails.put("business_logo", new TableInfo.Column("business_logo", "TEXT", false, 0));
        // REAL with not-null true mirrors MultiPrice REAL NOT NULL in createAllTables. If the two
        // sides differ, every upgraded database fails this check.
        _columnsAdminJobDetails.put("MultiPrice", new TableInfo.Column("MultiPrice", "REAL", true, 0));
        _columnsAdminJobDetails.put("NationalNumber", new TableInfo.Column("NationalNumber", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminJobDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminJobDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminJobDetails = new TableInfo("AdminJobDetails", _columnsAdminJobDetails, _foreignKeysAdminJobDetails, _indicesAdminJobDetails);
        final TableInfo _existingAdminJobDetails = TableInfo.read(_db, "AdminJobDetails");
        if (! _infoAdminJobDetails.equals(_existingAdminJobDetails)) {
          throw new IllegalStateException("Migration didn't properly handle AdminJobDetails(com.elnelin.sheikhsoukadmin.model.entity.AdminJobDetails).\n"
                  + " Expected:\n" + _infoAdminJobDetails + "\n"
                  + " Found:\n" + _existingAdminJobDetails);
        }
        // Ten columns are expected. LatestNewsId is key position 1, and AdminBusinessId is the
        // only other not-null column.
        final HashMap<String, TableInfo.Column> _columnsAdminNews = new HashMap<String, TableInfo.Column>(10);
        _columnsAdminNews.put("logger", new TableInfo.Column("logger", "TEXT", false, 0));
        _columnsAdminNews.put("LatestNewsId", new TableInfo.Column("LatestNewsId", "INTEGER", true, 1));
        _columnsAdminNews.put("AdminBusinessId", new TableInfo.Column("AdminBusinessId", "INTEGER", true, 0));
        _columnsAdminNews.put("LastEdit", new TableInfo.Column("LastEdit", "TEXT", false, 0));
        _columnsAdminNews.put("CreateDate", new TableInfo.Column("CreateDate", "TEXT", false, 0));
        _columnsAdminNews.put("DeleteData", new TableInfo.Column("DeleteData", "TEXT", false, 0));
        _columnsAdminNews.put("Title", new TableInfo.Column("Title", "TEXT", false, 0));
        _columnsAdminNews.put("Image", new TableInfo.Column("Image", "TEXT", false, 0));
        _columnsAdminNews.put("Process", new TableInfo.Column("Process", "TEXT", false, 0));
        _columnsAdminNews.put("Content", new TableInfo.Column("Content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminNews = new TableInfo("AdminNews", _columnsAdminNews, _foreignKeysAdminNews, _indicesAdminNews);
        final TableInfo _existingAdminNews = TableInfo.read(_db, "AdminNews");
        if (! _infoAdminNews.equals(_existingAdminNews)) {
          throw new IllegalStateException("Migration didn't properly handle AdminNews(com.elnelin.sheikhsoukadmin.model.entity.AdminNews).\n"
                  + " Expected:\n" + _infoAdminNews + "\n"
                  + " Found:\n" + _existingAdminNews);
        }
        // The expected timestamp name is crated_at, matching the created table. A migration that
        // creates a column with any other name fails here.
        final HashMap<String, TableInfo.Column> _columnsAdminAppTheme = new HashMap<String, TableInfo.Column>(13);
        _columnsAdminAppTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdminAppTheme.put("crated_at", new TableInfo.Column("crated_at", "TEXT", false, 0));
        _columnsAdminAppTheme.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsAdminAppTheme.put("app_theme_name", new TableInfo.Column("app_theme_name", "TEXT", false, 0));
        _columnsAdminAppTheme.put("primary_color", new TableInfo.Column("primary_color", "TEXT", false, 0));
        _columnsAdminAppTheme.put("dark_primary_color", new TableInfo.Column("dark_primary_color", "TEXT", false, 0));
        _columnsAdminAppTheme.put("accent_color", new TableInfo.Column("accent_color", "TEXT", false, 0));
        _columnsAdminAppTheme.put("text_color", new TableInfo.Column("text_color", "TEXT", false, 0));
        _columnsAdminAppTheme.put("app_background", new TableInfo.Column("app_background", "TEXT", false, 0));
        _columnsAdminAppTheme.put("right_button_image", new TableInfo.Column("right_button_image", "TEXT", false, 0));
        _columnsAdminAppTheme.put("left_button_image", new TableInfo.Column("left_button_image", "TEXT", false, 0));
        // is_rtl is the only not-null column in admin_theme besides the id key.
        _columnsAdminAppTheme.put("is_rtl", new TableInfo.Column("is_rtl", "INTEGER", true, 0));
        _columnsAdminAppTheme.put("app_font", new TableInfo.Column("app_font", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminAppTheme = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminAppTheme = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminAppTheme = new TableInfo("admin_theme", _columnsAdminAppTheme, _foreignKeysAdminAppTheme, _indicesAdminAppTheme);
        final TableInfo _existingAdminAppTheme = TableInfo.read(_db, "admin_theme");
        if (! _infoAdminAppTheme.equals(_existingAdminAppTheme)) {
          throw new IllegalStateException("Migration didn't properly handle admin_theme(com.elnelin.sheikhsoukadmin.model.entity.AdminAppTheme).\n"
                  + " Expected:\n" + _infoAdminAppTheme + "\n"
                  + " Found:\n" + _existingAdminAppTheme);
        }
        // Two columns are expected: the id key and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsAdminFontEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsAdminFontEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdminFontEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminFontEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminFontEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminFontEntity = new TableInfo("admin_font_entity", _columnsAdminFontEntity, _foreignKeysAdminFontEntity, _indicesAdminFontEntity);
        final TableInfo _existingAdminFontEntity = TableInfo.read(_db, "admin_font_entity");
        if (! _infoAdminFontEntity.equals(_existingAdminFontEntity)) {
          throw new IllegalStateException("Migration didn't properly handle admin_font_entity(com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity).\n"
                  + " Expected:\n" + _infoAdminFontEntity + "\n"
                  + " Found:\n" + _existingAdminFontEntity);
        }
        // Keyed on id with a nullable parent_id, matching the CREATE statement for
        // admin_learn_course_tree.
        final HashMap<String, TableInfo.Column> _columnsAdminLearnCourseTree = new HashMap<String, TableInfo.Column>(10);
        _columnsAdminLearnCourseTree.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdminLearnCourseTree.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsAdminLearnCourseTree.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsAdminLearnCourseTree.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsAdminLearnCourseTree.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsAdminLearnCourseTree.put("course_fee", new TableInfo.Column("course_fee", "TEXT", false, 0));
        _columnsAdminLearnCourseTree.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0));
        _columnsAdminLearnCourseTree.put("course_code", new TableInfo.Column("course_code", "TEXT", false, 0));
        _columnsAdminLearnCourseTree.put("course_theme_color", new TableInfo.Column("course_theme_color", "TEXT", false, 0));
        _columnsAdminLearnCourseTree.put("course_icon_image_link", new TableInfo.Column("course_icon_image_link", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminLearnCourseTree = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminLearnCourseTree = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminLearnCourseTree = new TableInfo("admin_learn_course_tree", _columnsAdminLearnCourseTree, _foreignKeysAdminLearnCourseTree, _indicesAdminLearnCourseTree);
        final TableInfo _existingAdminLearnCourseTree = TableInfo.read(_db, "admin_learn_course_tree");
        if (! _infoAdminLearnCourseTree.equals(_existingAdminLearnCourseTree)) {
          throw new IllegalStateException("Migration didn't properly handle admin_learn_course_tree(com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree).\n"
                  + " Expected:\n" + _infoAdminLearnCourseTree + "\n"
                  + " Found:\n" + _existingAdminLearnCourseTree);
        }
        // Only id is not null here; every other column is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAdminLearnRegistration = new HashMap<String, TableInfo.Column>(8);
        _columnsAdminLearnRegistration.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdminLearnRegistration.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsAdminLearnRegistration.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsAdminLearnRegistration.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsAdminLearnRegistration.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsAdminLearnRegistration.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsAdminLearnRegistration.put("is_valid", new TableInfo.Column("is_valid", "TEXT", false, 0));
        _columnsAdminLearnRegistration.put("course_fee", new TableInfo.Column("course_fee", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminLearnRegistration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminLearnRegistration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminLearnRegistration = new TableInfo("admin_learn_registration", _columnsAdminLearnRegistration, _foreignKeysAdminLearnRegistration, _indicesAdminLearnRegistration);
        final TableInfo _existingAdminLearnRegistration = TableInfo.read(_db, "admin_learn_registration");
        if (! _infoAdminLearnRegistration.equals(_existingAdminLearnRegistration)) {
          throw new IllegalStateException("Migration didn't properly handle admin_learn_registration(com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration).\n"
                  + " Expected:\n" + _infoAdminLearnRegistration + "\n"
                  + " Found:\n" + _existingAdminLearnRegistration);
        }
        // Besides id, course_id, practical_lecture and lecture_order_number are expected not null,
        // each stored as INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAdminLearnTheLectures = new HashMap<String, TableInfo.Column>(12);
        _columnsAdminLearnTheLectures.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdminLearnTheLectures.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0));
        _columnsAdminLearnTheLectures.put("lecture_name", new TableInfo.Column("lecture_name", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("practical_lecture", new TableInfo.Column("practical_lecture", "INTEGER", true, 0));
        _columnsAdminLearnTheLectures.put("lecture_content", new TableInfo.Column("lecture_content", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("escaped_lecture_content", new TableInfo.Column("escaped_lecture_content", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("lecture_description", new TableInfo.Column("lecture_description", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("lecture_resources", new TableInfo.Column("lecture_resources", "TEXT", false, 0));
        _columnsAdminLearnTheLectures.put("lecture_order_number", new TableInfo.Column("lecture_order_number", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdminLearnTheLectures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdminLearnTheLectures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdminLearnTheLectures = new TableInfo("admin_learn_the_lectures", _columnsAdminLearnTheLectures, _foreignKeysAdminLearnTheLectures, _indicesAdminLearnTheLectures);
        final TableInfo _existingAdminLearnTheLectures = TableInfo.read(_db, "admin_learn_the_lectures");
        if (! _infoAdminLearnTheLectures.equals(_existingAdminLearnTheLectures)) {
          throw new IllegalStateException("Migration didn't properly handle admin_learn_the_lectures(com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures).\n"
                  + " Expected:\n" + _infoAdminLearnTheLectures + "\n"
                  + " Found:\n" + _existingAdminLearnTheLectures);
        }
        // The key column is expected under the name ID in capitals, exactly as createAllTables
        // spells it.
        final HashMap<String, TableInfo.Column> _columnsMarket = new HashMap<String, TableInfo.Column>(5);
        // ID is described as INTEGER, not null and key position 1, matching the INTEGER PRIMARY
        // KEY ... NOT NULL declaration.
        _columnsMarket.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsMarket.put("MainJobCategory", new TableInfo.Column("MainJobCategory", "TEXT", false, 0));
        _columnsMarket.put("Title", new TableInfo.Column("Title", "TEXT", false, 0));
        _columnsMarket.put("logger", new TableInfo.Column("logger", "TEXT", false, 0));
        _columnsMarket.put("Image", new TableInfo.Column("Image", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarket = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarket = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarket = new TableInfo("Market", _columnsMarket, _foreignKeysMarket, _indicesMarket);
        final TableInfo _existingMarket = TableInfo.read(_db, "Market");
        if (! _infoMarket.equals(_existingMarket)) {
          throw new IllegalStateException("Migration didn't properly handle Market(com.elnelin.sheikhsoukadmin.model.entity.Market).\n"
                  + " Expected:\n" + _infoMarket + "\n"
                  + " Found:\n" + _existingMarket);
        }
      }
    }, "41e06ba952426578c2d0c7f1bcf4894a", "159da9b312b0e9ae39e91298525ee5c5");
    // The helper configuration carries the app context, the database name from the Room
    // configuration and the RoomOpenHelper built above, which receives the create, upgrade and
    // open events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room configuration, so whoever built that configuration decides
    // which SQLite helper implementation backs this database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that reports table changes to observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the same nine tables created above. A table left out of this list would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, "admin_icon","AdminJobDetails","AdminNews","admin_theme","admin_font_entity","admin_learn_course_tree","admin_learn_registration","admin_learn_the_lectures","Market");
  }

  // Empties every table in one transaction, then checkpoints the write-ahead log and compacts the
  // file. The table definitions and room_master_table stay in place.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the configuration allows main-thread queries,
    // because deleting and vacuuming can block for a long time.
    super.assertNotMainThread();
    // Uses the writable database from the open helper, which opens the file first if it is not
    // open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction, so either all nine tables are emptied or, if a DELETE
      // throws, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `admin_icon`");
      _db.execSQL("DELETE FROM `AdminJobDetails`");
      _db.execSQL("DELETE FROM `AdminNews`");
      _db.execSQL("DELETE FROM `admin_theme`");
      _db.execSQL("DELETE FROM `admin_font_entity`");
      _db.execSQL("DELETE FROM `admin_learn_course_tree`");
      _db.execSQL("DELETE FROM `admin_learn_registration`");
      _db.execSQL("DELETE FROM `admin_learn_the_lectures`");
      _db.execSQL("DELETE FROM `Market`");
      // Reached only when every DELETE succeeded; without this call, endTransaction rolls the
      // deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, closing this transaction before the maintenance steps below.
      super.endTransaction();
      // A FULL checkpoint copies logged changes into the main database file. The result cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. When this call was nested in an outer
      // transaction that is still open, the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: an unlocked read returns the cached DAO quickly. The second null
  // check under the lock stops two threads that both saw null from building two instances.
  @Override
  public AdminNewsDao getAdminNewsDao() {
    if (_adminNewsDao != null) {
      return _adminNewsDao;
    } else {
      synchronized(this) {
        if(_adminNewsDao == null) {
          _adminNewsDao = new AdminNewsDao_Impl(this);
        }
        // Returning inside the lock hands back whichever instance was stored, including one built
        // by another thread that got the lock first.
        return _adminNewsDao;
      }
    }
  }

  // Same once-only creation as getAdminNewsDao, with the DAO bound to this database instance.
  @Override
  public AdminIconDao getAdminIconDao() {
    if (_adminIconDao != null) {
      return _adminIconDao;
    } else {
      synchronized(this) {
        if(_adminIconDao == null) {
          _adminIconDao = new AdminIconDao_Impl(this);
        }
        return _adminIconDao;
      }
    }
  }

  // Same once-only creation; later calls return the cached job-details DAO without locking.
  @Override
  public AdminJobDetailsDao getAdminJobDetailsDao() {
    if (_adminJobDetailsDao != null) {
      return _adminJobDetailsDao;
    } else {
      synchronized(this) {
        if(_adminJobDetailsDao == null) {
          _adminJobDetailsDao = new AdminJobDetailsDao_Impl(this);
        }
        return _adminJobDetailsDao;
      }
    }
  }

  // Same once-only creation for the theme DAO, guarded by the lock on this database object.
  @Override
  public AdminAppThemeDao getAdminAppThemeDao() {
    if (_adminAppThemeDao != null) {
      return _adminAppThemeDao;
    } else {
      synchronized(this) {
        if(_adminAppThemeDao == null) {
          _adminAppThemeDao = new AdminAppThemeDao_Impl(this);
        }
        return _adminAppThemeDao;
      }
    }
  }

  // Same once-only creation; MarketDao_Impl receives this database for its queries.
  @Override
  public MarketDao getMarketDao() {
    if (_marketDao != null) {
      return _marketDao;
    } else {
      synchronized(this) {
        if(_marketDao == null) {
          _marketDao = new MarketDao_Impl(this);
        }
        return _marketDao;
      }
    }
  }

  // Same once-only creation for the font DAO.
  @Override
  public AdminFontDao getAdminFontDao() {
    if (_adminFontDao != null) {
      return _adminFontDao;
    } else {
      synchronized(this) {
        if(_adminFontDao == null) {
          _adminFontDao = new AdminFontDao_Impl(this);
        }
        return _adminFontDao;
      }
    }
  }

  // The method name differs from the type it returns. It creates and caches an
  // AdminLearnCourseTreeDao_Impl in _adminLearnCourseTreeDao.
  @Override
  public AdminLearnCourseTreeDao getAdminLearnPathDao() {
    if (_adminLearnCourseTreeDao != null) {
      return _adminLearnCourseTreeDao;
    } else {
      synchronized(this) {
        if(_adminLearnCourseTreeDao == null) {
          _adminLearnCourseTreeDao = new AdminLearnCourseTreeDao_Impl(this);
        }
        return _adminLearnCourseTreeDao;
      }
    }
  }

  // Same once-only creation for the registration DAO.
  @Override
  public AdminLearnRegistrationDao getAdminLearnRegistrationDao() {
    if (_adminLearnRegistrationDao != null) {
      return _adminLearnRegistrationDao;
    } else {
      synchronized(this) {
        if(_adminLearnRegistrationDao == null) {
          _adminLearnRegistrationDao = new AdminLearnRegistrationDao_Impl(this);
        }
        return _adminLearnRegistrationDao;
      }
    }
  }

  // Same once-only creation for the lectures DAO; all getters share this object as their lock.
  @Override
  public AdminLearnTheLecturesDao getAdminLearnTheLecturesDao() {
    if (_adminLearnTheLecturesDao != null) {
      return _adminLearnTheLecturesDao;
    } else {
      synchronized(this) {
        if(_adminLearnTheLecturesDao == null) {
          _adminLearnTheLecturesDao = new AdminLearnTheLecturesDao_Impl(this);
        }
        return _adminLearnTheLecturesDao;
      }
    }
  }
}
