/*
 * Holds one advertisement row of a RecyclerView list, finding its icon and name views once when
 * the holder is built so an adapter can bind data through the getters without searching the layout
 * again.
 */
package com.elnelin.sheikhsoukgallery.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheAdvertisements extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivTheAdvertisementsIcon;
    private TextView tvTheAdvertisementsName;

    public ViewHolderTheAdvertisements(View itemView) {
        super(itemView);
        this.itemView = itemView;

        // Each lookup returns null if the inflated row layout lacks that id.
        ivTheAdvertisementsIcon = itemView.findViewById(R.id.ivTheAdvertisementsIcon);
        tvTheAdvertisementsName = itemView.findViewById(R.id.tvTheAdvertisementsName);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvTheAdvertisementsIcon() {
        return ivTheAdvertisementsIcon;
    }

    public TextView getTvTheAdvertisementsName() {
        return tvTheAdvertisementsName;
    }
}
