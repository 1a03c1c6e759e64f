/*
 * Shows a cascading picker over a downloaded course tree and sends the deepest course picked. The
 * tree is fetched for the card id kept in Paper storage, and each emission rebuilds the first list
 * from the nodes with no parent, headed by a placeholder with id -1. Picking an item in list N
 * drops the lists below N and the choices after N-1, records the item unless it is the
 * placeholder, and appends a list of its children if it has any. So level, the number of lists and
 * chosenCourses move together. Send posts the last choice's id and closes on the next response;
 * delete-all rebuilds the first list from the cached tree.
 */
package com.elnelin.sheikhsouklearn.View.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklearn.Adapters.AdapterRecyclerFilterFunctionality;
import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Models.Entities.FilterFunctionality;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelLearnContent;
import com.elnelin.sheikhsouklearn.ViewModel.ViewModelRegistration;
import com.elnelin.sheikhsouklearn.interfaces.OnClickAdapter;
import com.elnelin.sheikhssouk.Adapters.CustomSpinnerAdapter;
import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelCategory;
import com.elnelin.sheikhssouk.utils.Constants;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class DialogLearnFilter extends DialogFragment {

    public static final String TAG = "DialogLearnFilter";

    private Spinner functionalitySpinner;
    private Spinner functionalityTypeSpinner;
    private LinearLayout functionality_type_layout;
    private Spinner categoriesSpinner;
    private Spinner subCategoriesSpinner;

    private TextView txtDialogLearnFilterCancel, txtDialogLearnFilterDeleteAll, txtDialogLearnFilterSend;
    private RecyclerView recyclerDialogLearnFilter;
    private ProgressBar progressBarLearnDialogFilter;
    private Category category;
    private Category subCategory;
    private TextView reset;
    private TextView ok;
    private TextView cancel;
    private LinearLayout layoutSubCategory;
    /**
     * Positions last picked in the spinners wired by adaptersListener; 0 is each spinner's first
     * entry.
     */
    private int functionalitySelected;
    private int mainCategorySelect;
    private int subCategorySelect;
    private ViewModelCategory viewModelCategory;
    private ViewModelLearnContent viewModelLearnContent;
    private ViewModelRegistration viewModelRegistration;
    private CustomSpinnerAdapter<BusinessFunctionality> functionalityAdapter;
    private CustomSpinnerAdapter<BusinessFunctionality> functionalityTypeAdapter;
    private CustomSpinnerAdapter<Category> categoriesAdapter;
    private CustomSpinnerAdapter<Category> subCategoriesAdapter;

    private List<FilterFunctionality> filterFunctionalityList;
    private AdapterRecyclerFilterFunctionality adapterRecyclerFilterFunctionality;
    /**
     * Holds the whole tree from the latest emission; child lists are always looked up here.
     */
    private List<CourseTree> courseTreeListDatabase;
    /**
     * Level of the deepest list shown, equal to the number of lists in filterFunctionalityList; it
     * stays 0 until the tree first arrives.
     */
    private int level = 0;
    /**
     * Items of the most recently built list; its first entry is always the placeholder with id -1.
     */
    private List<CourseTree> levelCourses;
    /**
     * Courses picked, one per list from the top. A list left on its placeholder adds nothing, so
     * this can be one shorter than level.
     */
    private List<CourseTree> chosenCourses;

    public DialogLearnFilter() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View fragmentView = inflater.inflate(R.layout.learn_dialog_filter, container,
                false);

        txtDialogLearnFilterSend = fragmentView.findViewById(R.id.txtDialogLearnFilterSend);
        txtDialogLearnFilterCancel = fragmentView.findViewById(R.id.txtDialogLearnFilterCancel);
        recyclerDialogLearnFilter = fragmentView.findViewById(R.id.recyclerDialogLearnFilter);
        txtDialogLearnFilterDeleteAll = fragmentView.findViewById(R.id.txtDialogLearnFilterDeleteAll);
        progressBarLearnDialogFilter = fragmentView.findViewById(R.id.progressBarLearnDialogFilter);

        // Both view models are scoped to the host activity, so their data and pending responses
        // outlive a dismissed dialog and are seen again when it is reopened.
        viewModelLearnContent = new ViewModelProvider(requireActivity()).get(ViewModelLearnContent.class);
        viewModelRegistration = new ViewModelProvider(requireActivity()).get(ViewModelRegistration.class);
        courseTreeListDatabase = new ArrayList<>();

        // Concatenation turns whatever is stored into text; a null read becomes the text "null".
        String cardID = ""+ Paper.book().read("current_business_card_id");
        viewModelLearnContent.downloadCourseTree(cardID);

        // Every non-null emission is the whole tree: it replaces the cached tree used for child
        // lookups (a reopened dialog first gets the previous download, then the new one), and the
        // first level is rebuilt from it.
        viewModelLearnContent.mutableLiveDataCourseTree.observe(getViewLifecycleOwner(), courseTreeList -> {
            if (courseTreeList != null) {
                courseTreeListDatabase.clear();
                courseTreeListDatabase.addAll(courseTreeList);
                // Only the first list stays on screen (the adapter keeps its row and spinner
                // selection), so only its choice is kept; deeper choices go with their lists.
                while (chosenCourses.size() > 1)
                    chosenCourses.remove(chosenCourses.size() - 1);
                filterFunctionalityList = new ArrayList<>();
                levelCourses = new ArrayList<>();
                // Placeholder at position 0 with id -1; picking it records nothing and opens
                // children only if some node has parent id -1.
                levelCourses.add(new CourseTree(-1, "", "", "", "-- اختر من القائمة --", "", -1, "", "", ""));
                level = 1;
                levelCourses.addAll(findCourseTreeParentNull(courseTreeList));
                // The new list's index is its position in filterFunctionalityList, 0 here, and its
                // level is 1.
                filterFunctionalityList.add(new FilterFunctionality(filterFunctionalityList.size(), level, "الوظيفة", levelCourses));
                adapterRecyclerFilterFunctionality.setData(filterFunctionalityList);
            }
        });

        chosenCourses = new ArrayList<>();
        filterFunctionalityList = new ArrayList<>();
        levelCourses = new ArrayList<>();

        // Called with the clicked course and the level of the list it was picked in.
        adapterRecyclerFilterFunctionality = new AdapterRecyclerFilterFunctionality(requireContext(), filterFunctionalityList, new OnClickAdapter() {
            @Override
            public void clickedFilterItem(CourseTree clickedCourse, int level) {
                //id
                int id = clickedCourse.getId();

                // Example: with three lists shown (level 3), a click in list 1 runs the loop
                // twice, removing lists 2 and 3 and the last two recorded choices.
                if (level < DialogLearnFilter.this.level) {
                    for (int i = 0; i < DialogLearnFilter.this.level - level; i++) {
                        //delete last recyclerView
                        DialogLearnFilter.this.filterFunctionalityList.remove(DialogLearnFilter.this.filterFunctionalityList.size() - 1);
                        //delete the selected parent
                        DialogLearnFilter.this.chosenCourses.remove(DialogLearnFilter.this.chosenCourses.size() - 1);
                    }
                    //repaint the recyclerView
                    adapterRecyclerFilterFunctionality.setData(filterFunctionalityList);
                }

                // Only the choices made in the lists above the clicked one are kept.
                while (chosenCourses.size() > level - 1)
                    chosenCourses.remove(chosenCourses.size() - 1);

                // The placeholder is never recorded, so that list counts as having no choice.
                if (clickedCourse.getId() != -1)
                    chosenCourses.add(clickedCourse);

                // level now names the clicked list; it grows by one below only when a child list
                // is added.
                DialogLearnFilter.this.level = level;

                //get the selected subClasses
                List<CourseTree> childCourses = findCourseTreeByPrentId(courseTreeListDatabase, id);

                // A leaf adds no list, so the clicked list stays the last one shown.
                if (childCourses == null || childCourses.size() == 0)
                    return;
                DialogLearnFilter.this.level++;
                levelCourses = new ArrayList<>();
                levelCourses.add(new CourseTree(-1, "", "", "", "-- اختر من القائمة --", "", -1, "", "", ""));
                levelCourses.addAll(childCourses);
                // Example: picking a course with two children in list 1 sets level to 2 and adds a
                // list of three entries, placeholder first, at index 1.
                filterFunctionalityList.add(new FilterFunctionality(filterFunctionalityList.size(), DialogLearnFilter.this.level, "الوظيفة", levelCourses));
                adapterRecyclerFilterFunctionality.setData(filterFunctionalityList);
            }
        });
        recyclerDialogLearnFilter.setAdapter(adapterRecyclerFilterFunctionality);

        txtDialogLearnFilterSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < chosenCourses.size(); i++) {
                }
                // Nothing is sent until a course is chosen.
                if (chosenCourses.isEmpty())
                    return;
                progressBarLearnDialogFilter.setVisibility(View.VISIBLE);
                // Only the last recorded choice, the deepest one picked, is sent.
                // Any new response, whatever its value, hides the progress bar and closes the dialog.
                viewModelRegistration.learnSendParticipationResponse.removeObservers(getViewLifecycleOwner());
                // LiveData hands its current value to a new observer at once while the view is
                // started, so the flag is still false then and a response left from an earlier
                // send is skipped. It turns true only just before the request goes out.
                final boolean[] waitingForResponse = {false};
                viewModelRegistration.learnSendParticipationResponse.observe(getViewLifecycleOwner(), isSent -> {
                    if (!waitingForResponse[0])
                        return;
                    progressBarLearnDialogFilter.setVisibility(View.GONE);
                    dismiss();
                });
                waitingForResponse[0] = true;
                // The token comes from Constants and the course id is sent as text.
                viewModelRegistration.learnSendParticipation(Constants.publicUserToken, "" + chosenCourses.get(chosenCourses.size() - 1).getId());
            }
        });

        txtDialogLearnFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        txtDialogLearnFilterDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseTreeListDatabase != null) {
                    // Fresh lists replace the old ones and the adapter is handed the new objects;
                    // the cached tree is reused and nothing is downloaded again.
                    chosenCourses = new ArrayList<>();
                    filterFunctionalityList = new ArrayList<>();
                    levelCourses = new ArrayList<>();
                    levelCourses.add(new CourseTree(-1, "", "", "", "-- اختر من القائمة --", "", -1, "", "", ""));
                    level = 1;
                    levelCourses.addAll(findCourseTreeParentNull(courseTreeListDatabase));
                    // The first call clears the shown lists; the second shows the single rebuilt
                    // first list.
                    adapterRecyclerFilterFunctionality.setData(filterFunctionalityList);
                    filterFunctionalityList.add(new FilterFunctionality(filterFunctionalityList.size(), DialogLearnFilter.this.level, "الوظيفة", levelCourses));
                    adapterRecyclerFilterFunctionality.setData(filterFunctionalityList);
                }
            }
        });

        return fragmentView;
    }

    /**
     * Builds a new list of the nodes whose parent id equals id, in tree order. A null input or no
     * match gives an empty list, never null.
     */
    public List<CourseTree> findCourseTreeByPrentId(List<CourseTree> courseTreeList, int id) {
        List<CourseTree> courseTreeByParentId = new ArrayList<>();
        if (courseTreeList == null)
            return new ArrayList<>();
        for (int i = 0; i < courseTreeList.size(); i++) {
            // getParentId is compared with null, so it is a boxed value; skipping roots here keeps
            // the next comparison from unboxing null.
            if (courseTreeList.get(i).getParentId() == null)
                continue;
            if (courseTreeList.get(i).getParentId() == id)
                courseTreeByParentId.add(courseTreeList.get(i));
        }
        return courseTreeByParentId;
    }

    /**
     * Collects the nodes with no parent id, in tree order, as the entries of the first list; a
     * null input gives an empty list.
     */
    public List<CourseTree> findCourseTreeParentNull(List<CourseTree> courseTreeList) {
        List<CourseTree> rootCourses = new ArrayList<>();
        if (courseTreeList == null)
            return new ArrayList<>();
        for (int i = 0; i < courseTreeList.size(); i++) {
            if (courseTreeList.get(i).getParentId() == null) {
                rootCourses.add(courseTreeList.get(i));
            }
        }
        return rootCourses;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Wires the four spinners. The functionality spinner shows the type row only when the picked
     * item has sub-functionalities, and the category spinner loads sub-categories for any position
     * above 0 and hides them at 0.
     */
    private void adaptersListener() {

        functionalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The selected view can be null, so the accent tint is applied only when one is
                // given.
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccent));
                }
                functionalitySelected = position;
                BusinessFunctionality businessFunctionality = (BusinessFunctionality) functionalitySpinner.getSelectedItem();
                // The type spinner is refilled from the picked item's sub-functionalities before
                // its row is shown.
                if (businessFunctionality.getSubFunctionality() != null) {
                    functionalityTypeAdapter.setData(businessFunctionality.getSubFunctionality());
                    functionality_type_layout.setVisibility(View.VISIBLE);
                } else
                    functionality_type_layout.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        functionalityTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BusinessFunctionality businessFunctionality = (BusinessFunctionality) functionalityTypeSpinner.getSelectedItem();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        categoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccent));
                }
                mainCategorySelect = position;
                category = (Category) categoriesSpinner.getSelectedItem();
                if (position > 0) {
                    layoutSubCategory.setVisibility(View.VISIBLE);
                    // Each pick of a real category adds an observer; every delivery refills the
                    // sub-category spinner and restores the position held in the view model.
                    viewModelCategory.getSubCategories(category.getId()).observe(getViewLifecycleOwner(), categories -> {
                        if (categories != null && categories.size() > 0) {
                            // prepend the "all" entry only once
                            if (!categories.get(0).getTitle().equals("الكل")) {
                                // Example: [A, B] becomes [الكل, A, B] with id 0; a list already
                                // headed by الكل is left as it is.
                                categories.add(0, new Category(0, "الكل", null, null));
                            }
                            subCategoriesAdapter.setData(categories);
                            subCategoriesSpinner.setSelection(viewModelCategory.getSubCategorySelectedPosition());
                        }
                    });
                } else {
                    layoutSubCategory.setVisibility(View.GONE);
                    // Position 0 counts as no category, so the sub-category choice goes back to 0
                    // as well.
                    subCategorySelect = 0;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        subCategoriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (view != null) {
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorAccent));
                }
                subCategorySelect = position;
                // Keeps both the position and the picked Category object for the current
                // sub-category.
                subCategory = (Category) subCategoriesSpinner.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public int getTheme() {
        // Applies the rounded-corners style to the dialog window.
        return R.style.RoundedCornersDialog;
    }
}
