/*
 * Shows, as a horizontal list, the distinct category ids used by the products of the company
 * stored in MainActivity.selectedTheCompanies. onActivityCreated looks up the RecyclerView, then
 * setupTheCategoriesData attaches an adapter over an empty id list and a reversed horizontal
 * layout manager. It then observes the view model query for that company's unique category ids,
 * and each emission replaces the adapter's data. The company is read once, at setup, so a later
 * change to the static field does not affect this instance.
 */
package com.elnelin.sheikhsoukgallery.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukgallery.Adapters.AdapterRecyclerTheCategoriesWithCount;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheProducts;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class TheCategoriesWithCountFragment extends Fragment {

    // views
    private RecyclerView rvDressCategoriesWithCount;

    // recycler view
    private AdapterRecyclerTheCategoriesWithCount adapterRecyclerTheCategoriesWithCount;
    /**
     * Holds only category ids, not category entities. It starts empty so the adapter exists before
     * the query returns.
     */
    private List<Integer> theCategoriesIdsList = new ArrayList<>();
    // end recycler view

    // view model
    private ViewModelTheProducts viewModelTheProducts;

    public static TheCategoriesWithCountFragment newInstance() {
        return new TheCategoriesWithCountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_the_categories_with_count, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before setupTheCategoriesData, which dereferences the RecyclerView field
        // assigned here.
        customAssignViews();
        customSetListeners();

        setupTheCategoriesData();
    }

    private void setupTheCategoriesData() {
        adapterRecyclerTheCategoriesWithCount = new AdapterRecyclerTheCategoriesWithCount(getContext(), theCategoriesIdsList);

        // Reverse layout puts position 0 at the right edge in a left-to-right locale, as in the
        // plain categories list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(true);
        rvDressCategoriesWithCount.setLayoutManager(linearLayoutManager);

        rvDressCategoriesWithCount.setAdapter(adapterRecyclerTheCategoriesWithCount);

        viewModelTheProducts = new ViewModelProvider.AndroidViewModelFactory(
                getActivity().getApplication()).create(ViewModelTheProducts.class);

        // Precondition: MainActivity.selectedTheCompanies must already be set when the activity is
        // created, because its company id is read here to pick the category ids. Unlike the plain
        // categories list, this observer does not scroll after an update.
        viewModelTheProducts.getUniqueCategoryIdsByTheCompaniesId(
                MainActivity.selectedTheCompanies.getCompany_id()).observe(getViewLifecycleOwner(), new Observer<List<Integer>>() {
            @Override
            public void onChanged(List<Integer> integers) {
                theCategoriesIdsList = integers;
                adapterRecyclerTheCategoriesWithCount.setData(theCategoriesIdsList);
            }
        });
    }

    private void customSetListeners() {

    }

    private void customAssignViews() {
        rvDressCategoriesWithCount = getView().findViewById(R.id.rvDressCategoriesWithCount);
    }
}
