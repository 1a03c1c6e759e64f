/*
 * Shows a dialog where the user picks a business functionality, a main category and an optional
 * sub-category, then reports the choice through DialogFragmentListener as an English functionality
 * name and one category id. The chosen spinner positions live in the activity-scoped
 * ViewModelCategory, so reopening the dialog restores them. The spinner listeners only update
 * local fields, and only OK or Reset write to the view model. Picking a main category other than
 * position 0 loads its sub-categories from LiveData and shows the sub-category row. Each category
 * list keeps an "all" entry at position 0 that stands for no category filter.
 */
package com.elnelin.sheikhssouk.Views.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhssouk.Adapters.CustomSpinnerAdapter;
import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelCategory;
import com.elnelin.sheikhssouk.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DialogFilter extends DialogFragment {
    public static final String TAG = "DialogFilter";


    /**
     * Scoped to the host activity, so the saved positions outlive this dialog and are read back
     * the next time it opens.
     */
    private ViewModelCategory viewModelCategory;
    // views:
    private LinearLayout functionality_type_layout, layoutSubCategory;
    private Spinner functionalitySpinner, functionalityTypeSpinner, categoriesSpinner,
            subCategoriesSpinner;
    private TextView cancel, ok, reset;
    // adapters :
    private CustomSpinnerAdapter<BusinessFunctionality> functionalityAdapter, functionalityTypeAdapter;
    private CustomSpinnerAdapter<Category> categoriesAdapter, subCategoriesAdapter;

    /**
     * Receives the final filter from OK or Reset; it is null only when the no-argument constructor
     * was used.
     */
    private final DialogFragmentListener listener;

    // selected items:
    private int functionalitySelected, mainCategorySelect, subCategorySelect;
    /**
     * Items at the current spinner positions; OK reads their ids only when the matching position
     * is above 0.
     */
    private Category category, subCategory;


    /**
     * categoryID is 0 when no category is chosen; otherwise it is the id of the sub-category if
     * one is picked, else the main category's id.
     */
    public interface DialogFragmentListener {
        void onClickOk(String functionalityNameEn, int categoryID);
    }


    public DialogFilter() {
        // The fragment manager restores a shown dialog through this constructor, without the
        // listener that its caller handed in, so onCreate closes it again.
        this(null);
    }

    public DialogFilter(DialogFragmentListener listener) {
        this.listener = listener;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismiss does not return early, so the rest of onCreate still runs and the adapters are
        // created anyway.
        if (listener == null) dismiss();

        //  ---------------   get the view model   ---------------
        viewModelCategory = new ViewModelProvider(requireActivity())
                .get(ViewModelCategory.class);

        // ---------------   create the adapters   ---------------
        // initial list holding only the "الكل" (all) entry
        List<Category> listWithAll = new ArrayList<>();
        // Both category adapters start from this list, so before real data arrives each spinner
        // holds only the "all" item with id 0.
        listWithAll.add(new Category(0, "الكل", null, null));
        // Starts empty; onCreateView fills it from Constants before restoring the saved position.
        functionalityAdapter = new CustomSpinnerAdapter<>(requireContext(),
                R.layout.costum_spinner_layout);
        categoriesAdapter = new CustomSpinnerAdapter<>(requireContext(),
                R.layout.costum_spinner_layout, listWithAll);
        subCategoriesAdapter = new CustomSpinnerAdapter<>(requireContext(),
                R.layout.costum_spinner_layout, listWithAll);
        functionalityTypeAdapter = new CustomSpinnerAdapter<>(requireContext(),
                R.layout.costum_spinner_layout);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_filter, container, false);
        // ---------------   Views   ---------------
        functionalitySpinner = view.findViewById(R.id.dialog_filter_functionality_spinner);
        functionalityTypeSpinner = view.findViewById(R.id.dialog_filter_functionality_type_spinner);
        functionality_type_layout = view.findViewById(R.id.dialog_filter_functionality_type_layout);
        // Hidden until a functionality that has sub-functionalities is selected.
        functionality_type_layout.setVisibility(View.GONE);

        categoriesSpinner = view.findViewById(R.id.dialog_filter_category_spinner);
        layoutSubCategory = view.findViewById(R.id.dialog_filter_sub_category_layout);
        subCategoriesSpinner = view.findViewById(R.id.dialog_filter_sub_category_spinner);

        ok = view.findViewById(R.id.dialog_filter_ok);
        cancel = view.findViewById(R.id.dialog_filter_cancel);
        reset = view.findViewById(R.id.dialog_filter_reset);

        layoutSubCategory.setVisibility(View.GONE);


        // Connect the spinners and the adapters:
        functionalitySpinner.setAdapter(functionalityAdapter);
        functionalityAdapter.setData(Constants.getBusinessFunctionality());
        // setData runs first, so the restored position refers to the loaded functionality list.
        functionalitySpinner.setSelection(viewModelCategory.getFunctionalitySelectedPosition());
        functionalityTypeSpinner.setAdapter(functionalityTypeAdapter);


        categoriesSpinner.setAdapter(categoriesAdapter);
        subCategoriesSpinner.setAdapter(subCategoriesAdapter);

        // ---------------   Load main categories   ---------------
        viewModelCategory.getMainCategories().observe(getViewLifecycleOwner(), mainCategories ->
        {
            // A null or empty emission is ignored, leaving the spinner with its previous list.
            if (mainCategories != null && mainCategories.size() > 0) {
                // The "all" entry is inserted only when missing, so a repeated emission of the
                // same list does not stack duplicates; for example [A, B] becomes [all, A, B], and
                // A sits at position 1.
                if (!mainCategories.get(0).getTitle().equals("الكل"))
                    mainCategories.add(0, new Category(0, "الكل", null, null));

                categoriesAdapter.setData(mainCategories);
                categoriesSpinner.setSelection(viewModelCategory.getCategorySelectedPosition());
            }
        });


        // ---------------  check for sub categories  ---------------
        if (viewModelCategory.getCategorySelectedPosition() != 0 ) {
            layoutSubCategory.setVisibility(View.VISIBLE);
        } else {
            layoutSubCategory.setVisibility(View.GONE);
        }

        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ---------------   listeners to the spinners   ---------------
        adaptersListener();

        // ----------   cancel   ----------
        cancel.setOnClickListener(v -> dismiss());

        // ----------   reset   ----------
        reset.setOnClickListener(v -> {

            // Reset notifies the listener only if some saved position is non-zero; when all three
            // are already 0 the dialog just closes without a callback.
            if (!(viewModelCategory.getCategorySelectedPosition() == 0 &&
                    viewModelCategory.getSubCategorySelectedPosition() == 0 &&
                    viewModelCategory.getFunctionalitySelectedPosition() == 0)) {

                viewModelCategory.setFunctionalitySelectedPosition(0);
                viewModelCategory.setCategorySelectedPosition(0);
                viewModelCategory.setSubCategorySelectedPosition(0);
                // An empty name and id 0 mean no functionality filter and no category filter.
                listener.onClickOk("", 0);
            }

            dismiss();

        });


        // ----------   ok   ----------
        ok.setOnClickListener(v -> {

            // Committing the local picks here is what lets the next opening of the dialog restore
            // them.
            viewModelCategory.setFunctionalitySelectedPosition(functionalitySelected);
            viewModelCategory.setCategorySelectedPosition(mainCategorySelect);
            viewModelCategory.setSubCategorySelectedPosition(subCategorySelect);

            // get the correct category id
            int categoryId = 0;
            // Example: main 2 with sub 0 sends the main category's id; sub 3 sends the
            // sub-category's id whatever the main is; main 0 with sub 0 leaves the id at 0.
            if (subCategorySelect == 0 && mainCategorySelect > 0) {
                categoryId = category.getId();
            } else if (subCategorySelect > 0) {
                categoryId = subCategory.getId();
            }

            listener.onClickOk(
                    Constants.getFunctionalityNameEn(functionalitySelected),
                    categoryId);
            dismiss();

        });


    }



    private void adaptersListener() {

        // ----   functionality   ---- //
        functionalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The row view can be null; when present it is treated as a TextView and tinted
                // with the accent colour.
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccent));
                }

                functionalitySelected = i;

                BusinessFunctionality selectedFunctionality = (BusinessFunctionality)
                        functionalitySpinner.getSelectedItem();

                // sub functionalities
                if (selectedFunctionality.getSubFunctionality() != null) {
                    functionalityTypeAdapter.setData(selectedFunctionality.getSubFunctionality());
                    functionality_type_layout.setVisibility(View.VISIBLE);
                } else
                    functionality_type_layout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        functionalityTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                BusinessFunctionality businessFunctionality = (BusinessFunctionality)
                        functionalityTypeSpinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // ---   category   --- //
        categoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // Kept so OK can decide whether a main category is chosen; position 0 is the "all"
                // entry.
                mainCategorySelect = i;

                category = (Category) categoriesSpinner.getSelectedItem();

                if (i > 0) {

                    // The sub pick is cleared before the new sub list loads, so a stale sub
                    // position from another category is never sent.
                    subCategorySelect = 0;
                    layoutSubCategory.setVisibility(View.VISIBLE);

                    // Each selection of a main category observes the sub-category LiveData for
                    // that id, and the callback fills the sub spinner.
                    viewModelCategory.getSubCategories(category.getId())
                            .observe(getViewLifecycleOwner(), subCategories -> {
                                if (subCategories != null && subCategories.size() > 0) {
                                    if (!subCategories.get(0).getTitle().equals("الكل"))
                                        subCategories.add(0, new Category(0, "الكل", null, null));

                                    subCategoriesAdapter.setData(subCategories);
                                    // The saved sub position is applied, for the saved main
                                    // category only, after the sub list (with "الكل" at 0) is set.
                                    subCategoriesSpinner.setSelection(
                                            i == viewModelCategory.getCategorySelectedPosition()
                                                    ? viewModelCategory.getSubCategorySelectedPosition() : 0);
                                    // The position and item are read back directly, so pressing OK
                                    // straight away uses the restored sub-category without waiting
                                    // for the sub spinner's listener.
                                    subCategorySelect = subCategoriesSpinner.getSelectedItemPosition();
                                    subCategory = (Category) subCategoriesSpinner.getSelectedItem();
                                }

                            });
                } else {
                    // Choosing "all" hides the sub row and clears the sub pick, so OK then sends
                    // id 0.
                    layoutSubCategory.setVisibility(View.GONE);
                    subCategorySelect = 0;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // ---   sub category   --- //
        subCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccent));
                }

                // A sub position of 0 is the "all" entry, and OK then falls back to the main
                // category's id.
                subCategorySelect = i;

                subCategory = (Category) subCategoriesSpinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    // ---------------   dialog appearance   ---------------
    @Override
    public int getTheme() {
        // Returning this style gives the dialog window its rounded-corner appearance.
        return R.style.RoundedCornersDialog;
    }


}
