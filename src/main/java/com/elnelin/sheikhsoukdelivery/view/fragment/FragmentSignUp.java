/*
 * Collects a new delivery account's details from a form, checks that the required ones are filled,
 * and hands the resulting Account to ViewModelAccount for insertion. onCreateView inflates the
 * layout, and onViewCreated then wires the text fields, two fixed-choice spinners and two buttons.
 * The spinners write their current choices into the vehicle and ability fields, which the Save
 * handler reads together with the text fields. After inserting, the handler watches the view
 * model's integer result; on a nonzero value it passes the account to the host MainActivity's
 * signedIn. Cancel instead triggers the host's back handling.
 */
package com.elnelin.sheikhsoukdelivery.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.elnelin.sheikhsoukdelivery.model.entity.Account;
import com.elnelin.sheikhsoukdelivery.view.activity.MainActivity;
import com.elnelin.sheikhsoukdelivery.viewmodel.ViewModelAccount;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSignUp extends Fragment {
    private Spinner                 spnFragmentSignUpVehicle,spnFragmentSignUpAbility;
    private ArrayList<String>       vehicles,abilities;
    private ArrayAdapter            adapterVehicles,adapterAbilities;
    /**
     * Hold the spinner choices. They stay empty until each spinner's listener reports a selection,
     * and that empty state is what the Save checks test for.
     */
    private String                  vehicle = "",ability = "";
    /**
     * Assigned in onViewCreated and used by the Save handler both to insert the account and to
     * observe the insert's result.
     */
    private ViewModelAccount        viewModelAccount;
    private TextInputEditText       edtFragmentSignUpFirstName
                                    ,edtFragmentSignUpLastName
                                    ,edtFragmentSignUpPhoneNumber
                                    ,edtFragmentSignUpPassword
                                    ,edtFragmentSignUpEmail
                                    ,edtFragmentSignUpAddress;
    private Button                  btnFragmentSignUpSave
                                    ,btnFragmentSignUpCancel;

    /**
     * Kept argument-free because the framework re-creates fragments through a no-argument
     * constructor.
     */
    public FragmentSignUp() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.delivery_fragment_sign_up, container, false);
    }

    /**
     * Runs after onCreateView has returned the inflated layout, so every findViewById below
     * searches that layout. The view model comes from the factory's create, which builds a new
     * instance on each call instead of fetching one stored for the activity. Each newly created
     * view therefore gets its own ViewModelAccount.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        /*
        * Create the viewmodel
        * */
        viewModelAccount = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication())
                .create(ViewModelAccount.class);

        /*
        * References
        * */
        edtFragmentSignUpFirstName = view.findViewById(R.id.edtFragmentSignUpFirstName);
        edtFragmentSignUpLastName = view.findViewById(R.id.edtFragmentSignUpLastName);
        edtFragmentSignUpPhoneNumber = view.findViewById(R.id.edtFragmentSignUpPhoneNumber);
        edtFragmentSignUpPassword = view.findViewById(R.id.edtFragmentSignUpPassword);
        edtFragmentSignUpEmail = view.findViewById(R.id.edtFragmentSignUpEmail);
        edtFragmentSignUpAddress = view.findViewById(R.id.edtFragmentSignUpAddress);
        spnFragmentSignUpVehicle = view.findViewById(R.id.spnFragmentSignUpVehicle);
        spnFragmentSignUpAbility = view.findViewById(R.id.spnFragmentSignUpAbility);
        btnFragmentSignUpSave = view.findViewById(R.id.btnFragmentSignUpSave);
        btnFragmentSignUpCancel = view.findViewById(R.id.btnFragmentSignUpCancel);

        /*
         * Set spinner
         * */
        vehicles = new ArrayList<>();
        // Labels appear in list order, and the listener maps a selected position straight back
        // into this list, so the list and the adapter must stay in the same order.
        vehicles.add("سيارة");
        vehicles.add("دراجة هوائية");
        vehicles.add("دراجة نارية");
        adapterVehicles = new ArrayAdapter(getContext(),android.R.layout.simple_spinner_item,vehicles);
        adapterVehicles.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFragmentSignUpVehicle.setAdapter(adapterVehicles);
        spnFragmentSignUpVehicle.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                    {
                        // The position indexes the same list the adapter displays, so vehicle
                        // holds one of the three labels above.
                        vehicle = vehicles.get(position);
                    }

                    // Nothing is reset here, so vehicle keeps its last value if the selection is
                    // cleared.
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

        // Built the same way as the vehicle list; the position-to-label mapping in the listener
        // below depends on this order.
        abilities = new ArrayList<>();
        abilities.add("كامل");
        abilities.add("جزئي");
        abilities.add("تسلية");
        adapterAbilities = new ArrayAdapter(getContext(),android.R.layout.simple_spinner_item,abilities);
        adapterAbilities.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnFragmentSignUpAbility.setAdapter(adapterAbilities);
        spnFragmentSignUpAbility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Same mapping as for vehicles: ability becomes the label at the selected
                // position.
                ability = abilities.get(position);
            }

            // Leaves ability unchanged when nothing is selected.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        /*
        * Retrieve and save data then go to the MainActivity when clicking save
        * */
        btnFragmentSignUpSave.setOnClickListener(new View.OnClickListener() {
            // Checks the required fields in a fixed order and stops at the first empty one,
            // showing a toast for it. For example, with the first name filled and the last name
            // blank, only the last-name message appears and nothing is saved. Email is not
            // checked, so it is the only optional field. A field holding only spaces is not equal
            // to "" and passes.
            @Override
            public void onClick(View v) {

                // Check if all fields are not empty

                if(edtFragmentSignUpFirstName.getText().toString().equals(""))
                {
                    Toast.makeText(getContext(), "أدخل الاسم", Toast.LENGTH_SHORT).show();
                    return;
                }else if(edtFragmentSignUpLastName.getText().toString().equals(""))
                {
                    Toast.makeText(getContext(), "أدخل الكنية", Toast.LENGTH_SHORT).show();
                    return;
                }else if (edtFragmentSignUpPhoneNumber.getText().toString().equals(""))
                {
                    Toast.makeText(getContext(), "أدخل رقم الهاتف", Toast.LENGTH_SHORT).show();
                    return;
                }else if (edtFragmentSignUpPassword.getText().toString().equals(""))
                {
                    Toast.makeText(getContext(), "أدخل كلمة المرور", Toast.LENGTH_SHORT).show();
                    return;
                }else if (edtFragmentSignUpAddress.getText().toString().equals(""))
                {
                    Toast.makeText(getContext(), "أدخل العنوان", Toast.LENGTH_SHORT).show();
                    return;
                }else if(vehicle.equals(""))
                {
                     Toast.makeText(getContext(), "أدخل وسيلة التوصيل", Toast.LENGTH_SHORT).show();
                     return;
                }else if(ability.equals(""))
                {
                    Toast.makeText(getContext(), "أدخل التفرغ", Toast.LENGTH_SHORT).show();
                    return;
                }


                /*
                 * Save data
                 * Reference the account as signed in
                 * */
                final Account result;
                // When email is blank an empty string is passed in its place; the other seven
                // arguments are the same in both branches.
                if(!edtFragmentSignUpEmail.getText().toString().equals(""))
                 result = new Account(
                        edtFragmentSignUpFirstName.getText().toString(),
                        edtFragmentSignUpLastName.getText().toString(),
                        edtFragmentSignUpPhoneNumber.getText().toString(),
                        edtFragmentSignUpPassword.getText().toString(),
                        edtFragmentSignUpEmail.getText().toString(),
                        edtFragmentSignUpAddress.getText().toString(),
                        vehicle,
                        ability
                );
                else result = new Account(
                        edtFragmentSignUpFirstName.getText().toString(),
                        edtFragmentSignUpLastName.getText().toString(),
                        edtFragmentSignUpPhoneNumber.getText().toString(),
                        edtFragmentSignUpPassword.getText().toString(),
                        "",
                        edtFragmentSignUpAddress.getText().toString(),
                        vehicle,
                        ability
                );
                // The insert is issued first and its outcome is observed afterwards. The observer
                // follows the fragment view's lifecycle and replaces any earlier one.
                viewModelAccount.insert(result);
                // Without this, each extra tap on Save would add another observer, and a single
                // result could then call signedIn several times.
                viewModelAccount.getResult().removeObservers(getViewLifecycleOwner());
                viewModelAccount.getResult().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        // Only a nonzero result leads to sign-in; zero leaves the user on this
                        // form with no message. The cast requires the fragment to be hosted by
                        // MainActivity, otherwise it throws ClassCastException.
                        if(integer != 0)
                        {
                            ((MainActivity)getContext()).signedIn(result);
                        }
                    }
                });
            }
        });

        /*
        * Go back to the MainActivity
        * */
        btnFragmentSignUpCancel.setOnClickListener(new View.OnClickListener() {
            // Delegates to the host's back handling; like signedIn above, this cast assumes a
            // MainActivity host.
            @Override
            public void onClick(View v) {
             ((MainActivity) getActivity()).onBackPressed();
            }
        });

    }
}
