/*
 * Concrete database behind LecturiaDB. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and validates the course_tree, TheLectures and learn_registration tables at
 * schema version 7, and it stores an identity hash in room_master_table to detect schema changes.
 * onOpen hands the opened handle to the base class and starts the invalidation tracker, which
 * watches the same three tables. The DAO getters lazily build one DAO per database instance, and
 * clearAllTables empties the three tables in one transaction.
 */
package com.elnelin.sheikhsouklearn.Models.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.elnelin.sheikhsouklearn.Models.Dao.CourseTreeDao;
import com.elnelin.sheikhsouklearn.Models.Dao.CourseTreeDao_Impl;
import com.elnelin.sheikhsouklearn.Models.Dao.RegistrationDao;
import com.elnelin.sheikhsouklearn.Models.Dao.RegistrationDao_Impl;
import com.elnelin.sheikhsouklearn.Models.Dao.TheLecturesDao;
import com.elnelin.sheikhsouklearn.Models.Dao.TheLecturesDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LecturiaDB_Impl extends LecturiaDB {
  // The DAO fields are volatile so that a thread reading a non-null value outside the lock also
  // sees a fully constructed DAO; each stays null until its getter is first called.
  private volatile CourseTreeDao _courseTreeDao;

  private volatile TheLecturesDao _theLecturesDao;

  private volatile RegistrationDao _registrationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is compared with the version stored in the file. The two hash strings are what
    // RoomOpenHelper checks against the room_master_table row when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_tree` (`id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `course_name` TEXT, `course_fee` TEXT, `parent_id` INTEGER, `course_code` TEXT, `course_theme_color` TEXT, `course_icon_image_link` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheLectures` (`id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `course_id` INTEGER NOT NULL, `lecture_name` TEXT, `practical_lecture` INTEGER NOT NULL, `lecture_content` TEXT, `lecture_description` TEXT, `lecture_resources` TEXT, `lecture_order_number` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `learn_registration` (`id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `customer_name` TEXT, `course_name` TEXT, `is_valid` TEXT, `course_fee` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42. INSERT OR REPLACE overwrites that row
        // instead of adding another, so the recorded identity_hash always matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7f979b7aaae02b8f84eb7f7ee1785e50\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `course_tree`");
        _db.execSQL("DROP TABLE IF EXISTS `TheLectures`");
        _db.execSQL("DROP TABLE IF EXISTS `learn_registration`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the builder and may be null when none were
        // added, so each hook checks it before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker is set up before the user onOpen
        // callbacks run, so any writes those callbacks make are tracked.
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
        // Runs after a migration. For each table it builds the expected TableInfo and compares it
        // with what TableInfo.read finds in the file. Any difference in columns, types,
        // nullability or primary-key position throws an IllegalStateException listing both.
        final HashMap<String, TableInfo.Column> _columnsCourseTree = new HashMap<String, TableInfo.Column>(10);
        // The Column arguments are name, type, not-null and primary-key position. A position of 1
        // marks id as the first and only key column; 0 means the column is not part of the key.
        _columnsCourseTree.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCourseTree.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsCourseTree.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsCourseTree.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsCourseTree.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsCourseTree.put("course_fee", new TableInfo.Column("course_fee", "TEXT", false, 0));
        _columnsCourseTree.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", false, 0));
        _columnsCourseTree.put("course_code", new TableInfo.Column("course_code", "TEXT", false, 0));
        _columnsCourseTree.put("course_theme_color", new TableInfo.Column("course_theme_color", "TEXT", false, 0));
        _columnsCourseTree.put("course_icon_image_link", new TableInfo.Column("course_icon_image_link", "TEXT", false, 0));
        // The empty sets mean the expected table has no foreign keys and no indices, so an
        // existing table that has either one fails the equals check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseTree = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseTree = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCourseTree = new TableInfo("course_tree", _columnsCourseTree, _foreignKeysCourseTree, _indicesCourseTree);
        final TableInfo _existingCourseTree = TableInfo.read(_db, "course_tree");
        if (! _infoCourseTree.equals(_existingCourseTree)) {
          throw new IllegalStateException("Migration didn't properly handle course_tree(com.elnelin.sheikhsouklearn.Models.Entities.CourseTree).\n"
                  + " Expected:\n" + _infoCourseTree + "\n"
                  + " Found:\n" + _existingCourseTree);
        }
        // Same check for TheLectures. Besides id, the columns course_id, practical_lecture and
        // lecture_order_number must be NOT NULL, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTheLectures = new HashMap<String, TableInfo.Column>(11);
        _columnsTheLectures.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTheLectures.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsTheLectures.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsTheLectures.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsTheLectures.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0));
        _columnsTheLectures.put("lecture_name", new TableInfo.Column("lecture_name", "TEXT", false, 0));
        _columnsTheLectures.put("practical_lecture", new TableInfo.Column("practical_lecture", "INTEGER", true, 0));
        _columnsTheLectures.put("lecture_content", new TableInfo.Column("lecture_content", "TEXT", false, 0));
        _columnsTheLectures.put("lecture_description", new TableInfo.Column("lecture_description", "TEXT", false, 0));
        _columnsTheLectures.put("lecture_resources", new TableInfo.Column("lecture_resources", "TEXT", false, 0));
        _columnsTheLectures.put("lecture_order_number", new TableInfo.Column("lecture_order_number", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheLectures = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheLectures = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheLectures = new TableInfo("TheLectures", _columnsTheLectures, _foreignKeysTheLectures, _indicesTheLectures);
        final TableInfo _existingTheLectures = TableInfo.read(_db, "TheLectures");
        if (! _infoTheLectures.equals(_existingTheLectures)) {
          throw new IllegalStateException("Migration didn't properly handle TheLectures(com.elnelin.sheikhsouklearn.Models.Entities.TheLectures).\n"
                  + " Expected:\n" + _infoTheLectures + "\n"
                  + " Found:\n" + _existingTheLectures);
        }
        // Same check for learn_registration, where every column except id is nullable.
        final HashMap<String, TableInfo.Column> _columnsLearnRegistration = new HashMap<String, TableInfo.Column>(8);
        _columnsLearnRegistration.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLearnRegistration.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0));
        _columnsLearnRegistration.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0));
        _columnsLearnRegistration.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0));
        _columnsLearnRegistration.put("customer_name", new TableInfo.Column("customer_name", "TEXT", false, 0));
        _columnsLearnRegistration.put("course_name", new TableInfo.Column("course_name", "TEXT", false, 0));
        _columnsLearnRegistration.put("is_valid", new TableInfo.Column("is_valid", "TEXT", false, 0));
        _columnsLearnRegistration.put("course_fee", new TableInfo.Column("course_fee", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLearnRegistration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLearnRegistration = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLearnRegistration = new TableInfo("learn_registration", _columnsLearnRegistration, _foreignKeysLearnRegistration, _indicesLearnRegistration);
        final TableInfo _existingLearnRegistration = TableInfo.read(_db, "learn_registration");
        if (! _infoLearnRegistration.equals(_existingLearnRegistration)) {
          throw new IllegalStateException("Migration didn't properly handle learn_registration(com.elnelin.sheikhsouklearn.Models.Entities.Registration).\n"
                  + " Expected:\n" + _infoLearnRegistration + "\n"
                  + " Found:\n" + _existingLearnRegistration);
        }
      }
    }, "7f979b7aaae02b8f84eb7f7ee1785e50", "d008096ec82c21f34edd7ef3db74ce9b");
    // The factory builds the helper with the name from the builder, so the file opened is the one
    // LecturiaDB.create passed, such as SheikhSoukLearnDB_ followed by the card id.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these three tables are observed; observers get no change notices for any table missing
    // from this list.
    return new InvalidationTracker(this, "course_tree","TheLectures","learn_registration");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because the deletes, the checkpoint and VACUUM are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all, because setTransactionSuccessful is
      // reached only if none of them throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `course_tree`");
      _db.execSQL("DELETE FROM `TheLectures`");
      _db.execSQL("DELETE FROM `learn_registration`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages back into the main
      // file. VACUUM then shrinks the file, but SQLite cannot run it inside a transaction, so it
      // is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CourseTreeDao getCourseTreeDao() {
    // Double-checked locking: the unlocked read is the fast path, and the second null check inside
    // synchronized(this) stops two threads from each building a CourseTreeDao_Impl.
    if (_courseTreeDao != null) {
      return _courseTreeDao;
    } else {
      synchronized(this) {
        if(_courseTreeDao == null) {
          _courseTreeDao = new CourseTreeDao_Impl(this);
        }
        return _courseTreeDao;
      }
    }
  }

  @Override
  public TheLecturesDao getTheLecturesDao() {
    // Same pattern as getCourseTreeDao. All three getters lock on the database object itself.
    if (_theLecturesDao != null) {
      return _theLecturesDao;
    } else {
      synchronized(this) {
        if(_theLecturesDao == null) {
          _theLecturesDao = new TheLecturesDao_Impl(this);
        }
        return _theLecturesDao;
      }
    }
  }

  @Override
  public RegistrationDao getRegistrationDao() {
    // Each DAO is bound to this instance. When LecturiaDB switches files it closes this instance,
    // so callers must fetch their DAOs again from the new one.
    if (_registrationDao != null) {
      return _registrationDao;
    } else {
      synchronized(this) {
        if(_registrationDao == null) {
          _registrationDao = new RegistrationDao_Impl(this);
        }
        return _registrationDao;
      }
    }
  }
}
