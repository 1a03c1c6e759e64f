/*
 * Stores lecture records in the admin_learn_the_lectures table through a Room database, mapping
 * the entity's twelve fields to twelve columns in a fixed order. Writes go either through three
 * entity adapters (insert-or-replace, delete by id, update by id) or through three shared
 * statements, and every write method wraps its work in its own transaction so a failure rolls
 * back. Reads come in two forms: LiveData queries that rerun on the database's query executor
 * whenever the table is invalidated, and one synchronous list query. All members share the single
 * RoomDatabase passed to the constructor, and the adapters and statements are built once there and
 * then reused.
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

import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdminLearnTheLecturesDao_Impl implements AdminLearnTheLecturesDao {
  // Every adapter, shared statement and query below is bound to this database, and the
  // transactions opened on it also cover the statements acquired from those helpers.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement; both insert overloads share it, so a single
  // entity and a list use the same SQL and bindings.
  private final EntityInsertionAdapter<AdminLearnTheLectures> __insertionAdapterOfAdminLearnTheLectures;

  // Deletes by primary key only; the other fields of the passed entity play no part in which row
  // is removed.
  private final EntityDeletionOrUpdateAdapter<AdminLearnTheLectures> __deletionAdapterOfAdminLearnTheLectures;

  // Overwrites every column of the row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<AdminLearnTheLectures> __updateAdapterOfAdminLearnTheLectures;

  // Reusable statement that deletes one row given a bare int id, so no full entity is needed.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement that removes every row of the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Removes every row, with the same effect as the deleteAll statement but held separately.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Each adapter and shared statement is created once here and kept for the life of this object,
  // all tied to the same database.
  public AdminLearnTheLecturesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminLearnTheLectures = new EntityInsertionAdapter<AdminLearnTheLectures>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 12 in bind below; a row whose primary or
        // unique key collides with an existing row replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `admin_learn_the_lectures`(`id`,`created_at`,`updated_at`,`deleted_at`,`course_id`,`lecture_name`,`practical_lecture`,`lecture_content`,`escaped_lecture_content`,`lecture_description`,`lecture_resources`,`lecture_order_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnTheLectures value) {
        // The int fields (id, course_id, practical_lecture, lecture_order_number) are bound
        // directly with bindLong; each String field is checked first and bound with bindNull when
        // absent, so a null field is stored as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted_at());
        }
        stmt.bindLong(5, value.getCourse_id());
        if (value.getLecture_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLecture_name());
        }
        stmt.bindLong(7, value.getPractical_lecture());
        if (value.getLecture_content() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLecture_content());
        }
        if (value.getEscaped_lecture_content() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEscaped_lecture_content());
        }
        if (value.getLecture_description() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLecture_description());
        }
        if (value.getLecture_resources() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLecture_resources());
        }
        stmt.bindLong(12, value.getLecture_order_number());
      }
    };
    this.__deletionAdapterOfAdminLearnTheLectures = new EntityDeletionOrUpdateAdapter<AdminLearnTheLectures>(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the entity's id.
        return "DELETE FROM `admin_learn_the_lectures` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnTheLectures value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAdminLearnTheLectures = new EntityDeletionOrUpdateAdapter<AdminLearnTheLectures>(__db) {
      @Override
      public String createQuery() {
        // There are thirteen placeholders: twelve SET values in the same order as the insert, then
        // the id again for the WHERE clause. OR ABORT makes a constraint violation fail this
        // statement, and the exception leaves update without committing its transaction.
        return "UPDATE OR ABORT `admin_learn_the_lectures` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`course_id` = ?,`lecture_name` = ?,`practical_lecture` = ?,`lecture_content` = ?,`escaped_lecture_content` = ?,`lecture_description` = ?,`lecture_resources` = ?,`lecture_order_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminLearnTheLectures value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted_at());
        }
        stmt.bindLong(5, value.getCourse_id());
        if (value.getLecture_name() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLecture_name());
        }
        stmt.bindLong(7, value.getPractical_lecture());
        if (value.getLecture_content() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLecture_content());
        }
        if (value.getEscaped_lecture_content() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEscaped_lecture_content());
        }
        if (value.getLecture_description() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLecture_description());
        }
        if (value.getLecture_resources() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLecture_resources());
        }
        stmt.bindLong(12, value.getLecture_order_number());
        // Index 13 is the WHERE id, read from the same getter as index 1, so the row is matched by
        // the entity's id and id is rewritten to that same value.
        stmt.bindLong(13, value.getId());
      }
    };
    // Held as a SharedSQLiteStatement so delete(int) reuses one statement instead of preparing it
    // on every call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM admin_learn_the_lectures where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM admin_learn_the_lectures";
        return _query;
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From admin_learn_the_lectures";
        return _query;
      }
    };
  }

  // Runs the replacing insert inside a transaction; if it throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the write back.
  @Override
  public void insert(AdminLearnTheLectures adminLearnTheLectures) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminLearnTheLectures.insert(adminLearnTheLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts every element within one transaction, so if any row fails none of the list is kept; an
  // empty list opens and commits a transaction with no writes.
  @Override
  public void insert(List<AdminLearnTheLectures> adminLearnTheLectures) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminLearnTheLectures.insert(adminLearnTheLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The count of deleted rows from handle is discarded, so deleting an entity whose id has no row
  // does nothing and reports nothing.
  @Override
  public void delete(AdminLearnTheLectures adminLearnTheLectures) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminLearnTheLectures.handle(adminLearnTheLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each element by its id inside one transaction, so either all of them are removed or
  // none are.
  @Override
  public void delete(List<AdminLearnTheLectures> adminLearnTheLectures) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfAdminLearnTheLectures.handleMultiple(adminLearnTheLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // If no row has the entity's id, zero rows change and no error is raised.
  @Override
  public void update(AdminLearnTheLectures adminLearnTheLectures) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdminLearnTheLectures.handle(adminLearnTheLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id without building an entity; an id with no row deletes nothing.
  @Override
  public void delete(int id) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared holder even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      // The id is bound on every call because the same statement object is shared across calls.
      _stmt.bindLong(1, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Clears the whole table in one transaction and does not report how many rows went.
  @Override
  public void deleteAll() {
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

  // Same effect as deleteAll, run through its own shared statement.
  @Override
  public void truncate() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  // Returns LiveData that runs the query on the database's query executor and reruns it after each
  // invalidation of admin_learn_the_lectures; the query has no ORDER BY, so row order is whatever
  // SQLite returns.
  @Override
  public LiveData<List<AdminLearnTheLectures>> getAll() {
    final String _sql = "SELECT * FROM admin_learn_the_lectures";
    // The query object is kept for the LiveData's lifetime because each recompute reuses it; it is
    // only released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<AdminLearnTheLectures>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<AdminLearnTheLectures> compute() {
        // The observer is registered on the first compute, not when the LiveData is created, and
        // only once, since later computes find it non-null.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_learn_the_lectures") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the data stale so ComputableLiveData recomputes and emits a fresh list.
              invalidate();
            }
          };
          // A weak registration lets the tracker drop this observer once the LiveData is no longer
          // referenced, rather than keeping it alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks a column,
          // instead of reading from a wrong index.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfLectureName = _cursor.getColumnIndexOrThrow("lecture_name");
          final int _cursorIndexOfPracticalLecture = _cursor.getColumnIndexOrThrow("practical_lecture");
          final int _cursorIndexOfLectureContent = _cursor.getColumnIndexOrThrow("lecture_content");
          final int _cursorIndexOfEscapedLectureContent = _cursor.getColumnIndexOrThrow("escaped_lecture_content");
          final int _cursorIndexOfLectureDescription = _cursor.getColumnIndexOrThrow("lecture_description");
          final int _cursorIndexOfLectureResources = _cursor.getColumnIndexOrThrow("lecture_resources");
          final int _cursorIndexOfLectureOrderNumber = _cursor.getColumnIndexOrThrow("lecture_order_number");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<AdminLearnTheLectures> _result = new ArrayList<AdminLearnTheLectures>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AdminLearnTheLectures _item;
            final int _tmpId;
            // A NULL in an int column reads as 0, while NULL text columns come back as null
            // Strings.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final int _tmpCourse_id;
            _tmpCourse_id = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpLecture_name;
            _tmpLecture_name = _cursor.getString(_cursorIndexOfLectureName);
            final int _tmpPractical_lecture;
            _tmpPractical_lecture = _cursor.getInt(_cursorIndexOfPracticalLecture);
            final String _tmpLecture_content;
            _tmpLecture_content = _cursor.getString(_cursorIndexOfLectureContent);
            final String _tmpEscaped_lecture_content;
            _tmpEscaped_lecture_content = _cursor.getString(_cursorIndexOfEscapedLectureContent);
            final String _tmpLecture_description;
            _tmpLecture_description = _cursor.getString(_cursorIndexOfLectureDescription);
            final String _tmpLecture_resources;
            _tmpLecture_resources = _cursor.getString(_cursorIndexOfLectureResources);
            final int _tmpLecture_order_number;
            _tmpLecture_order_number = _cursor.getInt(_cursorIndexOfLectureOrderNumber);
            // Arguments follow the column order of the insert statement, and that order must match
            // the entity constructor's parameters.
            _item = new AdminLearnTheLectures(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCourse_id,_tmpLecture_name,_tmpPractical_lecture,_tmpLecture_content,_tmpEscaped_lecture_content,_tmpLecture_description,_tmpLecture_resources,_tmpLecture_order_number);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failed read does not leak the cursor; the query object stays
          // open for the next recompute.
          _cursor.close();
        }
      }

      // The query is returned to Room's pool only when this object is garbage collected, because
      // compute may run again at any time before that.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Emits the lecture with this id again after each table invalidation; it emits null when no row
  // matches, for example after that row is deleted.
  @Override
  public LiveData<AdminLearnTheLectures> getTheLecturesById(int theId) {
    final String _sql = "SELECT * FROM admin_learn_the_lectures WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here and stays bound for every later recompute.
    _statement.bindLong(_argIndex, theId);
    return new ComputableLiveData<AdminLearnTheLectures>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected AdminLearnTheLectures compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("admin_learn_the_lectures") {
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
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfLectureName = _cursor.getColumnIndexOrThrow("lecture_name");
          final int _cursorIndexOfPracticalLecture = _cursor.getColumnIndexOrThrow("practical_lecture");
          final int _cursorIndexOfLectureContent = _cursor.getColumnIndexOrThrow("lecture_content");
          final int _cursorIndexOfEscapedLectureContent = _cursor.getColumnIndexOrThrow("escaped_lecture_content");
          final int _cursorIndexOfLectureDescription = _cursor.getColumnIndexOrThrow("lecture_description");
          final int _cursorIndexOfLectureResources = _cursor.getColumnIndexOrThrow("lecture_resources");
          final int _cursorIndexOfLectureOrderNumber = _cursor.getColumnIndexOrThrow("lecture_order_number");
          final AdminLearnTheLectures _result;
          // Only the first row is read, so any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            final String _tmpUpdated_at;
            _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            final String _tmpDeleted_at;
            _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            final int _tmpCourse_id;
            _tmpCourse_id = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpLecture_name;
            _tmpLecture_name = _cursor.getString(_cursorIndexOfLectureName);
            final int _tmpPractical_lecture;
            _tmpPractical_lecture = _cursor.getInt(_cursorIndexOfPracticalLecture);
            final String _tmpLecture_content;
            _tmpLecture_content = _cursor.getString(_cursorIndexOfLectureContent);
            final String _tmpEscaped_lecture_content;
            _tmpEscaped_lecture_content = _cursor.getString(_cursorIndexOfEscapedLectureContent);
            final String _tmpLecture_description;
            _tmpLecture_description = _cursor.getString(_cursorIndexOfLectureDescription);
            final String _tmpLecture_resources;
            _tmpLecture_resources = _cursor.getString(_cursorIndexOfLectureResources);
            final int _tmpLecture_order_number;
            _tmpLecture_order_number = _cursor.getInt(_cursorIndexOfLectureOrderNumber);
            _result = new AdminLearnTheLectures(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCourse_id,_tmpLecture_name,_tmpPractical_lecture,_tmpLecture_content,_tmpEscaped_lecture_content,_tmpLecture_description,_tmpLecture_resources,_tmpLecture_order_number);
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

  // Runs the same query synchronously on the calling thread and returns a snapshot list that does
  // not update afterwards.
  @Override
  public List<AdminLearnTheLectures> getAllList() {
    final String _sql = "SELECT * FROM admin_learn_the_lectures";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
      final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
      final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
      final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
      final int _cursorIndexOfLectureName = _cursor.getColumnIndexOrThrow("lecture_name");
      final int _cursorIndexOfPracticalLecture = _cursor.getColumnIndexOrThrow("practical_lecture");
      final int _cursorIndexOfLectureContent = _cursor.getColumnIndexOrThrow("lecture_content");
      final int _cursorIndexOfEscapedLectureContent = _cursor.getColumnIndexOrThrow("escaped_lecture_content");
      final int _cursorIndexOfLectureDescription = _cursor.getColumnIndexOrThrow("lecture_description");
      final int _cursorIndexOfLectureResources = _cursor.getColumnIndexOrThrow("lecture_resources");
      final int _cursorIndexOfLectureOrderNumber = _cursor.getColumnIndexOrThrow("lecture_order_number");
      // Presized to the row count; an empty table gives an empty list.
      final List<AdminLearnTheLectures> _result = new ArrayList<AdminLearnTheLectures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdminLearnTheLectures _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        final String _tmpUpdated_at;
        _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        final String _tmpDeleted_at;
        _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        final int _tmpCourse_id;
        _tmpCourse_id = _cursor.getInt(_cursorIndexOfCourseId);
        final String _tmpLecture_name;
        _tmpLecture_name = _cursor.getString(_cursorIndexOfLectureName);
        final int _tmpPractical_lecture;
        _tmpPractical_lecture = _cursor.getInt(_cursorIndexOfPracticalLecture);
        final String _tmpLecture_content;
        _tmpLecture_content = _cursor.getString(_cursorIndexOfLectureContent);
        final String _tmpEscaped_lecture_content;
        _tmpEscaped_lecture_content = _cursor.getString(_cursorIndexOfEscapedLectureContent);
        final String _tmpLecture_description;
        _tmpLecture_description = _cursor.getString(_cursorIndexOfLectureDescription);
        final String _tmpLecture_resources;
        _tmpLecture_resources = _cursor.getString(_cursorIndexOfLectureResources);
        final int _tmpLecture_order_number;
        _tmpLecture_order_number = _cursor.getInt(_cursorIndexOfLectureOrderNumber);
        _item = new AdminLearnTheLectures(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCourse_id,_tmpLecture_name,_tmpPractical_lecture,_tmpLecture_content,_tmpEscaped_lecture_content,_tmpLecture_description,_tmpLecture_resources,_tmpLecture_order_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this query object is used only once, so it is released right
      // after the cursor closes.
      _statement.release();
    }
  }
}
