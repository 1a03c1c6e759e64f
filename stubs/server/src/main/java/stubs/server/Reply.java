package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** A computed reply: status, content type and body bytes. */
public record Reply(int status, String contentType, byte[] body) {

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public static Reply json(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply notFound(String what) {
        JsonObject o = new JsonObject();
        o.addProperty("response", "false");
        o.addProperty("message", "stand-in: no route for " + what);
        return new Reply(404, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The app's ResponseHelper wrapper: {"response":"true","message":m,"data":{"response":data}}.
     * The app tests response with equals("true") and reads data.response.
     */
    public static Reply ok(JsonElement data, String message) {
        return json(wrap("true", message, data));
    }

    public static Reply ok(JsonElement data) {
        return ok(data, "");
    }

    /** Same wrapper with response "false"; the app shows message to the user. */
    public static Reply fail(String message) {
        return json(wrap("false", message, JsonNull.INSTANCE));
    }

    public static JsonObject wrap(String response, String message, JsonElement data) {
        JsonObject inner = new JsonObject();
        inner.add("response", data == null ? JsonNull.INSTANCE : data);
        JsonObject o = new JsonObject();
        o.addProperty("response", response);
        o.addProperty("message", message);
        o.add("data", inner);
        return o;
    }
}
