/*
 * Checks the learn package's lecture screens for course 2 of business 3. The home screen must
 * first sync the business under the learner token. The lectures list is then opened with the
 * intent a course card would send, and its rows are checked. A tap on a lecture row starts the
 * content activity, which is built from that intent and must load the lecture's HTML into its
 * WebView.
 */
package com.elnelin.sheikhsouklearn;

import static com.elnelin.sheikhsouklearn.LearnStart.LEARNER_TOKEN;
import static com.elnelin.sheikhsouklearn.LearnStart.businessOpened;
import static com.elnelin.sheikhsouklearn.LearnStart.rows;
import static com.elnelin.sheikhsouklearn.LearnStart.settle;
import static com.elnelin.sheikhsouklearn.LearnStart.texts;
import static com.elnelin.sheikhsouklearn.LearnStart.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklearn.View.Activity.ActivityLectureContent;
import com.elnelin.sheikhsouklearn.View.Activity.ActivityLecturesList;
import com.elnelin.sheikhsouklearn.View.Activity.MainActivity;
import com.elnelin.sheikhssouk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A course's lectures and a lecture's content, after the home screen synced business 3. */
@RunWith(RobolectricTestRunner.class)
public class LearnLecturesTest {

    /**
     * Opens the list only after the home screen's course row shows two lectures, which marks the
     * sync as done. It then waits for both lecture rows to be laid out.
     */
    private static ActivityLecturesList openJavaCourse() throws InterruptedException {
        // Marks business 3 as opened with the learner token before the home screen is built, so
        // the home screen syncs that business.
        businessOpened("3", LEARNER_TOKEN);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = home.findViewById(R.id.rvTheCourses);
        settle(() -> rows(courses).contains("عدد المحاضرات : 2"));
        // as the card of "أساسيات جافا" starts it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLecturesList.class)
                .putExtra("parentCourseID", 2).putExtra("parentCourseThemeColor", "FF009688");
        // ActivityLecturesList takes course id 2 and the colour from these extras.
        ActivityLecturesList list = Robolectric.buildActivity(ActivityLecturesList.class, intent).setup().get();
        RecyclerView lectures = list.findViewById(R.id.rvTheLectures);
        settle(() -> lectures.getChildCount() == 2);
        return list;
    }

    @Test
    public void theLecturesListShowsTheLecturesOfTheCourse() throws Exception {
        ActivityLecturesList list = openJavaCourse();
        RecyclerView lectures = list.findViewById(R.id.rvTheLectures);

        assertEquals(2, lectures.getAdapter().getItemCount());
        // withText returns the matching text view. The loops below walk up until the parent is the
        // RecyclerView, which yields the row itself.
        View first = withText(lectures, "المتغيرات والأنواع");
        View second = withText(lectures, "الحلقات");
        while (!(first.getParent() instanceof RecyclerView)) first = (View) first.getParent();
        while (!(second.getParent() instanceof RecyclerView)) second = (View) second.getParent();
        // The first lecture's row also shows its description.
        assertTrue(texts(first).contains("أول محاضرة في جافا"));
        // the second lecture has no description: its description view is hidden
        assertEquals(View.GONE, second.findViewById(R.id.tvLectureDescription).getVisibility());
    }

    @Test
    public void aLectureOpensItsHtmlContent() throws Exception {
        ActivityLecturesList list = openJavaCourse();
        // Walked up to the row as above, since a tap on the row is what starts the content.
        View row = withText(list.findViewById(R.id.rvTheLectures), "الحلقات");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();

        // Robolectric records the start without running it, so the activity is built from the
        // recorded intent.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityLectureContent.class.getName(), started.getComponent().getClassName());
        ActivityLectureContent content = Robolectric.buildActivity(ActivityLectureContent.class, started).setup().get();
        WebView web = content.findViewById(R.id.wvLecturesContainer);
        // The lecture's HTML is loaded exactly as stored.
        assertEquals("<h2>الحلقات</h2><p>for و while مع أمثلة.</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
