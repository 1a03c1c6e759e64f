/*
 * Supplies AdminIcon entries to a spinner, showing each entry's icon name in the one text view of
 * a shared row layout. A caller hands in the list through setIcons, which also tells the spinner
 * to redraw. The count and the items are read from that list, not from the base adapter's own
 * storage, which the constructor leaves empty. The collapsed selection and the open drop-down rows
 * reuse a recycled view when one is given, and they differ only in text color.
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

import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterSpinnerMainIcon extends ArrayAdapter<AdminIcon> {

    /**
     * Until setIcons is called this list is empty, so getCount returns 0 and the spinner shows no
     * rows.
     */
    private List<AdminIcon> icons = new ArrayList<>();

    public AdapterSpinnerMainIcon(@NonNull Context context) {
        super(context, R.layout.costum_spinner_layout);
    }

    public void setIcons(List<AdminIcon> icons) {
        // The caller's list reference is kept as is, so later edits to that list show only after
        // another notify call.
        this.icons = icons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Nullable
    @Override
    public AdminIcon getItem(int position) {
        // Positions come from the spinner and must lie in 0 to getCount() - 1, which is the range
        // of the same list.
        return icons.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (convertView == null){
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            row = layoutInflater.inflate(R.layout.costum_spinner_layout, null);
        }
        TextView tvSpinnerName = (TextView) row.findViewById(R.id.textview_spinner_layout);
        // White is used for the collapsed selection, while getDropDownView colors the list rows
        // with colorText.
        tvSpinnerName.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        tvSpinnerName.setText(icons.get(position).getIconName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (convertView == null){
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            row = layoutInflater.inflate(R.layout.costum_spinner_layout, null);
        }
        TextView tvSpinnerName = (TextView) row.findViewById(R.id.textview_spinner_layout);
        tvSpinnerName.setTextColor(getContext().getResources().getColor(R.color.colorText));
        tvSpinnerName.setText(icons.get(position).getIconName());
        return row;
    }

}
