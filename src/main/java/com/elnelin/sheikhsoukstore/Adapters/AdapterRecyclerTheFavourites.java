/*
 * Shows stored favourites. Each row looks up the full product by its favoured product id through
 * ViewModelCompleteStoreProduct. The row is filled only when that lookup emits: name, short
 * description, images through MainActivity.mainGetProductImages, and a tap that opens
 * ProductActivity with the product as a Gson JSON extra. A holder-keyed map records the latest
 * observer for each holder, so a holder that is recycled ignores results for the favourite it
 * showed before. Theme colours are applied during binding when a CashAppTheme was given.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderTheFavourites;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;
import com.elnelin.sheikhssouk.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class AdapterRecyclerTheFavourites extends RecyclerView.Adapter<ViewHolderTheFavourites>{

    private Context context;
    private CashAppTheme appTheme;
    private List<TheFavourite> theFavouriteList;
    /**
     * Maps each holder to the observer from its latest bind, and onChanged compares itself against
     * this entry.
     */
    private final Map<ViewHolderTheFavourites, Observer<CompleteStoreProduct>> boundObservers = new HashMap<>();

    AdapterRecyclerTheFavourites(Context context, List<TheFavourite> theFavouriteList, CashAppTheme appTheme) {
        this.context = context;
        this.theFavouriteList = theFavouriteList;
        this.appTheme = appTheme;
    }

    @NonNull
    @Override
    public ViewHolderTheFavourites onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_profile_favourite, parent, false);
        return new ViewHolderTheFavourites(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderTheFavourites holder, int position) {
        final TheFavourite theFavourite = theFavouriteList.get(position);
        //convert entity the favourite to a product
        ViewModelCompleteStoreProduct viewModelCompleteStoreProduct = ViewModelProviders.of((FragmentActivity) context).get(ViewModelCompleteStoreProduct.class);
        Observer<CompleteStoreProduct> productObserver = new Observer<CompleteStoreProduct>() {
            @Override
            public void onChanged(@Nullable final CompleteStoreProduct theProduct) {
                // After the holder is rebound, this observer is no longer the stored one, so its
                // late emissions return without changing the row.
                if (boundObservers.get(holder) != this) {
                    return;
                }
                // When the product is not found, the title, content and click handler of the row
                // are cleared.
                if (theProduct != null) {
                    Log.d("KHDSJVBSDKVSDVSD", "PRODUCT ID: " + theProduct.getId() + ", " + theProduct.getName());
                    //from here on i can start changing the ui
                    holder.getTvProfileFavouriteTitle().setText(theProduct.getName());
                    holder.getTvProfileFavouriteContent().setText(theProduct.getShort_description());

                    try {
                        // A JSONException from the image helper is printed, and the title,
                        // description and click handler set here still apply.
                        MainActivity.mainGetProductImages(context , holder.getVpProductImageIconFavourite(), theProduct);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    holder.getItemView().setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The product is sent as a JSON string under "product",
                                    // together with MainActivity's current business theme id.
                                    String productString = new Gson().toJson(theProduct);
                                    Intent intent = new Intent(context, ProductActivity.class);
                                    intent.putExtra("product", productString);
                                    intent.putExtra("businessAppThemeId", MainActivity.idBusinessAppTheme);
                                    context.startActivity(intent);
                                }
                            });
                } else {
                    holder.getTvProfileFavouriteTitle().setText("");
                    holder.getTvProfileFavouriteContent().setText("");
                    holder.getItemView().setOnClickListener(null);
                }
            }
        };
        // The observer is stored before observing, so an immediate emission already passes the
        // identity check.
        boundObservers.put(holder, productObserver);
        // Observing against the activity ties the lookup to the activity's lifecycle. The context
        // must be a FragmentActivity and a LifecycleOwner.
        viewModelCompleteStoreProduct.getCompleteStoreProductById(theFavourite.getFavouredProductId()).observe((LifecycleOwner) context, productObserver);

        // Without a theme the row keeps the layout's own colours.
        if (appTheme != null) {
            holder.changeColors(appTheme);
        }
    }

    @Override
    public int getItemCount() {
        return theFavouriteList.size();
    }

    public void setData(List<TheFavourite> theFavouriteList) {
        this.theFavouriteList = theFavouriteList;
        notifyDataSetChanged();
    }
}
