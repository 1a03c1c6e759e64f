/*
 * Binds a list of Order objects to RecyclerView rows, filling each row's destination address,
 * price and store address from one inflated item layout. The adapter holds the caller's list by
 * reference. setData swaps in a new list and redraws, which is how the order fragments push each
 * update from their observers.
 */
package com.elnelin.sheikhsoukdelivery.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukdelivery.model.entity.Order;
import com.elnelin.sheikhsoukdelivery.view.viewholder.ViewHolderRecyclerShowOrders;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerShowOrders extends RecyclerView.Adapter<ViewHolderRecyclerShowOrders> {

    private Context context;
    private List<Order> orders;

    public AdapterRecyclerShowOrders(Context context, List<Order> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public ViewHolderRecyclerShowOrders onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row to the parent itself. Passing
        // parent still lets the item layout's own layout params take effect.
        View view = layoutInflater.inflate(R.layout.delivery_layout_item_recycler_show_orders, parent, false);
        return new ViewHolderRecyclerShowOrders(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderRecyclerShowOrders holder, int position) {
        Order currentOrder = orders.get(position);
        holder.getTxtItemRecyclerOrdersDestinationAddress().setText(currentOrder.getDestinationAddress());
        // The price is concatenated onto an empty string so setText gets a CharSequence; passing a
        // bare int would pick the setText overload that treats it as a string resource id.
        holder.getTxtItemRecyclerOrdersPrice().setText("" + currentOrder.getPrice());
        holder.getTxtItemRecyclerOrdersStoreAddress().setText(currentOrder.getStoreAddress());
        holder.getBtnItemRecyclerOrdersEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.getBtnItemRecyclerOrdersDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The given list replaces the old reference and is not copied. notifyDataSetChanged rebinds
     * every visible row, since no per-item difference is worked out, and getItemCount then reports
     * the new list's size.
     */
    public void setData(List<Order> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }
}
