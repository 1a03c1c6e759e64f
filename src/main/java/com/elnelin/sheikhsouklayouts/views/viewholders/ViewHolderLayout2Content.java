/*
 * Holder for a content row with a text and an image. bind sets the name, app font and text color.
 * setTitleImage loads into the image view, and setIconBackgroundImage loads into the whole row's
 * background through a custom Glide target.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Parameters;

public class ViewHolderLayout2Content extends AdapterIconViewHolder {
    private final TextView textView;
    private final ImageView imageView;
    private final View view;

    public TextView getTextView() {
        return textView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public View getView() {
        return view;
    }

    public ViewHolderLayout2Content(View itemView) {
        super(itemView);
        view = itemView;
        textView = itemView.findViewById(R.id.layout_2_content_item_text);
        imageView = itemView.findViewById(R.id.layout_2_content_item_image);
    }

    @Override
    public void bind(BusinessData item) {
        textView.setText(item.getName());
        textView.setTypeface(Parameters.appFont);
        // Parse failures are not caught here. A value such as "zz" yields "#zz", and
        // Color.parseColor then throws IllegalArgumentException out of bind.
        textView.setTextColor(Color.parseColor("#" + item.getTextColor()));
    }

    public void setTitleImage(String titleImage) {
        Glide.with(view.getContext()).load(titleImage).into(imageView);
    }

    @SuppressLint("CheckResult")
    public void setIconBackgroundImage(String iconBackgroundImage) {
        // The drawable goes to the row background through a CustomTarget; onLoadCleared is empty,
        // so the background remains after clearing.
        Glide.with(view.getContext()).load(iconBackgroundImage).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                itemView.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
