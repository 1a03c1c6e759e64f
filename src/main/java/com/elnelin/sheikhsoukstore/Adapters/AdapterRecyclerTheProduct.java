/*
 * Shows a list of products as cards and filters them by a typed query. Each card shows an image
 * decoded from the product's stored bytes, a name and an excerpt, and tapping it opens
 * ProductActivity with the product passed as JSON. Two list references are kept: the full list,
 * which is searched, and the filtered list, which is displayed and counted. They point to the same
 * list until a filter publishes results, and setData points both back to one new list.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elnelin.sheikhsoukstore.Models.Entities.TheProduct;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheProduct;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class AdapterRecyclerTheProduct extends RecyclerView.Adapter<ViewHolderTheProduct> {
    private Context context;

    private List<TheProduct> theProductList;
    private List<TheProduct> filteredProductList;

    public AdapterRecyclerTheProduct(Context context, List<TheProduct> theProductList) {
        this.context = context;
        this.theProductList = theProductList;
        // Both fields alias one list object, so before any filtering the adapter displays exactly
        // the list it was given.
        this.filteredProductList = theProductList;
        Paper.init(context);
    }

    @NonNull
    @Override
    public ViewHolderTheProduct onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_product, parent, false);
        return new ViewHolderTheProduct(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheProduct holder, int position) {
        // The position indexes the filtered list, matching getItemCount, so it can differ from the
        // product's index in the full list while a query is active.
        final TheProduct theProduct = filteredProductList.get(position);
        byte[] con = theProduct.getProductIconImage();
        // The stored bytes are decoded into a Bitmap here and handed to Glide; BitmapFactory
        // returns null when the bytes are not a decodable image.
        Bitmap b = BitmapFactory.decodeByteArray(con, 0, con.length);
        Glide.with(context).load(b).into(holder.getIvProductImage());

        holder.getTvProductName().setText(theProduct.getProductName()); 
        holder.getTvProductExcerpt().setText(theProduct.getProductExcerpt()); 
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole product is serialized with Gson and sent under the "product" extra, so
                // the receiving activity must read the same key and parse the same shape.
                String productData = new Gson().toJson(theProduct);
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("product", productData);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredProductList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                List<TheProduct> resultList;
                if (charString.isEmpty()) {
                    resultList = theProductList;
                } else {
                    List<TheProduct> filteredList = new ArrayList<>();
                    // The name test lowercases both sides, but the excerpt test passes the raw
                    // constraint, so it is case-sensitive: the query "Tea" matches the name "green
                    // tea" but not an excerpt reading "green tea".
                    for (TheProduct row : theProductList) {

                        // match on the product name (case-insensitive) or the excerpt
                        if (row.getProductName().toLowerCase().contains(charString.toString().toLowerCase()) || row.getProductExcerpt().contains(constraint)) {
                            filteredList.add(row);
                        }
                    }

                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering, replacing the displayed list and
                // redrawing every row.
                filteredProductList = (ArrayList<TheProduct>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Replacing the data points both lists at the new one, so any active query is dropped until
     * the filter runs again.
     */
    public void setData(List<TheProduct> theProductList) {
        this.theProductList = theProductList;
        this.filteredProductList = theProductList;
        notifyDataSetChanged();
    }

}
