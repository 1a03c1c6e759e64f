/*
 * Shows the admin's icon list in a vertical RecyclerView and lets each row request its own
 * deletion. Both view models come from the hosting activity's scope, so their data and messages
 * are shared with other fragments of that activity. A shimmer placeholder runs from view creation
 * until the first icon list arrives, and each later emission installs a fresh adapter. Failure and
 * success messages from the icon view model appear as toasts, while the font list is loaded into a
 * spinner adapter.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterShowMainButtonsEdits;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterSpinnerCustom;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterDeleteListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminFontViewModel;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelIcon;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

import java.util.ArrayList;
import java.util.List;

public class IconsTableFragment extends Fragment {


    private RecyclerView recyclerShowMainButtonsEdits;
    private AdapterShowMainButtonsEdits adapterShowMainButtonsEdits;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Replaced wholesale by each icon-list emission; the empty list created in onViewCreated only
     * stands in until the first one arrives.
     */
    private List<AdminIcon> adminMainButtons;
    private AdminViewModelIcon adminViewModelIcon;
    private AdminFontViewModel adminFontViewModel;
    private List<AdminFontEntity> adminFontEntities;
    private List<AdminIcon> adminIconSearches;
    /**
     * Rebuilt from scratch on every font-list emission, holding the latest fonts.
     */
    private AdapterSpinnerCustom<AdminFontEntity> adapterSpinnerCustom;
    private ShimmerFrameLayout shimmerContainer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragments_main_buttons, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerShowMainButtonsEdits = view.findViewById(R.id.recyclerShowMainButtonsEdits);


        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        shimmerContainer.startShimmer();

        // Scoping to requireActivity() returns the same instances to every fragment of this
        // activity, and they outlive this fragment's view.
        adminViewModelIcon = new ViewModelProvider(requireActivity()).get(AdminViewModelIcon.class);
        adminFontViewModel = new ViewModelProvider(requireActivity()).get(AdminFontViewModel.class);

        adminMainButtons = new ArrayList<>();
        adminIconSearches = new ArrayList<>();

        // Lets the RecyclerView skip re-measuring itself when the adapter contents change, since
        // its size does not depend on them.
        recyclerShowMainButtonsEdits.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerShowMainButtonsEdits.setLayoutManager(layoutManager);


        // Observed with the view lifecycle owner, so these observers are removed when the view is
        // destroyed and are not duplicated when it is recreated. The fail stream passes 0 and the
        // success stream passes 1 as the second toast argument.
        adminViewModelIcon.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
            }
        });

        adminViewModelIcon.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
            }
        });


        // Each emission swaps in the new list and builds a new adapter rather than updating the
        // old one. The delete callback sends the clicked id with the activity's static user token
        // to the view model; this fragment never edits the list itself when a row is deleted.
        adminViewModelIcon.getAll().observe(getViewLifecycleOwner(), adminMainButtons -> {
            IconsTableFragment.this.adminMainButtons = adminMainButtons;
            adapterShowMainButtonsEdits = new AdapterShowMainButtonsEdits(getContext(), this.adminMainButtons, getFragmentManager(), new OnClickAdapterDeleteListener() {
                @Override
                public void onDelete(int id) {
                    adminViewModelIcon.deleteIcon(MainActivityAdmin.UserToken, id);

                }
            });
            recyclerShowMainButtonsEdits.setAdapter(adapterShowMainButtonsEdits);

            // Hidden on the first emission and never shown again, because nothing in this fragment
            // restarts the shimmer.
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
        });

        adminFontViewModel.getAll().observe(getViewLifecycleOwner(), adminFontEntities -> {
            IconsTableFragment.this.adminFontEntities = adminFontEntities;
            adapterSpinnerCustom = new AdapterSpinnerCustom<>(getContext());
            adapterSpinnerCustom.setItems(IconsTableFragment.this.adminFontEntities);

        });

    }
}
