/*
 * Keeps one Room database holding business cards, categories and local images. getDatabaseInstance
 * builds it on first call from the application context and returns that same object on every later
 * call. A shared pool of four threads is exposed so callers can run database work away from the
 * calling thread.
 */
package com.elnelin.sheikhssouk.Models.Database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elnelin.sheikhssouk.Models.Dao.CashBusinessCardDao;
import com.elnelin.sheikhssouk.Models.Dao.CategoryDao;
import com.elnelin.sheikhssouk.Models.Dao.LocalImageDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class SheikhSoukDB extends RoomDatabase {
    private static final String DB_NAME = "SheikhSoukDB";
    private static volatile SheikhSoukDB dbInstance;
    private static final int THREAD_NUM = 4;
    /**
     * Public so any caller can submit database tasks; at most four of them run at once and extra
     * tasks wait in the pool's queue.
     */
    public static final ExecutorService executorService = Executors.newFixedThreadPool(THREAD_NUM);
    private static final Callback callback = new Callback() {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            super.onCreate(db);
            executorService.execute(()->{
                // nothing to do initially
            });
        }

    };

    public abstract CashBusinessCardDao getCashBusinessCardDao();
    public abstract LocalImageDao     getLocalImageDao();
    public abstract CategoryDao getCategoryDao();

    /**
     * synchronized makes the null check and the build one atomic step, so concurrent first calls
     * still create only one database.
     */
    public static synchronized SheikhSoukDB getDatabaseInstance(Context context) {
        if (dbInstance == null) {
            dbInstance = create(context);
        }
        return dbInstance;
    }

    /**
     * Uses the application context so the database never holds on to an Activity;
     * fallbackToDestructiveMigration lets Room drop and recreate the tables, losing their rows,
     * when the version changes without a matching migration.
     */
    private static SheikhSoukDB create(Context context) {
        return Room.databaseBuilder(
                context.getApplicationContext(),
                SheikhSoukDB.class,
                DB_NAME
        ).fallbackToDestructiveMigration().addCallback(callback).build();
    }
}
