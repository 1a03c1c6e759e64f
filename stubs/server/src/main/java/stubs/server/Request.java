package stubs.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One parsed request. Fields merge the query string, an application/x-www-form-urlencoded body
 * (Retrofit @FormUrlEncoded, the PHP posts) and the plain parts of a multipart/form-data body;
 * file parts of a multipart body land in files.
 */
public final class Request {

    /** One uploaded file of a multipart body. */
    public record FilePart(String fileName, String contentType, byte[] bytes) { }

    private final String method;
    private final String host;
    private final String path;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, FilePart> files = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private byte[] body = new byte[0];

    private Request(String method, String host, String path) {
        this.method = method;
        this.host = host;
        this.path = path;
    }

    /** Builds a request from parts (used by read, and handy in a debugger). */
    public static Request of(String method, String host, String path, Map<String, String> fields) {
        Request r = new Request(method, host, path);
        r.fields.putAll(fields);
        return r;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.toLowerCase(Locale.ROOT).replaceFirst(":\\d+$", "");
        Request r = new Request(exchange.getRequestMethod().toUpperCase(Locale.ROOT), host,
                exchange.getRequestURI().getPath());
        exchange.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), r.fields);
        try (InputStream in = exchange.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String type = r.header("content-type").toLowerCase(Locale.ROOT);
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(r.body, StandardCharsets.UTF_8), r.fields);
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = r.header("content-type").replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(r.body, boundary, r);
        }
        return r;
    }

    public String method() { return method; }
    public String host() { return host; }
    public String path() { return path; }
    public Map<String, String> fields() { return Collections.unmodifiableMap(fields); }
    public Map<String, FilePart> files() { return Collections.unmodifiableMap(files); }
    public byte[] body() { return body; }

    public String header(String name) {
        return headers.getOrDefault(name.toLowerCase(Locale.ROOT), "");
    }

    /** A field's value, trimmed; "" when absent. */
    public String field(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    /** A field as an int; fallback when absent or not a number. */
    public int intField(String name, int fallback) {
        try {
            return Integer.parseInt(field(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body on its boundary; each part is headers, a blank line, then content. */
    private static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            readPart(body, start, end, r);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, Request r) {
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(body, crlf2, start);
        int contentStart = split + 4;
        if (split < 0 || split > end) {
            split = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) return;
            contentStart = split + 2;
        }
        String head = new String(body, start, split - start, StandardCharsets.UTF_8);
        String name = null, fileName = null, contentType = "application/octet-stream";
        for (String line : head.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                name = param(line, "name");
                fileName = param(line, "filename");
            } else if (lower.startsWith("content-type:")) {
                contentType = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) return;
        byte[] content = Arrays.copyOfRange(body, Math.min(contentStart, end), end);
        if (fileName != null) r.files.put(name, new FilePart(fileName, contentType, content));
        else r.fields.put(name, new String(content, StandardCharsets.UTF_8));
    }

    private static String param(String header, String key) {
        Matcher m = Pattern.compile("(?i);\\s*" + key + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
