/*
 * Holds the address text and picture views of one main-button row in an edits list, found once in
 * the constructor and exposed through getters for the adapter to fill.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderShowMainButtonsEdits extends RecyclerView.ViewHolder {

    private View view;
    private ImageView imgItemTableEditsPic;
    private TextView txtItemTableEditsAddress;

    /**
     * Each lookup returns null when the inflated layout lacks the id, and the getters pass that
     * null on.
     */
    public ViewHolderShowMainButtonsEdits(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.txtItemTableEditsAddress = (TextView) itemView.findViewById(R.id.txtItemTableEditsAddress);
        this.imgItemTableEditsPic = (ImageView) view.findViewById(R.id.imgItemTableEditsPic);
    }

    public View getView() {
        return view;
    }

    public TextView getTxtItemTableEditsAddress() {
        return txtItemTableEditsAddress;
    }

    public ImageView getImgItemTableEditsPic() {
        return imgItemTableEditsPic;
    }
}
