/*
 * Renders each Category as a row showing its title and a colored ribbon, and keeps track of one
 * selected row. A click records the row's current adapter position as selected and passes that
 * Category to the listener. It then rebinds every row, so only the selected row shows
 * colorPrimaryDark and all others show colorOrange.
 */
package com.elnelin.sheikhssouk.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheSubCategories;
import com.elnelin.sheikhssouk.Models.Entities.Category;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterRecyclerBusinessCardSubCategory extends RecyclerView.Adapter<ViewHolderTheSubCategories> {

    /**
     * -1 matches no position, so every ribbon starts orange until the first click.
     */
    private int selectedPosition = -1;
    private final List<Category> subcategories;
    private final RecyclerViewBusinessListener<Category,Void> listener;

    public AdapterRecyclerBusinessCardSubCategory(List<Category> subcategories, RecyclerViewBusinessListener<Category, Void> listener) {
        this.subcategories = subcategories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderTheSubCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_product_sub_category, parent, false);
        return new ViewHolderTheSubCategories(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheSubCategories holder, final int position) {
        // Both branches set a color because a recycled holder keeps whatever background it was
        // last given.
        if (selectedPosition == position) {
            holder.getTvSubCategoryColorRibbon().
                    setBackgroundColor(holder.getItemView().getContext().getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.getTvSubCategoryColorRibbon().
                    setBackgroundColor(holder.getItemView().getContext().getResources().getColor(R.color.colorOrange));
        }
        holder.getTvSubCategoryName().setText(subcategories.get(position).getTitle());

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time rather than captured from the bind position, which goes stale
                // once items move; NO_POSITION means the row has been removed or is awaiting
                // layout.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                selectedPosition = adapterPosition;
                listener.onClickListener(subcategories.get(adapterPosition));
                // A full rebind is needed so that the previously selected row goes back to orange,
                // not just the clicked one.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return subcategories.size();
    }
}
