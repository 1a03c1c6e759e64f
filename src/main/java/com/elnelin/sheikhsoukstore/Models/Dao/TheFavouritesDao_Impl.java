/*
 * Stores and reads favourite-product rows in the TheFavourites table through Room. The constructor
 * builds one insert adapter, one update adapter and two reusable delete statements, all bound to
 * the given database, and each write method wraps its statement in a transaction. The two read
 * methods return LiveData whose contents are computed on the database's query executor. That
 * LiveData is recomputed whenever the invalidation tracker reports a change to TheFavourites, so
 * writes made through this class reach observers without extra calls.
 */
package com.elnelin.sheikhsoukstore.Models.Dao;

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

import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheFavouritesDao_Impl implements TheFavouritesDao {
    // Database shared by every adapter and statement below; all writes and queries go through its
    // transactions and query executor.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfTheFavourite;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheFavourite;

    private final SharedSQLiteStatement __preparedStmtOfDelete;

    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    public TheFavouritesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTheFavourite = new EntityInsertionAdapter<TheFavourite>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE turns an insert that breaks a table constraint into a silent no-op
                // instead of an exception.
                return "INSERT OR IGNORE INTO `TheFavourites`(`FavouredProductId`,`DateFavouredAt`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheFavourite value) {
                stmt.bindLong(1, value.getFavouredProductId());
                // The date column is nullable, so a null DateFavouredAt is bound as SQL NULL
                // rather than unboxed, which would throw.
                if (value.getDateFavouredAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getDateFavouredAt());
                }
            }
        };
        this.__updateAdapterOfTheFavourite = new EntityDeletionOrUpdateAdapter<TheFavourite>(__db) {
            @Override
            public String createQuery() {
                // The row is matched by FavouredProductId, and bind puts the same value in both
                // the SET and WHERE slots, so in effect only DateFavouredAt changes. OR ABORT
                // makes a constraint violation throw, and the surrounding transaction is then
                // rolled back.
                return "UPDATE OR ABORT `TheFavourites` SET `FavouredProductId` = ?,`DateFavouredAt` = ? WHERE `FavouredProductId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TheFavourite value) {
                stmt.bindLong(1, value.getFavouredProductId());
                if (value.getDateFavouredAt() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getDateFavouredAt());
                }
                stmt.bindLong(3, value.getFavouredProductId());
            }
        };
        // Shared statements are compiled once and handed out by acquire; each caller releases them
        // in finally so the next call can reuse them.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete From TheFavourites Where FavouredProductId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "Delete From TheFavourites";
                return _query;
            }
        };
    }

    @Override
    public void insert(TheFavourite theFavourite) {
        // setTransactionSuccessful runs only if insert returns normally; if insert throws,
        // endTransaction in finally rolls the write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfTheFavourite.insert(theFavourite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TheFavourite theFavourite) {
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this one entity; an id that matches no row changes
            // nothing and raises no error.
            __updateAdapterOfTheFavourite.handle(theFavourite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int favouredProductId) {
        // Acquired before the transaction and released after endTransaction, so the statement goes
        // back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        __db.beginTransaction();
        try {
            // Deleting an id that has no row affects zero rows and is not an error.
            _stmt.bindLong(1, favouredProductId);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public void truncate() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
            // Removes every row; the favourites LiveData then recompute to an empty list or to
            // null.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfTruncate.release(_stmt);
        }
    }

    @Override
    public LiveData<List<TheFavourite>> getTheFavouritesList() {
        // Descending order puts the newest DateFavouredAt first; SQLite sorts NULL lowest, so rows
        // without a date come last.
        final String _sql = "Select * From TheFavourites Order By DateFavouredAt Desc";
        // The query object is built once per LiveData and reused by every compute, so it is
        // released only in finalize, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<TheFavourite>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<TheFavourite> compute() {
                // The observer is registered on the first compute and only once. The tracker holds
                // it weakly, so this field keeps it alive as long as the LiveData object lives.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheFavourites") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // invalidate schedules compute again on the query executor, which
                            // pushes the fresh rows to observers.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfFavouredProductId = _cursor.getColumnIndexOrThrow("FavouredProductId");
                    final int _cursorIndexOfDateFavouredAt = _cursor.getColumnIndexOrThrow("DateFavouredAt");
                    // The list is pre-sized to the row count; an empty table yields an empty list,
                    // never null.
                    final List<TheFavourite> _result = new ArrayList<TheFavourite>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TheFavourite _item;
                        final int _tmpFavouredProductId;
                        _tmpFavouredProductId = _cursor.getInt(_cursorIndexOfFavouredProductId);
                        final Long _tmpDateFavouredAt;
                        // A NULL date stays null in the entity instead of becoming 0 through
                        // getLong.
                        if (_cursor.isNull(_cursorIndexOfDateFavouredAt)) {
                            _tmpDateFavouredAt = null;
                        } else {
                            _tmpDateFavouredAt = _cursor.getLong(_cursorIndexOfDateFavouredAt);
                        }
                        _item = new TheFavourite(_tmpFavouredProductId,_tmpDateFavouredAt);
                        _result.add(_item);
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

    @Override
    public LiveData<TheFavourite> getTheFavouriteByProductId(final int productId) {
        // The id is bound once here, so this LiveData follows only this productId for its whole
        // lifetime.
        final String _sql = "Select * From TheFavourites Where FavouredProductId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, productId);
        return new ComputableLiveData<TheFavourite>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected TheFavourite compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheFavourites") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfFavouredProductId = _cursor.getColumnIndexOrThrow("FavouredProductId");
                    final int _cursorIndexOfDateFavouredAt = _cursor.getColumnIndexOrThrow("DateFavouredAt");
                    final TheFavourite _result;
                    // Only the first row is read; when nothing matches, the LiveData emits null,
                    // so observers must handle that case.
                    if(_cursor.moveToFirst()) {
                        final int _tmpFavouredProductId;
                        _tmpFavouredProductId = _cursor.getInt(_cursorIndexOfFavouredProductId);
                        final Long _tmpDateFavouredAt;
                        if (_cursor.isNull(_cursorIndexOfDateFavouredAt)) {
                            _tmpDateFavouredAt = null;
                        } else {
                            _tmpDateFavouredAt = _cursor.getLong(_cursorIndexOfDateFavouredAt);
                        }
                        _result = new TheFavourite(_tmpFavouredProductId,_tmpDateFavouredAt);
                    }else {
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
}
