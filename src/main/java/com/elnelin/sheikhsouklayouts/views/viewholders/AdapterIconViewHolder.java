/*
 * Base holder for business-item rows; each subclass fills its own views from one BusinessData item
 * in bind.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.models.BusinessData;

public abstract class AdapterIconViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(BusinessData item);
    public AdapterIconViewHolder(View itemView) {
        super(itemView);
    }
}
