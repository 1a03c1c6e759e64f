/*
 * Holds a market group's title and a nested RecyclerView that lists the markets of that group,
 * found once in the constructor and exposed through getters.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderRecyclerMarketsAll extends RecyclerView.ViewHolder {

    private View view;
    private TextView txtItemMarketTitle;
    private RecyclerView recyclerShowMarketsByCategories;

    /**
     * The nested RecyclerView is only exposed here; its adapter and layout manager are set by the
     * code that binds this holder.
     */
    public ViewHolderRecyclerMarketsAll(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.txtItemMarketTitle = (TextView) itemView.findViewById(R.id.txtItemMarketTitle);
        this.recyclerShowMarketsByCategories = view.findViewById(R.id.recyclerShowMarketsByCategories);
    }

    public View getView() {
        return view;
    }

    public TextView getTxtItemMarketTitle() {
        return txtItemMarketTitle;
    }

    public RecyclerView getRecyclerShowMarketsByCategories() {
        return recyclerShowMarketsByCategories;
    }

}
