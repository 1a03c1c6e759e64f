/*
 * Shows BusinessFunctionality items in a RecyclerView, binding each through
 * ViewHolderFunctionality and passing the tapped item to the listener given at construction.
 */
package com.elnelin.sheikhssouk.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewHolders.ViewHolderFunctionality;

import java.util.ArrayList;
import java.util.List;

public class AdapterFunctionality extends RecyclerView.Adapter<ViewHolderFunctionality> {
    /**
     * Empty until setData is called, so the list shows no rows before then.
     */
    List<BusinessFunctionality> functionalities = new ArrayList<>();
    private AdapterFunctionalityListener listener;

    public AdapterFunctionality(AdapterFunctionalityListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderFunctionality onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_item_functionality, parent, false);
        return new ViewHolderFunctionality(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderFunctionality holder, int position) {
        holder.bind(functionalities.get(position));
        // The click listener is set again on every bind, which replaces the one left on a recycled
        // holder.
        holder.itemView.setOnClickListener((v) -> {
            listener.onClick(functionalities.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return functionalities.size();
    }

    /**
     * Keeps the passed list itself rather than a copy and redraws every row, so later edits to
     * that list only show after another notify.
     */
    public void setData(ArrayList<BusinessFunctionality> newList) {
        this.functionalities = newList;
        notifyDataSetChanged();
    }

    public interface AdapterFunctionalityListener {
        void onClick(BusinessFunctionality businessFunctionality);
    }
}
