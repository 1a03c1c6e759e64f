/*
 * Builds the add or edit screen for one learning registration, chosen by the "type" argument. In
 * "add" mode it shows the adding layout and hides the list. In "edit" mode it parses the
 * registration from the "object" JSON, observes the registration with that id and turns each
 * emission into rows for AdapterAdminDetailsLayout. Edits made in those rows go through
 * updateOneValue, which changes currentRegistration and sends its id and validity flag with the
 * stored user token. An image request checks storage permissions, opens the crop screen and, on
 * return, may compress the cropped file.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayoutType;
import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnRegistration;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LearnRegistrationEditFragment extends Fragment {
    private LinearLayout linearAdminFragmentLearnRegistrationAdding;
    private RecyclerView recyclerAdminFragmentLearnRegistrationEditing;
    private TextView txtAdminFragmentLearnRegistrationAddingHeaderTitle;

    private AdminViewModelLearnRegistration adminViewModelLearnRegistration;
    private AdapterAdminDetailsLayout adapterAdminDetailsLayout;

    /**
     * Set only in edit mode. The update call reads its id and is_valid, so updateOneValue depends
     * on the edit branch having run.
     */
    private AdminLearnRegistration currentRegistration;
    /**
     * Replaced by a new list on every emission of the registration-by-id stream.
     */
    private List<AdminDetailsLayout> adminDetailsLayouts;

    /**
     * Request code for the storage permission request; onRequestPermissionsResult acts only on
     * this value.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;
    /**
     * Checked in onActivityResult, where only the value 1 leads to compression.
     */
    private int imageType;
    private File imageTitleFile;
    private String type = "";
    /**
     * Read once in onCreateView; it stays empty when no token is stored.
     */
    private String adminUserToken = "";

    public LearnRegistrationEditFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_fragment_learn_registration_edit, container, false);
        // The view model is created here, before the argument checks, because the edit branch
        // below needs it.
        adminViewModelLearnRegistration = new ViewModelProvider(this).get(AdminViewModelLearnRegistration.class);
        linearAdminFragmentLearnRegistrationAdding = view.findViewById(R.id.linearAdminFragmentLearnRegistrationAdding);
        recyclerAdminFragmentLearnRegistrationEditing = view.findViewById(R.id.recyclerAdminFragmentLearnRegistrationEditing);
        txtAdminFragmentLearnRegistrationAddingHeaderTitle = view.findViewById(R.id.txtAdminFragmentLearnRegistrationAddingHeaderTitle);

        adminUserToken = Paper.book().read("UserToken", "");

        // Without arguments neither branch runs and the layout keeps its default visibility.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");

            // "add" and "edit" are the only values handled; any other type leaves the title and
            // visibility untouched.
            if (type.equals("add")) {
                txtAdminFragmentLearnRegistrationAddingHeaderTitle.setText("إضافة اشتراك");
                linearAdminFragmentLearnRegistrationAdding.setVisibility(View.VISIBLE);
                recyclerAdminFragmentLearnRegistrationEditing.setVisibility(View.GONE);
            }

            if (type.equals("edit")) {
                txtAdminFragmentLearnRegistrationAddingHeaderTitle.setText("تعديل اشتراك");
                String registrationJson = bundle.getString("object");
                Log.d("JHGSDJF", " ..... " + registrationJson);
                // The rows built below use this registration's id; the values shown come from the
                // fetched registration.
                currentRegistration = new Gson().fromJson(registrationJson, AdminLearnRegistration.class);
                linearAdminFragmentLearnRegistrationAdding.setVisibility(View.GONE);
                recyclerAdminFragmentLearnRegistrationEditing.setVisibility(View.VISIBLE);

                // Content edits go straight to updateOneValue. Image edits open the crop flow only
                // when a row name is given.
                adapterAdminDetailsLayout = new AdapterAdminDetailsLayout(adminDetailsLayouts, new OnClickAdapterListener() {
                    @Override
                    public void onClickEditContent(String typeName, String newValue) {
                        // The update request is sent here. The toast observers are registered once
                        // on the view lifecycle below.
                        updateOneValue(typeName, newValue);
                    }

                    @Override
                    public void onClickEditImage(String typeName, String newValue) {
                        if (typeName != null)
                            chooseImageFromGallery();
                    }
                });
                recyclerAdminFragmentLearnRegistrationEditing.setAdapter(adapterAdminDetailsLayout);

                // Registered once per view, so each update result shows one toast: 1 for success
                // and 0 for failure.
                adminViewModelLearnRegistration.messageToastSuccess.observe(getViewLifecycleOwner(), s -> {
                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
                });

                adminViewModelLearnRegistration.messageToastFail.observe(getViewLifecycleOwner(), s -> {
                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                });

                adminDetailsLayouts = new ArrayList<>();
                // Observes the registration by the parsed id. Each emission builds two rows, the
                // validity flag and the customer name, and hands them to the adapter.
                adminViewModelLearnRegistration.getRegistrationById(currentRegistration.getId()).observe(getViewLifecycleOwner(), registration -> {
                    // A fresh list keeps rows from piling up when the registration is emitted more
                    // than once.
                    adminDetailsLayouts = new ArrayList<>();
                    // This label must match the string compared in updateOneValue exactly,
                    // including the trailing colon and space.
                    adminDetailsLayouts.add(new AdminDetailsLayout(currentRegistration.getId(), "التفعيل: ", registration.getIs_valid(), true, AdminDetailsLayoutType.text));
                    adminDetailsLayouts.add(new AdminDetailsLayout(currentRegistration.getId(), "اسم المالك: ", registration.getCustomer_name(), false, AdminDetailsLayoutType.text));

                    adapterAdminDetailsLayout.setData(adminDetailsLayouts);
                });

            }
        }
        return view;
    }

    /**
     * Only the first row's label changes is_valid. Any other label still sends an update, with the
     * current id and unchanged is_valid. For example, editing the customer name row sends the old
     * validity value and does not store the new name.
     */
    public void updateOneValue(String typeName, String newValue) {
        if (typeName.equals("التفعيل: ")) {
            currentRegistration.setIs_valid(newValue);
        }

        // The id is concatenated with an empty string to pass it as text.
        adminViewModelLearnRegistration.adminLearnRegisteredMaterialUpdate(adminUserToken,""+currentRegistration.getId(),currentRegistration.getIs_valid());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PER_REQUEST_EXTERNAL) {
            // grantResults can be empty if the request is interrupted. Only the first entry is
            // checked, which is READ_EXTERNAL_STORAGE, the first permission in the request.
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                // start(context, fragment) delivers the crop result to this fragment's
                // onActivityResult.
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .start(getContext(), LearnRegistrationEditFragment.this);
            } else {
                Toast.makeText(getActivity(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void chooseImageFromGallery() {
        // Both checks must be "not denied", that is granted, before the crop screen opens.
        // Otherwise permission is requested first.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_DENIED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_DENIED) {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(getContext(), LearnRegistrationEditFragment.this);

        } else {
            requestRuntimePermission();
        }
    }

    private void requestRuntimePermission() {
        // Both storage permissions are requested together under PER_REQUEST_EXTERNAL.
        ActivityCompat.requestPermissions(getActivity(),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PER_REQUEST_EXTERNAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the crop screen are handled here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The result is read before resultCode is checked because both branches need it.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    // The cropped image's path becomes the title file, which is compressed to at
                    // most 150 by 150 pixels at quality 75.
                    if (imageType == 1) {
                        imageTitleFile = new File(resultUri.getPath());
                        new Compressor(getContext())
                                .setMaxWidth(150)
                                .setMaxHeight(150)
                                .setQuality(75)
                                .compressToBitmap(imageTitleFile);
                    }

                } catch (IOException e) {
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // When cropping fails, the failure reason is taken from the crop result.
                Exception error = result.getError();

            }
        }
    }
}
