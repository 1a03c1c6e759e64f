package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * The records every reply is computed from. Seeded at start from stubs/data/*.json: each file is
 * one JSON object whose keys are table names and whose values are arrays of records (a table named
 * in two files gets the rows of both). Every record has an int "id". Writes live in memory until
 * the server stops (a restart re-seeds). Reads hand out copies, so callers may change what they get.
 *
 * Each write tells the listeners (see Change); a write given a notice text is also pushed to the
 * socket.io clients by Notifier.
 */
public final class Store {

    /** One write: table, "insert" | "update" | "delete", the record after the write, notice or null. */
    public record Change(String table, String action, JsonObject record, String notice) { }

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final List<Consumer<Change>> listeners = new CopyOnWriteArrayList<>();

    /** Loads every *.json file of dataDir, in name order. */
    public static Store load(Path dataDir) throws IOException {
        Store store = new Store();
        List<Path> files;
        try (Stream<Path> s = Files.list(dataDir)) {
            files = s.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            JsonObject seed = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                if (table.getKey().startsWith("_")) continue; // "_comment" keys
                List<JsonObject> rows = store.tables.computeIfAbsent(table.getKey(), k -> new ArrayList<>());
                for (JsonElement row : table.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            }
            System.out.println("seeded from " + file.getFileName());
        }
        store.tables.forEach((name, rows) -> System.out.println("  table " + name + ": " + rows.size() + " records"));
        return store;
    }

    /** The current local time in the app's stamp format, e.g. 2026-12-16 09:30:00. */
    public static String now() {
        return LocalDateTime.now().format(STAMP);
    }

    public void addListener(Consumer<Change> listener) {
        listeners.add(listener);
    }

    /** Copies of all records of a table, in insertion order (empty when the table is unknown). */
    public synchronized List<JsonObject> all(String table) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) out.add(row.deepCopy());
        return out;
    }

    /** Copies of the records that pass the test. */
    public synchronized List<JsonObject> select(String table, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) if (test.test(row)) out.add(row.deepCopy());
        return out;
    }

    public synchronized Optional<JsonObject> first(String table, Predicate<JsonObject> test) {
        for (JsonObject row : rows(table)) if (test.test(row)) return Optional.of(row.deepCopy());
        return Optional.empty();
    }

    public Optional<JsonObject> byId(String table, int id) {
        return first(table, r -> r.has("id") && r.get("id").getAsInt() == id);
    }

    /**
     * Adds a record. A missing id becomes max(id)+1; created_at/updated_at are stamped now unless
     * given. Returns a copy of the stored record.
     */
    public JsonObject insert(String table, JsonObject record, String notice) {
        JsonObject stored;
        synchronized (this) {
            stored = record.deepCopy();
            List<JsonObject> rows = tables.computeIfAbsent(table, k -> new ArrayList<>());
            if (!stored.has("id") || stored.get("id").isJsonNull()) {
                int max = 0;
                for (JsonObject r : rows) max = Math.max(max, r.get("id").getAsInt());
                stored.addProperty("id", max + 1);
            }
            String now = now();
            if (!stored.has("created_at")) stored.addProperty("created_at", now);
            if (!stored.has("updated_at")) stored.addProperty("updated_at", now);
            rows.add(stored);
            stored = stored.deepCopy();
        }
        fire(new Change(table, "insert", stored, notice));
        return stored;
    }

    /** Changes one record in place and stamps updated_at; empty when no record has that id. */
    public Optional<JsonObject> update(String table, int id, Consumer<JsonObject> edit, String notice) {
        return change(table, id, edit, "update", notice);
    }

    /** Soft delete, as the app expects: deleted_at and updated_at are stamped, the row stays. */
    public Optional<JsonObject> delete(String table, int id, String notice) {
        String now = now();
        return change(table, id, row -> row.addProperty("deleted_at", now), "delete", notice);
    }

    private Optional<JsonObject> change(String table, int id, Consumer<JsonObject> edit, String action, String notice) {
        JsonObject stored = null;
        synchronized (this) {
            for (JsonObject r : rows(table)) {
                if (r.get("id").getAsInt() == id) {
                    edit.accept(r);
                    r.addProperty("updated_at", now());
                    stored = r.deepCopy();
                    break;
                }
            }
        }
        if (stored == null) return Optional.empty();
        fire(new Change(table, action, stored, notice));
        return Optional.of(stored);
    }

    private List<JsonObject> rows(String table) {
        return tables.getOrDefault(table, List.of());
    }

    private void fire(Change change) {
        for (Consumer<Change> l : listeners) {
            try {
                l.accept(change);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    // Small readers for record fields, tolerant of missing keys and JSON nulls.

    public static String str(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject r, String key, int fallback) {
        JsonElement e = r.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    public static boolean isDeleted(JsonObject r) {
        return str(r, "deleted_at") != null;
    }

    public static JsonArray array(JsonObject r, String key) {
        JsonElement e = r.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
