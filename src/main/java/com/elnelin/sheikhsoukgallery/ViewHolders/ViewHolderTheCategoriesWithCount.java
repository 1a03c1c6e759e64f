/*
 * Holds one category row that also shows a count, finding the icon, name and count views once at
 * construction so an adapter can bind data through the getters without repeated layout searches.
 */
package com.elnelin.sheikhsoukgallery.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheCategoriesWithCount extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivTheCategoriesIcon;
    private TextView tvTheCategoriesName;
    private TextView tvTheCategoriesCount;

    public ViewHolderTheCategoriesWithCount(View itemView) {
        super(itemView);
        this.itemView = itemView;

        ivTheCategoriesIcon = itemView.findViewById(R.id.ivTheCategoriesIcon);
        tvTheCategoriesName = itemView.findViewById(R.id.tvTheCategoriesName);
        // The row layout must also contain tvTheCategoriesCount; a missing id leaves that field
        // null.
        tvTheCategoriesCount = itemView.findViewById(R.id.tvTheCategoriesCount);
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

    public TextView getTvTheCategoriesCount() {
        return tvTheCategoriesCount;
    }
}
