/*
 * Displays one job's details as labelled rows and lets the admin edit some of them, including
 * replacing the business logo through a crop screen. The rows are built only after three nested
 * lookups: the job record, the full category list, and the categories fetched for the matching
 * category's parent id. Text edits go straight to the job-details view model together with the
 * current record and the activity's user token. Image edits first remember the row title, then
 * obtain storage permission if needed, crop the image and upload it, and finally store the upload
 * callback's string under that title.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayoutType;
import com.elnelin.sheikhsoukadmin.model.entity.AdminJobDetails;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelJobDetails;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelCategory;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JobDetailsFragment extends Fragment {
    private RecyclerView recyclerJobDetails;
    /**
     * Title of the row whose image is being replaced; it is set before the crop screen opens and
     * read again after the upload in onActivityResult.
     */
    private String titleString;
    private AdapterAdminDetailsLayout adapterAdminDetailsLayout;
    /**
     * Request code that ties the permission answer back to the storage request.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;
    private ShimmerFrameLayout shimmerContainer;

    private AdminViewModelJobDetails adminViewModelJobDetails;
    private List<AdminDetailsLayout> adminDetailsLayouts;
    private ViewModelCategory viewModelCategory;
    /**
     * Latest job record, assigned only when the rows are built; until that first happens, edit
     * callbacks pass null to the view model.
     */
    private AdminJobDetails jobDetails;
    /**
     * Taken from the category whose id matches the job's category id; it stays an empty string
     * until a match is found.
     */
    private String mainCategoryTitle = "";
    /**
     * Set from the first category returned for the parent id, or to null when that lookup comes
     * back empty.
     */
    private String subCategoryTitle = "";

    public JobDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paper must be initialised with a context before its storage calls are used, so this runs
        // in onCreate, ahead of any view setup.
        Paper.init(requireContext());

        // Scoped to this fragment, so the job-details state lives exactly as long as this fragment
        // and is not shared through the activity.
        adminViewModelJobDetails = new ViewModelProvider(this).get(AdminViewModelJobDetails.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragment_job_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        recyclerJobDetails = view.findViewById(R.id.recyclerJobDetails);
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        shimmerContainer.startShimmer();

        recyclerJobDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        adminDetailsLayouts = new ArrayList<>();
        // Starting with an empty list gives the RecyclerView an adapter immediately; the real rows
        // arrive later through setData.
        adapterAdminDetailsLayout = new AdapterAdminDetailsLayout(adminDetailsLayouts, new OnClickAdapterListener() {

            @Override
            public void onClickEditContent(String title, String newValue) {
                adminViewModelJobDetails.updateOneValue(title, newValue, jobDetails, MainActivityAdmin.UserToken);
            }

            @Override
            public void onClickEditImage(String title, String image) {
                // A null title is ignored, so image picking never starts without a row to write
                // the result into.
                if (title != null) {
                    titleString = title;
                    chooseImageFromGallery();
                }
            }
        });
        recyclerJobDetails.setAdapter(adapterAdminDetailsLayout);


        // Observed with the view lifecycle owner; the fail stream passes 0 and the success stream
        // passes 1 as the second toast argument.
        adminViewModelJobDetails.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(getContext()).createToastMessage(s, 0);
            }
        });

        adminViewModelJobDetails.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(getContext()).createToastMessage(s, 1);
            }
        });


        viewModelCategory = new ViewModelProvider(this).get(ViewModelCategory.class);
        // The job and category observers use the activity as lifecycle owner, so they stay
        // attached for the activity's lifetime rather than ending with this view. A null record is
        // skipped.
        adminViewModelJobDetails.getAll().observe(requireActivity(), new Observer<AdminJobDetails>() {
            @Override
            public void onChanged(AdminJobDetails details) {
                if (details == null) return;
                viewModelCategory.getCategories().observe(requireActivity(), list -> {
                    // Linear scan for the job's category by id; each match registers a further
                    // lookup by parent id. Example: if the job's category 7 has parent 3,
                    // categories are requested for 3 and the first returned title becomes the
                    // sub-category title.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == details.getCategoryId()) {
                            mainCategoryTitle = list.get(i).getTitle();

                            // A main category has no parent (null), so its lookup finds nothing
                            // and the sub-category title stays null.
                            Integer parentId = list.get(i).getParent_id();
                            viewModelCategory.getCategoriesById(parentId == null ? 0 : parentId).observe(requireActivity(), parentCategories -> {
                                subCategoryTitle = parentCategories.isEmpty() ? null : parentCategories.get(0).getTitle();

                                jobDetails = details;
                                // A new list is built on every callback and handed to the adapter,
                                // replacing the previous rows. The boolean argument is false for
                                // the first seven rows and true for the last five, and only the
                                // logo row uses the image type. Concatenating with "" turns each
                                // value into a string, so a null title appears as the text null.
                                adminDetailsLayouts = new ArrayList<>();
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "تاريخ الإنشاء: ", details.getCreateDate(), false, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "آخر تعديل: ", details.getUpdatedAt(), false, AdminDetailsLayoutType.text));

                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "اسم المستخدم: ", details.getPublicNameQr(), false, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "اسم المالك: ", details.getOwnerName(), false, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "رقم التواصل الخاص: ", details.getPrivateNumber(), false, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "التصنيف الرئيسي للعمل: ", "" + mainCategoryTitle, false, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "تصنيفات فرعية للعمل: ", "" + subCategoryTitle, false, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "رقم التواصل العام: ", details.getPublicNumber(), true, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "عنوان العمل: ", details.getBusinessName(), true, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "عبارة الترحيب: ", details.getWelcomeStatement(), true, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "معامل ضرب الأسعار: ", "" + details.getMultiPrice(), true, AdminDetailsLayoutType.text));
                                adminDetailsLayouts.add(new AdminDetailsLayout(details.getId(), "صورة أيقونة العمل: ", details.getBusinessLogo(), true, AdminDetailsLayoutType.image));


                                adapterAdminDetailsLayout.setData(adminDetailsLayouts);

                                // Hidden only after rows are built; if no category matches the
                                // job's category id, the rows are never built and the shimmer
                                // keeps running.
                                shimmerContainer.stopShimmer();
                                shimmerContainer.setVisibility(View.GONE);

                            });

                        }
                    }
                });

            }
        });

    }


    /**
     * Opens the crop screen only when both read and write storage permissions are granted;
     * otherwise it requests both and leaves cropping to onRequestPermissionsResult. Passing this
     * fragment to start() routes the result to this fragment's onActivityResult. The crop is fixed
     * at a 1:1 aspect ratio, with guidelines, a rectangular shape and PNG output.
     */
    private void chooseImageFromGallery() {
        int readPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity()
                    .setAspectRatio(1, 1)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(requireContext(), this);
        } else {
            requestRuntimePermission();
        }
    }

    /**
     * Requests both storage permissions together under PER_REQUEST_EXTERNAL; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestRuntimePermission() {
        requestPermissions(
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PER_REQUEST_EXTERNAL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0], the read permission listed first in the request, decides whether
        // cropping starts, and an empty result array counts as denied. The crop started here uses
        // the same options as chooseImageFromGallery, except that no crop shape is set.
        if (requestCode == PER_REQUEST_EXTERNAL) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.activity()
                        .setAspectRatio(1, 1)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .start(getContext(), this);

            } else {
                Toast.makeText(getActivity(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying other request codes are ignored, and a crop result that is neither OK
        // nor the error code does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped image's URI path is used directly as the file path for the upload.
                Uri imageUri = result.getUri();

                File file = new File(imageUri.getPath());


                // Once the upload finishes, the callback's string is saved as the new value of the
                // row chosen in onClickEditImage, using the record currently held in jobDetails.
                adminViewModelJobDetails.upLoadImage(file, MainActivityAdmin.UserToken, s -> adminViewModelJobDetails.updateOneValue(titleString, s, jobDetails, MainActivityAdmin.UserToken));


            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The library's error object is appended to the toast text, so the user sees the
                // failure reason from the crop screen.
                Exception error = result.getError();
                Toast.makeText(getActivity(), "Crop failed: " + error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
