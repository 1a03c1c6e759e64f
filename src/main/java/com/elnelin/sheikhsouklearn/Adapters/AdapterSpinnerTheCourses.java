/*
 * Supplies TheSpinnerCourses entries to a spinner through BaseAdapter and renders each entry's
 * course name in the single TextView of learn_custom_spinner. Every callback reads the one list
 * field, which setData replaces before asking the spinner to redraw, so count, item lookup and
 * drawn text always come from the same list.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnelin.sheikhsouklearn.Models.Entities.TheSpinnerCourses;
import com.elnelin.sheikhssouk.R;

import java.util.List;

/**
 * Spinner adapter that shows each course name from TheSpinnerCourses in the learn_custom_spinner layout.
 */
public class AdapterSpinnerTheCourses extends BaseAdapter {

    private Context context;
    private List<TheSpinnerCourses> theSpinnerCoursesList;

    public AdapterSpinnerTheCourses(Context context, List<TheSpinnerCourses> theSpinnerCoursesList) {
        this.context = context;
        this.theSpinnerCoursesList = theSpinnerCoursesList;
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // When the list is null, size() throws and the catch leaves count at 0, so an adapter
            // built before data arrives shows an empty spinner.
            count = theSpinnerCoursesList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public TheSpinnerCourses getItem(int position) {
        // This is a direct index into the list, so a position at or beyond getCount() throws
        // IndexOutOfBoundsException.
        return theSpinnerCoursesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row IDs equal positions, so the same course can get a different ID after setData
        // reorders or changes the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Inflate Layout
        view = LayoutInflater.from(context).inflate(R.layout.learn_custom_spinner, viewGroup, false);

        // Set the TextView Data
        TextView textView = view.findViewById(R.id.tvSpinnerItemTextTwo);
        // Each call inflates a fresh view rather than reusing the view argument, then fills
        // tvSpinnerItemTextTwo with the course name.
        textView.setText(getItem(position).getSpinnerCourseName());

        return view;
    }

    // To update data in the adapter
    public void setData(List<TheSpinnerCourses> theSpinnerCoursesList){
        // Only the reference is swapped, so later edits to the caller's list also show up here
        // once the spinner redraws.
        this.theSpinnerCoursesList = theSpinnerCoursesList;
        notifyDataSetChanged();
    }
}
