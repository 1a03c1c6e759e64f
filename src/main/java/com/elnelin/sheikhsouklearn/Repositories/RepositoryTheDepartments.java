/*
 * Keeps the local department table filled from the server and lets callers watch the departments
 * under one faculty. The constructor queues a prompt row with ID 0 and parent 0; insert, delete
 * and download each start a one-shot AsyncTask. A download posts the device ID and a parent ID,
 * and onPostExecute queues one insert for each department in the JSON array reply. Reads go
 * through getTheDepartmentsListByParentID, which asks the DAO for a fresh filtered list on every
 * call.
 */
package com.elnelin.sheikhsouklearn.Repositories;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklearn.Models.Dao.TheDepartmentsDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.TheDepartments;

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

public class RepositoryTheDepartments {

    private TheDepartmentsDao theDepartmentsDao;
    /**
     * Set only by getTheDepartmentsListByParentID and replaced on every call, so it holds the list
     * for the most recent parent ID requested.
     */
    private LiveData<List<TheDepartments>> theDepartmentsList;

    public RepositoryTheDepartments(Application application) {
        LecturiaDB lecturiaDB = LecturiaDB.getDatabaseInstance(application);
        // No list is fetched here, because the list depends on a parent ID given later.
        theDepartmentsDao = lecturiaDB.getTheDepartmentsDao();

        // Default prompt entry with ID 0
        TheDepartments theDepartments = new TheDepartments(0, 0, "ONE", "- اختر القسم -");
        // Queued on a background thread, so the row may not exist yet when the constructor
        // returns; it is queued again each time a repository is built.
        new TaskInsert(theDepartmentsDao).execute(theDepartments);
    }

    public void insert(TheDepartments theDepartments){
        new TaskInsert(theDepartmentsDao).execute(theDepartments);
    }

    public void delete(TheDepartments theDepartment){
        new TaskDelete(theDepartmentsDao).execute(theDepartment);
    }

    /**
     * parentID tells the server which faculty's departments to send; the stored rows keep the
     * ParentFacultyID the server returns, not this argument.
     */
    public void download(String deviceID, int parentID){
        new TaskDownload(theDepartmentsDao, deviceID, parentID).execute();
    }

    /**
     * Each call returns a new LiveData for the given faculty; observers of a list returned earlier
     * keep watching the old faculty, so a caller that switches faculty must observe the new
     * object.
     */
    public LiveData<List<TheDepartments>> getTheDepartmentsListByParentID(int parentFacultyID){
        theDepartmentsList = theDepartmentsDao.getTheDepartmentsListByParentID(parentFacultyID);
        return theDepartmentsList;
    }

    /**
     * A new instance is made for each insert, and it writes only the first department passed to
     * execute.
     */
    private static class TaskInsert extends AsyncTask<TheDepartments, Void, Void> {

        private TheDepartmentsDao theDepartmentsDao;

        TaskInsert(TheDepartmentsDao theDepartmentsDao){
            this.theDepartmentsDao = theDepartmentsDao;
        }

        @Override
        protected Void doInBackground(TheDepartments... theDepartments) {
            theDepartmentsDao.insert(theDepartments[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheDepartments, Void, Void> {

        private TheDepartmentsDao theDepartmentsDao;

        TaskDelete(TheDepartmentsDao theDepartmentsDao){
            this.theDepartmentsDao = theDepartmentsDao;
        }

        @Override
        protected Void doInBackground(TheDepartments... theDepartments) {
            theDepartmentsDao.delete(theDepartments[0]);
            return null;
        }
    }

    private static class TaskDownload extends AsyncTask<Void, Void, String> {

        TheDepartmentsDao theDepartmentsDao;


        private static final String GET_THE_DEPARTMENTS_LINK = "https://learning-api.example/.api/GetTheDepartments.php";

        private final String deviceID;
        private final String parentID;

        /**
         * The int is turned into text once here, so 12 becomes "12", because URLEncoder.encode
         * takes strings.
         */
        TaskDownload(TheDepartmentsDao theDepartmentsDao, String deviceID, int parentID){
            this.theDepartmentsDao = theDepartmentsDao;
            this.deviceID = deviceID;
            this.parentID = parentID + "";
        }

        @Override
        protected String doInBackground(Void... voids) {
            URL url;
            HttpsURLConnection con = null;
            try {
                url = new URL(GET_THE_DEPARTMENTS_LINK);
                con = (HttpsURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setDoInput(true);

                OutputStream os = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));

                // Three encoded fields joined by &; with device ID x1 and parent 12, the body ends
                // in DeviceID=x1&Parent=12.
                String data = URLEncoder.encode("user", "UTF-8") + "=" + URLEncoder.encode("Lecturia", "UTF-8") + "&" +
                        URLEncoder.encode("DeviceID", "UTF-8") + "=" + URLEncoder.encode(deviceID, "UTF-8") + "&" +
                        URLEncoder.encode("Parent", "UTF-8") + "=" + URLEncoder.encode(parentID, "UTF-8");

                // The body is written and closed before the reply is read, since getInputStream
                // sends the request.
                writer.write(data);
                writer.flush();
                writer.close();
                os.close();

                //Read the serverResponse as a buffered reader
                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

                StringBuilder builder = new StringBuilder();
                String line = "";
                // Lines are joined without breaks, which JSON tolerates because breaks between
                // tokens are only whitespace.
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
                if (con != null) {
                    con.disconnect();
                }
            }
            // Reached only after a caught exception; onPostExecute then fails to parse null and
            // inserts nothing.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONArray jsonArray = new JSONArray(s);
                for (int i=0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // YearsCount is read with getString, so a number in the JSON is stored as its
                    // text form; for example, 4 becomes "4".
                    TheDepartments theDepartments = new TheDepartments(
                            jsonObject.getInt("DepartmentID"),
                            jsonObject.getInt("ParentFacultyID"),
                            jsonObject.getString("YearsCount"),
                            jsonObject.getString("DepartmentName")
                    );
                    new TaskInsert(theDepartmentsDao).execute(theDepartments);
                }

            } catch (Exception e){
                // Any bad element, such as one missing DepartmentID, ends the loop; the
                // departments before it are already queued for insert.
                e.printStackTrace();
            }
        }
    }
}
