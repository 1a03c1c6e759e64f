/*
 * Checks that ActivationActivity starts from the choices kept in Paper storage: a stored year
 * hides the college and year spinners and leaves only courses. The reset button writes cleared
 * values, finishes the activity and starts a new one, which then shows the college choice again.
 */
package com.elnelin.sheikhsouklearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.elnelin.sheikhsouklearn.View.Activity.ActivationActivity;
import com.elnelin.sheikhssouk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.paperdb.Paper;

@RunWith(RobolectricTestRunner.class)
public class ActivationActivityTest {

    @Test
    public void opensWithTheKeptChoicesAndResetsThem() {
        // Paper must be initialised before book() is used.
        Paper.init(RuntimeEnvironment.getApplication());
        // Written before the activity is built, so that its creation reads the stored year.
        Paper.book().write("ChosenYear", "FIRST");
        ActivationActivity kept = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        // a chosen year leaves only the courses spinner
        assertEquals(View.GONE, kept.findViewById(R.id.sColleges).getVisibility());
        assertEquals(View.GONE, kept.findViewById(R.id.sYears).getVisibility());
        assertEquals(View.VISIBLE, kept.findViewById(R.id.sCourses).getVisibility());

        kept.findViewById(R.id.ivResetSelections).performClick();
        // The reset stores the text "null", not a null value, along with college id 0.
        assertEquals("null", Paper.book().read("ChosenYear"));
        assertEquals(Integer.valueOf(0), Paper.book().read("ChosenCollegeID"));
        assertTrue(kept.isFinishing());
        assertEquals(ActivationActivity.class.getName(),
                shadowOf(kept).getNextStartedActivity().getComponent().getClassName());

        // Built by hand, because Robolectric does not run the started intent.
        ActivationActivity fresh = Robolectric.buildActivity(ActivationActivity.class).setup().get();
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.sColleges).getVisibility());
        Spinner years = fresh.findViewById(R.id.sYears);
        assertEquals("- اختر السنة -", years.getAdapter().getItem(0));
        // With no college chosen, the years spinner holds only its prompt.
        assertEquals(1, years.getCount());
    }
}
