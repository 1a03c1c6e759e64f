/*
 * Room database over ten entity tables whose file name is tied to MainActivity.idBusinessCard, so
 * each card gets its own database file. getDatabaseInstance rebuilds the name on every call and
 * compares it with the name last saved through Paper under the key "DbName". When they differ or
 * nothing is built yet, it closes the old instance, builds a new one through create and saves the
 * new name. create applies destructive migration and a callback that logs first-time creation, and
 * a fixed pool of four threads is exposed for background writes.
 */
package com.elnelin.sheikhsoukstore.Models.Database;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.elnelin.sheikhsoukstore.Models.Dao.CompleteStoreProductDao;
import com.elnelin.sheikhsoukstore.Models.Dao.LocalImageStoreDao;
import com.elnelin.sheikhsoukstore.Models.Dao.ProductVariationDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheCategoryDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheFavouritesDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheOrdersDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheProductDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheSettingsDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheSupportsDao;
import com.elnelin.sheikhsoukstore.Models.Dao.TheUserDao;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;
import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;
import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;
import com.elnelin.sheikhsoukstore.Models.Entities.TheProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSetting;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSupport;
import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;
import com.elnelin.sheikhsoukstore.Views.MainActivity;

import io.paperdb.Paper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// AutoGenerate Database
@Database(
        entities = {TheProduct.class , CompleteStoreProduct.class , TheCategory.class , TheOrder.class , TheFavourite.class , TheSetting.class , TheSupport.class , TheUser.class , LocalImageStore.class , ProductVariation.class} ,
        version = 11)
@TypeConverters({Converters.class})
public abstract class SheikhSoukStoreDB extends RoomDatabase {

    //Define All Dao's
    public abstract TheUserDao getTheUserDao();
    public abstract TheOrdersDao getTheOrdersDao();
    public abstract TheSupportsDao getTheSupportsDao();
    public abstract TheSettingsDao getTheSettingsDao();
    public abstract CompleteStoreProductDao getCompleteStoreProductDao();
    public abstract TheCategoryDao getTheCategoryDao();
    public abstract TheProductDao getTheProductDao();
    public abstract TheFavouritesDao getTheFavouritesDao();
    public abstract ProductVariationDao getProductVariationDao();
    public abstract LocalImageStoreDao getLocalImageStoreDao();

  // Volatile so the unlocked read in getDatabaseInstance sees a fully built instance that another
  // thread published under the double-checked locking.
  private static volatile SheikhSoukStoreDB dbInstance;
  // Mutable because getDatabaseInstance overwrites it before each check and create reads it; a
  // card id of 7 gives the name SheikhSoukStoreDB7.
  private static String dbName = "SheikhSoukStoreDB"+ MainActivity.idBusinessCard;
  private static final int NUMBER_OF_THREADS = 4;

    // Rebuilds the instance whenever the business card (and so the database name) changes
    public static SheikhSoukStoreDB getDatabaseInstance(final Context context) {
        dbName = "SheikhSoukStoreDB"+ MainActivity.idBusinessCard;
        // The saved name outlives the process, so after a restart with the same card only the null
        // check triggers a build.
        String value = Paper.book().read("DbName", "");
        // A new Room instance is built when the name differs or no instance exists yet. The
        // previous instance is closed before it is replaced.
        if (!value.equals(dbName) || dbInstance == null){
            synchronized (SheikhSoukStoreDB.class) {
                String current = Paper.book().read("DbName", "");
                // Checked again under the lock because another thread may have built the instance
                // and written the name while this one waited.
                if (!current.equals(dbName) || dbInstance == null) {
                    if (dbInstance != null) {
                        dbInstance.close();
                    }
                    dbInstance = create(context);
                    // Written only after the build, so the next call's comparison matches and the
                    // instance is reused.
                    Paper.book().write("DbName" , dbName);
                }
            }
        }
        return dbInstance;
    }

    private static SheikhSoukStoreDB create(Context context) {
        // The application context keeps the database from holding on to whatever component passed
        // the context in; destructive migration means a version bump without a migration drops and
        // recreates every table, losing the cached rows.
        return Room.databaseBuilder(context.getApplicationContext(), SheikhSoukStoreDB.class , dbName)
                .fallbackToDestructiveMigration()
                .addCallback(callback)
                .build();
    }

    // Room calls onCreate only when the database file is first created, not on every open, so the
    // log line marks a new file for a card.
    private static final RoomDatabase.Callback callback = new RoomDatabase.Callback() {
        @Override
        public void onCreate(@NonNull SupportSQLiteDatabase db) {
            super.onCreate(db);
            Log.d("databasestore", "onCreate: onCreate database");
            databaseWriteExecutor.execute(() -> {
            });
        }

    };

    // Shared four-thread pool for database writes, static so every instance and every card use the
    // same threads.
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

}
