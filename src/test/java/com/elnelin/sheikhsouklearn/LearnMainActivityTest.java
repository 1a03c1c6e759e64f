/*
 * Robolectric tests that drive the learning home screen end to end. Most tests first seed Paper
 * storage and the static user token with businessOpened, build MainActivity, then wait with settle
 * until the course list has bound before they assert on texts, started intents, the registration
 * dialog or view-model values. rows flattens every visible text of the list in layout order, so a
 * course's lecture-count line is always the entry right after its name. The registration dialog is
 * looked up by its fragment tag, and each of its cascading levels is one spinner inside a bound
 * row of the dialog's recycler.
 */
package com.elnelin.sheikhsouklearn;

import static com.elnelin.sheikhsouklearn.LearnStart.LEARNER_TOKEN;
import static com.elnelin.sheikhsouklearn.LearnStart.businessOpened;
import static com.elnelin.sheikhsouklearn.LearnStart.idleFor;
import static com.elnelin.sheikhsouklearn.LearnStart.newLearnerToken;
import static com.elnelin.sheikhsouklearn.LearnStart.offline;
import static com.elnelin.sheikhsouklearn.LearnStart.settle;
import static com.elnelin.sheikhsouklearn.LearnStart.rows;
import static com.elnelin.sheikhsouklearn.LearnStart.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.View.Activity.ActivationActivity;
import com.elnelin.sheikhsouklearn.View.Activity.ActivityLecturesList;
import com.elnelin.sheikhsouklearn.View.Activity.MainActivity;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelRegistration;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.paperdb.Paper;

/** The learn home screen of business 3 "almanara" (stubs/data/learn.json). */
@RunWith(RobolectricTestRunner.class)
public class LearnMainActivityTest {

    /**
     * Builds and fully sets up a fresh activity, then blocks until a top-level course is bound, so
     * callers get a list that has synced and laid out.
     */
    private static MainActivity startHome() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvTheCourses);
        // Waits on a course name, not on lecture counts; tests that need counts wait for them
        // again, because counts can bind after the names.
        settle(() -> rows(rv).contains("اللغات"));
        return activity;
    }

    @Test
    public void syncsTheCoursesOfTheBusinessAndListsThemWithTheirLectureCounts() throws Exception {
        businessOpened("3", LEARNER_TOKEN);
        MainActivity activity = startHome();
        RecyclerView rv = activity.findViewById(R.id.rvTheCourses);
        // Waiting for a non-zero count makes sure the lecture data has arrived; until then every
        // count line can read zero.
        settle(() -> rows(rv).contains("عدد المحاضرات : 2"));

        // the live courses (not the deleted one); lectures only of the registered "البرمجة" tree
        List<String> shown = rows(rv);
        for (String course : new String[]{"البرمجة", "أساسيات جافا", "بايثون للمبتدئين", "اللغات", "الإنكليزية - المستوى الأول"}) {
            assertTrue(course, shown.contains(course));
        }
        // Since rows keeps layout order, indexOf(name) + 1 is that card's count line; the Java
        // course's registered tree gives 2 here and the Python course 1.
        assertEquals("عدد المحاضرات : 2", shown.get(shown.indexOf("أساسيات جافا") + 1));
        assertEquals("عدد المحاضرات : 1", shown.get(shown.indexOf("بايثون للمبتدئين") + 1));
        // A course with no lectures still gets a count line, showing zero rather than being left
        // out.
        assertEquals("عدد المحاضرات : 0", shown.get(shown.indexOf("الإنكليزية - المستوى الأول") + 1));
        assertFalse(shown.contains("دورة ملغاة"));
        // businessOpened deleted this key before the run, so a non-null value proves this start
        // wrote a sync marker for business 3.
        assertNotNull(Paper.book().read("last_sync_business_card_3"));
    }

    @Test
    public void aLearnIconOpensTheLearnHome() {
        Activity layout = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the "learn" functionality for business 3 with theme 3 from a bare activity; only
        // the class of the next started intent is checked.
        Constants.openFunctionality(layout, "learn", 3, 3);
        assertEquals(MainActivity.class.getName(),
                shadowOf(layout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCourseCardOpensItsLecturesList() throws Exception {
        businessOpened("3", LEARNER_TOKEN);
        MainActivity activity = startHome();
        RecyclerView rv = activity.findViewById(R.id.rvTheCourses);
        // Scans the bound rows for the Java course; card stays null if no row matches, and the
        // click below then throws and fails the test.
        View card = null;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains("أساسيات جافا")) card = rv.getChildAt(i);
        }
        card.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLecturesList.class.getName(), started.getComponent().getClassName());
        // 0 is the fallback of getIntExtra, so a missing course id fails this check instead of
        // passing silently.
        assertEquals(2, started.getIntExtra("parentCourseID", 0));
        assertEquals("FF009688", started.getStringExtra("parentCourseThemeColor"));
    }

    @Test
    public void switchingToAnotherBusinessShowsOnlyItsCourses() throws Exception {
        businessOpened("3", LEARNER_TOKEN);
        // Finishing the first home leaves business 3's synced data in storage, which is what the
        // second start must not show.
        startHome().finish();

        businessOpened("9", LEARNER_TOKEN);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvTheCourses);
        settle(() -> rows(rv).contains("الإسعافات الأولية"));
        // Waits another half second so any late rows of the earlier business would have time to
        // bind before the exact check.
        idleFor(500);
        // Comparing the whole list pins the content exactly: one empty text, then the single
        // course and its zero count, so any extra row fails.
        assertEquals("[, الإسعافات الأولية, عدد المحاضرات : 0]", rows(rv).toString());
    }

    @Test
    public void theRegistrationDialogSendsTheDeepestChosenCourse() throws Exception {
        // A new device token has no earlier requests, so its first send can be accepted.
        String token = newLearnerToken();
        businessOpened("3", token);
        MainActivity activity = startHome();
        activity.findViewById(R.id.main_activity_layout_fab_download).performClick();
        // Waits until the dialog exists, shows only its first level, and that level has loaded the
        // root courses; position 0 is a placeholder, so > 0 means a real entry.
        settle(() -> dialog(activity) != null && spinners(dialog(activity)).size() == 1
                && position(spinners(dialog(activity)).get(0), "اللغات") > 0);
        View dialogView = dialog(activity).getView();
        Spinner roots = spinners(dialog(activity)).get(0);
        roots.setSelection(position(roots, "البرمجة"));
        // Choosing a root that has children adds a second level, which appears as a second bound
        // row.
        settle(() -> spinners(dialog(activity)).size() == 2);
        Spinner children = spinners(dialog(activity)).get(1);
        // Each level starts with the placeholder item at position 0, which is why course positions
        // are checked against > 0.
        assertEquals("-- اختر من القائمة --", ((CourseTree) children.getItemAtPosition(0)).getCourseName());
        assertTrue(position(children, "أساسيات جافا") > 0);
        children.setSelection(position(children, "بايثون للمبتدئين"));
        // Lets the selection settle so the deepest chosen course is what gets sent.
        idleFor(200);

        // The result is read from the activity-scoped ViewModelRegistration, so the dialog's send
        // has to report into this same instance for the assertion to pass.
        ViewModelRegistration registration = new ViewModelProvider(activity).get(ViewModelRegistration.class);
        dialogView.findViewById(R.id.txtDialogLearnFilterSend).performClick();
        // The dialog removes itself after a successful send, so the wait ends when its tag no
        // longer resolves.
        settle(() -> dialog(activity) == null);
        assertEquals(Boolean.TRUE, registration.learnSendParticipationResponse.getValue());

        // the stand-in keeps the request: the same course again is refused
        registration.learnSendParticipation(token, "3");
        // The LiveData still holds TRUE from the first send, so the wait looks for FALSE
        // specifically; the repeat for course 3 with the same token is refused.
        settle(() -> Boolean.FALSE.equals(registration.learnSendParticipationResponse.getValue()));
        assertEquals(Boolean.FALSE, registration.learnSendParticipationResponse.getValue());
    }

    @Test
    public void takesTheBusinessThemeAndContactsItOnWhatsApp() throws Exception {
        businessOpened("3", LEARNER_TOKEN);
        // what MainActivityLayout has cached of business 3 (theme 3) before its learn icon is tapped
        MainActivityLayoutViewModel layout = new MainActivityLayoutViewModel(RuntimeEnvironment.getApplication());
        // Downloads business 3's card with theme 3 so its theme is cached before the learn home
        // reads it.
        layout.downloadBusinessCardContent(3, 3);
        LiveData<CashAppTheme> theme = layout.getAppTheme(3);
        // An empty observer keeps the LiveData active; without an observer its value may never
        // load and the wait below would not end.
        theme.observeForever(t -> { });
        settle(() -> theme.getValue() != null);

        MainActivity activity = startHome();
        FloatingActionButton contact = activity.findViewById(R.id.fabLearnContactUs);
        FloatingActionButton register = activity.findViewById(R.id.main_activity_layout_fab_download);
        // Both buttons take their tints from the cached theme, each with its own color.
        assertEquals(Color.parseColor("#FFEB3B"), contact.getBackgroundTintList().getDefaultColor());
        assertEquals(Color.parseColor("#1976D2"), register.getBackgroundTintList().getDefaultColor());

        // The contact button starts a VIEW intent whose data is the WhatsApp send URL built from
        // the business phone and a text; the whole string is compared.
        contact.performClick();
        Intent whatsApp = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, whatsApp.getAction());
        assertEquals("https://api.whatsapp.com/send?phone=963933333333&text=0 0", whatsApp.getDataString());
    }

    @Test
    public void offlineTheSyncedCoursesStillShow() throws Exception {
        businessOpened("3", LEARNER_TOKEN);
        startHome().finish();
        // offline marks every network disconnected but keeps them, so the connectivity check
        // reports no network while the activity still starts normally.
        offline();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView rv = activity.findViewById(R.id.rvTheCourses);
        // With no network, the rows can only come from what the earlier start stored.
        settle(() -> rows(rv).contains("أساسيات جافا"));
        List<String> shown = rows(rv);
        // no lecture counts without a network (the ViewModel gives none)
        assertEquals("عدد المحاضرات : 0", shown.get(shown.indexOf("أساسيات جافا") + 1));
    }

    @Test
    public void theRegistrationDialogSendsNothingWithoutAChoiceAndListsChildrenOnceWhenReopened() throws Exception {
        businessOpened("3", LEARNER_TOKEN);
        MainActivity activity = startHome();
        activity.findViewById(R.id.main_activity_layout_fab_download).performClick();
        settle(() -> dialog(activity) != null && spinners(dialog(activity)).size() == 1
                && position(spinners(dialog(activity)).get(0), "اللغات") > 0);
        View first = dialog(activity).getView();
        // Sending with no course chosen must do nothing: the dialog stays open and its progress
        // bar stays hidden.
        first.findViewById(R.id.txtDialogLearnFilterSend).performClick();
        idleFor(200);
        assertNotNull(dialog(activity));
        assertEquals(View.GONE, first.findViewById(R.id.progressBarLearnDialogFilter).getVisibility());
        // Cancel dismisses the first dialog so the next click opens a second one in the same
        // activity.
        first.findViewById(R.id.txtDialogLearnFilterCancel).performClick();
        settle(() -> dialog(activity) == null);

        activity.findViewById(R.id.main_activity_layout_fab_download).performClick();
        settle(() -> dialog(activity) != null && spinners(dialog(activity)).size() == 1
                && position(spinners(dialog(activity)).get(0), "اللغات") > 0);
        // The extra wait gives any repeated load of the children time to arrive before they are
        // counted.
        idleFor(500);
        Spinner roots = spinners(dialog(activity)).get(0);
        roots.setSelection(position(roots, "البرمجة"));
        settle(() -> spinners(dialog(activity)).size() == 2);
        Spinner children = spinners(dialog(activity)).get(1);
        // Counts the Java course in the child level; exactly one means reopening did not append
        // the same children again.
        int java = 0;
        for (int i = 0; i < children.getCount(); i++) {
            if ("أساسيات جافا".equals(((CourseTree) children.getItemAtPosition(i)).getCourseName())) java++;
        }
        assertEquals(1, java);
    }

    @Test
    public void theSocialButtonsSendTheirIntents() throws Exception {
        businessOpened("3", LEARNER_TOKEN);
        MainActivity activity = startHome();

        // Each click queues one intent and getNextStartedActivity removes it, so each assertion
        // reads the intent of the click just before it.
        activity.findViewById(R.id.bFacebook).performClick();
        assertEquals("fb://page/000000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.bTelegram).performClick();
        assertEquals("http://telegram.me/ExampleChannel", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.bWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=000000000000", shadowOf(activity).getNextStartedActivity().getDataString());
        // With WhatsApp installed, its conversation screen opens.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Installing a package named com.whatsapp in the shadow package manager makes the WhatsApp
        // button take its other branch, an explicit conversation screen.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        activity.findViewById(R.id.bWhatsapp).performClick();
        Intent conversation = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp.Conversation", conversation.getComponent().getClassName());
        // The conversation is addressed by a jid extra, the phone number followed by the WhatsApp
        // domain.
        assertEquals("000000000000@s.whatsapp.net", conversation.getStringExtra("jid"));
        // The activation icon starts ActivationActivity.
        activity.findViewById(R.id.ivOpenActivationActivity).performClick();
        assertEquals(ActivationActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The position of the course of that name in a level's spinner, -1 when absent. */
    private static int position(Spinner level, String courseName) {
        for (int i = 0; i < level.getCount(); i++) {
            // Spinner items are CourseTree objects compared by name; with repeated names the first
            // position wins.
            if (courseName.equals(((CourseTree) level.getItemAtPosition(i)).getCourseName())) return i;
        }
        return -1;
    }

    private static DialogFragment dialog(MainActivity activity) {
        // findFragmentByTag returns null when no fragment with this tag is added, which is how the
        // tests detect that the dialog closed.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("DialogLearnFilter");
    }

    private static List<Spinner> spinners(DialogFragment dialog) {
        List<Spinner> out = new java.util.ArrayList<>();
        // Only bound rows are children of the recycler, so the list holds one spinner per level
        // currently shown.
        RecyclerView levels = dialog.getView().findViewById(R.id.recyclerDialogLearnFilter);
        for (int i = 0; i < levels.getChildCount(); i++) {
            out.add(levels.getChildAt(i).findViewById(R.id.spinnerLearnRecyclerFilter));
        }
        return out;
    }
}
