/*
 * Holds one order row of a RecyclerView list. The constructor looks up the row's three text views
 * and two image buttons once, and the getters hand them to whatever code binds order data and
 * click handlers. Recycled rows can therefore be refilled without repeating the findViewById
 * searches.
 */
package com.elnelin.sheikhsoukdelivery.view.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.R;

public class ViewHolderRecyclerShowOrders extends RecyclerView.ViewHolder
{
    /**
     * The row's root view, the same object passed to super as itemView.
     */
    private View            view;
    private TextView        txtItemRecyclerOrdersDestinationAddress
                            ,txtItemRecyclerOrdersStoreAddress
                            ,txtItemRecyclerOrdersPrice;
    private ImageButton     btnItemRecyclerOrdersEdit
                            ,btnItemRecyclerOrdersDelete;

    public ViewHolderRecyclerShowOrders(@NonNull View itemView)
    {
        // super must receive the row view first, since RecyclerView keeps it as this holder's
        // itemView.
        super(itemView);
        view = itemView;
        txtItemRecyclerOrdersDestinationAddress = itemView.findViewById(R.id.txtItemRecyclerOrdersDestinationAddress);
        // view and itemView are the same object here, so mixing them across these lookups finds
        // the same children.
        txtItemRecyclerOrdersStoreAddress = view.findViewById(R.id.txtItemRecyclerOrdersStoreAddress);
        txtItemRecyclerOrdersPrice = view.findViewById(R.id.txtItemRecyclerOrdersPrice);
        btnItemRecyclerOrdersEdit = view.findViewById(R.id.btnItemRecyclerOrdersEdit);
        btnItemRecyclerOrdersDelete = view.findViewById(R.id.btnItemRecyclerOrdersDelete);
    }

    public View getView() {
        return view;
    }

    public TextView getTxtItemRecyclerOrdersDestinationAddress() {
        return txtItemRecyclerOrdersDestinationAddress;
    }

    public TextView getTxtItemRecyclerOrdersStoreAddress() {
        return txtItemRecyclerOrdersStoreAddress;
    }

    public TextView getTxtItemRecyclerOrdersPrice() {
        return txtItemRecyclerOrdersPrice;
    }

    public ImageButton getBtnItemRecyclerOrdersEdit() {
        return btnItemRecyclerOrdersEdit;
    }

    public ImageButton getBtnItemRecyclerOrdersDelete() {
        return btnItemRecyclerOrdersDelete;
    }
}
