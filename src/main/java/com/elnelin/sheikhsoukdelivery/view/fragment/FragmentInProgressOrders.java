/*
 * Shows the orders returned by ViewModelOrder.getAllInProgress in a vertical list. After the
 * layout is inflated, onViewCreated creates the view model and attaches an adapter over an empty
 * list to the RecyclerView. It then observes the in-progress orders, and each emission swaps the
 * new list into the adapter and redraws it. Until that first emission the list shows no rows.
 */
package com.elnelin.sheikhsoukdelivery.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukdelivery.model.entity.Order;
import com.elnelin.sheikhsoukdelivery.view.adapter.AdapterRecyclerShowOrders;
import com.elnelin.sheikhsoukdelivery.viewmodel.ViewModelOrder;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentInProgressOrders extends Fragment {

    private ViewModelOrder viewModelOrder;
    private RecyclerView recyclerFragmentInProgressOrdersAll;
    private AdapterRecyclerShowOrders adapterRecyclerShowOrders;
    private List<Order> orders;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_fragment_in_progress_deliver_orders, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The factory's create method returns a new ViewModelOrder on every call, not one cached
        // by a ViewModelProvider. getActivity() is available because the fragment is attached when
        // its view is created.
        viewModelOrder = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelOrder.class);
        recyclerFragmentInProgressOrdersAll = view.findViewById(R.id.recyclerFragmentInProgressOrdersAll);
        // A fixed size lets the RecyclerView skip its own re-measure on data changes, since item
        // updates do not affect its bounds.
        recyclerFragmentInProgressOrdersAll.setHasFixedSize(true);
        recyclerFragmentInProgressOrdersAll.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty starting list gives a count of zero, so no rows are bound before data arrives.
        orders = new ArrayList<>();
        adapterRecyclerShowOrders = new AdapterRecyclerShowOrders(getContext(), orders);
        recyclerFragmentInProgressOrdersAll.setAdapter(adapterRecyclerShowOrders);
        // Tied to this view's lifecycle, so updates stop once this view is destroyed.
        viewModelOrder.getAllInProgress().observe(getViewLifecycleOwner(), new Observer<List<Order>>() {
            @Override
            public void onChanged(@Nullable List<Order> mOrders) {
                // The field and the adapter share the emitted list by reference.
                orders = mOrders;
                adapterRecyclerShowOrders.setData(mOrders);
            }
        });
    }
}
