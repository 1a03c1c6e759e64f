/*
 * Wraps one item whose layout contains a nested RecyclerView, giving the outer adapter access to
 * the inner list so it can set that list up for each position.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderProfileRecyclerViews extends RecyclerView.ViewHolder {
    private View itemView;
    RecyclerView rvProfileRecyclerView;

    public ViewHolderProfileRecyclerViews(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        rvProfileRecyclerView = itemView.findViewById(R.id.rvProfileRecyclerView);
    }

    public View getItemView() {
        return itemView;
    }

    public RecyclerView getRvProfileRecyclerView() {
        return rvProfileRecyclerView;
    }
}
