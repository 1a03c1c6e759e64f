/*
 * Uploads one file as a multipart/form-data POST on a background thread, writing the body by hand:
 * a UserToken text part, then the image part with the file's raw bytes, then the closing boundary.
 * The reply body is parsed into a ResponseMessage and passed to serviceResponse on the main
 * thread. Any exception is turned into a failure message instead.
 */
package com.elnelin.sheikhssouk.services;

import android.os.AsyncTask;
import android.util.Log;

import com.elnelin.sheikhssouk.Models.ResponseMessage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads an image file for the signed-in admin (multipart: field UserToken, file image) and hands
 * the server's reply to serviceResponse on the main thread. On "true" the reply's data holds the
 * public link of the image in "response".
 */
public class UploadFileAsyncTask extends AsyncTask<Void, Void, ResponseMessage> {
    public static final String UPLOAD_URL = "https://backend.example/public/home/upload_image/android/";

    private final File file;
    private final String token;
    private final ServiceResponse serviceResponse;

    public UploadFileAsyncTask(File file, String token, ServiceResponse serviceResponse) {
        this.file = file;
        this.token = token;
        this.serviceResponse = serviceResponse;
    }

    @Override
    protected ResponseMessage doInBackground(Void... voids) {
        // The boundary must not occur inside the body. Building it from the current time, as
        // "*****" + millis + "*****", makes it differ between uploads.
        String boundary = "*****" + System.currentTimeMillis() + "*****";
        String lineEnd = "\r\n";
        String twoHyphens = "--";
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
            // Each part starts with "--" + boundary + CRLF, then its headers and a blank line,
            // then its content followed by CRLF.
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"UserToken\"" + lineEnd + lineEnd);
            // A null token is sent as an empty field rather than the text "null", and the value is
            // written as UTF-8 bytes.
            outputStream.write((token == null ? "" : token).getBytes("UTF-8"));
            outputStream.writeBytes(lineEnd);
            outputStream.writeBytes(twoHyphens + boundary + lineEnd);
            outputStream.writeBytes("Content-Disposition: form-data; name=\"image\"; filename=\"" + file.getName() + "\"" + lineEnd);
            outputStream.writeBytes("Content-Type: application/octet-stream" + lineEnd + lineEnd);
            // Copies the file in 8 KB chunks and writes only the count each read returns; a
            // missing file throws and ends in the failure reply.
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = fileInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            }
            outputStream.writeBytes(lineEnd);
            // The closing delimiter adds "--" after the boundary; without it the server cannot
            // tell that the last part has ended.
            outputStream.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);
            outputStream.flush();
            outputStream.close();

            // getResponseCode sends the request and waits for the status. Below 400 the normal
            // stream is read; otherwise the error stream is read, and it may be null.
            int code = connection.getResponseCode();
            InputStream inputStream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (inputStream != null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                inputStream.close();
            }
            // The bytes are collected first and decoded once as UTF-8, so a multibyte character
            // split across two 8 KB reads is decoded whole.
            return new ResponseMessage(body.toString("UTF-8"));
        } catch (Exception e) {
            Log.d("UploadFileAsyncTask", e.toString());
            return new ResponseMessage("false", "حدث خطأ ما!,الرجاء اعادة المحاولة");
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
