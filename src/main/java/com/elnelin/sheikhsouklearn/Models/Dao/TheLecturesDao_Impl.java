/*
 * Stores and reads TheLectures rows in a Room database through SQLite statements. The constructor
 * builds four reusable statement helpers over one RoomDatabase: an insert-or-replace, a delete by
 * id, a full-row update by id and a delete of every row. Each write method wraps its helper in a
 * transaction that is committed only if the helper returns without throwing. Reads map each cursor
 * row to a TheLectures object column by column. One read returns a plain list at once, while the
 * two course filters return LiveData that re-runs the query whenever the TheLectures table is
 * reported changed.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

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

import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TheLecturesDao_Impl implements TheLecturesDao {
  /**
   * Shared by every adapter and query below; all transactions, queries and invalidation tracking
   * go through this one database object.
   */
  private final RoomDatabase __db;

  /**
   * Reused for both single and list inserts, so the same INSERT statement text serves each call.
   */
  private final EntityInsertionAdapter<TheLectures> __insertionAdapterOfTheLectures;

  /**
   * Binds only the id, so any TheLectures object carrying the right id is enough to delete a row.
   */
  private final EntityDeletionOrUpdateAdapter<TheLectures> __deletionAdapterOfTheLectures;

  /**
   * Binds all eleven columns plus the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TheLectures> __updateAdapterOfTheLectures;

  /**
   * Holds the parameterless bulk delete so deleteAll can reuse one statement across calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement helpers; the SQL from each createQuery is compiled when the helper
   * first acquires a statement, not here.
   */
  public TheLecturesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheLectures = new EntityInsertionAdapter<TheLectures>(__db) {
      @Override
      public String createQuery() {
        // The eleven placeholders follow the column list order, so bind must fill indexes 1 to 11
        // in exactly that order. With OR REPLACE, a row that clashes with an existing one on a
        // unique constraint is removed and the new row written instead of the insert failing.
        return "INSERT OR REPLACE INTO `TheLectures`(`id`,`created_at`,`updated_at`,`deleted_at`,`course_id`,`lecture_name`,`practical_lecture`,`lecture_content`,`lecture_description`,`lecture_resources`,`lecture_order_number`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheLectures value) {
        // The int id is bound directly. Each String field below goes through a null check because
        // bindString rejects null, so a null Java field is stored as SQL NULL instead.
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
        // course_id, practical_lecture and lecture_order_number come from int getters and are
        // always bound as numbers, never as NULL.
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
        if (value.getLecture_description() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLecture_description());
        }
        if (value.getLecture_resources() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLecture_resources());
        }
        stmt.bindLong(11, value.getLecture_order_number());
      }
    };
    this.__deletionAdapterOfTheLectures = new EntityDeletionOrUpdateAdapter<TheLectures>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so the other fields of the passed object are ignored; an id
        // that matches no row deletes nothing.
        return "DELETE FROM `TheLectures` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheLectures value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTheLectures = new EntityDeletionOrUpdateAdapter<TheLectures>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: eleven for SET plus one for WHERE. OR ABORT makes a constraint
        // failure abort this statement and throw, which then skips the commit in update.
        return "UPDATE OR ABORT `TheLectures` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`course_id` = ?,`lecture_name` = ?,`practical_lecture` = ?,`lecture_content` = ?,`lecture_description` = ?,`lecture_resources` = ?,`lecture_order_number` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheLectures value) {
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
        if (value.getLecture_description() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLecture_description());
        }
        if (value.getLecture_resources() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLecture_resources());
        }
        stmt.bindLong(11, value.getLecture_order_number());
        // Index 12 fills the WHERE clause with the same id as index 1. For an object with id 7,
        // the statement sets id = 7 where id = 7, so update can change every column except the key
        // it looks up by.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no placeholders, so the shared statement needs no binding and can be reused as-is on
        // every deleteAll call.
        final String _query = "delete FROM TheLectures";
        return _query;
      }
    };
  }

  /**
   * Runs the insert inside its own transaction. If the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction in finally rolls the write back.
   */
  @Override
  public void insert(final TheLectures theLectures) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheLectures.insert(theLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All elements go into one transaction, so a failure on any element also rolls back the elements
   * written before it; an empty list writes nothing.
   */
  @Override
  public void insert(final List<TheLectures> theLecturesList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheLectures.insert(theLecturesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The delete is committed only if handle returns normally; otherwise endTransaction discards it.
   */
  @Override
  public void delete(final TheLectures theLectures) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTheLectures.handle(theLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<TheLectures> theLecturesList) {
    __db.beginTransaction();
    try {
      // Deletes each object's row by id within the same transaction, so the whole batch is kept or
      // dropped together.
      __deletionAdapterOfTheLectures.handleMultiple(theLecturesList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes every column of the row whose id matches the object; if no row matches, nothing changes
   * and no error is raised.
   */
  @Override
  public void update(final TheLectures theLectures) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTheLectures.handle(theLectures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is acquired before the transaction and released in finally only after
   * endTransaction, so it goes back for reuse whether the delete succeeds or throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows returned here is not used; an empty table simply removes zero
      // rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The course id is bound once when the LiveData is built, and the same bound statement is re-run
   * on every recompute, so the filter stays fixed for this LiveData's lifetime.
   */
  @Override
  public LiveData<List<TheLectures>> getTheLecturesByParentId(final int parentCourseID) {
    final String _sql = "Select * From TheLectures WHERE course_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentCourseID);
    // compute runs on the database's query executor rather than the caller's thread, so the caller
    // gets the LiveData back before any rows are read.
    return new ComputableLiveData<List<TheLectures>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheLectures> compute() {
        // The observer is created and registered on the first compute only; the null check keeps
        // later recomputes from adding duplicates.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheLectures") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any change reported for the TheLectures table, even to rows of another course,
              // marks the data stale and schedules compute again.
              invalidate();
            }
          };
          // Registered weakly, so the tracker alone does not keep this observer or its LiveData
          // alive.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // A new cursor is opened for each compute and closed in finally, while the bound statement
        // stays open for the next refresh.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than per row.
          // getColumnIndexOrThrow throws if a name is absent, so the table must keep all eleven
          // column names.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
          final int _cursorIndexOfCourseId = _cursor.getColumnIndexOrThrow("course_id");
          final int _cursorIndexOfLectureName = _cursor.getColumnIndexOrThrow("lecture_name");
          final int _cursorIndexOfPracticalLecture = _cursor.getColumnIndexOrThrow("practical_lecture");
          final int _cursorIndexOfLectureContent = _cursor.getColumnIndexOrThrow("lecture_content");
          final int _cursorIndexOfLectureDescription = _cursor.getColumnIndexOrThrow("lecture_description");
          final int _cursorIndexOfLectureResources = _cursor.getColumnIndexOrThrow("lecture_resources");
          final int _cursorIndexOfLectureOrderNumber = _cursor.getColumnIndexOrThrow("lecture_order_number");
          // Sized from the row count so the list does not grow while filling. When no lecture has
          // the course id, the result is an empty list, not null.
          final List<TheLectures> _result = new ArrayList<TheLectures>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheLectures _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            // Text columns are checked with isNull first so SQL NULL becomes a Java null, the
            // reverse of the binding in the adapters.
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final int _tmpCourse_id;
            _tmpCourse_id = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpLecture_name;
            if (_cursor.isNull(_cursorIndexOfLectureName)) {
              _tmpLecture_name = null;
            } else {
              _tmpLecture_name = _cursor.getString(_cursorIndexOfLectureName);
            }
            final int _tmpPractical_lecture;
            _tmpPractical_lecture = _cursor.getInt(_cursorIndexOfPracticalLecture);
            final String _tmpLecture_content;
            if (_cursor.isNull(_cursorIndexOfLectureContent)) {
              _tmpLecture_content = null;
            } else {
              _tmpLecture_content = _cursor.getString(_cursorIndexOfLectureContent);
            }
            final String _tmpLecture_description;
            if (_cursor.isNull(_cursorIndexOfLectureDescription)) {
              _tmpLecture_description = null;
            } else {
              _tmpLecture_description = _cursor.getString(_cursorIndexOfLectureDescription);
            }
            final String _tmpLecture_resources;
            if (_cursor.isNull(_cursorIndexOfLectureResources)) {
              _tmpLecture_resources = null;
            } else {
              _tmpLecture_resources = _cursor.getString(_cursorIndexOfLectureResources);
            }
            final int _tmpLecture_order_number;
            _tmpLecture_order_number = _cursor.getInt(_cursorIndexOfLectureOrderNumber);
            // Arguments must stay in the constructor's parameter order, which matches the column
            // order used by the insert and update bindings.
            _item = new TheLectures(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCourse_id,_tmpLecture_name,_tmpPractical_lecture,_tmpLecture_content,_tmpLecture_description,_tmpLecture_resources,_tmpLecture_order_number);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound query is released only when this object is finalized, since compute needs it
        // for every refresh until then.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Unlike the filtered reads, runs the query at once on the caller's thread and returns a
   * snapshot that does not change after later writes.
   */
  @Override
  public List<TheLectures> getTheLecturesList() {
    final String _sql = "SELECT * FROM TheLectures";
    // Zero arguments, so nothing is bound before the query runs.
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
      final int _cursorIndexOfLectureDescription = _cursor.getColumnIndexOrThrow("lecture_description");
      final int _cursorIndexOfLectureResources = _cursor.getColumnIndexOrThrow("lecture_resources");
      final int _cursorIndexOfLectureOrderNumber = _cursor.getColumnIndexOrThrow("lecture_order_number");
      // An empty table gives an empty list here as well.
      final List<TheLectures> _result = new ArrayList<TheLectures>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TheLectures _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpDeleted_at;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeleted_at = null;
        } else {
          _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        final int _tmpCourse_id;
        _tmpCourse_id = _cursor.getInt(_cursorIndexOfCourseId);
        final String _tmpLecture_name;
        if (_cursor.isNull(_cursorIndexOfLectureName)) {
          _tmpLecture_name = null;
        } else {
          _tmpLecture_name = _cursor.getString(_cursorIndexOfLectureName);
        }
        final int _tmpPractical_lecture;
        _tmpPractical_lecture = _cursor.getInt(_cursorIndexOfPracticalLecture);
        final String _tmpLecture_content;
        if (_cursor.isNull(_cursorIndexOfLectureContent)) {
          _tmpLecture_content = null;
        } else {
          _tmpLecture_content = _cursor.getString(_cursorIndexOfLectureContent);
        }
        final String _tmpLecture_description;
        if (_cursor.isNull(_cursorIndexOfLectureDescription)) {
          _tmpLecture_description = null;
        } else {
          _tmpLecture_description = _cursor.getString(_cursorIndexOfLectureDescription);
        }
        final String _tmpLecture_resources;
        if (_cursor.isNull(_cursorIndexOfLectureResources)) {
          _tmpLecture_resources = null;
        } else {
          _tmpLecture_resources = _cursor.getString(_cursorIndexOfLectureResources);
        }
        final int _tmpLecture_order_number;
        _tmpLecture_order_number = _cursor.getInt(_cursorIndexOfLectureOrderNumber);
        _item = new TheLectures(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCourse_id,_tmpLecture_name,_tmpPractical_lecture,_tmpLecture_content,_tmpLecture_description,_tmpLecture_resources,_tmpLecture_order_number);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are released here, since this method does not keep
      // its statement for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same course filter and row mapping as getTheLecturesByParentId, but with its own
   * bound statement, observer and LiveData.
   */
  @Override
  public LiveData<List<TheLectures>> getLearnContentTheLecturesByCourseId(final int course_id) {
    final String _sql = "SELECT * FROM TheLectures WHERE course_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int course id is widened to a long for binding, so any int value keeps its exact number.
    _statement.bindLong(_argIndex, course_id);
    return new ComputableLiveData<List<TheLectures>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheLectures> compute() {
        // Registration happens on the first compute only, for the same reason as in the parent-id
        // query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheLectures") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Recomputes on any TheLectures change, regardless of which course the changed rows
              // belong to.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each refresh reads the current table state through the statement bound when this
        // LiveData was built.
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
          final int _cursorIndexOfLectureDescription = _cursor.getColumnIndexOrThrow("lecture_description");
          final int _cursorIndexOfLectureResources = _cursor.getColumnIndexOrThrow("lecture_resources");
          final int _cursorIndexOfLectureOrderNumber = _cursor.getColumnIndexOrThrow("lecture_order_number");
          // No matching rows produce an empty list delivered to observers, never null.
          final List<TheLectures> _result = new ArrayList<TheLectures>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheLectures _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final int _tmpCourse_id;
            _tmpCourse_id = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpLecture_name;
            if (_cursor.isNull(_cursorIndexOfLectureName)) {
              _tmpLecture_name = null;
            } else {
              _tmpLecture_name = _cursor.getString(_cursorIndexOfLectureName);
            }
            final int _tmpPractical_lecture;
            _tmpPractical_lecture = _cursor.getInt(_cursorIndexOfPracticalLecture);
            final String _tmpLecture_content;
            if (_cursor.isNull(_cursorIndexOfLectureContent)) {
              _tmpLecture_content = null;
            } else {
              _tmpLecture_content = _cursor.getString(_cursorIndexOfLectureContent);
            }
            final String _tmpLecture_description;
            if (_cursor.isNull(_cursorIndexOfLectureDescription)) {
              _tmpLecture_description = null;
            } else {
              _tmpLecture_description = _cursor.getString(_cursorIndexOfLectureDescription);
            }
            final String _tmpLecture_resources;
            if (_cursor.isNull(_cursorIndexOfLectureResources)) {
              _tmpLecture_resources = null;
            } else {
              _tmpLecture_resources = _cursor.getString(_cursorIndexOfLectureResources);
            }
            final int _tmpLecture_order_number;
            _tmpLecture_order_number = _cursor.getInt(_cursorIndexOfLectureOrderNumber);
            _item = new TheLectures(_tmpId,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCourse_id,_tmpLecture_name,_tmpPractical_lecture,_tmpLecture_content,_tmpLecture_description,_tmpLecture_resources,_tmpLecture_order_number);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once this LiveData's computing object is finalized, after
        // which no further refresh can use it.
        _statement.release();
      }
    }.getLiveData();
  }
}
