/*
 * Binds a list of learning-path items to RecyclerView rows. Each row shows the course icon, loaded
 * with Glide, and the course name, and its second text line is hidden. A tap or long press passes
 * the row's item to the OnClickAdapter callback as a JSON string built by Gson, so the receiver
 * gets a serialized form rather than the object. setData swaps the whole list and redraws every
 * row.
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
import com.elnelin.sheikhsoukadmin.model.AdminLearnPath;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminLearnRecyclerPathViewHolder;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterAdminLearnRecyclerPath extends RecyclerView.Adapter<ViewHolderAdminLearnRecyclerPathViewHolder> {
    /**
     * The caller's list is kept by reference. Changes the caller makes to it show only after
     * setData or another notify call.
     */
    private List<AdminLearnPath> adminLearnPathList;
    private Context context;
    private OnClickAdapter onClickAdapter;

    public AdapterAdminLearnRecyclerPath(List<AdminLearnPath> adminLearnPathList, OnClickAdapter onClickAdapter) {
        this.adminLearnPathList = adminLearnPathList;
        this.onClickAdapter = onClickAdapter;
    }

    @NonNull
    @Override
    public ViewHolderAdminLearnRecyclerPathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_learn_item_recycler_path, parent, false);
        // onBindViewHolder needs this context for Glide. A holder is always created before it is
        // bound, so the field is set by the time the first bind runs.
        this.context = parent.getContext();
        return new ViewHolderAdminLearnRecyclerPathViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAdminLearnRecyclerPathViewHolder holder, int position) {
        AdminLearnPath adminLearnPath = adminLearnPathList.get(position);
        // If the Glide call for the icon link throws, the catch loads the broken-image drawable
        // into the same image view instead.
        try {
            Glide.with(context).load(adminLearnPath.getCourseIconImageLink()).into(holder.getImgAdminLearnItemPathImage());
        } catch (Exception e) {
            Glide.with(context).load(context.getResources().getDrawable(R.drawable.ic_image_broken)).into(holder.getImgAdminLearnItemPathImage());
        }
        holder.getTxtAdminLearnItemPathTitle().setText(adminLearnPath.getCourseName());
        // The content line is always hidden, so each row shows only the icon and the course name.
        holder.getTxtAdminLearnItemPathContent().setVisibility(View.GONE);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is serialized when the row is tapped, so the JSON carries the object's
                // field values at that moment, not at bind time.
                onClickAdapter.click(new Gson().toJson(adminLearnPath));
            }
        });
        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onClickAdapter.longClick(new Gson().toJson(adminLearnPath));
                // Returning true consumes the long press, so the tap handler does not also run
                // when the press is released.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return adminLearnPathList.size();
    }

    public void setData(List<AdminLearnPath> adminLearnPathList) {
        this.adminLearnPathList = adminLearnPathList;
        notifyDataSetChanged();
    }

}
