package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Requests of the shell package (com.elnelin.sheikhssouk): the Retrofit calls of utils.RetroHelper
 * on https://api.market.example/public/, the legacy PHP post of SelectBusinessCardActivity on
 * api.cardhub.example, and the two WebView pages (sale points, make your app).
 * Tables: categories, business_cards, admins, devices, sale_points (data/shell.json), icons and
 * app_themes (data/layouts.json).
 */
public final class ShellRoutes implements Routes {

    static final String API = "api.market.example";
    static final String CARDHUB = "api.cardhub.example";
    static final String SHOP = "shop.example";
    /** The page MakeYourAppActivity (missing in the code) should load. */
    public static final String MAKE_YOUR_APP_URL = "https://api.market.example/public/home/make_your_app/";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post(API, "/public/home/initiate_app/android/", this::initiateApp);
        router.post(API, "/public/home/list_business_records/android/", this::listBusinessRecords);
        router.post(API, "/public/home/get_business_categories/android/", r -> categories());
        router.post(API, "/public/home/get_business_from_qr/android/", this::businessFromQr);
        router.post(API, "/public/home/login/android/", this::login);
        router.post(API, "/public/home/register/android/", this::register);
        router.post(CARDHUB, "/public/.androidd/loadIconsDaBa.php", this::loadIconsDaBa);
        router.get(SHOP, "/public/home/selling_points/", r -> salePointsPage());
        router.get(API, "/public/home/make_your_app/", r -> makeYourAppPage());
    }

    /** DeviceID → the device's public user token (made and stored on the first call). */
    private Reply initiateApp(Request r) {
        String deviceId = r.field("DeviceID");
        if (deviceId.isEmpty()) return Reply.fail("DeviceID مطلوب");
        JsonObject device = store.first("devices", d -> deviceId.equals(Store.str(d, "device_id")))
                .orElseGet(() -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("device_id", deviceId);
                    d.addProperty("public_user_token", "pub-" + UUID.randomUUID());
                    return store.insert("devices", d, null);
                });
        return Reply.ok(new JsonPrimitive(Store.str(device, "public_user_token")));
    }

    /**
     * One page of live cards, ordered by visibility_order then id. Filters: KeySearch (in the
     * business name or public name, any case), CategoryId ("" = all; a main category also matches
     * its sub-categories), BusinessFunctionality ("" = all; else the card must have an icon of it).
     */
    private Reply listBusinessRecords(Request r) {
        int offset = Math.max(0, r.intField("Offset", 0));
        int limit = Math.min(50, Math.max(1, r.intField("Limit", 12)));
        String key = r.field("KeySearch");
        int categoryId = r.intField("CategoryId", 0);
        String functionality = r.field("BusinessFunctionality");

        Map<Integer, Integer> parentOf = new TreeMap<>();
        for (JsonObject c : store.all("categories")) {
            parentOf.put(Store.num(c, "id", 0), Store.num(c, "parent_id", 0));
        }
        List<JsonObject> cards = store.select(Cards.TABLE, c -> {
            if (Store.isDeleted(c)) return false;
            if (!key.isEmpty() && !Cards.containsIgnoreCase(Store.str(c, "business_name"), key)
                    && !Cards.containsIgnoreCase(Store.str(c, "public_name_qr"), key)) return false;
            int cat = Store.num(c, "category_id", 0);
            if (categoryId != 0 && cat != categoryId && parentOf.getOrDefault(cat, 0) != categoryId) return false;
            return functionality.isEmpty()
                    || Cards.functionalities(store, Store.num(c, "id", 0)).contains(functionality);
        });
        cards.sort(Comparator.<JsonObject>comparingInt(c -> Store.num(c, "visibility_order", 0))
                .thenComparingInt(c -> Store.num(c, "id", 0)));

        JsonArray page = new JsonArray();
        for (int i = offset; i < cards.size() && i < offset + limit; i++) page.add(Cards.wire(cards.get(i)));
        return Reply.ok(page, page.size() + " / " + cards.size());
    }

    /** All categories, deleted ones included (the app skips rows with deleted_at). */
    private Reply categories() {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.all("categories")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "title", "parent_id", "description", "created_at", "updated_at", "deleted_at"}) {
                o.add(k, c.has(k) ? c.get(k) : JsonNull.INSTANCE);
            }
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** PublicNameQr (a bare name or a scanned link) → the card. */
    private Reply businessFromQr(Request r) {
        return Cards.byPublicName(store, r.field("PublicNameQr"))
                .map(card -> Reply.ok(Cards.wire(card)))
                .orElseGet(() -> Reply.fail("لا يوجد نشاط تجاري بهذا الاسم"));
    }

    /** AdminUserName + AdminSsap → a fresh UserToken stored on the admin, plus the card's flags. */
    private Reply login(Request r) {
        String user = r.field("AdminUserName");
        String pass = r.fields().getOrDefault("AdminSsap", "");
        Optional<JsonObject> admin = store.first("admins", a -> !Store.isDeleted(a)
                && user.equalsIgnoreCase(Store.str(a, "user_name")) && pass.equals(Store.str(a, "password")));
        if (admin.isEmpty()) return Reply.fail("اسم المستخدم أو كلمة المرور غير صحيحة");
        String token = "tok-" + UUID.randomUUID();
        JsonObject a = store.update("admins", Store.num(admin.get(), "id", 0),
                row -> row.addProperty("user_token", token), null).orElseThrow();
        return adminBusinessCard(a);
    }

    /**
     * Creates the admin, the card (layout 1, its own copy of the default theme, one "normal" icon)
     * and tells the socket clients. Fields: AdminUserName, AdminSsap, OwnerName,
     * PrivatePhoneNumber, BusinessName, CategoryId, ContactPhoneNumber, business_logo.
     */
    private Reply register(Request r) {
        String user = r.field("AdminUserName");
        String pass = r.fields().getOrDefault("AdminSsap", "");
        String businessName = r.field("BusinessName");
        String owner = r.field("OwnerName");
        String privatePhone = r.field("PrivatePhoneNumber");
        String contactPhone = r.field("ContactPhoneNumber");
        int categoryId = r.intField("CategoryId", 0);
        if (user.isEmpty() || businessName.isEmpty() || owner.isEmpty() || privatePhone.isEmpty() || contactPhone.isEmpty()) {
            return Reply.fail("الرجاء تعبئة جميع الحقول");
        }
        if (!user.matches("[0-9.a-zA-Z]+")) return Reply.fail("اسم المستخدم غير صالح");
        if (pass.length() < 8) return Reply.fail("كلمة المرور قصيرة");
        if (store.first("categories", c -> Store.num(c, "id", -1) == categoryId && !Store.isDeleted(c)).isEmpty()) {
            return Reply.fail("التصنيف غير موجود");
        }
        if (store.first("admins", a -> user.equalsIgnoreCase(Store.str(a, "user_name"))).isPresent()) {
            return Reply.fail("اسم المستخدم مستخدم مسبقاً");
        }

        JsonObject theme = store.all("app_themes").stream().findFirst().orElseGet(JsonObject::new);
        theme.remove("id");
        theme.remove("created_at");
        theme.remove("updated_at");
        theme.addProperty("app_theme_name", businessName);
        theme = store.insert("app_themes", theme, null);

        String publicName = user.toLowerCase();
        JsonObject card = new JsonObject();
        card.addProperty("public_name_qr", publicName);
        card.addProperty("business_name", businessName);
        card.addProperty("category_id", categoryId);
        String logo = r.field("business_logo");
        card.addProperty("business_logo", logo.isEmpty() ? "https://api.market.example/public/images/logo_blue.png" : logo);
        card.add("logo_pictures", new JsonArray());
        card.addProperty("welcome_phrase", "أهلاً بكم في " + businessName);
        card.addProperty("contact_phone_number", contactPhone);
        card.addProperty("owner_name", owner);
        card.addProperty("private_phone_number", privatePhone);
        card.addProperty("shop_price_multiplier", 1.0);
        card.addProperty("visibility_order", 100);
        card.addProperty("app_layout_id", 1);
        card.addProperty("theme_id", Store.num(theme, "id", 0));
        card.addProperty("has_apk", 0);
        card = store.insert(Cards.TABLE, card, null);
        int cardId = Store.num(card, "id", 0);

        JsonObject icon = new JsonObject();
        icon.addProperty("business_card_id", cardId);
        icon.add("parent_id", JsonNull.INSTANCE);
        icon.addProperty("icon_name", businessName);
        icon.addProperty("functionality", "normal");
        icon.addProperty("icon_image_link", "https://api.market.example/public/images/icon_cyan.png");
        icon.addProperty("content_media_link", "https://api.market.example/public/images/picture_teal.png");
        icon.addProperty("content_media_type", "image");
        icon.addProperty("content_text", "<p>" + escape(businessName) + "</p>");
        icon.addProperty("icon_background_media_link", "https://api.market.example/public/images/background_cream.png");
        icon.addProperty("icon_background_media_type", "image");
        icon.addProperty("image_margin_start", 0);
        icon.addProperty("text_margin_start", 0);
        icon.addProperty("card_view_parent_margin_top", 0);
        store.insert(Cards.ICONS, icon, null);

        JsonObject admin = new JsonObject();
        admin.addProperty("user_name", user);
        admin.addProperty("password", pass);
        admin.addProperty("business_card_id", cardId);
        admin.addProperty("user_token", "tok-" + UUID.randomUUID());
        admin = store.insert("admins", admin, "تم تسجيل نشاط تجاري جديد: " + businessName);
        return adminBusinessCard(admin);
    }

    /** AdminBusinessCard: {PublicNameQr, UserToken, BusinessCardId, Functionalities{...}}. */
    private Reply adminBusinessCard(JsonObject admin) {
        int cardId = Store.num(admin, "business_card_id", 0);
        JsonObject card = Cards.byId(store, cardId).orElseGet(JsonObject::new);
        JsonObject o = new JsonObject();
        o.addProperty("PublicNameQr", Store.str(card, "public_name_qr"));
        o.addProperty("UserToken", Store.str(admin, "user_token"));
        o.addProperty("BusinessCardId", cardId);
        o.add("Functionalities", Cards.functionalityFlags(store, cardId));
        return Reply.ok(o);
    }

    /**
     * Legacy PHP (request=GetBusinessCardId, PublicNameQr): data.response is a JSON *string* holding
     * BusinessCardId, BusinessShopUrl (with scheme: the app uses it as the shop's URL prefix as is),
     * BusinessShopCk and BusinessBlogUrl.
     */
    private Reply loadIconsDaBa(Request r) {
        if (!"GetBusinessCardId".equals(r.field("request"))) return Reply.fail("unknown request");
        Optional<JsonObject> card = Cards.byPublicName(store, r.field("PublicNameQr"));
        if (card.isEmpty()) return Reply.fail("لا يوجد نشاط تجاري بهذا الاسم");
        JsonObject o = new JsonObject();
        o.addProperty("BusinessCardId", Store.num(card.get(), "id", 0));
        o.addProperty("BusinessShopUrl", Cards.shopUrl(card.get(), true));
        o.addProperty("BusinessShopCk", Store.str(card.get(), "shop_ck") == null ? "" : Store.str(card.get(), "shop_ck"));
        o.addProperty("BusinessBlogUrl", Cards.blogUrl(card.get()));
        return Reply.ok(new JsonPrimitive(Reply.GSON.toJson(o)));
    }

    /** SalePointsActivity's WebView page: the sale_points table, grouped by city. */
    private Reply salePointsPage() {
        Map<String, List<JsonObject>> byCity = new TreeMap<>();
        for (JsonObject p : store.select("sale_points", p -> !Store.isDeleted(p))) {
            byCity.computeIfAbsent(Store.str(p, "city"), k -> new ArrayList<>()).add(p);
        }
        StringBuilder body = new StringBuilder("<h1>نقاط البيع</h1>");
        byCity.forEach((city, points) -> {
            body.append("<h2>").append(escape(city)).append("</h2><ul>");
            for (JsonObject p : points) {
                body.append("<li class=\"sale-point\"><b>").append(escape(Store.str(p, "name"))).append("</b> – ")
                        .append(escape(Store.str(p, "address"))).append(" – <a href=\"tel:")
                        .append(escape(Store.str(p, "phone_number"))).append("\">")
                        .append(escape(Store.str(p, "phone_number"))).append("</a></li>");
            }
            body.append("</ul>");
        });
        return Reply.html(page("نقاط البيع", body.toString()));
    }

    /** MakeYourAppActivity's WebView page: the layouts and functionalities the live cards use. */
    private Reply makeYourAppPage() {
        Map<Integer, List<String>> layouts = new TreeMap<>();
        List<JsonObject> cards = store.select(Cards.TABLE, c -> !Store.isDeleted(c));
        Set<String> functionalities = new TreeSet<>();
        for (JsonObject c : cards) {
            layouts.computeIfAbsent(Store.num(c, "app_layout_id", 1), k -> new ArrayList<>()).add(Store.str(c, "business_name"));
            functionalities.addAll(Cards.functionalities(store, Store.num(c, "id", 0)));
        }
        StringBuilder body = new StringBuilder("<h1>اصنع تطبيقك</h1><p>")
                .append(cards.size()).append(" نشاط تجاري يستخدم التطبيق.</p><h2>التصاميم</h2><ul>");
        layouts.forEach((id, names) -> body.append("<li class=\"layout\">Layout ").append(id).append(": ")
                .append(escape(String.join("، ", names))).append("</li>"));
        body.append("</ul><h2>الخدمات</h2><ul>");
        for (String f : functionalities) body.append("<li class=\"functionality\">").append(escape(f)).append("</li>");
        body.append("</ul><p>سجّل نشاطك من قائمة التسجيل في التطبيق.</p>");
        return Reply.html(page("اصنع تطبيقك", body.toString()));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html dir=\"rtl\" lang=\"ar\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    static String escape(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
