/*
 * Wraps the Room client DAO so that callers can write clients on background AsyncTasks, observe
 * the full client list and start a remote download keyed by a logger string. The insert task posts
 * 0 and then 1 to a static MutableLiveData shared across instances, which callers reach through a
 * static getter. The update and delete tasks post nothing. The download task enqueues a Retrofit
 * request, walks the returned JSON array and stores fetch failures in Paper under the key
 * "Throwable".
 */
package com.elnelin.sheikhsoukdelivery.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukdelivery.model.dao.ClientDao;
import com.elnelin.sheikhsoukdelivery.model.dao.JsonHolderApi;
import com.elnelin.sheikhsoukdelivery.model.database.RoomDataBaseDelivery;
import com.elnelin.sheikhsoukdelivery.model.entity.Client;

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

public class RepositoryClient {

    private ClientDao clientDao;
    private LiveData<List<Client>> clients;
    /**
     * One holder for every instance; each new RepositoryClient replaces it, so observe the holder
     * returned after the last construction.
     */
    private static MutableLiveData<Integer> result;

    public RepositoryClient(Application application) {
        RoomDataBaseDelivery roomDataBaseDelivery = RoomDataBaseDelivery.getDataBase(application);
        clientDao = roomDataBaseDelivery.getClientDao();

        result = new MutableLiveData<Integer>();
    }

    public void insert(Client... clients) {
        // Each call creates a new task, because an AsyncTask instance can execute only once.
        new TaskInsert(clientDao).execute(clients);
    }

    public void delete(Client... clients) {
        new TaskDelete(clientDao).execute(clients);
    }

    public void update(Client... clients) {
        new TaskUpdate(clientDao).execute(clients);
    }

    public LiveData<List<Client>> getAll() {
        // Queries again on every call and overwrites the clients field, so each call returns a new
        // LiveData, not a cached one.
        clients = clientDao.getAll();
        return clients;
    }

    public void downloadData (String logger) {
        // Starts the task with no clients; only the constructor's logger drives the request.
        new TaskDownload(clientDao, logger).execute();
    }

    private static class TaskInsert extends AsyncTask<Client, Void, Void> {

        private ClientDao clientDao;

        public TaskInsert(ClientDao clientDao) {
            this.clientDao = clientDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Client... client) {
            int res = 0; // 0 for false and 1 for true
            // Posting 0 first lets an observer treat the holder as pending, though when both posts
            // land before the main thread runs, only the final 1 is delivered.
            result.postValue(res);
            for (Client c : client) {
                clientDao.insert(c);
            }
            // Set only after the loop completes; a failing insert stops the task before 1 is
            // posted.
            res = 1;
            result.postValue(res);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskUpdate extends AsyncTask<Client, Void, Void> {

        private ClientDao clientDao;

        public TaskUpdate(ClientDao clientDao) {
            this.clientDao = clientDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Client... client) {
            for (Client c : client) {
                // Writes each client separately in argument order, with no completion signal.
                clientDao.update(c);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskDelete extends AsyncTask<Client, Void, Void> {

        private ClientDao clientDao;

        public TaskDelete(ClientDao clientDao) {
            this.clientDao = clientDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Client... client) {
            for (Client c : client) {
                // Deletes in argument order; like updates, nothing reports completion.
                clientDao.delete(c);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskDownload extends AsyncTask<Client, Void, Void> {

        private ClientDao clientDao;
        private String logger;
        private long page;
        private int pageSize;

        public TaskDownload(ClientDao clientDao, String logger) {
            this.clientDao = clientDao;
            this.logger = logger;
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Client... client) {
            // Built per call with the scalars converter so the response body stays a String.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://iot.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();

            JsonHolderApi jsonHolderApi = retrofit.create(JsonHolderApi.class);

            Call<String> call = jsonHolderApi.getStringResponse(logger);
            // The callback runs after this method has already returned null, so the AsyncTask's
            // completion says nothing about the download.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // An unsuccessful HTTP status skips parsing entirely.
                    if (response.isSuccessful()){
                        try {

                            // A body that is not a JSON array throws JSONException, which is
                            // caught and printed.
                            JSONArray array = new JSONArray(response.body());
                            for (int i = 0; i < array.length(); i++) {

                                // Elements must be JSON objects; any other element type fails the
                                // cast, outside the JSONException catch.
                                JSONObject object = (JSONObject) array.get(i);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Overwrites any earlier failure message stored under the same key.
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

    /**
     * Static, so it can be read without an instance, but it returns null until the first
     * RepositoryClient has been constructed.
     */
    public static MutableLiveData<Integer> getResult() {
        return result;
    }

}
