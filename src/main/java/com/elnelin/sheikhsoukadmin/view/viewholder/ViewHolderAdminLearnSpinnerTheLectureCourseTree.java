/*
 * Keeps the root view and the single text view of one course-tree entry in a lecture spinner list,
 * found once so that binding needs no lookups.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminLearnSpinnerTheLectureCourseTree extends RecyclerView.ViewHolder {

    private View view;
    private TextView txtAdminLearnItemSpinnerCourseTree;

    public ViewHolderAdminLearnSpinnerTheLectureCourseTree(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.txtAdminLearnItemSpinnerCourseTree = itemView.findViewById(R.id.txtAdminLearnItemSpinnerCourseTree);
    }

    public View getView() {
        return view;
    }

    public TextView getTxtAdminLearnItemSpinnerCourseTree() {
        return txtAdminLearnItemSpinnerCourseTree;
    }
}
