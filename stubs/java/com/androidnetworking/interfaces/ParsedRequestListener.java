/*
 * Stand-in for Fast Android Networking's ParsedRequestListener (library not served); see
 * com.androidnetworking.AndroidNetworking.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Gets the parsed reply, or the error, on the main thread. */
public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
