/*
 * Stores, deletes, changes and watches TheDepartments rows in a Room database. The constructor
 * builds three statement adapters once. Each adapter pairs a fixed SQL string with a bind method
 * that copies an entity's getters into the placeholders. insert, delete and update each run one
 * adapter inside their own transaction. getTheDepartmentsListByParentID binds its argument once
 * and returns LiveData whose list is rebuilt on the query executor each time the TheDepartments
 * table is reported changed.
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

import com.elnelin.sheikhsouklearn.Models.Entities.TheDepartments;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheDepartmentsDao_Impl implements TheDepartmentsDao {
    // Every adapter, transaction and query in this class goes through this one database.
    private final RoomDatabase __db;

    // Binds all four columns; a row that clashes on a unique constraint is replaced rather than
    // failing, so inserting the same key twice leaves one row with the later values.
    private final EntityInsertionAdapter __insertionAdapterOfTheDepartments;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheDepartments;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheDepartments;

    public TheDepartmentsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTheDepartments = new EntityInsertionAdapter<TheDepartments>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `TheDepartments`(`DepartmentID`,`ParentFacultyID`,`YearsCount`,`DepartmentName`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheDepartments value) {
                stmt.bindLong(1, value.getDepartmentID());
                stmt.bindLong(2, value.getParentFacultyID());
                // The two text fields are bound as SQL NULL when their getter returns null, while
                // the ID and parent ID are always bound as numbers.
                if (value.getYearsCount() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getYearsCount());
                }
                if (value.getDepartmentName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDepartmentName());
                }
            }
        };
        // Only DepartmentID is bound, so the other fields of the passed entity play no part in
        // choosing the row to delete.
        this.__deletionAdapterOfTheDepartments = new EntityDeletionOrUpdateAdapter<TheDepartments>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `TheDepartments` WHERE `DepartmentID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheDepartments value) {
                stmt.bindLong(1, value.getDepartmentID());
            }
        };
        this.__updateAdapterOfTheDepartments = new EntityDeletionOrUpdateAdapter<TheDepartments>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `TheDepartments` SET `DepartmentID` = ?,`ParentFacultyID` = ?,`YearsCount` = ?,`DepartmentName` = ? WHERE `DepartmentID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheDepartments value) {
                stmt.bindLong(1, value.getDepartmentID());
                stmt.bindLong(2, value.getParentFacultyID());
                if (value.getYearsCount() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getYearsCount());
                }
                if (value.getDepartmentName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDepartmentName());
                }
                // DepartmentID fills both the SET list and the WHERE clause, so the row updated is
                // the one with the entity's own ID and that ID cannot change; with no matching row
                // nothing is written, and OR ABORT undoes the statement on a constraint violation.
                stmt.bindLong(5, value.getDepartmentID());
            }
        };
    }

    @Override
    public void insert(TheDepartments theDepartment) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls the write back; delete and update follow the same begin, mark, end order.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTheDepartments.insert(theDepartment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TheDepartments theDepartment) {
        __db.beginTransaction();
        try {
            // An entity whose DepartmentID matches no row deletes nothing and raises no error.
            __deletionAdapterOfTheDepartments.handle(theDepartment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TheDepartments theDepartment) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTheDepartments.handle(theDepartment);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<TheDepartments>> getTheDepartmentsListByParentID(int parentFacultyID) {
        // Only the rows under the given parent, highest DepartmentID first.
        final String _sql = "Select * From TheDepartments Where ParentFacultyID = ? Order By DepartmentID Desc";
        // Taken from Room's statement pool with one argument slot and bound here once, so every
        // later recompute reruns the same parentFacultyID; it is returned to the pool only in
        // finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentFacultyID);
        return new ComputableLiveData<List<TheDepartments>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<TheDepartments> compute() {
                // Created on the first compute and registered weakly, so it does not by itself
                // keep this LiveData alive; any write to TheDepartments then calls invalidate,
                // which schedules compute again.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheDepartments") {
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
                    final int _cursorIndexOfDepartmentID = _cursor.getColumnIndexOrThrow("DepartmentID");
                    final int _cursorIndexOfParentFacultyID = _cursor.getColumnIndexOrThrow("ParentFacultyID");
                    final int _cursorIndexOfYearsCount = _cursor.getColumnIndexOrThrow("YearsCount");
                    final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("DepartmentName");
                    // Sized from the row count; no matching rows yields an empty list, never null.
                    final List<TheDepartments> _result = new ArrayList<TheDepartments>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TheDepartments _item;
                        final int _tmpDepartmentID;
                        _tmpDepartmentID = _cursor.getInt(_cursorIndexOfDepartmentID);
                        final int _tmpParentFacultyID;
                        _tmpParentFacultyID = _cursor.getInt(_cursorIndexOfParentFacultyID);
                        final String _tmpYearsCount;
                        _tmpYearsCount = _cursor.getString(_cursorIndexOfYearsCount);
                        final String _tmpDepartmentName;
                        _tmpDepartmentName = _cursor.getString(_cursorIndexOfDepartmentName);
                        _item = new TheDepartments(_tmpDepartmentID,_tmpParentFacultyID,_tmpYearsCount,_tmpDepartmentName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup throws.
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
