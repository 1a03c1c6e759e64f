/*
 * Shows one admin detail row as a title over an image loaded with Glide from the item's content. A
 * placeholder icon shows while the image loads and replaces it when the content is null. The edit
 * button gets no listener here; the caller reaches it, along with the title and image views,
 * through the getters.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminItemImage extends ViewHolderAdminDetails {

    private TextView txtItemRecyclerJobDetailsTitle;
    private Button btnItemRecyclerJobDetailsEdit;
    private ImageView imgItemRecyclerJobDetailsIcon;
    /**
     * Kept so that bind can take its Glide context from the row's own view.
     */
    private View view;

    public ViewHolderAdminItemImage(View itemView) {
        super(itemView);

        view = itemView;
        txtItemRecyclerJobDetailsTitle = itemView.findViewById(R.id.txtItemRecyclerJobDetailsTitleImage);
        btnItemRecyclerJobDetailsEdit = view.findViewById(R.id.btnItemRecyclerJobDetailsEditImage);
        imgItemRecyclerJobDetailsIcon =  view.findViewById(R.id.imgItemRecyclerJobDetailsIconImage);
    }

    @Override
    public void bind(AdminDetailsLayout item) {
        txtItemRecyclerJobDetailsTitle.setText(item.getTitle());
        // The content is used directly as Glide's load source, with the placeholder shown until it
        // loads. If the content is null, loading is skipped and the row is reset to the
        // placeholder.
        if (item.getContent() != null)
            Glide.with(view.getContext()).load(item.getContent()).placeholder(R.drawable.ic_job_icon).into(imgItemRecyclerJobDetailsIcon);
        else {
            // Clearing first cancels any Glide load still pending from an earlier item in this
            // recycled row, so a late result cannot replace the placeholder.
            Glide.with(view.getContext()).clear(imgItemRecyclerJobDetailsIcon);
            imgItemRecyclerJobDetailsIcon.setImageResource(R.drawable.ic_job_icon);
        }
    }

    public TextView getTxtItemRecyclerJobDetailsTitle() {
        return txtItemRecyclerJobDetailsTitle;
    }

    public Button getBtnItemRecyclerJobDetailsEdit() {
        return btnItemRecyclerJobDetailsEdit;
    }

    public ImageView getImgItemRecyclerJobDetailsIcon() {
        return imgItemRecyclerJobDetailsIcon;
    }
}
