/*
 * Holds one product row of a RecyclerView list, finding its image, price text and
 * ivTheProductsFavoured image once at construction so an adapter can bind data through the getters
 * without repeated layout searches.
 */
package com.elnelin.sheikhsoukgallery.ViewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderTheProducts extends RecyclerView.ViewHolder {

    private View itemView;

    private ImageView ivTheProductsImage;
    private TextView tvTheProductsPrice;
    private ImageView ivTheProductsFavoured;

    public ViewHolderTheProducts(View itemView) {
        super(itemView);
        this.itemView = itemView;

        // All three ids must exist in the inflated row layout, or the matching field stays null.
        ivTheProductsImage = itemView.findViewById(R.id.ivTheProductsImage);
        tvTheProductsPrice = itemView.findViewById(R.id.tvTheProductsPrice);
        ivTheProductsFavoured = itemView.findViewById(R.id.ivTheProductsFavoured);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvTheProductsImage() {
        return ivTheProductsImage;
    }

    public TextView getTvTheProductsPrice() {
        return tvTheProductsPrice;
    }

    public ImageView getIvTheProductsFavoured() {
        return ivTheProductsFavoured;
    }
}
