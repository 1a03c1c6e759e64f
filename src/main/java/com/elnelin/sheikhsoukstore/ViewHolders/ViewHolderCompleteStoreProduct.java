/*
 * Looks up the views of one product card once, when the holder is built, and exposes them through
 * getters so the adapter can bind product data, toggle the loading image and attach click handlers
 * to the navigation buttons without searching the layout again. Since RecyclerView reuses holders,
 * anything the adapter sets on these views stays in place until it is set again for the next
 * position.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;

public class ViewHolderCompleteStoreProduct extends RecyclerView.ViewHolder {
    private View itemView;
    private ViewPager2 vpProductImageHeader;
    private ImageView ivProductImage;
    private ImageView ivProductLoading;
    private TextView tvProductType;
    private TextView tvProductPrice;
    private TextView tvProductName;
    private TextView tvProductExcerpt;
    private ImageButton ibProductLeftNavigation;
    private ImageButton ibProductRightNavigation;
    private RelativeLayout realtiveStoreProduct;


    /**
     * The loading image is found by the id imageview_product_loading; the other fields use ids
     * that match their names. Any id missing from the layout leaves that field null.
     */
    public ViewHolderCompleteStoreProduct(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        vpProductImageHeader = itemView.findViewById(R.id.vpProductImageHeader);
        ivProductImage = itemView.findViewById(R.id.ivProductImage);
        ivProductLoading = itemView.findViewById(R.id.imageview_product_loading);
        tvProductType = itemView.findViewById(R.id.tvProductType);
        tvProductPrice = itemView.findViewById(R.id.tvProductPrice);
        tvProductName = itemView.findViewById(R.id.tvProductName);
        tvProductExcerpt = itemView.findViewById(R.id.tvProductExcerpt);
        ibProductLeftNavigation = itemView.findViewById(R.id.ibProductLeftNavigation);
        ibProductRightNavigation = itemView.findViewById(R.id.ibProductRightNavigation);
        realtiveStoreProduct = itemView.findViewById(R.id.realtiveStoreProduct);

    }

    /**
     * Returns the root passed to the constructor, the same view the base class holds in its public
     * itemView field.
     */
    public View getItemView() {
        return itemView;
    }

    public ImageView getIvProductLoading() {
        return ivProductLoading;
    }

    public ViewPager2 getVpProductImageHeader() {
        return vpProductImageHeader;
    }

    public ImageView getIvProductImage() {
        return ivProductImage;
    }

    public TextView getTvProductType() {
        return tvProductType;
    }

    public TextView getTvProductPrice() {
        return tvProductPrice;
    }

    public TextView getTvProductName() {
        return tvProductName;
    }

    public TextView getTvProductExcerpt() {
        return tvProductExcerpt;
    }

    public ImageButton getIbProductLeftNavigation() {
        return ibProductLeftNavigation;
    }

    public ImageButton getIbProductRightNavigation() {
        return ibProductRightNavigation;
    }

    public RelativeLayout getRealtiveStoreProduct() {
        return realtiveStoreProduct;
    }

}
