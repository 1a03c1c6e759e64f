/*
 * Holds the icon and label views of one functionality row; bind fills the label from a
 * BusinessFunctionality.
 */
package com.elnelin.sheikhssouk.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.R;

/**
 * One functionality row (recycler_view_item_functionality): its icon and Arabic name.
 */
public class ViewHolderFunctionality extends RecyclerView.ViewHolder {
    private final ImageView imageviewFunctionality;
    private final TextView textviewFunctionality;

    public ViewHolderFunctionality(@NonNull View itemView) {
        super(itemView);
        imageviewFunctionality = itemView.findViewById(R.id.imageview_functionality);
        textviewFunctionality = itemView.findViewById(R.id.textview_functionality);
    }

    /**
     * getNameAr is called on the argument directly, so a null businessFunctionality throws a
     * NullPointerException.
     */
    public void bind(BusinessFunctionality businessFunctionality) {
        textviewFunctionality.setText(businessFunctionality.getNameAr());
    }
}
