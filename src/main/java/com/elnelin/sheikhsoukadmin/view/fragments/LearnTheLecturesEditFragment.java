/*
 * Adds a lecture under a chosen course, or edits an existing lecture's name and description,
 * depending on the "type" string in the fragment arguments. In add mode, a spinner filled from the
 * activity-scoped course tree view model sets courseId, and the save button sends the form through
 * the lecture view model's create call. In edit mode, the lecture arrives as JSON, is reloaded by
 * id and shown as editable rows, and each row edit goes through updateOneValue, which sends the
 * whole record back. Both modes report results through the view model's success and fail LiveData,
 * whose observers are added at most once. Image picking runs a permission check, then the cropper,
 * then compression into the content preview.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.gson.reflect.TypeToken;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.model.AdminDetailsLayoutType;
import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminDetailsLayout;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminLearnSpinnerTheLecturesCourseTree;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapterListener;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnCourseTree;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnTheLectures;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.AdminLoginActivity;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import id.zelory.compressor.Compressor;

import io.paperdb.Paper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LearnTheLecturesEditFragment extends Fragment {

    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult,
     * so both uses must keep the same value.
     */
    private final int PER_REQUEST_EXTERNAL = 1000;
    private TextView txtAdminFragmentLearnPathAddingHeaderTitle;
    private ImageView imgAdminFragmentLearnPathAddingImage, imgAdminFragmentLearnPathAddingImageContent;
    private EditText edtAdminFragmentLearnPathAddingName, edtAdminFragmentLearnTheLecturesAddingDescription;
    private CircularProgressButton btnAdminFragmentLearnPathAddingSave;
    private AdminViewModelLearnTheLectures adminViewModelLearnTheLectures;
    /**
     * -1 means no course is chosen. It equals the id of the spinner's prompt entry, so selecting
     * the prompt puts it back to -1 and the save button refuses to create.
     */
    private int courseId = -1;
    /**
     * Expected to be "add" or "edit". Any other value leaves both layouts as inflated, and the
     * save button then sends nothing.
     */
    private String type = "";
    /**
     * Set to 1 by both image views; onActivityResult shows a cropped image only when it is 1.
     */
    private int imageType;
    private String adminUserToken = "";
    private File imageTitleFile;
    private LinearLayout linearAdminFragmentLearnTheLecturesAdding;//GONE & VISIBLE
    private RecyclerView recyclerAdminFragmentLearnTheLecturesEditing;//GONE & VISIBLE
    private TextView txtAdminFragmentLearnTheLecturesAddingHeaderTitle;
    /**
     * Parsed from the "object" argument in edit mode and changed in place by updateOneValue, so
     * earlier row edits stay in it and are sent again with each later update.
     */
    private AdminLearnTheLectures currentLecture;
    private List<AdminDetailsLayout> adminDetailsLayouts;
    private AdapterAdminDetailsLayout adapterAdminDetailsLayout;
    private AdminViewModelLearnCourseTree adminViewModelLearnCourseTree;
    private AdapterAdminLearnSpinnerTheLecturesCourseTree adapterAdminLearnSpinnerTheLecturesCourseTree;
    private Spinner spinnerAdminLearnRecyclerCourseTree;
    private List<AdminLearnCourseTree> adminLearnCourseTreeList;

    public LearnTheLecturesEditFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_fragment_learn_the_lectures_edit, container, false);
        // Scoped to this fragment, while the course tree view model below is scoped to the host
        // activity and is therefore shared with other fragments in it.
        adminViewModelLearnTheLectures = new ViewModelProvider(this).get(AdminViewModelLearnTheLectures.class);
        txtAdminFragmentLearnPathAddingHeaderTitle = view.findViewById(R.id.txtAdminFragmentLearnTheLecturesAddingHeaderTitle);
        imgAdminFragmentLearnPathAddingImage = view.findViewById(R.id.imgAdminFragmentLearnTheLecturesAddingImage);
        imgAdminFragmentLearnPathAddingImageContent = view.findViewById(R.id.imgAdminFragmentLearnTheLecturesAddingImageContent);
        edtAdminFragmentLearnPathAddingName = view.findViewById(R.id.edtAdminFragmentLearnTheLecturesAddingName);
        edtAdminFragmentLearnTheLecturesAddingDescription = view.findViewById(R.id.edtAdminFragmentLearnTheLecturesAddingDescription);
        adminViewModelLearnCourseTree = new ViewModelProvider(requireActivity()).get(AdminViewModelLearnCourseTree.class);
        // Starts with an empty list so the spinner has an adapter before the course list arrives;
        // the observer below replaces it on each emission.
        adapterAdminLearnSpinnerTheLecturesCourseTree = new AdapterAdminLearnSpinnerTheLecturesCourseTree(requireContext(), new ArrayList<>(), new OnClickAdapter() {
            @Override
            public void click(String objectJson) {

            }

            @Override
            public void longClick(String objectJson) {

            }
        });
        adminLearnCourseTreeList = new ArrayList<>();
        spinnerAdminLearnRecyclerCourseTree = view.findViewById(R.id.spinnerAdminLearnRecyclerCourseTree);
        spinnerAdminLearnRecyclerCourseTree.setAdapter(adapterAdminLearnSpinnerTheLecturesCourseTree);
        // Asks for the course list using the static business id from the login activity; the
        // result arrives through the LiveData observed next.
        adminViewModelLearnCourseTree.downloadAdminLearnCourseTreeSpinner(String.valueOf(AdminLoginActivity.adminPanelBusinessId));
        adminViewModelLearnCourseTree.mutableLiveDataCourseTree.observe(getViewLifecycleOwner(), adminLearnCourseTrees -> {
            Log.d("ADFSDSDG", new Gson().toJson(adminLearnCourseTrees));
            if (adminLearnCourseTrees != null) {
                // Rebuilt on every emission so the prompt entry sits once at position 0, ahead of
                // the downloaded courses. For example, two downloaded courses give a list of
                // three, with the courses at positions 1 and 2.
                adminLearnCourseTreeList = new ArrayList<>();
                // placeholder entry with id -1 shown as the spinner prompt
                adminLearnCourseTreeList.add(new AdminLearnCourseTree(-1, "", "", "", "-- اختر من القائمة --", "", -1, "", "", ""));
                adminLearnCourseTreeList.addAll(adminLearnCourseTrees);
                adapterAdminLearnSpinnerTheLecturesCourseTree = new AdapterAdminLearnSpinnerTheLecturesCourseTree(requireContext(), adminLearnCourseTreeList, new OnClickAdapter() {
                    @Override
                    public void click(String objectJson) {
                        Type type = new TypeToken<AdminLearnCourseTree>() {
                        }.getType();
                        AdminLearnCourseTree adminLearnCourseTree = new Gson().fromJson(objectJson, type);
                    }

                    @Override
                    public void longClick(String objectJson) {

                    }
                });
                spinnerAdminLearnRecyclerCourseTree.setAdapter(adapterAdminLearnSpinnerTheLecturesCourseTree);
            }
        });

        spinnerAdminLearnRecyclerCourseTree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The cast needs the adapter's items to be AdminLearnCourseTree objects. Position
                // 0 yields the prompt with id -1, and any other position yields a downloaded
                // course whose id becomes courseId.
                AdminLearnCourseTree adminLearnCourseTree = (AdminLearnCourseTree) spinnerAdminLearnRecyclerCourseTree.getItemAtPosition(i);
                Toast.makeText(requireContext(), "id: " + adminLearnCourseTree.getId() + ", " + adminLearnCourseTree.getCourseName(), Toast.LENGTH_SHORT).show();
                courseId = adminLearnCourseTree.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnAdminFragmentLearnPathAddingSave = view.findViewById(R.id.btnAdminFragmentLearnTheLecturesAddingSave);
        linearAdminFragmentLearnTheLecturesAdding = view.findViewById(R.id.linearAdminFragmentLearnTheLecturesAdding);
        recyclerAdminFragmentLearnTheLecturesEditing = view.findViewById(R.id.recyclerAdminFragmentLearnTheLecturesEditing);
        txtAdminFragmentLearnTheLecturesAddingHeaderTitle = view.findViewById(R.id.txtAdminFragmentLearnTheLecturesAddingHeaderTitle);
        // Token kept by Paper under "UserToken", or an empty string if none is stored. It is read
        // again when save is pressed, so a token stored later is still used.
        adminUserToken = Paper.book().read("UserToken", "");
        Bundle extras = getArguments();
        if (extras != null) {
            // Callers must pass a "type" string, because getString returns null for a missing key
            // and the equals calls below need a value.
            type = extras.getString("type");
            if (type.equals("add")) {
                txtAdminFragmentLearnTheLecturesAddingHeaderTitle.setText("إضافة محاضرة");
                linearAdminFragmentLearnTheLecturesAdding.setVisibility(View.VISIBLE);
                recyclerAdminFragmentLearnTheLecturesEditing.setVisibility(View.GONE);
            }
            if (type.equals("edit")) {
                txtAdminFragmentLearnTheLecturesAddingHeaderTitle.setText("تعديل محاضرة");
                String lectureJson = extras.getString("object");
                Log.d("JHGSDJF", " ..... " + lectureJson);
                currentLecture = new Gson().fromJson(lectureJson, AdminLearnTheLectures.class);
                linearAdminFragmentLearnTheLecturesAdding.setVisibility(View.GONE);
                recyclerAdminFragmentLearnTheLecturesEditing.setVisibility(View.VISIBLE);
                // The adapter takes the rows list as it stands at this point; setData in the
                // lecture observer below supplies the real rows once the lecture loads.
                adapterAdminDetailsLayout = new AdapterAdminDetailsLayout(adminDetailsLayouts, new OnClickAdapterListener() {
                    @Override
                    public void onClickEditContent(String title, String contentText) {
                        updateOneValue(title, contentText);
                        // The guard stops the success and fail observers from being added again on
                        // every row edit, which would show each message once per earlier edit.
                        if (!adminViewModelLearnTheLectures.messageToastSuccess.hasObservers()) {
                            adminViewModelLearnTheLectures.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
                                @Override
                                public void onChanged(String s) {

                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
                                }
                            });
                            adminViewModelLearnTheLectures.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
                                @Override
                                public void onChanged(String s) {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                                }
                            });
                        }

                    }

                    @Override
                    public void onClickEditImage(String title, String imagePath) {
                        // The chosen image is handled by onActivityResult, which acts only when
                        // imageType is 1.
                        if (title != null) {
                            chooseImageFromGallery();
                        }
                    }
                });
                recyclerAdminFragmentLearnTheLecturesEditing.setAdapter(adapterAdminDetailsLayout);

                adminDetailsLayouts = new ArrayList<>();

                // The lecture is reloaded by id, so the rows show the values it returns. Updates
                // still draw on currentLecture for the fields the rows do not show.
                adminViewModelLearnTheLectures.getTheLecturesById(currentLecture.getId()).observe(
                        getViewLifecycleOwner(),
                        lecture -> {
                            adminDetailsLayouts = new ArrayList<>();
                            // These titles must match the literals in updateOneValue exactly,
                            // including the trailing colon and space. Otherwise an edit to the row
                            // changes nothing before the record is sent.
                            adminDetailsLayouts.add(new AdminDetailsLayout(currentLecture.getId(), "اسم المحاضرة: ", lecture.getLecture_name(), true, AdminDetailsLayoutType.text));
                            adminDetailsLayouts.add(new AdminDetailsLayout(currentLecture.getId(), "الوصف: ", lecture.getLecture_description(), true, AdminDetailsLayoutType.text));
                            adapterAdminDetailsLayout.setData(adminDetailsLayouts);
                        }
                );
            }
        }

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
        btnAdminFragmentLearnPathAddingSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnAdminFragmentLearnPathAddingSave.startAnimation();
                adminUserToken = Paper.book().read("UserToken", "");
                Log.d("TYPEWEWEE", type);
                // Only add mode sends anything from this button; edit mode saves each row through
                // updateOneValue instead.
                if (type.equals("add")) {
                    // While the prompt entry is selected, this stops early with an error toast and
                    // reverts the button so it can be pressed again.
                    if (courseId == -1) {
                        ToastGenerate.getInstance(requireContext()).createToastMessage("اختر مسار", 0);
                        btnAdminFragmentLearnPathAddingSave.revertAnimation();
                        return;
                    }
                    // Fixed arguments are passed as they stand; the user supplies only the course,
                    // the name and the description.
                    adminViewModelLearnTheLectures.adminLearnTheLecturesCreate(adminUserToken,
                            courseId + "",
                            edtAdminFragmentLearnPathAddingName.getText().toString(),
                            "0",
                            "4145",
                            edtAdminFragmentLearnTheLecturesAddingDescription.getText().toString(),
                            "525",
                            "1");
                    // Observers are attached only on the first save press. Later presses reuse
                    // them, so each response is handled once.
                    if (!adminViewModelLearnTheLectures.messageToastSuccess.hasObservers()) {
                        adminViewModelLearnTheLectures.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                // A "true" result closes the host activity. Every other message is
                                // shown with 0 as the second argument, and "true" with 1.
                                if (s.equals("true")) {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
                                    requireActivity().finish();
                                } else if (s.equals("false")) {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                                } else {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                                }
                                // Reverted for every outcome, so the button leaves its loading
                                // state whatever the response.
                                btnAdminFragmentLearnPathAddingSave.revertAnimation();
                            }
                        }

                        );
                        adminViewModelLearnTheLectures.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                if (s.equals("true")) {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
                                } else if (s.equals("false")) {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                                } else {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                                }
                                btnAdminFragmentLearnPathAddingSave.revertAnimation();
                            }
                        });
                    }
                }
            }
        });
        return view;
    }

    /**
     * Applies one edited row to the held lecture and sends the full record as an update. Call it
     * only in edit mode, after currentLecture has been parsed.
     */
    public void updateOneValue(String title, String contentText) {

        // Matching is by row title. A title that matches neither literal leaves currentLecture
        // unchanged, and it is resent as is.
        if (title.equals("اسم المحاضرة: ")) {
            currentLecture.setLecture_name(contentText);
        }
        if (title.equals("الوصف: ")) {
            currentLecture.setLecture_description(contentText);
        }

        // Every field of currentLecture is sent, not just the edited one, so fields this
        // screen cannot edit go back with their loaded values.
        adminViewModelLearnTheLectures.adminLearnTheLecturesUpdate(
                adminUserToken,
                currentLecture.getId() + "",
                currentLecture.getCourse_id() + "",
                currentLecture.getLecture_name(),
                currentLecture.getPractical_lecture() + "",
                currentLecture.getLecture_content(),
                currentLecture.getLecture_description(),
                currentLecture.getLecture_resources(),
                currentLecture.getLecture_order_number() + "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PER_REQUEST_EXTERNAL) {
            // grantResults follows the order of the requested array, so index 0 is the read
            // permission. Only that entry decides whether the cropper opens here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CropImage.activity()
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                        .start(getContext(), this);
            } else {
                Toast.makeText(getActivity(), "Permissions denied", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Opens the cropper at once if both permissions are held. Otherwise it asks for them and
     * leaves onRequestPermissionsResult to open the cropper.
     */
    private void chooseImageFromGallery() {
        // Both read and write must be granted before the cropper opens.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
            CropImage.activity()
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setOutputCompressFormat(Bitmap.CompressFormat.PNG)
                    .start(getContext(), this);
        } else {
            requestRuntimePermission();
        }

    }

    private void requestRuntimePermission() {
        // Both permissions are requested in one call under PER_REQUEST_EXTERNAL, in the order that
        // onRequestPermissionsResult relies on.
        requestPermissions(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, PER_REQUEST_EXTERNAL);
    }

    /**
     * The cropper was started with this fragment, so its result returns here under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE; other request codes fall through the switch untouched.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result;
                // The result is read before resultCode is checked, because both the success branch
                // and the error branch use it.
                result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        if (imageType == 1) {
                            imageTitleFile = new File(resultUri.getPath());
                            // The cropped file is kept in imageTitleFile, then reduced within 150
                            // by 150 pixels at quality 75 before display. Only
                            // imgAdminFragmentLearnPathAddingImageContent shows it, whichever
                            // image view was tapped.
                            Bitmap compressedImageBitmap = new Compressor(getContext()).setMaxWidth(150).setMaxHeight(150).setQuality(75).compressToBitmap(imageTitleFile);
                            Glide.with(this).load(compressedImageBitmap).into(imgAdminFragmentLearnPathAddingImageContent);
                        }
                    } catch (IOException e) {
                        // A compression failure is logged and reported, and the preview keeps its
                        // previous image.
                        Log.e("LearnTheLecturesEdit", "Image compression failed", e);
                        Toast.makeText(getActivity(), "Image compression failed", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    // A crop error comes back with its own result code, and the user sees a short
                    // message.
                    Exception error = result.getError();
                    Toast.makeText(getActivity(), "Image crop failed", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
