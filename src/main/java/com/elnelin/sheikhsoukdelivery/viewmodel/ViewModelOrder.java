/*
 * Gives screens access to orders by delegating to a RepositoryOrder built from the Application.
 * Four queries return, as LiveData, either the full list or the available, finished or in-progress
 * subset. Writes accept varargs and pass them straight through.
 */
package com.elnelin.sheikhsoukdelivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukdelivery.model.entity.Order;
import com.elnelin.sheikhsoukdelivery.repository.RepositoryOrder;

import java.util.List;

public class ViewModelOrder extends AndroidViewModel {

    private RepositoryOrder repositoryOrder;
    private LiveData<List<Order>> orders;

    public ViewModelOrder(@NonNull Application application) {
        super(application);
        repositoryOrder = new RepositoryOrder(application);
    }

    public void insert(Order... orders){
        repositoryOrder.insert(orders);
    }

    public void delete(Order... orders){
        repositoryOrder.delete(orders);
    }

    public void update(Order... orders) {repositoryOrder.update(orders);}

    /**
     * Each of the four list getters assigns its result to the shared orders field, so the field
     * holds whichever list was requested last, not one particular filter.
     */
    public LiveData<List<Order>> getAll (){
        return orders = repositoryOrder.getAll();
    }

    public LiveData<List<Order>> getAllAvailable (){
        return orders = repositoryOrder.getAllAvailable();
    }

    public LiveData<List<Order>> getAllFinished (){
        return orders = repositoryOrder.getAllFinished();
    }

    public LiveData<List<Order>> getAllInProgress (){
        return orders = repositoryOrder.getAllInProgress();
    }

    public void downloadData( String tabName) {
        repositoryOrder.downloadData(tabName);
    }
}
