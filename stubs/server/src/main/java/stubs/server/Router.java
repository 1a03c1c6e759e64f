package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Dispatches each HTTPS request to the first matching route. A route names a method, an optional
 * host (null = any host) and a path test. Paths are compared without a trailing slash, so
 * "home/login/android/" and "home/login/android" are the same route. Routes bound to a host win
 * over host-less ones.
 */
public final class Router implements HttpHandler {

    private record Route(String method, String host, Predicate<String> path, Handler handler) { }

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    /** POST of an exact path on one host (or any host when host is null). */
    public void post(String host, String path, Handler handler) {
        String wanted = trim(path);
        add("POST", host, p -> p.equals(wanted), handler);
    }

    /** GET of an exact path on one host (or any host when host is null). */
    public void get(String host, String path, Handler handler) {
        String wanted = trim(path);
        add("GET", host, p -> p.equals(wanted), handler);
    }

    /** Any route: method ("*" = any), host (null = any) and a test on the trimmed path. */
    public void add(String method, String host, Predicate<String> path, Handler handler) {
        routes.add(new Route(method, host == null ? null : host.toLowerCase(Locale.ROOT), path, handler));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            request = Request.read(exchange);
            Route route = find(request);
            reply = route == null
                    ? Reply.notFound(request.method() + " " + request.host() + request.path())
                    : route.handler().handle(request);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "stand-in error: " + e);
        }
        log(request, reply);
        send(exchange, reply);
    }

    private Route find(Request request) {
        String path = trim(request.path());
        Route anyHost = null;
        for (Route r : routes) {
            if (!r.method().equals("*") && !r.method().equals(request.method())) continue;
            if (!r.path().test(path)) continue;
            if (request.host().equals(r.host())) return r;
            if (r.host() == null && anyHost == null) anyHost = r;
        }
        return anyHost;
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        byte[] body = reply.body();
        // A length of 0 would mean "chunked" to HttpServer; -1 means no body.
        exchange.sendResponseHeaders(reply.status(), body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static void log(Request request, Reply reply) {
        String what = request == null ? "?" : request.method() + " https://" + request.host() + request.path()
                + (request.fields().isEmpty() ? "" : " " + request.fields().keySet());
        System.out.println(Store.now() + " " + what + " -> " + reply.status() + " (" + reply.body().length + " bytes)");
    }

    static String trim(String path) {
        String p = path;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
