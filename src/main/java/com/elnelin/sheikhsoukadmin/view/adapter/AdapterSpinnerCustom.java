/*
 * Overrides getCount, getItem and both view methods to read from the items field, so entries added
 * through ArrayAdapter's own add methods are not shown.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter for any item type; each row shows the item's toString(). Like
 * AdapterSpinnerMainIcon it keeps its items in its own list.
 */
public class AdapterSpinnerCustom<T> extends ArrayAdapter<T> {

    /**
     * Starts empty, so the spinner shows nothing until setItems runs.
     */
    private List<T> items = new ArrayList<>();

    public AdapterSpinnerCustom(@NonNull Context context) {
        super(context, R.layout.costum_spinner_layout_custom);
    }

    /**
     * Keeps the caller's list reference and redraws; later edits to that list appear on the next
     * redraw.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Nullable
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The closed spinner's text is colorWhite, while drop-down rows use colorText.
        return row(position, convertView, R.color.colorWhite);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return row(position, convertView, R.color.colorText);
    }

    private View row(int position, View convertView, int textColor) {
        View row = convertView;
        if (convertView == null) {
            // Inflated with no parent. Recycled rows skip inflation but still get their color and
            // text set below.
            row = LayoutInflater.from(getContext()).inflate(R.layout.costum_spinner_layout_custom, null);
        }
        TextView tvSpinnerName = row.findViewById(R.id.textview_spinner_layout_custom);
        tvSpinnerName.setTextColor(getContext().getResources().getColor(textColor));
        // String.valueOf shows "null" for a null item instead of throwing.
        tvSpinnerName.setText(String.valueOf(items.get(position)));
        return row;
    }
}
