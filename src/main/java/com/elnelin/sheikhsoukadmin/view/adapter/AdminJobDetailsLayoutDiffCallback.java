/*
 * Matches AdminDetailsLayout rows for a list differ. Rows are one item when their ids are equal.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;

public class AdminJobDetailsLayoutDiffCallback extends DiffUtil.ItemCallback<AdminDetailsLayout> {

    @Override
    public boolean areItemsTheSame(@NonNull AdminDetailsLayout oldItem, @NonNull AdminDetailsLayout newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(@NonNull AdminDetailsLayout oldItem, @NonNull AdminDetailsLayout newItem) {
        // Rows are unchanged when their trimmed content strings match, so outer whitespace alone
        // triggers no update.
        return oldItem.getContent().trim().equals(newItem.getContent().trim());
    }

}
