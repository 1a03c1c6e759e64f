/*
 * Pages through a product's locally stored images, drawing each with Glide from its local file
 * path. The owner supplies the images and their source links as two parallel lists through
 * setData, which is how AdapterViewPagerFeaturedProductsSlider fills it as images resolve. If
 * loading a page's file path throws, the page shows the app logo and watches that image's link in
 * ViewModelLocalImagesStore, reloading or requesting a low-resolution download when it changes.
 * Every page forwards taps to the listener with the product given at construction.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.LocalImageStore;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderProductHeaderImage;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelLocalImagesStore;
import com.elnelin.sheikhssouk.R;

import java.util.List;

/**
 * an Adapter class to set a list of headerImages to a viewPager.
 * <p>
 * constructor: (context, headerImagesList, theProduct, listener)
 */

public class AdapterViewPagerProductImageSlider extends RecyclerView.Adapter<ViewHolderProductHeaderImage> {

    private Context context;
    private List<LocalImageStore> headerImagesList;
    /**
     * Runs parallel to headerImagesList, where index i is the source link of image i; it is only
     * assigned by setData.
     */
    private List<String> headerImagesLinksList;
    private CompleteStoreProduct theProduct;
    private SetViewPagerOnClickListener listener;

    public AdapterViewPagerProductImageSlider(Context context, List<LocalImageStore> headerImagesList, CompleteStoreProduct theProduct, SetViewPagerOnClickListener listener) {
        this.context = context;
        this.headerImagesList = headerImagesList;
        this.theProduct = theProduct;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolderProductHeaderImage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_product_header_image, parent, false);
        return new ViewHolderProductHeaderImage(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderProductHeaderImage holder, int position) {
        final LocalImageStore headerImage = headerImagesList.get(position);
        try {
            // A missing image record or a failing path lookup throws here and sends the page to
            // the logo fallback below.
            Glide.with(context).load(headerImage.getLocal_storage_file_path()).into(holder.getIvProductImageHeader());
        } catch (Exception e) {
            Glide.with(context).load(context.getDrawable(R.drawable.app_logo)).into(holder.getIvProductImageHeader()).onLoadFailed(context.getDrawable(R.drawable.app_logo));
            final ViewModelLocalImagesStore viewModelLocalImagesStore = ViewModelProviders.of((FragmentActivity) context).get(ViewModelLocalImagesStore.class);
            // The fallback looks up the link at the same index as the image, so it relies on
            // setData having supplied the links list. The observer is tied to the activity's
            // lifecycle.
            viewModelLocalImagesStore.getLocalImageByLink(headerImagesLinksList.get(position)).observe((LifecycleOwner) context, new Observer<LocalImageStore>() {
                @Override
                public void onChanged(LocalImageStore localImage) {
                    Log.d("loadImages", "onChanged:viewpager " + localImage);
                    try {
                        Glide.with(context).load(localImage.getLocal_storage_file_path()).into(holder.getIvProductImageHeader());
                    } catch (Exception e) {
                        // A second failure requests a low-resolution download, using the holder's
                        // position at callback time in case the page has moved since the bind.
                        viewModelLocalImagesStore.downloadLowResolution(headerImagesLinksList.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
        holder.getIvProductImageHeader().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClickListener(theProduct);
            }
        });
    }

    @Override
    public int getItemCount() {
        return headerImagesList.size();
    }

    /**
     * Replaces both lists together and redraws; they must stay the same length and in the same
     * order.
     */
    public void setData(List<LocalImageStore> headerImagesList, List<String> headerImagesLinksList) {
        this.headerImagesList = headerImagesList;
        this.headerImagesLinksList = headerImagesLinksList;
        notifyDataSetChanged();
    }

    public interface SetViewPagerOnClickListener {
        void onClickListener(CompleteStoreProduct product);
    }

}
