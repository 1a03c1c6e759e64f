/*
 * Holds the image, title and content views of one learning-path row, found once in the constructor
 * and handed out through getters for the adapter to fill.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminLearnRecyclerPathViewHolder extends RecyclerView.ViewHolder {

    private View view;
    private ImageView imgAdminLearnItemPathImage;
    private TextView txtAdminLearnItemPathTitle, txtAdminLearnItemPathContent;

    /**
     * Every lookup uses the passed item view, so the layout inflated for this holder must contain
     * all three ids or the matching getter returns null.
     */
    public ViewHolderAdminLearnRecyclerPathViewHolder(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.imgAdminLearnItemPathImage = (ImageView) itemView.findViewById(R.id.imgAdminLearnItemPathImage);
        this.txtAdminLearnItemPathTitle = (TextView) itemView.findViewById(R.id.txtAdminLearnItemPathTitle);
        this.txtAdminLearnItemPathContent = (TextView) itemView.findViewById(R.id.txtAdminLearnItemPathContent);
    }

    public View getView() {
        return view;
    }

    public ImageView getImgAdminLearnItemPathImage() {
        return imgAdminLearnItemPathImage;
    }

    public TextView getTxtAdminLearnItemPathTitle() {
        return txtAdminLearnItemPathTitle;
    }

    public TextView getTxtAdminLearnItemPathContent() {
        return txtAdminLearnItemPathContent;
    }
}
