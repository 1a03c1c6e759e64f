/*
 * Fills a header with a company's stored icon, title and address, taking the company from one of
 * two static selections on MainActivity. When a product is selected, the company is looked up
 * through LiveData by the product's company id and the views fill on each emission. Otherwise
 * MainActivity.selectedTheCompanies is read directly and the views fill at once. In both cases the
 * icon goes from link to LocalImage row to file bytes, which Glide draws. The header has no click
 * handling.
 */
package com.elnelin.sheikhsoukgallery.Views.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhssouk.R;

import java.io.File;
import java.io.FileInputStream;

public class TheCompaniesHeaderFragment extends Fragment {

    // views
    private ImageView ivTheCompaniesHeaderFragmentIcon;
    private TextView tvTheCompaniesHeaderFragmentTitle;
    private TextView tvTheCompaniesHeaderFragmentAddress;

    // view models
    private ViewModelTheCompanies viewModelTheCompanies;

    public static TheCompaniesHeaderFragment newInstance() {
        return new TheCompaniesHeaderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_the_companies_header, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views must be assigned before setupTheCompaniesData writes to them.
        customAssignViews();

        setupTheCompaniesData();
    }

    private void setupTheCompaniesData() {
        // A selected product takes priority: the company is then the product's owner, even if
        // MainActivity.selectedTheCompanies is also set.
        if (MainActivity.selectedTheProducts != null) {
            // ViewModelProviders.of(this) scopes this view model to the fragment, while the image
            // view model below is scoped to the activity.
            viewModelTheCompanies = ViewModelProviders.of(this).get(ViewModelTheCompanies.class);
            viewModelTheCompanies.getTheCompaniesById(MainActivity.selectedTheProducts.getThe_product_company_id())
                    .observe(getViewLifecycleOwner(), new Observer<TheCompanies>() {
                        @Override
                        public void onChanged(TheCompanies theCompanies) {
                            // No stored company has the product's company id: the header stays
                            // empty.
                            if (theCompanies == null) return;
                            loadImageFromStorage(ivTheCompaniesHeaderFragmentIcon, theCompanies.getImage_link());
                            tvTheCompaniesHeaderFragmentTitle.setText(theCompanies.getCompany_title());
                            tvTheCompaniesHeaderFragmentAddress.setText(theCompanies.getCompany_address());
                        }
                    });
        } else {
            // Precondition for this branch: MainActivity.selectedTheCompanies must be non-null, or
            // these reads throw before any view is filled.
            loadImageFromStorage(ivTheCompaniesHeaderFragmentIcon, MainActivity.selectedTheCompanies.getImage_link());
            tvTheCompaniesHeaderFragmentTitle.setText(MainActivity.selectedTheCompanies.getCompany_title());
            tvTheCompaniesHeaderFragmentAddress.setText(MainActivity.selectedTheCompanies.getCompany_address());
        }
    }

    private void loadImageFromStorage(final ImageView imageView, String link) {
        // Activity-scoped, so it is shared with other fragments of the same activity that use
        // ViewModelLocalImage.
        ViewModelLocalImage viewModelLocalImage = ViewModelProviders.of(getActivity())
                .get(ViewModelLocalImage.class);

        viewModelLocalImage.getLocalImageByLink(link).observe(getViewLifecycleOwner(),
                new Observer<LocalImage>() {
                    @Override
                    public void onChanged(LocalImage localImages) {
                        try {
                            // A missing LocalImage row makes localImages null. The resulting
                            // exception is caught below and the icon keeps its current image.
                            File f = new File(localImages.getLocal_storage_file_path());
                            byte[] b = new byte[(int) f.length()];
                            FileInputStream fileInputStream = new FileInputStream(f);
                            try {
                                fileInputStream.read(b);
                            } finally {
                                // Closed in finally so a failed read does not leave the file open.
                                fileInputStream.close();
                            }
                            try {
                                Glide.with(getContext())
                                        .load(b)
                                        .into(imageView);
                            } catch (Exception e) {
                                // Fallback when Glide throws: the app_logo_splash drawable
                                // replaces the stored image.
                                Glide.with(getContext())
                                        .load(getContext().getDrawable(R.drawable.app_logo_splash))
                                        .into(imageView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void customAssignViews() {
        ivTheCompaniesHeaderFragmentIcon = getView().findViewById(R.id.ivTheCompaniesHeaderFragmentIcon);
        tvTheCompaniesHeaderFragmentTitle = getView().findViewById(R.id.tvTheCompaniesHeaderFragmentTitle);
        tvTheCompaniesHeaderFragmentAddress = getView().findViewById(R.id.tvTheCompaniesHeaderFragmentAddress);
    }
}
