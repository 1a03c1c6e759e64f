/*
 * Collects a new icon's fields and sends them through AdminViewModelIcon. onViewCreated binds the
 * views, fills the parent spinner from getMainIcons with a leading no-parent entry, and wires the
 * save and background buttons. The view model's success and fail LiveData report the outcome. For
 * the background, chooseImageFromGallery may first go through a permission round trip, then opens
 * the cropper. onActivityResult uploads the cropped file and stores the returned link in
 * backgroundImageLink, which is read only when Save builds the icon.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterSpinnerMainIcon;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelIcon;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Add form for a new icon (EditActivityAdmin, FragmentNumber 1 without an id): name, parent icon,
 * background image (cropped, then uploaded) and rich-text content. Save sends it with
 * AdminViewModelIcon.addIcon; the server's copy is cached and the form closes.
 */
public class AddIconFragment extends Fragment {

    /**
     * Request code matched in onRequestPermissionsResult to recognise this fragment's storage
     * request.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;

    private AdminViewModelIcon adminViewModelIcon;
    private EditText edtTitle;
    private Spinner spinnerParentIcon;
    private AdapterSpinnerMainIcon adapterSpinnerMainIcon;
    private ImageView imgBackground;
    private RichEditor editor;
    // link of the uploaded background image, null until one is uploaded
    private String backgroundImageLink;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragment_add_main_button, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData live as long as the
        // fragment.
        adminViewModelIcon = new ViewModelProvider(this).get(AdminViewModelIcon.class);

        edtTitle = view.findViewById(R.id.txtFragment_add_main_button_title);
        spinnerParentIcon = view.findViewById(R.id.fragment_add_icon_spinner_sub_icon);
        imgBackground = view.findViewById(R.id.fragment_add_icon_background_image);
        Button btnBackground = view.findViewById(R.id.fragment_add_icon_background_edit);
        editor = view.findViewById(R.id.editor_add_main_button);
        Button btnSave = view.findViewById(R.id.btn_add_main_button_save);

        editor.setEditorHeight(200);
        editor.setPlaceholder("ادخل النص هنا... ");
        EditorTags.wire(editor, view.findViewById(R.id.html_tags_text_editor_add_main_button),
                view.findViewById(R.id.html_tags_text_editor_colors_add_main_button),
                view.findViewById(R.id.html_tags_text_editor_text_colors_add_main_button));

        // The first entry, with no id, stands for "no parent": the new icon is a main icon.
        adapterSpinnerMainIcon = new AdapterSpinnerMainIcon(requireContext());
        spinnerParentIcon.setAdapter(adapterSpinnerMainIcon);
        // The choice list is rebuilt on every emission, so the placeholder stays first and a null
        // list still leaves the no-parent choice.
        adminViewModelIcon.getMainIcons().observe(getViewLifecycleOwner(), icons -> {
            List<AdminIcon> choices = new ArrayList<>();
            AdminIcon noParent = new AdminIcon();
            noParent.setIconName("لا يوجد");
            choices.add(noParent);
            if (icons != null)
                choices.addAll(icons);
            adapterSpinnerMainIcon.setIcons(choices);
        });

        btnBackground.setOnClickListener(v -> chooseImageFromGallery());

        // Success shows a toast and finishes the host activity, closing the form.
        adminViewModelIcon.messageToastSuccess.observe(getViewLifecycleOwner(), s -> {
            ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
            requireActivity().finish();
        });
        // Failure only shows a toast, so the form stays open with its input for another try.
        adminViewModelIcon.messageToastFail.observe(getViewLifecycleOwner(),
                s -> ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0));

        btnSave.setOnClickListener(v -> {
            String title = edtTitle.getText().toString().trim();
            // The title is trimmed first, so "   " counts as empty and no request is sent.
            if (title.isEmpty()) {
                edtTitle.setError("ادخل عنوان الزر");
                return;
            }
            AdminIcon icon = new AdminIcon();
            icon.setIconName(title);
            AdminIcon parent = (AdminIcon) spinnerParentIcon.getSelectedItem();
            // The placeholder, whose id is 0, or an empty spinner leaves parentId null, making the
            // icon a main icon. Any other selection stores that icon's id.
            icon.setParentId(parent == null || parent.getId() == 0 ? null : parent.getId());
            icon.setContentText(editor.getHtml());
            // The background fields are set only once an upload has returned a link. Saving before
            // the upload callback runs sends the icon without a background.
            if (backgroundImageLink != null) {
                icon.setIconBackgroundMediaLink(backgroundImageLink);
                icon.setIconBackgroundMediaType("image");
            }
            adminViewModelIcon.addIcon(MainActivityAdmin.UserToken, icon);
        });
    }

    private void chooseImageFromGallery() {
        // The cropper opens only when neither permission is denied. It outputs PNG, and its result
        // returns to this fragment's onActivityResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON).setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(requireContext(), this);
        } else {
            // Both permissions are requested together; the answer arrives in
            // onRequestPermissionsResult with PER_REQUEST_EXTERNAL.
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PER_REQUEST_EXTERNAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PER_REQUEST_EXTERNAL) {
            // Only the first result is checked. The retry calls chooseImageFromGallery, which
            // checks both permissions again and requests them again if either is still denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                chooseImageFromGallery();
            } else {
                Toast.makeText(getActivity(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled crops are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (result.getUri() == null)
                return;
            // Builds a File from the cropped image's URI path for upload.
            File imageFile = new File(result.getUri().getPath());
            // The callback receives the uploaded image's link, records it for Save, and previews
            // it.
            adminViewModelIcon.upLoadImage(imageFile, MainActivityAdmin.UserToken, imageLink -> {
                backgroundImageLink = imageLink;
                // post queues the Glide load on the view's UI thread, whichever thread the
                // callback runs on.
                imgBackground.post(() -> Glide.with(imgBackground).load(imageLink).placeholder(R.drawable.ic_image_broken).into(imgBackground));
            });
        }
    }
}
