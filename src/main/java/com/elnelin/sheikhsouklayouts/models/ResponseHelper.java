package com.elnelin.sheikhsouklayouts.models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's reply wrapper {response, message, data:{response}}; response is
 * "true" on success and data.response holds the payload of type T.
 */
public class ResponseHelper<T> {
    @SerializedName("response")
    String response;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    ResponseData<T> data;

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public ResponseData<T> getData() {
        return data;
    }
}
