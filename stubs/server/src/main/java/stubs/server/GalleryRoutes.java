package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Requests of the gallery package (com.elnelin.sheikhsoukgallery): the Fast Android Networking
 * posts of its repositories, each a form with UserToken, logger and the device's TheUser fields,
 * answered with a JSON array of records whose keys are the app's entity fields.
 *   gallery-admin.example  /AdminPanel/public/the_products|the_companies|the_cities/list_records/android
 *   admin-panel.example    /AdminPanel/public/the_categories/list_records/android
 *   api.shop.example       /AdminPanel/public/the_stores/list_records/android
 * (the images of every host, e.g. shop.example's featured-category icon, are StaticRoutes').
 * Tables (data/gallery.json): gallery_products, gallery_companies, gallery_categories,
 * gallery_cities, gallery_stores; "id" is sent as the entity's own id key.
 */
public final class GalleryRoutes implements Routes {

    static final String GALLERY_ADMIN = "gallery-admin.example";
    static final String ADMIN_PANEL = "admin-panel.example";
    static final String API_SHOP = "api.shop.example";
    private static final String BASE = "/AdminPanel/public/";

    private static final String[] PRODUCT_KEYS = {"created_at", "updated_at", "deleted_at", "product_title",
            "product_description", "the_product_category_id", "the_product_company_id", "images_links_array",
            "images_thumbnails_links_array", "product_price", "is_featured", "is_available"};
    private static final String[] COMPANY_KEYS = {"created_at", "updated_at", "deleted_at", "subscribed_at",
            "company_title", "city_id", "company_address", "phone_number", "image_link", "is_valid"};
    private static final String[] CATEGORY_KEYS = {"created_at", "updated_at", "deleted_at", "category_title",
            "image_link"};
    private static final String[] CITY_KEYS = {"created_at", "updated_at", "deleted_at", "city_title"};
    private static final String[] STORE_KEYS = {"created_at", "updated_at", "deleted_at", "subscribed_at",
            "store_title", "store_address", "phone_number", "is_valid"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post(GALLERY_ADMIN, BASE + "the_products/list_records/android", this::products);
        router.post(GALLERY_ADMIN, BASE + "the_companies/list_records/android",
                r -> all(r, "gallery_companies", "company_id", COMPANY_KEYS));
        router.post(GALLERY_ADMIN, BASE + "the_cities/list_records/android",
                r -> all(r, "gallery_cities", "city_id", CITY_KEYS));
        router.post(ADMIN_PANEL, BASE + "the_categories/list_records/android",
                r -> all(r, "gallery_categories", "category_id", CATEGORY_KEYS));
        router.post(API_SHOP, BASE + "the_stores/list_records/android",
                r -> all(r, "gallery_stores", "store_id", STORE_KEYS));
    }

    /**
     * One sync page of products, newest id first: those the app does not hold yet and those whose
     * updated_at differs from the date_updated it sent (existing_ids_with_update_date, a JSON array
     * of {"id","date_updated"}), at most number_of_records. A deleted product is sent only to an
     * app that holds it, so that it drops its copy.
     */
    private Reply products(Request r) {
        if (r.field("UserToken").isEmpty()) return Reply.text(401, "UserToken required");
        int limit = Math.max(0, r.intField("number_of_records", 100));
        Map<Integer, String> held = new HashMap<>();
        String existing = r.field("existing_ids_with_update_date");
        if (!existing.isEmpty()) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(existing);
            } catch (RuntimeException e) {
                return Reply.text(400, "existing_ids_with_update_date is not JSON");
            }
            if (!parsed.isJsonArray()) return Reply.text(400, "existing_ids_with_update_date is not an array");
            for (JsonElement e : parsed.getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                held.put(Store.num(o, "id", -1), Store.str(o, "date_updated"));
            }
        }
        List<JsonObject> rows = store.select("gallery_products", p -> {
            int id = Store.num(p, "id", 0);
            if (!held.containsKey(id)) return !Store.isDeleted(p);
            return !String.valueOf(Store.str(p, "updated_at")).equals(String.valueOf(held.get(id)));
        });
        rows.sort(Comparator.comparingInt((JsonObject p) -> Store.num(p, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : rows.subList(0, Math.min(limit, rows.size()))) {
            out.add(record(p, "product_id", PRODUCT_KEYS));
        }
        return Reply.json(out);
    }

    /** Every record of a table, deleted ones included (the app keeps their deleted_at), by id. */
    private Reply all(Request r, String table, String idKey, String[] keys) {
        if (r.field("UserToken").isEmpty()) return Reply.text(401, "UserToken required");
        List<JsonObject> rows = store.all(table);
        rows.sort(Comparator.comparingInt((JsonObject p) -> Store.num(p, "id", 0)));
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(record(row, idKey, keys));
        return Reply.json(out);
    }

    /** The record under the app's key names: id as idKey, then the given keys (missing → null). */
    private static JsonObject record(JsonObject row, String idKey, String[] keys) {
        JsonObject o = new JsonObject();
        o.addProperty(idKey, Store.num(row, "id", 0));
        for (String key : keys) {
            JsonElement v = row.get(key);
            o.add(key, v == null ? JsonNull.INSTANCE : v);
        }
        return o;
    }
}
