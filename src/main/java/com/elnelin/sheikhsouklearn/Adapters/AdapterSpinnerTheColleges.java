/*
 * Feeds TheColleges rows to a spinner through BaseAdapter and shows each row as one TextView
 * holding the college name. getCount, getItem and getView all read the same list field, and
 * setData swaps that field and then notifies the spinner to redraw.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnelin.sheikhsouklearn.Models.Entities.TheColleges;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

/**
 * Spinner adapter that shows the college name for each entry in the learn_custom_spinner layout.
 */
public class AdapterSpinnerTheColleges extends BaseAdapter {
    private Context context;
    private List<TheColleges> theCollegesList;

    public AdapterSpinnerTheColleges(Context context, List<TheColleges> theCollegesList) {
        this.context = context;
        this.theCollegesList = theCollegesList;

        // Paper storage is initialised with the given context whenever this adapter is built.
        Paper.init(context);
    }

    @Override
    public int getCount() {
        int count = 0;
        try {
            // A null list makes size() throw; the catch keeps count at 0, so the spinner simply
            // shows no entries.
            count = theCollegesList.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    @Override
    public TheColleges getItem(int position) {
        return theCollegesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so it does not stay tied to one college after setData
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        // Inflate Layout
        view = LayoutInflater.from(context).inflate(R.layout.learn_custom_spinner, viewGroup, false);

        // Set the TextView Data
        TextView textView = view.findViewById(R.id.tvSpinnerItemTextTwo);
        // A new view is inflated on every call and the recycled view passed in is ignored; getItem
        // indexes the list directly, so position must be below getCount().
        textView.setText(getItem(position).getCollegeName());

        return view;
    }

    // To update data in the adapter
    public void setData(List<TheColleges> theCollegesList) {
        // The list is replaced by reference and not copied, and notifyDataSetChanged makes the
        // spinner call getCount and getView again.
        this.theCollegesList = theCollegesList;
        notifyDataSetChanged();
    }
}
