/*
 * Provides one Room database file named layoutDB, plus a shared pool of five threads that callers
 * can use for database work. Callers reach the database only through getDataBase, which builds it
 * on first use and returns that same instance afterwards. The abstract DAO getters on that
 * instance give access to each table.
 */
package com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.AppThemeDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.BusinessCardDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.IconDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class DatabaseLayout extends RoomDatabase {
    // Create a thread pool for our database operations
    private static final int NUMBER_OF_THREADS = 5;
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    // Synchronize access to the database between threads (set the database as an singleton)
    private volatile static DatabaseLayout instance;
    /**
     * Double-checked locking. The volatile read skips the lock once the database exists, and the
     * second null check inside the lock stops two threads that both saw null from building two
     * databases. The application context is used so the singleton never holds an Activity.
     * fallbackToDestructiveMigration makes Room drop and recreate the tables, losing cached rows,
     * when the schema version changes and no migration is supplied.
     */
    public static DatabaseLayout getDataBase(final Context context){
        if (instance == null) {
            synchronized (DatabaseLayout.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            DatabaseLayout.class,
                            "layoutDB"
                    )
                            .addCallback(callbackInitDb)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Registered in getDataBase, so Room invokes it when the file is first created and each time
     * the database is opened.
     */
    private static final Callback callbackInitDb = new Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onOpen(db);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            super.onOpen(db);
        }
    };




    // data accessing objects
    public abstract AppThemeDao getAppThemeDao();
    public abstract IconDao getIconDao();
    public abstract BusinessCardDao getBusinessCardDao();
}
