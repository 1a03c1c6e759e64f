/*
 * Supplies TheDepartments rows to a spinner through BaseAdapter, drawing each row as the
 * department name inside learn_custom_spinner. The constructor stores the context and list and
 * initialises Paper storage, and the count, item and view callbacks then read that list. setData
 * replaces the list and tells the spinner its data changed so every entry is drawn again.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnelin.sheikhsouklearn.Models.Entities.TheDepartments;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

/**
 * Spinner adapter listing department names in the learn_custom_spinner layout.
 */
public class AdapterSpinnerTheDepartments extends BaseAdapter {

    private Context context;
    private List<TheDepartments> theDepartmentsList;

    public AdapterSpinnerTheDepartments(Context context, List<TheDepartments> theDepartmentsList) {
        this.context = context;
        this.theDepartmentsList = theDepartmentsList;

        // Paper is initialised with the adapter's context each time an instance is created.
        Paper.init(context);
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // A null list makes size() throw here; the exception is printed and count stays 0, so
            // nothing is listed.
            count = theDepartmentsList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public TheDepartments getItem(int position) {
        // The position maps straight to the list index, so it must be in the range 0 to getCount()
        // - 1.
        return theDepartmentsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // IDs are positions, so they identify a slot in the spinner and not a particular
        // department.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Inflate Layout
        view = LayoutInflater.from(context).inflate(R.layout.learn_custom_spinner, viewGroup, false);

        // Set the TextView Data
        TextView textView = view.findViewById(R.id.tvSpinnerItemTextTwo);
        // A new row view is inflated for each call, so no view passed in by the spinner is reused.
        textView.setText(getItem(position).getDepartmentName());

        return view;
    }

    // To update data in the adapter
    public void setData(List<TheDepartments> theDepartmentsList) {
        // The new list replaces the old one by reference, and notifyDataSetChanged prompts the
        // spinner to rebuild its views from it.
        this.theDepartmentsList = theDepartmentsList;
        notifyDataSetChanged();
    }
}
