/*
 * On creation, reads the course id and the colour from the intent and attaches an empty adapter to
 * a vertical list. It then observes the view model's lectures for that course. Each emission
 * replaces the adapter's rows and passes the colour along with them. The observer is bound to this
 * activity, so it stops when the activity is destroyed.
 */
package com.elnelin.sheikhsouklearn.View.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklearn.Adapters.AdapterRecyclerTheLectures;
import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelTheLectures;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;

/**
 * Lists the lectures of one course, tinted with the course's theme color. Started from a course
 * card with the extras "parentCourseID" (int) and "parentCourseThemeColor".
 */
public class ActivityLecturesList extends AppCompatActivity {

    /**
     * The lecture last tapped in the list.
     */
    private static TheLectures currentLecture;

    private RecyclerView rvTheLectures;
    private AdapterRecyclerTheLectures adapterRecyclerTheLectures;
    private ViewModelTheLectures viewModelTheLectures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_activity_lectures_list);

        // A missing extra yields 0, and the list then shows the lectures whose parent is 0.
        int parentCourseID = getIntent().getIntExtra("parentCourseID", 0);
        String parentCourseThemeColor = getIntent().getStringExtra("parentCourseThemeColor");

        rvTheLectures = findViewById(R.id.rvTheLectures);
        adapterRecyclerTheLectures = new AdapterRecyclerTheLectures(this, new ArrayList<>());
        rvTheLectures.setLayoutManager(new LinearLayoutManager(this));
        rvTheLectures.setAdapter(adapterRecyclerTheLectures);

        viewModelTheLectures = new ViewModelProvider(this).get(ViewModelTheLectures.class);
        viewModelTheLectures.getTheLecturesByParentId(parentCourseID)
                .observe(this, theLecturesList -> adapterRecyclerTheLectures.setData(theLecturesList, parentCourseThemeColor));
    }

    /**
     * Static, so the value is shared by every instance of this activity and outlives a recreation
     * of the screen for as long as the process lives.
     */
    public static void assignTheCurrentLectureValue(TheLectures theLecture) {
        currentLecture = theLecture;
    }
}
