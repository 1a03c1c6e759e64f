/*
 * Holds one category row of a RecyclerView list, finding its icon and name views once at
 * construction so an adapter can bind data through the getters without searching the layout again.
 */
package com.elnelin.sheikhsoukgallery.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheCategories extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivTheCategoriesIcon;
    private TextView tvTheCategoriesName;

    public ViewHolderTheCategories(View itemView) {
        super(itemView);
        this.itemView = itemView;

        // Each lookup returns null if the inflated row layout lacks that id.
        ivTheCategoriesIcon = itemView.findViewById(R.id.ivTheCategoriesIcon);
        tvTheCategoriesName = itemView.findViewById(R.id.tvTheCategoriesName);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvTheCategoriesIcon() {
        return ivTheCategoriesIcon;
    }

    public TextView getTvTheCategoriesName() {
        return tvTheCategoriesName;
    }
}
