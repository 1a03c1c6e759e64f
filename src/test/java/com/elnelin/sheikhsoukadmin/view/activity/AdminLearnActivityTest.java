/*
 * Drives the learning admin of the signed-in learning owner through Robolectric: each test adds,
 * edits and deletes a course, lecture or registration through the screens, then confirms every
 * change by posting straight to the backend's list endpoints. The setup fills the shared fields
 * token, panel, learn and pager, and deleteRow looks lists up on learn, so a test that reopens the
 * screen must reassign learn and pager before deleting. Started activities are never launched by
 * Robolectric itself, so each test builds the next screen from the intent that was captured.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import static com.elnelin.sheikhsoukadmin.AdminTestSupport.grantStorage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.openCard;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.pickImage;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.post;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.row;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.signIn;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.token;
import static com.elnelin.sheikhsoukadmin.AdminTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.model.database.RoomDataBaseShikhAlsouk;
import com.elnelin.sheikhssouk.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The learning admin of the seed's learning business (card 3, "manara"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp")
public class AdminLearnActivityTest {

    /**
     * Base of the backend endpoints the checks post to, and the prefix an uploaded course icon
     * link must carry.
     */
    private static final String BACKEND = "https://backend.example/public/";
    private String token;
    private FunctionalityAdmin panel;
    /**
     * deleteRow searches this screen's lists, so it must point at the screen that shows the row to
     * delete.
     */
    private AdminLearnActivity learn;
    /**
     * The ViewPager2 whose visible page the row searches scan.
     */
    private View pager;

    @Before
    public void openTheLearningAdmin() throws Exception {
        // Empties every table of the app's Room database, so each test starts with no locally
        // stored rows.
        RoomDataBaseShikhAlsouk.getDataBase(RuntimeEnvironment.getApplication()).clearAllTables();
        panel = signIn("manara", "manara2026");
        token = token();
        // Granted before the screen opens, so tapping a form's image opens the picker instead of a
        // permission request.
        grantStorage();
        learn = openCard(panel, R.id.functionality_card_learn, AdminLearnActivity.class);
        pager = learn.findViewById(R.id.pagerAdminLinear);
        // The seeded course must appear on the first page before any test acts, which shows the
        // course tree has loaded.
        assertTrue(waitFor(() -> row(pager, "البرمجة") != null));
    }

    /**
     * Reads business 3's course tree from home/get_courses_tree, which needs no token, and returns
     * the first course with this exact name, or null; callers use null to prove a deletion.
     */
    private JSONObject course(String name) throws Exception {
        JSONArray courses = post(BACKEND + "home/get_courses_tree/android/", "BusinessCardId", "3")
                .getJSONObject("data").getJSONArray("response");
        for (int i = 0; i < courses.length(); i++) {
            if (courses.getJSONObject(i).getString("course_name").equals(name)) return courses.getJSONObject(i);
        }
        return null;
    }

    /**
     * Same lookup for lectures, but through learn_the_lectures/list_records authenticated with the
     * stored token.
     */
    private JSONObject lecture(String name) throws Exception {
        JSONArray lectures = post(BACKEND + "learn_the_lectures/list_records/android/", "UserToken", token)
                .getJSONObject("data").getJSONArray("response");
        for (int i = 0; i < lectures.length(); i++) {
            if (lectures.getJSONObject(i).getString("lecture_name").equals(name)) return lectures.getJSONObject(i);
        }
        return null;
    }

    /**
     * Waits for the row whose TextView shows exactly this title, taps its edit button, types the
     * value into its edit field, then taps the button again to send it.
     */
    private void editRow(View screen, String title, String value) throws Exception {
        assertTrue(waitFor(() -> row(screen, title) != null));
        View row = row(screen, title);
        row.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
        ((EditText) row.findViewById(R.id.et_recyclerview_item_content_edit)).setText(value);
        row.findViewById(R.id.btnItemRecyclerContentEdit).performClick();
    }

    /**
     * The row must already be shown, or the long press fails on null.
     */
    private void deleteRow(int list, String title) throws Exception {
        row(learn.findViewById(list), title).performLongClick();
        // The fragment is registered before its view exists, and the OK button lives in that view,
        // so both conditions must hold.
        assertTrue(waitFor(() -> learn.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete") != null
                && learn.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete").getView() != null));
        Fragment dialog = learn.getSupportFragmentManager().findFragmentByTag("DialogConfirmDelete");
        dialog.getView().findViewById(R.id.btnDialogConfirmDeleteOk).performClick();
    }

    /**
     * Like BooleanSupplier, but allows the checked exceptions the HTTP and JSON lookups throw.
     */
    private interface Check {
        boolean holds() throws Exception;
    }

    /**
     * Repeats the check inside waitFor's 20 s loop; an exception becomes an AssertionError, so a
     * failing request ends the test at once instead of being retried.
     */
    private static boolean eventually(Check check) throws InterruptedException {
        return waitFor(() -> {
            try {
                return check.holds();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Adds a course with a picked icon, checks its stored fields, raises its price from 50 to 75
     * through the edit screen, then deletes it.
     */
    @Test
    public void addsACourseWithItsIconEditsItsPriceAndDeletesIt() throws Exception {
        learn.findViewById(R.id.btnAdminLearnAddNew).performClick();
        // The add button starts AdminLearnEditActivity with type "add".
        Intent add = shadowOf(learn).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("type"));
        AdminLearnEditActivity form = Robolectric.buildActivity(AdminLearnEditActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.edtAdminFragmentLearnPathAddingName)).setText("قواعد البيانات");
        ((EditText) form.findViewById(R.id.edtAdminFragmentLearnPathAddingPrice)).setText("50");
        ((EditText) form.findViewById(R.id.edtAdminFragmentLearnPathAddingCode)).setText("DB");
        form.findViewById(R.id.imgAdminFragmentLearnPathAddingImage).performClick();
        // Answers the picker the image tap started with a cyan 40×30 PNG, as the gallery would.
        pickImage(form, Color.CYAN);
        form.findViewById(R.id.btnAdminFragmentLearnPathAddingSave).performClick();
        // The form finishing is taken as the save being complete.
        assertTrue(waitFor(form::isFinishing));
        JSONObject added = course("قواعد البيانات");
        assertEquals("50", added.getString("course_fee"));
        assertEquals("DB", added.getString("course_code"));
        assertEquals(1, added.getInt("parent_id"));
        // A link under uploads/ shows the picked image was uploaded, not left empty.
        assertTrue(added.getString("course_icon_image_link").startsWith(BACKEND + "uploads/"));
        // The list shows the new course without the screen being reopened.
        assertTrue(waitFor(() -> row(pager, "قواعد البيانات") != null));

        row(pager, "قواعد البيانات").performClick();
        ActivityController<AdminLearnEditActivity> editing = Robolectric.buildActivity(AdminLearnEditActivity.class,
                shadowOf(learn).getNextStartedActivity()).setup();
        // The label includes its colon and trailing space because row matches whole TextView texts
        // exactly.
        editRow(editing.get().findViewById(R.id.fragmentAdminLearnEdit), "السعر: ", "75");
        // The update is sent in the background, so the server is polled until the fee reads "75".
        assertTrue(eventually(() -> course("قواعد البيانات").getString("course_fee").equals("75")));
        // Back to the list.
        editing.get().onBackPressed();
        // Takes the edit screen through the rest of its lifecycle, as leaving it on a device
        // would.
        editing.pause().stop().destroy();

        // Both the server and the on-screen list must drop the course.
        deleteRow(R.id.recyclerLearnAdminCourseTree, "قواعد البيانات");
        assertTrue(eventually(() -> course("قواعد البيانات") == null));
        assertTrue(waitFor(() -> row(pager, "قواعد البيانات") == null));
    }

    /**
     * Adds a lecture under the seeded course, checks its stored course and description, renames
     * it, then deletes it.
     */
    @Test
    public void addsALectureToAChosenCourseRenamesItAndDeletesIt() throws Exception {
        ((ViewPager2) pager).setCurrentItem(1, false);
        assertTrue(waitFor(() -> row(pager, "المتغيرات والأنواع") != null));
        learn.findViewById(R.id.btnAdminLearnAddNew).performClick();
        Intent add = shadowOf(learn).getNextStartedActivity();
        // FragmentNumber 2 makes the edit activity show the lecture form whose fields the test
        // fills next.
        assertEquals(2, add.getIntExtra("FragmentNumber", -1));
        AdminLearnEditActivity form = Robolectric.buildActivity(AdminLearnEditActivity.class, add).setup().get();
        Spinner courses = form.findViewById(R.id.spinnerAdminLearnRecyclerCourseTree);
        // The course spinner is filled in the background; this waits until it has more than one
        // entry.
        assertTrue(waitFor(() -> courses.getCount() > 1));
        for (int i = 0; i < courses.getCount(); i++) {
            if (((AdminLearnCourseTree) courses.getItemAtPosition(i)).getCourseName().equals("البرمجة")) courses.setSelection(i);
        }
        // Selection is reported only after layout, with the real spinner selection turned on at
        // sign-in, so the test waits for it.
        assertTrue(waitFor(() -> ((AdminLearnCourseTree) courses.getSelectedItem()).getCourseName().equals("البرمجة")));
        ((EditText) form.findViewById(R.id.edtAdminFragmentLearnTheLecturesAddingName)).setText("الدوال");
        ((EditText) form.findViewById(R.id.edtAdminFragmentLearnTheLecturesAddingDescription)).setText("تعريف الدوال واستدعاؤها");
        form.findViewById(R.id.btnAdminFragmentLearnTheLecturesAddingSave).performClick();
        assertTrue(waitFor(form::isFinishing));
        JSONObject added = lecture("الدوال");
        // The lecture must point at the id the course tree lists for the chosen course.
        assertEquals(course("البرمجة").getInt("id"), added.getInt("course_id"));
        assertEquals("تعريف الدوال واستدعاؤها", added.getString("lecture_description"));

        // The lectures list is downloaded when its screen opens: open it again.
        AdminLearnActivity again = openCard(panel, R.id.functionality_card_learn, AdminLearnActivity.class);
        View againPager = again.findViewById(R.id.pagerAdminLinear);
        ((ViewPager2) againPager).setCurrentItem(1, false);
        assertTrue(waitFor(() -> row(againPager, "الدوال") != null));
        row(againPager, "الدوال").performClick();
        ActivityController<AdminLearnEditActivity> editing = Robolectric.buildActivity(AdminLearnEditActivity.class,
                shadowOf(again).getNextStartedActivity()).setup();
        editRow(editing.get().findViewById(R.id.fragmentAdminLearnEdit), "اسم المحاضرة: ", "الدوال المتقدمة");
        assertTrue(eventually(() -> lecture("الدوال المتقدمة") != null));
        // Back to the list.
        editing.get().onBackPressed();
        editing.pause().stop().destroy();

        // From here deleteRow and the row search must use the reopened screen, which shows the
        // renamed lecture.
        learn = again;
        pager = againPager;
        assertTrue(waitFor(() -> row(pager, "الدوال المتقدمة") != null));
        deleteRow(R.id.recyclerLearnAdminTheLectures, "الدوال المتقدمة");
        assertTrue(eventually(() -> lecture("الدوال المتقدمة") == null));
    }

    /**
     * Creates a course, has a fresh device ask to join it, activates that registration from the
     * admin, then deletes it and the course.
     */
    @Test
    public void activatesALearnersRegistrationAndDeletesIt() throws Exception {
        // A course of its own, and a learner of the business's app asking to join it.
        String name = "دورة التسجيل " + Long.toString(System.nanoTime(), 36);
        // A course of its own with a name made unique by nanoTime in base 36, so it cannot collide
        // with leftovers of earlier runs.
        post(BACKEND + "learn_courses_tree/create/android/", "UserToken", token, "course_name", name,
                "parent_id", "null", "course_fee", "10", "course_code", "REG", "course_theme_color", "ff009688",
                "course_icon_image_link", "");
        int courseId = course(name).getInt("id");
        // initiate_app with a unique DeviceID returns a device token that serves as the learner.
        String learner = post("https://api.market.example/public/home/initiate_app/android/", "DeviceID", "learner-" + System.nanoTime())
                .getJSONObject("data").getString("response");
        // Requested before the admin screen opens, so the list that screen downloads already
        // includes it.
        post(BACKEND + "home/request_material_registration/android/", "device_user_token", learner, "course_id", String.valueOf(courseId));
        AdminLearnActivity fresh = openCard(panel, R.id.functionality_card_learn, AdminLearnActivity.class);
        learn = fresh;
        pager = fresh.findViewById(R.id.pagerAdminLinear);
        ((ViewPager2) pager).setCurrentItem(2, false);
        View registrations = fresh.findViewById(R.id.recyclerLearnAdminRegistration);
        // Registration rows show the course name, so the unique name finds this one.
        assertTrue(waitFor(() -> row(registrations, name) != null));

        row(registrations, name).performClick();
        ActivityController<AdminLearnEditActivity> editing = Robolectric.buildActivity(AdminLearnEditActivity.class,
                shadowOf(fresh).getNextStartedActivity()).setup();
        // Setting "التفعيل: " to 1 must turn the registration's is_valid into "1" on the server.
        editRow(editing.get().findViewById(R.id.fragmentAdminLearnEdit), "التفعيل: ", "1");
        assertTrue(eventually(() -> registration(name).getString("is_valid").equals("1")));
        // Back to the list.
        editing.get().onBackPressed();
        editing.pause().stop().destroy();

        deleteRow(R.id.recyclerLearnAdminRegistration, name);
        assertTrue(eventually(() -> registration(name) == null));
        // Removes the helper course once its registration is gone; the reply is not checked.
        post(BACKEND + "learn_courses_tree/delete/android/", "UserToken", token, "id", String.valueOf(courseId));
    }

    /**
     * The first registration listed by learn_registered_materials whose course name matches, or
     * null when there is none.
     */
    private JSONObject registration(String courseName) throws Exception {
        JSONArray all = post(BACKEND + "learn_registered_materials/list_records/android/", "UserToken", token)
                .getJSONObject("data").getJSONArray("response");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("course_name").equals(courseName)) return all.getJSONObject(i);
        }
        return null;
    }
}
