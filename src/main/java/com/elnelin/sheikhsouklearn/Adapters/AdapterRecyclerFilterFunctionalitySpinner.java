/*
 * Binds course tree nodes to spinner rows. The closed spinner (getView) and its open list
 * (getDropDownView) both go through bindRow, so they look the same. bindRow inflates a row only
 * when no recycled view is offered; otherwise it reuses the holder kept in the view's tag. The
 * superclass and the field hold the same list, so the row count and the text looked up by position
 * agree.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.ViewHolders.ViewHolderFilterFunctionalitySpinner;
import com.elnelin.sheikhssouk.R;

import java.util.List;

/**
 * Spinner adapter of one filter level: one row per CourseTree node, showing its course name.
 * getItem returns the node itself, so a spinner's selected item can be cast to CourseTree.
 */
public class AdapterRecyclerFilterFunctionalitySpinner extends ArrayAdapter<CourseTree> {
    private Context context;
    private List<CourseTree> courseTreeList;
    private OnClickAdapter onClickAdapter;

    public AdapterRecyclerFilterFunctionalitySpinner(Context context, List<CourseTree> courseTreeList, OnClickAdapter onClickAdapter) {
        // The list given here drives getCount and getItem, so any later change to it needs
        // notifyDataSetChanged before the spinner shows it.
        super(context, R.layout.learn_item_recycler_filter_spinner, courseTreeList);
        this.context = context;
        this.courseTreeList = courseTreeList;
        this.onClickAdapter = onClickAdapter;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return bindRow(position, convertView, parent);
    }

    private View bindRow(int position, View convertView, ViewGroup parent) {
        ViewHolderFilterFunctionalitySpinner holder;
        if (convertView == null) {
            // Not attached to parent here, because the spinner adds the returned view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.learn_item_recycler_filter_spinner, parent, false);
            holder = new ViewHolderFilterFunctionalitySpinner(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderFilterFunctionalitySpinner) convertView.getTag();
        }
        holder.getTxtItemRecyclerSpinnerValue().setText(courseTreeList.get(position).getCourseName());
        return convertView;
    }
}
