package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

/**
 * Business-card records (table business_cards, seeded by data/shell.json) and their wire forms,
 * shared by the routes of every package that sends or reads cards.
 */
public final class Cards {

    public static final String TABLE = "business_cards";
    public static final String ICONS = "icons";

    /** The functionality flags of AdminBusinessCard.Functionalities, in the app's key spelling. */
    public static final String[] FUNCTIONALITY_KEYS = {
            "blog", "learn", "normal", "curriculumVitae", "delivery", "gallery", "webApp", "news_feed", "shopping"};

    private Cards() { }

    /** The app's BusinessCardNetwork JSON of a card record. */
    public static JsonObject wire(JsonObject card) {
        JsonObject o = new JsonObject();
        o.addProperty("BusinessCardId", Store.num(card, "id", 0));
        o.addProperty("PublicNameQr", Store.str(card, "public_name_qr"));
        o.addProperty("BusinessName", Store.str(card, "business_name"));
        o.addProperty("CategoryId", Store.num(card, "category_id", 0));
        o.addProperty("BusinessLogo", Store.str(card, "business_logo"));
        o.addProperty("WelcomeSoundMediaLink", orEmpty(Store.str(card, "welcome_sound_media_link")));
        o.addProperty("WelcomePhrase", Store.str(card, "welcome_phrase"));
        // The store module prefixes "https://" itself and appends ".androidStore/...".
        o.addProperty("BusinessShopUrl", shopUrl(card, false));
        o.addProperty("BusinessShopCk", orEmpty(Store.str(card, "shop_ck")));
        o.addProperty("BusinessShopKc", orEmpty(Store.str(card, "shop_kc")));
        o.addProperty("BusinessShopPriceMultiplier", card.has("shop_price_multiplier")
                ? card.get("shop_price_multiplier").getAsDouble() : 1.0);
        o.addProperty("BusinessBlogUrl", blogUrl(card));
        o.addProperty("visibility_order", Store.num(card, "visibility_order", 0));
        o.addProperty("app_layout_id", Store.num(card, "app_layout_id", 1));
        o.addProperty("BusinessAppThemeId", Store.num(card, "theme_id", 0));
        o.addProperty("ContactPhoneNumber", Store.str(card, "contact_phone_number"));
        JsonArray pictures = new JsonArray();
        for (JsonElement src : Store.array(card, "logo_pictures")) {
            JsonObject p = new JsonObject();
            p.add("src", src);
            pictures.add(p);
        }
        o.add("JsonBusinessLogoPictures", pictures);
        o.addProperty("has_apk", Store.num(card, "has_apk", 0));
        return o;
    }

    /** "shop.example/" (withScheme false, as the card lists send it) or "https://shop.example/"; "" when none. */
    public static String shopUrl(JsonObject card, boolean withScheme) {
        String domain = Store.str(card, "shop_domain");
        if (domain == null || domain.isEmpty()) return "";
        return (withScheme ? "https://" : "") + domain + "/";
    }

    /** "https://blog.example/": the blog module appends ".androidBlog/..." to it; "" when none. */
    public static String blogUrl(JsonObject card) {
        String domain = Store.str(card, "blog_domain");
        return domain == null || domain.isEmpty() ? "" : "https://" + domain + "/";
    }

    /** The live card whose public name matches; a scanned URL counts by its last path segment. */
    public static Optional<JsonObject> byPublicName(Store store, String publicNameOrUrl) {
        String name = publicName(publicNameOrUrl);
        if (name.isEmpty()) return Optional.empty();
        return store.first(TABLE, c -> !Store.isDeleted(c)
                && name.equalsIgnoreCase(Store.str(c, "public_name_qr")));
    }

    public static Optional<JsonObject> byId(Store store, int id) {
        return store.byId(TABLE, id).filter(c -> !Store.isDeleted(c));
    }

    /** "http://www.cardhub.example/alnour?x=1" and "alnour" both give "alnour". */
    public static String publicName(String value) {
        String v = value == null ? "" : value.trim();
        int q = v.indexOf('?');
        if (q >= 0) v = v.substring(0, q);
        while (v.endsWith("/")) v = v.substring(0, v.length() - 1);
        return v.substring(v.lastIndexOf('/') + 1);
    }

    /** The functionality values of the card's live icons (e.g. "normal", "shopping"). */
    public static Set<String> functionalities(Store store, int cardId) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonObject icon : store.select(ICONS, i -> Store.num(i, "business_card_id", -1) == cardId && !Store.isDeleted(i))) {
            String f = Store.str(icon, "functionality");
            if (f != null && !f.isEmpty()) out.add(f);
        }
        return out;
    }

    /** AdminBusinessCard.Functionalities: one boolean per key, true when the card has such an icon. */
    public static JsonObject functionalityFlags(Store store, int cardId) {
        Set<String> have = functionalities(store, cardId);
        JsonObject o = new JsonObject();
        for (String key : FUNCTIONALITY_KEYS) o.addProperty(key, have.contains(key));
        return o;
    }

    public static boolean containsIgnoreCase(String hay, String needle) {
        return hay != null && hay.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
