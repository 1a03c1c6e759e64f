/*
 * Holds one city row of a RecyclerView list, finding its icon and name views once at construction
 * so an adapter can bind data through the getters.
 */
package com.elnelin.sheikhsoukgallery.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheCities extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivTheCitiesIcon;
    private TextView tvTheCitiesName;

    public ViewHolderTheCities(View itemView) {
        super(itemView);
        this.itemView = itemView;

        // Each lookup returns null if the inflated row layout lacks that id.
        ivTheCitiesIcon = itemView.findViewById(R.id.ivTheCitiesIcon);
        tvTheCitiesName = itemView.findViewById(R.id.tvTheCitiesName);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvTheCitiesIcon() {
        return ivTheCitiesIcon;
    }

    public TextView getTvTheCitiesName() {
        return tvTheCitiesName;
    }
}
