/*
 * Implements AdminNewsDao on top of a RoomDatabase, turning each AdminNews into bound SQL
 * parameters and each result row back into an AdminNews. The constructor builds four reusable
 * statements once: insert, delete, update and truncate. The write methods run those statements
 * inside a transaction on the calling thread. The three read methods return LiveData whose query
 * runs on the database's query executor. Each LiveData registers an invalidation observer on the
 * AdminNews table the first time it computes, so any later write to that table makes the query run
 * again and push a fresh result.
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

import com.elnelin.sheikhsoukadmin.model.entity.AdminNews;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AdminNewsDao_Impl implements AdminNewsDao {
    /**
     * The database every statement and query runs against; it also supplies the transaction calls,
     * the query executor and the invalidation tracker used below.
     */
    private final RoomDatabase __db;

    /**
     * Writes one row with INSERT OR REPLACE, so inserting an AdminNews whose key already exists
     * removes the old row and stores the new values instead of failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAdminNews;

    /**
     * Deletes by LatestNewsId alone; every other field of the passed object is ignored, so an
     * object with stale fields but the right id still removes the row.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdminNews;

    /**
     * Rewrites every column of the row whose LatestNewsId matches the object's; when no row
     * matches, nothing changes and no error is raised.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdminNews;

    /**
     * Shared so the compiled truncate statement is reused across calls; it must be acquired before
     * use and released afterwards, as truncate does.
     */
    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    public AdminNewsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAdminNews = new EntityInsertionAdapter<AdminNews>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter positions that bind fills: logger is
                // 1, LatestNewsId 2, AdminBusinessId 3, and so on through Content at 10.
                // Reordering one side without the other stores values in the wrong columns.
                return "INSERT OR REPLACE INTO `AdminNews`(`logger`,`LatestNewsId`,`AdminBusinessId`,`LastEdit`,`CreateDate`,`DeleteData`,`Title`,`Image`,`Process`,`Content`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdminNews value) {
                // Each String field goes through bindNull when it is null because bindString on
                // Android SQLite statements rejects a null value; the two int ids need no such
                // check.
                if (value.getLogger() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLogger());
                }
                // The int ids are widened to long for bindLong; an id left at 0 is stored as 0,
                // not as NULL.
                stmt.bindLong(2, value.getLatestNewsId());
                stmt.bindLong(3, value.getAdminBusinessId());
                if (value.getLastEdit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastEdit());
                }
                if (value.getCreateDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreateDate());
                }
                if (value.getDeleteData() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDeleteData());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImage());
                }
                if (value.getProcess() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getProcess());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getContent());
                }
            }
        };
        this.__deletionAdapterOfAdminNews = new EntityDeletionOrUpdateAdapter<AdminNews>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `AdminNews` WHERE `LatestNewsId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdminNews value) {
                stmt.bindLong(1, value.getLatestNewsId());
            }
        };
        this.__updateAdapterOfAdminNews = new EntityDeletionOrUpdateAdapter<AdminNews>(__db) {
            @Override
            public String createQuery() {
                // With OR ABORT, a constraint violation cancels this statement and throws, which
                // leaves update's transaction unmarked so it rolls back.
                return "UPDATE OR ABORT `AdminNews` SET `logger` = ?,`LatestNewsId` = ?,`AdminBusinessId` = ?,`LastEdit` = ?,`CreateDate` = ?,`DeleteData` = ?,`Title` = ?,`Image` = ?,`Process` = ?,`Content` = ? WHERE `LatestNewsId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AdminNews value) {
                if (value.getLogger() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getLogger());
                }
                stmt.bindLong(2, value.getLatestNewsId());
                stmt.bindLong(3, value.getAdminBusinessId());
                if (value.getLastEdit() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLastEdit());
                }
                if (value.getCreateDate() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCreateDate());
                }
                if (value.getDeleteData() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDeleteData());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTitle());
                }
                if (value.getImage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getImage());
                }
                if (value.getProcess() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getProcess());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getContent());
                }
                // Parameter 11 is the WHERE key, and it comes from the same getLatestNewsId as
                // parameter 2, so an update never moves a row to a new id. For an object with id 7
                // this runs SET ... LatestNewsId = 7 ... WHERE LatestNewsId = 7.
                stmt.bindLong(11, value.getLatestNewsId());
            }
        };
        this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The condition 1 is true for every row, so all rows of AdminNews are removed
                // while the table itself stays.
                final String _query = "Delete From AdminNews Where 1";
                return _query;
            }
        };
    }

    @Override
    public void insert(AdminNews adminNews) {
        // If the adapter throws before setTransactionSuccessful, endTransaction rolls back, so a
        // failed insert leaves the table as it was; endTransaction sits in finally so the
        // transaction is closed on both paths.
        __db.beginTransaction();
        try {
            __insertionAdapterOfAdminNews.insert(adminNews);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(AdminNews adminNews) {
        __db.beginTransaction();
        try {
            // Runs the DELETE for this one object; an id with no matching row deletes nothing and
            // still commits.
            __deletionAdapterOfAdminNews.handle(adminNews);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(AdminNews adminNews) {
        __db.beginTransaction();
        try {
            // An update that matches no row commits with nothing changed; only an exception rolls
            // back.
            __updateAdapterOfAdminNews.handle(adminNews);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void truncate() {
        // The statement is acquired before the transaction and released only after endTransaction
        // in finally, so it goes back for reuse even when the delete throws.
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

    @Override
    public LiveData<List<AdminNews>> getAll() {
        // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
        final String _sql = "SELECT * FROM AdminNews";
        // The query comes from Room's pool with zero arguments and stays bound for the life of
        // this LiveData. It is released in finalize rather than after each compute, because
        // compute reuses it on every run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // ComputableLiveData calls compute on the query executor when the LiveData becomes active
        // and again after each invalidate; getLiveData hands the caller the observable side.
        return new ComputableLiveData<List<AdminNews>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<AdminNews> compute() {
                // The observer is created on the first compute and kept in a field.
                // addWeakObserver holds it only weakly, so this field is what keeps it registered
                // for as long as this ComputableLiveData is reachable.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("AdminNews") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to the watched table marks the result stale, which
                            // schedules compute to run again and post a new list.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per query rather than once per
                    // row. getColumnIndexOrThrow throws IllegalArgumentException if a column is
                    // absent from the result.
                    final int _cursorIndexOfLogger = _cursor.getColumnIndexOrThrow("logger");
                    final int _cursorIndexOfLatestNewsId = _cursor.getColumnIndexOrThrow("LatestNewsId");
                    final int _cursorIndexOfAdminBusinessId = _cursor.getColumnIndexOrThrow("AdminBusinessId");
                    final int _cursorIndexOfLastEdit = _cursor.getColumnIndexOrThrow("LastEdit");
                    final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("CreateDate");
                    final int _cursorIndexOfDeleteData = _cursor.getColumnIndexOrThrow("DeleteData");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
                    final int _cursorIndexOfProcess = _cursor.getColumnIndexOrThrow("Process");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("Content");
                    // Presized to the row count; an empty table yields an empty list, never null.
                    final List<AdminNews> _result = new ArrayList<AdminNews>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final int _tmpLatestNewsId;
                        _tmpLatestNewsId = _cursor.getInt(_cursorIndexOfLatestNewsId);
                        final int _tmpAdminBusinessId;
                        _tmpAdminBusinessId = _cursor.getInt(_cursorIndexOfAdminBusinessId);
                        final String _tmpLastEdit;
                        _tmpLastEdit = _cursor.getString(_cursorIndexOfLastEdit);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        final String _tmpDeleteData;
                        _tmpDeleteData = _cursor.getString(_cursorIndexOfDeleteData);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmpProcess;
                        _tmpProcess = _cursor.getString(_cursorIndexOfProcess);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final AdminNews _item;
                        // The constructor takes its arguments in a different order from the
                        // columns: id, CreateDate, LastEdit, DeleteData, Title, Content, Image,
                        // Process, AdminBusinessId. Swapping two of the String arguments here
                        // would compile and silently mix fields.
                        _item = new AdminNews(_tmpLatestNewsId,_tmpCreateDate,_tmpLastEdit,_tmpDeleteData,_tmpTitle,_tmpContent,_tmpImage,_tmpProcess,_tmpAdminBusinessId);
                        final String _tmpLogger;
                        // logger is not a constructor argument, so it is read and set after the
                        // object is built.
                        _tmpLogger = _cursor.getString(_cursorIndexOfLogger);
                        _item.setLogger(_tmpLogger);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a column lookup or the mapping
                    // throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Release happens only here, when this object is garbage collected, because every
                // compute reuses the same bound query.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public LiveData<AdminNews> getLatestNews(int id) {
        // The lower-case table name finds AdminNews because SQLite table names are
        // case-insensitive.
        final String _sql = "select * from adminnews where LatestNewsId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound once here, so this LiveData always tracks the same row; watching a
        // different id needs a new call.
        _statement.bindLong(_argIndex, id);
        return new ComputableLiveData<AdminNews>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected AdminNews compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("adminnews") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfLogger = _cursor.getColumnIndexOrThrow("logger");
                    final int _cursorIndexOfLatestNewsId = _cursor.getColumnIndexOrThrow("LatestNewsId");
                    final int _cursorIndexOfAdminBusinessId = _cursor.getColumnIndexOrThrow("AdminBusinessId");
                    final int _cursorIndexOfLastEdit = _cursor.getColumnIndexOrThrow("LastEdit");
                    final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("CreateDate");
                    final int _cursorIndexOfDeleteData = _cursor.getColumnIndexOrThrow("DeleteData");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
                    final int _cursorIndexOfProcess = _cursor.getColumnIndexOrThrow("Process");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("Content");
                    final AdminNews _result;
                    // Only the first row is read. With no match the result is null, so observers
                    // receive null rather than an error, for example after that row is deleted.
                    if(_cursor.moveToFirst()) {
                        final int _tmpLatestNewsId;
                        _tmpLatestNewsId = _cursor.getInt(_cursorIndexOfLatestNewsId);
                        final int _tmpAdminBusinessId;
                        _tmpAdminBusinessId = _cursor.getInt(_cursorIndexOfAdminBusinessId);
                        final String _tmpLastEdit;
                        _tmpLastEdit = _cursor.getString(_cursorIndexOfLastEdit);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        final String _tmpDeleteData;
                        _tmpDeleteData = _cursor.getString(_cursorIndexOfDeleteData);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmpProcess;
                        _tmpProcess = _cursor.getString(_cursorIndexOfProcess);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        _result = new AdminNews(_tmpLatestNewsId,_tmpCreateDate,_tmpLastEdit,_tmpDeleteData,_tmpTitle,_tmpContent,_tmpImage,_tmpProcess,_tmpAdminBusinessId);
                        final String _tmpLogger;
                        _tmpLogger = _cursor.getString(_cursorIndexOfLogger);
                        _result.setLogger(_tmpLogger);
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

    @Override
    public LiveData<List<AdminNews>> search(String search) {
        // The pattern is the caller's string as given, with no wildcards added, so it must match
        // the whole lowered value unless the caller includes % or _. For example "%sale%" matches
        // a title "Big SALE today", while "sale" alone matches only a Title or Content equal to
        // "sale" in any case.
        final String _sql = "SELECT * FROM AdminNews WHERE ( lOWER(Content) LIKE LOWER (?) OR lOWER(Title) LIKE LOWER (?))";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The same string fills both placeholders, one for Content and one for Title. A null
        // search binds NULL to both, and LIKE NULL is never true, so the list is empty.
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        _argIndex = 2;
        if (search == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, search);
        }
        return new ComputableLiveData<List<AdminNews>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<AdminNews> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("AdminNews") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfLogger = _cursor.getColumnIndexOrThrow("logger");
                    final int _cursorIndexOfLatestNewsId = _cursor.getColumnIndexOrThrow("LatestNewsId");
                    final int _cursorIndexOfAdminBusinessId = _cursor.getColumnIndexOrThrow("AdminBusinessId");
                    final int _cursorIndexOfLastEdit = _cursor.getColumnIndexOrThrow("LastEdit");
                    final int _cursorIndexOfCreateDate = _cursor.getColumnIndexOrThrow("CreateDate");
                    final int _cursorIndexOfDeleteData = _cursor.getColumnIndexOrThrow("DeleteData");
                    final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("Title");
                    final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("Image");
                    final int _cursorIndexOfProcess = _cursor.getColumnIndexOrThrow("Process");
                    final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("Content");
                    final List<AdminNews> _result = new ArrayList<AdminNews>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final int _tmpLatestNewsId;
                        _tmpLatestNewsId = _cursor.getInt(_cursorIndexOfLatestNewsId);
                        final int _tmpAdminBusinessId;
                        _tmpAdminBusinessId = _cursor.getInt(_cursorIndexOfAdminBusinessId);
                        final String _tmpLastEdit;
                        _tmpLastEdit = _cursor.getString(_cursorIndexOfLastEdit);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        final String _tmpDeleteData;
                        _tmpDeleteData = _cursor.getString(_cursorIndexOfDeleteData);
                        final String _tmpTitle;
                        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        final String _tmpImage;
                        _tmpImage = _cursor.getString(_cursorIndexOfImage);
                        final String _tmpProcess;
                        _tmpProcess = _cursor.getString(_cursorIndexOfProcess);
                        final String _tmpContent;
                        _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        final AdminNews _item;
                        _item = new AdminNews(_tmpLatestNewsId,_tmpCreateDate,_tmpLastEdit,_tmpDeleteData,_tmpTitle,_tmpContent,_tmpImage,_tmpProcess,_tmpAdminBusinessId);
                        final String _tmpLogger;
                        _tmpLogger = _cursor.getString(_cursorIndexOfLogger);
                        _item.setLogger(_tmpLogger);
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
}
