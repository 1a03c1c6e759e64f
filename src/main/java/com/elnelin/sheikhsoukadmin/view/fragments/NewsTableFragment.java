/*
 * Lists the business's news items for editing and deletion. When the view is created, the fragment
 * starts a shimmer placeholder, builds a new AdminViewModelNews and attaches toast observers for
 * its success and failure messages. It then asks the ViewModel to download news for
 * MainActivityAdmin.adminBusinessId. The value from getResult decides whether the shimmer stops or
 * keeps running. Every list from getAll is wrapped in a new adapter, whose delete callback sends a
 * delete request for the chosen id.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elnelin.sheikhsoukadmin.model.entity.AdminNews;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterShowNewsEdits;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterDeleteListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelNews;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

import java.util.ArrayList;
import java.util.List;

public class NewsTableFragment extends Fragment {

    //Views
    private RecyclerView recyclerShowNewsEdits;
    private ShimmerFrameLayout shimmerContainer;
    private Button btnRecycleBin;
    //Adapter
    private AdapterShowNewsEdits adapterShowNewsEdits;

    private List<AdminNews> adminNews;
    private List<AdminNews> adminNewsSearch;

    //View Model
    private AdminViewModelNews adminViewModelNews;
    //Param
    private int latestNewsId = -1;
    //Layout Manager
    private RecyclerView.LayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragments_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        recyclerShowNewsEdits = view.findViewById(R.id.recyclerShowNewsEdits);
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        /**
         * Start Shimmer when loading Data
         */
        shimmerContainer.startShimmer();

        // AndroidViewModelFactory.create builds a new instance on each call and does not keep it
        // in a ViewModelStore. So each new view of this fragment gets its own ViewModel and
        // repeats the download.
        adminViewModelNews = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(AdminViewModelNews.class);

        adminNews = new ArrayList<>();
        adminNewsSearch = new ArrayList<>();

        recyclerShowNewsEdits.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerShowNewsEdits.setLayoutManager(layoutManager);

        adminViewModelNews.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
            }
        });

        adminViewModelNews.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
            }
        });
        // The download is requested before the getResult and getAll observers attach; LiveData
        // still delivers the latest value to them once they do.
        adminViewModelNews.downloadData("SheikhSoukAdmin", MainActivityAdmin.adminBusinessId, "read", latestNewsId);
        adminViewModelNews.getResult().observe(getActivity(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Any non-zero result hides the shimmer, and nothing in this view makes it visible
                // again. A zero result only restarts the animation.
                if (integer != 0)
                {
                    /**
                     * Stop Shimmer when Data get complete and reload
                     */
                    shimmerContainer.stopShimmer();
                    shimmerContainer.setVisibility(View.GONE);
                } else {
                    shimmerContainer.startShimmer();
                }
            }
        });
        adminViewModelNews.getAll().observe(getActivity(), new Observer<List<AdminNews>>() {
            @Override
            public void onChanged(@Nullable List<AdminNews> news) {
                adminNews = news;
                // A new adapter is built for every emitted list instead of updating the old one.
                // It holds the emitted list directly and also receives the fragment manager.
                adapterShowNewsEdits = new AdapterShowNewsEdits(getContext(), adminNews, getFragmentManager(), new OnClickAdapterDeleteListener() {
                    @Override
                    public void onDelete(int id) {
                        // A delete sends the adapter's id with the delete action. Its success or
                        // failure text comes back through the toast observers attached above.
                        adminViewModelNews.deleteLatestNews("SheikhSoukAdmin", MainActivityAdmin.adminBusinessId, "delete", id);
                    }
                });
                recyclerShowNewsEdits.setAdapter(adapterShowNewsEdits);
            }
        });
    }
}
