/*
 * Lists companies, either all of them or those of one city, narrowed by search text. The city
 * choice and the text come from static LiveData on TheProductsFragment. Each setup method builds a
 * fresh adapter over an empty list and attaches it. It then detaches every observer of the
 * LiveData watched before, observes the new query and remembers it in currentCompaniesLiveData.
 * Every emission replaces the adapter's data and reapplies the current search text. A selectedCity
 * value of 0 means no city filter. When its observer first becomes active it receives the current
 * value if one is set, so a 0 repeats the unfiltered setup and any other id switches to that
 * city's query.
 */
package com.elnelin.sheikhsoukgallery.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukgallery.Adapters.AdapterRecyclerTheCompanies;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class TheCompaniesListFragment extends Fragment {

    // views
    private RecyclerView rvTheCompanies;

    // recycler view
    private AdapterRecyclerTheCompanies adapterRecyclerTheCompanies;

    // view model
    private ViewModelTheCompanies viewModelTheCompanies;
    /**
     * The LiveData being observed now, so the next setup can detach its observers. It is null
     * before the first setup.
     */
    private LiveData<List<TheCompanies>> currentCompaniesLiveData;

    public static TheCompaniesListFragment newInstance() {
        return new TheCompaniesListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_the_companies_list, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // paper init
        Paper.init(getContext());

        customAssignViews();
        customSetListeners();

        // Runs before the observers are registered, so an adapter and a LiveData subscription
        // always exist when searchQuery or selectedCity first delivers a value.
        setupNonFilteredLiveData();
        setupMutableObservers();
    }

    private void setupMutableObservers() {
        TheProductsFragment.searchQuery.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // This filters whichever adapter the field holds now. Each list it receives later
                // is filtered again with the current search text.
                adapterRecyclerTheCompanies.getFilter().filter(s);
            }
        });

        TheProductsFragment.selectedCity.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // For example, 3 switches the list to companies of city id 3, and 0 goes back to
                // the full list.
                if (!integer.equals(0)) {
                    // Each call removes the observers of the previously observed list first,
                    // so only the current selection writes to the adapter.
                    setupCityFilteredLiveData(integer);
                } else {
                    setupNonFilteredLiveData();
                }
            }
        });
    }

    private void setupNonFilteredLiveData() {
        List<TheCompanies> theCompanies = new ArrayList<>();
        // A new adapter replaces the old one. The observers in this class read the field, so after
        // this line they write to the new adapter.
        adapterRecyclerTheCompanies = new AdapterRecyclerTheCompanies(getContext(), theCompanies);

        // A new vertical LinearLayoutManager is also set on each call, and the list shows from its
        // first item.
        rvTheCompanies.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTheCompanies.setAdapter(adapterRecyclerTheCompanies);

        viewModelTheCompanies = new ViewModelProvider.AndroidViewModelFactory(
                getActivity().getApplication()).create(ViewModelTheCompanies.class);

        // removeObservers(owner) drops every observer this view lifecycle registered on that
        // LiveData, not just the last one.
        if (currentCompaniesLiveData != null) currentCompaniesLiveData.removeObservers(getViewLifecycleOwner());
        currentCompaniesLiveData = viewModelTheCompanies.getTheCompaniesList();
        currentCompaniesLiveData.observe(getViewLifecycleOwner(), new Observer<List<TheCompanies>>() {
            @Override
            public void onChanged(List<TheCompanies> theCompanies) {
                adapterRecyclerTheCompanies.setData(theCompanies);
                // Reapplies the search text after new data arrives. For example, text "ab" typed
                // before the list loaded still narrows the list once it appears.
                adapterRecyclerTheCompanies.getFilter().filter(TheProductsFragment.searchQuery.getValue());
            }
        });
    }

    private void setupCityFilteredLiveData(int cityId) {
        List<TheCompanies> theCompanies = new ArrayList<>();
        // As in the unfiltered setup, a fresh adapter over an empty list is shown until this
        // city's query emits.
        adapterRecyclerTheCompanies = new AdapterRecyclerTheCompanies(getContext(), theCompanies);

        rvTheCompanies.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTheCompanies.setAdapter(adapterRecyclerTheCompanies);

        viewModelTheCompanies = new ViewModelProvider.AndroidViewModelFactory(
                getActivity().getApplication()).create(ViewModelTheCompanies.class);

        if (currentCompaniesLiveData != null) currentCompaniesLiveData.removeObservers(getViewLifecycleOwner());
        // The query is fixed to this cityId. A different city needs a new call, which replaces
        // this LiveData.
        currentCompaniesLiveData = viewModelTheCompanies.getTheCompaniesListByCity(cityId);
        currentCompaniesLiveData.observe(getViewLifecycleOwner(),
                new Observer<List<TheCompanies>>() {
                    @Override
                    public void onChanged(List<TheCompanies> theCompanies) {
                        adapterRecyclerTheCompanies.setData(theCompanies);
                        adapterRecyclerTheCompanies.getFilter().filter(TheProductsFragment.searchQuery.getValue());
                    }
                });
    }

    private void customSetListeners() {

    }

    private void customAssignViews() {
        // The layout id (rvTheCompaniesList) differs from the field name. Any rename must keep
        // this lookup matched to the layout.
        rvTheCompanies = getView().findViewById(R.id.rvTheCompaniesList);
    }
}
