/*
 * Builds an expandable list of post categories from stored data. It observes the top-level
 * categories and, on each change, rebuilds the group names, child lists and name-to-id maps,
 * detaches the observers on the previous child LiveData and observes the children of each parent
 * it shows. Each child update stores that parent's child names, led by a fixed first entry, and
 * hands all containers to the adapter again, so the list fills in parent by parent.
 */
package com.elnelin.sheikhsoukblog.Views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukblog.Adapters.AdapterExpandableListCategories;
import com.elnelin.sheikhsoukblog.Models.Entities.PostCategory;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelPostCategory;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CategoriesFragment extends Fragment {
    public static final int NO_CATEGORY = -1;

    public static CategoriesFragment newInstance() {
        return new CategoriesFragment();
    }

    private AdapterExpandableListCategories adapterExpandableListCategories;
    private ViewModelPostCategory viewModelPostCategory;

    private ExpandableListView elvCategories;
    private HashMap<String, Integer> parentCategoriesHashMap, subCategoriesHashMap;
    private List<String> listDataGroup;
    private HashMap<String, List<String>> listDataChild;
    private final List<LiveData<List<PostCategory>>> childCategoriesLiveData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Paper.init(Objects.requireNonNull(getActivity()));

        customAssignViews();
        customSetListeners();
        setupCategories();
    }

    private void setupCategories() {
        viewModelPostCategory = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelPostCategory.class);

        listDataGroup = new ArrayList<>();
        listDataChild = new HashMap<>();

        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed.
        viewModelPostCategory.getParentPostCategories().observe(getViewLifecycleOwner(), new Observer<List<PostCategory>>() {
            @Override
            public void onChanged(List<PostCategory> parentCategories) {
                listDataGroup = new ArrayList<>();
                listDataChild = new HashMap<>();
                parentCategoriesHashMap = new HashMap<>();
                subCategoriesHashMap = new HashMap<>();
                // Old child observers must go first, because they read the fields, not copies.
                // Left attached, they would keep putting entries into the newly built maps,
                // including entries for parents no longer listed.
                for (LiveData<List<PostCategory>> liveData : childCategoriesLiveData)
                    liveData.removeObservers(getViewLifecycleOwner());
                childCategoriesLiveData.clear();

                // Parent categories, skipping the two excluded by name
                for (PostCategory parentCategory : parentCategories) {
                    // Names are compared exactly, so any parent whose name equals either string is
                    // left out, together with its children.
                    if (parentCategory.getName().equals("قيد التصنيف") || parentCategory.getName().equals("مدونة الموقع"))
                        continue;

                    listDataGroup.add(parentCategory.getName());
                    // Keyed by name: if two parents share a name, the group appears twice but the
                    // map keeps only the last id.
                    parentCategoriesHashMap.put(parentCategory.getName(), parentCategory.getId());

                    // Sub categories
                    LiveData<List<PostCategory>> childLiveData = viewModelPostCategory.getChildPostCategoriesByParentId(parentCategory.getId());
                    childCategoriesLiveData.add(childLiveData);
                    childLiveData.observe(getViewLifecycleOwner(), new Observer<List<PostCategory>>() {
                        @Override
                        public void onChanged(List<PostCategory> childCategories) {
                            List<String> categoryNames = new ArrayList<>();
                            // First entry lets the user pick the parent category itself
                            categoryNames.add("اختر هذا التصنيف");
                            for (PostCategory category : childCategories) {
                                categoryNames.add(category.getName());
                                // Child ids for all parents go into one map, so a child name used
                                // under two parents keeps only the id stored last.
                                subCategoriesHashMap.put(category.getName(), category.getId());
                            }
                            // This parent's list is replaced on each emission. The adapter then
                            // gets every parent's data, including parents whose children have not
                            // arrived yet and so have no entry in listDataChild.
                            listDataChild.put(parentCategory.getName(), categoryNames);
                            adapterExpandableListCategories.setData(listDataGroup, listDataChild, parentCategoriesHashMap, subCategoriesHashMap);
                        }
                    });
                }
            }
        });

        // Later emissions pass newly built containers to setData instead of changing the ones
        // given here.
        adapterExpandableListCategories = new AdapterExpandableListCategories(getContext(), listDataGroup, listDataChild, parentCategoriesHashMap, subCategoriesHashMap);
        elvCategories.setAdapter(adapterExpandableListCategories);
    }

    private void customAssignViews() {
        elvCategories = getView().findViewById(R.id.elvCategories);
    }

    private void customSetListeners()
    {

    }
}
