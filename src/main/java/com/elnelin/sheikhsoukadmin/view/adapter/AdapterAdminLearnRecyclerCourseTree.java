/*
 * Lists learning course tree entries, each showing its icon and course name with the content line
 * hidden. The context is captured when a holder is created and reused to load images during
 * binding. A click or long click serializes the whole entry to JSON with Gson and passes that
 * string to OnClickAdapter. The receiver therefore gets text, not the object itself.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminLearnRecyclerCourseTree;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterAdminLearnRecyclerCourseTree extends RecyclerView.Adapter<ViewHolderAdminLearnRecyclerCourseTree> {

    private List<AdminLearnCourseTree> adminLearnCourseTreeList;
    private Context context;

    private OnClickAdapter onClickAdapter;

    public AdapterAdminLearnRecyclerCourseTree(List<AdminLearnCourseTree> adminLearnPathList, OnClickAdapter onClickAdapter) {
        this.adminLearnCourseTreeList = adminLearnPathList;
        this.onClickAdapter = onClickAdapter;
    }

    @Override
    public ViewHolderAdminLearnRecyclerCourseTree onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_learn_item_recycler_course_tree,
                parent, false);

        // RecyclerView creates a holder before binding it, so this field is set before
        // onBindViewHolder uses it for Glide and resources.
        context = parent.getContext();
        return new ViewHolderAdminLearnRecyclerCourseTree(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAdminLearnRecyclerCourseTree holder, int position) {
        AdminLearnCourseTree adminLearnPath = adminLearnCourseTreeList.get(position);
        // The broken-image drawable is used only when the Glide call itself throws here.
        try {
            // Try loading the course icon
            Glide.with(context).load(adminLearnPath.getCourseIconImageLink()).into(holder.getImgAdminLearnItemCourseTreeImage());
        } catch (Exception e) {
            // Load OnError Image
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_image_broken)).into(holder.getImgAdminLearnItemCourseTreeImage());
        }

        // Setting Texts
        holder.getTxtAdminLearnItemCourseTreeTitle().setText(adminLearnPath.getCourseName());
        // The content line is hidden for every course entry.
        holder.getTxtAdminLearnItemCourseTreeContent().setVisibility(View.GONE);

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickAdapter.click(new Gson().toJson(adminLearnPath));
            }
        });

        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onClickAdapter.longClick(new Gson().toJson(adminLearnPath));
                // Returning true consumes the long press, so the normal click is not also
                // delivered.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, and an empty list shows no rows.
        return adminLearnCourseTreeList.size();
    }

    public void setData(List<AdminLearnCourseTree> adminLearnCourseTreeList) {
        this.adminLearnCourseTreeList = adminLearnCourseTreeList;
        // The whole list is replaced by reference, and every row is redrawn.
        notifyDataSetChanged();
    }
}
