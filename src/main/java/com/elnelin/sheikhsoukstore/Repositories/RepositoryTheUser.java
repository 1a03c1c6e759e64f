/*
 * Keeps the signed-in shop user in the local database and syncs it with the shop server, running
 * the writes and network calls on AsyncTasks. Insert, delete and truncate go straight to the DAO
 * off the main thread. Login posts form data to the check-user endpoint, turns the JSON reply into
 * a TheUser, replaces the stored row and opens the profile screen. Sign-up and profile edits post
 * JSON to the customers REST endpoint, then on success reuse the login task to refetch and store
 * the user and close the sign-up screen. The application context sits in a static field shared by
 * the tasks, and MainActivity.theCurrentUser is swapped to the new user during a server call and
 * restored if it fails.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Dao.TheUserDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProfileActivity;
import com.elnelin.sheikhsoukstore.Views.SignUpActivity;
import com.elnelin.sheikhssouk.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class RepositoryTheUser {
    /**
     * The application context, not an Activity, so it stays valid as screens come and go; static
     * so the static task classes can use it for toasts and startActivity. Each new repository
     * overwrites it.
     */
    private static Context context;
    private TheUserDao theUserDao;
    private LiveData<List<TheUser>> theUserList;

    public RepositoryTheUser(Application application) {
        context = application.getApplicationContext();
        SheikhSoukStoreDB database;
        // The database comes from SheikhSoukStoreDB, and only its user DAO is kept; every task
        // receives this DAO through its constructor.
        database = SheikhSoukStoreDB.getDatabaseInstance(application);
        theUserDao = database.getTheUserDao();
    }
    //region Type Wrapper Methods
    public void insert(TheUser theUser) {
        // Returns at once; the row is written later on a background thread, so a caller cannot
        // read it back straight after this call.
        new RepositoryTheUser.TaskInsert(theUserDao).execute(theUser);
    }

    public void delete(TheUser theUser) {
        new RepositoryTheUser.TaskDelete(theUserDao).execute(theUser);
    }

    public void delete() {
        // Passes no arguments, so TaskDelete sees an empty array and calls the DAO's no-argument
        // delete instead of deleting by id.
        new RepositoryTheUser.TaskDelete(theUserDao).execute();
    }

    public void download(String loginName, String password, RepositoryTheUser.RepositoryTheUserListener listener) {
        // The listener hears true once the reply parses into a user and false on any failure; both
        // calls happen on the main thread.
        new RepositoryTheUser.TaskDownload(theUserDao, loginName, password, listener).execute();
    }

    public void createNewUserOnServer(TheUser theUser, SignUpActivity signUpActivity) {
        // The activity is passed so the task can restore its sign-up button and progress bar on
        // failure or finish it on success.
        new RepositoryTheUser.TaskCreateNewUserOnServer(theUserDao, signUpActivity).execute(theUser);
    }

    public void updateUserOnServer(TheUser theUser, SignUpActivity signUpActivity) {
        new RepositoryTheUser.TaskUpdateUserOnServer(theUserDao, signUpActivity).execute(theUser);
    }

    public LiveData<List<TheUser>> getTheUserList() {
        // Returns the DAO's LiveData directly, so observers see later inserts and deletes without
        // calling this again; the field is replaced on each call.
        theUserList = theUserDao.getTheUserList();
        return theUserList;
    }

    public void truncate() {
        new RepositoryTheUser.TaskTruncate(theUserDao).execute();
    }

    /**
     * Parses raw as one JSON value so billing and shipping can be placed into a JSON body as real
     * objects. Example: raw text {"city":"X"} comes back as an object, not a quoted string; raw 12
     * gives 12; a plain string is re-quoted with its quotes and backslashes escaped. Text that
     * does not parse throws JSONException, which both server tasks catch as a failed request.
     */
    private static String toJsonValue(String raw) throws JSONException {
        Object value = new JSONTokener(raw).nextValue();
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return String.valueOf(value);
    }

    //endregion
    //region Inner Classes
    private static class TaskInsert extends AsyncTask<TheUser, Void, Void> {
        private TheUserDao theUserDao;

        TaskInsert(TheUserDao theUserDao) {
            this.theUserDao = theUserDao;
        }

        @Override
        protected Void doInBackground(TheUser... theUsers) {

            // Only the first argument is used; insert() always passes exactly one user.
            theUserDao.insert(theUsers[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheUser, Void, Void> {
        private final TheUserDao theUserDao;

        TaskDelete(TheUserDao theUserDao) {
            this.theUserDao = theUserDao;
        }

        @Override
        protected Void doInBackground(TheUser... theUsers) {
            // An empty array means the no-argument delete() was called.
            if (theUsers.length != 0) {
                theUserDao.delete(theUsers[0].getUserId());
            } else {
                theUserDao.delete();
            }
            return null;
        }

    }

    private static class TaskDownload extends AsyncTask<Void, Void, String> {
        TheUserDao theUserDao;
        String loginName;
        String password;
        private RepositoryTheUser.RepositoryTheUserListener listener;
        /**
         * The form body is built once, here, and reused by doInBackground.
         */
        String post_data;


        TaskDownload(TheUserDao theUserDao, String loginName, String password, RepositoryTheUser.RepositoryTheUserListener listener) {
            this.theUserDao = theUserDao;
            this.loginName = loginName;
            this.password = password;
            this.listener = listener;

            try {
                // Each key and value is URL-encoded as UTF-8 and joined as key=value pairs with
                // '&'; the password is sent under the NameUser key. UTF-8 support is required on
                // every Java platform, so the catch below is not reached in practice.
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSouk", "UTF-8") + "&" +
                        URLEncoder.encode("VersionCode", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(19), "UTF-8") + "&" +
                        URLEncoder.encode("VersionName", "UTF-8") + "=" + URLEncoder.encode("1.19.5411117118", "UTF-8") + "&" +
                        URLEncoder.encode("LoginName", "UTF-8") + "=" + URLEncoder.encode(loginName, "UTF-8") + "&" +
                        URLEncoder.encode("NameUser", "UTF-8") + "=" + URLEncoder.encode(password, "UTF-8");

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }

        @Override
        protected String doInBackground(Void... voids) {


            HttpsURLConnection urlConnection = null;
            try {
                // shopDomainName is expected to end with a slash, since the path is appended
                // directly, and to use https, since the connection is cast to HttpsURLConnection.
                URL url = new URL(MainActivity.shopDomainName + "index.php/check-user/");
                urlConnection = (HttpsURLConnection) url.openConnection();
                // A 15-second limit on connecting.
                urlConnection.setConnectTimeout(15000);
                urlConnection.setRequestMethod("POST");
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);

                // The request body must be written and closed before getInputStream, which sends
                // the request and waits for the reply.
                OutputStream outputStream = urlConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

                // Reply lines are joined without line breaks, which leaves JSON text intact.
                StringBuilder stringBuffer = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                bufferedReader.close();
                inputStream.close();
                urlConnection.disconnect();

                // The finally block still runs and disconnects again after this return.
                return stringBuffer.toString();


            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }

            // Reached after an IOException or NullPointerException; onPostExecute treats null as a
            // failed login.
            return null;


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            try {
                // Runs on the main thread. A null reply, a non-JSON reply or any missing field
                // throws here, so network errors and rejected logins end in the same catch.
                JSONObject theUserJsonObject = new JSONObject(s);

                // The id, email, names, billing and shipping come from the reply; login name and
                // password come from this task's inputs. getString on a nested object returns its
                // JSON text, which toJsonValue later parses back.
                TheUser theUser = new TheUser(theUserJsonObject.getInt("id"), theUserJsonObject.getString("email"), theUserJsonObject.getString("first_name"),
                        theUserJsonObject.getString("last_name"), loginName, password, theUserJsonObject.getString("billing"),
                        theUserJsonObject.getString("shipping"));
                // execute() runs tasks one at a time on AsyncTask's serial executor, so the delete
                // by this id finishes before the insert and the stored row is replaced rather than
                // duplicated.
                new RepositoryTheUser.TaskDelete(theUserDao).execute(theUser);
                new RepositoryTheUser.TaskInsert(theUserDao).execute(theUser);
                Toast.makeText(RepositoryTheUser.context, "You have successfully logged in", Toast.LENGTH_LONG).show();
                // The listener is told before the profile screen starts.
                listener.onResponse(true);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an Activity.
                RepositoryTheUser.context.startActivity(new Intent(RepositoryTheUser.context, ProfileActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                e.printStackTrace();
                listener.onResponse(false);
                Toast.makeText(RepositoryTheUser.context, "Login Failed! Wrong username or password.", Toast.LENGTH_SHORT).show();
            }


        }


    }

    private static class TaskCreateNewUserOnServer extends AsyncTask<TheUser, Void, String> {
        TheUserDao theUserDao;
        SignUpActivity signUpActivity;

        TaskCreateNewUserOnServer(TheUserDao theUserDao, SignUpActivity signUpActivity) {
            this.theUserDao = theUserDao;
            this.signUpActivity = signUpActivity;
        }

        @Override
        protected String doInBackground(TheUser... theUsers) {
            TheUser theUser = theUsers[0];
            // Saved so the current user can be put back if the request fails.
            TheUser previousUser = MainActivity.theCurrentUser;

            try {

                // Set before the request because onPostExecute reads the new credentials from
                // theCurrentUser; on failure it is reset below.
                MainActivity.theCurrentUser = theUser;

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType postType = MediaType.parse("application/json");
                // Text fields go through JSONObject.quote so quotes and backslashes are escaped;
                // billing and shipping are inserted as parsed JSON values.
                RequestBody requestBody = RequestBody.create("{\n" +
                        "  \"email\": " + JSONObject.quote(theUser.getEmail()) + ",\n" +
                        "  \"first_name\": " + JSONObject.quote(theUser.getFirst_name()) + ",\n" +
                        "  \"last_name\": " + JSONObject.quote(theUser.getLast_name()) + ",\n" +
                        "  \"username\": " + JSONObject.quote(theUser.getUsername()) + ",\n" +
                        "  \"password\": " + JSONObject.quote(theUser.getPassword()) + ",\n" +
                        "  \"billing\": " + toJsonValue(theUser.getBilling()) + ",\n" +
                        "  \"shipping\": " + toJsonValue(theUser.getShipping()) + "\n" +
                        "}", postType);
                // The request authenticates with HTTP Basic using the stored shop credential.
                Request request = new Request.Builder()
                        .url(MainActivity.shopDomainName + "wp-json/wc/v3/customers/")
                        .method("POST", requestBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", "Basic " + MainActivity.shopBasicAuthorization)
                        .build();
                Response response = client.newCall(request).execute();
                Log.d("Response", "doInBackground: " + response.message());
                // isSuccessful and code read only the status line, so they still work after the
                // body is closed.
                response.close();
                // A 2xx status returns its code as text, e.g. 201 gives "201"; any other status,
                // e.g. 400, falls through to the reset and returns null.
                if (response.isSuccessful()) {
                    return String.valueOf(response.code());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            }
            // The account was not created: keep the user the app had.
            MainActivity.theCurrentUser = previousUser;
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Null means failure; showing the button and hiding the progress bar lets the user try
            // again.
            if (s == null) {
                Toast.makeText(RepositoryTheUser.context, "Sign up failed. Please try again.", Toast.LENGTH_LONG).show();
                signUpActivity.findViewById(R.id.bSignUp).setVisibility(View.VISIBLE);
                signUpActivity.findViewById(R.id.pbSignUp).setVisibility(View.GONE);
                return;
            }
            // Logs in with the new credentials so the server's copy, including its id, is stored
            // locally and the profile screen opens; the listener ignores the result.
            new RepositoryTheUser.TaskDownload(theUserDao, MainActivity.theCurrentUser.getUsername(), MainActivity.theCurrentUser.getPassword(), new RepositoryTheUserListener() {
                @Override
                public void onResponse(boolean auth) {
                }
            }).execute();
            try {
                // Any exception from finish is swallowed.
                signUpActivity.finish();
            } catch (Exception e) {
            }

        }


    }

    private static class TaskUpdateUserOnServer extends AsyncTask<TheUser, Void, String> {
        TheUserDao theUserDao;
        SignUpActivity signUpActivity;

        TaskUpdateUserOnServer(TheUserDao theUserDao, SignUpActivity signUpActivity) {
            this.theUserDao = theUserDao;
            this.signUpActivity = signUpActivity;
        }

        @Override
        protected String doInBackground(TheUser... theUsers) {
            TheUser theUser = theUsers[0];
            // Saved so the current user can be put back if the update fails.
            TheUser previousUser = MainActivity.theCurrentUser;

            try {

                MainActivity.theCurrentUser = theUser;

                OkHttpClient client = new OkHttpClient().newBuilder()
                        .build();
                MediaType postType = MediaType.parse("application/json");
                String jsonPostBody = "{\n" +
                        "  \"email\": " + JSONObject.quote(theUser.getEmail()) + ",\n" +
                        "  \"first_name\": " + JSONObject.quote(theUser.getFirst_name()) + ",\n" +
                        "  \"last_name\": " + JSONObject.quote(theUser.getLast_name()) + ",\n" +
                        "  \"username\": " + JSONObject.quote(theUser.getUsername()) + ",\n";
                // The password field is sent only when the static SignUpActivity.isPasswordUpdate
                // flag is set. Example: with it false the body holds email, names, username,
                // billing and shipping only.
                if (SignUpActivity.isPasswordUpdate) {
                    jsonPostBody += "  \"password\": " + JSONObject.quote(theUser.getPassword()) + ",\n";
                }
                jsonPostBody += "  \"billing\": " + toJsonValue(theUser.getBilling()) + ",\n" +
                        "  \"shipping\": " + toJsonValue(theUser.getShipping()) + "\n}";
                RequestBody requestBody = RequestBody.create(jsonPostBody, postType);
                Request request = new Request.Builder()
                        .url(MainActivity.shopDomainName + "wp-json/wc/v3/customers/" + theUser.getUserId())
                        .method("POST", requestBody)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", "Basic " + MainActivity.shopBasicAuthorization)
                        .build();
                Response response = client.newCall(request).execute();
                Log.d("Response", "doInBackground: " + response.message());
                response.close();
                // A 2xx status returns its code as text; any other status falls through to the
                // reset and returns null.
                if (response.isSuccessful()) {
                    return String.valueOf(response.code());
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            }
            // The update failed: keep the user the server still has.
            MainActivity.theCurrentUser = previousUser;
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Null means failure; the button comes back and the progress bar hides so the user can
            // retry.
            if (s == null) {
                Toast.makeText(RepositoryTheUser.context, "Update failed. Please try again.", Toast.LENGTH_LONG).show();
                signUpActivity.findViewById(R.id.bSignUp).setVisibility(View.VISIBLE);
                signUpActivity.findViewById(R.id.pbSignUp).setVisibility(View.GONE);
                return;
            }
            // Refetches the user with the current credentials so the local row matches the
            // server's updated record.
            new RepositoryTheUser.TaskDownload(theUserDao, MainActivity.theCurrentUser.getUsername(), MainActivity.theCurrentUser.getPassword(), new RepositoryTheUserListener() {
                @Override
                public void onResponse(boolean auth) {
                }
            }).execute();
            try {
                // Any exception from finish is swallowed.
                signUpActivity.finish();
            } catch (Exception e) {
            }

        }


    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheUserDao theUserDao;

        TaskTruncate(TheUserDao theUserDao) {
            this.theUserDao = theUserDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Clears the whole user table, unlike delete, which removes by id or through the DAO's
            // own no-argument delete.
            theUserDao.truncate();
            return null;
        }
    }
    //endregion

    //region Listener
    public interface RepositoryTheUserListener {
        /**
         * auth is true after a login reply parsed into a user and false otherwise.
         */
        void onResponse(boolean auth);
    }
    //endregion
}
