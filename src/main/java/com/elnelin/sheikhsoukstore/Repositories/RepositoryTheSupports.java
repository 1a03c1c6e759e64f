/*
 * Keeps the support contact rows in the local database through the support DAO and hands them to
 * the UI as LiveData. The constructor queues four rows with fixed ids 1 to 4, each on its own
 * background insert task. The list getter returns the DAO's query, so observers see the rows once
 * those writes finish.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Dao.TheSupportsDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSupport;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class RepositoryTheSupports {
    private static Context context;
    private TheSupportsDao theSupportsDao;
    private LiveData<List<TheSupport>> theSupportsList;

    /**
     * Unlike the settings repository, nothing here reads a signed-in user, so it can be built at
     * any time; each build queues the same four rows again.
     */
    public RepositoryTheSupports(Application application) {
        context = application.getApplicationContext();
        SheikhSoukStoreDB theDatabase = SheikhSoukStoreDB.getDatabaseInstance(application);
        theSupportsDao = theDatabase.getTheSupportsDao();

        // Each row is id, contact value, label and icon; the values are fixed in code, so changing
        // a contact means editing these literals.
        insert(
                new TheSupport(
                        1,
                        "+15550100001",
                        "رقم الدعم للمكالمات المباشرة",
                        R.drawable.ic_phone_black_24dp
                ));
        insert(
                new TheSupport(
                        2,
                        "+15550100002",
                        "رقم الدعم على واتسأب",
                        R.drawable.ic_message_black_24dp
                ));
        insert(
                new TheSupport(
                        3,
                        "support@shop.example",
                        "البريد الالكتروني للدعم",
                        R.drawable.ic_email_black_24dp
                ));
        // Row 4 carries a title and a tap hint instead of a contact value.
        insert(
                new TheSupport(
                        4,
                        "المساعدة",
                        "اضغط هنا للانتقال لموقع الدعم والمساعدة",
                        R.drawable.ic_live_help_black_24dp
                ));
    }

    /**
     * Returns before the write; execute queues tasks on AsyncTask's serial executor, so the four
     * constructor inserts run in call order.
     */
    public void insert(TheSupport theSupportEntity) {
        new TaskInsert(theSupportsDao).execute(theSupportEntity);
    }

    public void delete(TheSupport theSupportEntity) {
        new TaskDelete(theSupportsDao).execute(theSupportEntity);
    }

    /**
     * Each call builds a fresh DAO LiveData; observers should keep the returned object.
     */
    public LiveData<List<TheSupport>> getTheSupportsList() {
        theSupportsList = theSupportsDao.getTheSupportsList();
        return theSupportsList;
    }

    /**
     * Inserts only the first element passed to execute; any others are not written.
     */
    private static class TaskInsert extends AsyncTask<TheSupport, Void, Void> {
        private TheSupportsDao theSupportsDao;
        TaskInsert(TheSupportsDao theSupportsDao) {
            this.theSupportsDao = theSupportsDao;
        }
        @Override
        protected Void doInBackground(TheSupport... theSupportsArray) {
            theSupportsDao.insert(theSupportsArray[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheSupport, Void, Void> {
        private TheSupportsDao theSupportsDao;
        TaskDelete(TheSupportsDao theSupportsDao) {
            this.theSupportsDao = theSupportsDao;
        }
        @Override
        protected Void doInBackground(TheSupport... theSupportsArray) {
            theSupportsDao.delete(theSupportsArray[0]);
            return null;
        }
    }
}
