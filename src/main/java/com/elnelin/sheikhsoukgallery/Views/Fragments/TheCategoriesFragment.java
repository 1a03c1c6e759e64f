/*
 * Shows the category entities as a horizontal list that fills from a view model. onActivityCreated
 * first finds the RecyclerView in the inflated view, then setupTheCategoriesData attaches an
 * adapter over an empty list and a reversed horizontal layout manager. It then observes the view
 * model's category LiveData. Each emission hands the new list to the adapter and scrolls back to
 * the first position.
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

import com.elnelin.sheikhsoukgallery.Adapters.AdapterRecyclerTheCategories;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCategories;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCategories;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class TheCategoriesFragment extends Fragment {

    // views
    private RecyclerView rvDressCategories;

    // recycler view
    private AdapterRecyclerTheCategories adapterRecyclerTheCategories;
    /**
     * Starts empty so the adapter can be built before any data arrives. Each emission replaces
     * this reference with the observed list instead of adding to it.
     */
    private List<TheCategories> theCategoriesList = new ArrayList<>();
    // end recycler view

    // view model
    private ViewModelTheCategories viewModelTheCategories;

    public static TheCategoriesFragment newInstance() {
        return new TheCategoriesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.gallery_fragment_the_categories, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setupTheCategoriesData, which uses the RecyclerView field this assigns.
        // getView() is already non-null here because onCreateView has returned.
        customAssignViews();
        customSetListeners();

        setupTheCategoriesData();
    }

    private void setupTheCategoriesData() {
        adapterRecyclerTheCategories = new AdapterRecyclerTheCategories(getContext(), theCategoriesList);

        // The third argument reverses the layout, so position 0 sits at the right edge in a
        // left-to-right locale instead of the left.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.setStackFromEnd(true);
        rvDressCategories.setLayoutManager(linearLayoutManager);

        rvDressCategories.setAdapter(adapterRecyclerTheCategories);

        // create() builds a new view model instance on each call instead of returning one scoped
        // to this fragment or its activity.
        viewModelTheCategories = new ViewModelProvider.AndroidViewModelFactory(
                getActivity().getApplication()).create(ViewModelTheCategories.class);

        // Tied to the view's lifecycle, so updates stop once the view is destroyed.
        viewModelTheCategories.getTheCategoriesList().observe(getViewLifecycleOwner(), new Observer<List<TheCategories>>() {
            @Override
            public void onChanged(List<TheCategories> theCategories) {
                theCategoriesList = theCategories;
                adapterRecyclerTheCategories.setData(theCategoriesList);
                // Brings the first item back into view after each refresh. With the reversed
                // layout, that is the right-hand end of the row.
                rvDressCategories.smoothScrollToPosition(0);
            }
        });
    }

    private void customSetListeners() {

    }

    private void customAssignViews() {
        rvDressCategories = getView().findViewById(R.id.rvDressCategories);
    }
}
