/*
 * Shows one row per filter level, each with a label and a spinner of course-tree choices, and
 * passes each spinner selection, together with that row's level, to the OnClickAdapter callback.
 * The rows come from a list that setData grows or shrinks in place at its tail. It posts per-item
 * insert and remove notifications, so RecyclerView updates only the rows that changed.
 */
package com.elnelin.sheikhsouklearn.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklearn.Models.Entities.CourseTree;
import com.elnelin.sheikhsouklearn.Models.Entities.FilterFunctionality;
import com.elnelin.sheikhsouklearn.ViewHolders.ViewHolderFilterFunctionality;
import com.elnelin.sheikhsouklearn.interfaces.OnClickAdapter;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerFilterFunctionality  extends RecyclerView.Adapter<ViewHolderFilterFunctionality> {

    //Filter recycler will assist user to go deep and select options
    private Context context;
    /**
     * Backing list, the same instance given to the constructor; setData adds and removes entries
     * on it directly, so the caller's list changes too.
     */
    private List<FilterFunctionality> filterFunctionalityList;
    /**
     * Holds only the spinner adapter made by the latest bind; each bind creates a fresh one for
     * its own row.
     */
    private AdapterRecyclerFilterFunctionalitySpinner adapterRecyclerFilterFunctionalitySpinner;
    /**
     * Shared by all rows, not kept per row: it turns false at the first selection that reaches the
     * else branch and never turns true again.
     */
    private boolean firstLoaded=true;
    /**
     * Receives selections; only the three-argument constructor sets it.
     */
    private OnClickAdapter onClickAdapter;

    public AdapterRecyclerFilterFunctionality(Context context, List<FilterFunctionality> filterFunctionalityList) {
        this.context = context;

        this.filterFunctionalityList = filterFunctionalityList;


    }

    public AdapterRecyclerFilterFunctionality(Context context, List<FilterFunctionality> filterFunctionalityList, OnClickAdapter onClickAdapter) {
        this.context = context;
        this.filterFunctionalityList = filterFunctionalityList;
        this.onClickAdapter = onClickAdapter;
    }

    @NonNull
    @Override
    public ViewHolderFilterFunctionality onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.learn_item_recycler_filter,parent,false);
        return new ViewHolderFilterFunctionality(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderFilterFunctionality holder, int position) {
        FilterFunctionality filterFunctionality = filterFunctionalityList.get(position);
        holder.getTxtLearnRecyclerFunction().setText(filterFunctionality.getFunction());

        // Each row's spinner is filled from that row's own path list; both methods of the listener
        // passed here have empty bodies.
        adapterRecyclerFilterFunctionalitySpinner = new AdapterRecyclerFilterFunctionalitySpinner(context,
                filterFunctionality.getAdminLearnPathList(),
                new com.elnelin.sheikhsoukadmin.view.adapter.OnClickAdapter() {
                    @Override
                    public void longClick(String idTitleJson) {

                    }

                    @Override
                    public void click(String idTitlePathJson) {

                    }
                }
        );
        holder.getSpinnerLearnRecyclerFilter().setAdapter(adapterRecyclerFilterFunctionalitySpinner);


        holder.getSpinnerLearnRecyclerFilter().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                // Both branches cast the chosen spinner item to CourseTree and report it with this
                // row's level, so position 0 is reported whether or not firstLoaded is set. For
                // example, a first selection at position 0 goes to the else branch, clears the
                // flag and reports the item; a later position 0 takes the first branch and reports
                // it too.
                if (selectedPosition == 0 && !firstLoaded){
                    CourseTree selectedCategory = (CourseTree) holder.getSpinnerLearnRecyclerFilter().getItemAtPosition(selectedPosition);

                    onClickAdapter.clickedFilterItem(selectedCategory,filterFunctionality.getLevel());

                }
                else{
                    firstLoaded=false;

                       CourseTree selectedCategory = (CourseTree) holder.getSpinnerLearnRecyclerFilter().getItemAtPosition(selectedPosition);

                    onClickAdapter.clickedFilterItem(selectedCategory,filterFunctionality.getLevel());
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return filterFunctionalityList.size();
    }



    /**
     * Brings the list to the new length without touching shared indices: entries at positions
     * below both sizes are kept, not replaced by the new ones.
     */
    public void setData(List<FilterFunctionality> filterFunctionalities){

        if (this.filterFunctionalityList.size()>filterFunctionalities.size()){
            // Walks down from the last index so each removal leaves the lower indices valid; e.g.
            // 4 rows and 2 new items remove index 3, then index 2, notifying each.
            for ( int i=this.filterFunctionalityList.size()-1; i>=filterFunctionalities.size(); i--){
                filterFunctionalityList.remove(i);

                notifyItemRemoved(i);


            }
        }
        else{
            // On every check the bound works out to filterFunctionalities.size(), because the
            // subtracted and added list sizes cancel even as the list grows. For example, 3 rows
            // and 5 new items append new items 3 and 4. Equal sizes add nothing.
            for ( int i=this.filterFunctionalityList.size(); i<filterFunctionalities.size()-filterFunctionalityList.size()+this.filterFunctionalityList.size(); i++){
                filterFunctionalityList.add(filterFunctionalities.get(i));

               notifyItemInserted(i);
            }
        }



    }


}
