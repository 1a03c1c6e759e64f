/*
 * Runs one end-to-end scenario in which each step depends on server state left by the one before.
 * The owner logs in and creates a course with one lecture, and a fresh learner's home syncs and
 * lists the course. The learner's request then appears in the admin registrations view model, and
 * after the owner validates and later deletes it, each new MainActivity start syncs again and
 * shows the change. New activities are built after each owner change because the sync is driven by
 * starting the home screen.
 */
package com.elnelin.sheikhsouklearn;

import static com.elnelin.sheikhsouklearn.LearnStart.businessOpened;
import static com.elnelin.sheikhsouklearn.LearnStart.newLearnerToken;
import static com.elnelin.sheikhsouklearn.LearnStart.post;
import static com.elnelin.sheikhsouklearn.LearnStart.settle;
import static com.elnelin.sheikhsouklearn.LearnStart.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnRegistration;
import com.elnelin.sheikhsouklearn.View.Activity.MainActivity;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelRegistration;
import com.elnelin.sheikhssouk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.UUID;

import io.paperdb.Paper;

/**
 * A learner's request reaches the owner's registrations list; what the owner then changes reaches
 * the learner at the next sync (LastSync): a validated course brings its lectures, a deleted course
 * leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnSyncTest {

    /**
     * Base of the owner's create, update and delete endpoints; each such post sends the owner
     * token as UserToken.
     */
    private static final String BACKEND = "https://backend.example/public/";

    @Test
    public void theOwnerSeesTheRequestAndTheLearnerGetsWhatTheOwnerChanged() throws Exception {
        String learner = newLearnerToken();
        businessOpened("3", learner);
        // Logs in as the business owner; the returned UserToken authorizes every owner write
        // below.
        String owner = post("https://api.market.example/public/home/login/android/",
                "AdminUserName", "manara", "AdminSsap", "manara2026").getAsJsonObject("response").get("UserToken").getAsString();
        // A random 8-character suffix makes the course name unique per run, so lookups by name
        // cannot match a course left by an earlier run.
        String name = "دورة " + UUID.randomUUID().toString().substring(0, 8);
        // Creates a root course, with parent_id sent as the text "null", and reads the new id from
        // the response.
        int course = post(BACKEND + "learn_courses_tree/create/android/", "UserToken", owner, "course_name", name,
                "parent_id", "null", "course_fee", "5000", "course_code", "T", "course_theme_color", "FF607D8B",
                "course_icon_image_link", "").getAsJsonObject("response").get("id").getAsInt();
        int lecture = post(BACKEND + "learn_the_lectures/create/android/", "UserToken", owner, "course_id", "" + course,
                "lecture_name", "مقدمة", "lecture_content", "<p>مقدمة</p>", "lecture_description", "أولى")
                .getAsJsonObject("response").get("id").getAsInt();

        // the learner's home lists the new course, without lectures until the request is validated
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.rvTheCourses);
        // businessOpened cleared the sync marker, so this start downloads the content, including
        // the new course.
        settle(() -> rows(rv).contains(name));
        assertNotNull(Paper.book().read("last_sync_business_card_3"));

        ViewModelRegistration request = new ViewModelRegistration(RuntimeEnvironment.getApplication());
        // Requests participation in the new course, with its id sent as a string.
        request.learnSendParticipation(learner, "" + course);
        settle(() -> request.learnSendParticipationResponse.getValue() != null);
        assertEquals(Boolean.TRUE, request.learnSendParticipationResponse.getValue());

        // the owner's registrations (admin package) show it, not yet valid
        AdminViewModelLearnRegistration registrations = new AdminViewModelLearnRegistration(RuntimeEnvironment.getApplication());
        registrations.adminLearnRegisteredMaterialListRecords(owner);
        LiveData<List<AdminLearnRegistration>> all = registrations.getAll();
        // The empty observer keeps the LiveData active so getAll receives the loaded list.
        all.observeForever(list -> { });
        // find returns null both while the list is still null and while it lacks the course, so
        // the wait covers loading and arrival together.
        settle(() -> find(all.getValue(), name) != null);
        AdminLearnRegistration seen = find(all.getValue(), name);
        // is_valid and course_fee come back as strings; "0" means the request is not validated
        // yet.
        assertEquals("0", seen.getIs_valid());
        assertEquals("5000", seen.getCourse_fee());

        // validated: the next sync brings the lecture
        post(BACKEND + "learn_registered_materials/update/android/", "UserToken", owner, "id", "" + seen.getId(), "is_valid", "1");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.rvTheCourses);
        settle(() -> {
            List<String> shown = rows(rv2);
            // The count line follows the course name, so both the name and the row after it must
            // match before the wait ends.
            return shown.contains(name) && "عدد المحاضرات : 1".equals(shown.get(shown.indexOf(name) + 1));
        });
        List<String> shown = rows(rv2);
        assertEquals("عدد المحاضرات : 1", shown.get(shown.indexOf(name) + 1));

        // deleted by the owner: the next sync removes it
        post(BACKEND + "learn_the_lectures/delete/android/", "UserToken", owner, "id", "" + lecture);
        post(BACKEND + "learn_courses_tree/delete/android/", "UserToken", owner, "id", "" + course);
        MainActivity last = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv3 = last.findViewById(R.id.rvTheCourses);
        // Also requires a non-empty adapter, because an empty list before the sync would already
        // lack the name and end the wait too early.
        settle(() -> rv3.getAdapter().getItemCount() > 0 && !rows(rv3).contains(name));
        assertFalse(rows(rv3).contains(name));
        assertTrue(rows(rv3).contains("أساسيات جافا"));
    }

    private static AdminLearnRegistration find(List<AdminLearnRegistration> list, String courseName) {
        // Null before the list loads; otherwise the first registration whose course name matches,
        // or null if none does.
        if (list == null) return null;
        for (AdminLearnRegistration r : list) if (courseName.equals(r.getCourse_name())) return r;
        return null;
    }
}
