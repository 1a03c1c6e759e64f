/*
 * Feeds header images to a scrolling pager of views. Glide loads each LocalImage from its local
 * file path into the holder's ImageView. Tapping any image hands the same BusinessCard to the
 * listener. setData swaps in a new image list and redraws every page.
 */
package com.elnelin.sheikhssouk.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderProductHeaderImage;
import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.R;

import java.util.List;

public class AdapterViewPagerBusinessCardImageSlider extends RecyclerView.Adapter<ViewHolderProductHeaderImage> {

    private final BusinessCard businessCard;
    private final Context context;
    /**
     * Not final because setData replaces it; getItemCount reads its size, so it must never be
     * null.
     */
    private List<LocalImage> headerLocalImagesList;
    private final RecyclerViewBusinessListener<BusinessCard, Void> listener;

    public AdapterViewPagerBusinessCardImageSlider(Context context, List<LocalImage> headerLocalImagesList, BusinessCard businessCard, RecyclerViewBusinessListener<BusinessCard, Void> listener){
        this.context = context;
        this.headerLocalImagesList = headerLocalImagesList;
        this.businessCard = businessCard;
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
        LocalImage image = headerLocalImagesList.get(position);

        // Only exceptions thrown while the load is being set up reach this catch; in that case the
        // app icon is loaded into the same view instead.
        try {
            Glide.with(context).load(image.getLocal_storage_file_path()).into(holder.getIvProductImageHeader());
        } catch (Exception exp) {
            Glide.with(context).load(context.getDrawable(R.drawable.app_icon)).into(holder.getIvProductImageHeader());
        }
        holder.getIvProductImageHeader().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exceptions thrown by the listener are printed and swallowed, so a tap cannot
                // crash the pager.
                try {
                    listener.onClickListener(businessCard);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return headerLocalImagesList.size();
    }

    /**
     * Keeps the caller's list reference without copying it, then rebinds all pages because the old
     * and new lists may differ in length.
     */
    public void setData(List<LocalImage> headerLocalImagesList) {
        this.headerLocalImagesList = headerLocalImagesList;
        notifyDataSetChanged();
    }
}
