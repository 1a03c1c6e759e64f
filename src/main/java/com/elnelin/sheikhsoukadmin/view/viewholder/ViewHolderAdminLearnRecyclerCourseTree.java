/*
 * Holds the image, title and content views of one course-tree row in the admin learning lists,
 * looking each up once in the constructor so an adapter can fill them through the getters without
 * repeating findViewById.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminLearnRecyclerCourseTree extends RecyclerView.ViewHolder {

    private View view;
    private ImageView imgAdminLearnItemCourseTreeImage;
    private TextView txtAdminLearnItemCourseTreeTitle, txtAdminLearnItemCourseTreeContent;

    /**
     * All lookups run against the given item view; an id missing from the inflated layout leaves a
     * null field that the getter returns as is.
     */
    public ViewHolderAdminLearnRecyclerCourseTree(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.imgAdminLearnItemCourseTreeImage = (ImageView) itemView.findViewById(R.id.imgAdminLearnItemCourseTreeImage);
        this.txtAdminLearnItemCourseTreeTitle = (TextView) itemView.findViewById(R.id.txtAdminLearnItemCourseTreeTitle);
        this.txtAdminLearnItemCourseTreeContent = (TextView) itemView.findViewById(R.id.txtAdminLearnItemCourseTreeContent);
    }

    public View getView() {
        return view;
    }

    public ImageView getImgAdminLearnItemCourseTreeImage() {
        return imgAdminLearnItemCourseTreeImage;
    }

    public TextView getTxtAdminLearnItemCourseTreeTitle() {
        return txtAdminLearnItemCourseTreeTitle;
    }

    public TextView getTxtAdminLearnItemCourseTreeContent() {
        return txtAdminLearnItemCourseTreeContent;
    }
}
