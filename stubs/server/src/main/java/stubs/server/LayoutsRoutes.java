package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Optional;

/**
 * Requests of the layouts package (com.elnelin.sheikhsouklayouts): the card content download of
 * RepositoryLayout, sent through the shell's Retrofit on https://api.market.example/public/.
 * Tables: business_cards (data/shell.json), app_themes and icons (data/layouts.json).
 */
public final class LayoutsRoutes implements Routes {

    /** The keys of one icon as the app's TheIcon reads them. */
    private static final String[] ICON_KEYS = {
            "id", "icon_name", "functionality", "icon_image_link", "content_media_link", "content_text",
            "content_media_type", "updated_at", "deleted_at", "parent_id", "icon_background_media_link",
            "icon_background_media_type", "image_margin_start", "text_margin_start", "card_view_parent_margin_top"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post(ShellRoutes.API, "/public/home/get_business_card_content/android/", this::content);
    }

    /**
     * BusinessCardId, LastSync → BusinessCardContent: the card's theme (id = theme id, updated_at
     * = the theme's stamp), the card itself, and the_icons. With an empty LastSync every live icon
     * is sent; otherwise only icons changed after LastSync (same "yyyy-MM-dd HH:mm:ss" form),
     * deleted ones included so the app drops them.
     */
    private Reply content(Request r) {
        Optional<JsonObject> found = Cards.byId(store, r.intField("BusinessCardId", -1));
        if (found.isEmpty()) return Reply.fail("لا يوجد نشاط تجاري بهذا الرقم");
        JsonObject card = found.get();
        int cardId = Store.num(card, "id", 0);
        JsonObject theme = store.byId("app_themes", Store.num(card, "theme_id", 0)).orElseGet(JsonObject::new);
        String lastSync = r.field("LastSync");

        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(theme, "id", 0));
        o.addProperty("WelcomePhrase", Store.str(card, "welcome_phrase"));
        o.addProperty("AppThemeName", Store.str(theme, "app_theme_name"));
        o.addProperty("AppBackground", Store.str(theme, "app_background"));
        o.addProperty("LeftButtonShape", Store.str(theme, "left_button_shape"));
        o.addProperty("RightButtonShape", Store.str(theme, "right_button_shape"));
        o.addProperty("PrimaryColor", Store.str(theme, "primary_color"));
        o.addProperty("DarkPrimaryColor", Store.str(theme, "dark_primary_color"));
        o.addProperty("AccentColor", Store.str(theme, "accent_color"));
        o.addProperty("TextColor", Store.str(theme, "text_color"));
        o.addProperty("AppFont", Store.str(theme, "app_font"));
        o.addProperty("has_apk", Store.num(card, "has_apk", 0));
        o.addProperty("is_rtl", Store.num(theme, "is_rtl", 1));
        // Never null: the app compares the stored theme's stamp with this one.
        String themeStamp = Store.str(theme, "updated_at");
        o.addProperty("updated_at", themeStamp == null ? Store.now() : themeStamp);
        o.add("BusinessCard", Cards.wire(card));

        JsonArray icons = new JsonArray();
        for (JsonObject icon : store.select(Cards.ICONS, i -> Store.num(i, "business_card_id", -1) == cardId)) {
            boolean send = lastSync.isEmpty()
                    ? !Store.isDeleted(icon)
                    : changedAfter(icon, lastSync);
            if (send) icons.add(iconWire(icon));
        }
        o.add("the_icons", icons);
        return Reply.ok(o, icons.size() + " icon(s)");
    }

    private static boolean changedAfter(JsonObject icon, String lastSync) {
        String updated = Store.str(icon, "updated_at");
        String deleted = Store.str(icon, "deleted_at");
        return (updated != null && updated.compareTo(lastSync) > 0) || (deleted != null && deleted.compareTo(lastSync) > 0);
    }

    private static JsonObject iconWire(JsonObject icon) {
        JsonObject o = new JsonObject();
        for (String k : ICON_KEYS) {
            JsonElement v = icon.get(k);
            o.add(k, v == null ? JsonNull.INSTANCE : v);
        }
        // The app reads functionality with equals() and compares updated_at: keep both non-null.
        if (o.get("functionality").isJsonNull()) o.addProperty("functionality", "normal");
        if (o.get("updated_at").isJsonNull()) o.addProperty("updated_at", Store.now());
        for (String k : new String[]{"image_margin_start", "text_margin_start", "card_view_parent_margin_top"}) {
            if (o.get(k).isJsonNull()) o.addProperty(k, 0);
        }
        return o;
    }
}
