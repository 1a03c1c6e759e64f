/*
 * Lists learning registrations for the admin and lets one be opened for editing or deleted. The
 * fragment-scoped view model loads the records with the stored user token, and its getAll stream
 * fills an adapter that starts empty. A tap sends the row's JSON to AdminLearnEditActivity as an
 * edit request. A long press opens a delete confirmation; confirming sends the delete and then
 * attaches toast observers for its outcome.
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
import com.elnelin.sheikhsoukadmin.model.AdminLearnRegistration;
import com.elnelin.sheikhsoukadmin.view.activity.AdminLearnEditActivity;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminLearnRecyclerRegistration;
import com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter;
import com.elnelin.sheikhsoukadmin.view.dialogs.DialogConfirmDelete;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelLearnRegistration;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

import io.paperdb.Paper;

import java.util.ArrayList;

public class LearnRegistrationFragment extends Fragment {
    private RecyclerView recyclerLearnAdminRegistration;

    private AdminViewModelLearnRegistration adminViewModelLearnRegistration;
    private AdapterAdminLearnRecyclerRegistration adapterAdminLearnRecyclerRegistration;

    public LearnRegistrationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.admin_learn_fragment_registration, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adminViewModelLearnRegistration = new ViewModelProvider(this).get(AdminViewModelLearnRegistration.class);
        // The token comes from Paper storage under "UserToken", or is empty if none has been
        // saved; the same key is read again at delete time.
        String userToken = Paper.book().read("UserToken", "");

        // The load is requested before the observer below attaches; the observer still gets the
        // latest list when it subscribes.
        adminViewModelLearnRegistration.adminLearnRegisteredMaterialListRecords(userToken);

        recyclerLearnAdminRegistration = view.findViewById(R.id.recyclerLearnAdminRegistration);

        // Starts with an empty list; the click callbacks receive each row already serialised as
        // JSON.
        adapterAdminLearnRecyclerRegistration = new AdapterAdminLearnRecyclerRegistration(new ArrayList<AdminLearnRegistration>(), new OnClickAdapter() {
            @Override
            public void click(String objectJson) {
                Intent intent = new Intent(requireContext(), AdminLearnEditActivity.class);
                // 3 selects the registration screen in the edit activity, which also receives
                // "type" and "object". The course-tree list sends 1 instead.
                intent.putExtra("FragmentNumber", 3);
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
                        // The JSON is parsed only to get the registration id, which is sent as
                        // text by concatenating it with an empty string.
                        AdminLearnRegistration registration = new Gson().fromJson(objectJson, AdminLearnRegistration.class);
                        String userToken = Paper.book().read("UserToken", "");
                        adminViewModelLearnRegistration.adminLearnRegisteredMaterialDelete(userToken,""+registration.getId());
                        // Observers from an earlier delete are dropped so each result is shown once.
                        adminViewModelLearnRegistration.messageToastSuccess.removeObservers(getViewLifecycleOwner());
                        adminViewModelLearnRegistration.messageToastFail.removeObservers(getViewLifecycleOwner());
                        // A value already held when the observers attach belongs to an earlier delete.
                        final boolean[] attached = {false};

                        // Bound to the view lifecycle, so these observers are removed when the
                        // view is destroyed.
                        adminViewModelLearnRegistration.messageToastSuccess.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String message) {
                                if (attached[0]) {
                                    // Success messages pass 1 to the toast and failure messages
                                    // pass 0.
                                    ToastGenerate
                                            .getInstance(requireContext())
                                            .createToastMessage(message, 1);
                                }
                            }
                        });

                        adminViewModelLearnRegistration.messageToastFail.observe(getViewLifecycleOwner(), new Observer<String>() {
                            @Override
                            public void onChanged(String s) {
                                if (attached[0]) {
                                    ToastGenerate
                                            .getInstance(requireContext())
                                            .createToastMessage(s, 0);
                                }
                            }
                        });
                        // Flipped only after both observers are attached. A value already held is
                        // delivered during observe while the flag is still false, so an earlier
                        // delete's message is skipped. A result posted after this point shows its
                        // toast.
                        attached[0] = true;
                    }
                });

                dialogConfirmDelete.show(requireActivity().getSupportFragmentManager(), "DialogConfirmDelete");
            }
        });
        recyclerLearnAdminRegistration.setAdapter(adapterAdminLearnRecyclerRegistration);

        // Each emitted list replaces the adapter's rows as a whole.
        adminViewModelLearnRegistration.getAll().observe(getViewLifecycleOwner(), adminLearnRegistrationEntities -> {
            adapterAdminLearnRecyclerRegistration.setData(adminLearnRegistrationEntities);
        });
    }
}
