/*
 * Caches the views of one settings row on a profile screen, including an edit button and a nested
 * details list, and offers two ways to theme it. changeColors gives the normal look: accent ribbon
 * and button, labels in the text colour, a dark-primary icon tint and a primary background.
 * changeColor gives an inverted look, with primary ribbon, labels and icon on a dark-primary
 * background, and leaves the button as it was.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhssouk.R;

public class ViewHolderTheSettings extends RecyclerView.ViewHolder {

    private View itemView;

    private TextView tvCategoryColorRibbon;
    private ImageView ivSettingImageIcon;
    private TextView tvProfileSettingTitle;
    private Button bEditSetting;
    private TextView tvProfileSettingContent;
    private RecyclerView rvSettingsDetails;

    public ViewHolderTheSettings(View Details) {
        super(Details);
        itemView = Details;
        tvCategoryColorRibbon = itemView.findViewById(R.id.tvCategoryColorRibbon);
        ivSettingImageIcon = itemView.findViewById(R.id.ivSettingImageIcon);
        tvProfileSettingTitle = itemView.findViewById(R.id.tvProfileSettingTitle);
        bEditSetting = itemView.findViewById(R.id.bEditSetting);
        tvProfileSettingContent = itemView.findViewById(R.id.tvProfileSettingContent);
        rvSettingsDetails = itemView.findViewById(R.id.rvSettingsDetails);
    }


    public View getItemView() {
        return itemView;
    }

    public TextView getTvCategoryColorRibbon() {
        return tvCategoryColorRibbon;
    }

    public ImageView getIvSettingImageIcon() {
        return ivSettingImageIcon;
    }

    public TextView getTvProfileSettingTitle() {
        return tvProfileSettingTitle;
    }

    public Button getbEditSetting() {
        return bEditSetting;
    }

    public TextView getTvProfileSettingContent() {
        return tvProfileSettingContent;
    }

    public RecyclerView getRvSettingsDetails() {
        return rvSettingsDetails;
    }

    /**
     * All four theme values get a '#' prefix for Color.parseColor. A missing value becomes the
     * string #null, which fails to parse and is caught below.
     */
    public void changeColors(CashAppTheme cashAppTheme) {

        String darkPrimary = "#" + cashAppTheme.getDarkPrimaryColor();
        String primary = "#" + cashAppTheme.getPrimaryColor();
        String accent = "#" + cashAppTheme.getAccentColor();
        String text = "#" + cashAppTheme.getTextColor();

        try {
            tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(accent));
            tvProfileSettingTitle.setTextColor(Color.parseColor(text));
            tvProfileSettingContent.setTextColor(Color.parseColor(text));

            // A single-colour ColorStateList applies the same tint in every state, pressed or not.
            ivSettingImageIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
            bEditSetting.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(accent)));

            // Because the cast follows the other steps, the ribbon, labels, icon and button are
            // already recoloured if the root turns out not to be a LinearLayout.
            LinearLayout layoutProfileSetting = (LinearLayout) itemView;
            layoutProfileSetting.setBackgroundColor(Color.parseColor(primary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves the edit button's tint untouched, so after changeColors the button stays
     * accent-tinted while the rest of the row switches to primary on dark primary.
     */
    public void changeColor(CashAppTheme cashAppTheme) {

        String darkPrimary = "#" + cashAppTheme.getDarkPrimaryColor();
        String primary = "#" + cashAppTheme.getPrimaryColor();
        String accent = "#" + cashAppTheme.getAccentColor();

        try {
            tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(primary));
            tvProfileSettingTitle.setTextColor(Color.parseColor(primary));
            tvProfileSettingContent.setTextColor(Color.parseColor(primary));

            // The icon uses primary, the same colour as the labels, so icon and text match on the
            // darker background.
            ivSettingImageIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(primary)));

            LinearLayout layoutProfileSetting = (LinearLayout) itemView;
            layoutProfileSetting.setBackgroundColor(Color.parseColor(darkPrimary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
