/*
 * Caches the image and three text views of one course-tree row, so an adapter can fill them
 * through the getters without searching the row again on each bind. All lookups happen once, in
 * the constructor, against the row view passed in.
 */
package com.elnelin.sheikhsouklearn.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderCourseTree extends RecyclerView.ViewHolder {
    private TextView tvMaterialName,tvMaterialNumberOfLectures,tvMaterialDecoration;
    private ImageView ivMaterialImage;
    private View view;

    /**
     * The row layout must define all four ids; if one is missing, its getter returns null and
     * binding code would fail on it.
     */
    public ViewHolderCourseTree(@NonNull View itemView) {
        super(itemView);
        view = itemView;
        ivMaterialImage = itemView.findViewById(R.id.ivMaterialImage);
        tvMaterialName = view.findViewById(R.id.tvMaterialName);
        tvMaterialNumberOfLectures = view.findViewById(R.id.tvMaterialNumberOfLectures);
        tvMaterialDecoration = view.findViewById(R.id.tvMaterialDecoration);


    }

    public View getView() {
        return view;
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
