/*
 * Shows one icon record, chosen by an id read from the fragment arguments, as a list of rows, and
 * sends changes through AdminViewModelIcon. onViewCreated reads the id, builds the view model and
 * the adapter, and observes getIcon(id). Each non-null emission stores the record and submits a
 * newly built row list. Text edits are saved at once, using the record id and the user token.
 * Image edits set imageType and pass through the permission check and the crop screen.
 * onActivityResult then uploads the cropped file and saves the returned link under that type.
 * Which rows appear depends on the record.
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
import com.elnelin.sheikhsoukadmin.model.entity.AdminIcon;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelIcon;
import com.elnelin.sheikhsoukadmin.viewmodel.OnUploadImageRequest;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class FragmentIconShow extends Fragment {

    /**
     * Created fresh in each onViewCreated through the factory's create, rather than taken from a
     * ViewModelStore.
     */
    private AdminViewModelIcon adminViewModelIcon ;
    private RecyclerView recyclerView ;
    /**
     * Replaced with a new list on each emission, so submitList receives a different instance from
     * the one the adapter already holds.
     */
    private ArrayList<AdminDetailsLayout> adminDetailsLayouts ;
    private AdapterAdminDetailsLayout adapterAdminDetailsLayout ;
    /**
     * Latest non-null icon from the observer; its id is the target of every updateOneValue call.
     */
    private AdminIcon adminIcon ;
    /**
     * Id of the icon loaded through getIcon, read from the arguments. It stays fixed for the
     * fragment's life.
     */
    private int idMainButton ;
    /**
     * Request code sent with the storage permission request and checked in
     * onRequestPermissionsResult.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;
    // which image field the uploaded link is saved to
    private int imageType = 0 ;


    public FragmentIconShow(){
        // The fragment manager recreates the screen through this constructor; the id comes back
        // with the arguments.
    }

    /**
     * The id goes into the argument bundle under the key "idMainButton". onViewCreated reads it
     * back from there, so it is restored when the fragment manager rebuilds the fragment.
     */
    public FragmentIconShow(int idMainButton){
        Bundle arguments = new Bundle();
        arguments.putInt("idMainButton", idMainButton);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragment_one_main_button, container, false);
    }

    private void chooseImageFromGallery(){
        // The crop screen opens only when neither storage permission is denied. Its result returns
        // to this fragment under CROP_IMAGE_ACTIVITY_REQUEST_CODE, with the output in PNG format.
        if (ContextCompat.checkSelfPermission(getContext() , Manifest.permission.READ_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(getContext() , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED){
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON).setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(getContext() , this);
        }else {
            requestRuntimePermission();
        }
    }

    private void requestRuntimePermission (){
        requestPermissions(
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE
                } , PER_REQUEST_EXTERNAL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PER_REQUEST_EXTERNAL){
            // Only grantResults[0], the read permission's result, decides whether the crop screen
            // opens.
            if (grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON).setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .start(getContext() , this);
            }else {
                Toast.makeText(getActivity() , "Permissions denied" , Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only crop results are handled here.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();

                // The cropped image is read from the local path of the result URI.
                File imageFile = new File(resultUri.getPath()) ;
                adminViewModelIcon.upLoadImage(imageFile, MainActivityAdmin.UserToken, new OnUploadImageRequest() {
                    @Override
                    public void onSaveImageLink(String image) {
                        // imageType is read when the upload finishes, so the value from the most
                        // recent image click decides the field. For example, 3 is sent as "3" with
                        // the icon id and the token.
                        adminViewModelIcon.updateOneValue(String.valueOf(imageType) , image , adminIcon.getId() , MainActivityAdmin.UserToken);
                    }
                });

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                Exception error = result.getError();
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the error toast is built.
                ToastGenerate.getInstance(requireContext()).createToastMessage(String.valueOf(error) , 0);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when no argument bundle was set, as
        // happens with the no-argument constructor alone.
        idMainButton = requireArguments().getInt("idMainButton");
        adminViewModelIcon = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(AdminViewModelIcon.class) ;

        recyclerView = view.findViewById(R.id.recyclerview_admin_one_main_button);
        // A vertical linear list gives one row per line.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adminDetailsLayouts = new ArrayList<>();
        // The adapter starts with the empty list; rows arrive only through submitList once an icon
        // is emitted.
        adapterAdminDetailsLayout = new AdapterAdminDetailsLayout(adminDetailsLayouts , new OnClickAdapterListener() {
            @Override
            public void onClickEditContent(String content, String value) {
                // A text edit sends the row label as the key, the new value, the current icon's id
                // and the token.
                adminViewModelIcon.updateOneValue(content , value , adminIcon.getId() , MainActivityAdmin.UserToken);
            }

            @Override
            public void onClickEditImage(String content, String value) {
                // The row label picks the image field: the icon image label gives 1, the
                // background label gives 3 and the content image label gives 2. Each label must
                // match its row built in the observer exactly. A label with no case leaves
                // imageType unchanged and opens nothing.
                switch (content){
                    case "\u0635\u0648\u0631\u0629 \u0627\u064a\u0642\u0648\u0646\u0629 \u0627\u0644\u0632\u0631: ":
                        imageType = 1 ;
                        chooseImageFromGallery();
                        break;
                    case "\u0635\u0648\u0631\u0629 \u062e\u0644\u0641\u064a\u0629 \u0627\u0644\u0632\u0631: ":
                        chooseImageFromGallery();
                        imageType = 3 ;
                        break;
                    case "\u0635\u0648\u0631\u0629 \u0627\u0644\u0645\u062d\u062a\u0648\u0649: ":
                        imageType = 2 ;
                        chooseImageFromGallery();
                        break;
                }
            }
        }) ;
        recyclerView.setAdapter(adapterAdminDetailsLayout);
        // The icon is observed with the activity as lifecycle owner, so this observer stays
        // registered while the activity lives.
        adminViewModelIcon.getIcon(idMainButton).observe(requireActivity(), adminIcon -> {
            // A null emission is ignored, and the rows already shown stay in place.
            if (adminIcon != null){

                this.adminIcon = adminIcon ;
                // A new list is built on each emission, so older submitted lists are never
                // changed.
                adminDetailsLayouts = new ArrayList<>() ;

                AdminDetailsLayout adminDetailsLayoutImageHeader = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0635\u0648\u0631\u0629 \u0627\u064a\u0642\u0648\u0646\u0629 \u0627\u0644\u0632\u0631: " ,
                        adminIcon.getIconImageLink() ,   true, AdminDetailsLayoutType.image);
                adminDetailsLayouts.add(adminDetailsLayoutImageHeader);

                AdminDetailsLayout adminDetailsLayoutButtonHeader = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0632\u0631: " ,
                        adminIcon.getIconName() ,   true, AdminDetailsLayoutType.text);
                adminDetailsLayouts.add(adminDetailsLayoutButtonHeader);

                // The background image row is added only when the media type equals "image". For
                // any other type, such as "video", the row is left out.
                if (adminIcon.getIconBackgroundMediaType().equals("image")){
                    AdminDetailsLayout adminDetailsLayoutImageBackground = new AdminDetailsLayout(adminIcon.getId(),
                            "\u0635\u0648\u0631\u0629 \u062e\u0644\u0641\u064a\u0629 \u0627\u0644\u0632\u0631: " ,
                            adminIcon.getIconBackgroundMediaLink() ,     true, AdminDetailsLayoutType.image);
                    adminDetailsLayouts.add(adminDetailsLayoutImageBackground);
                }

                // A null margin is shown as the literal text "null" rather than as an empty field.
                AdminDetailsLayout adminImageMarginStartLayout = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0625\u0632\u0627\u062d\u0629 \u0627\u0644\u0635\u0648\u0631\u0629 \u0639\u0646 \u0627\u0644\u0628\u062f\u0621: " ,
                        adminIcon.getImageMarginStart() == null ? "null" : adminIcon.getImageMarginStart() ,   true, AdminDetailsLayoutType.text);
                adminDetailsLayouts.add(adminImageMarginStartLayout);

                AdminDetailsLayout adminTextMarginStartLayout = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0625\u0632\u0627\u062d\u0629 \u0627\u0644\u0646\u0635 \u0639\u0646 \u0627\u0644\u0628\u062f\u0621: ",
                        adminIcon.getTextMarginStart() == null ? "null" : adminIcon.getTextMarginStart() ,   true, AdminDetailsLayoutType.text);
                adminDetailsLayouts.add(adminTextMarginStartLayout);

                // The same null substitution applies, with the condition written the other way
                // round.
                AdminDetailsLayout adminCardViewParentMarginTopLayout = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0625\u0632\u0627\u062d\u0629 \u0627\u0644\u0639\u0646\u0635\u0631 \u0639\u0646 \u0627\u0644\u0623\u0639\u0644\u0649: ",
                        adminIcon.getCardViewParentMarginTop() != null ? adminIcon.getCardViewParentMarginTop() : "null" ,   true, AdminDetailsLayoutType.text);
                adminDetailsLayouts.add(adminCardViewParentMarginTopLayout);

                // A missing parent id becomes an empty string; a parent id of 7 becomes "7". The
                // row shows this value as a spinner.
                String parentId = adminIcon.getParentId() == null ? "" : String.valueOf(adminIcon.getParentId()) ;
                AdminDetailsLayout adminDetailsLayoutParentIcon = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0627\u0644\u0632\u0631 \u0627\u0644\u0631\u0626\u064a\u0633\u064a: " ,
                        parentId , true , AdminDetailsLayoutType.spinner);
                adminDetailsLayouts.add(adminDetailsLayoutParentIcon);

                AdminDetailsLayout adminDetailsLayoutImageContentAfterClick = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0635\u0648\u0631\u0629 \u0627\u0644\u0645\u062d\u062a\u0648\u0649: " ,
                        adminIcon.getContentMediaLink() , true , AdminDetailsLayoutType.image);
                adminDetailsLayouts.add(adminDetailsLayoutImageContentAfterClick);


                // The content text uses the customText row type; all other non-image rows in this
                // list use text or spinner.
                AdminDetailsLayout adminDetailsLayoutMessageHeader = new AdminDetailsLayout(adminIcon.getId(),
                        "\u0627\u0644\u0645\u062d\u062a\u0648\u0649: " ,
                        adminIcon.getContentText() , true , AdminDetailsLayoutType.customText);
                adminDetailsLayouts.add(adminDetailsLayoutMessageHeader);

                // The list is submitted only after every row has been added.
                adapterAdminDetailsLayout.submitList(adminDetailsLayouts);

            }
        }) ;

        // Both message observers follow the view lifecycle. Type 0 is passed for failure toasts
        // and type 1 for success toasts.
        adminViewModelIcon.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s , 0);
            }
        });

        adminViewModelIcon.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                ToastGenerate.getInstance(requireContext()).createToastMessage(s , 1);
            }
        });
    }
}
