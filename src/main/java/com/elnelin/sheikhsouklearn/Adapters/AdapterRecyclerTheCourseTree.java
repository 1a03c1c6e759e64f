/*
 * Lists courses as cards, each with a theme-colored stripe, a name, a Glide-loaded icon and a live
 * lecture count, and opens the lecture list of a course when its card is tapped. The
 * ViewModelLearnContent, taken from the hosting MainActivity, supplies a LiveData of lectures for
 * each course. Each bound holder gets one observer on that LiveData. Two identity maps track these
 * observers so each one can be removed before its holder is rebound or when the holder is
 * recycled. setData swaps the whole list and redraws every row.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Models.Entities.TheLectures;
import com.elnelin.sheikhsouklearn.View.Activity.ActivityLecturesList;
import com.elnelin.sheikhsouklearn.View.Activity.MainActivity;
import com.elnelin.sheikhsouklearn.ViewHolders.ViewHolderCourseTree;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelLearnContent;
import com.elnelin.sheikhssouk.R;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerTheCourseTree extends RecyclerView.Adapter<ViewHolderCourseTree> {
    private Context context;
    private ViewModelLearnContent viewModelLearnContent;
    private List<CourseTree> courseTreeList;
    /**
     * Keyed by holder reference, since IdentityHashMap compares keys with ==; the two maps gain
     * and lose the same holder together.
     */
    private final Map<ViewHolderCourseTree, LiveData<List<TheLectures>>> boundLectures = new IdentityHashMap<>();
    private final Map<ViewHolderCourseTree, Observer<List<TheLectures>>> boundObservers = new IdentityHashMap<>();

    public AdapterRecyclerTheCourseTree(Context context, List<CourseTree> courseTreeList) {

        this.context = context;
        this.courseTreeList = courseTreeList;
        // The context must be a MainActivity, or this cast throws; the ViewModel is scoped to that
        // activity, so users within it share one instance.
        viewModelLearnContent = new ViewModelProvider((MainActivity)context).get(ViewModelLearnContent.class);
    }

    @NonNull
    @Override
    public ViewHolderCourseTree onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.learn_layout_material,parent,false);
        return new ViewHolderCourseTree(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderCourseTree holder, int position) {


            CourseTree courseTree = courseTreeList.get(position);


            // Color can be called from the hexadecimalsystem , three colors RGB
            // Blue  0000FF
            // or Purple FF00FF





            try {
                // "#" sign to gain ARGB
                holder.getTvMaterialDecoration().setBackgroundColor(Color.parseColor("#"+courseTree.getCourseThemeColor()));
            }catch (Exception e){
                // Any parse failure, such as a null color producing "#null", falls back to opaque
                // white.
                holder.getTvMaterialDecoration().setBackgroundColor(Color.parseColor("#FFFFFFFF"));
            }



            holder.getTvMaterialName().setText(courseTree.getCourseName());




            Glide.with(context)
                    .load(courseTree.getCourseIconImageLink())
                    .into(holder.getIvMaterialImage());


            // The listener captures this position's courseTree; rebinding replaces it, so a reused
            // card opens the course it now shows.
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent activityIntent = new Intent(context, ActivityLecturesList.class);
                    // Passes the course id and the raw color string, without its '#', under these
                    // two keys.
                    activityIntent.putExtra("parentCourseID",courseTree.getId());
                    activityIntent.putExtra("parentCourseThemeColor",courseTree.getCourseThemeColor());

                    context.startActivity(activityIntent);
                }
            });

            // Display Number of Lectures for each Course Tree
            releaseLecturesObserver(holder);
            // The release just before this detaches any observer left over from this holder's
            // previous course, so an old course's count cannot overwrite this one.
            holder.getTvMaterialNumberOfLectures().setText("عدد المحاضرات : 0");
            // The count shows 0 until this LiveData delivers. The observer is tied to the
            // activity's lifecycle and writes into this holder. Offline the ViewModel gives no
            // LiveData, and the count stays 0.
            LiveData<List<TheLectures>> theLectures = viewModelLearnContent.getLearnContentTheLecturesByCourseId(courseTree.getId());
            if (theLectures != null) {
                Observer<List<TheLectures>> observer = new Observer<List<TheLectures>>() {
                @Override
                public void onChanged(List<TheLectures> theLecturesList) {
                    holder.getTvMaterialNumberOfLectures().setText("عدد المحاضرات : "+theLecturesList.size());
                }};
                theLectures.observe((MainActivity)context, observer);
                // Recorded so releaseLecturesObserver can later remove exactly this observer from
                // exactly this LiveData.
                boundLectures.put(holder, theLectures);
                boundObservers.put(holder, observer);
            }



    }

    @Override
    public int getItemCount() {
        return courseTreeList.size();
    }

    /**
     * Called when a holder is set aside for reuse; dropping its observer here stops count updates
     * into a view that no longer shows that course.
     */
    @Override
    public void onViewRecycled(@NonNull ViewHolderCourseTree holder) {
        super.onViewRecycled(holder);
        releaseLecturesObserver(holder);
    }

    /**
     * Removes the holder from both maps and detaches its observer; a holder with no entry, as on
     * its first bind or after the ViewModel returned null, is a no-op.
     */
    private void releaseLecturesObserver(ViewHolderCourseTree holder) {
        LiveData<List<TheLectures>> liveData = boundLectures.remove(holder);
        Observer<List<TheLectures>> observer = boundObservers.remove(holder);
        if (liveData != null && observer != null)
            liveData.removeObserver(observer);
    }




    /**
     * Replaces the list reference and rebinds every row; each rebind releases and re-adds that
     * row's lecture observer.
     */
    public void setData(List<CourseTree> courseTreeList){

        this.courseTreeList=courseTreeList;

        notifyDataSetChanged();

    }


}
