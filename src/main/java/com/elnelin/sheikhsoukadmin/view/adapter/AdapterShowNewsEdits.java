/*
 * Shows admin news items with title, content and image in the shared table-edit row layout. A tap
 * opens EditActivityAdmin with a fragment number of 2 and the news item's latest-news id. A long
 * press asks for confirmation through DialogConfirmDelete and, on save, passes that same id to the
 * delete listener. Rows change only when the caller supplies a new list through setData.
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
import com.elnelin.sheikhsoukadmin.model.entity.AdminNews;
import com.elnelin.sheikhsoukadmin.view.activity.EditActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.dialogs.DialogConfirmDelete;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderShowNewsEdits;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterShowNewsEdits extends RecyclerView.Adapter<ViewHolderShowNewsEdits> {
    private Context context;
    private List<AdminNews> adminNews;
    private OnClickAdapterDeleteListener listener;
    private FragmentManager fragmentManager;

    @NonNull
    @Override
    public ViewHolderShowNewsEdits onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates the same row layout as the main-buttons adapter. This adapter also fills the
        // content text line.
        View v = LayoutInflater.from(context).inflate(R.layout.admin_layout_item_table_edits, viewGroup, false);
        return new ViewHolderShowNewsEdits(v);
    }

    public AdapterShowNewsEdits(Context context, List<AdminNews> adminNews, FragmentManager fragmentManager, OnClickAdapterDeleteListener listener) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        this.adminNews = adminNews;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderShowNewsEdits viewHolderShowNewsEdits, int i) {
        // final so both listeners below capture the news item bound at this position.
        final AdminNews adminNewsItem = adminNews.get(i);
        viewHolderShowNewsEdits.getTxtItemTableEditsContent().setText(adminNewsItem.getContent());
        viewHolderShowNewsEdits.getTxtItemTableEditsAddress().setText(adminNewsItem.getTitle());
        Glide.with(context).load(adminNewsItem.getImage()).into(viewHolderShowNewsEdits.getImgItemTableEditsPic());

        viewHolderShowNewsEdits.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, EditActivityAdmin.class);
                intent.putExtra("FragmentNumber", 2);
                // The id sent is getLatestNewsId, the same value later passed to onDelete, so edit
                // and delete refer to one key.
                intent.putExtra("id", adminNewsItem.getLatestNewsId());
                context.startActivity(intent);
            }
        });

        viewHolderShowNewsEdits.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The number 3 is handed to the dialog unchanged. onDelete runs only when the
                // dialog reports save.
                DialogConfirmDelete dialogConfirmDelete = new DialogConfirmDelete(3, new DialogConfirmDelete.OnClickDialogListener() {
                    @Override
                    public void onClickSave() {
                        listener.onDelete(adminNewsItem.getLatestNewsId());
                    }
                });
                dialogConfirmDelete.show(fragmentManager, "DialogConfirmDelete");
                // Consuming the long press keeps the tap listener from opening the editor after
                // the dialog appears.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return adminNews.size();
    }

    /**
     * Replaces the list and redraws every row. The caller calls this after a delete to drop the
     * row.
     */
    public void setData(List<AdminNews> adminNews) {
        this.adminNews = adminNews;
        notifyDataSetChanged();
    }


}
