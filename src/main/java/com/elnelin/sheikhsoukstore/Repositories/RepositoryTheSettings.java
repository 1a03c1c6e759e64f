/*
 * Keeps the settings list for the signed-in user in the local database through the settings DAO.
 * Building the repository queues six rows with fixed ids 1 to 6, filling four of them from
 * MainActivity.theCurrentUser, and writes each on its own background task. The list getter returns
 * the DAO's LiveData, so a screen observing it sees the rows once those writes land.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Dao.TheSettingsDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSetting;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class RepositoryTheSettings {
    private static Context context;
    private TheSettingsDao theSettingsDao;
    private LiveData<List<TheSetting>> theSettingsList;

    /**
     * Precondition: MainActivity.theCurrentUser must already be set, because its name, username,
     * email, billing and shipping are read here.
     */
    public RepositoryTheSettings(Application application) {
        context = application.getApplicationContext();
        SheikhSoukStoreDB theDatabase = SheikhSoukStoreDB.getDatabaseInstance(application);
        theSettingsDao = theDatabase.getTheSettingsDao();

        // Rows are rebuilt on every construction, so the DAO insert's handling of an existing id
        // decides whether they replace or add to earlier rows.
        insert(
                new TheSetting(
                        1,
                        MainActivity.theCurrentUser.getFirst_name() + " " + MainActivity.theCurrentUser.getLast_name(),
                        "الاسم",
                        R.drawable.ic_person_black_24dp
                ));
        insert(
                new TheSetting(
                        2,
                        MainActivity.theCurrentUser.getUsername(),
                        "اسم المستخدم",
                        R.drawable.ic_person_pin_black_24dp
                ));
        insert(
                new TheSetting(
                        3,
                        MainActivity.theCurrentUser.getEmail(),
                        "البريد الالكتروني",
                        R.drawable.ic_email_black_24dp
                ));
        // From here the fixed label is the second argument and the user value the third, the
        // reverse of rows 1 to 3.
        insert(
                new TheSetting(
                        4,
                        "معلومات الدفع",
                        MainActivity.theCurrentUser.getBilling(),
                        R.drawable.ic_payment_dark_24dp
                ));
        insert(
                new TheSetting(
                        5,
                        "معلومات الشحن",
                        MainActivity.theCurrentUser.getShipping(),
                        R.drawable.ic_local_shipping_black_24dp
                ));
        // Row 6 holds no user data; both of its texts are fixed.
        insert(
                new TheSetting(
                        6,
                        "تسجيل الخروج",
                        "اضغط هنا لتسجيل الخروج من الحساب",
                        R.drawable.ic_exit_to_app_black_24dp
                ));
    }

    /**
     * Queues the write and returns at once; execute runs tasks one after another on AsyncTask's
     * serial executor, so the six constructor inserts run in call order.
     */
    public void insert(TheSetting theSettingEntity) {
        new TaskInsert(theSettingsDao).execute(theSettingEntity);
    }

    public void delete(TheSetting theSettingEntity) {
        new TaskDelete(theSettingsDao).execute(theSettingEntity);
    }

    /**
     * Each call replaces the field with a new DAO LiveData; keep the returned object in order to
     * observe it.
     */
    public LiveData<List<TheSetting>> getTheSettingsList() {
        theSettingsList = theSettingsDao.getTheSettingsList();
        return theSettingsList;
    }

    /**
     * Inserts only the first element passed to execute.
     */
    private static class TaskInsert extends AsyncTask<TheSetting, Void, Void> {
        private TheSettingsDao theSettingsDao;

        TaskInsert(TheSettingsDao theSettingsDao) {
            this.theSettingsDao = theSettingsDao;
        }

        @Override
        protected Void doInBackground(TheSetting... theSettingsArray) {
            theSettingsDao.insert(theSettingsArray[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheSetting, Void, Void> {
        private TheSettingsDao theSettingsDao;

        TaskDelete(TheSettingsDao theSettingsDao) {
            this.theSettingsDao = theSettingsDao;
        }

        @Override
        protected Void doInBackground(TheSetting... theSettingsArray) {
            theSettingsDao.delete(theSettingsArray[0]);
            return null;
        }
    }
}
