/*
 * Caches the image, name and excerpt views of one product list row so an adapter can bind product
 * data without searching the row again.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheProduct extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivProductImage;
    private TextView tvProductName;
    private TextView tvProductExcerpt;


    /**
     * Each lookup runs once against the row root; an id missing from the inflated layout leaves
     * its getter returning null.
     */
    public ViewHolderTheProduct(View Details) {
        super(Details);
        itemView = Details;
        ivProductImage = itemView.findViewById(R.id.ivProductImage);
        tvProductName = itemView.findViewById(R.id.tvProductName);
        tvProductExcerpt = itemView.findViewById(R.id.tvProductExcerpt);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvProductImage() {
        return ivProductImage;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvProductExcerpt() {
        return tvProductExcerpt;
    }
}
