/*
 * Gives the app's Market rows a single access point over MarketDao. insert and update hand all
 * their arguments to small AsyncTasks, so each row is written off the calling thread. Reads return
 * the DAO's LiveData directly, and the two list queries also keep the latest LiveData in a field.
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukadmin.model.dao.MarketDao;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.model.entity.Market;

import java.util.List;

public class RepositoryMarket {
    private MarketDao marketDao;
    /**
     * Holds whichever list getAll() or getAllByCategory() returned last; each call replaces it.
     */
    private LiveData<List<Market>> markets;

    public RepositoryMarket(Application application){
        RoomDataBaseShikhAlsouk db = RoomDataBaseShikhAlsouk.getDataBase(application);
        marketDao = db.getMarketDao();
    }

    /**
     * One background task writes every argument, in order; passing none starts a task that writes
     * nothing. The method returns before the writes finish.
     */
    public void insert(Market... markets) {
        new RepositoryMarket.TaskInsert(marketDao).execute(markets);
    }
    /**
     * Same as insert, but each argument is updated instead.
     */
    public void update(Market... markets) {
        new RepositoryMarket.TaskUpdate(marketDao).execute(markets);
    }

    public LiveData<List<Market>> getAll() {
        markets = marketDao.getAll();
        return markets;
    }

    /**
     * The category string goes to the DAO unchanged; how it is matched is defined by the DAO
     * query.
     */
    public LiveData<List<Market>> getAllByCategory(String category) {
        markets = marketDao.getAllByCategory(category);
        return markets;
    }

    public LiveData<List<String>> getAllCategories() {
        return marketDao.getAllCategories();
    }

    /**
     * Runs on the calling thread, unlike insert and update, so the caller decides which thread it
     * runs on.
     */
    public void truncate() {
        marketDao.truncate();
    }

    public LiveData<Market> get(long id) {
        return marketDao.get(id);
    }
    public void downloadData(String logger, int adminBusinessId) {
        RepositoryMarket.TaskDownload downloadTask = new RepositoryMarket.TaskDownload(marketDao,logger,adminBusinessId);
        downloadTask.execute();
    }


    /**
     * Loops over every given Market so that a single execute() writes a whole batch.
     */
    private static class TaskInsert extends AsyncTask<Market, Void, Void> {
        private MarketDao marketDao;

        public TaskInsert(MarketDao marketDao) {
            this.marketDao = marketDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Market... markets) {
            for (Market market : markets) {
                marketDao.insert(market);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Update counterpart of TaskInsert; one execute() updates every given Market in order.
     */
    private static class TaskUpdate extends AsyncTask<Market, Void, Void> {
        private MarketDao marketDao;

        public TaskUpdate(MarketDao marketDao) {
            this.marketDao = marketDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Market... markets) {
            for (Market market : markets) {
                marketDao.update(market);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    private static class TaskDownload extends AsyncTask<Market, Void, Void> {
        private MarketDao marketDao;
        private String logger;
        private int adminBusinessId;

        public TaskDownload(MarketDao marketDao,
                            String logger,int adminBusinessId) {
            this.marketDao = marketDao;
            this.logger = logger;
            this.adminBusinessId = adminBusinessId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Market... markets) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }
}
