/*
 * Holder for a main row. bind writes the name in the app font and marks it selected, shows a
 * default gradient icon with an endless fade, and applies the item's text color when it parses.
 * setTitleImage stops the fade and loads the real icon. setIconBackgroundImage loads a drawable
 * into the inner linear layout's background rather than the whole row's.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Parameters;

public class ViewHolderLayout3Main extends AdapterIconViewHolder {
    private final View view;
    private final ImageView imgLayout3ItemMainImage;
    private final TextView txtLayout3ItemMainText;
    private final LinearLayout linearLayout3ItemMainBackground;
    private final RelativeLayout relativeLayout3ItemMainParent;

    public View getView() {
        return view;
    }

    public RelativeLayout getRelativeLayout3ItemMainParent() {
        return relativeLayout3ItemMainParent;
    }

    public LinearLayout getLinearLayout3ItemMainBackground() {
        return linearLayout3ItemMainBackground;
    }

    public ImageView getImgLayout3ItemMainImage() {
        return imgLayout3ItemMainImage;
    }

    public TextView getTxtLayout3ItemMainText() {
        return txtLayout3ItemMainText;
    }

    public ViewHolderLayout3Main(View itemView) {
        super(itemView);
        view = itemView;
        imgLayout3ItemMainImage = itemView.findViewById(R.id.imgLayout3ItemMainImage);
        txtLayout3ItemMainText = itemView.findViewById(R.id.txtLayout3ItemMainText);
        linearLayout3ItemMainBackground = itemView.findViewById(R.id.linearLayout3ItemMainBackground);
        relativeLayout3ItemMainParent = itemView.findViewById(R.id.relativeLayout3ItemMainParent);
    }

    @Override
    public void bind(BusinessData item) {
        txtLayout3ItemMainText.setText(item.getName());
        txtLayout3ItemMainText.setTypeface(Parameters.appFont);
        // A TextView using marquee ellipsizing scrolls only while selected, so this lets long
        // names scroll if the layout sets that mode.
        txtLayout3ItemMainText.setSelected(true);

        imgLayout3ItemMainImage.setImageResource(R.drawable.sheikhsouk_icon_small_color_gradient);

        // Same fade as the card row: 1 to 0 over 600 ms, reversing, with infinite repeats, until
        // setTitleImage clears it.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        imgLayout3ItemMainImage.startAnimation(animation);

        // Text color parse failures are swallowed, so a bad value leaves the text's prior color in
        // place.
        String str = "#" + item.getTextColor();
        try {
            txtLayout3ItemMainText.setTextColor(Color.parseColor(str));
        } catch (Exception ignore) {
        }
    }

    public void setTitleImage(String titleImage) {
        // Stops the fade before loading so the real icon shows at full opacity.
        imgLayout3ItemMainImage.clearAnimation();
        Glide.with(view.getContext()).load(titleImage).into(this.imgLayout3ItemMainImage);
    }

    @SuppressLint("CheckResult")
    public void setIconBackgroundImage(String iconBackgroundImage) {
        // The target here is linearLayout3ItemMainBackground, not itemView; the empty
        // onLoadCleared keeps the last background.
        Glide.with(view.getContext()).load(iconBackgroundImage).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                linearLayout3ItemMainBackground.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }


}
