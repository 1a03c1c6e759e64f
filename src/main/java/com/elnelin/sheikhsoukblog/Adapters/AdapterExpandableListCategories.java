/*
 * Adapts a list of parent category names and a per-parent list of child labels into an expandable
 * list, and turns a tap on a child row into a category id for the search screen. Each group maps
 * to its child labels through listDataChild, and the tapped text is resolved to an id through one
 * of two name-to-id maps: parentCategoriesHashMap when the fixed select-this-category label is
 * tapped, subCategoriesHashMap otherwise. The id is pushed into SearchFragment.selectedCategory,
 * and MainActivity.showSearchFragment is then set. setData swaps all four collections at once and
 * refreshes the list, so they must stay consistent with each other.
 */
package com.elnelin.sheikhsoukblog.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elnelin.sheikhsoukblog.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukblog.Views.SearchFragment;
import com.elnelin.sheikhssouk.R;

import java.util.HashMap;
import java.util.List;

public class AdapterExpandableListCategories extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Group order here fixes group positions; each entry is also the key into listDataChild and,
     * for the select-this-category row, into parentCategoriesHashMap.
     */
    private List<String> listDataGroup ;
    /**
     * Child labels per group name; a child label doubles as the key into subCategoriesHashMap.
     */
    private HashMap<String, List<String>> listDataChild;
    private HashMap<String, Integer> parentCategoriesHashMap;
    private HashMap<String, Integer> subCategoriesHashMap;


    public AdapterExpandableListCategories(Context context,
                                           List<String> listDataGroup,
                                           HashMap<String, List<String>> listDataChild,
                                           HashMap<String, Integer> parentCategoriesHashMap,
                                           HashMap<String, Integer> subCategoriesHashMap) {

        this.context = context;
        this.listDataGroup = listDataGroup;
        this.listDataChild = listDataChild;
        this.parentCategoriesHashMap = parentCategoriesHashMap;
        this.subCategoriesHashMap = subCategoriesHashMap;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group name by position, then indexes that group's child list, so a group
        // name absent from listDataChild has no child to return.
        return this.listDataChild.get(this.listDataGroup.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        // Captured as finals so the click listener below resolves the category of the row as it is
        // bound now, not of whatever the recycled view showed before.
        final String finalChildText = (String) getChild(groupPosition, childPosition);
        final String finalHeaderTitle = (String) getGroup(groupPosition);

        // Inflates only when the list has no view to recycle; a recycled view keeps its layout and
        // just gets new text and a new listener.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_item_row_child, null);
        }

        TextView txtListChild =  convertView.findViewById(R.id.textViewChild);
        txtListChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fixed label marks the row that selects the parent group itself, so the id
                // comes from the parent map keyed by the group title rather than from the
                // sub-category map.
                if(finalChildText.equals("اختر هذا التصنيف")){
                    SearchFragment.selectedCategory.setValue(parentCategoriesHashMap.get(finalHeaderTitle));
                }else{
                    // Any other label is treated as a sub-category name; a label missing from the
                    // map yields null as the selected value.
                    SearchFragment.selectedCategory.setValue(subCategoriesHashMap.get(finalChildText));
                }
                //so the search toolbar and edit text appear
                MainActivity.showSearchFragment.setValue(true);
            }
        });
        txtListChild.setText(finalChildText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with no entry in listDataChild makes get return null and size throw, which is
        // caught so that group reports zero children instead of crashing the list.
        try {
            return this.listDataChild.get(this.listDataGroup.get(groupPosition))
                    .size();
        } catch (NullPointerException caughtEx) {
            caughtEx.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataGroup.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataGroup.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.layout_item_row_group, null);
        }
        // Group rows reuse the same recycle rule as child rows; the title is rendered bold on each
        // bind.
        TextView txtListChild = (TextView) convertView
                .findViewById(R.id.textViewGroup);
        txtListChild.setTypeface(null, Typeface.BOLD);
        txtListChild.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change whenever setData reorders or replaces the
        // groups.
        return false;
    }

    /**
     * Replaces the data in place so the existing list keeps this adapter; all four collections are
     * swapped before the single refresh.
     */
    public void setData(List<String> listDataGroup, HashMap<String, List<String>> listDataChild,
                        HashMap<String, Integer> parentCategoriesHashMap,
                        HashMap<String, Integer> subCategoriesHashMap) {

        this.listDataGroup = listDataGroup;
        this.listDataChild = listDataChild;
        this.parentCategoriesHashMap = parentCategoriesHashMap;
        this.subCategoriesHashMap = subCategoriesHashMap;

        notifyDataSetChanged();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
