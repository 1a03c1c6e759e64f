/*
 * Shows a form for a new news item and hands it to AdminViewModelNews. onViewCreated binds the
 * views, wires the rich-text toolbar through EditorTags, and subscribes to the ViewModel's success
 * and failure messages. Picking a picture goes through a permission check, then the crop screen,
 * then an upload whose returned link is kept in imageLink and shown in the preview. Save checks
 * only the title and passes the title, the editor HTML and whatever imageLink holds at that
 * moment, which is still null if no upload has called back.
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelNews;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Add form for a news item (EditActivityAdmin, FragmentNumber 2 without an id): title, picture
 * (cropped, then uploaded) and rich-text content. Save sends it with
 * AdminViewModelNews.addLatestNews, which reloads the news list; the form then closes.
 */
public class AddNewsFragment extends Fragment {

    /**
     * Request code that ties requestPermissions to the matching branch in
     * onRequestPermissionsResult; results under any other code are ignored there.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;

    private AdminViewModelNews adminViewModelNews;
    private EditText edtTitle;
    private ImageView imgNews;
    private RichEditor editor;
    // link of the uploaded picture, null until one is uploaded
    private String imageLink;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragment_add_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the ViewModel and its pending calls survive a rebuild of the
        // view but not the fragment itself.
        adminViewModelNews = new ViewModelProvider(this).get(AdminViewModelNews.class);

        edtTitle = view.findViewById(R.id.edt_Title_news);
        imgNews = view.findViewById(R.id.img_content_news);
        Button btnImage = view.findViewById(R.id.img_content_news_edit);
        editor = view.findViewById(R.id.editor_news);
        Button btnSave = view.findViewById(R.id.btn_news_save);

        // The placeholder text is shown only while the editor is empty; editor.getHtml() is what
        // Save sends as content.
        editor.setEditorHeight(200);
        editor.setPlaceholder("ادخل النص هنا... ");
        EditorTags.wire(editor, view.findViewById(R.id.html_tags_text_editor_news_button),
                view.findViewById(R.id.html_tags_text_editor_colors_news_button),
                view.findViewById(R.id.html_tags_text_editor_text_colors_news_button));

        btnImage.setOnClickListener(v -> chooseImageFromGallery());

        // Observed with the view's lifecycle so the callbacks stop once the view is destroyed; a
        // success message closes the whole host activity, not just this fragment.
        adminViewModelNews.messageToastSuccess.observe(getViewLifecycleOwner(), s -> {
            ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
            requireActivity().finish();
        });
        adminViewModelNews.messageToastFail.observe(getViewLifecycleOwner(),
                s -> ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0));

        btnSave.setOnClickListener(v -> {
            // Trimming turns a title of only spaces, such as "   ", into "" so it is rejected with
            // an inline error and nothing is sent.
            String title = edtTitle.getText().toString().trim();
            if (title.isEmpty()) {
                edtTitle.setError("ادخل عنوان الخبر");
                return;
            }
            // imageLink may still be null here, either because no picture was chosen or because
            // its upload has not returned yet.
            adminViewModelNews.addLatestNews("SheikhSoukAdmin", MainActivityAdmin.adminBusinessId, "add",
                    title, editor.getHtml(), imageLink);
        });
    }

    private void chooseImageFromGallery() {
        // Both storage permissions must be anything other than denied; otherwise both are
        // requested together and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            // Passing this fragment to start routes the crop result to onActivityResult under
            // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE; the cropped image is written as PNG.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON).setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(requireContext(), this);
        } else {
            requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PER_REQUEST_EXTERNAL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PER_REQUEST_EXTERNAL) {
            // Only the first entry, for READ_EXTERNAL_STORAGE, decides; on grant
            // chooseImageFromGallery runs again and re-checks both permissions before opening the
            // cropper.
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
        // Cancelled crops and results for other request codes fall through, leaving any earlier
        // imageLink in place.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A result with no URI has no file to upload, so the form keeps its current picture.
            if (result.getUri() == null)
                return;
            // The crop's file URI is turned into a path on disk because the upload takes a File.
            File imageFile = new File(result.getUri().getPath());
            // The callback stores the link for the next Save before drawing it; imgNews.post
            // queues the Glide load on the UI thread whichever thread the callback runs on.
            adminViewModelNews.upLoadImage(imageFile, MainActivityAdmin.UserToken, link -> {
                imageLink = link;
                imgNews.post(() -> Glide.with(imgNews).load(link).placeholder(R.drawable.ic_image_broken).into(imgNews));
            });
        }
    }
}
