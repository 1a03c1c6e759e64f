/*
 * Caches the views of one favourites list row so an adapter can bind a product image pager, title
 * and text without repeated lookups, and recolours the row from a CashAppTheme. The constructor
 * resolves each child once by id from the row root, the getters hand those references out, and
 * changeColors can apply theme colours at any time after construction.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhssouk.R;

public class ViewHolderTheFavourites extends RecyclerView.ViewHolder {

    private View itemView;
    private ViewPager2 vpProductImageIconFavourite;
    private TextView tvProfileFavouriteTitle;
    private TextView tvProfileFavouriteContent;
    private TextView tvCategoryColorRibbon;
    private LinearLayout layoutProfileFavorite;

    /**
     * Lookups run against the row root passed in, so an id missing from that layout leaves its
     * getter returning null.
     */
    public ViewHolderTheFavourites(View Details) {
        super(Details);
        itemView = Details;
        vpProductImageIconFavourite = itemView.findViewById(R.id.vpProductImageIconFavourite);
        tvProfileFavouriteTitle = itemView.findViewById(R.id.tvProfileFavouriteTitle);
        tvProfileFavouriteContent = itemView.findViewById(R.id.tvProfileFavouriteContent);
        tvCategoryColorRibbon = itemView.findViewById(R.id.tvCategoryColorRibbon);
    }

    public View getItemView() {
        return itemView;
    }

    public ViewPager2 getVpProductImageIconFavourite() {
        return vpProductImageIconFavourite;
    }

    public TextView getTvProfileFavouriteTitle() {
        return tvProfileFavouriteTitle;
    }

    public TextView getTvProfileFavouriteContent() {
        return tvProfileFavouriteContent;
    }

    /**
     * Theme values get a '#' prefix for Color.parseColor, so a stored value such as FF5722 becomes
     * #FF5722. The theme getters run before the try, so a null theme throws out of this method.
     */
    public void changeColors(CashAppTheme cashAppTheme) {

        String primary = "#" + cashAppTheme.getPrimaryColor();
        String accent = "#" + cashAppTheme.getAccentColor();
        String text = "#" + cashAppTheme.getTextColor();

        try {
            // The cast comes first, so a root that isn't a LinearLayout stops the recolour before
            // any colour is set.
            layoutProfileFavorite = (LinearLayout) itemView;

            tvProfileFavouriteTitle.setTextColor(Color.parseColor(accent));
            tvProfileFavouriteContent.setTextColor(Color.parseColor(accent));

            tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(accent));
            layoutProfileFavorite.setBackgroundColor(Color.parseColor(primary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
