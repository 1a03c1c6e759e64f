/*
 * Holds the market name and picture views of one market entry inside a category list, resolved
 * once in the constructor and returned by getters.
 */
package com.elnelin.sheikhsoukadmin.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderRecyclerMarketsByCategories extends RecyclerView.ViewHolder {

    private View view;
    private TextView txtItemMarketByCategoriesMarketName;
    private ImageView imgItemMarketByCategoriesMarketPic;

    public ViewHolderRecyclerMarketsByCategories(@NonNull View itemView) {
        super(itemView);
        this.view = itemView;
        this.txtItemMarketByCategoriesMarketName = (TextView) itemView.findViewById(R.id.txtItemMarketByCategoriesMarketName);
        // The picture is found by the imgItemTableEditsPic id, the same id the two edit-list
        // holders use, so the layout inflated for this holder must contain a view with that id.
        this.imgItemMarketByCategoriesMarketPic = (ImageView) view.findViewById(R.id.imgItemTableEditsPic);
    }

    public View getView() {
        return view;
    }

    public TextView getTxtItemMarketByCategoriesMarketName() {
        return txtItemMarketByCategoriesMarketName;
    }

    public ImageView getImgItemMarketByCategoriesMarketPic() {
        return imgItemMarketByCategoriesMarketPic;
    }
}
