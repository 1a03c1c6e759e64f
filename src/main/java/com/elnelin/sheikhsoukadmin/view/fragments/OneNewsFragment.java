/*
 * Shows one news item as editable rows and saves changes one field at a time. The item id travels
 * in the fragment arguments, so the system can rebuild the screen through the empty constructor.
 * Once the view exists, a new ViewModel loads the item by id, and each emission becomes three rows
 * for title, image and content. Editing text calls updateOneValue on the current item. Editing the
 * image checks storage permissions, opens the crop screen, uploads the cropped file and stores the
 * returned link under the image key.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.Manifest;
import android.app.Activity;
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

import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayoutType;
import com.elnelin.sheikhsoukadmin.model.entity.AdminNews;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelNews;
import com.elnelin.sheikhsoukadmin.viewmodel.OnUploadImageRequest;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class OneNewsFragment extends Fragment {

    private int idNews;

    private AdminViewModelNews adminViewModelNews;

    private RecyclerView recyclerView;

    private ArrayList<AdminDetailsLayout> adminDetailsLayout;
    private AdapterAdminDetailsLayout adapterAdminDetailsLayout;

    /**
     * This stays null until getLatestNews first emits. Both edit paths pass it to updateOneValue,
     * so they rely on that first emission having arrived.
     */
    private AdminNews adminNews;

    public OneNewsFragment() {
        // The fragment manager recreates the screen through this constructor; the id comes back
        // with the arguments.
    }

    /**
     * The id is stored in the arguments bundle rather than a field, because only arguments are
     * restored when the fragment manager recreates the fragment through the empty constructor.
     */
    public OneNewsFragment(int idNews) {
        Bundle arguments = new Bundle();
        arguments.putInt("idNews", idNews);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragment_one_news, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if no arguments were set, as happens when the empty constructor
        // is used directly. A bundle without the key yields 0.
        idNews = requireArguments().getInt("idNews");

        // As with the news table, create builds a separate instance each time the view is made; it
        // is not kept in any ViewModelStore.
        adminViewModelNews = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(AdminViewModelNews.class);

        recyclerView = view.findViewById(R.id.recyclerview_admin_news);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adminDetailsLayout = new ArrayList<>();

        adapterAdminDetailsLayout = new AdapterAdminDetailsLayout(adminDetailsLayout, new OnClickAdapterListener() {
            @Override
            public void onClickEditContent(String title, String newValue) {
                // The row title is passed through as the name of the field to change, just as the
                // image path passes image.
                adminViewModelNews.updateOneValue(title, newValue, adminNews);
            }

            @Override
            public void onClickEditImage(String title, String newValue) {
                // The row's values are not used here; the new link comes later from the upload in
                // onActivityResult.
                chooseImageFromGallery();
            }
        });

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
        recyclerView.setAdapter(adapterAdminDetailsLayout);

        adminViewModelNews.getLatestNews(idNews).observe(getViewLifecycleOwner(), new Observer<AdminNews>() {
            @Override
            public void onChanged(AdminNews news) {
                adminNews = news;

                // A new list is built on each emission and passed to submitList, so the adapter
                // never sees the earlier list changed in place. Each row carries the news id, a
                // label, the current value and a type of text, image or customText.
                adminDetailsLayout = new ArrayList<>();
                adminDetailsLayout.add(new AdminDetailsLayout(adminNews.getLatestNewsId(), "عنوان الخبر: ", adminNews.getTitle(), true, AdminDetailsLayoutType.text));
                adminDetailsLayout.add(new AdminDetailsLayout(adminNews.getLatestNewsId(), "صورة الخبر: ", adminNews.getImage(), true, AdminDetailsLayoutType.image));
                adminDetailsLayout.add(new AdminDetailsLayout(adminNews.getLatestNewsId(), "المحتوى: ", adminNews.getContent(), true, AdminDetailsLayoutType.customText));

                adapterAdminDetailsLayout.submitList(adminDetailsLayout);
            }
        });
    }


    /**
     * This request code links the permission request to its branch in onRequestPermissionsResult.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;

    private void chooseImageFromGallery() {
        //Check Permission
        if (ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED
                && ContextCompat.checkSelfPermission(requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            // Starting the crop with this fragment sends its result to this fragment's
            // onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. The image is saved in PNG
            // format.
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(requireContext(), this);

        } else {
            requestRuntimePermission();
        }
    }

    private void requestRuntimePermission() {
        requestPermissions(
                new String[]
                        {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE

                        }, PER_REQUEST_EXTERNAL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PER_REQUEST_EXTERNAL: {
                //Check Permission
                if (grantResults.length > 0 && grantResults[0] == PackageManager.
                        PERMISSION_GRANTED) {
                    CropImage.activity()
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                            .start(requireContext(), this);
                } else {
                    Toast.makeText(getActivity(), "Permissions denied", Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A cancelled crop returns neither RESULT_OK nor the error code, so nothing happens.
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The path of the returned URI is used directly as the file location.
                File imageFile = new File(resultUri.getPath());

                // The upload uses the static MainActivityAdmin.UserToken. When it reports a link,
                // that link goes through the same updateOneValue path as text edits, under the
                // image field.
                adminViewModelNews.upLoadImage(imageFile, MainActivityAdmin.UserToken, new OnUploadImageRequest() {
                    @Override
                    public void onSaveImageLink(String imageLink) {
                        adminViewModelNews.updateOneValue("image", imageLink, adminNews);
                    }
                });
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // String.valueOf turns a null error into the text null instead of throwing.
                ToastGenerate.getInstance(requireContext()).createToastMessage(String.valueOf(error), 0);
            }
        }
    }
}
