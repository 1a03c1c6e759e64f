/*
 * Holder for a card-style icon row. bind writes the name in the app font, shows a default gradient
 * icon that fades in and out endlessly, and applies the item's text color when it parses. The
 * adapter can then call setTitleImage, which stops the fade and loads the real icon, and
 * setIconBackgroundImage, which loads a drawable into the whole row's background. The margin
 * setters edit the children's existing layout params in place.
 */
package com.elnelin.sheikhsouklayouts.views.viewholders;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Parameters;

public class ViewHolderLayout1 extends AdapterIconViewHolder {
    private final View view;
    private final CardView cardViewLayout1IconItemParent;
    private final TextView textView;
    private final ImageView titleImage;
    private final LinearLayout linearLayout1IconParent;

    public CardView getCardViewLayout1IconItemParent() {
        return cardViewLayout1IconItemParent;
    }

    public LinearLayout getLinearLayout1IconParent() {
        return linearLayout1IconParent;
    }

    public TextView getTextView() {
        return textView;
    }

    public ImageView getTitleImage() {
        return titleImage;
    }

    public ViewHolderLayout1(View itemView) {
        super(itemView);
        view = itemView;
        cardViewLayout1IconItemParent = itemView.findViewById(R.id.cardViewLayout1IconItemParent);
        textView = itemView.findViewById(R.id.layout_1_icon_item_textview);
        titleImage = itemView.findViewById(R.id.layout_1_icon_item_image);
        linearLayout1IconParent = itemView.findViewById(R.id.linearLayout1IconParent);
    }

    @Override
    public void bind(BusinessData item) {
        textView.setText(item.getName());
        textView.setTypeface(Parameters.appFont);
        titleImage.setImageResource(R.drawable.sheikhsouk_icon_small_color_gradient);

        // Alpha runs from 1 to 0 in 600 ms and then reverses, repeating without end. One
        // fade-out-and-in cycle therefore takes 1200 ms, and it continues until setTitleImage
        // calls clearAnimation.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        titleImage.startAnimation(animation);

        // The color is expected without '#', so "FF0000" becomes "#FF0000". If parsing fails, for
        // example null giving "#null", the exception is swallowed and the text keeps its prior
        // color, which on a recycled holder may be the previous item's.
        String str = "#" + item.getTextColor();
        try {
            textView.setTextColor(Color.parseColor(str));
        } catch (Exception ignore) {
        }
    }

    public void setTitleImage(String titleImage) {
        // The fade started in bind is cleared first; otherwise it would keep running over the
        // loaded image.
        this.titleImage.clearAnimation();
        Glide.with(view.getContext()).load(titleImage).into(this.titleImage);
    }

    @SuppressLint("CheckResult")
    public void setIconBackgroundImage(String iconBackgroundImage) {
        // A CustomTarget is used because the destination is a background, not an ImageView.
        // onLoadCleared does nothing, so the last background stays in place after the request is
        // cleared.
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

    /**
     * The cast requires the parent to supply MarginLayoutParams. The params are mutated without
     * requestLayout, so the change appears at the next layout pass.
     */
    public void setTitleImageMargin(int marginStart) {
        ((ViewGroup.MarginLayoutParams) titleImage.getLayoutParams()).setMarginStart(marginStart);
    }

    public void setTextViewMargin(int marginStart) {
        ((ViewGroup.MarginLayoutParams) textView.getLayoutParams()).setMarginStart(marginStart);
    }

    /**
     * Sets start and end margins together on the same params object.
     */
    public void setTextViewMargin(int marginStart, int marginEnd) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        marginLayoutParams.setMarginStart(marginStart);
        marginLayoutParams.setMarginEnd(marginEnd);
    }

    public void setCardViewLayout1IconItemParentMargin(int marginTop) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) cardViewLayout1IconItemParent.getLayoutParams();
        // Keeps the current left, right and bottom margins and replaces only the top.
        marginLayoutParams.setMargins(marginLayoutParams.leftMargin, marginTop, marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin);
    }
}
