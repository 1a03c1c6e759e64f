/*
 * Creates a new learning course-tree entry or edits an existing one, depending on the "type"
 * argument. In add mode the admin fills in name, fee and code, crops an icon image and picks a
 * colour. Save then uploads the cropped file first and creates the course with the returned link.
 * In edit mode the course arrives as JSON, and its live values from the view model are shown as
 * rows. Each row edit goes through updateOneValue, which changes one field on
 * currentAdminLearnPath and resends the whole record. The view model's success and fail LiveData
 * drive toasts, the save button animation and, after an add, closing the host activity.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pes.androidmaterialcolorpickerdialog.ColorPicker;
import com.pes.androidmaterialcolorpickerdialog.ColorPickerCallback;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayoutType;
import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnCourseTree;
import com.elnelin.sheikhsoukadmin.viewmodel.OnUploadImageRequest;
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

import static android.app.Activity.RESULT_OK;

public class LearnCourseTreeEditFragment extends Fragment {
    /**
     * Request code shared by requestRuntimePermission and onRequestPermissionsResult, so the grant
     * result can be matched back to this screen.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;
    private AdminViewModelLearnCourseTree adminViewModelLearnPath;
    /**
     * Set only in edit mode, from the JSON argument; updateOneValue mutates it and sends all of
     * its fields on each change.
     */
    private AdminLearnCourseTree currentAdminLearnPath;
    private ImageView imgAdminFragmentLearnPathAddingImage, imgAdminFragmentLearnPathAddingImageContent, imgAdminFragmentLearnPathAddingColorPicker;
    private EditText edtAdminFragmentLearnPathAddingName, edtAdminFragmentLearnPathAddingPrice, edtAdminFragmentLearnPathAddingCode;
    private CircularProgressButton btnAdminFragmentLearnPathAddingSave;
    private Button btnAdminFragmentLearnPathAddingColorPicker;
    private RecyclerView recyclerAdminFragmentLearnPathEditing;
    private AdapterAdminDetailsLayout adapterAdminDetailsLayout;
    private LinearLayout linearAdminFragmentLearnPathAdding;
    /**
     * Cropped image file from the last crop result; null until a crop succeeds, which decides
     * whether edit-mode Save uploads anything.
     */
    private File imageTitleFile;
    /**
     * Every click handler here sets 1, and onActivityResult only stores and uploads the crop when
     * it is 1.
     */
    private int imageType = 1;
    /**
     * type stays "" when there are no arguments, so neither the add nor the edit branch runs
     * anywhere in the fragment.
     */
    private String type = "", adminUserToken = "", name = "", price = "";
    private List<AdminDetailsLayout> adminDetailsLayouts;
    private TextView txtAdminFragmentLearnPathAddingHeaderTitle;
    /**
     * Stored without a leading "#", so it is prefixed before Color.parseColor; "FF000000" parses
     * to opaque black.
     */
    public String color = "FF000000";

    public LearnCourseTreeEditFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_fragment_learn_course_tree_edit, container, false);
        // The token is read from Paper storage with "" as the fallback and is passed to every
        // upload, create and update call.
        adminUserToken = Paper.book().read("UserToken", "");
        // Scoped to this fragment, so the LiveData observed below live as long as the fragment
        // does.
        adminViewModelLearnPath = new ViewModelProvider(this).get(AdminViewModelLearnCourseTree.class);
        txtAdminFragmentLearnPathAddingHeaderTitle = view.findViewById(R.id.txtAdminFragmentLearnPathAddingHeaderTitle);
        imgAdminFragmentLearnPathAddingImage = view.findViewById(R.id.imgAdminFragmentLearnPathAddingImage);
        imgAdminFragmentLearnPathAddingImageContent = view.findViewById(R.id.imgAdminFragmentLearnPathAddingImageContent);
        edtAdminFragmentLearnPathAddingName = view.findViewById(R.id.edtAdminFragmentLearnPathAddingName);
        edtAdminFragmentLearnPathAddingPrice = view.findViewById(R.id.edtAdminFragmentLearnPathAddingPrice);
        edtAdminFragmentLearnPathAddingCode = view.findViewById(R.id.edtAdminFragmentLearnPathAddingCode);
        btnAdminFragmentLearnPathAddingSave = view.findViewById(R.id.btnAdminFragmentLearnPathAddingSave);
        linearAdminFragmentLearnPathAdding = view.findViewById(R.id.linearAdminFragmentLearnPathAdding);
        recyclerAdminFragmentLearnPathEditing = view.findViewById(R.id.recyclerAdminFragmentLearnPathEditing);
        btnAdminFragmentLearnPathAddingColorPicker = view.findViewById(R.id.btnAdminFragmentLearnPathAddingColorPicker);
        imgAdminFragmentLearnPathAddingColorPicker = view.findViewById(R.id.imgAdminFragmentLearnPathAddingColorPicker);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
            // Add mode shows the input form and hides the row list, the reverse of edit mode.
            if (type.equals("add")) {
                txtAdminFragmentLearnPathAddingHeaderTitle.setText("إضافة محتوى تعليمي");
                linearAdminFragmentLearnPathAdding.setVisibility(View.VISIBLE);
                recyclerAdminFragmentLearnPathEditing.setVisibility(View.GONE);
            }
            if (type.equals("edit")) {
                txtAdminFragmentLearnPathAddingHeaderTitle.setText("تعديل محتوى تعليمي");
                String object = bundle.getString("object");
                Log.d("JHGSDJF", " ..... " + object);
                // Gson rebuilds the course from the "object" string; its fields prefill the form
                // and its id keys every later fetch and update.
                currentAdminLearnPath = new Gson().fromJson(object, AdminLearnCourseTree.class);
                Glide.with(requireContext())
                        .load(currentAdminLearnPath.getCourseIconImageLink())
                        .into(imgAdminFragmentLearnPathAddingImageContent);
                edtAdminFragmentLearnPathAddingName.setText(currentAdminLearnPath.getCourseName());
                edtAdminFragmentLearnPathAddingPrice.setText(currentAdminLearnPath.getCourseFee());
                edtAdminFragmentLearnPathAddingCode.setText(currentAdminLearnPath.getCourseCode());
                linearAdminFragmentLearnPathAdding.setVisibility(View.GONE);
                recyclerAdminFragmentLearnPathEditing.setVisibility(View.VISIBLE);
                // The adapter's two callbacks are how row edits reach this fragment. A text edit
                // goes to updateOneValue. An image edit opens the picker, and the upload then
                // happens in onActivityResult.
                adapterAdminDetailsLayout = new AdapterAdminDetailsLayout(adminDetailsLayouts, new OnClickAdapterListener() {
                    @Override
                    public void onClickEditContent(String title, String value) {
                        updateOneValue(title, value);
                        // The hasObservers check keeps repeated row edits from stacking extra
                        // toast observers on the same LiveData.
                        if (!adminViewModelLearnPath.messageToastSuccess.hasObservers())
                        adminViewModelLearnPath.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                ToastGenerate.getInstance(requireContext())
                                        .createToastMessage(s, 1);
                            }
                        });
                        if (!adminViewModelLearnPath.messageToastFail.hasObservers())
                        adminViewModelLearnPath.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                ToastGenerate.getInstance(requireContext())
                                        .createToastMessage(s, 0);
                            }
                        });
                    }

                    @Override
                    public void onClickEditImage(String title, String value) {
                        chooseImageFromGallery();
                    }
                });
                recyclerAdminFragmentLearnPathEditing.setAdapter(adapterAdminDetailsLayout);
                adminDetailsLayouts = new ArrayList<>();
                // Each emission from getCourseTreeById rebuilds the five rows from scratch (name,
                // fee, code, icon image, colour), so the list follows the server copy after every
                // update. The row labels are the exact titles updateOneValue compares against.
                adminViewModelLearnPath.getCourseTreeById(currentAdminLearnPath.getId())
                        .observe(getViewLifecycleOwner(),
                                adminLearnPath -> {
                                    adminDetailsLayouts = new ArrayList<>();
                                    adminDetailsLayouts.add(new AdminDetailsLayout( currentAdminLearnPath.getId(),
                                            "الإسم: ", adminLearnPath.getCourseName(), true, AdminDetailsLayoutType.text));
                                    adminDetailsLayouts.add(new AdminDetailsLayout( currentAdminLearnPath.getId(),
                                            "السعر: ", adminLearnPath.getCourseFee(), true, AdminDetailsLayoutType.text));
                                    adminDetailsLayouts.add(new AdminDetailsLayout( currentAdminLearnPath.getId(),
                                            "الكود: ", adminLearnPath.getCourseCode(), true, AdminDetailsLayoutType.text));
                                    adminDetailsLayouts.add(new AdminDetailsLayout( currentAdminLearnPath.getId(),
                                            "صورة الأيقونة: ", adminLearnPath.getCourseIconImageLink(), true, AdminDetailsLayoutType.image));
                                    // The colour row passes false where the other four rows pass
                                    // true.
                                    adminDetailsLayouts.add(new AdminDetailsLayout( currentAdminLearnPath.getId(),
                                            "اللون: ", adminLearnPath.getCourseThemeColor(), false, AdminDetailsLayoutType.text));
                                    adapterAdminDetailsLayout.setData(adminDetailsLayouts);
                                });
            }
        }
        // Both image views open the same picker; the cropped result is shown in
        // imgAdminFragmentLearnPathAddingImageContent.
        imgAdminFragmentLearnPathAddingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 1;
                chooseImageFromGallery();
            }
        });
        imgAdminFragmentLearnPathAddingImageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageType = 1;
                chooseImageFromGallery();
            }
        });
        // The button animation starts before any network call; in add mode the success and fail
        // observers below revert it.
        btnAdminFragmentLearnPathAddingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAdminFragmentLearnPathAddingSave.startAnimation();
                if (type.equals("add")) {
                    // Creation waits for the upload callback because the new course needs the
                    // returned image link; imageTitleFile comes from the last crop.
                    adminViewModelLearnPath.upLoadImage(imageTitleFile, adminUserToken, new OnUploadImageRequest() {
                        @Override
                        public void onSaveImageLink(String imageLink) {
                            Log.d("IMAGESTORED", imageLink);
                            // The colour is read from the preview's background, which colorPicker
                            // and the initial setup both set as a plain colour.
                            // Integer.toHexString turns 0xFF00FF00 into "ff00ff00", with no "#".
                            ColorDrawable viewColor = (ColorDrawable) imgAdminFragmentLearnPathAddingColorPicker.getBackground();
                            adminViewModelLearnPath.adminCreateLearnCourseTree(
                                    adminUserToken,
                                    edtAdminFragmentLearnPathAddingName.getText().toString(),
                                    "1",
                                    edtAdminFragmentLearnPathAddingPrice.getText().toString(),
                                    edtAdminFragmentLearnPathAddingCode.getText().toString(),
                                    Integer.toHexString(viewColor.getColor()),
                                    imageLink);
                        }
                    });
                }
                // In edit mode Save only copies name and fee into currentAdminLearnPath. When a
                // crop exists it also uploads the file and logs the link; only updateOneValue
                // sends fields to the view model.
                if (type.equals("edit")) {
                    currentAdminLearnPath.setCourseName(edtAdminFragmentLearnPathAddingName.getText().toString());
                    currentAdminLearnPath.setCourseFee(edtAdminFragmentLearnPathAddingPrice.getText().toString());
                    if (imageTitleFile != null)
                        adminViewModelLearnPath.upLoadImage(imageTitleFile, adminUserToken, new OnUploadImageRequest() {
                            @Override
                            public void onSaveImageLink(String imageLink) {
                                Log.d("IMAGESTORED", imageLink);
                            }
                        });
                }
            }
        });
        // In add mode a success message ends the screen by finishing the host activity, after the
        // spinner is reverted.
        adminViewModelLearnPath.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
                if (type.equals("add")) {
                    btnAdminFragmentLearnPathAddingSave.revertAnimation();
                    requireActivity().finish();
                }
            }
        });
        // A failure only reverts the button in add mode, so the admin can press Save again with
        // the same inputs.
        adminViewModelLearnPath.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                if (type.equals("add"))
                    btnAdminFragmentLearnPathAddingSave.revertAnimation();
            }
        });
        btnAdminFragmentLearnPathAddingColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorPicker();
            }
        });
        // Gives the preview its initial colour, so colorPicker and the add-mode Save can always
        // read a colour from its background.
        imgAdminFragmentLearnPathAddingColorPicker.setBackgroundColor(Color.parseColor("#" + color));
        return view;
    }

    /**
     * The title must equal one of the four row labels exactly; any other title, such as the colour
     * row's, changes no field but still sends the update.
     */
    public void updateOneValue(String title, String value) {
        if (title.equals("الإسم: "))
            currentAdminLearnPath.setCourseName(value);
        if (title.equals("السعر: "))
            currentAdminLearnPath.setCourseFee(value);
        if (title.equals("الكود: "))
            currentAdminLearnPath.setCourseCode(value);
        if (title.equals("صورة الأيقونة: "))
            currentAdminLearnPath.setCourseIconImageLink(value);
        // The whole record is sent, not just the changed field. The parent id is turned into a
        // string by concatenation, and the theme colour is passed unchanged.
        adminViewModelLearnPath.adminUpdateLearnCourseTree(adminUserToken, currentAdminLearnPath.getId(), currentAdminLearnPath.getCourseName(),
                currentAdminLearnPath.getParentId() + "", currentAdminLearnPath.getCourseFee(), currentAdminLearnPath.getCourseCode(),
                currentAdminLearnPath.getCourseThemeColor(), currentAdminLearnPath.getCourseIconImageLink());
    }

    public void colorPicker() {
        // The starting components given here are replaced by the preview colour through setColor
        // before the admin sees a choice.
        ColorPicker cp = new ColorPicker(requireActivity(), 255, 0, 0, 0);
        cp.show();
        cp.enableAutoClose(); // Enable auto-dismiss for the dialog

        /* Get the current color of the preview */
        ColorDrawable viewColor = (ColorDrawable) imgAdminFragmentLearnPathAddingColorPicker.getBackground();
        // Shows the current preview colour as hex, e.g. opaque black as "ff000000".
        Toast.makeText(requireContext(), Integer.toHexString(viewColor.getColor()), Toast.LENGTH_SHORT).show();

        // The preview's colour int is passed on as it is, whatever its alpha byte.
        cp.setColor(viewColor.getColor());
        /* Listener for the dialog, when the user selects the color */
        cp.setCallback(new ColorPickerCallback() {
            @Override
            public void onColorChosen(@ColorInt int color) {
                // The chosen colour is echoed in hex before the preview is repainted.
                Toast.makeText(requireContext(), "" + Integer.toHexString(color), Toast.LENGTH_SHORT).show();
                // The chosen colour int is set directly. The preview background is where the add
                // path later reads the colour from.
                imgAdminFragmentLearnPathAddingColorPicker.setBackgroundColor(color);
            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PER_REQUEST_EXTERNAL is handled. The crop activity opens only if the first result,
        // READ_EXTERNAL_STORAGE by the request order, was granted; otherwise a denial toast
        // appears.
        switch (requestCode) {
            case PER_REQUEST_EXTERNAL: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                            .start(getContext(), LearnCourseTreeEditFragment.this);
                } else Toast.makeText(getActivity(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }
            break;
        }
    }

    private void chooseImageFromGallery() {
        // If either permission is missing, both are requested again.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ) {
            requestRuntimePermission();
        } else {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(getContext(), this);
        }
    }

    /**
     * Both storage permissions go in one request, so the system answers in a single
     * onRequestPermissionsResult call.
     */
    private void requestRuntimePermission() {
        requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PER_REQUEST_EXTERNAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the crop library are handled; a cancelled crop is neither OK nor the
        // error code, so nothing happens.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                try {
                    if (imageType == 1) {
                        // The file keeps the cropped image at full size; it is what gets uploaded,
                        // not the compressed bitmap below.
                        imageTitleFile = new File(resultUri.getPath());
                        // Compression is only for the preview, scaling down to at most 150 by 150
                        // at quality 75; it can throw IOException, which lands in the toast below.
                        Bitmap compressedImgFile = new Compressor(getContext())
                                .setMaxWidth(150)
                                .setMaxHeight(150)
                                .setQuality(75)
                                .compressToBitmap(imageTitleFile);
                        Glide.with(this)
                                .load(compressedImgFile)
                                .into(imgAdminFragmentLearnPathAddingImageContent);
                        // In edit mode the upload starts as soon as cropping ends, and the returned
                        // link is written straight to the icon field through updateOneValue. In add
                        // mode there is no course yet: Save uploads imageTitleFile and creates it.
                        if (type.equals("edit"))
                        adminViewModelLearnPath.upLoadImage(imageTitleFile, adminUserToken, new OnUploadImageRequest() {
                            @Override
                            public void onSaveImageLink(String imageLink) {
                               updateOneValue("صورة الأيقونة: ", imageLink);
                            }
                        });
                    }
                } catch (IOException e) {
                    // On a compression failure imageTitleFile is already set, so a later Save
                    // still uploads that file.
                    Toast.makeText(getActivity(), "Image processing failed", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // The crop error is fetched but only a generic toast is shown; imageTitleFile
                // keeps any earlier crop.
                Toast.makeText(getActivity(), "Image crop failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
