/*
 * Holds the image, title and content views of one lecture row in the admin learning lists,
 * resolved once in the constructor and returned by getters for the adapter to fill.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminLearnRecyclerTheLectures extends RecyclerView.ViewHolder {

    private View view;
    private ImageView imgAdminLearnItemTheLecturesImage;
    private TextView txtAdminLearnItemTheLecturesTitle, txtAdminLearnItemTheLecturesContent;

    /**
     * The view field is assigned before the title and content lookups use it, so that assignment
     * must stay first.
     */
    public ViewHolderAdminLearnRecyclerTheLectures(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.imgAdminLearnItemTheLecturesImage =
                (ImageView) itemView.findViewById(R.id.imgAdminLearnItemTheLecturesImage);
        this.txtAdminLearnItemTheLecturesTitle =
                (TextView) view.findViewById(R.id.txtAdminLearnItemTheLecturesTitle);
        this.txtAdminLearnItemTheLecturesContent =
                (TextView) view.findViewById(R.id.txtAdminLearnItemTheLecturesContent);
    }

    public View getView() {
        return view;
    }

    public ImageView getImgAdminLearnItemTheLecturesImage() {
        return imgAdminLearnItemTheLecturesImage;
    }

    public TextView getTxtAdminLearnItemTheLecturesTitle() {
        return txtAdminLearnItemTheLecturesTitle;
    }

    public TextView getTxtAdminLearnItemTheLecturesContent() {
        return txtAdminLearnItemTheLecturesContent;
    }
}
