/*
 * Base type for admin detail rows: each subclass looks up its own child views and fills them from
 * an AdminDetailsLayout through bind.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;

public abstract class ViewHolderAdminDetails extends RecyclerView.ViewHolder {

    public ViewHolderAdminDetails(@NonNull View itemView) {
        super(itemView);

    }
    abstract void bind(AdminDetailsLayout object);
}
