/*
 * Binds a list of TheCourses rows into RecyclerView cards, each showing the course's decoded icon,
 * its name, its lecture count and a decoration strip coloured from the course's stored hex code.
 * The list is supplied at construction and replaced as a whole through setData, which then
 * triggers a full redraw. Tapping a card opens ActivityLecturesList and passes the course ID, code
 * and theme colour as string-keyed extras.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsouklearn.Models.Entities.TheCourses;
import com.elnelin.sheikhsouklearn.View.Activity.ActivityLecturesList;
import com.elnelin.sheikhsouklearn.ViewHolders.ViewHolderTheCourses;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerTheCourse extends RecyclerView.Adapter<ViewHolderTheCourses> {

    private Context context;
    /**
     * Held by reference and read on every bind and count, so it must not be changed from another
     * thread while the list is on screen.
     */
    private List<TheCourses> theCoursesList;

    public AdapterRecyclerTheCourse(Context context, List<TheCourses> theCoursesList) {
        this.context = context;
        this.theCoursesList = theCoursesList;
    }

    @NonNull
    @Override
    public ViewHolderTheCourses onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; passing parent
        // still lets the layout's size parameters apply.
        View view = LayoutInflater.from(context).inflate(R.layout.learn_layout_material, parent, false);
        return new ViewHolderTheCourses(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheCourses holder, int position) {

        // position always comes from RecyclerView and is below getItemCount(), so get(position)
        // stays in range.
        TheCourses theCourse = theCoursesList.get(position);

        // Convert Byte[] to bitmap
        byte[] blob = theCourse.getCourseIconImage();
        // The stored icon bytes are decoded into a full Bitmap again on every bind, including when
        // a recycled holder is rebound.
        Bitmap bitmap = BitmapFactory.decodeByteArray(blob, 0, blob.length);

        // Set Image in Image View
        Glide.with(context)
                .load(bitmap)
                .into(holder.getIvMaterialImage());

        // Set Texts
        holder.getTvMaterialName().setText(theCourse.getCourseName());
        // The lecture count is turned into text and followed by a space and a fixed Arabic label,
        // so 12 lectures shows as "12" plus the label.
        holder.getTvMaterialNumberOfLectures().setText(String.valueOf((theCourse.getNumOfLectures())) + " محاضرة");

        // Set TextView Background Color
        holder.getTvMaterialDecoration().setBackgroundColor(Color.parseColor("#" + theCourse.getCourseThemeColor()));

        // On Item Click
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            // The listener captures the course bound at this moment; when the holder is recycled,
            // a later bind replaces it with a listener for the new course.
            @Override
            public void onClick(View view) {

                // Go To Lectures Activity
                Intent intent = new Intent(context, ActivityLecturesList.class);
                // The keys are plain strings, so renaming one here needs the same change wherever
                // these extras are read.
                intent.putExtra("ParentID", theCourse.getCourseID());
                intent.putExtra("ParentCourseCode", theCourse.getCourseCode());
                intent.putExtra("ParentCourseThemeColor", theCourse.getCourseThemeColor());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return theCoursesList.size();
    }

    // To update data in the adapter
    public void setData(List<TheCourses> theCoursesList) {
        // The list is replaced rather than copied, and notifyDataSetChanged makes RecyclerView
        // rebind every visible row because no per-item difference is computed.
        this.theCoursesList = theCoursesList;
        notifyDataSetChanged();
    }
}
