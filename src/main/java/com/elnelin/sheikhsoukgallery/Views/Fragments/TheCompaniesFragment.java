/*
 * Shows the company that owns the product in MainActivity.selectedTheProducts: its stored icon,
 * title and address. The company's phone number is copied into a static field. Setup runs in a
 * fixed order: find the views, attach the click listener, then observe the company LiveData by the
 * product's company id. The icon path goes from link to LocalImage row to file bytes, which Glide
 * draws. A tap publishes the loaded company as MainActivity.selectedTheCompanies and opens
 * TheCompaniesActivity, guarded by the shared MainActivity.isLooping flag.
 */
package com.elnelin.sheikhsoukgallery.Views.Fragments;

import android.content.Intent;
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
import com.elnelin.sheikhsoukgallery.Views.Activities.TheCompaniesActivity;
import com.elnelin.sheikhssouk.R;

import java.io.File;
import java.io.FileInputStream;

public class TheCompaniesFragment extends Fragment {

    // views
    private View itemView;
    private ImageView ivTheCompaniesFragmentIcon;
    private TextView tvTheCompaniesFragmentTitle;
    private TextView tvTheCompaniesFragmentAddress;
    /**
     * Static, so it is shared by every instance and outlives this fragment. It holds the phone
     * number of whichever company was loaded last and stays null until the first load.
     */
    public static String companyPhoneNumber;

    // the company
    private TheCompanies theCompanies;

    // view models
    private ViewModelTheCompanies viewModelTheCompanies;

    public static TheCompaniesFragment newInstance() {
        return new TheCompaniesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gallery_fragment_the_companies, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        customAssignViews();
        // The listener is attached to itemView, so customAssignViews must have run first.
        customSetListeners();

        setupTheCompaniesData();
    }

    private void setupTheCompaniesData() {
        // A NullPointerException here, for example when MainActivity.selectedTheProducts is null,
        // is printed and swallowed. Nothing is observed and the views keep their layout defaults.
        try {
            viewModelTheCompanies = ViewModelProviders.of(this).get(ViewModelTheCompanies.class);
            viewModelTheCompanies.getTheCompaniesById(MainActivity.selectedTheProducts.getThe_product_company_id())
                    .observe(getViewLifecycleOwner(), new Observer<TheCompanies>() {
                        @Override
                        public void onChanged(TheCompanies theCompanies) {
                            if (theCompanies != null) {
                                // Stored so the click handler can hand this company on as the
                                // selected one.
                                TheCompaniesFragment.this.theCompanies = theCompanies;
                                loadImageFromStorage(ivTheCompaniesFragmentIcon, theCompanies.getImage_link());
                                tvTheCompaniesFragmentTitle.setText(theCompanies.getCompany_title());
                                tvTheCompaniesFragmentAddress.setText(theCompanies.getCompany_address());

                                companyPhoneNumber = theCompanies.getPhone_number();
                            }
                        }
                    });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadImageFromStorage(final ImageView imageView, String link) {
        // Scoped to the activity, so fragments in the same activity share one ViewModelLocalImage
        // instance.
        ViewModelLocalImage viewModelLocalImage = ViewModelProviders.of(getActivity())
                .get(ViewModelLocalImage.class);

        viewModelLocalImage.getLocalImageByLink(link).observe(getViewLifecycleOwner(),
                new Observer<LocalImage>() {
                    @Override
                    public void onChanged(LocalImage localImages) {
                        try {
                            // If no LocalImage row matches the link, localImages is null and this
                            // line throws. The outer catch prints the error and leaves the
                            // ImageView unchanged.
                            File f = new File(localImages.getLocal_storage_file_path());
                            // The buffer is sized to the file's full length, so the whole image is
                            // passed to Glide as one byte array.
                            byte[] b = new byte[(int) f.length()];
                            FileInputStream fileInputStream = new FileInputStream(f);
                            try {
                                fileInputStream.read(b);
                            } finally {
                                // In finally, so the stream is closed even when read throws.
                                fileInputStream.close();
                            }
                            try {
                                Glide.with(getContext())
                                        .load(b)
                                        .into(imageView);
                            } catch (Exception e) {
                                // If Glide throws while loading the bytes, the app_logo_splash
                                // drawable is shown instead.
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

    private void customSetListeners() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true here is on loop
                if (!MainActivity.isLooping.getValue()) {
                    // Set before startActivity, so further taps do nothing until the flag is set
                    // back to false.
                    MainActivity.isLooping.setValue(true);

                    // This is the company from the last non-null emission, and
                    // TheCompaniesActivity can read it from this static field.
                    MainActivity.selectedTheCompanies = theCompanies;

                    getActivity().startActivity(
                            new Intent(getContext(), TheCompaniesActivity.class)
                    );
                }
            }
        });
    }

    private void customAssignViews() {
        // All four views come from this fragment's own inflated layout. Because getView() is used,
        // this can only run after onCreateView.
        itemView = getView().findViewById(R.id.itemView);
        ivTheCompaniesFragmentIcon = getView().findViewById(R.id.ivTheCompaniesFragmentIcon);
        tvTheCompaniesFragmentTitle = getView().findViewById(R.id.tvTheCompaniesFragmentTitle);
        tvTheCompaniesFragmentAddress = getView().findViewById(R.id.tvTheCompaniesFragmentAddress);
    }
}
