/*
 * Shows one color entry of the admin details as a title and a swatch whose background is parsed
 * from the hex string in the item's content. No click listener is set on the edit button here; it
 * is exposed through a getter for the code that creates the holder.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhssouk.R;

public class ViewHolderAdminItemColor extends ViewHolderAdminDetails {

    private ImageView imgColor;
    private TextView txtColorTitle;
    private Button btnEditColor;

    public ViewHolderAdminItemColor(@NonNull View itemView) {
        super(itemView);

        txtColorTitle = itemView.findViewById(R.id.textview_recycler_item_color_title);
        imgColor = itemView.findViewById(R.id.img_recycler_item_color_image);
        btnEditColor = itemView.findViewById(R.id.btn_recycler_item_edit_color);
    }

    @Override
    public void bind(AdminDetailsLayout object) {
        // getContent() is read up to three times below, so a null content throws before any
        // background is set.
        txtColorTitle.setText(object.getTitle());
        // Pad shorter hex values with leading zeros up to the 8-digit ARGB form
        if(object.getContent().length() == 8){
            // Any other length clears the background to transparent.
            imgColor.setBackgroundColor(Color.parseColor("#"+object.getContent()));
        }else if(object.getContent().length() == 7){
            // Seven digits get one leading zero, e.g. "F00FF00" becomes "#0F00FF00"; a matched
            // length holding non-hex characters makes Color.parseColor throw
            // IllegalArgumentException.
            imgColor.setBackgroundColor(Color.parseColor("#0"+object.getContent()));
        }else if(object.getContent().length() == 6){
            // Six digits get alpha 00, e.g. "FF0000" becomes "#00FF0000".
            imgColor.setBackgroundColor(Color.parseColor("#00"+object.getContent()));
        }else imgColor.setBackgroundColor(Color.TRANSPARENT);

    }

    public Button getBtnEditColor() {
        return btnEditColor;
    }
}
