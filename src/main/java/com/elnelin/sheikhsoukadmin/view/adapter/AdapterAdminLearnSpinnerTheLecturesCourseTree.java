/*
 * Adapts a list of AdminLearnCourseTree for a spinner, binding each row's text to the course name
 * through a view holder kept in the row's tag.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminLearnSpinnerTheLectureCourseTree;
import com.elnelin.sheikhssouk.R;
import com.google.gson.Gson;

import java.util.List;

/**
 * Spinner of courses for a lecture; each row, closed or in the drop-down, shows the course name.
 * The selection is read through the spinner (getItemAtPosition), so the OnClickAdapter is only kept.
 */
public class AdapterAdminLearnSpinnerTheLecturesCourseTree extends BaseAdapter {

    private final Context context;
    /**
     * Stored by reference, so later changes to the caller's list show once the adapter is notified
     * or the spinner redraws.
     */
    private final List<AdminLearnCourseTree> courseTreeList;
    private final OnClickAdapter onClickAdapter;

    public AdapterAdminLearnSpinnerTheLecturesCourseTree(Context context, List<AdminLearnCourseTree> courseTreeList, OnClickAdapter onClickAdapter) {
        this.context = context;
        this.courseTreeList = courseTreeList;
        this.onClickAdapter = onClickAdapter;
    }

    @Override
    public int getCount() {
        return courseTreeList.size();
    }

    @Override
    public AdminLearnCourseTree getItem(int i) {
        return courseTreeList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the course id rather than the position, so the spinner's selected item id is a
        // course id.
        return courseTreeList.get(i).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolderAdminLearnSpinnerTheLectureCourseTree holder;
        // A row is inflated and its holder stored in the tag only when no recycled view is
        // offered. A recycled row reuses its holder, so the view lookup is not repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.admin_learn_item_spinner_course_tree, parent, false);
            holder = new ViewHolderAdminLearnSpinnerTheLectureCourseTree(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderAdminLearnSpinnerTheLectureCourseTree) convertView.getTag();
        }
        // The text is set on every call because a recycled row still shows the previous course.
        holder.getTxtAdminLearnItemSpinnerCourseTree().setText(courseTreeList.get(i).getCourseName());
        return convertView;
    }
}
