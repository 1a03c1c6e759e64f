/*
 * Wraps the Room order DAO, running inserts, updates and deletes on one-shot AsyncTasks and
 * exposing the order list through LiveData queries for all, available, finished and in-progress
 * orders. Unlike the account and client repositories, it keeps no result holder, so writes give
 * callers no completion signal. A download task builds a Retrofit client, enqueues one request
 * keyed by a logger string, parses a successful body as a JSON array, and records failures in
 * Paper under the key "Throwable".
 */
package com.elnelin.sheikhsoukdelivery.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukdelivery.model.dao.JsonHolderApi;
import com.elnelin.sheikhsoukdelivery.model.dao.OrderDao;
import com.elnelin.sheikhsoukdelivery.model.database.RoomDataBaseDelivery;
import com.elnelin.sheikhsoukdelivery.model.entity.Order;

import io.paperdb.Paper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RepositoryOrder {

    private OrderDao orderDao;
    /**
     * Shared by all four query methods; each call overwrites it with the latest LiveData returned.
     */
    private LiveData<List<Order>> orders;

    public RepositoryOrder(Application application) {
        RoomDataBaseDelivery roomDataBaseDelivery = RoomDataBaseDelivery.getDataBase(application);
        orderDao = roomDataBaseDelivery.getOrderDao();
    }

    public void insert(Order... orders) {
        // A fresh task per call; execute must be invoked from the main thread.
        new TaskInsert(orderDao).execute(orders);
    }

    public void delete(Order... orders) {
        new TaskDelete(orderDao).execute(orders);
    }

    public void update(Order... orders) {
        new TaskUpdate(orderDao).execute(orders);
    }

    public LiveData<List<Order>> getAll() {
        // Each call returns a new LiveData from the DAO, so callers should keep the one they
        // observe.
        orders = orderDao.getAll();
        return orders;
    }

    public LiveData<List<Order>> getAllAvailable() {
        // Which orders count as available is decided by the DAO query, not here.
        orders = orderDao.getAllAvailable();
        return orders;
    }

    public LiveData<List<Order>> getAllFinished() {
        orders = orderDao.getAllFinished();
        return orders;
    }

    public LiveData<List<Order>> getAllInProgress() {
        orders = orderDao.getAllInProgress();
        return orders;
    }

    public void downloadData(String logger) {
        // No orders are handed to execute; the logger captured by the task is its only input.
        new TaskDownload(orderDao, logger).execute();
    }

    private static class TaskInsert extends AsyncTask<Order, Void, Void> {

        private OrderDao orderDao;

        public TaskInsert(OrderDao orderDao) {
            this.orderDao = orderDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Order... order) {
            // Inserts run in argument order; an exception stops the loop and leaves later orders
            // unwritten.
            for (Order o : order) {
                orderDao.insert(o);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskUpdate extends AsyncTask<Order, Void, Void> {

        private OrderDao orderDao;

        public TaskUpdate(OrderDao orderDao) {
            this.orderDao = orderDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Order... order) {
            // Updates apply one by one in argument order.
            for (Order o : order) {
                orderDao.update(o);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskDelete extends AsyncTask<Order, Void, Void> {

        private OrderDao orderDao;

        public TaskDelete(OrderDao orderDao) {
            this.orderDao = orderDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Order... order) {
            // Deletes apply in argument order, with no signal when done.
            for (Order o : order) {
                orderDao.delete(o);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskDownload extends AsyncTask<Order, Void, Void> {

        private OrderDao orderDao;
        private String logger;
        private long page;
        private int pageSize;

        public TaskDownload(OrderDao orderDao, String logger) {
            this.orderDao = orderDao;
            this.logger = logger;
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Order... order) {
            // The scalars converter keeps the response body a String so it can be parsed by
            // org.json.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://iot.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();

            JsonHolderApi jsonHolderApi = retrofit.create(JsonHolderApi.class);

            Call<String> call = jsonHolderApi.getStringResponse(logger);
            // Asynchronous: this returns immediately, and the response or failure arrives later on
            // a callback.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // Non-successful responses are dropped without any record.
                    if (response.isSuccessful()){
                        try {

                            // Requires a top-level JSON array; other content throws JSONException,
                            // which is only printed.
                            JSONArray array = new JSONArray(response.body());
                            for (int i = 0; i < array.length(); i++) {

                                // A non-object element raises ClassCastException here, which the
                                // JSONException catch does not cover.
                                JSONObject object = (JSONObject) array.get(i);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Keeps just the most recent failure message, since each write to this key
                    // replaces the earlier one.
                    Paper.book().write("Throwable", t.getMessage());
                }
            });

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }
}
