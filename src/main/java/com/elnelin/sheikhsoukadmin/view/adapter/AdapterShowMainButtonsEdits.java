/*
 * Lists admin icons with their name and image in an editable table. A tap opens EditActivityAdmin
 * with a fragment number of 1 and the icon's id. A long press shows a DialogConfirmDelete, and
 * only when that dialog reports save is the id passed to the delete listener. The adapter never
 * removes rows itself, so the caller must push the updated list through setData.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsoukadmin.view.activity.EditActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.dialogs.DialogConfirmDelete;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderShowMainButtonsEdits;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterShowMainButtonsEdits extends RecyclerView.Adapter<ViewHolderShowMainButtonsEdits> {
    private Context context;
    private List<AdminIcon> adminMainButtons;
    private OnClickAdapterDeleteListener listener;
    private FragmentManager fragmentManager;

    @NonNull
    @Override
    public ViewHolderShowMainButtonsEdits onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflation uses the constructor's context rather than the parent's. The same context
        // later starts the edit activity.
        View v = LayoutInflater.from(context).inflate(R.layout.admin_layout_item_table_edits, viewGroup, false);
        return new ViewHolderShowMainButtonsEdits(v);
    }

    public AdapterShowMainButtonsEdits(Context context, List<AdminIcon> adminMainButtons, FragmentManager fragmentManager, OnClickAdapterDeleteListener listener) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.adminMainButtons = adminMainButtons;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderShowMainButtonsEdits viewHolderShowMainButtonsEdits, int i) {
        // final so the click and long-click listeners created below can capture the icon bound to
        // this row.
        final AdminIcon adminIcon = adminMainButtons.get(i);
        viewHolderShowMainButtonsEdits.getTxtItemTableEditsAddress().setText(adminIcon.getIconName());
        Glide.with(context).load(adminIcon.getIconImageLink()).into(viewHolderShowMainButtonsEdits.getImgItemTableEditsPic());

        viewHolderShowMainButtonsEdits.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditActivityAdmin.class);
                // EditActivityAdmin reads these two extras. Here the fragment number is 1, while
                // the news adapter sends 2 for the same screen.
                intent.putExtra("FragmentNumber", 1);
                intent.putExtra("id", adminIcon.getId());
                context.startActivity(intent);
            }
        });

        viewHolderShowMainButtonsEdits.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The first argument, 1, is passed to the dialog as is. Deletion happens only
                // through the dialog's onClickSave callback, so cancelling the dialog leaves the
                // item untouched.
                DialogConfirmDelete dialogConfirmDelete = new DialogConfirmDelete(1, new DialogConfirmDelete.OnClickDialogListener() {
                    @Override
                    public void onClickSave() {
                        listener.onDelete(adminIcon.getId());
                    }
                });
                dialogConfirmDelete.show(fragmentManager, "DialogConfirmDelete");
                // true consumes the long press, so the tap handler does not also open the edit
                // screen.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return adminMainButtons.size();
    }

    /**
     * Replaces the list reference and rebinds every row. The caller uses this to reflect a
     * deletion made through the listener.
     */
    public void setData(List<AdminIcon> adminMainButtons) {
        this.adminMainButtons = adminMainButtons;
        notifyDataSetChanged();
    }


}
