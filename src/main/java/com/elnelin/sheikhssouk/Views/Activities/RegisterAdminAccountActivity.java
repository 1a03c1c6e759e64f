/*
 * Registers a new admin (business) account. The screen loads main categories into a spinner and
 * fills a sub-category spinner once a main category is picked. It keeps the chosen id in
 * `categoryId`, where -1 means none. The click handler checks the form fields in order and, only
 * if all pass, calls `AuthViewModels.createAccount`. LiveData from that view model drives the
 * button/progress swap, the result toasts and the switch to the admin screen after success.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhssouk.Adapters.CustomSpinnerAdapter;
import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.AuthViewModels;
import com.elnelin.sheikhssouk.ViewModel.ViewModelCategory;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.elnelin.sheikhssouk.utils.NetworkManager;

public class RegisterAdminAccountActivity extends AppCompatActivity {
    private static final String TAG = "Re_AdminAccountActivity";
    /**
     * Set by both spinners' listeners. When both are chosen the sub-category id overwrites the
     * main one, and -1 blocks submission.
     */
    int categoryId = -1;
    private CheckBox cbAdminRegisterRememberMe;
    private Spinner spinnerBusinessCategory;
    private Spinner spinnerBusinessSubCategory;
    private EditText etBusinessName;
    private EditText etOwnerName;
    private EditText etAdminUserName;
    private EditText etAdminSsap;
    private EditText etConfirmAdminSsap;
    private EditText etPrivatePhoneNumber;
    private EditText etContactPhoneNumber;
    private EditText etConfirmPrivatePhoneNumber;
    private CustomSpinnerAdapter<Category> categoriesAdapter;
    private CustomSpinnerAdapter<Category> subCategoriesAdapter;
    private AuthViewModels viewModels;
    private Button bRegisterAdminNewAccount;
    private ProgressBar pbRegisterAdminNewAccount;
    private ImageView ivToggleVisibility;
    private TextView tvHaveAccountAlready;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_admin_account);
        viewModels = new ViewModelProvider(this).get(AuthViewModels.class);
        // Both spinners use the same adapter class and item layout. The sub-category adapter
        // starts empty until a main category is selected.
        categoriesAdapter = new CustomSpinnerAdapter<>(this, R.layout.costum_spinner_layout);
        subCategoriesAdapter = new CustomSpinnerAdapter<>(this, R.layout.costum_spinner_layout);
        customAssignViews();
        customSetListeners();

        spinnerBusinessCategory.setAdapter(categoriesAdapter);
        spinnerBusinessSubCategory.setAdapter(subCategoriesAdapter);

        ViewModelCategory viewModelCategory = new ViewModelProvider(this).get(ViewModelCategory.class);
        // Starts the download, and the observer below receives the main category list.
        viewModelCategory.downloadCategories();
        viewModelCategory.getMainCategories().observe(this, categories -> {
            if (categories != null && categories.size() > 0) {
                // Adds a placeholder entry at index 0 only if the first item is not already that
                // placeholder, so repeated emissions of the same list don't stack duplicates.
                if (!categories.get(0).getTitle().equals("غير محدد"))
                    categories.add(0, new Category(0, "غير محدد", null, null));
                categoriesAdapter.setData(categories);
            }
            // Installed inside the observer, so each new list emission replaces the previous
            // selection listener with a fresh one.
            spinnerBusinessCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                    // Position 0 is the placeholder entry, so only real categories load
                    // sub-categories.
                    if (position > 0) {
                        Category selectedCategory = (Category) spinnerBusinessCategory.getSelectedItem();
                        categoryId = selectedCategory.getId();

                        // Observes sub-categories for the chosen id, scoped to the activity
                        // lifecycle. A null list leaves the sub-spinner in its current enabled
                        // state.
                        viewModelCategory.getSubCategories(selectedCategory.getId()).observe(RegisterAdminAccountActivity.this, tempList -> {
                            if (tempList!=null) {
                                subCategoriesAdapter.setData(tempList);
                                spinnerBusinessSubCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                        // If the main spinner's selected item id is 0, the choice
                                        // is cleared to -1. Otherwise the sub-category's id
                                        // becomes the account's category.
                                        if (spinnerBusinessCategory.getSelectedItemId()==0)categoryId = -1;
                                        else {
                                            Category selectedSubCategory = (Category) spinnerBusinessSubCategory.getSelectedItem();
                                            categoryId = selectedSubCategory.getId();
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });
                                spinnerBusinessSubCategory.setEnabled(true);
                            }
                        });
                    }else {
                        // Choosing the placeholder disables and empties the sub-spinner and resets
                        // `categoryId`, so an old sub-category can't be submitted.
                        spinnerBusinessSubCategory.setEnabled(false);
                        subCategoriesAdapter.clear();
                        categoryId = -1;
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        });

        // While a request is running, the button is hidden in favour of the progress bar, which
        // blocks repeated submissions through it.
        viewModels.progress.observe(this, aBoolean -> {
            if (aBoolean) {
                bRegisterAdminNewAccount.setVisibility(View.GONE);
                pbRegisterAdminNewAccount.setVisibility(View.VISIBLE);
            } else {
                bRegisterAdminNewAccount.setVisibility(View.VISIBLE);
                pbRegisterAdminNewAccount.setVisibility(View.GONE);
            }
        });
        viewModels.message.observe(this, responseMessage -> {
            ToastGenerate toast = ToastGenerate.getInstance(getBaseContext());
            // A response string of "true" gives toast type 1 and anything else type 0.
            if (responseMessage.getResponse().equals("true"))
                toast.createToastMessage(responseMessage.getMessage(), 1);
            else toast.createToastMessage(responseMessage.getMessage(), 0);
        });
        viewModels.successLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    // After success, this screen finishes so that Back does not return to the
                    // registration form.
                    Intent intent = new Intent(getBaseContext(), FunctionalityAdmin.class);
                    startActivity(intent);
                    finish();
                }
            }
        });

        tvHaveAccountAlready.setOnClickListener(view -> {
            // Swaps to the login screen and closes this one.
            startActivity(new Intent(this, AdminLoginActivity.class));
            finish();
        });
    }

    private void customAssignViews() {
        cbAdminRegisterRememberMe = findViewById(R.id.cbAdminRegisterRememberMe);
        spinnerBusinessCategory = findViewById(R.id.spinner_business_category);

        spinnerBusinessSubCategory = findViewById(R.id.spinner_business__sub_category);

        etBusinessName = findViewById(R.id.etBusinessName);
        tvHaveAccountAlready = findViewById(R.id.tv_register_have_account_already);
        etBusinessName.requestFocus();
        etOwnerName = findViewById(R.id.etOwnerName);
        etPrivatePhoneNumber = findViewById(R.id.etPrivatePhoneNumber);
        etContactPhoneNumber = findViewById(R.id.etContactPhoneNumber);
        etConfirmPrivatePhoneNumber = findViewById(R.id.etConfirmPrivatePhoneNumber);
        etAdminUserName = findViewById(R.id.etAdminUserName);
        etAdminSsap = findViewById(R.id.etAdminSsap);
        etConfirmAdminSsap = findViewById(R.id.etConfirmAdminSsap);
        bRegisterAdminNewAccount = findViewById(R.id.bRegisterAdminNewAccount);
        pbRegisterAdminNewAccount = findViewById(R.id.pbRegisterAdminNewAccount);
        ivToggleVisibility = findViewById(R.id.ivToggleVisibility);
    }

    /**
     * Public and taking a `View`, which is the signature a layout `onClick` attribute binds to.
     * Each check shows a toast and returns at the first failure, in this order: network, category,
     * contact phone, password, empty names, private phone.
     */
    public void bRegisterAdminNewAccountOnclick(View view) {
        if (!NetworkManager.getInstance().haveNetworkConnection(this)) {
            ToastGenerate.getInstance(this).createToastMessage("لا يوجد اتصال في الانترنت", 2);
            return;
        }
        if (categoryId==-1){
            ToastGenerate.getInstance(getBaseContext()).createToastMessage("يرجى اختيار الفئة", 2);
            return;
        }
        // The contact number is trimmed, must start with "9639" and must be exactly 12 characters.
        // For example, "963912345678" passes.
        if (!etContactPhoneNumber.getText().toString().trim().startsWith("9639") || etContactPhoneNumber.getText().toString().trim().length() != 12) {
            ToastGenerate.getInstance(getBaseContext()).createToastMessage("رقم الهاتف التواصل غير صحيح أو ليس  في الصيغة الصحيحة, يجب ان يبدأ ب 9639", 2);
            return;
        }
        // Both password fields must match exactly, untrimmed, and be at least 8 characters.
        if (!etAdminSsap.getText().toString().equals(etConfirmAdminSsap.getText().toString()) || etAdminSsap.getText().toString().length() < 8) {
            ToastGenerate.getInstance(getBaseContext()).createToastMessage("كلمتي السر غير متطابقتين أو أقل من 8 خانات", 2);
            return;
        }
        // Only exact emptiness is rejected. A name made of spaces passes.
        if (etBusinessName.getText().toString().equals("") || etOwnerName.getText().toString().equals("") || etAdminUserName.getText().toString().equals("")) {
            ToastGenerate.getInstance(getBaseContext()).createToastMessage("لا يجوز ترك البيانات فارغة", 2);
            return;
        }
        // The private number must equal its confirmation, be 10 characters and start with "09".
        // For example, "0912345678" passes.
        if (!etPrivatePhoneNumber.getText().toString().equals(etConfirmPrivatePhoneNumber.getText().toString()) || etPrivatePhoneNumber.getText().toString().length() != 10 || !etPrivatePhoneNumber.getText().toString().startsWith("09")) {
            ToastGenerate.getInstance(getBaseContext()).createToastMessage("رقمي الهاتف غير متطابقين أو ليسا بالصيغة الصحيحة", 2);
            return;
        }
        // Only the contact number is sent trimmed. The other fields are sent as typed, with the
        // remember-me flag and the chosen `categoryId`.
        viewModels.createAccount(etBusinessName.getText().toString(), etOwnerName.getText().toString(),
                etAdminUserName.getText().toString(), etAdminSsap.getText().toString(), etPrivatePhoneNumber.getText().toString()
                , cbAdminRegisterRememberMe.isChecked(), categoryId, etContactPhoneNumber.getText().toString().trim(), "");

    }

    private void customSetListeners() {
        etAdminUserName.addTextChangedListener(new TextWatcher() {
            // Usernames are limited to ASCII letters, digits and the dot.
            final String allowedChars = "0123456789." +
                    "abcdefghijklmnopqrstuvwxyz" +
                    "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    for (int i = 0; i < s.length(); i++) {
                        // A disallowed character removes every occurrence of that character, not
                        // just this one. For "ab-c-d" this gives "abcd". `setText` fires this
                        // watcher again on the new text, and the cursor is moved to the end.
                        if (!allowedChars.contains(String.valueOf(s.charAt(i)))) {
                            String newString = String.valueOf(s).replace(String.valueOf(s.charAt(i)), "");
                            etAdminUserName.setText(newString);
                            etAdminUserName.setSelection(etAdminUserName.getText().length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Holding the eye icon shows both password fields in plain text, and releasing it masks
        // them again.
        ivToggleVisibility.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etAdminSsap.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etConfirmAdminSsap.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    etAdminSsap.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etConfirmAdminSsap.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Returning true consumes the down event, which is what makes the matching
                // `ACTION_UP` reach this listener.
                return true;
            }
        });
    }
}
