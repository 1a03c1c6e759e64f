/*
 * Lists cities as tappable rows using the categories row layout, where a tap toggles a filter
 * value. The click writes the city id into TheProductsFragment.selectedCategory, the same field
 * the category and advertisement adapters use. If that id is already selected, it resets the field
 * to MainActivity.NO_CATEGORY_FILTER instead, then refreshes every row.
 */
package com.elnelin.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheCities;
import com.elnelin.sheikhsoukgallery.ViewHolders.ViewHolderTheCities;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Fragments.TheProductsFragment;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

public class AdapterRecyclerTheCities extends RecyclerView.Adapter<ViewHolderTheCities> {
    private Context context;
    private List<TheCities> theCitiesList;

    public AdapterRecyclerTheCities(Context context, List<TheCities> theCitiesList) {
        this.context = context;
        this.theCitiesList = theCitiesList;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheCities onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_categories, parent, false);
        return new ViewHolderTheCities(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheCities holder, int position) {
        final TheCities theCities = theCitiesList.get(position);

        holder.getTvTheCitiesName().setText(theCities.getCity_title());

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with selectedCategory at 9, tapping the city with id 9 clears the
                // filter, and tapping city 3 selects 3.
                if (TheProductsFragment.selectedCategory.getValue() != theCities.getCity_id()) {
                    TheProductsFragment.selectedCategory.setValue(theCities.getCity_id());
                } else {
                    TheProductsFragment.selectedCategory.setValue(MainActivity.NO_CATEGORY_FILTER);
                }
                // Setting the same list again calls notifyDataSetChanged, so all visible rows
                // rebind and redraw their ellipse against the new value.
                setData(theCitiesList);
            }
        });
        // The ellipse is reassigned in both branches because recycled holders keep the background
        // from their previous row.
        if(TheProductsFragment.selectedCategory.getValue() == theCities.getCity_id()){
            holder.getIvTheCitiesIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse_selected));
        }else {
            holder.getIvTheCitiesIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse));
        }
    }


    @Override
    public int getItemCount() {
        return theCitiesList.size();
    }

    /**
     * Replaces the list reference without copying and redraws every row, so later changes to the
     * caller's list show up on the next bind.
     */
    public void setData(List<TheCities> theCitiesList) {
        this.theCitiesList = theCitiesList;
        notifyDataSetChanged();
    }
}
