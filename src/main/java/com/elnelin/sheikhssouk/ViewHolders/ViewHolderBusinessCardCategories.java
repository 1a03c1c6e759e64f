/*
 * Binds one chip of a category or functionality row. It picks the label by the runtime type of the
 * item, so one holder class serves lists of BusinessFunctionality, Category or plain values.
 */
package com.elnelin.sheikhssouk.ViewHolders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.R;

/**
 * One chip of a category or functionality row (layout_item_business_card_category).
 */
public class ViewHolderBusinessCardCategories extends RecyclerView.ViewHolder {
    private final LinearLayout llBusinessCardCategory;
    private final TextView tvBusinessCardCategoryName;

    public ViewHolderBusinessCardCategories(@NonNull View itemView) {
        super(itemView);
        llBusinessCardCategory = itemView.findViewById(R.id.llBusinessCardCategory);
        tvBusinessCardCategoryName = itemView.findViewById(R.id.tvBusinessCardCategoryName);
    }

    /**
     * Shows the Arabic name of a functionality, the title of a category, or the text of anything
     * else.
     */
    public <T> void bind(T item) {
        // A null item matches neither instanceof test and falls to the last branch, where
        // String.valueOf shows the text "null"; an Integer 5 would show "5".
        if (item instanceof BusinessFunctionality)
            tvBusinessCardCategoryName.setText(((BusinessFunctionality) item).getNameAr());
        else if (item instanceof Category)
            tvBusinessCardCategoryName.setText(((Category) item).getTitle());
        else
            tvBusinessCardCategoryName.setText(String.valueOf(item));
    }

    /**
     * Returns the chip's LinearLayout, not the whole item view, so a listener set on it applies to
     * that container.
     */
    public View getLayout() {
        return llBusinessCardCategory;
    }
}
