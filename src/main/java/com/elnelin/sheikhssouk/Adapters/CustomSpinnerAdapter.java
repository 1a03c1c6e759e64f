/*
 * Spinner adapter that shows items from its own list, not from ArrayAdapter's internal storage.
 * Both constructors call super without objects, so getCount, getItem and clear are overridden to
 * work on data. The closed view and the dropdown rows inflate the same layout. Each shows
 * getNameAr for a BusinessFunctionality or getTitle for a Category, with colorAccent text when
 * closed and colorText text in the dropdown.
 */
package com.elnelin.sheikhssouk.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class CustomSpinnerAdapter<T> extends ArrayAdapter<T> {
    Context context;
    /**
     * Null until the three-argument constructor or setData supplies a list; getCount treats null
     * as an empty list.
     */
    List<T> data;

    public CustomSpinnerAdapter(@NonNull Context context, int resource) {
        super(context, resource);
        this.context = context;
    }

    public CustomSpinnerAdapter(@NonNull Context context, int resource, List<T> data) {
        super(context, resource);
        this.context = context;
        this.data = data;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise it inflates a new one without
        // attaching it to a parent.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.costum_spinner_layout, null);
        TextView tv = convertView.findViewById(R.id.textview_spinner_layout);
        tv.setTextColor(context.getResources().getColor(R.color.colorText));
        // Items of any other type leave the text as the layout or the recycled view last set it.
        if (data.get(position) instanceof BusinessFunctionality)
            tv.setText(((BusinessFunctionality)data.get(position)).getNameAr());
        else if (data.get(position) instanceof Category)
            tv.setText(((Category)data.get(position)).getTitle());
        return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.costum_spinner_layout, null);
        TextView tv = convertView.findViewById(R.id.textview_spinner_layout);
        tv.setTextColor(context.getResources().getColor(R.color.colorAccent));
        if (data.get(position) instanceof BusinessFunctionality)
            tv.setText(((BusinessFunctionality) data.get(position)).getNameAr());
        else if (data.get(position) instanceof Category)
            tv.setText(((Category) data.get(position)).getTitle());
        return convertView;
    }

    @Nullable
    @Override
    public T getItem(int position) {
        // Unlike getCount, there is no null check here, so data must be set before the spinner
        // asks for items.
        return data.get(position);
    }

    @Override
    public int getCount() {
        if (data == null)
            return 0;
        return data.size();
    }

    @Override
    public void clear() {
        // Empties the caller's own list, since data is a shared reference, and refreshes only when
        // a list exists.
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the reference without copying, so later edits to the caller's list show up after the
     * next notifyDataSetChanged.
     */
    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
