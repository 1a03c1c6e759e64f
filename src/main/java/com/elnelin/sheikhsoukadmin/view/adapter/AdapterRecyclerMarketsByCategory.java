/*
 * Shows the markets of one category as rows that display each market's title.
 * AdapterRecyclerMarketsAll creates an instance for each category row whenever that row's market
 * data changes.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukadmin.model.entity.Market;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderRecyclerMarketsByCategories;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerMarketsByCategory extends RecyclerView.Adapter<ViewHolderRecyclerMarketsByCategories> {
    private List<Market> markets;

    @NonNull
    @Override
    public ViewHolderRecyclerMarketsByCategories onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_layout_item_markets_by_categories, viewGroup, false);
        return new ViewHolderRecyclerMarketsByCategories(v);
    }

    public AdapterRecyclerMarketsByCategory(List<Market> markets) {
        // The list is used by reference. A null list would fail as soon as getItemCount runs.
        this.markets = markets;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderRecyclerMarketsByCategories viewHolderRecyclerMarketsByCategories, int i) {
        Market market = markets.get(i);
        // Only the title is shown; no other Market field is bound here.
        viewHolderRecyclerMarketsByCategories.getTxtItemMarketByCategoriesMarketName().setText(market.getTitle());
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    /**
     * Replaces the list and rebinds all rows.
     */
    public void setData(List<Market> markets) {
        this.markets = markets;
        notifyDataSetChanged();
    }

}
