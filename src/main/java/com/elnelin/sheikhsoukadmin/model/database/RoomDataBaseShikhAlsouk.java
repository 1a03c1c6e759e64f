/*
 * Declares the Room database that exposes the nine DAOs, plus a shared executor for background
 * writes. getDataBase builds the database lazily on the first call and returns that same instance
 * afterwards. The abstract DAO getters are implemented by Room's generated subclass.
 */
package com.elnelin.sheikhsoukadmin.model.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elnelin.sheikhsoukadmin.model.dao.AdminAppThemeDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminFontDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminIconDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminJobDetailsDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnCourseTreeDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnRegistrationDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminLearnTheLecturesDao;
import com.elnelin.sheikhsoukadmin.model.dao.AdminNewsDao;
import com.elnelin.sheikhsoukadmin.model.dao.MarketDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The admin panel's cache: nine tables, schema version 5 (see RoomDataBaseShikhAlsouk_Impl).
 */
public abstract class RoomDataBaseShikhAlsouk extends RoomDatabase {
    /**
     * Fixed pool size of databaseWriteExecutor; tasks beyond five running at once wait in its
     * queue.
     */
    private static final int NUMBER_OF_THREADS = 5;
    /**
     * Created when the class loads, independently of whether getDataBase is ever called.
     */
    public static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * volatile, so a thread that reads a non-null instance outside the lock sees a fully built
     * database.
     */
    private volatile static RoomDataBaseShikhAlsouk instance;

    /**
     * One instance per process. Main-thread queries are allowed: the screens truncate the tables in
     * onDestroy and the news callbacks write from the main thread.
     */
    public static RoomDataBaseShikhAlsouk getDataBase(final Context context) {
        // Double-checked locking: the outer check skips the lock once the database is built, and
        // the inner check stops two threads that both saw null from building it twice.
        if (instance == null) {
            synchronized (RoomDataBaseShikhAlsouk.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity.
                    // fallbackToDestructiveMigration drops and recreates the tables when the
                    // stored version differs and no migration is given, so cached rows are lost in
                    // that case.
                    instance = Room.databaseBuilder(
                            context.getApplicationContext(),
                            RoomDataBaseShikhAlsouk.class,
                            "adminDB"
                    )
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract AdminNewsDao getAdminNewsDao();

    public abstract AdminIconDao getAdminIconDao();

    public abstract AdminJobDetailsDao getAdminJobDetailsDao();

    public abstract AdminAppThemeDao getAdminAppThemeDao();

    public abstract MarketDao getMarketDao();

    public abstract AdminFontDao getAdminFontDao();

    public abstract AdminLearnCourseTreeDao getAdminLearnPathDao();

    public abstract AdminLearnRegistrationDao getAdminLearnRegistrationDao();

    public abstract AdminLearnTheLecturesDao getAdminLearnTheLecturesDao();
}
