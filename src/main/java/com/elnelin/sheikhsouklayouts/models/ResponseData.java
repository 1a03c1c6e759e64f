/*
 * Generic wrapper exposing the JSON "response" member as a typed value.
 */
package com.elnelin.sheikhsouklayouts.models;

import com.google.gson.annotations.SerializedName;

public class ResponseData <T> {
    @SerializedName("response")
    public T response;
}
