/*
 * Shows sub-categories as a horizontal strip of named items with a colored ribbon and tracks which
 * one was tapped. A tap records the row's position, reports the category to the listener and
 * redraws all rows. The selected row's ribbon then uses the primary dark color and the others use
 * the orange resource color. The theme color setters only store strings, so refresh must be called
 * for new colors to appear.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheSubCategories;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

public class AdapterRecyclerTheSubCategories extends RecyclerView.Adapter<ViewHolderTheSubCategories> {
    /**
     * Holds an adapter position, not a category id; -1 means nothing is selected, so no ribbon
     * uses the dark color.
     */
    private int subCategoryIdSelected = -1;
    /**
     * Default color strings used until the setters are called; they must be parseable by
     * Color.parseColor, which throws on an invalid format.
     */
    private String accentColor = "#FFFFFFFF";
    private String primaryColor = "#FFFFFFFF";
    private String primaryDarkColor = "#FFFFFFFF";
    private Context context;
    private List<TheCategory> theSubCategoriesList;
    private AdapterRecyclerTheSubCategories.RecyclerSubCategoryListener listener;

    public AdapterRecyclerTheSubCategories(Context context,
                                           List<TheCategory> theSubCategoriesList,
                                           RecyclerSubCategoryListener listener) {
        this.context = context;
        this.theSubCategoriesList = theSubCategoriesList;
        this.listener = listener;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheSubCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).
                inflate(R.layout.layout_item_product_sub_category, parent, false);
        return new ViewHolderTheSubCategories(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheSubCategories holder, int position) {
        final TheCategory theCategory = theSubCategoriesList.get(position);

        holder.getTvSubCategoryName().setText(theCategory.getCategoryName());

        // Only the selected position gets the theme color; every other row is reset to orange,
        // which keeps recycled holders from showing a stale highlight.
        if (subCategoryIdSelected == position) {
            holder.getTvSubCategoryColorRibbon().setBackgroundColor(Color.parseColor(primaryDarkColor));
        } else {
            holder.getTvSubCategoryColorRibbon().
                    setBackgroundColor(context.getResources().getColor(R.color.colorOrange));
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time instead of reusing the bound position, so it
                // stays correct if rows moved after binding.
                subCategoryIdSelected = holder.getAdapterPosition();
                listener.onClickListener(theCategory);
                // A full redraw is needed so the previously selected row loses its highlight as
                // well as the new one gaining it.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return theSubCategoriesList.size();
    }

    /**
     * Stores the value without redrawing; call refresh afterward.
     */
    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setPrimaryDarkColor(String primaryDarkColor) {
        this.primaryDarkColor = primaryDarkColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * Rebinds every row, for example after a color setter, without changing the data.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public interface RecyclerSubCategoryListener {
        void onClickListener(TheCategory theSubCategory);
    }


    /**
     * The selected position is not reset, so after new data the same index stays highlighted, or
     * none if the new list is shorter.
     */
    public void setData(List<TheCategory> theSubCategoriesList) {
        this.theSubCategoriesList = theSubCategoriesList;
        notifyDataSetChanged();
    }
}
