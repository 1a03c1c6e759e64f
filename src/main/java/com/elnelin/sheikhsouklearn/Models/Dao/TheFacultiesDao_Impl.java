/*
 * Persists TheFaculties rows through Room and exposes them by parent as observable lists. Three
 * adapters are built once in the constructor. They turn an entity's getters into bound SQL for
 * insert-or-replace, delete by FacultyID and update by FacultyID, and each public write wraps its
 * adapter call in a transaction. getTheFacultiesListByParentID binds the parent ID once and
 * returns LiveData that re-queries on the query executor whenever TheFaculties is reported
 * changed.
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

import com.elnelin.sheikhsouklearn.Models.Entities.TheFaculties;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheFacultiesDao_Impl implements TheFacultiesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTheFaculties;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheFaculties;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheFaculties;

    public TheFacultiesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // A row that breaks a unique constraint is replaced rather than rejected, so repeating an
        // insert with the same key keeps only the newest values.
        this.__insertionAdapterOfTheFaculties = new EntityInsertionAdapter<TheFaculties>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TheFaculties`(`FacultyID`,`ParentCollegeID`,`FacultyName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheFaculties value) {
                stmt.bindLong(1, value.getFacultyID());
                stmt.bindLong(2, value.getParentCollegeID());
                // FacultyName is the only field given a null check; a null name is stored as SQL
                // NULL.
                if (value.getFacultyName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFacultyName());
                }
            }
        };
        // Deletion binds FacultyID alone; the ParentCollegeID and FacultyName of the passed entity
        // are ignored.
        this.__deletionAdapterOfTheFaculties = new EntityDeletionOrUpdateAdapter<TheFaculties>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TheFaculties` WHERE `FacultyID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheFaculties value) {
                stmt.bindLong(1, value.getFacultyID());
            }
        };
        this.__updateAdapterOfTheFaculties = new EntityDeletionOrUpdateAdapter<TheFaculties>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TheFaculties` SET `FacultyID` = ?,`ParentCollegeID` = ?,`FacultyName` = ? WHERE `FacultyID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheFaculties value) {
                stmt.bindLong(1, value.getFacultyID());
                stmt.bindLong(2, value.getParentCollegeID());
                if (value.getFacultyName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getFacultyName());
                }
                // FacultyID is bound into the WHERE clause as well as the SET list, so the row to
                // change is chosen by the entity's own ID, which stays the same. With no matching
                // row the update changes nothing, and OR ABORT undoes the statement on a
                // constraint violation.
                stmt.bindLong(4, value.getFacultyID());
            }
        };
    }

    @Override
    public void insert(TheFaculties theFaculty) {
        // Unless setTransactionSuccessful is reached, endTransaction rolls back, so a failing
        // insert leaves the table as it was.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTheFaculties.insert(theFaculty);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TheFaculties theFaculty) {
        __db.beginTransaction();
        try {
            __deletionAdapterOfTheFaculties.handle(theFaculty);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TheFaculties theFaculty) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTheFaculties.handle(theFaculty);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<TheFaculties>> getTheFacultiesListByParentID(int parentCollageID) {
        // Rows whose ParentCollegeID is 0 match every call. For parentCollageID 3 the list holds
        // the rows under 3 plus all rows under 0. With no ORDER BY, their order is whatever SQLite
        // returns.
        final String _sql = "Select * From TheFaculties Where ParentCollegeID = ? Or ParentCollegeID = 0";
        // Acquired and bound once, then reused by every recompute until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentCollageID);
        return new ComputableLiveData<List<TheFaculties>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<TheFaculties> compute() {
                // Registered on the first compute and weakly; a change to TheFaculties calls
                // invalidate, which reruns compute on the executor.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheFaculties") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are found by name since the query selects *; a missing
                    // column throws.
                    final int _cursorIndexOfFacultyID = _cursor.getColumnIndexOrThrow("FacultyID");
                    final int _cursorIndexOfParentCollegeID = _cursor.getColumnIndexOrThrow("ParentCollegeID");
                    final int _cursorIndexOfFacultyName = _cursor.getColumnIndexOrThrow("FacultyName");
                    final List<TheFaculties> _result = new ArrayList<TheFaculties>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TheFaculties _item;
                        final int _tmpFacultyID;
                        _tmpFacultyID = _cursor.getInt(_cursorIndexOfFacultyID);
                        final int _tmpParentCollegeID;
                        _tmpParentCollegeID = _cursor.getInt(_cursorIndexOfParentCollegeID);
                        final String _tmpFacultyName;
                        _tmpFacultyName = _cursor.getString(_cursorIndexOfFacultyName);
                        _item = new TheFaculties(_tmpFacultyID,_tmpParentCollegeID,_tmpFacultyName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed even if reading fails, so repeated recomputes do not leave cursors
                    // open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        }.getLiveData();
    }
}
