/*
 * Shows the current account's details as a list of titled rows. onViewCreated wires a RecyclerView
 * to AdapterRecyclerShowSettings over an empty list, then observes the account whose id is in
 * MainActivity.accountId. On each non-null account it builds eight rows in a fixed order and hands
 * them to the adapter. The adapter's binding then reads each row's title and editable flag.
 */
package com.elnelin.sheikhsoukdelivery.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukdelivery.model.entity.Account;
import com.elnelin.sheikhsoukdelivery.model.entity.AccountSettingsLayout;
import com.elnelin.sheikhsoukdelivery.view.activity.MainActivity;
import com.elnelin.sheikhsoukdelivery.view.adapter.AdapterRecyclerShowSettings;
import com.elnelin.sheikhsoukdelivery.viewmodel.ViewModelAccount;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentSettings extends Fragment {

    private ViewModelAccount viewModelAccount;
    private RecyclerView recyclerFragmentSettingsAll;
    private AdapterRecyclerShowSettings adapterRecyclerShowSettings;
    private List<AccountSettingsLayout> accountSettingsLayouts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The factory's create method makes a new ViewModelAccount on each call instead of
        // fetching one held by a ViewModelProvider. getActivity() is usable because the fragment
        // is attached at this point.
        viewModelAccount = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelAccount.class);
        recyclerFragmentSettingsAll = view.findViewById(R.id.recyclerFragmentSettingsAll);
        // The RecyclerView's size does not depend on its contents, so it can skip re-measuring
        // itself when rows change.
        recyclerFragmentSettingsAll.setHasFixedSize(true);
        recyclerFragmentSettingsAll.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts on an empty list, so the screen has no rows until a non-null account
        // arrives.
        accountSettingsLayouts = new ArrayList<>();
        adapterRecyclerShowSettings = new AdapterRecyclerShowSettings(getContext(), accountSettingsLayouts);
        recyclerFragmentSettingsAll.setAdapter(adapterRecyclerShowSettings);
        // MainActivity.accountId is read once here, so changing it later does not switch the
        // observed account. Updates keep arriving until this fragment's view is destroyed.
        viewModelAccount.get(MainActivity.accountId).observe(getViewLifecycleOwner(), new Observer<Account>() {
            @Override
            public void onChanged(@Nullable Account account) {
                // A null emission is ignored, leaving whatever rows were last shown in place, or
                // the initial empty list.
                if(account == null){
                    return;
                }
                // A new list is built on each change rather than clearing the current one. This
                // leaves the list the adapter still holds untouched until setData swaps in the new
                // list and redraws.
                accountSettingsLayouts = new ArrayList<>();
                // Each row takes the account id, a title, the content and an editable flag. Both
                // name rows pass false, so the adapter hides their edit buttons, while the six
                // rows after them show one.
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "الاسم: ", account.getFirstName(), false));
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "الكنية: ", account.getLastName(), false));
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "رقم الهاتف: ", account.getPhoneNumber(), true));
                // This title must stay identical to the string AdapterRecyclerShowSettings
                // compares against. If it differs, the password content is shown as plain
                // multi-line text instead of being masked.
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "كلمة المرور: ", account.getPassword(), true));
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "البريد الالكتروني: ", account.getEmailAddress(), true));
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "العنوان: ", account.getAddress(), true));
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "وسيلة التوصيل: ", account.getVehicle(), true));
                accountSettingsLayouts.add(new AccountSettingsLayout(account.getId(), "التفرغ: ", account.getAbility(), true));
                adapterRecyclerShowSettings.setData(accountSettingsLayouts);
            }
        });
    }
}
