/*
 * Caches the four child views of one course row so a RecyclerView adapter can fill them without
 * repeated lookups. The constructor resolves each view by its id from the row layout once, and the
 * getters hand back those same references every time the recycled row is rebound.
 */
package com.elnelin.sheikhsouklearn.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheCourses extends RecyclerView.ViewHolder {
    private View itemView;
    private ImageView ivMaterialImage;
    private TextView tvMaterialName;
    private TextView tvMaterialNumberOfLectures;
    private TextView tvMaterialDecoration;
    /**
     * findViewById returns null for any id the inflated row lacks, so this holder must be built on
     * a layout that contains all four ids.
     */
    public ViewHolderTheCourses(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.ivMaterialImage = itemView.findViewById(R.id.ivMaterialImage);
        this.tvMaterialName = itemView.findViewById(R.id.tvMaterialName);
        this.tvMaterialNumberOfLectures = itemView.findViewById(R.id.tvMaterialNumberOfLectures);
        this.tvMaterialDecoration = itemView.findViewById(R.id.tvMaterialDecoration);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvMaterialImage() {
        return ivMaterialImage;
    }

    public TextView getTvMaterialName() {
        return tvMaterialName;
    }

    public TextView getTvMaterialNumberOfLectures() {
        return tvMaterialNumberOfLectures;
    }

    public TextView getTvMaterialDecoration() {
        return tvMaterialDecoration;
    }


}
