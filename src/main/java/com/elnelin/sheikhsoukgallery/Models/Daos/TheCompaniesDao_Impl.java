/*
 * Stores and reads rows of the TheCompanies table through a Room database and implements
 * TheCompaniesDao. The constructor builds one adapter or shared statement per write operation, and
 * each write method runs its adapter inside a transaction: it begins the transaction, marks it
 * successful, and ends it in finally. Reads map cursor columns by name into TheCompanies through
 * its eleven-argument constructor. The LiveData reads run their query on the database's query
 * executor. On first compute they register a weak InvalidationTracker observer, so any later
 * change to TheCompanies makes them run the query again and emit a fresh value.
 */
package com.elnelin.sheikhsoukgallery.Models.Daos;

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

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * All four write helpers share the one RoomDatabase passed in, so they join the transactions that
 * the write methods open on it.
 */
public final class TheCompaniesDao_Impl implements TheCompaniesDao {
    /**
     * Every transaction, cursor query, query executor and invalidation tracker used by this class
     * comes from this database.
     */
    private final RoomDatabase __db;

    /**
     * Built on INSERT OR IGNORE, so inserting an entity whose company_id already exists leaves the
     * stored row unchanged and raises no error.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTheCompanies;

    /**
     * Matches rows by company_id alone, so the other fields of the entity passed to delete have no
     * effect.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTheCompanies;

    /**
     * Overwrites all eleven columns of the row whose company_id matches. OR ABORT makes a
     * constraint violation abort the statement and throw.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTheCompanies;

    /**
     * A single reusable statement for truncate, acquired before use and released after it.
     */
    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    public TheCompaniesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTheCompanies = new EntityInsertionAdapter<TheCompanies>(__db) {
            public String createQuery() {
                // The column order here sets the placeholder indexes used in bind: 1 is
                // company_id, then the string columns in order, up to 11 for is_valid.
                return "INSERT OR IGNORE INTO `TheCompanies`(`company_id`,`created_at`,`updated_at`,`deleted_at`,`subscribed_at`,`company_title`,`city_id`,`company_address`,`phone_number`,`image_link`,`is_valid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, TheCompanies value) {
                // company_id is bound without a null branch, unlike every column after it.
                stmt.bindLong(1, value.getCompany_id());
                // Each string column gets the same treatment: a null field is bound as SQL NULL
                // instead of being passed to bindString.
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
                if (value.getSubscribed_at() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubscribed_at());
                }
                if (value.getCompany_title() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompany_title());
                }
                if (value.getCity_id() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCity_id());
                }
                if (value.getCompany_address() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCompany_address());
                }
                if (value.getPhone_number() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhone_number());
                }
                if (value.getImage_link() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImage_link());
                }
                if (value.getIs_valid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIs_valid());
                }
            }
        };
        this.__deletionAdapterOfTheCompanies = new EntityDeletionOrUpdateAdapter<TheCompanies>(__db) {
            public String createQuery() {
                return "DELETE FROM `TheCompanies` WHERE `company_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, TheCompanies value) {
                // Only the key is bound. If no row has this id, the delete touches nothing.
                stmt.bindLong(1, value.getCompany_id());
            }
        };
        this.__updateAdapterOfTheCompanies = new EntityDeletionOrUpdateAdapter<TheCompanies>(__db) {
            public String createQuery() {
                // There are twelve placeholders. Indexes 1 to 11 are the SET values, in the same
                // order as the insert, and 12 is the WHERE key.
                return "UPDATE OR ABORT `TheCompanies` SET `company_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`subscribed_at` = ?,`company_title` = ?,`city_id` = ?,`company_address` = ?,`phone_number` = ?,`image_link` = ?,`is_valid` = ? WHERE `company_id` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, TheCompanies value) {
                stmt.bindLong(1, value.getCompany_id());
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
                if (value.getSubscribed_at() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSubscribed_at());
                }
                if (value.getCompany_title() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCompany_title());
                }
                if (value.getCity_id() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getCity_id());
                }
                if (value.getCompany_address() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getCompany_address());
                }
                if (value.getPhone_number() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPhone_number());
                }
                if (value.getImage_link() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImage_link());
                }
                if (value.getIs_valid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getIs_valid());
                }
                // The WHERE key comes from the same getter as the SET value at index 1. An entity
                // with company_id 7 therefore rewrites row 7 and sets its company_id to 7 again,
                // so this update never moves a row to another id.
                stmt.bindLong(12, value.getCompany_id());
            }
        };
        this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
            public String createQuery() {
                // Removes every row but leaves the table and its schema in place.
                return "Delete From TheCompanies";
            }
        };
    }

    /**
     * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
     * insert back.
     */
    @Override
    public void insert(TheCompanies theCompanies) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfTheCompanies.insert(theCompanies);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TheCompanies theCompanies) {
        __db.beginTransaction();
        try {
            // handle returns the number of affected rows, which is ignored here. Deleting an
            // entity that is not stored is a silent no-op.
            __deletionAdapterOfTheCompanies.handle(theCompanies);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TheCompanies theCompanies) {
        __db.beginTransaction();
        try {
            // Updating an entity with no matching row changes nothing and does not insert it.
            __updateAdapterOfTheCompanies.handle(theCompanies);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void truncate() {
        // The statement is acquired before the transaction begins. It is released in finally after
        // endTransaction, so it goes back to the shared pool even when the delete fails.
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

    /**
     * Binds the id once and returns LiveData that runs this query again on every invalidation. It
     * emits null when no row matches. There is no deleted_at filter, so rows with deleted_at set
     * are returned as well.
     */
    @Override
    public LiveData<TheCompanies> getTheCompaniesById(int theCompaniesId) {
        final String _sql = "Select * From TheCompanies Where company_id = ? Limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, theCompaniesId);
        // compute runs on the database query executor rather than the calling thread. getLiveData
        // exposes the result to observers.
        return new ComputableLiveData<TheCompanies>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected TheCompanies compute() {
                // The observer is created lazily and kept in the field, so only one observer is
                // registered per LiveData. Because it is registered weakly, the tracker does not
                // keep this LiveData alive.
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheCompanies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Marks the data stale, which makes the LiveData call compute again
                            // and emit the new row.
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per query. getColumnIndexOrThrow
                    // throws IllegalArgumentException if the table lacks a column.
                    final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
                    final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
                    final int _cursorIndexOfSubscribedAt = _cursor.getColumnIndexOrThrow("subscribed_at");
                    final int _cursorIndexOfCompanyTitle = _cursor.getColumnIndexOrThrow("company_title");
                    final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
                    final int _cursorIndexOfCompanyAddress = _cursor.getColumnIndexOrThrow("company_address");
                    final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
                    final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
                    final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
                    final TheCompanies _result;
                    // moveToFirst returns false on an empty result. LIMIT 1 guarantees that at
                    // most one row is mapped.
                    if(_cursor.moveToFirst()) {
                        final int _tmpCompanyId;
                        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        final String _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        final String _tmpSubscribedAt;
                        _tmpSubscribedAt = _cursor.getString(_cursorIndexOfSubscribedAt);
                        final String _tmpCompanyTitle;
                        _tmpCompanyTitle = _cursor.getString(_cursorIndexOfCompanyTitle);
                        final String _tmpCityId;
                        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                        final String _tmpCompanyAddress;
                        _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
                        final String _tmpPhoneNumber;
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        final String _tmpImageLink;
                        _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                        final String _tmpIsValid;
                        _tmpIsValid = _cursor.getString(_cursorIndexOfIsValid);
                        _result = new TheCompanies(_tmpCompanyId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpSubscribedAt,_tmpCompanyTitle,_tmpCityId,_tmpCompanyAddress,_tmpPhoneNumber,_tmpImageLink,_tmpIsValid);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed after each compute. The bound statement is kept,
                    // because every later compute reuses it.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The statement is released only when this object is finalized, because every
                // recompute before then needs the bound query.
                _statement.release();
            }
        }.getLiveData();
    }

    /**
     * Runs the same single-row query synchronously on the calling thread and returns the
     * TheCompanies, or null when no row has this id.
     */
    @Override
    public TheCompanies instantGetTheCompaniesById(int theCompaniesId) {
        final String _sql = "Select * From TheCompanies Where company_id = ? Limit 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, theCompaniesId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
            final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
            final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
            final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
            final int _cursorIndexOfSubscribedAt = _cursor.getColumnIndexOrThrow("subscribed_at");
            final int _cursorIndexOfCompanyTitle = _cursor.getColumnIndexOrThrow("company_title");
            final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
            final int _cursorIndexOfCompanyAddress = _cursor.getColumnIndexOrThrow("company_address");
            final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
            final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
            final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
            final TheCompanies _result;
            if(_cursor.moveToFirst()) {
                final int _tmpCompanyId;
                _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                final String _tmpSubscribedAt;
                _tmpSubscribedAt = _cursor.getString(_cursorIndexOfSubscribedAt);
                final String _tmpCompanyTitle;
                _tmpCompanyTitle = _cursor.getString(_cursorIndexOfCompanyTitle);
                final String _tmpCityId;
                _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                final String _tmpCompanyAddress;
                _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
                final String _tmpPhoneNumber;
                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                final String _tmpImageLink;
                _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                final String _tmpIsValid;
                _tmpIsValid = _cursor.getString(_cursorIndexOfIsValid);
                _result = new TheCompanies(_tmpCompanyId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpSubscribedAt,_tmpCompanyTitle,_tmpCityId,_tmpCompanyAddress,_tmpPhoneNumber,_tmpImageLink,_tmpIsValid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Closing the cursor and then releasing the statement happens on both the return and
            // the exception path, so the pooled query is not leaked.
            _statement.release();
        }
    }

    /**
     * Returns LiveData of every company whose deleted_at is NULL, highest company_id first. It
     * re-emits the whole list on each table change.
     */
    @Override
    public LiveData<List<TheCompanies>> getTheCompaniesList() {
        final String _sql = "Select * From TheCompanies Where deleted_at IS NULL Order By company_id Desc";
        // The query has no placeholders, so it is acquired with zero arguments and nothing is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<TheCompanies>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<TheCompanies> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheCompanies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
                    final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
                    final int _cursorIndexOfSubscribedAt = _cursor.getColumnIndexOrThrow("subscribed_at");
                    final int _cursorIndexOfCompanyTitle = _cursor.getColumnIndexOrThrow("company_title");
                    final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
                    final int _cursorIndexOfCompanyAddress = _cursor.getColumnIndexOrThrow("company_address");
                    final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
                    final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
                    final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
                    // The list is presized to the cursor's row count. An empty table yields an
                    // empty list, never null.
                    final List<TheCompanies> _result = new ArrayList<TheCompanies>(_cursor.getCount());
                    // moveToNext starts before the first row, so each loop pass maps exactly one
                    // row in descending id order.
                    while(_cursor.moveToNext()) {
                        final TheCompanies _item;
                        final int _tmpCompanyId;
                        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        final String _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        final String _tmpSubscribedAt;
                        _tmpSubscribedAt = _cursor.getString(_cursorIndexOfSubscribedAt);
                        final String _tmpCompanyTitle;
                        _tmpCompanyTitle = _cursor.getString(_cursorIndexOfCompanyTitle);
                        final String _tmpCityId;
                        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                        final String _tmpCompanyAddress;
                        _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
                        final String _tmpPhoneNumber;
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        final String _tmpImageLink;
                        _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                        final String _tmpIsValid;
                        _tmpIsValid = _cursor.getString(_cursorIndexOfIsValid);
                        _item = new TheCompanies(_tmpCompanyId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpSubscribedAt,_tmpCompanyTitle,_tmpCityId,_tmpCompanyAddress,_tmpPhoneNumber,_tmpImageLink,_tmpIsValid);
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

    /**
     * Returns only company_id values for the given city, highest first. The integer argument is
     * compared to city_id with LIKE, and no deleted_at filter applies. The result updates whenever
     * TheCompanies changes.
     */
    @Override
    public LiveData<List<Integer>> getTheCompaniesIdsListByCity(int city_id) {
        final String _sql = "Select company_id From TheCompanies Where city_id Like ? Order By company_id Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, city_id);
        return new ComputableLiveData<List<Integer>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<Integer> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheCompanies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Only one column is selected, so values are read by position 0 and no name
                    // lookup is needed.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Integer _item;
                        // A NULL company_id becomes a null Integer in the list instead of the 0
                        // that getInt would give.
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getInt(0);
                        }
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

    /**
     * Same city filter and ordering as the id-only query, but it maps full rows. Companies with
     * deleted_at set are included.
     */
    @Override
    public LiveData<List<TheCompanies>> getTheCompaniesListByCity(int city_id) {
        final String _sql = "Select * From TheCompanies Where city_id Like ? Order By company_id Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, city_id);
        return new ComputableLiveData<List<TheCompanies>>(__db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<TheCompanies> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("TheCompanies") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    __db.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfCompanyId = _cursor.getColumnIndexOrThrow("company_id");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("created_at");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updated_at");
                    final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deleted_at");
                    final int _cursorIndexOfSubscribedAt = _cursor.getColumnIndexOrThrow("subscribed_at");
                    final int _cursorIndexOfCompanyTitle = _cursor.getColumnIndexOrThrow("company_title");
                    final int _cursorIndexOfCityId = _cursor.getColumnIndexOrThrow("city_id");
                    final int _cursorIndexOfCompanyAddress = _cursor.getColumnIndexOrThrow("company_address");
                    final int _cursorIndexOfPhoneNumber = _cursor.getColumnIndexOrThrow("phone_number");
                    final int _cursorIndexOfImageLink = _cursor.getColumnIndexOrThrow("image_link");
                    final int _cursorIndexOfIsValid = _cursor.getColumnIndexOrThrow("is_valid");
                    // A city with no matching rows produces an empty list.
                    final List<TheCompanies> _result = new ArrayList<TheCompanies>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TheCompanies _item;
                        final int _tmpCompanyId;
                        _tmpCompanyId = _cursor.getInt(_cursorIndexOfCompanyId);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        final String _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        final String _tmpSubscribedAt;
                        _tmpSubscribedAt = _cursor.getString(_cursorIndexOfSubscribedAt);
                        final String _tmpCompanyTitle;
                        _tmpCompanyTitle = _cursor.getString(_cursorIndexOfCompanyTitle);
                        final String _tmpCityId;
                        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                        final String _tmpCompanyAddress;
                        _tmpCompanyAddress = _cursor.getString(_cursorIndexOfCompanyAddress);
                        final String _tmpPhoneNumber;
                        _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        final String _tmpImageLink;
                        _tmpImageLink = _cursor.getString(_cursorIndexOfImageLink);
                        final String _tmpIsValid;
                        _tmpIsValid = _cursor.getString(_cursorIndexOfIsValid);
                        _item = new TheCompanies(_tmpCompanyId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpSubscribedAt,_tmpCompanyTitle,_tmpCityId,_tmpCompanyAddress,_tmpPhoneNumber,_tmpImageLink,_tmpIsValid);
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
