/*
 * Lists lectures in a RecyclerView, showing each lecture's name and content text. A tap or long
 * press sends the lecture to the OnClickAdapter callback as a JSON string made by Gson. Unlike the
 * other learn adapters, this one leaves the content line visible. setData replaces the list and
 * redraws all rows.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminLearnRecyclerTheLectures;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterAdminLearnRecyclerTheLectures extends RecyclerView.Adapter<ViewHolderAdminLearnRecyclerTheLectures> {
    /**
     * The caller's list is held by reference. Later edits to it show after the next setData or
     * notify call.
     */
    private List<AdminLearnTheLectures> adminLearnTheLectures;
    private Context context;
    private OnClickAdapter onClickAdapter;

    public AdapterAdminLearnRecyclerTheLectures(List<AdminLearnTheLectures> adminLearnTheLectures, OnClickAdapter onClickAdapter) {
        this.adminLearnTheLectures = adminLearnTheLectures;
        this.onClickAdapter = onClickAdapter;
    }

    @NonNull
    @Override
    public ViewHolderAdminLearnRecyclerTheLectures onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_learn_item_recycler_the_lectures, parent, false);
        this.context = parent.getContext();
        return new ViewHolderAdminLearnRecyclerTheLectures(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAdminLearnRecyclerTheLectures holder, int position) {
        AdminLearnTheLectures adminLearnTheLecture = adminLearnTheLectures.get(position);
        holder.getTxtAdminLearnItemTheLecturesTitle().setText(adminLearnTheLecture.getLecture_name());
        // The content line is filled, not hidden, so rows here can grow taller than the title-only
        // rows of the registration list.
        holder.getTxtAdminLearnItemTheLecturesContent().setText(adminLearnTheLecture.getLecture_content());
        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The lecture is serialized at press time and reflects its current fields.
                onClickAdapter.longClick(new Gson().toJson(adminLearnTheLecture));
                // The long press is consumed, so no tap follows it.
                return true;
            }
        });
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickAdapter.click(new Gson().toJson(adminLearnTheLecture));
            }
        });
    }

    @Override
    public int getItemCount() {
        return adminLearnTheLectures.size();
    }

    /**
     * Replaces the list reference and rebinds every row through notifyDataSetChanged.
     */
    public void setData(List<AdminLearnTheLectures> adminLearnTheLectures) {
        this.adminLearnTheLectures = adminLearnTheLectures;
        notifyDataSetChanged();
    }
}
