/*
 * Wraps the Room account DAO so that callers can insert, update and delete accounts off the main
 * thread, read one by id or by phone number, and start a remote download keyed by a logger string.
 * Each write builds its own one-shot AsyncTask that holds the DAO. The insert task reports its
 * progress through a static MutableLiveData, and every instance of the class shares it. The
 * download task builds a Retrofit client, enqueues one request and parses the reply as a JSON
 * array.
 */
package com.elnelin.sheikhsoukdelivery.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukdelivery.model.dao.AccountDao;
import com.elnelin.sheikhsoukdelivery.model.dao.JsonHolderApi;
import com.elnelin.sheikhsoukdelivery.model.database.RoomDataBaseDelivery;
import com.elnelin.sheikhsoukdelivery.model.entity.Account;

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

public class RepositoryAccount {

    private AccountDao accountDao;
    private LiveData<List<Account>> accounts;
    /**
     * Static, so every repository and every TaskInsert share one holder; each constructor replaces
     * it, and observers still attached to the previous holder stop receiving updates.
     */
    private static MutableLiveData<Integer> result;

    public RepositoryAccount(Application application) {
        RoomDataBaseDelivery roomDataBaseDelivery = RoomDataBaseDelivery.getDataBase(application);
        accountDao = roomDataBaseDelivery.getAccountDao();

        result = new MutableLiveData<Integer>();
    }

    public void insert(Account... accounts) {
        // A new task is needed per call because an AsyncTask runs only once; execute must be
        // called from the main thread, and these tasks run one after another on AsyncTask's
        // default executor.
        new TaskInsert(accountDao).execute(accounts);
    }

    public void delete(Account... accounts) {
        new TaskDelete(accountDao).execute(accounts);
    }

    public void update(Account... accounts) {
        new TaskUpdate(accountDao).execute(accounts);
    }

    public LiveData<Account> get(long id) {
        // The LiveData fills in asynchronously, so read it through an observer rather than right
        // after this call.
        return accountDao.get(id);
    }

    public void downloadData (String logger) {
        // No accounts are passed to execute; the task works only from the logger given to its
        // constructor.
        new TaskDownload(accountDao, logger).execute();
    }

    public Account getByPhoneNumber(String number) {
        // Returns a plain Account, so the query runs on the caller's thread; call it off the main
        // thread unless the database permits main-thread queries.
        return accountDao.getByPhoneNumber(number);
    }



    /**
     * Inserts the accounts in argument order and signals through the shared result holder, posting
     * 0 before the first insert and 1 after the last.
     */
    private static class TaskInsert extends AsyncTask<Account, Void, Void> {

        private AccountDao accountDao;

        public TaskInsert(AccountDao accountDao) {
            this.accountDao = accountDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Account... account) {
            int res = 0; // 0 for false and 1 for true
            // postValue is safe from this background thread, but if 0 and 1 are both posted before
            // the main thread dispatches, observers see only the 1.
            result.postValue(res);
            for (Account a : account) {
            accountDao.insert(a);
            }
            // Reached only if every insert returns without throwing; an exception leaves the last
            // posted value at 0.
            res = 1;
            result.postValue(res);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskUpdate extends AsyncTask<Account, Void, Void> {

        private AccountDao accountDao;

        public TaskUpdate(AccountDao accountDao) {
            this.accountDao = accountDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Account... account) {
            // Updates go through one at a time in argument order, and no result is posted.
            for (Account a : account) {
                accountDao.update(a);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskDelete extends AsyncTask<Account, Void, Void> {

        private AccountDao accountDao;

        public TaskDelete(AccountDao accountDao) {
            this.accountDao = accountDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Account... account) {
            for (Account a : account) {
                accountDao.delete(a);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

    }

    private static class TaskDownload extends AsyncTask<Account, Void, Void> {

        private AccountDao accountDao;
        private String logger;
        private long page;
        private int pageSize;

        public TaskDownload(AccountDao accountDao, String logger) {
            this.accountDao = accountDao;
            this.logger = logger;
            this.page = page;
            this.pageSize = pageSize;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Account... account) {
            // A fresh Retrofit instance per download; the scalars converter delivers the body as a
            // raw String for org.json to parse below.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://iot.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();

            JsonHolderApi jsonHolderApi = retrofit.create(JsonHolderApi.class);

            Call<String> call = jsonHolderApi.getStringResponse(logger);
            // enqueue runs the request on Retrofit's own thread and returns at once, so
            // doInBackground and onPostExecute finish before either callback fires.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // Non-2xx responses are neither parsed nor recorded.
                    if (response.isSuccessful()){
                        try {

                            // The body must be a top-level JSON array; anything else raises
                            // JSONException, which is only printed.
                            JSONArray array = new JSONArray(response.body());
                            for (int i = 0; i < array.length(); i++) {

                                // Each element is cast to JSONObject; an element of another type
                                // throws ClassCastException, which the catch below does not
                                // handle.
                                JSONObject object = (JSONObject) array.get(i);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Only the latest failure message survives, since each write under this key
                    // replaces the previous one.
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
     * Returns the holder current at call time; constructing another repository afterwards swaps in
     * a new one.
     */
    public MutableLiveData<Integer> getResult() {
        return result;
    }

}
