package com.elnelin.sheikhsoukgallery.Models.Database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elnelin.sheikhsoukgallery.Models.Daos.LocalImageDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCategoriesDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCitiesDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheCompaniesDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheProductsDao;
import com.elnelin.sheikhsoukgallery.Models.Daos.TheStoresDao;

public abstract class SheikhSoukGalleryDB extends RoomDatabase {
    private static final String DB_NAME = "SheikhSoukGalleryDB";
    private static SheikhSoukGalleryDB dbInstance;
    /**
     * Synchronized so that two threads calling this at the same time cannot each build a database.
     * Every caller shares one instance for the life of the process.
     */
    public static synchronized SheikhSoukGalleryDB getDatabaseInstance(Context context){
        if (dbInstance == null){
            dbInstance = create(context);
        }
        return dbInstance;
    }
    /**Builds the database. When the stored database version differs from the current one and no
     * migration is provided, fallbackToDestructiveMigration() drops the old tables and recreates them,
     * so the old data is lost instead of causing an exception.*/
    private static SheikhSoukGalleryDB create(Context context) {
        // The application context is used so the singleton never holds on to an Activity or other
        // short-lived context.
        return Room.databaseBuilder(context.getApplicationContext(), SheikhSoukGalleryDB.class, DB_NAME)
                .fallbackToDestructiveMigration().build();
    }
    public abstract LocalImageDao getLocalImageDao();
    public abstract TheAdvertisementsDao getTheAdvertisementsDao();
    public abstract TheCategoriesDao getTheCategoriesDao();
    public abstract TheCitiesDao getTheCitiesDao();
    public abstract TheProductsDao getTheProductsDao();
    public abstract TheCompaniesDao getTheCompaniesDao();
    public abstract TheStoresDao getTheStoresDao();

}
