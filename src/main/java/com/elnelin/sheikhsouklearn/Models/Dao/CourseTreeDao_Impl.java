/*
 * Stores and loads CourseTree objects in the course_tree table of a RoomDatabase. The constructor
 * builds four reusable write statements: insert-or-replace, delete by id, update by id and delete
 * everything. Each write method runs its statement inside a database transaction that is marked
 * successful only after the statement returns, so an exception rolls the write back. Reads come in
 * two forms. LiveData queries recompute on the database's query executor whenever the invalidation
 * tracker reports a change to course_tree. Plain list queries run on the calling thread and return
 * at once. Every read turns cursor rows into CourseTree objects through column indexes looked up
 * by name.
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

import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements CourseTreeDao on top of one RoomDatabase. The adapter fields below use raw types,
 * which is what the unchecked suppression covers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CourseTreeDao_Impl implements CourseTreeDao {
    // The database that compiles every statement here and wraps every write in a transaction. It
    // also supplies the query executor and invalidation tracker used by the LiveData reads.
    private final RoomDatabase db;

    // Writes all ten columns of a CourseTree. Because the statement is INSERT OR REPLACE,
    // inserting an id that already exists overwrites that row instead of failing.
    private final EntityInsertionAdapter insertionAdapterOfCourseTree;

    // Deletes rows by id only; no other field of the passed CourseTree affects which row goes.
    private final EntityDeletionOrUpdateAdapter deletionAdapterOfCourseTree;

    // Rewrites every column of the row whose id matches the passed CourseTree.
    private final EntityDeletionOrUpdateAdapter updateAdapterOfCourseTree;

    // Shared statement that empties the table. It is borrowed with acquire and must be handed back
    // with release after each use.
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    public CourseTreeDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfCourseTree = new EntityInsertionAdapter<CourseTree>(_db) {
            @Override
            public String createQuery() {
                // The column order fixes the bind positions used in bind below. For example,
                // parent_id is the seventh column, so it goes to placeholder 7.
                return "INSERT OR REPLACE INTO `course_tree`(`id`,`created_at`,`updated_at`,`deleted_at`,`course_name`,`course_fee`,`parent_id`,`course_code`,`course_theme_color`,`course_icon_image_link`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CourseTree value) {
                // The id is bound with no null check, while every later field is checked first.
                stmt.bindLong(1, value.getId());
                // Each nullable field is tested and written as SQL NULL when absent, because a
                // null cannot be passed to bindString or bindLong.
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
                // parent_id is the one nullable numeric column. A NULL here marks a row with no
                // parent, which is exactly what getAdminLearnPathParentNull selects.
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
        this.deletionAdapterOfCourseTree = new EntityDeletionOrUpdateAdapter<CourseTree>(_db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so deleting an object whose id has no row changes
                // nothing.
                return "DELETE FROM `course_tree` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CourseTree value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.updateAdapterOfCourseTree = new EntityDeletionOrUpdateAdapter<CourseTree>(_db) {
            @Override
            public String createQuery() {
                // There are eleven placeholders: ten for the new values and the last for the WHERE
                // id. OR ABORT makes a constraint failure abort this statement rather than replace
                // another row.
                return "UPDATE OR ABORT `course_tree` SET `id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`course_name` = ?,`course_fee` = ?,`parent_id` = ?,`course_code` = ?,`course_theme_color` = ?,`course_icon_image_link` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CourseTree value) {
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
                // Placeholder 11 repeats the id from placeholder 1, so the matched row keeps its
                // id. An object whose id is not in the table updates zero rows.
                stmt.bindLong(11, value.getId());
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in course_tree is removed.
                final String _query = "delete FROM course_tree";
                return _query;
            }
        };
    }

    @Override
    public void insert(CourseTree courseTree) {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back. The
        // row is then either fully written or not written at all.
        db.beginTransaction();
        try {
            insertionAdapterOfCourseTree.insert(courseTree);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(List<CourseTree> courseTreeList) {
        db.beginTransaction();
        try {
            // The whole list is written in one transaction. If one element fails, none are kept.
            // An empty list commits without changes.
            insertionAdapterOfCourseTree.insert(courseTreeList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(CourseTree courseTree) {
        db.beginTransaction();
        try {
            // The affected-row count returned by handle is discarded, so the caller cannot tell
            // whether a matching row existed.
            deletionAdapterOfCourseTree.handle(courseTree);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(List<CourseTree> courseTreeList) {
        db.beginTransaction();
        try {
            // All deletions share one transaction, so a failure partway through restores every
            // row.
            deletionAdapterOfCourseTree.handleMultiple(courseTreeList);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(CourseTree courseTree) {
        db.beginTransaction();
        try {
            // Same transaction pattern as the other writes. A missing id is not reported and
            // leaves the table as it was.
            updateAdapterOfCourseTree.handle(courseTree);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins. It is released in finally,
        // after the transaction ends, so it goes back to the shared pool even if the delete
        // throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public LiveData<List<CourseTree>> getCoursesTree() {
        // Returns every row as LiveData. The list is rebuilt whenever course_tree changes,
        // including through this class's own writes.
        final String _sql = "Select * From course_tree";
        // The 0 is the number of bind arguments; this query takes none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return new ComputableLiveData<List<CourseTree>>(db.getQueryExecutor()) {
            // Created on the first compute and kept afterwards, so the observer is registered only
            // once per LiveData.
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<CourseTree> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("course_tree") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            // Any change to course_tree marks the LiveData stale, and the list is
                            // computed again on the query executor.
                            invalidate();
                        }
                    };
                    // A weak registration means the tracker alone does not keep this LiveData
                    // alive.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The same query statement is reused on every recompute, so it is not released
                // here.
                final Cursor _cursor = db.query(_statement);
                try {
                    // Indexes are resolved by column name on each run. getColumnIndexOrThrow fails
                    // if the table lacks a column this mapping expects.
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
                    // Capacity is taken from the row count. An empty table yields an empty list,
                    // never null.
                    final List<CourseTree> _result = new ArrayList<CourseTree>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CourseTree _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCreatedAt;
                        // The text columns need no NULL test because getString yields null for
                        // NULL values.
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        final String _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        final String _tmpCourse_name;
                        _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
                        final String _tmpCourse_fee;
                        _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourseFee);
                        final Integer _tmpParent_id;
                        // parent_id is checked with isNull before getInt, so a NULL becomes a null
                        // Integer and is never read as a number.
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParent_id = null;
                        } else {
                            _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                        }
                        final String _tmpCourse_code;
                        _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
                        final String _tmpCourse_theme_color;
                        _tmpCourse_theme_color = _cursor.getString(_cursorIndexOfCourseThemeColor);
                        final String _tmpCourse_icon_image_link;
                        _tmpCourse_icon_image_link = _cursor.getString(_cursorIndexOfCourseIconImageLink);
                        // Constructor arguments follow the same column order as the INSERT, ending
                        // with course_code, theme color and icon link.
                        _item = new CourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourse_name,_tmpCourse_fee,_tmpParent_id,_tmpCourse_code,_tmpCourse_theme_color,_tmpCourse_icon_image_link);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if mapping throws. The statement stays open for
                    // later recomputes.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The reusable statement is released only when this object is finalized, because
                // compute may run many times before that.
                _statement.release();
            }
        }.getLiveData();
    }

    @Override
    public List<CourseTree> getCoursesTreeList() {
        // Synchronous counterpart of getCoursesTree. It runs the query on the caller's thread and
        // returns a fresh list once.
        final String _sql = "SELECT * FROM course_tree";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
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
            // An empty table gives an empty list.
            final List<CourseTree> _result = new ArrayList<CourseTree>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CourseTree _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                final String _tmpCourse_name;
                _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
                final String _tmpCourse_fee;
                _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourseFee);
                final Integer _tmpParent_id;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParent_id = null;
                } else {
                    _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                }
                final String _tmpCourse_code;
                _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
                final String _tmpCourse_theme_color;
                _tmpCourse_theme_color = _cursor.getString(_cursorIndexOfCourseThemeColor);
                final String _tmpCourse_icon_image_link;
                _tmpCourse_icon_image_link = _cursor.getString(_cursorIndexOfCourseIconImageLink);
                _item = new CourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourse_name,_tmpCourse_fee,_tmpParent_id,_tmpCourse_code,_tmpCourse_theme_color,_tmpCourse_icon_image_link);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released right after its single use, since no recompute follows.
            _statement.release();
        }
    }

    @Override
    public LiveData<List<CourseTree>> getAdminLearnPathParentNull() {
        // Selects only root rows. Rows whose parent_id holds any number, including 0, are
        // excluded.
        final String _sql = "SELECT * FROM course_tree where parent_id is null";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Same recompute-on-change behaviour as getCoursesTree, limited to rows with a NULL
        // parent_id.
        return new ComputableLiveData<List<CourseTree>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<CourseTree> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("course_tree") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The statement is reused across recomputes and released only in finalize.
                final Cursor _cursor = db.query(_statement);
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
                    final List<CourseTree> _result = new ArrayList<CourseTree>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CourseTree _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        final String _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        final String _tmpCourse_name;
                        _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
                        final String _tmpCourse_fee;
                        _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourseFee);
                        final Integer _tmpParent_id;
                        // Always true for rows from this query, since the WHERE clause keeps only
                        // NULL parents.
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParent_id = null;
                        } else {
                            _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                        }
                        final String _tmpCourse_code;
                        _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
                        final String _tmpCourse_theme_color;
                        _tmpCourse_theme_color = _cursor.getString(_cursorIndexOfCourseThemeColor);
                        final String _tmpCourse_icon_image_link;
                        _tmpCourse_icon_image_link = _cursor.getString(_cursorIndexOfCourseIconImageLink);
                        _item = new CourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourse_name,_tmpCourse_fee,_tmpParent_id,_tmpCourse_code,_tmpCourse_theme_color,_tmpCourse_icon_image_link);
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
    public LiveData<List<CourseTree>> getAdminLearnPathParentId(int parent_id) {
        // Selects the direct children of one parent. For example, getAdminLearnPathParentId(3)
        // returns rows with parent_id 3. Rows with a NULL parent_id never match, because = with
        // NULL is not true.
        final String _sql = "SELECT * FROM course_tree where parent_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The parent id is bound once, when the LiveData is created. Every recompute reuses it, so
        // a different parent needs a new call.
        _statement.bindLong(_argIndex, parent_id);
        return new ComputableLiveData<List<CourseTree>>(db.getQueryExecutor()) {
            private InvalidationTracker.Observer _observer;

            @Override
            protected List<CourseTree> compute() {
                if (_observer == null) {
                    _observer = new InvalidationTracker.Observer("course_tree") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // Any write to course_tree triggers a recompute, even one that does not touch
                    // this parent's rows.
                    db.getInvalidationTracker().addWeakObserver(_observer);
                }
                // The query runs with the parent id bound above and returns an empty list when the
                // parent has no children.
                final Cursor _cursor = db.query(_statement);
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
                    final List<CourseTree> _result = new ArrayList<CourseTree>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CourseTree _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        final String _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                        final String _tmpCourse_name;
                        _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
                        final String _tmpCourse_fee;
                        _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourseFee);
                        final Integer _tmpParent_id;
                        if (_cursor.isNull(_cursorIndexOfParentId)) {
                            _tmpParent_id = null;
                        } else {
                            _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                        }
                        final String _tmpCourse_code;
                        _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
                        final String _tmpCourse_theme_color;
                        _tmpCourse_theme_color = _cursor.getString(_cursorIndexOfCourseThemeColor);
                        final String _tmpCourse_icon_image_link;
                        _tmpCourse_icon_image_link = _cursor.getString(_cursorIndexOfCourseIconImageLink);
                        _item = new CourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourse_name,_tmpCourse_fee,_tmpParent_id,_tmpCourse_code,_tmpCourse_theme_color,_tmpCourse_icon_image_link);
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
    public List<CourseTree> getAllList() {
        // Same query and mapping as getCoursesTreeList, run synchronously and returned once.
        final String _sql = "SELECT * FROM course_tree";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = db.query(_statement);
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
            final List<CourseTree> _result = new ArrayList<CourseTree>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CourseTree _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                final String _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                final String _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
                final String _tmpCourse_name;
                _tmpCourse_name = _cursor.getString(_cursorIndexOfCourseName);
                final String _tmpCourse_fee;
                _tmpCourse_fee = _cursor.getString(_cursorIndexOfCourseFee);
                final Integer _tmpParent_id;
                if (_cursor.isNull(_cursorIndexOfParentId)) {
                    _tmpParent_id = null;
                } else {
                    _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
                }
                final String _tmpCourse_code;
                _tmpCourse_code = _cursor.getString(_cursorIndexOfCourseCode);
                final String _tmpCourse_theme_color;
                _tmpCourse_theme_color = _cursor.getString(_cursorIndexOfCourseThemeColor);
                final String _tmpCourse_icon_image_link;
                _tmpCourse_icon_image_link = _cursor.getString(_cursorIndexOfCourseIconImageLink);
                _item = new CourseTree(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeletedAt,_tmpCourse_name,_tmpCourse_fee,_tmpParent_id,_tmpCourse_code,_tmpCourse_theme_color,_tmpCourse_icon_image_link);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor and statement are both freed before returning, so the list does not
            // follow later table changes.
            _statement.release();
        }
    }
}
