/*
 * Stand-in for Fast Android Networking's ANError (library not served); see
 * com.androidnetworking.AndroidNetworking.
 */
package com.androidnetworking.error;

/** A failed request: no connection, an HTTP error status, or a reply that could not be parsed. */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
    }
}
