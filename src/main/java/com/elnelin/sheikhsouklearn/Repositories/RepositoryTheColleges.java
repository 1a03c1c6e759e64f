/*
 * Keeps the local college table in step with the server and exposes it as observable data. The
 * constructor opens the shared Room database, takes the live college list from the DAO and queues
 * a prompt row. Insert, delete and download each start a one-shot AsyncTask, so no database or
 * network work runs on the caller's thread. A download posts the device ID, reads the JSON array
 * reply, and in onPostExecute queues one insert task per college, so the live list updates as each
 * row lands.
 */
package com.elnelin.sheikhsouklearn.Repositories;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Dao.TheCollegesDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.TheColleges;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

public class RepositoryTheColleges {

    private TheCollegesDao theCollegesDao;
    /**
     * Fetched once from the DAO; Room re-runs the query and pushes new lists to observers whenever
     * the table changes, so no refresh call is needed after inserts.
     */
    private LiveData<List<TheColleges>> theCollegesList;

    public RepositoryTheColleges(Application application) {
        LecturiaDB lecturiaDB = LecturiaDB.getDatabaseInstance(application);
        theCollegesDao = lecturiaDB.getTheCollegesDao();
        theCollegesList = theCollegesDao.getTheCollegesList();

        // Default prompt entry with ID 0
        TheColleges theColleges = new TheColleges(0, "- اختر الجامعة -");
        // Runs on a background thread, so the constructor returns before the row exists; it is
        // queued again each time a repository is built.
        new TaskInsert(theCollegesDao).execute(theColleges);
    }

    public void insert(TheColleges theColleges){
        new TaskInsert(theCollegesDao).execute(theColleges);
    }

    public void delete(TheColleges theCollege){
        new TaskDelete(theCollegesDao).execute(theCollege);
    }

    public void download(String deviceID){
        new TaskDownload(theCollegesDao, deviceID).execute();
    }

    public LiveData<List<TheColleges>> getTheColleges(){
        return theCollegesList;
    }

    /**
     * An AsyncTask runs only once, so a new instance is made for every insert; only the first
     * argument passed to execute is written.
     */
    private static class TaskInsert extends AsyncTask<TheColleges, Void, Void> {

        private TheCollegesDao theCollegesDao;

        TaskInsert(TheCollegesDao theCollegesDao){
            this.theCollegesDao = theCollegesDao;
        }

        @Override
        protected Void doInBackground(TheColleges... theColleges) {
            theCollegesDao.insert(theColleges[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheColleges, Void, Void> {

        private TheCollegesDao theCollegesDao;

        TaskDelete(TheCollegesDao theCollegesDao){
            this.theCollegesDao = theCollegesDao;
        }

        @Override
        protected Void doInBackground(TheColleges... theColleges) {
            theCollegesDao.delete(theColleges[0]);
            return null;
        }
    }

    /**
     * The String result carries the raw server reply from the background step to onPostExecute,
     * which runs on the main thread.
     */
    private static class TaskDownload extends AsyncTask<Void, Void, String> {

        TheCollegesDao theCollegesDao;


        private static final String GET_THE_COLLEGES_LINK = "https://learning-api.example/.api/GetTheColleges.php";
        private final String deviceID;

        TaskDownload(TheCollegesDao theCollegesDao, String deviceID){
            this.theCollegesDao = theCollegesDao;
            this.deviceID = deviceID;
        }

        @Override
        protected String doInBackground(Void... voids) {
            URL url;
            HttpsURLConnection con = null;
            try {
                url = new URL(GET_THE_COLLEGES_LINK);
                con = (HttpsURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setDoInput(true);

                OutputStream os = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));

                // Each key and value is URL-encoded on its own; for example, a device ID of a b
                // becomes a+b, giving DeviceID=a+b at the end of the body.
                String data = URLEncoder.encode("user", "UTF-8") + "=" + URLEncoder.encode("Lecturia", "UTF-8") + "&" +
                        URLEncoder.encode("DeviceID", "UTF-8") + "=" + URLEncoder.encode(deviceID, "UTF-8");

                // The body is written and closed before getInputStream, which sends the request
                // and waits for the reply.
                writer.write(data);
                writer.flush();
                writer.close();
                os.close();

                //Read the serverResponse as a buffered reader
                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

                StringBuilder builder = new StringBuilder();
                String line = "";
                // readLine drops line breaks, so lines are joined with nothing between them; the
                // JSON stays valid because breaks between tokens are only whitespace.
                while ((line = reader.readLine()) != null){
                    builder.append(line);
                }
                reader.close();
                is.close();
                con.disconnect();

                //Return fully buffered Serverresponse
                return builder.toString();

            } catch (IOException e){
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
                Log.d("error", e.toString());
            } finally {
                // Also runs after the successful return above, so the connection is released in
                // both outcomes.
                if (con != null) {
                    con.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i=0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each element needs CollegeID as an int and CollegeName as a string; a
                    // missing key throws and stops the loop, though the rows from earlier elements
                    // are already queued.
                    TheColleges theColleges = new TheColleges(
                            jsonObject.getInt("CollegeID"),
                            jsonObject.getString("CollegeName")
                    );
                    new TaskInsert(theCollegesDao).execute(theColleges);
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
