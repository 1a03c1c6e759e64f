/*
 * Sends one form-encoded POST on a background thread and parses the reply body into a
 * ResponseMessage. onPostExecute passes that result to the caller's ServiceResponse on the main
 * thread. A failed connection or a body that is not JSON also ends as a ResponseMessage, so
 * whenever the callback runs it gets a non-null result.
 */
package com.elnelin.sheikhssouk.services;

import android.os.AsyncTask;
import android.util.Log;

import com.elnelin.sheikhssouk.Models.ResponseMessage;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts form data (already encoded) to a URL and hands the reply to serviceResponse on the main
 * thread.
 */
public class DownLoadService extends AsyncTask<Void, Void, ResponseMessage> {
    private final String urlWay;
    private final String postData;
    private final ServiceResponse serviceResponse;

    public DownLoadService(String urlWay, String postData, ServiceResponse serviceResponse) {
        this.urlWay = urlWay;
        this.postData = postData;
        this.serviceResponse = serviceResponse;
    }

    @Override
    protected ResponseMessage doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urlWay).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(postData.getBytes("UTF-8"));
            outputStream.flush();
            outputStream.close();

            // A status of 400 or above is read from the error stream, so a server error reply
            // still yields its JSON message. getErrorStream can return null, which is why the next
            // check exists.
            InputStream inputStream = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            StringBuilder body = new StringBuilder();
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                String line;
                // readLine drops line breaks, so a body of several lines is joined into one
                // string; JSON parsing does not need them.
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
                reader.close();
            }
            return new ResponseMessage(body.toString());
        } catch (Exception e) {
            Log.d("DownLoadService", e.toString());
            // This branch handles a bad URL, an I/O failure, a null postData, or a body the
            // JSONObject constructor rejects, including an empty one.
            return new ResponseMessage("false", "حصل خطأ ما");
        } finally {
            if (connection != null)
                connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(ResponseMessage responseMessage) {
        super.onPostExecute(responseMessage);
        serviceResponse.ServiceResponse(responseMessage);
    }
}
