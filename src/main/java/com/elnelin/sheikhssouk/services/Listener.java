/*
 * Opens a socket.io connection to SOCKET_URL when constructed and lets callers attach event
 * handlers to it.
 */
package com.elnelin.sheikhssouk.services;

import android.util.Log;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * The notification socket: connects on construction; socketOn registers a handler for an event.
 */
public class Listener {
    public static final String SOCKET_URL = "http://socket.market.example:3000";

    private Socket socket;

    public Listener() {
        try {
            // IO.socket throws for a malformed URL; socket then stays null, and socketOn and
            // disconnect do nothing.
            socket = IO.socket(SOCKET_URL);
            socket.connect();
        } catch (URISyntaxException e) {
            Log.e("Listener", e.toString());
        }
    }

    public void socketOn(String event, Emitter.Listener listener) {
        if (socket != null)
            socket.on(event, listener);
    }

    public void disconnect() {
        if (socket != null) {
            socket.disconnect();
            // off() with no arguments removes every registered handler, so after a reconnect the
            // handlers must be added again with socketOn.
            socket.off();
        }
    }
}
