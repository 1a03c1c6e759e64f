package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Requests of the admin package (com.elnelin.sheikhsoukadmin), the business owner's panel:
 * - https://api.market.example/public/: business_card, app_theme, the_icons (list_records, update,
 *   create, delete) and home/get_app_fonts, through the shell's Retrofit (sheikhssouk.utils);
 * - https://backend.example/public/: learn_courses_tree, learn_registered_materials and
 *   learn_the_lectures (admin utils.RetroHelper); the course tree itself (home/get_courses_tree) is
 *   LearnRoutes';
 * - https://market-admin.example/.androidd/.apiAdmin/latest_news.php: the news, a raw body;
 * - https://backend.example/public/home/upload_image/android/: the image uploads of
 *   sheikhssouk.services.UploadFileAsyncTask (multipart UserToken + image), served back under
 *   https://backend.example/public/uploads/.
 * Every request but the fonts and the news carries the UserToken that home/login stored on the
 * admin (ShellRoutes); an unknown token gets response "false", which the app takes as the end of
 * the session. Edits go to the same records the business's app reads (business_cards, app_themes,
 * icons, the learn tables), so they show there.
 */
public final class AdminRoutes implements Routes {

    static final String NEWS_HOST = "market-admin.example";
    static final String NEWS = "news";
    static final String FONTS = "app_fonts";
    static final String UPLOADS = "/public/uploads/";
    static final String SESSION_ENDED = "انتهت الجلسة، الرجاء تسجيل الدخول من جديد";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        String api = ShellRoutes.API;
        router.post(api, "/public/business_card/list_records/android/", r -> withCard(r, this::businessCard));
        router.post(api, "/public/business_card/update/android/", r -> withCard(r, this::updateBusinessCard));
        router.post(api, "/public/app_theme/list_records/android/", r -> withCard(r, this::appTheme));
        router.post(api, "/public/app_theme/update/android/", r -> withCard(r, this::updateAppTheme));
        router.post(api, "/public/the_icons/list_records/android/", r -> withCard(r, this::icons));
        router.post(api, "/public/the_icons/create/android/", r -> withCard(r, this::createIcon));
        router.post(api, "/public/the_icons/update/android/", r -> withCard(r, this::updateIcon));
        router.post(api, "/public/the_icons/delete/android/", r -> withCard(r, this::deleteIcon));
        router.post(api, "/public/home/get_app_fonts/android/", r -> fonts());

        String backend = LearnRoutes.BACKEND;
        router.post(backend, "/public/learn_courses_tree/create/android/", r -> withCard(r, this::createCourse));
        router.post(backend, "/public/learn_courses_tree/update/android/", r -> withCard(r, this::updateCourse));
        router.post(backend, "/public/learn_courses_tree/delete/android/", r -> withCard(r, this::deleteCourse));
        router.post(backend, "/public/learn_registered_materials/list_records/android/", r -> withCard(r, this::registrations));
        router.post(backend, "/public/learn_registered_materials/create/android/", r -> withCard(r, this::createRegistration));
        router.post(backend, "/public/learn_registered_materials/update/android/", r -> withCard(r, this::updateRegistration));
        router.post(backend, "/public/learn_registered_materials/delete/android/", r -> withCard(r, this::deleteRegistration));
        router.post(backend, "/public/learn_the_lectures/list_records/android/", r -> withCard(r, this::lectures));
        router.post(backend, "/public/learn_the_lectures/create/android/", r -> withCard(r, this::createLecture));
        router.post(backend, "/public/learn_the_lectures/update/android/", r -> withCard(r, this::updateLecture));
        router.post(backend, "/public/learn_the_lectures/delete/android/", r -> withCard(r, this::deleteLecture));

        router.post(NEWS_HOST, "/.androidd/.apiAdmin/latest_news.php", this::latestNews);

        router.post(backend, "/public/home/upload_image/android/", this::uploadImage);
        router.add("GET", backend, path -> path.startsWith(UPLOADS), this::uploaded);
    }

    private interface CardHandler {
        Reply handle(Request r, JsonObject card) throws Exception;
    }

    /** The live card of the admin whose token the request carries, else the session-end reply. */
    private Reply withCard(Request r, CardHandler handler) throws Exception {
        String token = r.field("UserToken");
        if (token.isEmpty()) return Reply.fail(SESSION_ENDED);
        Optional<JsonObject> card = store.first("admins", a -> !Store.isDeleted(a) && token.equals(Store.str(a, "user_token")))
                .flatMap(a -> Cards.byId(store, Store.num(a, "business_card_id", 0)));
        if (card.isEmpty()) return Reply.fail(SESSION_ENDED);
        return handler.handle(r, card.get());
    }

    // ---- business card (AdminBusinessCardContent)

    private Reply businessCard(Request r, JsonObject card) {
        return Reply.ok(cardWire(card));
    }

    /** business_name, category_id, contact_phone_number, business_logo, welcome_phrase, business_shop_price_multiplier, business_app_theme_id. */
    private Reply updateBusinessCard(Request r, JsonObject card) {
        String name = r.field("business_name").trim();
        if (name.isEmpty()) return Reply.fail("اسم النشاط التجاري مطلوب");
        int categoryId = r.intField("category_id", -1);
        if (store.first("categories", c -> Store.num(c, "id", -1) == categoryId && !Store.isDeleted(c)).isEmpty()) {
            return Reply.fail("التصنيف غير موجود");
        }
        double multiplier;
        try {
            multiplier = Double.parseDouble(r.field("business_shop_price_multiplier"));
        } catch (NumberFormatException e) {
            return Reply.fail("معامل السعر غير صالح");
        }
        if (multiplier <= 0) return Reply.fail("معامل السعر غير صالح");
        if (r.intField("business_app_theme_id", -1) != Store.num(card, "theme_id", 0)) {
            return Reply.fail("هذا التصميم لا يخص نشاطك التجاري");
        }
        JsonObject updated = store.update(Cards.TABLE, Store.num(card, "id", 0), c -> {
            c.addProperty("business_name", name);
            c.addProperty("category_id", categoryId);
            c.addProperty("contact_phone_number", r.field("contact_phone_number"));
            if (!r.field("business_logo").isEmpty()) c.addProperty("business_logo", r.field("business_logo"));
            c.addProperty("welcome_phrase", r.field("welcome_phrase"));
            c.addProperty("shop_price_multiplier", multiplier);
        }, null).orElseThrow();
        return Reply.ok(cardWire(updated), "تم التعديل");
    }

    private static JsonObject cardWire(JsonObject card) {
        JsonObject o = new JsonObject();
        o.addProperty("BusinessCardId", Store.num(card, "id", 0));
        o.addProperty("date_created", Store.str(card, "created_at"));
        o.addProperty("date_updated", Store.str(card, "updated_at"));
        o.add("date_deleted", JsonNull.INSTANCE);
        o.addProperty("BusinessAppThemeId", Store.num(card, "theme_id", 0));
        o.addProperty("PublicNameQr", Store.str(card, "public_name_qr"));
        o.addProperty("OwnerName", Store.str(card, "owner_name"));
        o.addProperty("PrivatePhoneNumber", Store.str(card, "private_phone_number"));
        o.addProperty("CategoryId", Store.num(card, "category_id", 0));
        o.addProperty("ContactPhoneNumber", Store.str(card, "contact_phone_number"));
        o.addProperty("BusinessName", Store.str(card, "business_name"));
        o.addProperty("WelcomePhrase", Store.str(card, "welcome_phrase"));
        o.addProperty("WelcomeSound", Store.str(card, "welcome_sound_media_link"));
        o.addProperty("app_layout_id", Store.num(card, "app_layout_id", 1));
        o.addProperty("BusinessLogo", Store.str(card, "business_logo"));
        o.addProperty("BusinessShopPriceMultiplier", card.has("shop_price_multiplier")
                ? card.get("shop_price_multiplier").getAsDouble() : 1.0);
        o.addProperty("NationalNumber", Store.str(card, "national_number"));
        return o;
    }

    // ---- app theme (AdminBusinessCardAppTheme)

    private Reply appTheme(Request r, JsonObject card) {
        Optional<JsonObject> theme = store.byId("app_themes", Store.num(card, "theme_id", 0));
        if (theme.isEmpty()) return Reply.fail("لا يوجد تصميم لهذا النشاط التجاري");
        return Reply.ok(themeWire(theme.get(), card));
    }

    /**
     * id (the card's theme), app_theme_name, app_background_file_absolute_path,
     * right/left_buttons_shape_file_absolute_path (image links), primary_color, dark_primary_color,
     * accent_color, text_color (hex, 6 or 8 digits), is_rtl, app_font (a font of app_fonts).
     */
    private Reply updateAppTheme(Request r, JsonObject card) {
        int themeId = Store.num(card, "theme_id", 0);
        if (r.intField("id", -1) != themeId) return Reply.fail("هذا التصميم لا يخص نشاطك التجاري");
        String[][] colors = {{"primary_color", "primary_color"}, {"dark_primary_color", "dark_primary_color"},
                {"accent_color", "accent_color"}, {"text_color", "text_color"}};
        for (String[] c : colors) {
            if (!r.field(c[0]).matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) return Reply.fail("لون غير صالح: " + r.field(c[0]));
        }
        String font = r.field("app_font");
        if (store.first(FONTS, f -> !Store.isDeleted(f) && font.equals(Store.str(f, "name"))).isEmpty()) {
            return Reply.fail("الخط غير موجود");
        }
        JsonObject updated = store.update("app_themes", themeId, t -> {
            if (!r.field("app_theme_name").isEmpty()) t.addProperty("app_theme_name", r.field("app_theme_name"));
            putLink(t, "app_background", r.field("app_background_file_absolute_path"));
            putLink(t, "right_button_shape", r.field("right_buttons_shape_file_absolute_path"));
            putLink(t, "left_button_shape", r.field("left_buttons_shape_file_absolute_path"));
            for (String[] c : colors) t.addProperty(c[1], r.field(c[0]));
            t.addProperty("is_rtl", r.intField("is_rtl", 1) == 0 ? 0 : 1);
            t.addProperty("app_font", font);
        }, null).orElseThrow();
        return Reply.ok(themeWire(updated, card), "تم التعديل");
    }

    private static void putLink(JsonObject row, String key, String link) {
        if (!link.isEmpty() && !"null".equals(link)) row.addProperty(key, link);
    }

    private static JsonObject themeWire(JsonObject theme, JsonObject card) {
        JsonObject o = new JsonObject();
        o.addProperty("AppThemeId", Store.num(theme, "id", 0));
        o.addProperty("date_created", Store.str(theme, "created_at"));
        o.addProperty("date_updated", Store.str(theme, "updated_at"));
        o.add("date_deleted", JsonNull.INSTANCE);
        o.addProperty("BusinessAppThemeId", Store.num(card, "theme_id", 0));
        o.addProperty("AppThemeName", Store.str(theme, "app_theme_name"));
        o.addProperty("AppThemeOwner", Store.str(card, "owner_name"));
        // The panel shows colours as ARGB: a stored RGB value goes out opaque.
        o.addProperty("PrimaryColor", argb(Store.str(theme, "primary_color")));
        o.addProperty("DarkPrimaryColor", argb(Store.str(theme, "dark_primary_color")));
        o.addProperty("AccentColor", argb(Store.str(theme, "accent_color")));
        o.addProperty("TextColor", argb(Store.str(theme, "text_color")));
        o.addProperty("AppBackground", Store.str(theme, "app_background"));
        o.addProperty("RightButtonShape", Store.str(theme, "right_button_shape"));
        o.addProperty("LeftButtonShape", Store.str(theme, "left_button_shape"));
        o.addProperty("AppFont", Store.str(theme, "app_font"));
        o.addProperty("is_rtl", Store.num(theme, "is_rtl", 1));
        return o;
    }

    private static String argb(String hex) {
        return hex != null && hex.length() == 6 ? "FF" + hex : hex;
    }

    // ---- icons (AdminBusinessCardIcon)

    private static final String[] ICON_KEYS = {
            "id", "business_card_id", "parent_id", "icon_name", "functionality", "icon_image_link",
            "icon_background_media_link", "icon_background_media_type", "content_media_link", "content_media_type",
            "content_text", "image_margin_start", "text_margin_start", "card_view_parent_margin_top", "created_at",
            "updated_at", "deleted_at"};

    private Reply icons(Request r, JsonObject card) {
        int cardId = Store.num(card, "id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject icon : store.select(Cards.ICONS, i -> Store.num(i, "business_card_id", -1) == cardId && !Store.isDeleted(i))) {
            out.add(iconWire(icon));
        }
        return Reply.ok(out, out.size() + " icon(s)");
    }

    private Reply createIcon(Request r, JsonObject card) {
        int cardId = Store.num(card, "id", 0);
        JsonObject icon = new JsonObject();
        icon.addProperty("business_card_id", cardId);
        icon.addProperty("functionality", "normal");
        icon.add("deleted_at", JsonNull.INSTANCE);
        String error = applyIcon(r, cardId, -1, icon);
        if (error != null) return Reply.fail(error);
        for (String k : new String[]{"image_margin_start", "text_margin_start", "card_view_parent_margin_top"}) icon.addProperty(k, 0);
        return Reply.ok(iconWire(store.insert(Cards.ICONS, icon, null)), "تمت الإضافة");
    }

    private Reply updateIcon(Request r, JsonObject card) {
        int cardId = Store.num(card, "id", 0);
        int id = r.intField("id", -1);
        Optional<JsonObject> icon = liveIcon(cardId, id);
        if (icon.isEmpty()) return Reply.fail("الزر غير موجود");
        JsonObject edited = icon.get();
        String error = applyIcon(r, cardId, id, edited);
        if (error == null) error = applyMargins(r, edited);
        if (error != null) return Reply.fail(error);
        JsonObject updated = store.update(Cards.ICONS, id, row -> {
            for (String k : edited.keySet()) row.add(k, edited.get(k));
        }, null).orElseThrow();
        return Reply.ok(iconWire(updated), "تم التعديل");
    }

    private Reply deleteIcon(Request r, JsonObject card) {
        int id = r.intField("id", -1);
        if (liveIcon(Store.num(card, "id", 0), id).isEmpty()) return Reply.fail("الزر غير موجود");
        return Reply.ok(iconWire(store.delete(Cards.ICONS, id, null).orElseThrow()), "تم الحذف");
    }

    private Optional<JsonObject> liveIcon(int cardId, int id) {
        return store.byId(Cards.ICONS, id).filter(i -> !Store.isDeleted(i) && Store.num(i, "business_card_id", -1) == cardId);
    }

    /** The fields create and update share; null when they are valid, else the message. */
    private String applyIcon(Request r, int cardId, int selfId, JsonObject icon) {
        String name = r.field("icon_name").trim();
        if (name.isEmpty()) return "عنوان الزر مطلوب";
        String parent = r.field("parent_id");
        if (parent.isEmpty() || "null".equals(parent)) {
            icon.add("parent_id", JsonNull.INSTANCE);
        } else {
            int parentId;
            try {
                parentId = Integer.parseInt(parent);
            } catch (NumberFormatException e) {
                return "الزر الرئيسي غير موجود";
            }
            if (parentId == selfId || liveIcon(cardId, parentId).isEmpty()) return "الزر الرئيسي غير موجود";
            icon.addProperty("parent_id", parentId);
        }
        icon.addProperty("icon_name", name);
        for (String k : new String[]{"icon_image_link", "icon_background_media_link", "icon_background_media_type",
                "content_media_link", "content_media_type", "content_text"}) {
            if (r.fields().containsKey(k)) icon.addProperty(k, r.field(k));
        }
        return null;
    }

    /** The three margins are whole numbers of dp. */
    private static String applyMargins(Request r, JsonObject icon) {
        for (String k : new String[]{"image_margin_start", "text_margin_start", "card_view_parent_margin_top"}) {
            if (!r.fields().containsKey(k)) continue;
            try {
                icon.addProperty(k, Integer.parseInt(r.field(k).trim()));
            } catch (NumberFormatException e) {
                return "قيمة الإزاحة يجب أن تكون رقماً";
            }
        }
        return null;
    }

    private static JsonObject iconWire(JsonObject icon) {
        JsonObject o = new JsonObject();
        for (String k : ICON_KEYS) {
            JsonElement v = icon.get(k);
            o.add(k, v == null ? JsonNull.INSTANCE : v);
        }
        return o;
    }

    private Reply fonts() {
        JsonArray out = new JsonArray();
        for (JsonObject f : store.select(FONTS, f -> !Store.isDeleted(f))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.num(f, "id", 0));
            o.addProperty("name", Store.str(f, "name"));
            out.add(o);
        }
        return Reply.ok(out);
    }

    // ---- learn: courses (the tree itself is LearnRoutes' home/get_courses_tree)

    /** UserToken, course_name, parent_id ("null" or a course of this business), course_fee, course_code, course_theme_color, course_icon_image_link. */
    private Reply createCourse(Request r, JsonObject card) {
        JsonObject course = new JsonObject();
        course.addProperty("business_card_id", Store.num(card, "id", 0));
        course.add("deleted_at", JsonNull.INSTANCE);
        String error = applyCourse(r, Store.num(card, "id", 0), -1, course);
        if (error != null) return Reply.fail(error);
        return Reply.ok(LearnRoutes.courseWire(store.insert(LearnRoutes.COURSES, course, null)), "");
    }

    private Reply updateCourse(Request r, JsonObject card) {
        int id = r.intField("id", -1);
        Optional<JsonObject> course = liveOf(LearnRoutes.COURSES, Store.num(card, "id", 0), id);
        if (course.isEmpty()) return Reply.fail("الدورة غير موجودة");
        JsonObject edited = course.get();
        String error = applyCourse(r, Store.num(card, "id", 0), id, edited);
        if (error != null) return Reply.fail(error);
        JsonObject updated = store.update(LearnRoutes.COURSES, id, row -> {
            for (String k : edited.keySet()) row.add(k, edited.get(k));
        }, null).orElseThrow();
        return Reply.ok(LearnRoutes.courseWire(updated), "");
    }

    private Reply deleteCourse(Request r, JsonObject card) {
        int id = r.intField("id", -1);
        if (liveOf(LearnRoutes.COURSES, Store.num(card, "id", 0), id).isEmpty()) return Reply.fail("الدورة غير موجودة");
        return Reply.ok(LearnRoutes.courseWire(store.delete(LearnRoutes.COURSES, id, null).orElseThrow()), "");
    }

    private String applyCourse(Request r, int cardId, int selfId, JsonObject course) {
        String name = r.field("course_name").trim();
        if (name.isEmpty()) return "اسم الدورة مطلوب";
        String parent = r.field("parent_id");
        if (parent.isEmpty() || "null".equals(parent)) {
            course.add("parent_id", JsonNull.INSTANCE);
        } else {
            int parentId;
            try {
                parentId = Integer.parseInt(parent);
            } catch (NumberFormatException e) {
                return "الدورة الأم غير موجودة";
            }
            if (parentId == selfId || liveOf(LearnRoutes.COURSES, cardId, parentId).isEmpty()) return "الدورة الأم غير موجودة";
            course.addProperty("parent_id", parentId);
        }
        String color = r.field("course_theme_color");
        if (!color.isEmpty() && !color.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) return "لون غير صالح: " + color;
        course.addProperty("course_name", name);
        course.addProperty("course_fee", r.field("course_fee"));
        course.addProperty("course_code", r.field("course_code"));
        if (!color.isEmpty()) course.addProperty("course_theme_color", color);
        if (r.fields().containsKey("course_icon_image_link")) course.addProperty("course_icon_image_link", r.field("course_icon_image_link"));
        return null;
    }

    /** A live record of a learn table that belongs to the business (courses directly, the others through their course). */
    private Optional<JsonObject> liveOf(String table, int cardId, int id) {
        return store.byId(table, id).filter(row -> !Store.isDeleted(row) && cardOf(table, row) == cardId);
    }

    private int cardOf(String table, JsonObject row) {
        if (row.has("business_card_id")) return Store.num(row, "business_card_id", -1);
        return store.byId(LearnRoutes.COURSES, Store.num(row, "course_id", -1))
                .map(c -> Store.num(c, "business_card_id", -1)).orElse(-1);
    }

    // ---- learn: registrations (AdminLearnRegistration)

    private Reply registrations(Request r, JsonObject card) {
        int cardId = Store.num(card, "id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject g : store.select(LearnRoutes.REGISTRATIONS, g -> !Store.isDeleted(g) && cardOf(LearnRoutes.REGISTRATIONS, g) == cardId)) {
            out.add(registrationWire(g));
        }
        return Reply.ok(out, "");
    }

    /** device_user_token (a device of home/initiate_app), course_id: registers that learner, already valid. */
    private Reply createRegistration(Request r, JsonObject card) {
        int cardId = Store.num(card, "id", 0);
        String token = r.field("device_user_token");
        Optional<JsonObject> device = token.isEmpty() ? Optional.empty()
                : store.first("devices", d -> token.equals(Store.str(d, "public_user_token")));
        if (device.isEmpty()) return Reply.fail("مستخدم غير معروف");
        Optional<JsonObject> course = liveOf(LearnRoutes.COURSES, cardId, r.intField("course_id", -1));
        if (course.isEmpty()) return Reply.fail("الدورة غير موجودة");
        JsonObject g = new JsonObject();
        g.addProperty("business_card_id", cardId);
        g.addProperty("course_id", Store.num(course.get(), "id", 0));
        g.addProperty("device_user_token", token);
        g.addProperty("customer_name", Store.str(device.get(), "device_id"));
        g.addProperty("course_name", Store.str(course.get(), "course_name"));
        g.addProperty("course_fee", Store.str(course.get(), "course_fee"));
        g.addProperty("is_valid", "1");
        g.add("deleted_at", JsonNull.INSTANCE);
        return Reply.ok(registrationWire(store.insert(LearnRoutes.REGISTRATIONS, g, null)), "");
    }

    /** id, is_valid ("1" activates the learner's access to the course, "0" withdraws it). */
    private Reply updateRegistration(Request r, JsonObject card) {
        int id = r.intField("id", -1);
        if (liveOf(LearnRoutes.REGISTRATIONS, Store.num(card, "id", 0), id).isEmpty()) return Reply.fail("الاشتراك غير موجود");
        String valid = r.field("is_valid");
        if (!valid.equals("0") && !valid.equals("1")) return Reply.fail("قيمة التفعيل غير صالحة");
        return Reply.ok(registrationWire(store.update(LearnRoutes.REGISTRATIONS, id,
                g -> g.addProperty("is_valid", valid), null).orElseThrow()), "");
    }

    private Reply deleteRegistration(Request r, JsonObject card) {
        int id = r.intField("id", -1);
        if (liveOf(LearnRoutes.REGISTRATIONS, Store.num(card, "id", 0), id).isEmpty()) return Reply.fail("الاشتراك غير موجود");
        return Reply.ok(registrationWire(store.delete(LearnRoutes.REGISTRATIONS, id, null).orElseThrow()), "");
    }

    private static JsonObject registrationWire(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"created_at", "updated_at", "deleted_at", "customer_name", "course_name", "is_valid", "course_fee"}) {
            JsonElement v = g.get(k);
            o.add(k, v == null ? JsonNull.INSTANCE : v);
        }
        o.addProperty("id", Store.num(g, "id", 0));
        return o;
    }

    // ---- learn: lectures (AdminLearnTheLectures)

    private Reply lectures(Request r, JsonObject card) {
        int cardId = Store.num(card, "id", 0);
        JsonArray out = new JsonArray();
        for (JsonObject l : store.select(LearnRoutes.LECTURES, l -> !Store.isDeleted(l) && cardOf(LearnRoutes.LECTURES, l) == cardId)) {
            out.add(LearnRoutes.lectureWire(l, false));
        }
        return Reply.ok(out, "");
    }

    /** course_id (a course of this business), lecture_name, practical_lecture, lecture_content, lecture_description, lecture_resources, lecture_order_number. */
    private Reply createLecture(Request r, JsonObject card) {
        JsonObject lecture = new JsonObject();
        lecture.add("deleted_at", JsonNull.INSTANCE);
        String error = applyLecture(r, Store.num(card, "id", 0), lecture);
        if (error != null) return Reply.fail(error);
        return Reply.ok(LearnRoutes.lectureWire(store.insert(LearnRoutes.LECTURES, lecture, null), false), "");
    }

    private Reply updateLecture(Request r, JsonObject card) {
        int id = r.intField("id", -1);
        Optional<JsonObject> lecture = liveOf(LearnRoutes.LECTURES, Store.num(card, "id", 0), id);
        if (lecture.isEmpty()) return Reply.fail("المحاضرة غير موجودة");
        JsonObject edited = lecture.get();
        String error = applyLecture(r, Store.num(card, "id", 0), edited);
        if (error != null) return Reply.fail(error);
        JsonObject updated = store.update(LearnRoutes.LECTURES, id, row -> {
            for (String k : edited.keySet()) row.add(k, edited.get(k));
        }, null).orElseThrow();
        return Reply.ok(LearnRoutes.lectureWire(updated, false), "");
    }

    private Reply deleteLecture(Request r, JsonObject card) {
        int id = r.intField("id", -1);
        if (liveOf(LearnRoutes.LECTURES, Store.num(card, "id", 0), id).isEmpty()) return Reply.fail("المحاضرة غير موجودة");
        return Reply.ok(LearnRoutes.lectureWire(store.delete(LearnRoutes.LECTURES, id, null).orElseThrow(), false), "");
    }

    private String applyLecture(Request r, int cardId, JsonObject lecture) {
        int courseId = r.intField("course_id", -1);
        if (liveOf(LearnRoutes.COURSES, cardId, courseId).isEmpty()) return "الدورة غير موجودة";
        String name = r.field("lecture_name").trim();
        if (name.isEmpty()) return "اسم المحاضرة مطلوب";
        lecture.addProperty("course_id", courseId);
        lecture.addProperty("lecture_name", name);
        lecture.addProperty("practical_lecture", r.intField("practical_lecture", 0));
        for (String k : new String[]{"lecture_content", "lecture_description", "lecture_resources"}) {
            if (r.fields().containsKey(k)) lecture.addProperty(k, r.field(k));
        }
        lecture.addProperty("lecture_order_number", r.intField("lecture_order_number", 1));
        return null;
    }

    // ---- news (latest_news.php: raw bodies)

    /**
     * ProcessType read (BusinessCardId): a bare JSON array of the business's live news, newest
     * first, {id, date_created, date_updated, date_deleted, NewsTitle, NewsContent,
     * NewsPictureLink}. add / update (latest_news_id) / delete (latest_news_id) with
     * AdminBusinessId, news_title, news_content, image_file_absolute_path: "true" or "false".
     */
    private Reply latestNews(Request r) {
        String process = r.field("ProcessType");
        if (process.equals("read")) {
            int cardId = r.intField("BusinessCardId", -1);
            if (Cards.byId(store, cardId).isEmpty()) return Reply.text(200, "[]");
            JsonArray out = new JsonArray();
            List<JsonObject> rows = store.select(NEWS, n -> !Store.isDeleted(n) && Store.num(n, "business_card_id", -1) == cardId);
            rows.sort((a, b) -> Integer.compare(Store.num(b, "id", 0), Store.num(a, "id", 0)));
            for (JsonObject n : rows) out.add(newsWire(n));
            return Reply.text(200, Reply.GSON.toJson(out));
        }
        int cardId = r.intField("AdminBusinessId", -1);
        if (Cards.byId(store, cardId).isEmpty()) return Reply.text(200, "false");
        String title = r.field("news_title").trim();
        Consumer<JsonObject> fields = n -> {
            n.addProperty("title", title);
            n.addProperty("content", r.field("news_content"));
            String picture = r.field("image_file_absolute_path");
            if (!picture.isEmpty() && !"null".equals(picture)) n.addProperty("picture_link", picture);
        };
        switch (process) {
            case "add": {
                if (title.isEmpty()) return Reply.text(200, "false");
                JsonObject n = new JsonObject();
                n.addProperty("business_card_id", cardId);
                n.addProperty("picture_link", "");
                n.add("deleted_at", JsonNull.INSTANCE);
                fields.accept(n);
                store.insert(NEWS, n, null);
                return Reply.text(200, "true");
            }
            case "update": {
                int id = r.intField("latest_news_id", -1);
                if (title.isEmpty() || liveNews(cardId, id).isEmpty()) return Reply.text(200, "false");
                store.update(NEWS, id, fields, null);
                return Reply.text(200, "true");
            }
            case "delete": {
                int id = r.intField("latest_news_id", -1);
                if (liveNews(cardId, id).isEmpty()) return Reply.text(200, "false");
                store.delete(NEWS, id, null);
                return Reply.text(200, "true");
            }
            default:
                return Reply.text(200, "false");
        }
    }

    private Optional<JsonObject> liveNews(int cardId, int id) {
        return store.byId(NEWS, id).filter(n -> !Store.isDeleted(n) && Store.num(n, "business_card_id", -1) == cardId);
    }

    private static JsonObject newsWire(JsonObject n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(n, "id", 0));
        o.addProperty("date_created", orEmpty(Store.str(n, "created_at")));
        o.addProperty("date_updated", orEmpty(Store.str(n, "updated_at")));
        o.addProperty("date_deleted", orEmpty(Store.str(n, "deleted_at")));
        o.addProperty("NewsTitle", orEmpty(Store.str(n, "title")));
        o.addProperty("NewsContent", orEmpty(Store.str(n, "content")));
        o.addProperty("NewsPictureLink", orEmpty(Store.str(n, "picture_link")));
        return o;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // ---- image upload (UploadFileAsyncTask)

    /** Uploaded images by file name; kept in memory like the store. */
    private final Map<String, Request.FilePart> uploads = new ConcurrentHashMap<>();

    /**
     * Multipart UserToken (an admin's) and image (PNG, JPEG, GIF or WebP): data.response is the
     * public link of the stored image. A refusal carries its text in message and in data.error.
     */
    private Reply uploadImage(Request r) {
        String token = r.field("UserToken");
        boolean known = !token.isEmpty() && store.first("admins",
                a -> !Store.isDeleted(a) && token.equals(Store.str(a, "user_token"))).isPresent();
        if (!known) return uploadFail(SESSION_ENDED);
        Request.FilePart image = r.files().get("image");
        if (image == null || image.bytes().length == 0) return uploadFail("لم يتم إرسال صورة");
        String extension = imageExtension(image.bytes());
        if (extension == null) return uploadFail("الملف ليس صورة");
        String name = UUID.randomUUID() + "." + extension;
        uploads.put(name, new Request.FilePart(name, "image/" + (extension.equals("jpg") ? "jpeg" : extension), image.bytes()));
        return Reply.ok(new JsonPrimitive("https://" + LearnRoutes.BACKEND + UPLOADS + name), "تم رفع الصورة");
    }

    private Reply uploaded(Request r) {
        Request.FilePart file = uploads.get(r.path().substring(UPLOADS.length()));
        if (file == null) return Reply.notFound(r.path());
        return new Reply(200, file.contentType(), file.bytes());
    }

    private static Reply uploadFail(String message) {
        JsonObject data = new JsonObject();
        data.add("response", JsonNull.INSTANCE);
        data.addProperty("error", message);
        JsonObject o = new JsonObject();
        o.addProperty("response", "false");
        o.addProperty("message", message);
        o.add("data", data);
        return Reply.json(o);
    }

    /** The extension of an image by its first bytes, or null when it is no image. */
    private static String imageExtension(byte[] b) {
        if (b.length > 8 && (b[0] & 0xFF) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "png";
        if (b.length > 3 && (b[0] & 0xFF) == 0xFF && (b[1] & 0xFF) == 0xD8) return "jpg";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "webp";
        return null;
    }
}
