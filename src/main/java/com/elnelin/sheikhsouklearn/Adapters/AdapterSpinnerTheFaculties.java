/*
 * Shows TheFaculties rows in a spinner through BaseAdapter, one TextView per row holding the
 * faculty name. All callbacks share the single list field, and setData swaps that field and then
 * notifies the spinner, so a refresh always redraws from the newest list.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnelin.sheikhsouklearn.Models.Entities.TheFaculties;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

/**
 * Spinner adapter showing faculty names in the learn_custom_spinner layout.
 */
public class AdapterSpinnerTheFaculties extends BaseAdapter {

    private Context context;
    private List<TheFaculties> theFacultiesList;

    public AdapterSpinnerTheFaculties(Context context, List<TheFaculties> theFacultiesList) {
        this.context = context;
        this.theFacultiesList = theFacultiesList;

        // Paper storage is initialised with this context when the adapter is constructed.
        Paper.init(context);
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // If the list is null, size() throws and the catch returns 0, so the spinner stays
            // empty rather than crashing.
            count = theFacultiesList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public TheFaculties getItem(int position) {
        // This is direct indexing with no bounds check, so callers must keep position below
        // getCount().
        return theFacultiesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Inflate Layout
        view = LayoutInflater.from(context).inflate(R.layout.learn_custom_spinner, viewGroup, false);

        // Set the TextView Data
        TextView textView = view.findViewById(R.id.tvSpinnerItemTextTwo);
        // A fresh layout is inflated every time, then its tvSpinnerItemTextTwo gets the faculty
        // name.
        textView.setText(getItem(position).getFacultyName());

        return view;
    }

    // To update data in the adapter
    public void setData(List<TheFaculties> theFacultiesList) {
        // The list is kept by reference and not copied; notifyDataSetChanged makes the spinner
        // query count and views again.
        this.theFacultiesList = theFacultiesList;
        notifyDataSetChanged();
    }
}
