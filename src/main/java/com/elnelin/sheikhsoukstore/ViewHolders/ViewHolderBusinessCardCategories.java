/*
 * Holds the name label of one category card row and sets its text when the adapter binds a
 * position.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderBusinessCardCategories extends RecyclerView.ViewHolder {
    TextView tvBusinessCardCategoryName, tvBusinessCardCategoryColorRibbon;

    public ViewHolderBusinessCardCategories(@NonNull View itemView) {
        super(itemView);
        tvBusinessCardCategoryName = itemView.findViewById(R.id.tvBusinessCardCategoryName);
    }

    /**
     * A null category leaves the label empty, because TextView shows null as no text.
     */
    public void bind(String category) {
        tvBusinessCardCategoryName.setText(category);
    }
}
