/*
 * Shows store products as RecyclerView cards and lets the user search and sort them. The adapter
 * keeps two lists. theProductList holds every product and setData refills it in place, while
 * filteredProductList is what rows bind to and the Filter from getFilter swaps it. Each bind
 * builds an image slider for the card and observes one LiveData per image URL from
 * ViewModelLocalImagesStore. holderObserverRemovers tracks those observers per holder and detaches
 * them before the holder is bound again. The context is cast to both FragmentActivity and
 * LifecycleOwner, so it must be an activity of that kind.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Filter;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukstore.Models.AppSettings;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderCompleteStoreProduct;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelLocalImagesStore;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterRecyclerCompleteStoreProduct extends RecyclerView.Adapter {

    /**
     * Values for isDisplayedInsideProduct; true gives each card a fixed 250dp width with 8dp
     * margins on every side.
     */
    public static final boolean IS_DISPLAYED_INSIDE_PRODUCT = true;
    public static final boolean IS_DISPLAYED_OUTSIDE_PRODUCT = false;
    private final boolean isDisplayedInsideProduct;

    /**
     * Colors are hex strings parsed with Color.parseColor at bind time, so the setters only affect
     * rows bound afterwards, for example after refresh().
     */
    private String primaryColor = "#FFFFFFFF";
    private String accentColor = "#FFFFFFFF";

    final AdapterProductListener<CompleteStoreProduct> listener;

    /**
     * The constructor keeps the caller's list object itself, and setData clears and refills it, so
     * changes show up in the caller's list as well.
     */
    private final List<CompleteStoreProduct> theProductList;
    /**
     * Starts as the same object as theProductList; the filter replaces it with its result and
     * setData points it back at the full list.
     */
    private List<CompleteStoreProduct> filteredProductList;
    /**
     * Runnables that detach a holder's image observers, so a recycled holder stops receiving
     * images for the product it showed before.
     */
    private final Map<ViewHolderCompleteStoreProduct, List<Runnable>> holderObserverRemovers = new HashMap<>();

    private final Context context;

    /**
     * Called for a tap on a card or on its image slider, with the product bound at that position
     * in both cases.
     */
    public static interface AdapterProductListener<T> {

        void onClick(final T item);
    }

    public AdapterRecyclerCompleteStoreProduct(Context context, List<CompleteStoreProduct> theProductList, boolean isDisplayedInsideProduct, AdapterProductListener<CompleteStoreProduct> listener) {
        this.context = context;
        this.theProductList = theProductList;
        this.filteredProductList = theProductList;
        this.isDisplayedInsideProduct = isDisplayedInsideProduct;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_complete_store_product, parent, false);
        return new ViewHolderCompleteStoreProduct(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderCompleteStoreProduct theHolder = (ViewHolderCompleteStoreProduct) holder;

        // position indexes the filtered list, which is also what getItemCount reports.
        final CompleteStoreProduct theProduct = filteredProductList.get(position);

        // The loading placeholder fades between alpha 1 and 0 over 600 ms, reversing on each
        // repeat, until an observer in getProductImages receives a stored image and clears the
        // animation.
        Animation animation = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible
        animation.setDuration(600); // duration in milliseconds
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        animation.setRepeatMode(Animation.REVERSE);
        theHolder.getIvProductLoading().startAnimation(animation); // Apply animation to image view

        try {
            // Malformed images JSON is only printed, and the rest of the card still binds.
            getProductImages(context, theHolder, theProduct);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        theHolder.getTvProductName().setText(theProduct.getName());
        theHolder.getTvProductType().setText(theProduct.getType().toUpperCase());

        try {
            // The price string is parsed as a double and multiplied by PRICE_MULTIPLIER; for
            // example "12.5" with a multiplier of 2 shows "25.0" followed by the currency. An
            // empty or non-numeric price throws, and the fallback text is shown instead.
            theHolder.getTvProductPrice().setText("" + (Double.parseDouble(theProduct.getPrice()) * MainActivity.PRICE_MULTIPLIER) + " " + MainActivity.CURRENCY);
        } catch (Exception e) {
            theHolder.getTvProductPrice().setText("خطأ في التحميل " + MainActivity.CURRENCY);
        }
        theHolder.getTvProductExcerpt().setText(theProduct.getShort_description());

        theHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(theProduct);
            }
        });

        // Outside a product page the card keeps the layout params it was inflated with.
        if (isDisplayedInsideProduct) {
            //Fixed width with margins when shown on the product page
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(MainActivity.dpToPixels(context, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(MainActivity.dpToPixels(context, 8), MainActivity.dpToPixels(context, 8),
                    MainActivity.dpToPixels(context, 8), MainActivity.dpToPixels(context, 8));
            theHolder.getItemView().setLayoutParams(layoutParams);
        }

        //Set color and background
        theHolder.getRealtiveStoreProduct().setBackgroundColor(Color.parseColor(Constants.setTransparent(primaryColor, Constants.transparency1, Constants.transparency2)));
        // The price label reverses the scheme, with the accent as background and the primary as
        // text, while name and excerpt use the accent as text color.
        theHolder.getTvProductPrice().setBackgroundColor(Color.parseColor(accentColor));
        theHolder.getTvProductPrice().setTextColor(Color.parseColor(primaryColor));
        theHolder.getTvProductName().setTextColor(Color.parseColor(accentColor));
        theHolder.getTvProductExcerpt().setTextColor(Color.parseColor(accentColor));
    }

    public void setPrimaryColor(String primaryColor) {
        this.primaryColor = primaryColor;
    }

    public void setAccentColor(String accentColor) {
        this.accentColor = accentColor;
    }

    /**
     * Rebinds every row, which applies colors set after the rows were first bound.
     */
    public void refresh() {
        //refresh the adapter
        notifyDataSetChanged();
    }

    /**
     * Detaches the observers left from this holder's last bind and registers a fresh remover list
     * before adding new ones. It then shows the arrows only for more than one image and gives the
     * pager a new slider adapter whose lists start empty. One observer per image fills those lists
     * as local images arrive.
     */
    private void getProductImages(final Context context, final ViewHolderCompleteStoreProduct theHolder, CompleteStoreProduct theProduct) throws JSONException {
        List<Runnable> previousRemovers = holderObserverRemovers.remove(theHolder);
        if (previousRemovers != null) {
            for (Runnable remover : previousRemovers) {
                remover.run();
            }
        }
        final List<Runnable> observerRemovers = new ArrayList<>();
        holderObserverRemovers.put(theHolder, observerRemovers);
        // getImages() is a JSON array string whose objects each carry a "src" URL.
        JSONArray imagesList = new JSONArray(theProduct.getImages());
        if (imagesList.length() > 1) {
            theHolder.getIbProductLeftNavigation().setVisibility(View.VISIBLE);
            theHolder.getIbProductRightNavigation().setVisibility(View.VISIBLE);
            //Set navigation
            theHolder.getIbProductLeftNavigation().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each arrow moves the pager one page back or forward with a smooth scroll.
                    theHolder.getVpProductImageHeader().setCurrentItem(theHolder.getVpProductImageHeader().getCurrentItem() - 1, true);
                }
            });

            theHolder.getIbProductRightNavigation().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    theHolder.getVpProductImageHeader().setCurrentItem(theHolder.getVpProductImageHeader().getCurrentItem() + 1, true);
                }
            });

        } else {
            theHolder.getIbProductLeftNavigation().setVisibility(View.GONE);
            theHolder.getIbProductRightNavigation().setVisibility(View.GONE);
        }
        //Loading images
        List<LocalImageStore> productLocalImagesList = new ArrayList<>();
        // Grows in step with productLocalImagesList, holding the src that each local image was
        // requested by; both lists are handed to the slider adapter.
        List<String> productLocalImagesLinksList = new ArrayList<>();
        AdapterViewPagerProductImageSlider adapterViewPagerProductImageSlider = new AdapterViewPagerProductImageSlider(context, productLocalImagesList, theProduct, new AdapterViewPagerProductImageSlider.SetViewPagerOnClickListener() {
            @Override
            public void onClickListener(CompleteStoreProduct product) {
                listener.onClick(theProduct);
            }
        });
        theHolder.getVpProductImageHeader().setAdapter(adapterViewPagerProductImageSlider);

        //Load the local images
        ViewModelLocalImagesStore viewModelLocalImagesStore = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImagesStore.class);
        // One LiveData lookup per image, keyed by its src URL.
        for (int i = 0; i < imagesList.length(); i++) {
            final JSONObject tmp = imagesList.getJSONObject(i);
            //Get image from database
            final LiveData<LocalImageStore> imageLiveData = viewModelLocalImagesStore.getLocalImageByLink(tmp.getString("src"));
            // A non-null image hides the loader and is added as a page if its link is not there
            // yet. Null means the store has no row for that src, so a low-resolution download is
            // requested. The observer stays attached and handles any later emission.
            final Observer<LocalImageStore> imageObserver = new Observer<LocalImageStore>() {
                @Override
                public void onChanged(LocalImageStore localImage) {
                    Log.d("loadImages", "getProductImages:localImage " + localImage);
                    try {
                        if (localImage != null) {
                            theHolder.getIvProductLoading().clearAnimation();
                            theHolder.getIvProductLoading().setVisibility(View.GONE);
                            boolean isNewImage = true;
                            //Check if image is new
                            for (LocalImageStore localImageStore : productLocalImagesList) {
                                // Matching on link keeps repeated emissions for the same image
                                // from adding a duplicate page.
                                if (localImageStore.getLink().equals(localImage.getLink())) {
                                    isNewImage = false;
                                    break;
                                }
                            }

                            if (isNewImage) {
                                productLocalImagesList.add(localImage);
                                productLocalImagesLinksList.add(tmp.getString("src"));
                                //Send the new list to the adapter
                                adapterViewPagerProductImageSlider.setData((productLocalImagesList), productLocalImagesLinksList);
                            }

                        } else {
                            //If the image isn't in the database then download it
                            viewModelLocalImagesStore.downloadLowResolution(tmp.getString("src"));
                        }
                    } catch (Exception ignored) {

                    }
                }
            };
            // The observer is tied to the activity's lifecycle rather than the holder, so it would
            // keep updating this holder after rebinding if it were not removed.
            imageLiveData.observe((LifecycleOwner) context, imageObserver);
            // Removal happens at the start of the next getProductImages call for the same holder.
            observerRemovers.add(() -> imageLiveData.removeObserver(imageObserver));
        }
    }

    @Override
    public int getItemCount() {
        return filteredProductList.size();
    }

    //Search function

    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the main thread, so only
        // publishResults touches the adapter state.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();

                List<CompleteStoreProduct> resultList;
                // An empty query yields the full list object itself rather than a copy.
                if (charString.isEmpty()) {

                    resultList = theProductList;

                } else {
                    List<CompleteStoreProduct> filteredList = new ArrayList<>();
                    for (CompleteStoreProduct row : theProductList) {

                        // The name match ignores case, but the description match is
                        // case-sensitive. For example, "tea" matches a name of "Green Tea" but
                        // only matches a description that contains "tea" in lower case.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getShort_description().contains(charSequence)) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the list that rows read from changes; theProductList keeps every product
                // for the next query.
                filteredProductList = (ArrayList<CompleteStoreProduct>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    //Sort products
    private void changeSortingOptions() {
        // Settings are checked in order: most recent (higher id first), most selling, most
        // expensive, cheapest. If no flag is set, compare returns 0, and Collections.sort, which
        // is stable, keeps the incoming order.
        AppSettings appSettings = new AppSettings(context);
        Collections.sort(theProductList, new Comparator<CompleteStoreProduct>() {
            @Override
            public int compare(CompleteStoreProduct obj1, CompleteStoreProduct obj2) {
                try {
                    if (appSettings.isSortMostRecentFirst()) {
                        return Integer.compare(obj2.getId(), obj1.getId());
                    } else if (appSettings.isSortMostSellingFirst()) {
                        // Sales and prices are strings parsed as floats on each comparison, so
                        // "9.5" sorts below "10" by value rather than as text.
                        return Float.valueOf(obj2.getTotal_sales()).compareTo(Float.valueOf(obj1.getTotal_sales()));
                    } else if (appSettings.isSortMostExpensiveFirst()) {
                        return Float.valueOf(obj2.getPrice()).compareTo(Float.valueOf(obj1.getPrice()));
                    } else if (appSettings.isSortCheapestFirst()) {
                        return Float.valueOf(obj1.getPrice()).compareTo(Float.valueOf(obj2.getPrice()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A price that does not parse (an empty one) goes after every one that
                    // does, so each pair always compares the same way.
                    return Boolean.compare(obj1.getPrice().isEmpty(), obj2.getPrice().isEmpty());
                }
                return 0;


            }
        });
    }

    /**
     * The diff is computed while theProductList still holds the old items, because clear() below
     * would empty the old side. Afterwards the list is put in the order chosen in the sort dialog
     * and the search is reset to the full list.
     */
    public void setData(List<CompleteStoreProduct> productList) {
        //Diff the old and new lists for the "live data" updates
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RecyclerProductDiffCallback(
                theProductList,
                productList)
                , false);
        // Dispatches the diff against theProductList's contents, which are still the old items at
        // this point.
        diffResult.dispatchUpdatesTo(this);
        // clear and addAll keep the same list object, which the filter and the caller also hold.
        theProductList.clear();
        theProductList.addAll(productList);
        // Sorting runs after refilling, so the new items follow the order chosen in settings.
        changeSortingOptions();
        notifyDataSetChanged();
        // Drops any active search result, so the rows show the full, sorted list.
        filteredProductList = theProductList;
    }

    /**
     * Items count as the same when their ids match. Contents count as unchanged when only the name
     * matches, so a product whose name is unchanged but whose price differs is treated as
     * unchanged.
     */
    private static class RecyclerProductDiffCallback extends DiffUtil.Callback {

        private List<CompleteStoreProduct> oldProducts, newProducts;

        public RecyclerProductDiffCallback(List<CompleteStoreProduct> oldProducts, List<CompleteStoreProduct> newProducts) {
            this.oldProducts = oldProducts;
            this.newProducts = newProducts;
        }

        @Override
        public int getOldListSize() {
            return oldProducts.size();
        }

        @Override
        public int getNewListSize() {
            return newProducts.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return (oldProducts.get(oldItemPosition).getId() == newProducts.get(newItemPosition).getId());
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            CompleteStoreProduct oldProduct = oldProducts.get(oldItemPosition);
            CompleteStoreProduct newProduct = newProducts.get(newItemPosition);

            return oldProduct.getName().equals(newProduct.getName());
        }
    }
}
