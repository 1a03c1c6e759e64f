/*
 * Feeds AdminMainButtons titles to a spinner through ArrayAdapter. The closed view and the
 * drop-down rows use the same custom layout and show the title from the list held here. That list
 * is the same one passed to the ArrayAdapter, so counts and positions agree.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elnelin.sheikhsoukadmin.model.entity.AdminMainButtons;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterSpinnerMainButton extends ArrayAdapter<AdminMainButtons> {
    private List<AdminMainButtons> mainButtons;

    public AdapterSpinnerMainButton(Context context, List<AdminMainButtons> mainButtons) {
        super(context, R.layout.costum_spinner_layout, mainButtons);
        this.mainButtons = mainButtons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call. The recycled convertView is ignored, and with a
        // null parent the layout's root layout parameters are not applied.
        View row = inflater.inflate(R.layout.costum_spinner_layout, null, false);
        TextView txtCostumSpinnerLayout = row.findViewById(R.id.textview_spinner_layout);
        txtCostumSpinnerLayout.setText(mainButtons.get(position).getTitle());
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows are built the same way as the closed view, so both show identical title
        // text for a given position.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.costum_spinner_layout, null, false);
        TextView txtCostumSpinnerLayout = row.findViewById(R.id.textview_spinner_layout);
        txtCostumSpinnerLayout.setText(mainButtons.get(position).getTitle());
        return row;
    }
}
