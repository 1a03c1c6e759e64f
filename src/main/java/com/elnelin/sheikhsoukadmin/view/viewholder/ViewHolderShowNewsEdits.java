/*
 * Holds the address, content and picture views of one news row in an edits list, resolved once in
 * the constructor so binding is only setting values through the getters.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderShowNewsEdits extends RecyclerView.ViewHolder {

    private View view;
    private ImageView imgItemTableEditsPic;
    private TextView txtItemTableEditsContent, txtItemTableEditsAddress;

    /**
     * The content and picture lookups use the view field, which is assigned first and refers to
     * the same item view.
     */
    public ViewHolderShowNewsEdits(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.txtItemTableEditsAddress = (TextView) itemView.findViewById(R.id.txtItemTableEditsAddress);
        this.txtItemTableEditsContent = (TextView) view.findViewById(R.id.txtItemTableEditsContent);
        this.imgItemTableEditsPic = (ImageView) view.findViewById(R.id.imgItemTableEditsPic);
    }

    public View getView() {
        return view;
    }

    public TextView getTxtItemTableEditsContent() {
        return txtItemTableEditsContent;
    }

    public TextView getTxtItemTableEditsAddress() {
        return txtItemTableEditsAddress;
    }

    public ImageView getImgItemTableEditsPic() {
        return imgItemTableEditsPic;
    }
}
