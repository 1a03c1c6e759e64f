/*
 * Finds the single image view of a nested image row once and hands it to AdapterLayout3ContentSub
 * for Glide loads.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderLayout3ContentSub extends RecyclerView.ViewHolder {
    private View view;
    private ImageView imgLayout3ItemContentSubImage;

    public ImageView getImgLayout3ItemContentSubImage() {
        return imgLayout3ItemContentSubImage;
    }

    public ViewHolderLayout3ContentSub(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        imgLayout3ItemContentSubImage = itemView.findViewById(R.id.imgLayout3ItemContentSubImage);
    }
}
