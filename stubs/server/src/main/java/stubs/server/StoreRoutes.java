/*
 * Registers, for each business card that has a shop_domain, POST routes on that shop's host that
 * answer the app's shop requests from the Store's tables. Read actions keep a shop's own records
 * that are not soft-deleted, sort them, and shape them the way WooCommerce does through
 * productWire, the variations loop, customerWire and orderWire. Write actions check the card's
 * shop_ck, parse a JSON body, and insert or update Store records. The store field is set by
 * register and read by every handler, so register must run before any request arrives. Routes come
 * from the cards that exist at register time, so a card added later gets no shop routes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/**
 * Requests of the store package (com.elnelin.sheikhsoukstore), sent to a business's own shop:
 * "https://" + the card's shop URL (shop_domain + "/") + a path. The PHP actions take form fields
 * and answer with bare JSON (arrays of WooCommerce objects); the wp-json/wc/v3 calls take a JSON
 * body and an "Authorization: Basic <shop_ck>" header and are judged by their status code.
 *
 * Tables (data/store.json): store_categories, store_products, store_variations, store_customers,
 * store_orders; every record names its shop's domain in "shop". The shops are the live cards of
 * business_cards (data/shell.json) with a shop_domain.
 */
public final class StoreRoutes implements Routes {

    static final String CATEGORIES = "store_categories";
    static final String PRODUCTS = "store_products";
    static final String VARIATIONS = "store_variations";
    static final String CUSTOMERS = "store_customers";
    static final String ORDERS = "store_orders";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        for (JsonObject card : store.all(Cards.TABLE)) {
            String shop = Store.str(card, "shop_domain");
            if (shop == null || shop.isEmpty()) continue;
            router.post(shop, "/.androidStore/Actions/ActionGetCompleteStoreProducts.php", r -> products(shop, r));
            router.post(shop, "/.androidStore/Actions/ActionGetFeaturedCompleteStoreProducts.php", r -> featured(shop, r));
            router.post(shop, "/.androidStore/Actions/ActionGetCompleteStoreProductById.php", r -> productById(shop, r));
            router.post(shop, "/.androidStore/Actions/ActionGetProductVariation.php", r -> variations(shop, r));
            router.post(shop, "/.androidStore/Actions/ActionOrdersGet.php", r -> orders(shop, r));
            router.post(shop, "/index.php/list-categories", r -> categories(shop));
            router.post(shop, "/index.php/check-user", r -> checkUser(shop, r));
            router.post(shop, "/wp-json/wc/v3/customers", r -> createCustomer(shop, card, r));
            // WooCommerce also accepts PUT and PATCH on customers/<id>; here only POST is routed,
            // so any other verb on this path gets no handler from this class.
            router.add("POST", shop, p -> p.matches("/wp-json/wc/v3/customers/\\d+"), r -> updateCustomer(shop, card, r));
            router.post(shop, "/wp-json/wc/v3/orders", r -> createOrder(shop, card, r));
        }
    }

    // ----- products -------------------------------------------------------------------------

    /** The shop's published products, newest first (date_created, then id). */
    private List<JsonObject> published(String shop) {
        List<JsonObject> list = store.select(PRODUCTS, p -> shop.equals(Store.str(p, "shop"))
                && "publish".equals(Store.str(p, "status")) && !Store.isDeleted(p));
        list.sort(Comparator.comparing((JsonObject p) -> String.valueOf(Store.str(p, "date_created")))
                .thenComparingInt(p -> Store.num(p, "id", 0)).reversed());
        return list;
    }

    /**
     * NumberOfRecords, PageNumber, [CategoryId], ExistingIdsWithUpdateDate ([{id, date_updated}]):
     * a page of the products the app does not hold yet or holds in an older version (its
     * date_updated differs from the product's date_modified), of one category when CategoryId is
     * given. An empty array means there is nothing more.
     */
    private Reply products(String shop, Request r) {
        int count = Math.max(0, r.intField("NumberOfRecords", 12));
        int page = Math.max(1, r.intField("PageNumber", 1));
        int categoryId = r.intField("CategoryId", 0);
        Map<Integer, String> held = new HashMap<>();
        try {
            for (JsonElement e : JsonParser.parseString(r.field("ExistingIdsWithUpdateDate")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                held.put(o.get("id").getAsInt(), o.has("date_updated") && !o.get("date_updated").isJsonNull()
                        ? o.get("date_updated").getAsString() : "");
            }
        } catch (RuntimeException ignored) {
            // no list (or not JSON): the app holds nothing
        }
        List<JsonObject> wanted = new ArrayList<>();
        for (JsonObject p : published(shop)) {
            if (categoryId != 0 && !inCategory(p, categoryId)) continue;
            String date = held.get(Store.num(p, "id", 0));
            if (date != null && date.equals(Store.str(p, "date_modified"))) continue;
            wanted.add(p);
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(wanted.size(), page * count); i++) {
            out.add(productWire(shop, wanted.get(i)));
        }
        return Reply.json(out);
    }

    /** NumberOfRecords: the shop's featured products, newest first. */
    private Reply featured(String shop, Request r) {
        int count = Math.max(0, r.intField("NumberOfRecords", 5));
        JsonArray out = new JsonArray();
        for (JsonObject p : published(shop)) {
            if (out.size() >= count) break;
            if (p.has("featured") && p.get("featured").getAsBoolean()) out.add(productWire(shop, p));
        }
        return Reply.json(out);
    }

    /** ProductId: an array holding that product, or an empty array. */
    private Reply productById(String shop, Request r) {
        int id = r.intField("ProductId", -1);
        JsonArray out = new JsonArray();
        for (JsonObject p : published(shop)) {
            if (Store.num(p, "id", 0) == id) out.add(productWire(shop, p));
        }
        return Reply.json(out);
    }

    private static boolean inCategory(JsonObject p, int categoryId) {
        for (JsonElement c : Store.array(p, "categories")) if (c.getAsInt() == categoryId) return true;
        return false;
    }

    private List<JsonObject> variationsOf(int productId) {
        List<JsonObject> list = store.select(VARIATIONS, v -> Store.num(v, "parent_id", -1) == productId && !Store.isDeleted(v));
        list.sort(Comparator.comparingInt(v -> Store.num(v, "id", 0)));
        return list;
    }

    /** The price a product is sold at: its own, or for a grouped product its cheapest member's. */
    private String priceOf(String shop, JsonObject p) {
        if ("grouped".equals(Store.str(p, "type"))) {
            Double min = null;
            for (JsonElement id : Store.array(p, "grouped_products")) {
                Optional<JsonObject> child = store.byId(PRODUCTS, id.getAsInt());
                if (child.isEmpty() || !shop.equals(Store.str(child.get(), "shop"))) continue;
                try {
                    double price = Double.parseDouble(Store.str(child.get(), "price"));
                    if (min == null || price < min) min = price;
                } catch (RuntimeException ignored) {
                    // a member without a price
                }
            }
            return min == null ? "" : plain(min);
        }
        String price = Store.str(p, "price");
        return price == null ? "" : price;
    }

    /** A product as WooCommerce's REST API sends it (the app reads these 66 keys). */
    private JsonObject productWire(String shop, JsonObject p) {
        int id = Store.num(p, "id", 0);
        String name = Store.str(p, "name");
        String slug = slug(name);
        String created = Store.str(p, "date_created");
        String modified = Store.str(p, "date_modified");
        String price = priceOf(shop, p);
        String salePrice = orEmpty(Store.str(p, "sale_price"));

        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("slug", slug);
        o.addProperty("permalink", "https://" + shop + "/product/" + slug + "/");
        o.addProperty("date_created", created);
        // WooCommerce sends the _gmt fields converted to UTC; here each one repeats the stored
        // local time unchanged.
        o.addProperty("date_created_gmt", created);
        o.addProperty("date_modified", modified);
        o.addProperty("date_modified_gmt", modified);
        o.addProperty("type", Store.str(p, "type"));
        o.addProperty("status", Store.str(p, "status"));
        o.addProperty("featured", p.has("featured") && p.get("featured").getAsBoolean());
        // Visibility, stock and backorder fields are fixed values whatever the record holds,
        // unlike WooCommerce, which reports each product's own settings.
        o.addProperty("catalog_visibility", "visible");
        o.addProperty("description", orEmpty(Store.str(p, "description")));
        o.addProperty("short_description", orEmpty(Store.str(p, "short_description")));
        o.addProperty("sku", orEmpty(Store.str(p, "sku")));
        o.addProperty("price", price);
        o.addProperty("regular_price", orEmpty(Store.str(p, "regular_price")));
        o.addProperty("sale_price", salePrice);
        o.add("date_on_sale_from", JsonNull.INSTANCE);
        o.add("date_on_sale_from_gmt", JsonNull.INSTANCE);
        o.add("date_on_sale_to", JsonNull.INSTANCE);
        o.add("date_on_sale_to_gmt", JsonNull.INSTANCE);
        o.addProperty("price_html", price.isEmpty() ? "" : "<span class=\"amount\">" + price + "</span>");
        o.addProperty("on_sale", !salePrice.isEmpty());
        o.addProperty("purchasable", !price.isEmpty());
        o.addProperty("total_sales", Store.num(p, "total_sales", 0));
        o.addProperty("virtual", false);
        o.addProperty("downloadable", false);
        o.add("downloads", new JsonArray());
        o.addProperty("download_limit", -1);
        o.addProperty("download_expiry", -1);
        o.addProperty("external_url", "");
        o.addProperty("button_text", "");
        o.addProperty("tax_status", "taxable");
        o.addProperty("tax_class", "");
        o.addProperty("manage_stock", false);
        o.add("stock_quantity", JsonNull.INSTANCE);
        o.addProperty("stock_status", "instock");
        o.addProperty("backorders", "no");
        o.addProperty("backorders_allowed", false);
        o.addProperty("backordered", false);
        o.addProperty("sold_individually", false);
        o.addProperty("weight", "");
        JsonObject dimensions = new JsonObject();
        dimensions.addProperty("length", "");
        dimensions.addProperty("width", "");
        dimensions.addProperty("height", "");
        o.add("dimensions", dimensions);
        o.addProperty("shipping_required", true);
        o.addProperty("shipping_taxable", true);
        o.addProperty("shipping_class", "");
        o.addProperty("shipping_class_id", 0);
        o.addProperty("reviews_allowed", true);
        // The rating is always "0.00" with a count of 0, while WooCommerce reports the product's
        // real reviews.
        o.addProperty("average_rating", "0.00");
        o.addProperty("rating_count", 0);
        // related_ids is always empty, unlike WooCommerce, which fills it with products that share
        // a category or tag.
        o.add("related_ids", new JsonArray());
        o.add("upsell_ids", new JsonArray());
        o.add("cross_sell_ids", new JsonArray());
        o.addProperty("parent_id", 0);
        o.addProperty("purchase_note", "");

        JsonArray categories = new JsonArray();
        for (JsonElement c : Store.array(p, "categories")) {
            store.byId(CATEGORIES, c.getAsInt()).ifPresent(cat -> {
                JsonObject co = new JsonObject();
                co.addProperty("id", Store.num(cat, "id", 0));
                co.addProperty("name", Store.str(cat, "name"));
                co.addProperty("slug", slug(Store.str(cat, "name")));
                categories.add(co);
            });
        }
        o.add("categories", categories);
        o.add("tags", new JsonArray());

        JsonArray images = new JsonArray();
        int position = 0;
        for (JsonElement file : Store.array(p, "images")) {
            images.add(imageWire(shop, id * 10 + position++, file.getAsString(), created));
        }
        o.add("images", images);

        JsonArray attributes = new JsonArray();
        int attributePosition = 0;
        for (JsonElement a : Store.array(p, "attributes")) {
            JsonObject ao = new JsonObject();
            ao.addProperty("id", 0);
            ao.addProperty("name", Store.str(a.getAsJsonObject(), "name"));
            ao.addProperty("position", attributePosition++);
            ao.addProperty("visible", true);
            ao.addProperty("variation", "variable".equals(Store.str(p, "type")));
            ao.add("options", Store.array(a.getAsJsonObject(), "options"));
            attributes.add(ao);
        }
        o.add("attributes", attributes);
        o.add("default_attributes", new JsonArray());

        JsonArray variationIds = new JsonArray();
        if ("variable".equals(Store.str(p, "type"))) {
            for (JsonObject v : variationsOf(id)) variationIds.add(Store.num(v, "id", 0));
        }
        o.add("variations", variationIds);
        o.add("grouped_products", Store.array(p, "grouped_products"));
        o.addProperty("menu_order", Store.num(p, "menu_order", 0));
        o.add("meta_data", new JsonArray());
        o.add("_links", links(shop, "products", id));
        return o;
    }

    private static JsonObject imageWire(String shop, int id, String file, String date) {
        JsonObject image = new JsonObject();
        image.addProperty("id", id);
        image.addProperty("date_created", date);
        image.addProperty("date_created_gmt", date);
        image.addProperty("src", "https://" + shop + "/wp-content/uploads/" + file);
        image.addProperty("name", file);
        image.addProperty("alt", "");
        return image;
    }

    // ----- variations -----------------------------------------------------------------------

    /** ParentProductId: the product's variations as WooCommerce sends them (the app reads 40 keys). */
    private Reply variations(String shop, Request r) {
        int parentId = r.intField("ParentProductId", -1);
        Optional<JsonObject> parent = store.byId(PRODUCTS, parentId);
        JsonArray out = new JsonArray();
        if (parent.isEmpty() || !shop.equals(Store.str(parent.get(), "shop"))) return Reply.json(out);
        String parentSlug = slug(Store.str(parent.get(), "name"));
        for (JsonObject v : variationsOf(parentId)) {
            int id = Store.num(v, "id", 0);
            String created = Store.str(v, "date_created");
            String modified = Store.str(v, "date_modified");
            String salePrice = orEmpty(Store.str(v, "sale_price"));
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("date_created", created);
            o.addProperty("date_created_gmt", created);
            o.addProperty("date_modified", modified);
            o.addProperty("date_modified_gmt", modified);
            o.addProperty("description", orEmpty(Store.str(v, "description")));
            o.addProperty("permalink", "https://" + shop + "/product/" + parentSlug + "/?variation_id=" + id);
            o.addProperty("sku", orEmpty(Store.str(v, "sku")));
            o.addProperty("price", orEmpty(Store.str(v, "price")));
            o.addProperty("regular_price", orEmpty(Store.str(v, "regular_price")));
            o.addProperty("sale_price", salePrice);
            o.add("date_on_sale_from", JsonNull.INSTANCE);
            o.add("date_on_sale_from_gmt", JsonNull.INSTANCE);
            o.add("date_on_sale_to", JsonNull.INSTANCE);
            o.add("date_on_sale_to_gmt", JsonNull.INSTANCE);
            o.addProperty("on_sale", !salePrice.isEmpty());
            o.addProperty("status", "publish");
            o.addProperty("purchasable", true);
            o.addProperty("virtual", false);
            o.addProperty("downloadable", false);
            o.add("downloads", new JsonArray());
            o.addProperty("download_limit", -1);
            o.addProperty("download_expiry", -1);
            o.addProperty("tax_status", "taxable");
            o.addProperty("tax_class", "");
            o.addProperty("manage_stock", false);
            o.add("stock_quantity", JsonNull.INSTANCE);
            o.addProperty("stock_status", "instock");
            o.addProperty("backorders", "no");
            o.addProperty("backorders_allowed", false);
            o.addProperty("backordered", false);
            o.addProperty("weight", "");
            JsonObject dimensions = new JsonObject();
            dimensions.addProperty("length", "");
            dimensions.addProperty("width", "");
            dimensions.addProperty("height", "");
            o.add("dimensions", dimensions);
            o.addProperty("shipping_class", "");
            o.addProperty("shipping_class_id", 0);
            o.add("image", imageWire(shop, id * 10, Store.str(v, "image"), created));
            JsonArray attributes = new JsonArray();
            for (JsonElement a : Store.array(v, "attributes")) {
                JsonObject ao = new JsonObject();
                ao.addProperty("id", 0);
                ao.addProperty("name", Store.str(a.getAsJsonObject(), "name"));
                ao.addProperty("option", Store.str(a.getAsJsonObject(), "option"));
                attributes.add(ao);
            }
            o.add("attributes", attributes);
            o.addProperty("menu_order", 0);
            o.add("meta_data", new JsonArray());
            o.add("_links", links(shop, "products/" + parentId + "/variations", id));
            out.add(o);
        }
        return Reply.json(out);
    }

    // ----- categories -----------------------------------------------------------------------

    /** The shop's categories; CategoryItemsCount counts the published products filed under each. */
    private Reply categories(String shop) {
        List<JsonObject> products = published(shop);
        JsonArray out = new JsonArray();
        for (JsonObject c : store.select(CATEGORIES, c -> shop.equals(Store.str(c, "shop")) && !Store.isDeleted(c))) {
            int id = Store.num(c, "id", 0);
            int items = 0;
            for (JsonObject p : products) if (inCategory(p, id)) items++;
            JsonObject o = new JsonObject();
            o.addProperty("CategoryId", id);
            o.addProperty("CategoryName", Store.str(c, "name"));
            o.addProperty("CategoryItemsCount", items);
            o.addProperty("CategoryParentId", Store.num(c, "parent_id", 0));
            out.add(o);
        }
        return Reply.json(out);
    }

    // ----- customers ------------------------------------------------------------------------

    /**
     * LoginName (username or email) and NameUser (the password): the customer object, or
     * {"response":"false","message":...} when no customer of this shop has that name and password.
     */
    private Reply checkUser(String shop, Request r) {
        String login = r.field("LoginName");
        String password = r.fields().getOrDefault("NameUser", "");
        Optional<JsonObject> customer = store.first(CUSTOMERS, c -> shop.equals(Store.str(c, "shop"))
                && !Store.isDeleted(c)
                && (login.equalsIgnoreCase(String.valueOf(Store.str(c, "username")))
                || login.equalsIgnoreCase(String.valueOf(Store.str(c, "email"))))
                && password.equals(Store.str(c, "password")));
        if (customer.isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("response", "false");
            o.addProperty("message", "wrong username or password");
            return Reply.json(o);
        }
        return Reply.json(customerWire(customer.get()));
    }

    private static JsonObject customerWire(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(c, "id", 0));
        o.addProperty("email", Store.str(c, "email"));
        o.addProperty("first_name", Store.str(c, "first_name"));
        o.addProperty("last_name", Store.str(c, "last_name"));
        o.addProperty("role", "customer");
        o.addProperty("username", Store.str(c, "username"));
        o.add("billing", c.has("billing") && c.get("billing").isJsonObject() ? c.get("billing") : new JsonObject());
        o.add("shipping", c.has("shipping") && c.get("shipping").isJsonObject() ? c.get("shipping") : new JsonObject());
        return o;
    }

    /** Body {email, first_name, last_name, username, password, billing, shipping}: 201 and the new customer. */
    private Reply createCustomer(String shop, JsonObject card, Request r) {
        if (!authorized(card, r)) return wcError(401, "woocommerce_rest_cannot_create", "Sorry, you are not allowed to create resources.");
        JsonObject body = jsonBody(r);
        if (body == null) return wcError(400, "rest_invalid_json", "The JSON body could not be parsed.");
        String email = text(body, "email");
        String username = text(body, "username");
        String password = text(body, "password");
        if (email.isEmpty() || !email.contains("@")) return wcError(400, "rest_invalid_param", "Invalid parameter(s): email");
        if (username.isEmpty() || password.isEmpty()) return wcError(400, "rest_missing_callback_param", "Missing parameter(s): username, password");
        boolean taken = store.first(CUSTOMERS, c -> shop.equals(Store.str(c, "shop")) && !Store.isDeleted(c)
                && (email.equalsIgnoreCase(String.valueOf(Store.str(c, "email")))
                || username.equalsIgnoreCase(String.valueOf(Store.str(c, "username"))))).isPresent();
        if (taken) return wcError(400, "registration-error-email-exists", "An account is already registered with your email address or username.");
        JsonObject record = new JsonObject();
        record.addProperty("shop", shop);
        record.addProperty("username", username);
        record.addProperty("password", password);
        record.addProperty("email", email);
        record.addProperty("first_name", text(body, "first_name"));
        record.addProperty("last_name", text(body, "last_name"));
        record.add("billing", body.has("billing") && body.get("billing").isJsonObject() ? body.get("billing") : new JsonObject());
        record.add("shipping", body.has("shipping") && body.get("shipping").isJsonObject() ? body.get("shipping") : new JsonObject());
        JsonObject stored = store.insert(CUSTOMERS, record, null);
        return new Reply(201, "application/json; charset=utf-8", Reply.GSON.toJson(customerWire(stored)).getBytes(StandardCharsets.UTF_8));
    }

    /** customers/<id>, body as for create (password only when it changes): 200 and the customer. */
    private Reply updateCustomer(String shop, JsonObject card, Request r) {
        if (!authorized(card, r)) return wcError(401, "woocommerce_rest_cannot_edit", "Sorry, you are not allowed to edit this resource.");
        int id = Integer.parseInt(Router.trim(r.path()).substring(Router.trim(r.path()).lastIndexOf('/') + 1));
        Optional<JsonObject> existing = store.byId(CUSTOMERS, id).filter(c -> shop.equals(Store.str(c, "shop")) && !Store.isDeleted(c));
        if (existing.isEmpty()) return wcError(400, "woocommerce_rest_invalid_id", "Invalid ID.");
        JsonObject body = jsonBody(r);
        if (body == null) return wcError(400, "rest_invalid_json", "The JSON body could not be parsed.");
        Optional<JsonObject> updated = store.update(CUSTOMERS, id, c -> {
            for (String key : new String[]{"email", "first_name", "last_name", "password"}) {
                if (body.has(key) && !body.get(key).isJsonNull() && !text(body, key).isEmpty()) c.addProperty(key, text(body, key));
            }
            if (body.has("billing") && body.get("billing").isJsonObject()) c.add("billing", body.get("billing"));
            if (body.has("shipping") && body.get("shipping").isJsonObject()) c.add("shipping", body.get("shipping"));
        }, null);
        return Reply.json(customerWire(updated.orElseThrow()));
    }

    // ----- orders ---------------------------------------------------------------------------

    /** UserId: the orders of that customer at this shop, newest first (empty for guests). */
    private Reply orders(String shop, Request r) {
        int userId = r.intField("UserId", -1);
        List<JsonObject> list = store.select(ORDERS, o -> shop.equals(Store.str(o, "shop")) && !Store.isDeleted(o)
                && Store.num(o, "customer_id", 0) == userId && userId > 0);
        list.sort(Comparator.comparingInt((JsonObject o) -> Store.num(o, "id", 0)).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(orderWire(shop, o));
        return Reply.json(out);
    }

    /**
     * Body {currency, customer_id ("0" for a guest), customer_note, payment_method_title, billing,
     * shipping, [coupon_lines], line_items [{product_id, [variation_id], quantity}]}: the order is
     * priced from the shop's products (a variation's own price when given), stored as "processing",
     * each product's total_sales grows by its quantity, and the reply is 201 with the order.
     */
    private Reply createOrder(String shop, JsonObject card, Request r) {
        if (!authorized(card, r)) return wcError(401, "woocommerce_rest_cannot_create", "Sorry, you are not allowed to create resources.");
        JsonObject body = jsonBody(r);
        if (body == null) return wcError(400, "rest_invalid_json", "The JSON body could not be parsed.");
        JsonArray items = body.has("line_items") && body.get("line_items").isJsonArray() ? body.getAsJsonArray("line_items") : new JsonArray();
        if (items.isEmpty()) return wcError(400, "woocommerce_rest_invalid_line_items", "An order needs at least one line item.");
        JsonArray lines = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            int productId = Store.num(item, "product_id", -1);
            int variationId = Store.num(item, "variation_id", 0);
            int quantity = Store.num(item, "quantity", 1);
            Optional<JsonObject> product = store.byId(PRODUCTS, productId)
                    .filter(p -> shop.equals(Store.str(p, "shop")) && "publish".equals(Store.str(p, "status")));
            if (product.isEmpty()) return wcError(400, "woocommerce_rest_invalid_product_id", "Invalid product ID " + productId + ".");
            if (quantity <= 0) return wcError(400, "woocommerce_rest_invalid_quantity", "Quantity must be positive.");
            if (variationId != 0 && variationsOf(productId).stream().noneMatch(v -> Store.num(v, "id", 0) == variationId)) {
                return wcError(400, "woocommerce_rest_invalid_variation_id", "Invalid variation ID " + variationId + ".");
            }
            JsonObject line = new JsonObject();
            line.addProperty("product_id", productId);
            line.addProperty("variation_id", variationId);
            line.addProperty("quantity", quantity);
            lines.add(line);
        }
        JsonObject record = new JsonObject();
        record.addProperty("shop", shop);
        record.addProperty("customer_id", parseInt(text(body, "customer_id"), 0));
        // Every new order is stored as "processing", and the body's status is ignored.
        // WooCommerce's REST API creates an order as "pending" unless a status is given.
        record.addProperty("status", "processing");
        // The currency falls back to the fixed "SYP" when none is given, while WooCommerce uses
        // the shop's configured currency.
        record.addProperty("currency", text(body, "currency").isEmpty() ? "SYP" : text(body, "currency"));
        record.addProperty("payment_method_title", text(body, "payment_method_title"));
        record.addProperty("customer_note", text(body, "customer_note"));
        record.addProperty("date_created", Store.now().replace(' ', 'T'));
        record.add("billing", body.has("billing") && body.get("billing").isJsonObject() ? body.get("billing") : new JsonObject());
        record.add("shipping", body.has("shipping") && body.get("shipping").isJsonObject() ? body.get("shipping") : new JsonObject());
        record.add("coupon_lines", body.has("coupon_lines") && body.get("coupon_lines").isJsonArray() ? body.get("coupon_lines") : new JsonArray());
        record.add("line_items", lines);
        JsonObject stored = store.insert(ORDERS, record, null);
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject();
            store.update(PRODUCTS, Store.num(line, "product_id", 0),
                    p -> p.addProperty("total_sales", Store.num(p, "total_sales", 0) + Store.num(line, "quantity", 0)), null);
        }
        return new Reply(201, "application/json; charset=utf-8", Reply.GSON.toJson(orderWire(shop, stored)).getBytes(StandardCharsets.UTF_8));
    }

    /** An order as WooCommerce sends it; line items and total are priced from the products. */
    private JsonObject orderWire(String shop, JsonObject order) {
        int id = Store.num(order, "id", 0);
        JsonArray lineItems = new JsonArray();
        double total = 0;
        int lineId = 1;
        for (JsonElement e : Store.array(order, "line_items")) {
            JsonObject item = e.getAsJsonObject();
            int productId = Store.num(item, "product_id", 0);
            int variationId = Store.num(item, "variation_id", 0);
            int quantity = Store.num(item, "quantity", 1);
            JsonObject product = store.byId(PRODUCTS, productId).orElseGet(JsonObject::new);
            String price = priceOf(shop, product);
            if (variationId != 0) {
                price = store.byId(VARIATIONS, variationId).map(v -> orEmpty(Store.str(v, "price"))).orElse(price);
            }
            double unit = parseDouble(price);
            JsonObject line = new JsonObject();
            line.addProperty("id", id * 100 + lineId++);
            line.addProperty("name", Store.str(product, "name"));
            line.addProperty("product_id", productId);
            line.addProperty("variation_id", variationId);
            line.addProperty("quantity", quantity);
            line.addProperty("subtotal", plain(unit * quantity));
            // The subtotal and total are unit price times quantity with no coupon, tax or shipping
            // applied, even when coupon_lines is present. WooCommerce discounts the lines by the
            // coupons. For example, 2 × 10 gives "20.00" whatever coupon was sent.
            line.addProperty("total", plain(unit * quantity));
            line.addProperty("price", unit);
            lineItems.add(line);
            total += unit * quantity;
        }
        String created = Store.str(order, "date_created");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("parent_id", 0);
        o.addProperty("number", id);
        // The order key comes from a name-based UUID of shop plus id, so it is the same on every
        // render. WooCommerce generates a random key once and stores it.
        o.addProperty("order_key", "wc_order_" + UUID.nameUUIDFromBytes((shop + id).getBytes(StandardCharsets.UTF_8)).toString().substring(0, 13));
        o.addProperty("status", Store.str(order, "status"));
        o.addProperty("currency", Store.str(order, "currency"));
        o.addProperty("date_created", created);
        o.addProperty("date_created_gmt", created);
        o.addProperty("total", plain(total));
        o.addProperty("customer_id", Store.num(order, "customer_id", 0));
        o.addProperty("customer_note", orEmpty(Store.str(order, "customer_note")));
        o.add("billing", order.has("billing") ? order.get("billing") : new JsonObject());
        o.add("shipping", order.has("shipping") ? order.get("shipping") : new JsonObject());
        o.addProperty("payment_method_title", orEmpty(Store.str(order, "payment_method_title")));
        o.add("date_paid", nullable(Store.str(order, "date_paid")));
        o.add("date_paid_gmt", nullable(Store.str(order, "date_paid")));
        o.add("date_completed", nullable(Store.str(order, "date_completed")));
        o.add("date_completed_gmt", nullable(Store.str(order, "date_completed")));
        o.add("meta_data", new JsonArray());
        o.add("line_items", lineItems);
        o.add("coupon_lines", Store.array(order, "coupon_lines"));
        o.add("_links", links(shop, "orders", id));
        return o;
    }

    // ----- helpers --------------------------------------------------------------------------

    /** "Authorization: Basic <the card's shop_ck>", as the app sends it. */
    private static boolean authorized(JsonObject card, Request r) {
        String ck = Store.str(card, "shop_ck");
        // The header must equal "Basic " + shop_ck exactly. WooCommerce instead decodes the Basic
        // credentials as base64 consumer key and secret, and it also accepts them as query
        // parameters, which are not read here.
        return ck != null && !ck.isEmpty() && r.header("Authorization").trim().equals("Basic " + ck);
    }

    private static JsonObject jsonBody(Request r) {
        try {
            JsonElement e = JsonParser.parseString(new String(r.body(), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Reply wcError(int status, String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        o.add("data", data);
        return new Reply(status, "application/json; charset=utf-8", Reply.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject links(String shop, String collection, int id) {
        JsonObject links = new JsonObject();
        JsonArray self = new JsonArray();
        JsonObject selfHref = new JsonObject();
        selfHref.addProperty("href", "https://" + shop + "/wp-json/wc/v3/" + collection + "/" + id);
        self.add(selfHref);
        JsonArray all = new JsonArray();
        JsonObject allHref = new JsonObject();
        allHref.addProperty("href", "https://" + shop + "/wp-json/wc/v3/" + collection);
        all.add(allHref);
        links.add("self", self);
        links.add("collection", all);
        return links;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    private static JsonElement nullable(String s) {
        return s == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(s);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static String slug(String name) {
        return name == null ? "" : name.toLowerCase().replaceAll("[^a-z0-9\\u0600-\\u06FF]+", "-").replaceAll("(^-|-$)", "");
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static double parseDouble(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** 20.0 as "20.00", the way WooCommerce writes amounts. */
    private static String plain(double amount) {
        return String.format(java.util.Locale.ROOT, "%.2f", amount);
    }
}
