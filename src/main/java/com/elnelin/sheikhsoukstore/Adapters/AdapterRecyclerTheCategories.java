/*
 * Shows a list of categories and marks the row last tapped as selected. A tap also loads that
 * category's subcategories into a second, horizontal RecyclerView that the caller supplies.
 * Selection is stored as an adapter position and applied on the next full redraw. Both top-level
 * and subcategory taps go to the same RecyclerCategoryListener. Colours come from an optional
 * CashAppTheme whose hex values get a "#" prefix, and drawable backgrounds are used when the theme
 * is missing or fails to parse.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheCategories;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheCategories;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecyclerTheCategories extends RecyclerView.Adapter<ViewHolderTheCategories>{

    private Context context;
    private CashAppTheme appTheme;
    private List<TheCategory> theCategoriesList;
    /**
     * Despite its name, this holds the adapter position of the selected row, not a category id. A
     * value of -1 matches no position, so no row is drawn as selected.
     */
    private int categoryIdSelected = -1;
    /**
     * This list is shared with each new subcategory adapter and is replaced whenever the
     * subcategory LiveData emits.
     */
    private List<TheCategory> subCategoriesList = new ArrayList<>();
    /**
     * Records the layout's own text colours so that unselected rows can go back to them after the
     * selected row's theme colour was applied.
     */
    private ColorStateList defaultNameTextColors;
    /**
     * This pair holds the subcategory LiveData and observer from the latest tap, so the next tap
     * can detach the old observer before it attaches a new one.
     */
    private LiveData<List<TheCategory>> subCategoriesLiveData;
    private Observer<List<TheCategory>> subCategoriesObserver;
    /**
     * This RecyclerView is owned by the caller. The adapter only fills it, shows it and sets its
     * layout manager.
     */
    RecyclerView rvTheProductsSubCategories;

    private RecyclerCategoryListener listener;
    public interface RecyclerCategoryListener {
        void onClickListener(TheCategory theCategory);
    }

    public AdapterRecyclerTheCategories(Context context,
                                        List<TheCategory> theCategoriesList,
                                        RecyclerView rvTheProductsSubCategories,
                                        RecyclerCategoryListener listener) {
        this.context = context;
        this.theCategoriesList = theCategoriesList;
        this.listener = listener;
        this.rvTheProductsSubCategories = rvTheProductsSubCategories;
    }

    public void setAppTheme(CashAppTheme theAppTheme){
        appTheme = theAppTheme;
    }

    @NonNull
    @Override
    public ViewHolderTheCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_product_category, parent, false);
        ViewHolderTheCategories holder = new ViewHolderTheCategories(view);
        // Every holder comes from the same layout, so each call overwrites this field with the
        // same default colours.
        defaultNameTextColors = holder.getTvCategoryName().getTextColors();
        return holder;
    }

    @Override
    public void onBindViewHolder(
            @NonNull final ViewHolderTheCategories holder,
            int position) {
        final TheCategory theCategory = theCategoriesList.get(position);
        holder.getTvCategoryName().setText(theCategory.getCategoryName());

        // Position and selection are compared on every bind, so redrawing after a change of
        // selection moves the highlight to the right row.
        if (categoryIdSelected == position) {
            setChangeBackgroundSelected(holder);
        }
        else {
            setChangeBackgroundUnSelected(holder);
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is used instead of the bound position because the row may
                // have moved since it was bound.
                categoryIdSelected = holder.getAdapterPosition();
                listener.onClickListener(theCategory);

                // The holder argument is passed along, but the subcategories go to the shared
                // RecyclerView, not into this row.
                displaySubCategories(holder, theCategory);

                // A full redraw is needed so the row that was selected before is drawn as
                // unselected.
                notifyDataSetChanged();
            }
        });
    }

    public void setChangeBackgroundSelected(ViewHolderTheCategories holder) {
        //Here since im using the App Theme i could use casting in try catch else use already made drawables or nothing
        if (appTheme != null) {
            try {
                // The theme keeps its colours without the hash, so a value such as "FF5722" is
                // parsed as "#FF5722". A bad value throws and falls through to the drawable
                // background.
                holder.getTvCategoryName().setTextColor(Color.parseColor("#" + appTheme.getPrimaryColor()));
                holder.getTvCategoryName().setBackgroundColor(Color.parseColor("#" + appTheme.getAccentColor()));
                holder.getTvCategoryColorRibbon().setBackgroundColor(Color.parseColor("#" + appTheme.getDarkPrimaryColor()));
            }
            catch(Exception e) {
                holder.getLlCategory().setBackground(
                        context.getResources().getDrawable
                                (R.drawable.button_rounded_corner_color_primary_dark));
                e.printStackTrace();
            }
        }
        else {
            holder.getLlCategory().setBackground(
                    context.getResources().getDrawable
                            (R.drawable.button_rounded_corner_color_primary_dark));
        }
    }

    public void setChangeBackgroundUnSelected(ViewHolderTheCategories holder) {
        if (appTheme != null) {
            try {
                // Goes back to the captured default text colour and a transparent label, and gives
                // the ribbon the accent colour so it blends into the row.
                holder.getTvCategoryName().setTextColor(defaultNameTextColors);
                holder.getTvCategoryName().setBackgroundColor(Color.TRANSPARENT);
                holder.getLlCategory().setBackgroundColor(Color.parseColor("#" + appTheme.getAccentColor()));
                holder.getTvCategoryColorRibbon().setBackgroundColor(Color.parseColor("#" + appTheme.getAccentColor()));
            }
            catch(Exception e) {
                holder.getLlCategory().setBackground(
                        context.getDrawable
                                (R.drawable.button_rounded_corner));
                e.printStackTrace();
            }
        }
        else {
            holder.getLlCategory().setBackground(
                    context.getDrawable
                        (R.drawable.button_rounded_corner));
        }
    }

    //subcategories adapter
    private void displaySubCategories(final ViewHolderTheCategories holder, TheCategory theCategory) {

        // A new subcategory adapter is created on each tap. Its taps go to the same listener as
        // category taps, so the caller handles both the same way.
        final AdapterRecyclerTheSubCategories adapterRecyclerTheSubCategories = new AdapterRecyclerTheSubCategories(context, subCategoriesList, new AdapterRecyclerTheSubCategories.RecyclerSubCategoryListener() {
            @Override
            public void onClickListener(TheCategory theCategory) {
                listener.onClickListener(theCategory);
            }
        });

        // The context must be a FragmentActivity and LifecycleOwner. Only the latest click's observer
        // is kept; it is bound to the activity, not this row.
        ViewModelTheCategories viewModelTheCategories = ViewModelProviders.of((FragmentActivity) context).get(ViewModelTheCategories.class);
        final LiveData<List<TheCategory>> theSubCategoriesLiveData = viewModelTheCategories.getTheSubCategoriesList(theCategory.getCategoryId());
        // Only one subcategory observer is active at a time. Without this removal, the earlier
        // category's data could keep replacing the list.
        if (subCategoriesLiveData != null) {
            subCategoriesLiveData.removeObserver(subCategoriesObserver);
        }
        subCategoriesLiveData = theSubCategoriesLiveData;
        subCategoriesObserver = new Observer<List<TheCategory>>() {
            @Override
            public void onChanged(@Nullable List<TheCategory> theSubCategories) {
                // Every emission replaces the list, sets the layout manager and adapter again, and
                // reapplies the theme colours before the refresh, so the row colours are current
                // when they are drawn.
                subCategoriesList = theSubCategories;
                adapterRecyclerTheSubCategories.setData(subCategoriesList);
                rvTheProductsSubCategories.setVisibility(LinearLayout.VISIBLE);

                rvTheProductsSubCategories.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                rvTheProductsSubCategories.setAdapter(adapterRecyclerTheSubCategories);

                if (appTheme != null) {
                    adapterRecyclerTheSubCategories.setPrimaryColor("#" + appTheme.getPrimaryColor());
                    adapterRecyclerTheSubCategories.setPrimaryDarkColor("#" + appTheme.getDarkPrimaryColor());
                    adapterRecyclerTheSubCategories.setAccentColor("#" + appTheme.getAccentColor());
                }
                adapterRecyclerTheSubCategories.refresh();
            }
        };
        theSubCategoriesLiveData.observe((LifecycleOwner) context, subCategoriesObserver);
    }

    @Override
    public int getItemCount() {
        return theCategoriesList.size();
    }

    //just the setter function for updating data with the observer
    public void setData(List<TheCategory> theCategoriesList) {
        this.theCategoriesList = theCategoriesList;
        notifyDataSetChanged();
    }

    public void clearFilters() {
        // Resetting to -1 and redrawing leaves every row unselected. The subcategory view is not
        // touched.
        categoryIdSelected = -1;
        notifyDataSetChanged();
    }
}
