/*
 * Caches the views of one category row, namely a container, a color ribbon, the name label and a
 * nested RecyclerView for sub-categories, so the adapter can fill each row and set up its inner
 * list through the getters.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheCategories extends RecyclerView.ViewHolder {
    private View itemView;
    private LinearLayout llCategory;
    private TextView tvCategoryColorRibbon;
    private TextView tvCategoryName;
    private RecyclerView rvSubCategories;

    /**
     * All four lookups run once per holder; as holders are recycled, whatever the adapter set on
     * these views stays until it sets them again.
     */
    public ViewHolderTheCategories(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        llCategory = itemView.findViewById(R.id.llCategory);
        tvCategoryColorRibbon = itemView.findViewById(R.id.tvCategoryColorRibbon);
        tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
        rvSubCategories = itemView.findViewById(R.id.rvSubCategories);
    }

    public View getItemView() {
        return itemView;
    }

    public LinearLayout getLlCategory() {
        return llCategory;
    }

    public TextView getTvCategoryColorRibbon() {
        return tvCategoryColorRibbon;
    }

    public TextView getTvCategoryName() {
        return tvCategoryName;
    }

    public RecyclerView getRvSubCategories() {
        return rvSubCategories;
    }
}
