/*
 * Caches the container layout and three text views of one lecture row, looked up once in the
 * constructor, so an adapter can fill and style the row through the getters.
 */
package com.elnelin.sheikhsouklearn.ViewHolders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheLectures extends RecyclerView.ViewHolder {
    /**
     * This private field has the same name as the inherited itemView field and is set to the same
     * view in the constructor, so getItemView returns that same object.
     */
    private View itemView;
    private TextView tvLectureDecoration,tvLectureName,tvLectureDescription;
    private LinearLayout llLectureLayout;

    public ViewHolderTheLectures(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        llLectureLayout = itemView.findViewById(R.id.llLectureLayout);
        tvLectureDecoration = itemView.findViewById(R.id.tvLectureDecoration);
        tvLectureName = itemView.findViewById(R.id.tvLectureName);
        tvLectureDescription = itemView.findViewById(R.id.tvLectureDescription);
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTvLectureDecoration() {
        return tvLectureDecoration;
    }

    public TextView getTvLectureName() {
        return tvLectureName;
    }

    public TextView getTvLectureDescription() {
        return tvLectureDescription;
    }

    public LinearLayout getLlLectureLayout() {
        return llLectureLayout;
    }
}
