/*
 * Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no
 * registry here serves. Written from the app's calls only: AndroidNetworking.post(url), form body
 * parameters, build(), getAsObjectList(...). Requests really go out, through the served OkHttp.
 */
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

/** Entry point: starts a request builder for a URL. */
public class AndroidNetworking {

    private AndroidNetworking() {
    }

    /** A POST request whose body parameters are sent as an url-encoded form. */
    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
