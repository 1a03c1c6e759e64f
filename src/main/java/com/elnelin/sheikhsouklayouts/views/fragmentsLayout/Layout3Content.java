/*
 * Lists the sub-icons of one icon. onCreate reads idIcon and themeId from the navigation arguments
 * and takes the view model it shares with the host activity. onCreateView wires a vertical
 * RecyclerView to a new AdapterLayout3Content. onViewCreated then observes the view model's
 * sub-icon data for those two ids and hands each non-null value to the adapter. The ids and the
 * adapter must both exist before the observer is attached: otherwise the query would run with ids
 * of 0, or the first emission would reach a null adapter.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsouklayouts.views.viewholders.AdapterLayout3Content;
import com.elnelin.sheikhssouk.R;

/**
 * Layout 3 screen of one icon's sub-icons: each row shows a sub-icon's name, its "more" button
 * (to Layout3WebView) and the strip of images found in its content.
 */
public class Layout3Content extends Fragment {

    private RecyclerView recyclerLayoutFragment3Content;
    private AdapterLayout3Content adapterLayout3Content;
    private MainActivityLayoutViewModel viewModel;
    private int idIcon;
    private int themeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment of that activity that asks this provider gets
        // the same instance and the same data.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityLayoutViewModel.class);
        Layout3ContentArgs args = Layout3ContentArgs.fromBundle(getArguments());
        idIcon = args.getIdIcon();
        themeId = args.getThemeId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layouts_fragment_3_content, container, false);
        recyclerLayoutFragment3Content = view.findViewById(R.id.recyclerLayoutFragment3Content);
        recyclerLayoutFragment3Content.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        adapterLayout3Content = new AdapterLayout3Content(requireContext());
        recyclerLayoutFragment3Content.setAdapter(adapterLayout3Content);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view's lifecycle rather than the fragment's, so a view rebuilt after back
        // navigation gets one new observer instead of adding to the old ones. A null value leaves
        // the current rows unchanged.
        viewModel.getSubIcons(idIcon, themeId).observe(getViewLifecycleOwner(), businessData -> {
            if (businessData != null) {
                adapterLayout3Content.setData(businessData);
            }
        });
    }
}
