/*
 * Keeps TheSpinnerCourses rows in a Room database and serves them as a live list filtered by
 * department and year. The constructor prepares three adapters whose bind methods copy an entity's
 * getters into SQL placeholders in column order. insert, delete and update each run one adapter in
 * their own transaction, which rolls back if the adapter throws. The query method binds both
 * arguments once and returns LiveData that reruns the query on the database's query executor
 * whenever TheSpinnerCourses is reported changed.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elnelin.sheikhsouklearn.Models.Entities.TheSpinnerCourses;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheSpinnerCoursesDao_Impl implements TheSpinnerCoursesDao {
    // The one database that every adapter, transaction and query in this class uses.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTheSpinnerCourses;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheSpinnerCourses;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheSpinnerCourses;

    public TheSpinnerCoursesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Insert binds all five columns; a row clashing on a unique constraint is replaced rather
        // than failing the insert.
        this.__insertionAdapterOfTheSpinnerCourses = new EntityInsertionAdapter<TheSpinnerCourses>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TheSpinnerCourses`(`SpinnerCourseID`,`SpinnerCourseName`,`SpinnerCourseCode`,`SpinnerParentDepartmentID`,`SpinnerParentYear`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheSpinnerCourses value) {
                stmt.bindLong(1, value.getSpinnerCourseID());
                // Name, code and parent year are bound as SQL NULL when null, while the course ID
                // and department ID are always bound as numbers.
                if (value.getSpinnerCourseName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSpinnerCourseName());
                }
                if (value.getSpinnerCourseCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSpinnerCourseCode());
                }
                stmt.bindLong(4, value.getSpinnerParentDepartmentID());
                if (value.getSpinnerParentYear() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSpinnerParentYear());
                }
            }
        };
        // Delete matches on SpinnerCourseID only, whatever the entity's other fields hold.
        this.__deletionAdapterOfTheSpinnerCourses = new EntityDeletionOrUpdateAdapter<TheSpinnerCourses>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TheSpinnerCourses` WHERE `SpinnerCourseID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheSpinnerCourses value) {
                stmt.bindLong(1, value.getSpinnerCourseID());
            }
        };
        this.__updateAdapterOfTheSpinnerCourses = new EntityDeletionOrUpdateAdapter<TheSpinnerCourses>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TheSpinnerCourses` SET `SpinnerCourseID` = ?,`SpinnerCourseName` = ?,`SpinnerCourseCode` = ?,`SpinnerParentDepartmentID` = ?,`SpinnerParentYear` = ? WHERE `SpinnerCourseID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheSpinnerCourses value) {
                stmt.bindLong(1, value.getSpinnerCourseID());
                if (value.getSpinnerCourseName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSpinnerCourseName());
                }
                if (value.getSpinnerCourseCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSpinnerCourseCode());
                }
                stmt.bindLong(4, value.getSpinnerParentDepartmentID());
                if (value.getSpinnerParentYear() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSpinnerParentYear());
                }
                // Placeholder 6 repeats SpinnerCourseID for the WHERE clause, so the row updated
                // is the one with the entity's own ID and the ID is rewritten to the same value.
                // OR ABORT cancels the statement's changes on a constraint violation.
                stmt.bindLong(6, value.getSpinnerCourseID());
            }
        };
    }

    @Override
    public void insert(TheSpinnerCourses theSpinnerCourse) {
        // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
        // exception from the adapter rolls back the insert.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTheSpinnerCourses.insert(theSpinnerCourse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TheSpinnerCourses theSpinnerCourse) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfTheSpinnerCourses.handle(theSpinnerCourse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TheSpinnerCourses theSpinnerCourse) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTheSpinnerCourses.handle(theSpinnerCourse);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<TheSpinnerCourses>> getTheSpinnerCoursesByParentID(
            int parentDepartmentID, String parentYear) {
        // AND binds tighter than OR, so the filter reads (department = ? AND year = ?) OR
        // department = 0. For department 5 and year "2" it returns the rows under 5 with year "2",
        // plus every row under department 0 whatever its year, sorted by SpinnerCourseID from
        // lowest up.
        final String _sql = "Select * From TheSpinnerCourses Where SpinnerParentDepartmentID = ? And SpinnerParentYear = ? Or SpinnerParentDepartmentID = 0 Order By SpinnerCourseID Asc";
        // Two argument slots are filled in placeholder order: slot 1 takes the department ID and
        // slot 2 the year.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentDepartmentID);
        _argIndex = 2;
        // A null year is bound as SQL NULL, and NULL never compares equal, so the first branch
        // then matches nothing and only department-0 rows come back.
        if (parentYear == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, parentYear);
        }
        return new ComputableLiveData<List<TheSpinnerCourses>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<TheSpinnerCourses> compute() {
                // Made on the first compute and registered weakly. Each reported change to
                // TheSpinnerCourses calls invalidate, which schedules compute again with the same
                // bound statement.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheSpinnerCourses") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Positions are looked up by name because the query selects *; a missing
                    // column throws here.
                    final int _cursorIndexOfSpinnerCourseID = _cursor.getColumnIndexOrThrow("SpinnerCourseID");
                    final int _cursorIndexOfSpinnerCourseName = _cursor.getColumnIndexOrThrow("SpinnerCourseName");
                    final int _cursorIndexOfSpinnerCourseCode = _cursor.getColumnIndexOrThrow("SpinnerCourseCode");
                    final int _cursorIndexOfSpinnerParentDepartmentID = _cursor.getColumnIndexOrThrow("SpinnerParentDepartmentID");
                    final int _cursorIndexOfSpinnerParentYear = _cursor.getColumnIndexOrThrow("SpinnerParentYear");
                    // Sized to the row count; no matching rows gives an empty list.
                    final List<TheSpinnerCourses> _result = new ArrayList<TheSpinnerCourses>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TheSpinnerCourses _item;
                        final int _tmpSpinnerCourseID;
                        _tmpSpinnerCourseID = _cursor.getInt(_cursorIndexOfSpinnerCourseID);
                        final String _tmpSpinnerCourseName;
                        _tmpSpinnerCourseName = _cursor.getString(_cursorIndexOfSpinnerCourseName);
                        final String _tmpSpinnerCourseCode;
                        _tmpSpinnerCourseCode = _cursor.getString(_cursorIndexOfSpinnerCourseCode);
                        final int _tmpSpinnerParentDepartmentID;
                        _tmpSpinnerParentDepartmentID = _cursor.getInt(_cursorIndexOfSpinnerParentDepartmentID);
                        final String _tmpSpinnerParentYear;
                        _tmpSpinnerParentYear = _cursor.getString(_cursorIndexOfSpinnerParentYear);
                        // Constructor arguments follow table order: ID, name, code, department ID,
                        // year.
                        _item = new TheSpinnerCourses(_tmpSpinnerCourseID,_tmpSpinnerCourseName,_tmpSpinnerCourseCode,_tmpSpinnerParentDepartmentID,_tmpSpinnerParentYear);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement bound above goes back to the pool only here, when this
                // LiveData holder is finalized, because every recompute reuses it.
                _statement.release();
            }
        }.getLiveData();
    }
}
