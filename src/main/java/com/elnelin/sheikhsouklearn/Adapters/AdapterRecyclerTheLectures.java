/*
 * Lists the lectures of one course, tinting each row from the parent course's theme color with a
 * solid stripe and a faint right-to-left gradient, and opens a lecture's content when it is
 * tapped. The color string arrives only through setData, together with the list, so rows bound
 * before that call fall back to white.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;
import com.elnelin.sheikhsouklearn.View.Activity.ActivityLectureContent;
import com.elnelin.sheikhsouklearn.View.Activity.ActivityLecturesList;
import com.elnelin.sheikhsouklearn.ViewHolders.ViewHolderTheLectures;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerTheLectures extends RecyclerView.Adapter<ViewHolderTheLectures> {
    private Context context;

    private List<TheLectures> theLecturesList;
    /**
     * Hex digits without '#'; null until setData is called.
     */
    private String parentCourseThemeColor;

    public AdapterRecyclerTheLectures(Context context, List<TheLectures> theLecturesList) {

        this.context = context;
        this.theLecturesList = theLecturesList;
    }

    @NonNull
    @Override
    public ViewHolderTheLectures onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.learn_layout_lecture,parent,false);
        return new ViewHolderTheLectures(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheLectures holder, int position) {


        TheLectures theLecture = theLecturesList.get(position);


        int themeColor;
        // A parse failure, e.g. a null field giving "#null", falls back to colorWhite; themeColor
        // then also feeds the gradient below.
        try {
            themeColor = Color.parseColor("#"+parentCourseThemeColor);
        } catch (IllegalArgumentException e) {
            themeColor = context.getResources().getColor(R.color.colorWhite);
        }
        holder.getTvLectureDecoration().setBackgroundColor(themeColor);

        holder.getTvLectureName().setText(theLecture.getLecture_name());

        // A description stored as the literal text "null" hides the view. VISIBLE is set again in
        // the else branch because a recycled row may still carry GONE from an earlier lecture.
        if (theLecture.getLecture_description().equals("null")){
            holder.getTvLectureDescription().setVisibility(View.GONE);

        }
        else {
            holder.getTvLectureDescription().setVisibility(View.VISIBLE);
            holder.getTvLectureDescription().setText(theLecture.getLecture_description());
        }

        // The mask drops the color's alpha, and 0x22 replaces it with a faint alpha
        // for the gradient.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,
                new int[] {context.getResources().getColor(R.color.colorWhite), (themeColor & 0x00FFFFFF) | 0x22000000});

        holder.getLlLectureLayout().setBackground(gd);


        // Hands the tapped lecture to ActivityLecturesList through a static method before starting
        // the content screen, which receives only the content string in the intent.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // set the current Lecture value
                ActivityLecturesList.assignTheCurrentLectureValue(theLecture);
                // Open Lecture Content in a new activity
                Intent activityIntent = new Intent(context, ActivityLectureContent.class);

                activityIntent.putExtra("lectureContent",theLecture.getLecture_content());

                context.startActivity(activityIntent);
            }
        });






    }

    @Override
    public int getItemCount() {
        return theLecturesList.size();
    }



    /**
     * The list and the color are set together, so every row rebinds with both.
     */
    public void setData(List<TheLectures> theLecturesList,String parentCourseThemeColor){
        this.theLecturesList=theLecturesList;
        this.parentCourseThemeColor=parentCourseThemeColor;



        notifyDataSetChanged();
    }
}
