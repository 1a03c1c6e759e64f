/*
 * Shows the featured products as full-size cards in a horizontally paged RecyclerView, each with
 * its own image slider, name, type badge, price, excerpt and theme colours. Binding a card
 * resolves every image link of the product through ViewModelLocalImagesStore LiveData and feeds
 * the resolved images into a nested AdapterViewPagerProductImageSlider. The observers a card
 * registers are kept per holder and detached before that holder is bound again, so a recycled card
 * only receives images for its current product. The context must be both a FragmentActivity and a
 * LifecycleOwner, because it is cast to each.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelLocalImagesStore;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * an Adapter class to set the Featured Products to a viewPager.
 * <p>
 * constructor: (context, theProductsList, listener)
 */

public class AdapterViewPagerFeaturedProductsSlider extends RecyclerView.Adapter<ViewHolderCompleteStoreProduct> {

    private Context context;
    private List<CompleteStoreProduct> theProductsList;
    /**
     * Default colour strings, parsed by Color.parseColor at every bind; they change through the
     * setters below.
     */
    private String primaryColor = "#FFFFFF22", accentColor = "#FFFF9922";
    private PagerFeaturedProductListener<CompleteStoreProduct> listener;
    /**
     * Holds, per holder, the callbacks that detach the image observers registered at its last
     * bind, so the next bind can undo them first.
     */
    private final Map<ViewHolderCompleteStoreProduct, List<Runnable>> holderObserverRemovers = new HashMap<>();

    public AdapterViewPagerFeaturedProductsSlider(Context context, List<CompleteStoreProduct> theProductsList, PagerFeaturedProductListener<CompleteStoreProduct> listener) {
        this.context = context;
        this.theProductsList = theProductsList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderCompleteStoreProduct onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.layout_item_complete_store_product, parent, false);
        // Every card fills the pager page and is inset by 8dp on each side, converted to pixels
        // for the current screen density.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        layoutParams.setMargins(
                MainActivity.dpToPixels(context, 8),
                MainActivity.dpToPixels(context, 8),
                MainActivity.dpToPixels(context, 8),
                MainActivity.dpToPixels(context, 8)
        );
        view.setLayoutParams(layoutParams);
        return new ViewHolderCompleteStoreProduct(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderCompleteStoreProduct holder, int position) {
        final CompleteStoreProduct theProduct = theProductsList.get(position);
        // Fades the loading image from opaque to transparent over 600 ms and back, forever, until
        // the first resolved image stops it in getProductImages.
        Animation animation1 = new AlphaAnimation(1.0f, 0.0f);
        animation1.setDuration(600);
        animation1.setInterpolator(new LinearInterpolator());
        animation1.setRepeatCount(Animation.INFINITE);
        animation1.setRepeatMode(Animation.REVERSE);
        holder.getIvProductLoading().startAnimation(animation1);
        // A malformed images JSON is only printed; the rest of the card is still bound, and the
        // slider stays empty with the loading pulse running.
        try {
            getProductImages(context, holder, theProduct);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        holder.getTvProductName().setText(theProduct.getName());
        holder.getTvProductType().setVisibility(View.VISIBLE);
        // Any type other than "simple" shows as an upper-cased badge, e.g. "variable" becomes
        // "VARIABLE"; simple products hide the badge.
        if (!theProduct.getType().equals("simple"))
            holder.getTvProductType().setText(theProduct.getType().toUpperCase());
        else {
            holder.getTvProductType().setVisibility(View.GONE);
        }
        // The price string is scaled by MainActivity.PRICE_MULTIPLIER: with "10" and a multiplier
        // of 2 the label reads "20.0 " plus the currency. A null or non-numeric price falls into
        // the catch, which shows a fixed error text plus the currency.
        try {
            double productPrice = Double.parseDouble(theProduct.getPrice()) * MainActivity.PRICE_MULTIPLIER;
            holder.getTvProductPrice().setText(productPrice + " " + MainActivity.CURRENCY);
        } catch (Exception e) {
            holder.getTvProductPrice().setText("خطأ في التحميل " + MainActivity.CURRENCY);
        }
        holder.getTvProductExcerpt().setText(theProduct.getShort_description());
        // Tapping the card and tapping its image slider both report the same product to the
        // listener.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(theProduct);
            }
        });
        // The card background gets the primary colour passed through Constants.setTransparent. The
        // price label inverts the colours, with accent behind and primary text.
        holder.getRealtiveStoreProduct().setBackgroundColor(Color.parseColor(Constants.setTransparent(primaryColor, Constants.transparency1, Constants.transparency2)));
        holder.getTvProductPrice().setBackgroundColor(Color.parseColor(accentColor));
        holder.getTvProductPrice().setTextColor(Color.parseColor(primaryColor));
        holder.getTvProductName().setTextColor(Color.parseColor(accentColor));
        holder.getTvProductExcerpt().setTextColor(Color.parseColor(accentColor));
    }

    @Override
    public int getItemCount() {
        return theProductsList.size();
    }

    /**
     * Neither colour setter notifies the adapter, so a new colour only shows after the next bind,
     * e.g. after refresh().
     */
    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * Replaces the whole list and redraws every card; the list is used directly, not copied.
     */
    public void setData(List<CompleteStoreProduct> theProductsList) {
        this.theProductsList = theProductsList;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    //loads the product's images from the local image store into the header slider,
    //requesting a low resolution download for images not stored yet.
    private void getProductImages(final Context context, final ViewHolderCompleteStoreProduct theHolder, final CompleteStoreProduct theProduct) throws JSONException {
        // Detaches the observers left from the previous product bound to this recycled holder, so
        // their late results cannot land in the new product's slider.
        List<Runnable> previousRemovers = holderObserverRemovers.remove(theHolder);
        if (previousRemovers != null) {
            for (Runnable remover : previousRemovers) {
                remover.run();
            }
        }
        final List<Runnable> observerRemovers = new ArrayList<>();
        holderObserverRemovers.put(theHolder, observerRemovers);
        // Each element of the product's images JSON array must be an object with a "src" link; the
        // link is used as the lookup key.
        JSONArray productImages = new JSONArray(theProduct.getImages());
        final List<LocalImageStore> productLocalImagesList = new ArrayList<>();
        final List<String> productLocalImagesLinksList = new ArrayList<>();
        // Starts with an empty slider; the two lists below grow together as images resolve, so
        // index i of each refers to the same image.
        final AdapterViewPagerProductImageSlider adapterViewPagerProductImageSlider = new AdapterViewPagerProductImageSlider(context, productLocalImagesList, theProduct, new AdapterViewPagerProductImageSlider.SetViewPagerOnClickListener() {
            @Override
            public void onClickListener(CompleteStoreProduct product) {
                listener.onClick(theProduct);
            }
        });
        theHolder.getVpProductImageHeader().setAdapter(adapterViewPagerProductImageSlider);
        for (int i = 0; i < productImages.length(); i++) {
            final JSONObject tmp = productImages.getJSONObject(i);
            final ViewModelLocalImagesStore viewModelLocalImagesStore = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImagesStore.class);
            final LiveData<LocalImageStore> imageLiveData = viewModelLocalImagesStore.getLocalImageByLink(tmp.getString("src"));
            final Observer<LocalImageStore> imageObserver = new Observer<LocalImageStore>() {
                @Override
                public void onChanged(LocalImageStore localImage) {
                    try {
                        // A null result means the image is not stored locally yet, so a
                        // low-resolution download is requested. Once stored, the same LiveData is
                        // expected to emit again and this branch adds it. Exceptions inside the
                        // callback are ignored.
                        if (localImage != null) {
                            theHolder.getIvProductLoading().clearAnimation();
                            theHolder.getIvProductLoading().setVisibility(View.GONE);
                            // LiveData can emit the same image more than once, so an image whose
                            // link is already in the list is skipped instead of appearing twice in
                            // the slider.
                            boolean isAdd = true;
                            for (LocalImageStore store : productLocalImagesList) {
                                if (store.getLink().equals(localImage.getLink())) {
                                    isAdd = false;
                                    break;
                                }
                            }
                            if (isAdd) {
                                productLocalImagesList.add(localImage);
                                productLocalImagesLinksList.add(tmp.getString("src"));
                                adapterViewPagerProductImageSlider.setData(productLocalImagesList, productLocalImagesLinksList);
                            }
                        } else
                            viewModelLocalImagesStore.downloadLowResolution(tmp.getString("src"));
                    } catch (Exception ignored) {
                    }
                }
            };
            // Observers follow the activity's lifecycle and are also recorded so the next bind of
            // this holder can remove them early.
            imageLiveData.observe((LifecycleOwner) context, imageObserver);
            observerRemovers.add(() -> imageLiveData.removeObserver(imageObserver));
        }
    }

    /**
     * Callback that receives the product whose card or image slider was tapped.
     */
    public interface PagerFeaturedProductListener<T> {
        void onClick(T t);
    }

}
