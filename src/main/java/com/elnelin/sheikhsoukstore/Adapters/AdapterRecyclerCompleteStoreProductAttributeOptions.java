/*
 * Shows the options of one attribute as tappable items. The selection is shared through the Paper
 * key "SelectedCompleteStoreProductAttributeName". A tap writes the option to that key, asks
 * ProductActivity to filter by attribute name and option, and redraws. The context must therefore
 * be a ProductActivity.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.Models.CompleteStoreProductAttribute;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheSubCategories;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

public class AdapterRecyclerCompleteStoreProductAttributeOptions extends RecyclerView.Adapter<ViewHolderTheSubCategories> {

    private Context context;
    private CompleteStoreProductAttribute completeStoreProductAttribute;

    public AdapterRecyclerCompleteStoreProductAttributeOptions(Context context, CompleteStoreProductAttribute completeStoreProductAttribute) {
        this.context = context;
        this.completeStoreProductAttribute = completeStoreProductAttribute;
        Paper.init(context);
    }

    @Override
    public ViewHolderTheSubCategories onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_product_sub_category, parent, false);
        return new ViewHolderTheSubCategories(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolderTheSubCategories holder, int position) {

        // Options come from the attribute's option strings by position, which match getItemCount.
        final String attributeOption = completeStoreProductAttribute.getOptionsStringsList().get(position);
        holder.getTvSubCategoryName().setText(attributeOption);

        // The same key holds either an attribute name or an option, so an option's ribbon turns
        // primary dark only when the stored text equals that option; otherwise it is orange.
        if (holder.getTvSubCategoryName().getText().toString().equals(Paper.book().read("SelectedCompleteStoreProductAttributeName", "بدون فلترة"))) {
            holder.getTvSubCategoryColorRibbon().setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            holder.getTvSubCategoryColorRibbon().setBackgroundColor(context.getResources().getColor(R.color.colorOrange));
        }

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the redraw, so the tapped option's ribbon changes on the rebind.
                Paper.book().write("SelectedCompleteStoreProductAttributeName", attributeOption);
                ((ProductActivity) context).loadItemsFilteredByAttributeOptions(completeStoreProductAttribute.getName(), attributeOption);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return completeStoreProductAttribute.getOptionsStringsList().size();
    }
}
