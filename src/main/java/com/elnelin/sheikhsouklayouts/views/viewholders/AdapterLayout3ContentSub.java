/*
 * Shows a list of image links, one ImageView per row, loading each with Glide while a fixed
 * placeholder drawable displays. Links containing "http" are parsed into a Uri first; any other
 * link goes to Glide as a plain string. setData replaces the list and redraws all rows.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterLayout3ContentSub extends RecyclerView.Adapter<ViewHolderLayout3ContentSub> {
    private List<String> imagesLinks = new ArrayList<>();
    private Context context;

    public AdapterLayout3ContentSub(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolderLayout3ContentSub onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.layouts_3_item_content_sub, parent, false);
        return new ViewHolderLayout3ContentSub(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderLayout3ContentSub holder, int position) {
        ImageView imgView = holder.getImgLayout3ItemContentSubImage();
        String link = imagesLinks.get(position);
        if (link.contains("http")) {
            loadImage(context, Uri.parse(link), imgView);
        } else {
            loadImage(context, link, imgView);
        }
    }

    @Override
    public int getItemCount() {
        return imagesLinks.size();
    }

    public void setData(List<String> imagesLinks) {
        // Stores the caller's list without copying it.
        this.imagesLinks = imagesLinks;
        notifyDataSetChanged();
    }

    public void loadImage(Context context, String image, ImageView imageView) {
        Glide.with(context).load(image).placeholder(R.drawable.sheikh_souk).into(imageView);
    }

    public void loadImage(Context context, Uri image, ImageView imageView) {
        Glide.with(context).load(image).placeholder(R.drawable.sheikh_souk).into(imageView);
    }
}
