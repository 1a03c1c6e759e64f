/*
 * Keeps the admin's news items in step between a remote server and the local Room table. Local
 * writes (insert, update, delete) go to the database's shared write executor, and reads return
 * LiveData straight from the DAO. Each remote operation runs in its own AsyncTask. That task
 * builds a Retrofit client that returns raw strings, enqueues one call, parses any JSON array body
 * into AdminNews rows, and applies them locally, either through the caller's ResponseRepository or
 * by running the matching write task inline. All tasks share the static result LiveData: they post
 * 0 when a request starts and 1 once a successful response has been handled (downloads also post 1
 * on failure).
 */
package com.elnelin.sheikhsoukadmin.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukadmin.model.dao.AdminNewsDao;
import com.elnelin.sheikhsoukadmin.model.dao.JsonHolderApi;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhsoukadmin.model.entity.AdminNews;
import com.elnelin.sheikhssouk.services.ServiceResponse;
import com.elnelin.sheikhssouk.services.UploadFileAsyncTask;

import io.paperdb.Paper;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AdminRepositoryNews {
    /**
     * DAO from the database singleton; it is also handed to every nested task, so the remote tasks
     * write to the same table as the local methods.
     */
    private AdminNewsDao adminNewsDao;
    /**
     * Holds whichever LiveData getAll() or search() returned last; each call replaces it.
     */
    private LiveData<List<AdminNews>> adminNewss;
    /**
     * Static, so every instance and every nested task posts to one progress value: 0 while a
     * remote call is running, 1 after it has been handled.
     */
    private static MutableLiveData<Integer> result;

    public AdminRepositoryNews(Application application){
        RoomDataBaseShikhAlsouk db = RoomDataBaseShikhAlsouk.getDataBase(application);
        adminNewsDao = db.getAdminNewsDao();
        // The shared LiveData is created once, so every getResult() caller observes the same one.
        if (result == null) {
            result = new MutableLiveData<>();
        }
    }

    /**
     * Only the first argument is written, on the write executor, so extra arguments are ignored.
     * Calling with none throws ArrayIndexOutOfBoundsException inside the executor task rather than
     * in the caller. The method returns before the write finishes.
     */
    public void insert(AdminNews... adminNewss) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(()->{
            adminNewsDao.insert(adminNewss[0]);
        });
    }

    /**
     * Same pattern as insert: only adminNewss[0] is updated, asynchronously on the write executor.
     */
    public void update(AdminNews... adminNewss) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(()->{
            adminNewsDao.update(adminNewss[0]);
        });
    }
    /**
     * Same pattern as insert: only adminNewss[0] is deleted, asynchronously on the write executor.
     */
    public void delete(AdminNews... adminNewss) {
        RoomDataBaseShikhAlsouk.databaseWriteExecutor.execute(()->{
            adminNewsDao.delete(adminNewss[0]);
        });
    }


    /**
     * Returns the DAO's LiveData and also keeps it in adminNewss, replacing any earlier search
     * result.
     */
    public LiveData<List<AdminNews>> getAll() {
        adminNewss = adminNewsDao.getAll();
        return adminNewss;
    }

    /**
     * Passes the id straight to the DAO; the returned LiveData is not kept in a field.
     */
    public LiveData<AdminNews> getLatestNews(int id) {
        return adminNewsDao.getLatestNews(id);
    }

    /**
     * Runs the DAO call on the calling thread, unlike insert, update and delete, so the caller
     * decides which thread it runs on.
     */
    public void truncate() {
        adminNewsDao.truncate();
    }

    /**
     * Forwards the title unchanged; how it is matched is decided by the DAO query.
     */
    public LiveData<List<AdminNews>> search(String newsTitle) {
        adminNewss = adminNewsDao.search(newsTitle);
        return adminNewss;
    }


    /**
     * Exposes the shared static progress value; every instance returns the same object.
     */
    public MutableLiveData<Integer> getResult() {
        return result;
    }

    /**
     * Fetches news rows from the server and stores them locally. reason is sent as the process
     * type, and each parsed AdminNews arrives in onSuccess and is queued through insert(). The
     * method returns at once; watch getResult() for completion.
     */
    public void downloadData(String logger, int adminBusinessId, String reason, int latestNewsId) {
        AdminRepositoryNews.TaskDownload downloadTask = new AdminRepositoryNews.TaskDownload(adminNewsDao, logger, adminBusinessId, reason, latestNewsId, new ResponseRepository() {
            @Override
            public void onSuccess(Object response) {
                // Anything that is not an AdminNews is ignored, so only parsed rows reach the
                // table.
                if (response instanceof AdminNews) {
                    insert((AdminNews) response);
                }
            }

            // The download task calls this with false on a network failure; it is left empty here,
            // so the failure is not acted on by this caller.
            @Override
            public void onSuccessBoolean(boolean response) {

            }
        });
        downloadTask.execute();
    }

    /**
     * Sends the edited title, content and image path for latestNewsId. response receives the
     * true/false outcome, and any rows the server returns update the local table.
     */
    public void updateLatestNews(final String logger, final int adminBusinessId, final String processType, final int latestNewsId, final String newsTitle, final String newsContent, final String imageFileAbsolutePath, ResponseRepository response) {
        AdminRepositoryNews.TaskUpdateLatestNews updateTask = new AdminRepositoryNews.TaskUpdateLatestNews(adminNewsDao, logger, adminBusinessId, processType, latestNewsId, newsTitle, newsContent, imageFileAbsolutePath, response);
        updateTask.execute();
    }

    /**
     * Like updateLatestNews but with no id. Any rows the server returns are inserted locally.
     */
    public void addLatestNews(final String logger, final int adminBusinessId, final String processType, final String newsTitle, final String newsContent, final String imageFileAbsolutePath, ResponseRepository response) {
        AdminRepositoryNews.TaskAddLatestNews taskAdd = new AdminRepositoryNews.TaskAddLatestNews(adminNewsDao, logger, adminBusinessId, processType, newsTitle, newsContent, imageFileAbsolutePath, response);
        taskAdd.execute();
    }

    /**
     * Asks the server to delete latestNewsId. Any rows returned are deleted locally, and response
     * is told true when the body contains "true".
     */
    public void deleteLatestNews(final String logger, final int adminBusinessId, final String processType, final int latestNewsId, ResponseRepository response) {
        AdminRepositoryNews.TaskDeleteLatestNews taskDelete = new AdminRepositoryNews.TaskDeleteLatestNews(adminNewsDao, logger, adminBusinessId, processType, latestNewsId, response);
        taskDelete.execute();
    }

    /**
     * Hands the file, token and callback to an UploadFileAsyncTask and starts it; this method does
     * not post to result.
     */
    public void upLoadImage(File file, String token, ServiceResponse serviceResponse) {
        UploadFileAsyncTask uploadFileAsyncTask = new UploadFileAsyncTask(file, token, serviceResponse);
        uploadFileAsyncTask.execute();
    }

    /**
     * Writes every given row in order. TaskAddLatestNews calls doInBackground directly with a
     * single row rather than starting the task.
     */
    private static class TaskInsert extends AsyncTask<AdminNews, Void, Void> {
        private AdminNewsDao adminNewsDao;

        public TaskInsert(AdminNewsDao adminNewsDao) {
            this.adminNewsDao = adminNewsDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(AdminNews... adminNewss) {
            for (AdminNews adminNews : adminNewss) {
                adminNewsDao.insert(adminNews);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Row-by-row update counterpart of TaskInsert, used by TaskUpdateLatestNews for the rows the
     * server returns.
     */
    private static class TaskUpdate extends AsyncTask<AdminNews, Void, Void> {
        private AdminNewsDao adminNewsDao;

        public TaskUpdate(AdminNewsDao adminNewsDao) {
            this.adminNewsDao = adminNewsDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(AdminNews... adminNewss) {
            for (AdminNews adminNews : adminNewss) {
                adminNewsDao.update(adminNews);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Row-by-row delete counterpart of TaskInsert, used by TaskDeleteLatestNews for the rows the
     * server returns.
     */
    private static class TaskDelete extends AsyncTask<AdminNews, Void, Void> {
        private AdminNewsDao adminNewsDao;

        public TaskDelete(AdminNewsDao adminNewsDao) {
            this.adminNewsDao = adminNewsDao;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(AdminNews... adminNewss) {
            for (AdminNews adminNews : adminNewss) {
                adminNewsDao.delete(adminNews);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Downloads the news list and forwards each parsed row to responseRepository, leaving storage
     * to that callback.
     */
    private static class TaskDownload extends AsyncTask<AdminNews, Void, Void> {
        private AdminNewsDao adminNewsDao;
        /**
         * These request parameters are sent unchanged to readLatestNews; adminBusinessId is also
         * stamped onto every parsed row.
         */
        private String logger;
        private int adminBusinessId;
        private String processType;
        private int latestNewsId;
        ResponseRepository responseRepository;

        public TaskDownload(AdminNewsDao adminNewsDao,
                            String logger, int adminBusinessId, String processType, int latestNewsId, ResponseRepository responseRepository) {
            this.adminNewsDao = adminNewsDao;
            this.logger = logger;
            this.adminBusinessId = adminBusinessId;
            this.processType = processType;
            this.latestNewsId = latestNewsId;
            this.responseRepository = responseRepository;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(AdminNews... news) {
            // 0 marks a request in progress. It stays 0 if the call returns a non-2xx
            // status.
            result.postValue(0);
            // A fresh Retrofit client is built for each call. The scalars converter returns the
            // body as a plain String, so it can be parsed with org.json below.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://market-admin.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            JsonHolderApi jsonHolderApi = retrofit.create(JsonHolderApi.class);

            Call call = jsonHolderApi.readLatestNews(logger, adminBusinessId, processType, latestNewsId);
            // enqueue makes the request asynchronous, so doInBackground returns null at once and
            // the callbacks run later; onPostExecute therefore fires before any response arrives.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // A non-2xx response skips parsing and reaches no callback.
                    if (response.isSuccessful()) {

                        String responseString = response.body();

                        try {
                            // The body must be a JSON array; a JSON object or a bare value such as
                            // true throws JSONException here.
                            JSONArray jsonArray = new JSONArray(responseString);

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                                // Every key must be present: getInt and getString throw
                                // JSONException on a missing key, which stops the loop, but rows
                                // already forwarded stay forwarded. The last two arguments are
                                // filled in here, not read from the JSON.
                                AdminNews adminNews = new AdminNews(
                                        jsonObject.getInt("id"),
                                        jsonObject.getString("date_created"),
                                        jsonObject.getString("date_updated"),
                                        jsonObject.getString("date_deleted"),
                                        jsonObject.getString("NewsTitle"),
                                        jsonObject.getString("NewsContent"),
                                        jsonObject.getString("NewsPictureLink"),

                                        "",
                                        adminBusinessId
                                );

                                responseRepository.onSuccess(adminNews);

                            }

                        } catch (JSONException e) {
                            // Parse errors are only printed. Control still reaches the result 1
                            // post, so observers see the request as finished even when no rows
                            // were parsed.
                            e.printStackTrace();
                        }

                        result.postValue(1);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // The failure stores the message under the "Throwable" key, replacing any
                    // earlier one, then reports the end of the request.
                    Paper.book().write("Throwable", t.getMessage());
                    // Tells the caller the download failed; the callback built in downloadData
                    // leaves this empty.
                    responseRepository.onSuccessBoolean(false);
                    result.postValue(1);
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
     * Sends an edit for one news item, reports whether the server answered true, and applies any
     * returned rows to the local table.
     */
    private static class TaskUpdateLatestNews extends AsyncTask<AdminNews, Void, Void> {
        private AdminNewsDao adminNewsDao;
        private String logger;
        private int adminBusinessId;
        private String processType;
        private int latestNewsId;
        private String newsTitle;
        private String newsContent;
        private String imageFileAbsolutePath;
        private ResponseRepository responseRepository;

        public TaskUpdateLatestNews(AdminNewsDao adminNewsDao, String logger, int adminBusinessId, String processType, int latestNewsId, String newsTitle, String newsContent, String imageFileAbsolutePath, ResponseRepository responseRepository) {
            this.adminNewsDao = adminNewsDao;
            this.logger = logger;
            this.adminBusinessId = adminBusinessId;
            this.processType = processType;
            this.latestNewsId = latestNewsId;
            this.newsTitle = newsTitle;
            this.newsContent = newsContent;
            this.imageFileAbsolutePath = imageFileAbsolutePath;
            this.responseRepository = responseRepository;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(AdminNews... news) {
            result.postValue(0);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://market-admin.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            JsonHolderApi jsonHolderApi = retrofit.create(JsonHolderApi.class);

            Call call = jsonHolderApi.updateLatestNews(logger, adminBusinessId, processType, latestNewsId, newsTitle, newsContent, imageFileAbsolutePath);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {

                        final String responseString = response.body();
                        // Only a bare "true" body counts as success; any other body reports false.
                        responseRepository.onSuccessBoolean(responseString != null && responseString.trim().equals("true"));
                        try {
                            // A bare "true" body is not a JSON array, so it throws here and is
                            // caught; only an array body changes local rows. Example: body "true"
                            // gives onSuccessBoolean(true), no rows, then result 1. Body "[{...}]"
                            // gives onSuccessBoolean(false), then each row is updated.
                            JSONArray jsonArray = new JSONArray(responseString);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                AdminNews adminNews = new AdminNews(
                                        jsonObject.getInt("id"),
                                        jsonObject.getString("date_created"),
                                        jsonObject.getString("date_updated"),
                                        jsonObject.getString("date_deleted"),
                                        jsonObject.getString("NewsTitle"),
                                        jsonObject.getString("NewsContent"),
                                        jsonObject.getString("NewsPictureLink"),

                                        " ",
                                        adminBusinessId
                                );

                                // Calls doInBackground directly, so the update runs synchronously
                                // inside this callback instead of on the task's background thread.
                                new TaskUpdate(adminNewsDao).doInBackground(adminNews);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        result.postValue(1);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A network failure stores the message under the same "Throwable" key, but it
                    // neither calls responseRepository nor posts to result.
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
     * Creates a news item on the server and mirrors any returned rows into the local table.
     */
    private static class TaskAddLatestNews extends AsyncTask<AdminNews, Void, Void> {
        private AdminNewsDao adminNewsDao;
        private String logger;
        private int adminBusinessId;
        private String processType;
        private String newsTitle;
        private String newsContent;
        private String imageFileAbsolutePath;
        private ResponseRepository responseRepository;

        public TaskAddLatestNews(AdminNewsDao adminNewsDao, String logger, int adminBusinessId, String processType, String newsTitle, String newsContent, String imageFileAbsolutePath, ResponseRepository responseRepository) {
            this.adminNewsDao = adminNewsDao;
            this.logger = logger;
            this.adminBusinessId = adminBusinessId;
            this.processType = processType;
            this.newsTitle = newsTitle;
            this.newsContent = newsContent;
            this.imageFileAbsolutePath = imageFileAbsolutePath;
            this.responseRepository = responseRepository;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(AdminNews... news) {
            result.postValue(0);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://market-admin.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            JsonHolderApi jsonHolderApi = retrofit.create(JsonHolderApi.class);

            Log.d("addnews", "imageFileAbsolutePath: " + imageFileAbsolutePath);
            Call call = jsonHolderApi.addLatestNews(logger, adminBusinessId, processType, newsTitle, newsContent, imageFileAbsolutePath);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {

                        final String responseString = response.body();
                        Log.d("addnews", "onResponse: " + responseString);
                        if (responseString != null) {
                            // Substring match: any body containing "true", whether a bare "true"
                            // or an array whose text includes it, triggers onSuccessBoolean(true).
                            // Other bodies trigger no callback at all, not false.
                            if (responseString.contains("true")) {
                                responseRepository.onSuccessBoolean(true);
                            }
                        }
                        try {
                            // As in the update task, a plain "true" body fails to parse here; only
                            // array bodies insert rows.
                            JSONArray jsonArray = new JSONArray(responseString);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                AdminNews adminNews = new AdminNews(
                                        jsonObject.getInt("id"),
                                        jsonObject.getString("date_created"),
                                        jsonObject.getString("date_updated"),
                                        jsonObject.getString("date_deleted"),
                                        jsonObject.getString("NewsTitle"),
                                        jsonObject.getString("NewsContent"),
                                        jsonObject.getString("NewsPictureLink"),

                                        " ",
                                        adminBusinessId
                                );

                                // Runs the insert synchronously inside this callback via
                                // doInBackground.
                                new TaskInsert(adminNewsDao).doInBackground(adminNews);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        result.postValue(1);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // A failure only stores the message; responseRepository is not called and
                    // result keeps the 0 posted at the start.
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
     * Deletes one news item on the server and removes any rows the server returns from the local
     * table.
     */
    private static class TaskDeleteLatestNews extends AsyncTask<AdminNews, Void, Void> {
        private AdminNewsDao adminNewsDao;
        private String logger;
        private int adminBusinessId;
        private String processType;
        private int latestNewsId;
        private ResponseRepository responseRepository;

        public TaskDeleteLatestNews(AdminNewsDao adminNewsDao, String logger, int adminBusinessId, String processType, int latestNewsId, ResponseRepository responseRepository) {
            this.adminNewsDao = adminNewsDao;
            this.logger = logger;
            this.adminBusinessId = adminBusinessId;
            this.processType = processType;
            this.latestNewsId = latestNewsId;
            this.responseRepository = responseRepository;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(AdminNews... news) {
            result.postValue(0);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://market-admin.example/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            JsonHolderApi jsonHolderApi = retrofit.create(JsonHolderApi.class);

            Call call = jsonHolderApi.deleteLatestNews(logger, adminBusinessId, processType, latestNewsId);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    if (response.isSuccessful()) {

                        final String responseString = response.body();
                        if (responseString != null) {
                            // Same substring test as the add task; if the body lacks "true", the
                            // caller receives no callback.
                            if (responseString.contains("true")) {
                                responseRepository.onSuccessBoolean(true);
                            }
                        }
                        try {
                            JSONArray jsonArray = new JSONArray(responseString);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                AdminNews adminNews = new AdminNews(
                                        jsonObject.getInt("id"),
                                        jsonObject.getString("date_created"),
                                        jsonObject.getString("date_updated"),
                                        jsonObject.getString("date_deleted"),
                                        jsonObject.getString("NewsTitle"),
                                        jsonObject.getString("NewsContent"),
                                        jsonObject.getString("NewsPictureLink"),

                                        " ",
                                        adminBusinessId
                                );

                                // Deletes each returned row synchronously inside this callback via
                                // doInBackground.
                                new TaskDelete(adminNewsDao).doInBackground(adminNews);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        result.postValue(1);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Same failure handling as the add task: the message is stored, with no
                    // callback and no result update.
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
