/*
 * Caches a spinner and a text view from one filter row, so an adapter binding the row can reach
 * both through getters. The lookups run once, in the constructor.
 */
package com.elnelin.sheikhsouklearn.ViewHolders;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderFilterFunctionality extends RecyclerView.ViewHolder {
    private View view;
    private TextView txtLearnRecyclerFunction;
    private Spinner spinnerLearnRecyclerFilter;

    /**
     * Both ids must exist in the inflated row, or the matching getter returns null.
     */
    public ViewHolderFilterFunctionality(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        spinnerLearnRecyclerFilter = itemView.findViewById(R.id.spinnerLearnRecyclerFilter);
        txtLearnRecyclerFunction = view.findViewById(R.id.txtLearnRecyclerFunction);

    }

    public View getView() {
        return view;
    }

    public Spinner getSpinnerLearnRecyclerFilter() {
        return spinnerLearnRecyclerFilter;
    }

    public TextView getTxtLearnRecyclerFunction() {
        return txtLearnRecyclerFunction;
    }

}
