/*
 * Shows course registrations as RecyclerView rows that contain only the course name. The second
 * text line of each row is hidden. A tap or long press passes the row's registration to the
 * OnClickAdapter callback as a Gson-built JSON string, and the callback decides what to do with
 * it. setData replaces the backing list and rebinds every row.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderAdminLearnRecyclerRegistration;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterAdminLearnRecyclerRegistration extends RecyclerView.Adapter<ViewHolderAdminLearnRecyclerRegistration> {
    /**
     * The caller's list is held by reference without a copy. Edits to it appear once setData or a
     * notify call triggers a rebind.
     */
    private List<AdminLearnRegistration> adminLearnRegistrationList;
    private Context context;
    private OnClickAdapter onClickAdapter;

    public AdapterAdminLearnRecyclerRegistration(List<AdminLearnRegistration> adminLearnRegistrationList, OnClickAdapter onClickAdapter) {
        this.adminLearnRegistrationList = adminLearnRegistrationList;
        this.onClickAdapter = onClickAdapter;
    }

    @NonNull
    @Override
    public ViewHolderAdminLearnRecyclerRegistration onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_learn_item_recycler_registration, parent, false);
        this.context = parent.getContext();
        return new ViewHolderAdminLearnRecyclerRegistration(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderAdminLearnRecyclerRegistration holderAdminLearnRecyclerRegistration, int position) {
        AdminLearnRegistration adminLearnRegistration = adminLearnRegistrationList.get(position);
        holderAdminLearnRecyclerRegistration.getTxtAdminLearnItemRegistrationTitle().setText(adminLearnRegistration.getCourse_name());
        // The content view is always set to GONE here, so the row's height comes from the title
        // alone.
        holderAdminLearnRecyclerRegistration.getTxtAdminLearnItemRegistrationContent().setVisibility(View.GONE);
        holderAdminLearnRecyclerRegistration.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gson serializes the registration at tap time. Field values changed after binding
                // are therefore included in the JSON.
                onClickAdapter.click(new Gson().toJson(adminLearnRegistration));
            }
        });

        holderAdminLearnRecyclerRegistration.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onClickAdapter.longClick(new Gson().toJson(adminLearnRegistration));
                // true consumes the long press, so the tap handler does not fire once the
                // press ends.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return adminLearnRegistrationList.size();
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged. Every visible row is rebound, with
     * no per-item diffing. A null list would fail in getItemCount.
     */
    public void setData(List<AdminLearnRegistration> adminLearnRegistrationList) {
        this.adminLearnRegistrationList = adminLearnRegistrationList;
        notifyDataSetChanged();
    }
}
