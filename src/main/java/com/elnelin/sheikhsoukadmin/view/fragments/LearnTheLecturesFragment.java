/*
 * Lists the admin's lectures and lets the user open one for editing or delete it. When the view is
 * made, the fragment gets a ViewModel scoped to itself and asks it to fetch lectures with the
 * stored user token. It then feeds each list emitted by getAll into the adapter. A tap sends the
 * row's JSON to AdminLearnEditActivity. A long press opens a confirm dialog; its save button
 * parses that JSON, asks the ViewModel to delete by id, and then listens for a success or failure
 * message to show as a toast.
 */
package com.elnelin.sheikhsoukadmin.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsoukadmin.model.AdminLearnTheLectures;
import com.elnelin.sheikhsoukadmin.view.activity.AdminLearnEditActivity;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminLearnRecyclerTheLectures;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter;
import com.elnelin.sheikhsoukadmin.view.dialogs.DialogConfirmDelete;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnTheLectures;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

import io.paperdb.Paper;

import java.util.ArrayList;

public class LearnTheLecturesFragment extends Fragment {

    private RecyclerView recyclerLearnAdminTheLectures;
    private AdminViewModelLearnTheLectures adminViewModelLearnTheLectures;
    private AdapterAdminLearnRecyclerTheLectures adapterAdminLearnRecyclerTheLectures;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_learn_fragment_the_lectures, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adminViewModelLearnTheLectures = new ViewModelProvider(this).get(AdminViewModelLearnTheLectures.class);

        String userToken = Paper.book().read("UserToken", "");
        // The fetch starts before the adapter and observer exist. The list still arrives because
        // getAll is observed below, and LiveData hands its latest value to a new observer.
        adminViewModelLearnTheLectures.adminLearnTheLecturesGet(userToken);

        recyclerLearnAdminTheLectures = view.findViewById(R.id.recyclerLearnAdminTheLectures);
        adapterAdminLearnRecyclerTheLectures = new AdapterAdminLearnRecyclerTheLectures(new ArrayList<>(), new OnClickAdapter() {
            @Override
            public void click(final String objectJson) {
                // Open the edit screen for the selected lecture
                Intent intent = new Intent(requireContext(), AdminLearnEditActivity.class);

                // The edit screen receives the page number 2, the mode edit and the row's JSON
                // exactly as the adapter supplied it.
                intent.putExtra("FragmentNumber", 2);
                intent.putExtra("type", "edit");
                intent.putExtra("object", objectJson);

                Log.d("JHGSDJF", objectJson);

                startActivity(intent);
            }

            @Override
            public void longClick(final String objectJson) {

                DialogConfirmDelete dialogConfirmDelete = new DialogConfirmDelete(1, new DialogConfirmDelete.OnClickDialogListener() {
                    @Override
                    public void onClickSave() {

                        // The JSON is parsed only after the user confirms, so a cancelled dialog
                        // does no work. Appending an empty string turns the id into the string the
                        // delete call takes.
                        AdminLearnTheLectures adminLearnTheLectures = new Gson().fromJson(objectJson, AdminLearnTheLectures.class);
                        String userToken = Paper.book().read("UserToken", "");

                        // The delete request goes out before the observers are re-attached;
                        // results that arrive later reach the new observers below.
                        adminViewModelLearnTheLectures.adminLearnTheLecturesDelete(userToken, adminLearnTheLectures.getId() + "");

                        // Observers from an earlier delete are dropped so each result is shown once.
                        adminViewModelLearnTheLectures.messageToastSuccess.removeObservers(getViewLifecycleOwner());
                        adminViewModelLearnTheLectures.messageToastFail.removeObservers(getViewLifecycleOwner());
                        // A value already held when the observers attach belongs to an earlier delete.
                        final boolean[] attached = {false};

                        adminViewModelLearnTheLectures.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                if (attached[0]) {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 1);
                                }
                            }
                        });

                        adminViewModelLearnTheLectures.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                if (attached[0]) {
                                    ToastGenerate.getInstance(requireContext()).createToastMessage(s, 0);
                                }
                            }
                        });
                        // The flag is set only after both observe calls return. While the view is
                        // active, observe hands any value already held to the new observer at
                        // once, and that call sees the flag false and shows nothing. For example,
                        // after a first delete succeeds, a second delete re-attaches the
                        // observers: the old success text is replayed and skipped, and only the
                        // new result produces a toast.
                        attached[0] = true;
                    }
                });
                dialogConfirmDelete.show(requireActivity().getSupportFragmentManager(), "DialogConfirmDelete");
            }
        });
        recyclerLearnAdminTheLectures.setAdapter(adapterAdminLearnRecyclerTheLectures);

        // Each emitted list replaces the adapter's data. The observer is tied to the view's
        // lifecycle, so updates stop when the view is destroyed.
        adminViewModelLearnTheLectures.getAll().observe(getViewLifecycleOwner(), list -> adapterAdminLearnRecyclerTheLectures.setData(list));
    }
}
