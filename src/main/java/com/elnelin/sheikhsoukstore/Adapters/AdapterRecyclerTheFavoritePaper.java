/*
 * Adapts a list of CompleteStoreProduct entries to rows built from the profile favourite layout.
 * Row count follows the list size, and setData swaps the list and redraws all rows.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheFavourites;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerTheFavoritePaper extends RecyclerView.Adapter<ViewHolderTheFavourites>{

    private Context context;
    private CashAppTheme appTheme;
    private List<CompleteStoreProduct> theFavouriteList;

    /**
     * This constructor is package-private, so only classes in this package can create the adapter.
     * The list is stored by reference.
     */
    AdapterRecyclerTheFavoritePaper(Context context, List<CompleteStoreProduct> theFavouriteList, CashAppTheme appTheme) {
        this.context = context;
        this.theFavouriteList = theFavouriteList;
        this.appTheme = appTheme;
    }

    @NonNull
    @Override
    public ViewHolderTheFavourites onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_profile_favourite, parent, false);
        return new ViewHolderTheFavourites(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheFavourites holder, int position) {
        final CompleteStoreProduct theProduct = theFavouriteList.get(position);
    }

    @Override
    public int getItemCount() {
        return theFavouriteList.size();
    }

    public void setData(List<CompleteStoreProduct> theFavouriteList) {
        this.theFavouriteList = theFavouriteList;
        notifyDataSetChanged();
    }
}
