/*
 * Caches the views of one cart row so the adapter can fill them through the getters without
 * searching the layout for each bind. changeColors recolors the row from a stored app theme: the
 * accent color goes to the category ribbon, the text color to price, title, description and count,
 * and the primary color to the count's background and the whole row.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhssouk.R;

public class ViewHolderCartProductItem extends RecyclerView.ViewHolder {
    private View itemView;
    private ViewPager2 vpProductImageIconCartItem;
    private TextView tvProductPriceCartItem;
    private TextView tvCartProductTitle;
    private TextView tvCartProductShortDescription;
    private TextView tvCartItemCount;
    private ImageView ivDeleteCartItem;
    private TextView tvCategoryColorRibbon;

    /**
     * Each lookup runs once per holder; an id missing from the inflated layout leaves that field
     * null.
     */
    public ViewHolderCartProductItem(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        vpProductImageIconCartItem = itemView.findViewById(R.id.vpProductImageIconCartItem);
        tvProductPriceCartItem = itemView.findViewById(R.id.tvProductPriceCartItem);
        tvCartProductTitle = itemView.findViewById(R.id.tvCartProductTitle);
        tvCartProductShortDescription = itemView.findViewById(R.id.tvCartProductShortDescription);
        tvCartItemCount = itemView.findViewById(R.id.tvCartItemCount);
        ivDeleteCartItem = itemView.findViewById(R.id.ivDeleteCartItem);
        tvCategoryColorRibbon = itemView.findViewById(R.id.tvCategoryColorRibbon);
    }

    public TextView getTvCategoryColorRibbon() {
        return tvCategoryColorRibbon;
    }

    public View getItemView() {
        return itemView;
    }

    public ViewPager2 getVpProductImageIconCartItem() {
        return vpProductImageIconCartItem;
    }

    public TextView getTvProductPriceCartItem() {
        return tvProductPriceCartItem;
    }

    public TextView getTvCartProductTitle() {
        return tvCartProductTitle;
    }

    public TextView getTvCartProductShortDescription() {
        return tvCartProductShortDescription;
    }

    public TextView getTvCartItemCount() {
        return tvCartItemCount;
    }

    public ImageView getIvDeleteCartItem() {
        return ivDeleteCartItem;
    }

    //region changeColors
    public void changeColors(CashAppTheme cashAppTheme) {
        String primaryDarkColor, primaryColor, colorAccent,colorText;
        primaryDarkColor = cashAppTheme.getDarkPrimaryColor();
        // Color.parseColor needs a leading '#', so a stored value such as 1A2B3C becomes #1A2B3C
        // before parsing.
        primaryColor = "#" + cashAppTheme.getPrimaryColor();
        colorAccent = "#" + cashAppTheme.getAccentColor();
        colorText = "#" + cashAppTheme.getTextColor();
        // One try covers every setter, so the first failure skips the rest. Example: an accent
        // value that does not parse throws on the first call and leaves the whole row uncolored; a
        // root that is not a LinearLayout fails only at the last step, after all the other colors
        // are applied.
        try {
            tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(colorAccent));
            tvProductPriceCartItem.setTextColor(Color.parseColor(colorText));
            tvCartProductTitle.setTextColor(Color.parseColor(colorText));
            tvCartProductShortDescription.setTextColor(Color.parseColor(colorText));
            tvCartItemCount.setTextColor(Color.parseColor(colorText));
            tvCartItemCount.setBackgroundColor(Color.parseColor(primaryColor));
            ((LinearLayout)itemView).setBackgroundColor(Color.parseColor(primaryColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //endregion
}
