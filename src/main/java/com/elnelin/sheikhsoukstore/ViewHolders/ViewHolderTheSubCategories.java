/*
 * Caches the colour ribbon and name views of one sub-category list row. Both are looked up once in
 * the constructor, so an adapter can set the name and ribbon colour through the getters without
 * searching the row again.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheSubCategories extends RecyclerView.ViewHolder {

    private View itemView;

    private TextView tvSubCategoryColorRibbon;
    private TextView tvSubCategoryName;

    public ViewHolderTheSubCategories(View Details) {
        super(Details);
        itemView = Details;
        tvSubCategoryColorRibbon = itemView.findViewById(R.id.tvSubCategoryColorRibbon);
        tvSubCategoryName = itemView.findViewById(R.id.tvSubCategoryName);
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTvSubCategoryColorRibbon() {
        return tvSubCategoryColorRibbon;
    }

    public TextView getTvSubCategoryName() {
        return tvSubCategoryName;
    }
}
