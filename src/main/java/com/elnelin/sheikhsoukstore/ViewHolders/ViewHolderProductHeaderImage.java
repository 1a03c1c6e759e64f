/*
 * Caches the single image view of a product header item so the adapter can load a picture into it
 * through the getter.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderProductHeaderImage extends RecyclerView.ViewHolder {
    private View itemView;
    private ImageView ivProductImageHeader;

    /**
     * The lookup happens once per holder, not on each bind.
     */
    public ViewHolderProductHeaderImage(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        ivProductImageHeader = itemView.findViewById(R.id.ivProductImageHeader);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvProductImageHeader() {
        return ivProductImageHeader;
    }
}
