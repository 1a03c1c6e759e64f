package com.elnelin.sheikhssouk.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server reply: "response" ("true" or "false"), "message", and the "data" object when the reply
 * has one.
 */
public class ResponseMessage {
    private String response;
    private String message;
    private JSONObject data;

    public ResponseMessage(String response, String message) {
        this.response = response;
        this.message = message;
    }

    /**
     * Reads a reply body {response, message, data}. A body that is no JSON object throws.
     */
    public ResponseMessage(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.response = object.optString("response", null);
        this.message = object.optString("message", null);
        this.data = object.optJSONObject("data");
    }

    public String getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getData() {
        return data;
    }
}
