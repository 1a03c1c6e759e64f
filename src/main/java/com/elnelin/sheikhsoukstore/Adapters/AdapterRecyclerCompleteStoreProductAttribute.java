/*
 * Lists a product's attributes as selectable items, each with a horizontal nested list of its
 * options. The selection is stored in the Paper book under
 * "SelectedCompleteStoreProductAttributeName", and the constructor resets it to the default text.
 * The options adapter reads and writes the same key. A tap stores the attribute name, asks
 * ProductActivity to filter, and redraws so the highlight moves; this means the context must be a
 * ProductActivity.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.Models.CompleteStoreProductAttribute;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheCategories;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

import org.json.JSONException;

public class AdapterRecyclerCompleteStoreProductAttribute extends RecyclerView.Adapter<ViewHolderTheCategories> {

    private String primaryColor = "#FFFFFFFF";
    private String accentColor = "#FFFFFFFF";

    private Context context;
    private List<CompleteStoreProductAttribute> completeStoreProductAttributeList;
    private RecyclerView rvProductActivityProductVariationsOption;

    public AdapterRecyclerCompleteStoreProductAttribute(Context context, List<CompleteStoreProductAttribute> completeStoreProductAttributeList, RecyclerView rvProductActivityProductVariationsOption) {
        this.context = context;
        this.completeStoreProductAttributeList = completeStoreProductAttributeList;
        this.rvProductActivityProductVariationsOption = rvProductActivityProductVariationsOption;
        // Paper must be initialised before book() is used for the write below.
        Paper.init(context);
        Paper.book().write("SelectedCompleteStoreProductAttributeName", "بدون فلترة");
    }

    @Override
    public ViewHolderTheCategories onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_product_attribute_sub_category, parent, false);
        return new ViewHolderTheCategories(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderTheCategories holder, int position) {

        final CompleteStoreProductAttribute completeStoreProductAttribute = completeStoreProductAttributeList.get(position);
        try {
            // Each bind creates a new options adapter and a new horizontal layout manager for the
            // nested list.
            displayCompleteStoreProductAttributeOptions(holder, completeStoreProductAttribute);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.getTvCategoryName().setText(completeStoreProductAttribute.getName());

        // The highlight compares the shown name with the stored selection, whose default is the
        // same text the constructor wrote. Only the selected attribute shows its options list;
        // every other row hides it.
        if (holder.getTvCategoryName().getText().toString().equals(Paper.book().read("SelectedCompleteStoreProductAttributeName", "بدون فلترة"))) {
            holder.getLlCategory().setBackground(context.getResources().getDrawable(R.drawable.button_rounded_corner_color_primary_dark));
            holder.getItemView().setBackgroundColor(context.getResources().getColor(R.color.colorAccentLight));
            holder.getRvSubCategories().setVisibility(View.VISIBLE);
        } else {
            holder.getLlCategory().setBackground(context.getDrawable(R.drawable.button_rounded_corner));
            holder.getItemView().setBackgroundColor(context.getResources().getColor(R.color.colorCompletelyTransparent));
            holder.getRvSubCategories().setVisibility(View.GONE);
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is written before the activity filters and the list redraws, so
                // the rebind highlights the tapped attribute.
                Paper.book().write("SelectedCompleteStoreProductAttributeName", completeStoreProductAttribute.getName());
                ((ProductActivity) context).loadItemsFilteredByAttributeName(completeStoreProductAttribute.getName());
                notifyDataSetChanged();
            }
        });

        // Name text uses the primary color on an accent background, read when the row is bound.
        holder.getTvCategoryName().setTextColor(Color.parseColor(primaryColor));
        holder.getTvCategoryName().setBackgroundColor(Color.parseColor(accentColor));

    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    public void refresh() {
        //refresh the adapter
        notifyDataSetChanged();
    }

    private void displayCompleteStoreProductAttributeOptions(ViewHolderTheCategories holder, CompleteStoreProductAttribute completeStoreProductAttribute) throws JSONException {
        AdapterRecyclerCompleteStoreProductAttributeOptions adapterRecyclerCompleteStoreProductAttributeOptions = new AdapterRecyclerCompleteStoreProductAttributeOptions(context, completeStoreProductAttribute);
        holder.getRvSubCategories().setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        holder.getRvSubCategories().setAdapter(adapterRecyclerCompleteStoreProductAttributeOptions);
    }

    @Override
    public int getItemCount() {
        return completeStoreProductAttributeList.size();
    }

    /**
     * Keeps the given list object and redraws every row.
     */
    public void setData(List<CompleteStoreProductAttribute> completeStoreProductAttributeList) {
        this.completeStoreProductAttributeList = completeStoreProductAttributeList;
        notifyDataSetChanged();
    }
}
