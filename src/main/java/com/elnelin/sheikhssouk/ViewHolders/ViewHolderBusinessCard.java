/*
 * Holds the views of one business card of the home grid. Each view is looked up once, when the
 * holder is made, so binding code reaches it through a getter instead of searching the layout on
 * every bind. The holder keeps no data of its own; the code that binds the card fills these views
 * and wires them.
 */
package com.elnelin.sheikhssouk.ViewHolders;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhssouk.R;

/**
 * One business card of the home grid (layout_item_business_card).
 */
public class ViewHolderBusinessCard extends RecyclerView.ViewHolder {
    /**
     * This is the same view as the inherited public itemView field of RecyclerView.ViewHolder;
     * this private copy shadows that field inside the class and is what getItemView returns.
     */
    private final View itemView;
    private final TextView tvBusinessCardItemCategoryName, tvBusinessCardName,
            tvBusinessCardIntroduction, tvBusinessCardCategory;
    private final LinearLayout linearLayoutBusinessCardDownload;
    private final ImageView ivCardLoading, imgLayoutBusinessCardDownload, shortcutPin;
    private final CheckBox chkLayoutBusinessCardFavorite;
    private final ViewPager2 vpBusinessCardImageHeader;

    /**
     * Each findViewById returns null when the inflated layout lacks that id, and the matching
     * getter then hands that null back, so the layout passed in needs all ten ids.
     */
    public ViewHolderBusinessCard(@NonNull View itemView) {
        super(itemView);
        this.itemView = itemView;
        tvBusinessCardItemCategoryName = itemView.findViewById(R.id.tvBusinessCardItemCategoryName);
        tvBusinessCardName = itemView.findViewById(R.id.tvBusinessCardName);
        tvBusinessCardIntroduction = itemView.findViewById(R.id.tvBusinessCardIntroduction);
        tvBusinessCardCategory = itemView.findViewById(R.id.tvBusinessCardCategory);
        linearLayoutBusinessCardDownload = itemView.findViewById(R.id.linearLayoutBusinessCardDownload);
        // The ids do not follow the field names here: ivCardLoading is looked up under
        // imageview_card_loading and shortcutPin under shortcut_pin.
        ivCardLoading = itemView.findViewById(R.id.imageview_card_loading);
        imgLayoutBusinessCardDownload = itemView.findViewById(R.id.imgLayoutBusinessCardDownload);
        shortcutPin = itemView.findViewById(R.id.shortcut_pin);
        chkLayoutBusinessCardFavorite = itemView.findViewById(R.id.chkLayoutBusinessCardFavorite);
        vpBusinessCardImageHeader = itemView.findViewById(R.id.vpBusinessCardImageHeader);
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTvBusinessCardItemCategoryName() {
        return tvBusinessCardItemCategoryName;
    }

    public TextView getTvBusinessCardName() {
        return tvBusinessCardName;
    }

    public TextView getTvBusinessCardIntroduction() {
        return tvBusinessCardIntroduction;
    }

    public TextView getTvBusinessCardCategory() {
        return tvBusinessCardCategory;
    }

    public LinearLayout getLinearLayoutBusinessCardDownload() {
        return linearLayoutBusinessCardDownload;
    }

    public ImageView getIvCardLoading() {
        return ivCardLoading;
    }

    public ImageView getImgLayoutBusinessCardDownload() {
        return imgLayoutBusinessCardDownload;
    }

    public ImageView getShortcutPin() {
        return shortcutPin;
    }

    public CheckBox getChkLayoutBusinessCardFavorite() {
        return chkLayoutBusinessCardFavorite;
    }

    public ViewPager2 getVpBusinessCardImageHeader() {
        return vpBusinessCardImageHeader;
    }
}
