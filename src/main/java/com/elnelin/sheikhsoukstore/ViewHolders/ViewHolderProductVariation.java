/*
 * Holds the views of one product variation row, found once at construction, so the adapter can
 * show the variation's image, price and attribute name and read the chosen quantity and
 * add-to-cart clicks through the getters. Holders are reused across positions, so the adapter must
 * reset the picker and button for each variation it binds.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public class ViewHolderProductVariation extends RecyclerView.ViewHolder {
    private View itemView;
    private ImageView ivProductVariationImageHeader;
    private TextView tvProductVariationPrice;
    private TextView tvProductAttributeName;
    private NumberPicker npProductVariationItemCount;
    private Button btnProductVariationAddToCart;

    public ViewHolderProductVariation(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        ivProductVariationImageHeader = itemView.findViewById(R.id.ivProductVariationImageHeader);
        tvProductVariationPrice = itemView.findViewById(R.id.tvProductVariationPrice);
        tvProductAttributeName = itemView.findViewById(R.id.tvProductAttributeName);
        // The field has the library's NumberPicker type, not android.widget.NumberPicker, so the
        // layout must use that class or this assignment throws ClassCastException.
        npProductVariationItemCount = itemView.findViewById(R.id.npProductVariationItemCount);
        btnProductVariationAddToCart = itemView.findViewById(R.id.btnProductVariationAddToCart);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvProductVariationImageHeader() {
        return ivProductVariationImageHeader;
    }

    public TextView getTvProductVariationPrice() {
        return tvProductVariationPrice;
    }

    public TextView getTvProductAttributeName() {
        return tvProductAttributeName;
    }

    public NumberPicker getNpProductVariationItemCount() {
        return npProductVariationItemCount;
    }

    public Button getBtnProductVariationAddToCart() {
        return btnProductVariationAddToCart;
    }
}
