/*
 * Implements TheCoursesDao over a RoomDatabase, mapping TheCourses objects to and from seven
 * columns of the TheCourses table. The constructor builds insert, delete and update adapters whose
 * bind methods fill numbered placeholders in a fixed order, and every write wraps one adapter call
 * in a transaction that is marked successful before it ends. getTheCoursesList returns LiveData
 * that queries on the database executor, reads each row into a new TheCourses object, and
 * recomputes whenever the invalidation tracker reports a change to the table.
 */
package com.elnelin.sheikhsouklearn.Models.Dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsouklearn.Models.Entities.TheCourses;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TheCoursesDao_Impl implements TheCoursesDao {
  /**
   * The shared database supplies transactions, the query executor and the invalidation tracker
   * used below.
   */
  private final RoomDatabase __db;

  /**
   * The three adapters are built once, and each compiles its statement against __db when it is
   * first used.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTheCourses;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheCourses;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheCourses;

  public TheCoursesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheCourses = new EntityInsertionAdapter<TheCourses>(__db) {
      @Override
      public String createQuery() {
        // REPLACE turns an insert with an existing CourseID into a delete of the old row plus a
        // write of the new one.
        return "INSERT OR REPLACE INTO `TheCourses`(`CourseID`,`CourseName`,`CourseCode`,`ValidCourse`,`NumberOfLectures`,`CourseThemeColor`,`CourseIconImage`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCourses value) {
        // The placeholder numbers follow the column list above: 1 ID, 2 name, 3 code, 4 valid
        // flag, 5 lecture count, 6 colour, 7 icon.
        stmt.bindLong(1, value.getCourseID());
        if (value.getCourseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseName());
        }
        if (value.getCourseCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseCode());
        }
        final int _tmp;
        // The boolean is stored as an integer, true as 1 and false as 0, which matches the list
        // query's ValidCourse = 1 filter.
        _tmp = value.isValidCourse() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // The lecture count is an int bound as a long with no null check, so it always has a
        // value.
        stmt.bindLong(5, value.getNumOfLectures());
        if (value.getCourseThemeColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseThemeColor());
        }
        // A null icon is written as SQL NULL; otherwise the byte array is stored as a BLOB.
        if (value.getCourseIconImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getCourseIconImage());
        }
      }
    };
    this.__deletionAdapterOfTheCourses = new EntityDeletionOrUpdateAdapter<TheCourses>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a delete removes the row whose CourseID matches, whatever the
        // object's other fields hold.
        return "DELETE FROM `TheCourses` WHERE `CourseID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCourses value) {
        stmt.bindLong(1, value.getCourseID());
      }
    };
    this.__updateAdapterOfTheCourses = new EntityDeletionOrUpdateAdapter<TheCourses>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, so fields left null in the object overwrite stored values
        // with NULL.
        return "UPDATE OR ABORT `TheCourses` SET `CourseID` = ?,`CourseName` = ?,`CourseCode` = ?,`ValidCourse` = ?,`NumberOfLectures` = ?,`CourseThemeColor` = ?,`CourseIconImage` = ? WHERE `CourseID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCourses value) {
        stmt.bindLong(1, value.getCourseID());
        if (value.getCourseName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseName());
        }
        if (value.getCourseCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseCode());
        }
        final int _tmp;
        _tmp = value.isValidCourse() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getNumOfLectures());
        if (value.getCourseThemeColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseThemeColor());
        }
        if (value.getCourseIconImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getCourseIconImage());
        }
        // Placeholder 8 is the WHERE key and equals placeholder 1, so an update never changes a
        // course's ID; an ID with no row updates nothing.
        stmt.bindLong(8, value.getCourseID());
      }
    };
  }

  @Override
  public void insert(TheCourses theCourses) {
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfTheCourses.insert(theCourses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheCourses theCourses) {
    __db.beginTransaction();
    try {
      // handle binds the ID and executes the delete within this transaction.
      __deletionAdapterOfTheCourses.handle(theCourses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheCourses theCourses) {
    __db.beginTransaction();
    try {
      // The update uses the same begin, mark-successful, end sequence as insert and delete.
      __updateAdapterOfTheCourses.handle(theCourses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TheCourses>> getTheCoursesList() {
    // This string must stay the same as the query on the interface method so both return the same
    // rows in the same order.
    final String _sql = "Select * From TheCourses Where ValidCourse = 1 Order By CourseID Desc";
    // The query has no arguments, so the statement is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<TheCourses>>(__db.getQueryExecutor()) {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<TheCourses> compute() {
        // The observer is set up lazily on the first compute and kept, so it is added only once.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("TheCourses") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A change to TheCourses marks the LiveData stale, which schedules compute again on
              // the executor.
              invalidate();
            }
          };
          // A weak registration lets this LiveData be collected without first removing the
          // observer.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs on the executor thread, never on the thread that observes the result.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCourseID = _cursor.getColumnIndexOrThrow("CourseID");
          final int _cursorIndexOfCourseName = _cursor.getColumnIndexOrThrow("CourseName");
          final int _cursorIndexOfCourseCode = _cursor.getColumnIndexOrThrow("CourseCode");
          final int _cursorIndexOfValidCourse = _cursor.getColumnIndexOrThrow("ValidCourse");
          // The column is NumberOfLectures while the getter is getNumOfLectures; the value is read
          // by column name, so a renamed column must be changed here too.
          final int _cursorIndexOfNumOfLectures = _cursor.getColumnIndexOrThrow("NumberOfLectures");
          final int _cursorIndexOfCourseThemeColor = _cursor.getColumnIndexOrThrow("CourseThemeColor");
          final int _cursorIndexOfCourseIconImage = _cursor.getColumnIndexOrThrow("CourseIconImage");
          // The list is sized from the row count and filled in cursor order, newest CourseID
          // first.
          final List<TheCourses> _result = new ArrayList<TheCourses>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCourses _item;
            final int _tmpCourseID;
            _tmpCourseID = _cursor.getInt(_cursorIndexOfCourseID);;
            final String _tmpCourseName;
            _tmpCourseName = _cursor.getString(_cursorIndexOfCourseName);;
            final String _tmpCourseCode;
            _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);;
            final boolean _tmpValidCourse;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfValidCourse);
            // Any non-zero value reads back as true, so 1 gives true and 0 gives false.
            _tmpValidCourse = _tmp != 0;
            final int _tmpNumOfLectures;
            _tmpNumOfLectures = _cursor.getInt(_cursorIndexOfNumOfLectures);;
            final String _tmpCourseThemeColor;
            _tmpCourseThemeColor = _cursor.getString(_cursorIndexOfCourseThemeColor);;
            final byte[] _tmpCourseIconImage;
            // getBlob returns the stored bytes, or null when the column holds NULL.
            _tmpCourseIconImage = _cursor.getBlob(_cursorIndexOfCourseIconImage);
            // The arguments follow the constructor's order: ID, name, code, valid flag, lecture
            // count, theme colour, icon.
            _item = new TheCourses(_tmpCourseID,_tmpCourseName,_tmpCourseCode,_tmpValidCourse,_tmpNumOfLectures,_tmpCourseThemeColor,_tmpCourseIconImage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally so a failure during mapping still releases it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to its pool only when this instance is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
