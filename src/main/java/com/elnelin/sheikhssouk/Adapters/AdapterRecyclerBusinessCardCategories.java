/*
 * Shows a row of categories of any type T, reports taps to the listener, and highlights the row at
 * selectedCategory with a dark rounded background and the rest with a plain one. A tap stores the
 * tapped position as the selection and redraws every row. setSelectedCategory, clearSelected and
 * the enable and disable switches change the same state from outside. findCategory maps an English
 * name to a position for BusinessFunctionality items.
 */
package com.elnelin.sheikhssouk.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.Models.BusinessFunctionality;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewHolders.ViewHolderBusinessCardCategories;

import java.util.List;

public class AdapterRecyclerBusinessCardCategories<T> extends RecyclerView.Adapter<ViewHolderBusinessCardCategories> {
    /**
     * Null when built with the listener-only constructor, so setCategories must run before the
     * list is shown, since getItemCount reads this field.
     */
    List<T> categories;
    /**
     * Index of the highlighted row; it is 0 by default, so the first category starts selected.
     */
    private int selectedCategory = 0;
    private boolean enableItems = true;
    private final RecyclerViewBusinessListener<T, Void> listener;

    public AdapterRecyclerBusinessCardCategories(RecyclerViewBusinessListener<T, Void> listener) {
        this.listener = listener;
    }

    public AdapterRecyclerBusinessCardCategories(List<T> categories, RecyclerViewBusinessListener<T, Void> listener) {
        this.categories = categories;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderBusinessCardCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_business_card_category, parent, false);
        return new ViewHolderBusinessCardCategories(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBusinessCardCategories holder, int position) {
        holder.bind(categories.get(position));
        if (selectedCategory == position) {
            setChangeBackgroundSelected(holder);
        } else {
            setChangeBackgroundUnSelected(holder);
        }
        holder.getLayout().setOnClickListener((view) -> {
            // Takes the holder's current position as the new selection and redraws all rows so the
            // old highlight is cleared.
            selectedCategory = holder.getLayoutPosition();
            listener.onClickListener(categories.get(position));
            notifyDataSetChanged();
        });
        // Disabled rows ignore taps. The flag is applied on each bind, which is why the switches
        // below redraw everything.
        holder.getLayout().setEnabled(enableItems);
    }

    public void setDisableItems() {
        enableItems = false;
        notifyDataSetChanged();
    }

    public void setEnableItems() {
        enableItems = true;
        notifyDataSetChanged();
    }

    public void setSelectedCategory(int position) {
        selectedCategory = position;
        notifyDataSetChanged();
    }

    /**
     * Returns the first index above 0 whose BusinessFunctionality English name equals nameEn,
     * skipping items of other types. For example, a name found at index 2 gives 2, while no match,
     * or a match only at index 0, gives 0.
     */
    public int findCategory(String nameEn) {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i) instanceof BusinessFunctionality) {
                if (((BusinessFunctionality) categories.get(i)).getNameEn().equals(nameEn)) {
                    if (i > 0) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    public int getSelectedCategory() {
        return selectedCategory;
    }

    /**
     * Redraws only the old and the new selected row instead of the whole list; if the selection
     * was already 0, the same row is notified twice.
     */
    public void clearSelected() {
        int oldSelectedCategory = selectedCategory;
        selectedCategory = 0;
        notifyItemChanged(oldSelectedCategory);
        notifyItemChanged(selectedCategory);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public void setCategories(List<T> newCategories) {
        categories = newCategories;
        notifyDataSetChanged();
    }

    private void setChangeBackgroundSelected(ViewHolderBusinessCardCategories holder) {
        holder.getLayout().setBackground(holder.itemView.getResources().getDrawable(R.drawable.button_rounded_corner_color_primary_dark));
    }

    private void setChangeBackgroundUnSelected(ViewHolderBusinessCardCategories holder) {
        holder.getLayout().setBackground(holder.itemView.getResources().getDrawable(R.drawable.button_rounded_corner));
    }
}
