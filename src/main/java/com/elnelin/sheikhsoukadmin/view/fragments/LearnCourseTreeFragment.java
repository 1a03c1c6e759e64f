/*
 * Shows the admin's course-tree entries in a list and lets the admin open one for editing or
 * delete it. The view model is asked to download the entries for the business id held by
 * AdminLoginActivity, and its getAll stream fills the adapter, which starts empty. A tap sends the
 * row's JSON to AdminLearnEditActivity. A long press opens a delete confirmation; confirming sends
 * the delete with the stored user token and then attaches toast observers for its result.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminLearnCourseTree;
import com.elnelin.sheikhsoukadmin.view.activity.AdminLearnEditActivity;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminLearnRecyclerCourseTree;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter;
import com.elnelin.sheikhsoukadmin.view.dialogs.DialogConfirmDelete;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnCourseTree;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.AdminLoginActivity;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

import io.paperdb.Paper;

import java.util.ArrayList;

public class LearnCourseTreeFragment extends Fragment {
    private RecyclerView recyclerLearnAdminCourseTree;

    private AdminViewModelLearnCourseTree adminViewModelLearnCourseTree;
    private AdapterAdminLearnRecyclerCourseTree adapterAdminLearnRecyclerCourseTree;

    public LearnCourseTreeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_learn_fragment_course_tree, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) scopes the view model to this fragment, not to the hosting
        // activity, so the list screen keeps its own instance.
        adminViewModelLearnCourseTree = new ViewModelProvider(this).get(AdminViewModelLearnCourseTree.class);

        // String.valueOf turns the numeric id into text, so an id of 42 is sent as "42". Starting
        // the download before the list observer exists is fine, because observing LiveData hands
        // over its current value.
        adminViewModelLearnCourseTree.downloadAdminLearnCourseTree(String.valueOf(AdminLoginActivity.adminPanelBusinessId));

        recyclerLearnAdminCourseTree = view.findViewById(R.id.recyclerLearnAdminCourseTree);

        // The adapter starts with an empty list so the RecyclerView can be set up before data
        // arrives. Both callbacks receive the row as a JSON string.
        adapterAdminLearnRecyclerCourseTree = new AdapterAdminLearnRecyclerCourseTree(new ArrayList<AdminLearnCourseTree>(), new OnClickAdapter() {
            @Override
            public void click(String objectJson) {
                Intent intent = new Intent(requireContext(), AdminLearnEditActivity.class);
                // FragmentNumber tells the edit activity which screen to show: 1 here, while the
                // registration list sends 3 to the same activity.
                intent.putExtra("FragmentNumber", 1);
                intent.putExtra("type", "edit");
                intent.putExtra("object", objectJson);
                Log.d("JHGSDJF", objectJson);
                startActivity(intent);
            }

            @Override
            public void longClick(String objectJson) {
                DialogConfirmDelete dialogConfirmDelete = new DialogConfirmDelete(1, new DialogConfirmDelete.OnClickDialogListener() {
                    @Override
                    public void onClickSave() {
                        // Only the parsed entry's id is used, taken from the same JSON string the
                        // adapter passed to longClick.
                        AdminLearnCourseTree adminLearnCourseTree = new Gson().fromJson(objectJson, AdminLearnCourseTree.class);
                        // When no token has been stored, the empty default is passed to the delete
                        // call unchanged.
                        String userToken = Paper.book().read("UserToken", "");
                        adminViewModelLearnCourseTree.adminDeleteLearnCourseTree(userToken,adminLearnCourseTree.getId());
                        // Observers from an earlier delete are dropped so each result is shown once.
                        adminViewModelLearnCourseTree.messageToastSuccess.removeObservers(getViewLifecycleOwner());
                        adminViewModelLearnCourseTree.messageToastFail.removeObservers(getViewLifecycleOwner());
                        // A value already held when the observers attach belongs to an earlier delete.
                        final boolean[] attached = {false};

                        // Tied to the view lifecycle, so these observers go away when the view is
                        // destroyed.
                        adminViewModelLearnCourseTree.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String message) {
                                if (attached[0]) {
                                    ToastGenerate
                                            .getInstance(requireContext())
                                            .createToastMessage(message, 1);
                                }
                            }
                        });

                        adminViewModelLearnCourseTree.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                if (attached[0]) {
                                    ToastGenerate
                                            .getInstance(requireContext())
                                            .createToastMessage(s, 0);
                                }
                            }
                        });
                        // Set only after both observe calls return. If the owner is started,
                        // observe delivers an already-held value at once while the flag is false,
                        // so it is skipped. A message posted afterwards finds true and is shown.
                        // For example, if a second delete is confirmed, the first delete's success
                        // text is dropped on attach.
                        attached[0] = true;
                    }
                });

                dialogConfirmDelete.show(requireActivity().getSupportFragmentManager(), "DialogConfirmDelete");
            }
        });
        recyclerLearnAdminCourseTree.setAdapter(adapterAdminLearnRecyclerCourseTree);

        // Each emitted list replaces the adapter's data as a whole rather than being merged into
        // it.
        adminViewModelLearnCourseTree.getAll().observe(getViewLifecycleOwner(), list -> {
            adapterAdminLearnRecyclerCourseTree.setData(list);
        });
    }
}
