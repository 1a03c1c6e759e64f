package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

/**
 * Requests of the blog package (com.elnelin.sheikhsoukblog): the PHP bridge scripts of a business's
 * WordPress blog, POST https://<blog domain>/.androidBlog/<script>.php with the form field
 * logger=SheikhSoukBlog, each answered with a bare JSON array of WordPress REST objects (post,
 * page, category, user, media) as the app parses them.
 *   getSitePosts.php             NumberOfRecords, PageNumber, [SearchQuery | CategoryId]
 *   getUnpublishedSitePosts.php  CurrentSitePostsIds ("5,9,12"): id and status of each
 *   getSitePages.php, getPostCategories.php, getAuthorUsers.php
 *   getSitePostImages.php        FeaturedImagesIds ("3,4,0")
 * Tables (data/blog.json): blog_posts, blog_pages, blog_categories, blog_users, blog_media; each
 * record's "site" is the blog domain (the host of a card's BusinessBlogUrl) it belongs to.
 */
public final class BlogRoutes implements Routes {

    private static final String BASE = "/.androidBlog/";
    private static final String LOGGER = "SheikhSoukBlog";

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        Set<String> sites = new TreeSet<>();
        for (String table : new String[]{"blog_posts", "blog_pages", "blog_categories", "blog_users", "blog_media"}) {
            for (JsonObject r : store.all(table)) sites.add(Store.str(r, "site"));
        }
        for (String site : sites) {
            router.post(site, BASE + "getSitePosts.php", this::posts);
            router.post(site, BASE + "getUnpublishedSitePosts.php", this::unpublished);
            router.post(site, BASE + "getSitePages.php", r -> list(r, "blog_pages", p -> isPublished(p)));
            router.post(site, BASE + "getPostCategories.php", this::categories);
            router.post(site, BASE + "getAuthorUsers.php", r -> list(r, "blog_users", u -> true));
            router.post(site, BASE + "getSitePostImages.php", this::images);
        }
    }

    /**
     * One page of the site's published posts, newest first, NumberOfRecords per page (page 1 is
     * the first); narrowed to a category (its id in the post's categories) or to a search text
     * (in the title, excerpt or content, case-insensitive), as WordPress does.
     */
    private Reply posts(Request r) {
        if (!r.field("logger").equals(LOGGER)) return Reply.text(403, "logger");
        int perPage = Math.max(1, r.intField("NumberOfRecords", 10));
        int page = Math.max(1, r.intField("PageNumber", 1));
        int categoryId = r.intField("CategoryId", 0);
        String search = r.field("SearchQuery").toLowerCase(Locale.ROOT);
        List<JsonObject> found = store.select("blog_posts", p -> site(r, p) && isPublished(p)
                && (categoryId == 0 || contains(Store.array(p, "categories"), categoryId))
                && (search.isEmpty() || rendered(p, "title").contains(search)
                    || rendered(p, "excerpt").contains(search) || rendered(p, "content").contains(search)));
        found.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "date")).reversed());
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) out.add(wordPress(found.get(i)));
        return Reply.json(out);
    }

    /** The id and status of each asked post of the site that is no longer published. */
    private Reply unpublished(Request r) {
        if (!r.field("logger").equals(LOGGER)) return Reply.text(403, "logger");
        Set<Integer> ids = ids(r.field("CurrentSitePostsIds"));
        JsonArray out = new JsonArray();
        for (JsonObject p : store.select("blog_posts", p -> site(r, p) && ids.contains(Store.num(p, "id", -1)))) {
            if (isPublished(p)) continue;
            JsonObject o = new JsonObject();
            o.add("id", p.get("id"));
            o.add("status", p.get("status"));
            out.add(o);
        }
        return Reply.json(out);
    }

    /** The site's categories, each with the number of its published posts as count. */
    private Reply categories(Request r) {
        if (!r.field("logger").equals(LOGGER)) return Reply.text(403, "logger");
        List<JsonObject> posts = store.select("blog_posts", p -> site(r, p) && isPublished(p));
        JsonArray out = new JsonArray();
        for (JsonObject c : store.select("blog_categories", c -> site(r, c))) {
            int id = Store.num(c, "id", -1);
            c.addProperty("count", posts.stream().filter(p -> contains(Store.array(p, "categories"), id)).count());
            out.add(wordPress(c));
        }
        return Reply.json(out);
    }

    /** The site's media items whose ids are asked (0, a post without image, matches none). */
    private Reply images(Request r) {
        if (!r.field("logger").equals(LOGGER)) return Reply.text(403, "logger");
        Set<Integer> ids = ids(r.field("FeaturedImagesIds"));
        return list(r, "blog_media", m -> ids.contains(Store.num(m, "id", -1)));
    }

    private Reply list(Request r, String table, Predicate<JsonObject> test) {
        if (!r.field("logger").equals(LOGGER)) return Reply.text(403, "logger");
        JsonArray out = new JsonArray();
        for (JsonObject o : store.select(table, o -> site(r, o) && test.test(o))) out.add(wordPress(o));
        return Reply.json(out);
    }

    private static boolean site(Request r, JsonObject record) {
        return r.host().equalsIgnoreCase(Store.str(record, "site"));
    }

    private static boolean isPublished(JsonObject record) {
        return "publish".equals(Store.str(record, "status"));
    }

    private static boolean contains(JsonArray array, int id) {
        for (JsonElement e : array) if (e.getAsInt() == id) return true;
        return false;
    }

    /** The lower-case "rendered" text of a WordPress field such as title or content. */
    private static String rendered(JsonObject record, String key) {
        JsonElement e = record.get(key);
        if (e == null || !e.isJsonObject()) return "";
        String text = Store.str(e.getAsJsonObject(), "rendered");
        return text == null ? "" : text.toLowerCase(Locale.ROOT);
    }

    private static Set<Integer> ids(String commaSeparated) {
        Set<Integer> ids = new HashSet<>();
        for (String id : commaSeparated.split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                // not an id
            }
        }
        return ids;
    }

    /** The record as WordPress sends it: without the stand-in's site key. */
    private static JsonObject wordPress(JsonObject record) {
        JsonObject o = record.deepCopy();
        o.remove("site");
        return o;
    }
}
