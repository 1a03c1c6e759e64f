/*
 * Caches the course tree locally: courses go in through the single or list insert, come back out
 * as LiveData lists or single rows, or as a plain list read synchronously on the calling thread,
 * and leave through deletes by entity, list or id or through the two whole-table deletes. All
 * adapters and shared statements are built once in the constructor against the same RoomDatabase
 * and reused by every call. Each write runs in its own transaction, and the LiveData reads
 * register with Room's invalidation tracker so any write to the table makes them query again.
 */
package com.elnelin.sheikhsoukadmin.model.dao;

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

import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Room implementation of AdminLearnCourseTreeDao (written by hand in the style of the generated
 * AdminLearnTheLecturesDao_Impl). Inserts replace a row with the same id; the LiveData reads re-run
 * whenever admin_learn_course_tree changes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AdminLearnCourseTreeDao_Impl implements AdminLearnCourseTreeDao {
  // Every statement, transaction and query in this class runs against this one database, whose
  // invalidation tracker the LiveData reads subscribe to.
  private final RoomDatabase __db;

  // Writes all ten columns with INSERT OR REPLACE, so inserting a course that conflicts with a
  // stored one replaces it instead of failing.
  private final EntityInsertionAdapter<AdminLearnCourseTree> __insertionAdapterOfAdminLearnCourseTree;

  private final EntityDeletionOrUpdateAdapter<AdminLearnCourseTree> __deletionAdapterOfAdminLearnCourseTree;

  private final EntityDeletionOrUpdateAdapter<AdminLearnCourseTree> __updateAdapterOfAdminLearnCourseTree;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // This and the truncate statement both hold a DELETE with no WHERE clause, so deleteAll and
  // truncate have the same effect on the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public AdminLearnCourseTreeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminLearnCourseTree = new EntityInsertionAdapter<AdminLearnCourseTree>(__db) {
      @Override
      public String createQuery() {
        // The column list order must match the bind indexes below: position 1 is id, 7 is
        // parent_id and 10 is the icon link.
        return "INSERT OR REPLACE INTO `admin_learn_course_tree`(`id`,`created_at`,`updated_at`,`deleted_at`,`course_name`,`course_fee`,`parent_id`,`course_code`,`course_theme_color`,`course_icon_image_link`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnCourseTree value) {
        // The id is a primitive and is always bound; every other column is nullable and goes
        // through a null check, because bindString takes no null.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeletedAt());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseName());
        }
        if (value.getCourseFee() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseFee());
        }
        // parent_id needs the same check for a different reason: unboxing a null Integer for
        // bindLong would throw, so a top-level course is written as NULL while a parent of 3 is
        // bound as 3.
        if (value.getParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getParentId());
        }
        if (value.getCourseCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCourseCode());
        }
        if (value.getCourseThemeColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCourseThemeColor());
        }
        if (value.getCourseIconImageLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCourseIconImageLink());
        }
      }
    };
    // Deletes match on id alone; every other field of the passed object is ignored.
    this.__deletionAdapterOfAdminLearnCourseTree = new EntityDeletionOrUpdateAdapter<AdminLearnCourseTree>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `admin_learn_course_tree` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnCourseTree value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdminLearnCourseTree = new EntityDeletionOrUpdateAdapter<AdminLearnCourseTree>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure fail the statement, which throws and so rolls back
        // the surrounding transaction in update.
        return "UPDATE OR ABORT `admin_learn_course_tree` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`course_name` = ?,`course_fee` = ?,`parent_id` = ?,`course_code` = ?,`course_theme_color` = ?,`course_icon_image_link` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnCourseTree value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeletedAt());
        }
        if (value.getCourseName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseName());
        }
        if (value.getCourseFee() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseFee());
        }
        if (value.getParentId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getParentId());
        }
        if (value.getCourseCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCourseCode());
        }
        if (value.getCourseThemeColor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCourseThemeColor());
        }
        if (value.getCourseIconImageLink() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCourseIconImageLink());
        }
        // The eleventh placeholder is the WHERE id; because it comes from the same object as the
        // first, an update of course 7 runs SET id = 7 ... WHERE id = 7 and never moves a row to a
        // new key. Calling setId(8) first would instead update course 8, or nothing if 8 is not
        // cached.
        stmt.bindLong(11, value.getId());
      }
    };
    // Compiled once and shared; acquire hands out the statement and release must return it, which
    // the finally blocks of delete(int), deleteAll and truncate do.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM admin_learn_course_tree where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM admin_learn_course_tree";
        return _query;
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From admin_learn_course_tree";
        return _query;
      }
    };
  }

  @Override
  public void insert(AdminLearnCourseTree courseTree) {
    // setTransactionSuccessful is reached only when insert returns, so a throwing insert is rolled
    // back by endTransaction in the finally block.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminLearnCourseTree.insert(courseTree);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction: either every course is stored or, if one insert
  // throws, none are. Because of REPLACE, two entries in the list that conflict leave the later
  // one stored, and an empty list writes nothing.
  @Override
  public void insert(List<AdminLearnCourseTree> courseTreeList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminLearnCourseTree.insert(courseTreeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(AdminLearnCourseTree courseTree) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminLearnCourseTree.handle(courseTree);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every listed course by id in one transaction; courses not in the table are skipped
  // without error.
  @Override
  public void delete(List<AdminLearnCourseTree> courseTreeList) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminLearnCourseTree.handleMultiple(courseTreeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(AdminLearnCourseTree courseTree) {
    __db.beginTransaction();
    try {
      // An update whose id matches no row changes nothing and raises no error; the affected count
      // from handle is not passed back to the caller.
      __updateAdapterOfAdminLearnCourseTree.handle(courseTree);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(int id) {
    // The statement is acquired outside the transaction and released after endTransaction, so it
    // goes back to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    // Removes all courses in its own transaction; a caller that clears and then inserts a new list
    // makes two separate transactions, so LiveData observers may be handed the empty table in
    // between.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void truncate() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      // Runs the same row-by-row DELETE as deleteAll; it issues no SQL TRUNCATE, which SQLite does
      // not have.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public LiveData<List<AdminLearnCourseTree>> getAll() {
    final String _sql = "SELECT * FROM admin_learn_course_tree";
    // Acquired once for the lifetime of the returned LiveData, since compute runs the same query
    // again after every invalidation; finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AdminLearnCourseTree>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdminLearnCourseTree> compute() {
        // The observer is created and registered on the first compute only; the weak registration
        // lets the LiveData be collected, while this field keeps the observer reachable as long as
        // the LiveData is.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_learn_course_tree") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // A write to admin_learn_course_tree marks the value stale, and Room recomputes it
              // on its query executor while the LiveData has active observers.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are looked up by name once per query, so the SELECT * column order does not
          // matter, but a missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourseFee = _cursor.getColumnIndexOrThrow("course_fee");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("course_code");
          final int _cursorIndexOfCourseThemeColor = _cursor.getColumnIndexOrThrow("course_theme_color");
          final int _cursorIndexOfCourseIconImageLink = _cursor.getColumnIndexOrThrow("course_icon_image_link");
          // Presized from the cursor's count: a table of 12 courses gives a list of capacity 12,
          // and an empty table gives an empty list, never null.
          final List<AdminLearnCourseTree> _result = new ArrayList<AdminLearnCourseTree>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdminLearnCourseTree _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseFee;
            _tmpCourseFee = _cursor.getString(_cursorIndexOfCourseFee);
            final Integer _tmpParentId;
            // getInt cannot represent NULL, so this check is what keeps a top-level course's
            // parentId null instead of a number when read back.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpCourseCode;
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            final String _tmpCourseThemeColor;
            _tmpCourseThemeColor = _cursor.getString(_cursorIndexOfCourseThemeColor);
            final String _tmpCourseIconImageLink;
            _tmpCourseIconImageLink = _cursor.getString(_cursorIndexOfCourseIconImageLink);
            // Arguments follow the constructor's declared order; a swapped pair of String values
            // here would compile and silently mix fields.
            _item = new AdminLearnCourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourseName,_tmpCourseFee,_tmpParentId,_tmpCourseCode,_tmpCourseThemeColor,_tmpCourseIconImageLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query only when the LiveData object itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Emits the course with the given id, or null when none is cached; it recomputes on any change
  // to the table, including changes to other courses.
  @Override
  public LiveData<AdminLearnCourseTree> getCourseTreeById(int courseTreeId) {
    final String _sql = "SELECT * FROM admin_learn_course_tree WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseTreeId);
    return new ComputableLiveData<AdminLearnCourseTree>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AdminLearnCourseTree compute() {
        if (_observer == null) {
          // Each call to getCourseTreeById builds its own LiveData and its own observer, so two
          // screens watching the same id each run their own query.
          _observer = new InvalidationTracker.Observer("admin_learn_course_tree") {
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
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
          final int _cursorIndexOfCourseFee = _cursor.getColumnIndexOrThrow("course_fee");
          final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
          final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("course_code");
          final int _cursorIndexOfCourseThemeColor = _cursor.getColumnIndexOrThrow("course_theme_color");
          final int _cursorIndexOfCourseIconImageLink = _cursor.getColumnIndexOrThrow("course_icon_image_link");
          final AdminLearnCourseTree _result;
          // Only the first matching row is read; no row gives null instead of an exception.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
            final String _tmpCourseFee;
            _tmpCourseFee = _cursor.getString(_cursorIndexOfCourseFee);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final String _tmpCourseCode;
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            final String _tmpCourseThemeColor;
            _tmpCourseThemeColor = _cursor.getString(_cursorIndexOfCourseThemeColor);
            final String _tmpCourseIconImageLink;
            _tmpCourseIconImageLink = _cursor.getString(_cursorIndexOfCourseIconImageLink);
            _result = new AdminLearnCourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourseName,_tmpCourseFee,_tmpParentId,_tmpCourseCode,_tmpCourseThemeColor,_tmpCourseIconImageLink);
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
        _statement.release();
      }
    }.getLiveData();
  }

  // A one-shot synchronous read on the calling thread with no observer; unlike the LiveData reads,
  // its query object is released right after the cursor closes, in the finally block.
  @Override
  public List<AdminLearnCourseTree> getAllList() {
    final String _sql = "SELECT * FROM admin_learn_course_tree";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("course_name");
      final int _cursorIndexOfCourseFee = _cursor.getColumnIndexOrThrow("course_fee");
      final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parent_id");
      final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("course_code");
      final int _cursorIndexOfCourseThemeColor = _cursor.getColumnIndexOrThrow("course_theme_color");
      final int _cursorIndexOfCourseIconImageLink = _cursor.getColumnIndexOrThrow("course_icon_image_link");
      // Same presizing and column mapping as getAll, including the isNull check that keeps a
      // missing parent_id null.
      final List<AdminLearnCourseTree> _result = new ArrayList<AdminLearnCourseTree>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdminLearnCourseTree _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeletedAt;
        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
        final String _tmpCourseName;
        _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);
        final String _tmpCourseFee;
        _tmpCourseFee = _cursor.getString(_cursorIndexOfCourseFee);
        final Integer _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
        }
        final String _tmpCourseCode;
        _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
        final String _tmpCourseThemeColor;
        _tmpCourseThemeColor = _cursor.getString(_cursorIndexOfCourseThemeColor);
        final String _tmpCourseIconImageLink;
        _tmpCourseIconImageLink = _cursor.getString(_cursorIndexOfCourseIconImageLink);
        _item = new AdminLearnCourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourseName,_tmpCourseFee,_tmpParentId,_tmpCourseCode,_tmpCourseThemeColor,_tmpCourseIconImageLink);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
