/*
 * Forwards order storage, server upload and per-user download to RepositoryTheOrders. upload sends
 * an order together with billing and shipping details, an optional coupon and the cart items, and
 * getTheOrdersList exposes the stored orders as LiveData for screens to observe.
 */
package com.elnelin.sheikhsoukstore.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;
import com.elnelin.sheikhsoukstore.Repositories.RepositoryTheOrders;

import java.util.List;

public class ViewModelTheOrders extends AndroidViewModel {

    private RepositoryTheOrders repositoryTheOrders;
    private LiveData<List<TheOrder>> theOrdersList;
    public ViewModelTheOrders(@NonNull Application application) {
        super(application);
        repositoryTheOrders = new RepositoryTheOrders(application);

    }

    public void insert(TheOrder theOrder) {
        repositoryTheOrders.insert(theOrder);
    }

    /**
     * All checkout details and the cart items are passed to the repository unchanged; this method
     * does no checks on them.
     */
    public void upload(TheOrder theOrder, String billingEmail, String billingPhone, String shippingAddress, String couponCode, List<CartItem> cartItems) {
        repositoryTheOrders.upload(theOrder, billingEmail, billingPhone, shippingAddress, couponCode, cartItems);
    }

    public void delete(TheOrder theOrder) {
        repositoryTheOrders.delete(theOrder);
    }

    /**
     * Downloads the orders of one user id; they reach screens through getTheOrdersList.
     */
    public void download(int userId) {
        repositoryTheOrders.download(userId);
    }

    public LiveData<List<TheOrder>> getTheOrdersList() {
        // Asks the repository for a LiveData on each call and keeps the newest one in the field.
        theOrdersList = repositoryTheOrders.getTheOrdersList();
        return theOrdersList;
    }

}
