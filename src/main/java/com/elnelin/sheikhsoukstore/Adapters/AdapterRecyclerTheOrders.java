/*
 * Shows a customer's orders with their fixed fields and a nested list of line items. During
 * binding, the order's line_items JSON is parsed, and for each entry the product is looked up by
 * product_id. As each lookup emits, a CartItem with that entry's quantity is added to a nested
 * cart adapter for the row. A holder-keyed list of remover actions detaches every product observer
 * from the holder's previous bind before new ones are added. This keeps a recycled row from
 * collecting products that belong to another order.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheOrders;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdapterRecyclerTheOrders extends RecyclerView.Adapter<ViewHolderTheOrders>{

    private Context context;
    private CashAppTheme appTheme;
    private List<TheOrder> theOrderList;

    AdapterRecyclerCartProductItems adapterRecyclerCartProductItems;
    ViewModelCompleteStoreProduct viewModelCompleteStoreProduct;
    /**
     * Each holder maps to the actions that remove the product observers registered during its
     * latest bind.
     */
    private final Map<ViewHolderTheOrders, List<Runnable>> holderObserverRemovers = new HashMap<>();

    AdapterRecyclerTheOrders(
            Context context,
            List<TheOrder> theOrderList,
            CashAppTheme appTheme) {
        this.context = context;
        this.theOrderList = theOrderList;
        this.appTheme = appTheme;
        // Creating this adapter sets a static MainActivity flag to true, and the adapter never
        // clears it.
        MainActivity.isOrderDetails = true;
        // Sets up Paper with this context before it is used.
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheOrders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_profile_order, parent, false);
        return new ViewHolderTheOrders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheOrders holder, int position) {
        //from here on i can start changing the ui
        final TheOrder theOrder = theOrderList.get(position);

        if (appTheme != null) {
            holder.changeColors(appTheme);
        }

        holder.getTvProfileOrderNumber().setText(String.valueOf(theOrder.getId()));
        holder.getTvProfileOrderStatus().setText(theOrder.getStatus());
        // The total and currency are joined as they are stored, for example "25.00" and "USD" show
        // as "25.00 USD".
        holder.getTvProfileOrderTotal().setText(theOrder.getTotal() + " " + theOrder.getCurrency());
        holder.getTvProfileOrderContent().setText(theOrder.getCustomer_note());
        holder.getTvProfileOrderAddress().setText(theOrder.getShippingAddress1());
        holder.getTvProfileOrderPhoneNumber().setText(theOrder.getBillingPhone());
        holder.getTvProfileOrderDate().setText(theOrder.getDate_created());

        holder.getItemView().setOnClickListener(
                view -> {
                    holder.ChangeColorSubIcon(appTheme);
                });

        //convert order (with quantity) into a CartItem
        viewModelCompleteStoreProduct =
                ViewModelProviders.of((FragmentActivity) context)
                        .get(ViewModelCompleteStoreProduct.class);
        // Runs and discards the removers from this holder's previous bind, so results for the
        // earlier order's products no longer reach this row.
        List<Runnable> previousRemovers = holderObserverRemovers.remove(holder);
        if (previousRemovers != null) {
            for (Runnable remover : previousRemovers) {
                remover.run();
            }
        }
        // The new remover list is stored before any observer is added, so every observer
        // registered below is found on the next rebind.
        final List<Runnable> observerRemovers = new ArrayList<>();
        holderObserverRemovers.put(holder, observerRemovers);
        List<CartItem> ordersCartItemsList = new ArrayList<>();
        List<CompleteStoreProduct> orderProductsList = new ArrayList<>();
        // Each row gets its own line-items adapter, which the callbacks below fill.
        final AdapterRecyclerCartProductItems orderItemsAdapter =
                new AdapterRecyclerCartProductItems(
                        context,
                        ordersCartItemsList,
                        true,
                        appTheme);
        try {
            // line_items must be a JSON array of objects with integer "product_id" and "quantity".
            // For example, [{"product_id":7,"quantity":2}] sets up one lookup that adds product 7
            // with quantity 2.
            JSONArray orderJsonArray = new JSONArray(theOrder.getLine_items());

            for (int i = 0 ; i < orderJsonArray.length(); i++) {
                JSONObject theProductItem = orderJsonArray.getJSONObject(i);
                final int itemId = theProductItem.getInt("product_id");
                final int quantity = theProductItem.getInt("quantity");
                final LiveData<CompleteStoreProduct> productLiveData =
                        viewModelCompleteStoreProduct.getCompleteStoreProductById(itemId);
                final Observer<CompleteStoreProduct> productObserver = new Observer<CompleteStoreProduct>() {
                    @Override
                    public void onChanged(@Nullable CompleteStoreProduct theProduct) {
                        try {
                            // A product already in the list is not added again, so a repeated
                            // emission for that product does not duplicate its line.
                            if (!orderProductsList.contains(theProduct)) {
                                orderProductsList.add(theProduct);
                                ordersCartItemsList.add(new CartItem(theProduct, quantity));
                                orderItemsAdapter.setData(ordersCartItemsList);
                            }
                        } catch (Exception ex) {

                        }
                    }
                };
                productLiveData.observe((LifecycleOwner) context, productObserver);
                // Each observer gets a matching remover that captures its own LiveData, so
                // removing it does not depend on any other state.
                observerRemovers.add(() -> productLiveData.removeObserver(productObserver));
            }
            // The field ends up pointing at the adapter of the row bound most recently.
            adapterRecyclerCartProductItems = orderItemsAdapter;
            holder.getRvOrderCartProductsItems().setLayoutManager(new LinearLayoutManager(context));
            holder.getRvOrderCartProductsItems().setAdapter(adapterRecyclerCartProductItems);
        }
        catch (Exception e) {
            // If parsing fails, the rest of the loop is skipped, and the row's item list is not
            // given the new adapter.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return theOrderList.size();
    }

    public void setData(List<TheOrder> theOrderList) {
        this.theOrderList = theOrderList;
        notifyDataSetChanged();
    }
}
