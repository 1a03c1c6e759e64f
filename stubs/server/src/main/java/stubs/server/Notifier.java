package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Map;

/**
 * The notification socket (the app's services.Listener connects to it with socket.io-client 1.0.0,
 * Engine.IO 3). Every store write that carries a notice is broadcast as event
 * "receiveNotification" with payload {"message": notice}; nothing is sent on a timer.
 */
public final class Notifier {

    public static final String EVENT = "receiveNotification";

    private final SocketIOServer server;

    public Notifier(String host, int port) {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        // A restart right after a stop must not fail on connections still in TIME_WAIT.
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> System.out.println(Store.now() + " socket.io connect " + client.getSessionId()));
        server.addDisconnectListener(client -> System.out.println(Store.now() + " socket.io disconnect " + client.getSessionId()));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop();
    }

    /** Store listener: broadcasts the change's notice, if it has one. */
    public void onChange(Store.Change change) {
        if (change.notice() == null) return;
        int clients = server.getAllClients().size();
        System.out.println(Store.now() + " socket.io " + EVENT + " to " + clients + " client(s): " + change.notice());
        server.getBroadcastOperations().sendEvent(EVENT, Map.of("message", change.notice()));
    }
}
