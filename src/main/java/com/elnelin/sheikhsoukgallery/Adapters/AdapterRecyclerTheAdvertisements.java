/*
 * Shows advertisement titles as tappable rows, where a tap toggles a shared category filter. A
 * click writes the advertisement id into TheProductsFragment.selectedCategory, or resets it to
 * MainActivity.NO_CATEGORY_FILTER when that id is already selected. It then rebinds every row, so
 * only the selected row draws the highlighted ellipse.
 */
package com.elnelin.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukgallery.Models.Entities.TheAdvertisements;
import com.elnelin.sheikhsoukgallery.ViewHolders.ViewHolderTheAdvertisements;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Fragments.TheProductsFragment;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

public class AdapterRecyclerTheAdvertisements extends RecyclerView.Adapter<ViewHolderTheAdvertisements> {
    private Context context;
    private List<TheAdvertisements> theAdvertisementsList;

    public AdapterRecyclerTheAdvertisements(Context context, List<TheAdvertisements> theAdvertisementsList) {
        this.context = context;
        this.theAdvertisementsList = theAdvertisementsList;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheAdvertisements onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the categories row layout and inflates it against the parent for layout params
        // only, without attaching it.
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_categories, parent, false);
        return new ViewHolderTheAdvertisements(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheAdvertisements holder, int position) {
        final TheAdvertisements theAdvertisements = theAdvertisementsList.get(position);
        holder.getTvTheAdvertisementsName().setText(theAdvertisements.getAdvertisement_title());

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle example: with selectedCategory at 4, tapping advertisement 4 sets
                // NO_CATEGORY_FILTER, while tapping advertisement 7 sets 7.
                if (TheProductsFragment.selectedCategory.getValue() != theAdvertisements.getAdvertisement_id()) {
                    TheProductsFragment.selectedCategory.setValue(theAdvertisements.getAdvertisement_id());
                } else {
                    TheProductsFragment.selectedCategory.setValue(MainActivity.NO_CATEGORY_FILTER);
                }
                // Passing the same list to setData triggers notifyDataSetChanged, which rebinds
                // all visible rows so the previous selection loses its highlight.
                setData(theAdvertisementsList);
            }
        });
        // The background is set in both branches because holders are recycled, and a row
        // highlighted once would otherwise keep the selected ellipse.
        if(TheProductsFragment.selectedCategory.getValue() == theAdvertisements.getAdvertisement_id()){
            holder.getIvTheAdvertisementsIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse_selected));
        }else {
            holder.getIvTheAdvertisementsIcon().setBackground(context.getDrawable(R.drawable.ic_ellipse));
        }
    }


    @Override
    public int getItemCount() {
        return theAdvertisementsList.size();
    }

    public void setData(List<TheAdvertisements> theAdvertisementsList) {
        this.theAdvertisementsList = theAdvertisementsList;
        notifyDataSetChanged();
    }

}
