/*
 * Holds one company row of a RecyclerView list, finding its icon, title and address views once at
 * construction so an adapter can bind data through the getters without searching the layout again.
 */
package com.elnelin.sheikhsoukgallery.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheCompanies extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivTheCompaniesIcon;
    private TextView tvTheCompaniesTitle;
    private TextView tvTheCompaniesAddress;

    public ViewHolderTheCompanies(View itemView) {
        super(itemView);
        this.itemView = itemView;

        // All three ids must exist in the inflated row layout, or the matching field stays null.
        ivTheCompaniesIcon = itemView.findViewById(R.id.ivTheCompaniesIcon);
        tvTheCompaniesTitle = itemView.findViewById(R.id.tvTheCompaniesTitle);
        tvTheCompaniesAddress = itemView.findViewById(R.id.tvTheCompaniesAddress);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvTheCompaniesIcon() {
        return ivTheCompaniesIcon;
    }

    public TextView getTvTheCompaniesTitle() {
        return tvTheCompaniesTitle;
    }

    public TextView getTvTheCompaniesAddress() {
        return tvTheCompaniesAddress;
    }
}
