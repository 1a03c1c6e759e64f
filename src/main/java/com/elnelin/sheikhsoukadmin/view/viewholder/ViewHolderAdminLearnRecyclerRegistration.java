/*
 * Holds the image, title and content views of one registration row in the admin learning lists,
 * resolved once when the holder is built and exposed through getters.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminLearnRecyclerRegistration extends RecyclerView.ViewHolder {

    private View view;
    private ImageView imgAdminLearnItemRegistrationImage;
    private TextView txtAdminLearnItemRegistrationTitle, txtAdminLearnItemRegistrationContent;

    /**
     * The title and content are looked up through the view field, which was set to itemView just
     * before, so all three searches run in the same layout.
     */
    public ViewHolderAdminLearnRecyclerRegistration(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.imgAdminLearnItemRegistrationImage =
                (ImageView) itemView.findViewById(R.id.imgAdminLearnItemRegistrationImage);
        this.txtAdminLearnItemRegistrationTitle =
                (TextView) view.findViewById(R.id.txtAdminLearnItemRegistrationTitle);
        this.txtAdminLearnItemRegistrationContent =
                (TextView) view.findViewById(R.id.txtAdminLearnItemRegistrationContent);
    }

    public View getView() {
        return view;
    }

    public ImageView getImgAdminLearnItemRegistrationImage() {
        return imgAdminLearnItemRegistrationImage;
    }

    public TextView getTxtAdminLearnItemRegistrationTitle() {
        return txtAdminLearnItemRegistrationTitle;
    }

    public TextView getTxtAdminLearnItemRegistrationContent() {
        return txtAdminLearnItemRegistrationContent;
    }
}
