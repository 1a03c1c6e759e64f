/*
 * Holds the app's single database of five entity tables and gives out one DAO per table. Callers
 * reach it through getDatabaseInstance, which builds it on the first call and returns that same
 * object afterwards.
 */
package com.elnelin.sheikhsoukblog.Models.Database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elnelin.sheikhsoukblog.Models.Daos.AuthorUserDao;
import com.elnelin.sheikhsoukblog.Models.Daos.LocalImageDao;
import com.elnelin.sheikhsoukblog.Models.Daos.PostCategoryDao;
import com.elnelin.sheikhsoukblog.Models.Daos.SitePageDao;
import com.elnelin.sheikhsoukblog.Models.Daos.SitePostDao;

public abstract class SheikhSoukBlogDB extends RoomDatabase {
    public abstract SitePostDao getSitePostDao();
    public abstract LocalImageDao getLocalImageDao();
    public abstract PostCategoryDao getPostCategoryDao();
    public abstract AuthorUserDao getAuthorUserDao();
    public abstract SitePageDao getSitePageDao();

    private static SheikhSoukBlogDB dbInstance;

    private static final String DB_NAME = "SheikhSoukBlogDB";

    /**
     * Synchronized so two threads racing on the first call cannot each build a database.
     */
    public static synchronized SheikhSoukBlogDB getDatabaseInstance(Context context) {
        if (dbInstance == null)
            dbInstance = create(context);
        return dbInstance;
    }

    /**
     * Uses the application context so the database holds no Activity.
     * fallbackToDestructiveMigration drops and recreates tables when the version changes without a
     * migration, which loses stored rows.
     */
    private static SheikhSoukBlogDB create(Context context) {
        return Room.databaseBuilder(
                context.getApplicationContext(),
                SheikhSoukBlogDB.class,
                DB_NAME
        ).fallbackToDestructiveMigration().build();

    }
}
