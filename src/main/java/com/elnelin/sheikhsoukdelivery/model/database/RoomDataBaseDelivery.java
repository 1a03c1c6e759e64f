/*
 * Declares the app's Room database over the Account, Client and Order entities at schema version
 * 1, and hands out one shared instance. getDataBase is synchronized, so concurrent first calls
 * build only one. It passes the application context, so the instance does not hold on to an
 * activity. fallbackToDestructiveMigration makes a version change with no migration drop and
 * recreate all tables, losing their rows.
 */
package com.elnelin.sheikhsoukdelivery.model.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.elnelin.sheikhsoukdelivery.model.dao.AccountDao;
import com.elnelin.sheikhsoukdelivery.model.dao.ClientDao;
import com.elnelin.sheikhsoukdelivery.model.dao.OrderDao;
import com.elnelin.sheikhsoukdelivery.model.entity.Account;
import com.elnelin.sheikhsoukdelivery.model.entity.Client;
import com.elnelin.sheikhsoukdelivery.model.entity.Order;

@Database(entities = {Account.class, Client.class, Order.class}, version = 1, exportSchema = false)
public abstract class RoomDataBaseDelivery extends RoomDatabase {
    public abstract AccountDao getAccountDao();
    public abstract ClientDao getClientDao();
    public abstract OrderDao getOrderDao();

    private static RoomDataBaseDelivery dbInstance;

    private static final String DB_NAME = "RoomDataBaseDelivery";

    public static synchronized RoomDataBaseDelivery getDataBase(Context context) {
        if (dbInstance == null)
            dbInstance = Room.databaseBuilder(
                    context.getApplicationContext(),
                    RoomDataBaseDelivery.class,
                    DB_NAME
            ).fallbackToDestructiveMigration().build();
        return dbInstance;
    }
}
