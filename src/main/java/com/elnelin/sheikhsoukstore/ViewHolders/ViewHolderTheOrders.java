/*
 * Holds the views of one order row in a profile orders list and lets the adapter expand, collapse
 * and theme that row. The constructor resolves every child view once from the row root. The
 * getters expose the views for the order number, status, total, content, address, phone, date and
 * the nested cart products list. ChangeColorSubIcon flips the nested list between shown and hidden
 * and recolours the ribbon to mark the state. changeColors sets the row's base palette, so calling
 * it later resets the ribbon to accent whatever the expansion state.
 */
package com.elnelin.sheikhsoukstore.ViewHolders;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhssouk.R;

public class ViewHolderTheOrders extends RecyclerView.ViewHolder {

    private View itemView;

    private TextView tvCategoryColorRibbon;
    private TextView tvProfileOrderNumber;
    private TextView tvProfileOrderStatus;
    private TextView tvProfileOrderTotal;
    private TextView tvProfileOrderContent;
    private TextView tvProfileOrderAddress;
    private TextView tvProfileOrderPhoneNumber;
    private TextView tvProfileOrderDate;
    private RecyclerView rvOrderCartProductsItems;

    public ViewHolderTheOrders(View Details) {
        super(Details);
        itemView = Details;
        tvCategoryColorRibbon = itemView.findViewById(R.id.tvCategoryColorRibbon);
        tvProfileOrderNumber = itemView.findViewById(R.id.tvProfileOrderNumber);
        tvProfileOrderStatus = itemView.findViewById(R.id.tvProfileOrderStatus);
        tvProfileOrderTotal = itemView.findViewById(R.id.tvProfileOrderTotal);
        tvProfileOrderContent = itemView.findViewById(R.id.tvProfileOrderContent);
        tvProfileOrderNumber = itemView.findViewById(R.id.tvProfileOrderNumber);
        tvProfileOrderAddress = itemView.findViewById(R.id.tvProfileOrderAddress);
        tvProfileOrderPhoneNumber = itemView.findViewById(R.id.tvProfileOrderPhoneNumber);
        tvProfileOrderDate = itemView.findViewById(R.id.tvProfileOrderDate);
        rvOrderCartProductsItems = itemView.findViewById(R.id.rvOrderCartProductsItems);
    }

    /**
     * Toggles the nested cart list. A visible list is hidden and the ribbon turns accent; anything
     * else, GONE or INVISIBLE, is shown and the ribbon turns primary. A null theme leaves both the
     * list and the ribbon untouched.
     */
    public void ChangeColorSubIcon(CashAppTheme theme) {

        if (theme != null){

            String primary = "#" + theme.getPrimaryColor();
            String accent = "#" + theme.getAccentColor();

            try {
                // Visibility changes before the colour is parsed, so a bad colour string still
                // toggles the list and only the ribbon keeps its old colour.
                if (rvOrderCartProductsItems.getVisibility() == View.VISIBLE) {
                    rvOrderCartProductsItems.setVisibility(View.GONE);
                    tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(accent));
                } else {
                    rvOrderCartProductsItems.setVisibility(View.VISIBLE);
                    tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(primary));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public View getItemView() {
        return itemView;
    }

    public TextView getTvCategoryColorRibbon() {
        return tvCategoryColorRibbon;
    }

    public TextView getTvProfileOrderNumber() {
        return tvProfileOrderNumber;
    }

    public TextView getTvProfileOrderContent() {
        return tvProfileOrderContent;
    }

    public RecyclerView getRvOrderCartProductsItems() {
        return rvOrderCartProductsItems;
    }

    public TextView getTvProfileOrderStatus() {
        return tvProfileOrderStatus;
    }

    public TextView getTvProfileOrderTotal() {
        return tvProfileOrderTotal;
    }

    public TextView getTvProfileOrderAddress() {
        return tvProfileOrderAddress;
    }

    public TextView getTvProfileOrderPhoneNumber() {
        return tvProfileOrderPhoneNumber;
    }

    public TextView getTvProfileOrderDate() {
        return tvProfileOrderDate;
    }

    /**
     * Paints the ribbon accent, every order text field in the theme's text colour and the row
     * background primary. Each colour comes from Color.parseColor on a '#'-prefixed value such as
     * #212121.
     */
    public void changeColors(CashAppTheme cashAppTheme) {

        String darkPrimary = cashAppTheme.getDarkPrimaryColor();
        String primary = "#" + cashAppTheme.getPrimaryColor();
        String accent = "#" + cashAppTheme.getAccentColor();
        String text = "#" + cashAppTheme.getTextColor();

        try {
            tvCategoryColorRibbon.setBackgroundColor(Color.parseColor(accent));
            tvProfileOrderNumber.setTextColor(Color.parseColor(text));
            tvProfileOrderContent.setTextColor(Color.parseColor(text));
            tvProfileOrderStatus.setTextColor(Color.parseColor(text));
            tvProfileOrderTotal.setTextColor(Color.parseColor(text));
            tvProfileOrderAddress.setTextColor(Color.parseColor(text));
            tvProfileOrderPhoneNumber.setTextColor(Color.parseColor(text));
            tvProfileOrderDate.setTextColor(Color.parseColor(text));

            // The root cast comes after the text colours, so a row whose root isn't a LinearLayout
            // still gets its text and ribbon colours before the exception is caught and printed.
            LinearLayout layoutProfileOrder = (LinearLayout) itemView;
            layoutProfileOrder.setBackgroundColor(Color.parseColor(primary));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
