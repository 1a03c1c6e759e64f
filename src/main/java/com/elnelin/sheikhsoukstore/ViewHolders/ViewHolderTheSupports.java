/*
 * Caches the icon, title, content and ribbon views of one support row and recolours them from a
 * CashAppTheme. The constructor finds the children once by id, and the getters expose the icon,
 * title and content for binding. changeColors sets accent text and ribbon, a primary background
 * and a dark-primary icon tint.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhssouk.R;

public class ViewHolderTheSupports extends RecyclerView.ViewHolder {

    private View itemView;
    private ImageView ivSupportImageIcon;
    private TextView tvProfileSupportTitle;
    private TextView tvProfileSupportContent;
    private TextView tvCategoryColorRibbon;
    private LinearLayout layoutProfileSupport;

    public ViewHolderTheSupports(View Details) {
        super(Details);
        itemView = Details;
        ivSupportImageIcon = itemView.findViewById(R.id.ivSupportImageIcon);
        tvProfileSupportTitle = itemView.findViewById(R.id.tvProfileSupportTitle);
        tvProfileSupportContent = itemView.findViewById(R.id.tvProfileSupportContent);
        tvCategoryColorRibbon = itemView.findViewById(R.id.tvCategoryColorRibbon);
    }

    public View getItemView() {
        return itemView;
    }

    public ImageView getIvSupportImageIcon() {
        return ivSupportImageIcon;
    }

    public TextView getTvProfileSupportTitle() {
        return tvProfileSupportTitle;
    }

    public TextView getTvProfileSupportContent() {
        return tvProfileSupportContent;
    }

    /**
     * Theme values get a '#' prefix for Color.parseColor, so 3F51B5, for example, becomes #3F51B5.
     * The theme getters run outside the try, so a null theme throws to the caller.
     */
    public void changeColors(CashAppTheme cashAppTheme) {

        String darkPrimary = "#" + cashAppTheme.getDarkPrimaryColor();
        String primary = "#" + cashAppTheme.getPrimaryColor();
        String accent = "#" + cashAppTheme.getAccentColor();
        String text = "#" + cashAppTheme.getTextColor();

        try {
            // The cast runs first, so a root that isn't a LinearLayout stops the method before any
            // colour changes.
            layoutProfileSupport = (LinearLayout) itemView;

            tvProfileSupportTitle.setTextColor(Color.parseColor(accent));
            tvProfileSupportContent.setTextColor(Color.parseColor(accent));

            tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(accent));
            layoutProfileSupport.setBackgroundColor(Color.parseColor(primary));
            // The icon tint is applied last, so any earlier parse failure leaves the icon with its
            // previous tint.
            ivSupportImageIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor(darkPrimary)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
