/*
 * Shows one app-theme record as a list of label and value rows, and sends edits and image uploads
 * through AdminViewModelAppTheme. onViewCreated builds the view model and the adapter, then
 * observes the theme LiveData. Each non-null emission stores the record and rebuilds the rows,
 * then hides the shimmer placeholder. Text and colour edits go straight to updateOneValue. An
 * image edit takes a longer path: it first records imageType, then runs the permission check, the
 * crop screen and onActivityResult. The cropped file is then uploaded, and the returned link is
 * saved under that type. adminDesign holds the latest emitted theme, and every update is applied
 * to that record.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayoutType;
import com.elnelin.sheikhsoukadmin.model.entity.AdminAppTheme;
import com.elnelin.sheikhsoukadmin.view.activity.MainActivityAdmin;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelAppTheme;
import com.elnelin.sheikhsoukadmin.viewmodel.OnUploadImageRequest;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.elnelin.sheikhssouk.utils.Parameters;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

public class AppThemeFragment extends Fragment {
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    private final int PER_REQUEST_EXTERNAL = 1000 ;
    private ShimmerFrameLayout shimmerContainer ;
    private AdminViewModelAppTheme adminViewModelAppTheme ;
    private RecyclerView recyclerShapeAndDesign ;
    private AdapterAdminDetailsLayout adapterShapeAndDesignLayout ;
    /**
     * Latest non-null theme from the observer, passed as the target record to every updateOneValue
     * call.
     */
    private AdminAppTheme adminDesign ;
    private int adminBusinessId = 1 , id = 0 ;
    // which image field the uploaded link is saved to
    private int imageType;
    /**
     * Local file for the most recent crop output, rebuilt from the crop result URI in
     * onActivityResult.
     */
    private File imageFile ;
    /**
     * Request code that both openGallery overloads pass to startActivityForResult.
     */
    public final int GALLERY_REQUEST_CODE =  200;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_fragments_shape_and_disign, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Calling the factory's create directly builds a fresh AdminViewModelAppTheme each time
        // the view is created, instead of taking one kept in a ViewModelStore.
        adminViewModelAppTheme = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(AdminViewModelAppTheme.class) ;

        recyclerShapeAndDesign = view.findViewById(R.id.recyclerShapeAndDesign) ;

        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        // The shimmer runs until the first non-null theme arrives; the observer then stops it and
        // hides it.
        shimmerContainer.startShimmer();

        // A grid with a span count of 1 places one row per line, so the rows form a single
        // vertical column.
        recyclerShapeAndDesign.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // These static fields point at the host activity. onDestroy clears them, but only while
        // they still refer to that same activity.
        Parameters.pesColorPickerActivity = getActivity() ;
        Parameters.lifecycleOwner = getActivity() ;

        adapterShapeAndDesignLayout = new AdapterAdminDetailsLayout(new ArrayList<>(), new OnClickAdapterListener() {
            @Override
            public void onClickEditContent(String content, String value) {
                // A text or colour edit passes the row label and the new value, together with the
                // record held in adminDesign.
                adminViewModelAppTheme.updateOneValue(content , value , adminDesign) ;
            }

            @Override
            public void onClickEditImage(String content, String image) {
                // The row label picks the image field. The first label gives 1 and matches the
                // background row built below. The second label gives 2. Any other label gives 3. A
                // match must include the trailing colon and space.
                if (content.equals("\u0635\u0648\u0631\u0629 \u0627\u0644\u062e\u0644\u0641\u064a\u0629: ")){
                    imageType = 1 ;
                }else if (content.equals("\u0635\u0648\u0631\u0629 \u0627\u0644\u0632\u0631 \u0627\u0644\u0623\u064a\u0645\u0646: ")){
                    imageType = 2 ;
                }else {
                    imageType = 3 ;
                }
                // imageType is set before the flow starts because the upload callback reads it
                // only later, after the crop returns.
                chooseImageFromGallery();
            }
        }) ;

        // Both message observers are tied to the view lifecycle. Type 0 is passed for failure
        // toasts and type 1 for success toasts.
        adminViewModelAppTheme.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastGenerate.getInstance(getContext()).createToastMessage(message , 0);
            }
        });

        adminViewModelAppTheme.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastGenerate.getInstance(getContext()).createToastMessage(message , 1);
            }
        });

        recyclerShapeAndDesign.setAdapter(adapterShapeAndDesignLayout);

        // The theme is observed with the activity as lifecycle owner, so this observer stays
        // registered for as long as the activity lives.
        adminViewModelAppTheme.get().observe(getActivity(), new Observer<AdminAppTheme>() {
            @Override
            public void onChanged(AdminAppTheme adminAppTheme) {

                // A null emission is ignored, which leaves the current rows and the shimmer as
                // they were.
                if (adminAppTheme == null ){
                    return;
                }

                adminDesign = adminAppTheme ;


                // Rows are built in a fixed order: two date rows, four colour rows, a font spinner
                // row and the background image row. The two date rows pass false as the fourth
                // constructor argument; all other rows pass true.
                ArrayList<AdminDetailsLayout> adminDetailsLayoutsShapeAndDesign = new ArrayList<>() ;

                AdminDetailsLayout adminBusinessCreatedLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                        "\u062a\u0627\u0631\u064a\u062e \u0627\u0644\u0625\u0646\u0634\u0627\u0621: " , adminAppTheme.getCreateAt()  ,  false, AdminDetailsLayoutType.text);
                adminDetailsLayoutsShapeAndDesign.add(adminBusinessCreatedLayout);

                AdminDetailsLayout adminBusinessUpdatedLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                        "\u0622\u062e\u0631 \u062a\u0639\u062f\u064a\u0644: ", adminAppTheme.getUpdatedAt()  ,  false, AdminDetailsLayoutType.text);
                adminDetailsLayoutsShapeAndDesign.add(adminBusinessUpdatedLayout);

                AdminDetailsLayout adminDesignPrimaryColorLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                        "\u0627\u0644\u0644\u0648\u0646 \u0627\u0644\u0631\u0626\u064a\u0633\u064a: ", adminAppTheme.getPrimaryColor()  ,  true, AdminDetailsLayoutType.color);
                adminDetailsLayoutsShapeAndDesign.add(adminDesignPrimaryColorLayout);

                AdminDetailsLayout adminDesignDarkColorLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                       "\u0627\u0644\u0644\u0648\u0646 \u0627\u0644\u0631\u0626\u064a\u0633\u064a \u0627\u0644\u063a\u0627\u0645\u0642: ", adminAppTheme.getDarkPrimaryColor()  ,  true, AdminDetailsLayoutType.color);
                adminDetailsLayoutsShapeAndDesign.add(adminDesignDarkColorLayout);


                AdminDetailsLayout adminDesignAssentColoLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                        "\u0627\u0644\u0644\u0648\u0646 \u0627\u0644\u0625\u0636\u0627\u0641\u064a: ", adminAppTheme.getAssentColor()  ,  true, AdminDetailsLayoutType.color);
                adminDetailsLayoutsShapeAndDesign.add(adminDesignAssentColoLayout);

                AdminDetailsLayout adminDesignTextColorLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                        "\u0644\u0648\u0646 \u0627\u0644\u0646\u0635: ", adminAppTheme.getTextColor()  ,  true, AdminDetailsLayoutType.color);
                adminDetailsLayoutsShapeAndDesign.add(adminDesignTextColorLayout);

                AdminDetailsLayout adminDesignAppFontLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                       "\u0646\u0648\u0639 \u0627\u0644\u062e\u0637: ", adminAppTheme.getAppFont()  ,  true, AdminDetailsLayoutType.customSpinner);
                adminDetailsLayoutsShapeAndDesign.add(adminDesignAppFontLayout);

                // This label must equal the first one compared in onClickEditImage, so that an
                // upload from this row saves with imageType 1.
                AdminDetailsLayout adminDesignAppImageCoverLayout = new AdminDetailsLayout(adminAppTheme.getId(),
                        "\u0635\u0648\u0631\u0629 \u0627\u0644\u062e\u0644\u0641\u064a\u0629: ", adminAppTheme.getAppBackground()  ,  true, AdminDetailsLayoutType.image);
                adminDetailsLayoutsShapeAndDesign.add(adminDesignAppImageCoverLayout);


                // The rows are replaced before the shimmer is hidden, so the placeholder
                // disappears only once data is in place.
                adapterShapeAndDesignLayout.setData(adminDetailsLayoutsShapeAndDesign);
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);

            }
        });

    }

    @Override
    public void onDestroy() {
        // The identity check keeps a newer owner from being wiped when an older instance is
        // destroyed later.
        if (Parameters.pesColorPickerActivity == getActivity()) {
            Parameters.pesColorPickerActivity = null;
        }
        if (Parameters.lifecycleOwner == getActivity()) {
            Parameters.lifecycleOwner = null;
        }
        super.onDestroy();
    }

    private void chooseImageFromGallery(){
        // The crop screen opens only when neither storage permission is denied; otherwise
        // permission is requested first. Starting with this fragment routes the crop result back
        // here under CROP_IMAGE_ACTIVITY_REQUEST_CODE, with the output in PNG format.
        if (ContextCompat.checkSelfPermission(getContext() , Manifest.permission.READ_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(getContext() , Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED){
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON).setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(getContext() , this);
        }else {
            requestRuntimePermission();
        }
    }

    private void requestRuntimePermission (){
        // Requesting through the fragment delivers the answer to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE , Manifest.permission.WRITE_EXTERNAL_STORAGE
                } , PER_REQUEST_EXTERNAL);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PER_REQUEST_EXTERNAL){
            // The grant is judged by grantResults[0], which is the read permission because it is
            // listed first. On a grant the crop screen opens directly, and the imageType from the
            // click still applies.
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
        super.onActivityResult(requestCode, resultCode, data);

        // Only crop results are handled; any other request code is left to the super call.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                // The cropped image is read from the local path of the result URI.
                imageFile = new File(resultUri.getPath()) ;

                // The upload sends the user token. When the link comes back, imageType is passed
                // as the content key in text form, so imageType 1 is saved under "1", where text
                // edits would pass a row label.
                adminViewModelAppTheme.upLoadImage(imageFile, MainActivityAdmin.UserToken, new OnUploadImageRequest() {
                    @Override
                    public void onSaveImageLink(String image) {
                        adminViewModelAppTheme.updateOneValue(String.valueOf(imageType) , image , adminDesign);
                    }
                });

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A failed crop shows the error's string form as a failure toast.
                Exception error = result.getError();
                ToastGenerate.getInstance(getContext()).createToastMessage(String.valueOf(error) , 0);
            }
        }
    }

    public void openGallery(Fragment fragment) {
        Intent intent = new Intent() ;
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        fragment.startActivityForResult(intent , GALLERY_REQUEST_CODE);
    }

    /**
     * Same as the fragment overload, except that the result returns to the given activity.
     */
    public void openGallery(Activity activity) {
        Intent intent = new Intent() ;
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        activity.startActivityForResult(intent , GALLERY_REQUEST_CODE);
    }
}
