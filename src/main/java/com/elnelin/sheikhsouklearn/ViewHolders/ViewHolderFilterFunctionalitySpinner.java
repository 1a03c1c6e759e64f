/*
 * Holds one spinner entry row and its single value text view, found once when the holder is built
 * so each bind reuses it.
 */
package com.elnelin.sheikhsouklearn.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderFilterFunctionalitySpinner extends RecyclerView.ViewHolder {
    private View view;
    private TextView txtItemRecyclerSpinnerValue;

    public ViewHolderFilterFunctionalitySpinner(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        // The getter returns null later if the row layout lacks this id.
        txtItemRecyclerSpinnerValue = itemView.findViewById(R.id.txtItemRecyclerSpinnerValue);

    }

    public View getView() {
        return view;
    }

    public TextView getTxtItemRecyclerSpinnerValue() {
        return txtItemRecyclerSpinnerValue;
    }
}
