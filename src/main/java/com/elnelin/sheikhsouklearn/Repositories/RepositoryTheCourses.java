/*
 * Keeps the local course table filled from the server and exposes it as observable data, attaching
 * an icon image to every course before storing it. Database work runs in one-shot AsyncTasks. A
 * download posts the device ID, parses the JSON array reply on the main thread, then asks Glide
 * for each course's icon link. When an icon loads, or fails and the app icon is used instead, the
 * drawable is compressed to PNG bytes and the course is queued for insert, so rows arrive in the
 * order their images finish rather than array order.
 */
package com.elnelin.sheikhsouklearn.Repositories;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsouklearn.Models.Dao.TheCoursesDao;
import com.elnelin.sheikhsouklearn.Models.Database.LecturiaDB;
import com.elnelin.sheikhsouklearn.Models.Entities.TheCourses;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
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

public class RepositoryTheCourses {

    private TheCoursesDao theCoursesDao;
    private LiveData<List<TheCourses>> theCoursesList;
    /**
     * Static so the static TaskDownload can reach it; every new repository overwrites it with the
     * application context, which lives as long as the app.
     */
    private static Context context;

    public RepositoryTheCourses(Application application) {
        LecturiaDB lecturiaDB = LecturiaDB.getDatabaseInstance(application);
        this.context = application.getApplicationContext();
        theCoursesDao = lecturiaDB.getTheCoursesDao();
        // Room refreshes this list for observers whenever the course table changes, so inserted
        // courses show up without another query.
        theCoursesList = theCoursesDao.getTheCoursesList();
    }

    public void insert(TheCourses theCourses){
        new TaskInsert(theCoursesDao).execute(theCourses);
    }

    public void delete(TheCourses theCourse){
        new TaskDelete(theCoursesDao).execute(theCourse);
    }

    /**
     * Returns at once; courses appear later, one by one, as their icons finish loading.
     */
    public void download(String deviceID){
        new TaskDownload(theCoursesDao, deviceID).execute();
    }

    public LiveData<List<TheCourses>> getTheCourses(){
        return theCoursesList;
    }

    /**
     * A new instance is made for each insert, and it writes only the first course passed to
     * execute, on a background thread.
     */
    private static class TaskInsert extends AsyncTask<TheCourses, Void, Void> {

        private TheCoursesDao theCoursesDao;

        TaskInsert(TheCoursesDao theCoursesDao){
            this.theCoursesDao = theCoursesDao;
        }

        @Override
        protected Void doInBackground(TheCourses... theCourses) {
            theCoursesDao.insert(theCourses[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheCourses, Void, Void> {

        private TheCoursesDao theCoursesDao;

        TaskDelete(TheCoursesDao theCoursesDao){
            this.theCoursesDao = theCoursesDao;
        }

        @Override
        protected Void doInBackground(TheCourses... theCourses) {
            theCoursesDao.delete(theCourses[0]);
            return null;
        }
    }

    private static class TaskDownload extends AsyncTask<Void, Void, String> {

        TheCoursesDao theCoursesDao;

        private static final String VERIFY_USER_LINK = "https://learning-api.example/.api/ValidateUser.php";

        private final String deviceID;

        TaskDownload(TheCoursesDao theCoursesDao, String deviceID){
            this.theCoursesDao = theCoursesDao;
            this.deviceID = deviceID;
        }

        @Override
        protected String doInBackground(Void... voids) {
            URL url;
            HttpsURLConnection con = null;
            try {
                url = new URL(VERIFY_USER_LINK);
                con = (HttpsURLConnection) url.openConnection();
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setDoInput(true);

                OutputStream os = con.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));

                // Keys and values are encoded separately, so, for example, a device ID of a&b
                // becomes a%26b and cannot split the field list.
                String data = URLEncoder.encode("user", "UTF-8") + "=" + URLEncoder.encode("Lecturia", "UTF-8") + "&" +
                        URLEncoder.encode("DeviceID", "UTF-8") + "=" + URLEncoder.encode(deviceID, "UTF-8");

                writer.write(data);
                writer.flush();
                writer.close();
                os.close();

                //Read the serverResponse as a buffered reader
                InputStream is = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));

                StringBuilder builder = new StringBuilder();
                String line = "";
                // Line breaks are dropped when lines are joined; this leaves the JSON valid
                // because breaks between tokens are only whitespace.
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
                // Also runs after the successful return above, releasing the connection in both
                // outcomes.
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
                // A null reply from a failed request makes this throw into the catch below, so
                // nothing is inserted.
                JSONArray jsonArray = new JSONArray(s);
                for (int i=0; i<jsonArray.length(); i++){
                    // Final so the anonymous target below can capture it; each Glide callback
                    // needs the JSON of its own course.
                    final JSONObject tmp = jsonArray.getJSONObject(i);
                    String url = tmp.getString("CourseIconImageLink");

                    // Glide delivers the result later on the main thread; the loop starts every
                    // load without waiting for earlier ones to finish.
                    Glide.with(context)
                            .load(url)
                            .into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    insertCourseWithImage(tmp, resource);
                                }

                                // Left empty because the drawable is turned into bytes as soon as
                                // it is ready, so nothing here holds a reference that needs
                                // clearing.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                // A failed load still stores the course, so a bad or missing icon
                                // link does not drop the course row.
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // Fall back to the app icon when the course image can't be loaded
                                    insertCourseWithImage(tmp, context.getDrawable(R.drawable.lecturia_app_icon));
                                }
                            });
                }

            } catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Converts the drawable to PNG bytes, builds the course from the JSON fields and queues
         * its insert. Any failure here, such as a missing key or a drawable that is not a
         * BitmapDrawable, is caught and only that one course is skipped.
         */
        private void insertCourseWithImage(JSONObject tmp, Drawable resource){
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                // PNG is lossless, so the quality argument of 100 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

                byte[] image = stream.toByteArray();

                // The server's code key is TheCourseCode while the column is CourseCode;
                // IsValidCourse becomes true only for the exact string 1, so 0, true or an empty
                // value all give false.
                TheCourses theCourses = new TheCourses(
                        tmp.getInt("CourseID"),
                        tmp.getString("CourseName"),
                        tmp.getString("TheCourseCode"),
                        tmp.getString("IsValidCourse").equals("1") ? true : false,
                        tmp.getInt("NumberOfLectures"),
                        tmp.getString("CourseThemeColor"),
                        image
                );
                new TaskInsert(theCoursesDao).execute(theCourses);

            } catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
