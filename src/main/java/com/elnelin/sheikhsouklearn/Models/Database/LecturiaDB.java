/*
 * Keeps one Room database open at a time, chosen by the business card id that Paper has stored:
 * the id is appended to a fixed prefix to form the file name. getDatabaseInstance reuses the
 * cached instance only while that name matches the name Paper recorded for it. Otherwise it closes
 * the old instance, builds one for the new file and records the new name. Callers then reach the
 * tables through the three abstract DAO getters.
 */
package com.elnelin.sheikhsouklearn.Models.Database;

import android.content.Context;
import android.util.Log;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elnelin.sheikhsouklearn.Models.Dao.CourseTreeDao;
import com.elnelin.sheikhsouklearn.Models.Dao.RegistrationDao;
import com.elnelin.sheikhsouklearn.Models.Dao.TheLecturesDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;

import io.paperdb.Paper;

public abstract class LecturiaDB extends RoomDatabase
{
    private static final String DB_NAME = "SheikhSoukLearnDB_";
    private static LecturiaDB dbInstance;

    public static synchronized LecturiaDB getDatabaseInstance(Context appContext)
    {
        String dbFileName = DB_NAME + Paper.book().read("current_business_card_id");
        Log.d("DATABASE", dbFileName);

        // Both conditions are needed. On the first call in a process the stored name can already
        // match while dbInstance is still null, and that case falls to the else branch to build an
        // instance.
        if ((Paper.book().read("LecturiaDB_variable", "").equals(dbFileName)) && (dbInstance != null))
        {
            return dbInstance;
        }

        else
        {
            synchronized (SheikhSoukStoreDB.class)
            {
                Log.d("DATABASE", "ENTERED");

                if (dbInstance != null)
                {
                    dbInstance.close();
                }

                // fallbackToDestructiveMigration in create means a version change with no
                // migration drops and recreates the tables, so the file's rows are lost.
                dbInstance = create(appContext, dbFileName);
                Paper.book().write("LecturiaDB_variable", dbFileName);
                return dbInstance;
            }
        }
    }

    private static LecturiaDB create(final Context appContext, String newDBName) {
        return Room.databaseBuilder(
                appContext.getApplicationContext(),
                LecturiaDB.class,
                newDBName).fallbackToDestructiveMigration().build();
    }



    public abstract CourseTreeDao getCourseTreeDao();
    public abstract TheLecturesDao getTheLecturesDao();
    public abstract RegistrationDao getRegistrationDao();
}
