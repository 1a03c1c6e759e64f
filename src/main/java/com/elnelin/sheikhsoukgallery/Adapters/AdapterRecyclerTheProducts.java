/*
 * Shows product entries in a RecyclerView, binding each row's price, a favourite icon and a
 * thumbnail image, and supports text filtering. A full list and a filtered view are kept. Binding
 * and counting use the filtered view, and setData or an empty query reset it to the full list. The
 * thumbnail comes from ViewModelLocalImage as LiveData, and two maps keyed by holder track the
 * active LiveData and observer so that rebinding a recycled row first detaches its earlier
 * subscription. Favourite state is read from Paper storage on each bind, and a tap hands the
 * product to TheProductsActivity through a static field on MainActivity.
 */
package com.elnelin.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukgallery.Models.Entities.LocalImage;
import com.elnelin.sheikhsoukgallery.Models.Entities.TheProducts;
import com.elnelin.sheikhsoukgallery.ViewHolders.ViewHolderTheProducts;
import com.elnelin.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.elnelin.sheikhsoukgallery.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukgallery.Views.Activities.TheProductsActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerTheProducts extends RecyclerView.Adapter<ViewHolderTheProducts> {
    private Context context;
    private List<TheProducts> theProductsList;
    /**
     * The list currently displayed. It begins as the same object as theProductsList.
     */
    private List<TheProducts> filteredTheProductsList;
    /**
     * The LiveData and observer from each holder's latest bind, kept in step so they can be
     * removed as a pair.
     */
    private final Map<ViewHolderTheProducts, LiveData<LocalImage>> boundImageData = new HashMap<>();
    private final Map<ViewHolderTheProducts, Observer<LocalImage>> boundImageObservers = new HashMap<>();
    /**
     * The context is cast to FragmentActivity and LifecycleOwner during binding, so it must be an
     * activity that is both.
     */
    public AdapterRecyclerTheProducts(Context context, List<TheProducts> theProductsList) {
        this.context = context;
        this.theProductsList = theProductsList;
        this.filteredTheProductsList = theProductsList;
    }

    @NonNull
    @Override
    public ViewHolderTheProducts onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_products, parent, false);
        return new ViewHolderTheProducts(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheProducts holder, int position) {
        // The position is taken from the filtered list, matching getItemCount.
        final TheProducts theProducts = filteredTheProductsList.get(position);

        loadMediaFileFromStorage(holder,theProducts);

        // The price is shown with a fixed text suffix appended directly after it.
        holder.getTvTheProductsPrice().setText(theProducts.getProduct_price()+"ل.س.");

        // The favourite flag is stored per product under "FavouriteId" followed by the product id,
        // and a missing key counts as not favoured. For example, product id 7 reads the key
        // "FavouriteId7".
        if (Paper.book().read("FavouriteId"+theProducts.getProduct_id(),false)){
            holder.getIvTheProductsFavoured().setImageDrawable(context.getDrawable(R.drawable.ic_favorite_24px));
        }else
            holder.getIvTheProductsFavoured().setImageDrawable(context.getDrawable(R.drawable.ic_un_favorite_24px));

        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent below has no extras, so the product travels to the next activity
                // through this static field.
                MainActivity.selectedTheProducts = theProducts;
                context.startActivity(new Intent(context, TheProductsActivity.class));
            }
        });
    }

    private void loadMediaFileFromStorage(final ViewHolderTheProducts theHolder, final TheProducts theProducts) {
        ViewModelLocalImage mViewModelLocalImage = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImage.class);
        // Only the first thumbnail link is used, so each product is expected to have at least one.
        LiveData<LocalImage> imageData = mViewModelLocalImage.getLocalImageByLink(theProducts.getImages_thumbnails_links_arrayAsList().get(0));
        // Removing the previous pair for this holder keeps an older product's image from landing
        // in a reused row.
        LiveData<LocalImage> previousData = boundImageData.remove(theHolder);
        Observer<LocalImage> previousObserver = boundImageObservers.remove(theHolder);
        if (previousData != null && previousObserver != null) {
            previousData.removeObserver(previousObserver);
        }
        Observer<LocalImage> imageObserver = new Observer<LocalImage>() {
            @Override
            public void onChanged(final LocalImage localImages) {
                try {
                    // A null emission, or any exception from Glide here, falls through to showing
                    // the app logo drawable.
                    Glide.with(context).load(localImages.getLocal_storage_file_path()).into(theHolder.getIvTheProductsImage());
                }catch (Exception e){
                    try {
                        Glide.with(context).load(context.getDrawable(R.drawable.app_logo_splash)).into(theHolder.getIvTheProductsImage());
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
            }
        };
        // Observation is tied to the activity's lifecycle, not the row, and the maps below let the
        // next bind of this holder undo it.
        imageData.observe((LifecycleOwner) context, imageObserver);
        boundImageData.put(theHolder, imageData);
        boundImageObservers.put(theHolder, imageObserver);
    }

    @Override
    public int getItemCount() {
        return filteredTheProductsList.size();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<TheProducts> resultList;
                // An empty query yields the full product list object unchanged.
                if (charString.isEmpty()) {
                    resultList = theProductsList;
                } else {
                    List<TheProducts> filteredList = new ArrayList<>();
                    for (TheProducts theProducts : theProductsList) {

                        // The title test lowercases both sides, but the description test is
                        // case-sensitive. The query "Tea" matches the title "green tea", yet it
                        // matches a description only if the description contains "Tea" with that
                        // casing.
                        if (theProducts.getProduct_title().toLowerCase().contains(charString.toLowerCase()) || theProducts.getProduct_description().contains(charSequence)) {
                            filteredList.add(theProducts);
                        }
                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Publishing swaps the displayed list and refreshes every row.
                filteredTheProductsList = (ArrayList<TheProducts>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Resets both fields to the new list, which clears any filter that was in effect.
     */
    public void setData(List<TheProducts> theProductsList){
        this.theProductsList = theProductsList;
        this.filteredTheProductsList = theProductsList;
        notifyDataSetChanged();
    }

}
