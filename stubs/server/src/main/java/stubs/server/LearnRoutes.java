package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

/**
 * Requests of the learn package (com.elnelin.sheikhsouklearn): the Retrofit calls of
 * utils.RetroHelper on https://backend.example/public/.
 * Tables (data/learn.json): learn_courses_tree (a business's courses, nested by parent_id),
 * learn_the_lectures (by course_id) and registrations (a learner's request for a course, which the
 * owner validates with is_valid "1"); devices (data/shell.json) gives the learner of a token.
 * The admin package's routes read and write the same three tables.
 */
public final class LearnRoutes implements Routes {

    static final String BACKEND = "backend.example";
    public static final String COURSES = "learn_courses_tree";
    public static final String LECTURES = "learn_the_lectures";
    public static final String REGISTRATIONS = "registrations";

    private static final String[] COURSE_KEYS = {
            "id", "created_at", "updated_at", "deleted_at", "course_name", "course_fee", "parent_id",
            "course_code", "course_theme_color", "course_icon_image_link"};

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        router.post(BACKEND, "/public/home/get_courses_tree/android/", this::coursesTree);
        router.post(BACKEND, "/public/home/get_learn_content/android/", this::learnContent);
        router.post(BACKEND, "/public/home/request_material_registration/android/", this::requestRegistration);
    }

    /** BusinessCardId → the business's live courses (every level of the tree). */
    private Reply coursesTree(Request r) {
        int cardId = r.intField("BusinessCardId", -1);
        if (Cards.byId(store, cardId).isEmpty()) return Reply.fail("لا يوجد نشاط تجاري بهذا الرقم");
        JsonArray out = new JsonArray();
        for (JsonObject c : courses(cardId)) if (!Store.isDeleted(c)) out.add(courseWire(c));
        return Reply.ok(out, out.size() + " course(s)");
    }

    /**
     * BusinessCardId, device_user_token, LastSync → LearnContent {courses_tree, the_lectures}.
     * Courses: with no LastSync every live course, else those changed after it (deleted ones
     * included, so the app drops them). Lectures are only those of the courses (or sub-courses of
     * courses) the learner holds a valid registration for; after a LastSync, a lecture is sent when
     * it or one of the learner's registrations at this business changed since, and a lecture the
     * learner may no longer see goes with deleted_at set.
     */
    private Reply learnContent(Request r) {
        int cardId = r.intField("BusinessCardId", -1);
        if (Cards.byId(store, cardId).isEmpty()) return Reply.fail("لا يوجد نشاط تجاري بهذا الرقم");
        String token = r.field("device_user_token");
        String lastSync = r.field("LastSync");
        boolean full = lastSync.isEmpty();

        List<JsonObject> courses = courses(cardId);
        JsonArray tree = new JsonArray();
        for (JsonObject c : courses) {
            if (full ? !Store.isDeleted(c) : changedAfter(c, lastSync)) tree.add(courseWire(c));
        }

        Set<Integer> allowed = allowedCourses(token, courses);
        Set<Integer> courseIds = new HashSet<>();
        for (JsonObject c : courses) courseIds.add(Store.num(c, "id", 0));
        boolean registrationsChanged = !full && !store.select(REGISTRATIONS, g -> token.equals(Store.str(g, "device_user_token"))
                && courseIds.contains(Store.num(g, "course_id", -1)) && changedAfter(g, lastSync)).isEmpty();

        JsonArray lectures = new JsonArray();
        for (JsonObject l : store.select(LECTURES, l -> courseIds.contains(Store.num(l, "course_id", -1)))) {
            boolean visible = !Store.isDeleted(l) && allowed.contains(Store.num(l, "course_id", -1));
            if (full) {
                if (visible) lectures.add(lectureWire(l, false));
            } else if (registrationsChanged || changedAfter(l, lastSync)) {
                lectures.add(lectureWire(l, !visible));
            }
        }

        JsonObject o = new JsonObject();
        o.add("courses_tree", tree);
        o.add("the_lectures", lectures);
        return Reply.ok(o, tree.size() + " course(s), " + lectures.size() + " lecture(s)");
    }

    /**
     * device_user_token, course_id → a new registration (is_valid "0") that the owner sees in the
     * admin's registrations list. The token must be a device's (home/initiate_app), the course live,
     * and the learner must not have a live request for it already.
     */
    private Reply requestRegistration(Request r) {
        String token = r.field("device_user_token");
        Optional<JsonObject> device = token.isEmpty() ? Optional.empty()
                : store.first("devices", d -> token.equals(Store.str(d, "public_user_token")));
        if (device.isEmpty()) return Reply.fail("مستخدم غير معروف");
        int courseId = r.intField("course_id", -1);
        Optional<JsonObject> course = store.byId(COURSES, courseId).filter(c -> !Store.isDeleted(c));
        if (course.isEmpty()) return Reply.fail("لا توجد دورة بهذا الرقم");
        boolean already = store.first(REGISTRATIONS, g -> !Store.isDeleted(g)
                && token.equals(Store.str(g, "device_user_token")) && Store.num(g, "course_id", -1) == courseId).isPresent();
        if (already) return Reply.fail("تم إرسال طلب التسجيل في هذه الدورة مسبقاً");

        JsonObject g = new JsonObject();
        g.addProperty("business_card_id", Store.num(course.get(), "business_card_id", 0));
        g.addProperty("course_id", courseId);
        g.addProperty("device_user_token", token);
        g.addProperty("customer_name", Store.str(device.get(), "device_id"));
        g.addProperty("course_name", Store.str(course.get(), "course_name"));
        g.addProperty("course_fee", Store.str(course.get(), "course_fee"));
        g.addProperty("is_valid", "0");
        g.add("deleted_at", JsonNull.INSTANCE);
        g = store.insert(REGISTRATIONS, g, null);
        return Reply.ok(JsonNull.INSTANCE, "registration " + Store.num(g, "id", 0));
    }

    /** All courses of a business, deleted ones included, in id order. */
    private List<JsonObject> courses(int cardId) {
        List<JsonObject> out = store.select(COURSES, c -> Store.num(c, "business_card_id", -1) == cardId);
        out.sort((a, b) -> Integer.compare(Store.num(a, "id", 0), Store.num(b, "id", 0)));
        return out;
    }

    /** The live courses a token holds a valid registration for, and every live course below them. */
    private Set<Integer> allowedCourses(String token, List<JsonObject> courses) {
        Set<Integer> allowed = new HashSet<>();
        if (token.isEmpty()) return allowed;
        for (JsonObject g : store.select(REGISTRATIONS, g -> !Store.isDeleted(g) && "1".equals(Store.str(g, "is_valid"))
                && token.equals(Store.str(g, "device_user_token")))) {
            allowed.add(Store.num(g, "course_id", -1));
        }
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject c : courses) {
                int parent = Store.num(c, "parent_id", -1);
                if (allowed.contains(parent) && allowed.add(Store.num(c, "id", 0))) grew = true;
            }
        }
        for (JsonObject c : courses) if (Store.isDeleted(c)) allowed.remove(Store.num(c, "id", 0));
        return allowed;
    }

    /** Changed in or after the second of LastSync (stamps have whole seconds; a resend is harmless). */
    private static boolean changedAfter(JsonObject r, String lastSync) {
        String updated = Store.str(r, "updated_at");
        String deleted = Store.str(r, "deleted_at");
        return (updated != null && updated.compareTo(lastSync) >= 0) || (deleted != null && deleted.compareTo(lastSync) >= 0);
    }

    static JsonObject courseWire(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : COURSE_KEYS) {
            JsonElement v = c.get(k);
            o.add(k, v == null ? JsonNull.INSTANCE : v);
        }
        return o;
    }

    /** TheLectures as the app reads it; hidden = sent as deleted so the app drops its copy. */
    static JsonObject lectureWire(JsonObject l, boolean hidden) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.num(l, "id", 0));
        o.addProperty("created_at", Store.str(l, "created_at"));
        o.addProperty("updated_at", Store.str(l, "updated_at"));
        String deleted = Store.str(l, "deleted_at");
        o.addProperty("deleted_at", hidden && deleted == null ? Store.now() : deleted);
        o.addProperty("course_id", Store.num(l, "course_id", 0));
        o.addProperty("lecture_name", Store.str(l, "lecture_name"));
        o.addProperty("practical_lecture", Store.num(l, "practical_lecture", 0));
        o.addProperty("lecture_content", Store.str(l, "lecture_content"));
        // The app marks a missing description with the text "null".
        String description = Store.str(l, "lecture_description");
        o.addProperty("lecture_description", description == null ? "null" : description);
        o.addProperty("lecture_resources", Store.str(l, "lecture_resources"));
        o.addProperty("lecture_order_number", Store.num(l, "lecture_order_number", 0));
        return o;
    }
}
