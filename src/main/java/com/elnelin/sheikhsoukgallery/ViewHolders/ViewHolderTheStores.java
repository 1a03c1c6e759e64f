/*
 * Holds one store row of a RecyclerView list, finding its icon, title and address views once at
 * construction so an adapter can bind data through the getters without searching again.
 */
package com.elnelin.sheikhsoukgallery.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheStores extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivTheStoresIcon;
    private TextView tvTheStoresTitle;
    private TextView tvTheStoresAddress;

    public ViewHolderTheStores(View itemView) {
        super(itemView);
        this.itemView = itemView;

        // All three ids must exist in the inflated row layout, or the matching field stays null.
        ivTheStoresIcon = itemView.findViewById(R.id.ivTheStoresIcon);
        tvTheStoresTitle = itemView.findViewById(R.id.tvTheStoresTitle);
        tvTheStoresAddress = itemView.findViewById(R.id.tvTheStoresAddress);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvTheStoresIcon() {
        return ivTheStoresIcon;
    }

    public TextView getTvTheStoresTitle() {
        return tvTheStoresTitle;
    }

    public TextView getTvTheStoresAddress() {
        return tvTheStoresAddress;
    }
}
