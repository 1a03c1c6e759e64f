/*
 * Stand-in for AppIntroFragment of AppIntro (com.github.AppIntro:AppIntro), which no registry
 * here serves. Written from the app's call only: a slide with a title, an image and a
 * description in the given colours (colour ints) over the given background drawable (or the
 * background colour when it is 0); the font arguments (0 = default) are taken as given.
 */
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

public class AppIntroFragment extends Fragment {

    public static AppIntroFragment newInstance(CharSequence title, CharSequence description, int imageDrawable,
                                               int backgroundColor, int titleColor, int descriptionColor,
                                               int titleTypefaceFontRes, int descriptionTypefaceFontRes,
                                               int backgroundDrawable) {
        AppIntroFragment fragment = new AppIntroFragment();
        Bundle args = new Bundle();
        args.putCharSequence("title", title);
        args.putCharSequence("description", description);
        args.putInt("imageDrawable", imageDrawable);
        args.putInt("backgroundColor", backgroundColor);
        args.putInt("titleColor", titleColor);
        args.putInt("descriptionColor", descriptionColor);
        args.putInt("titleTypefaceFontRes", titleTypefaceFontRes);
        args.putInt("descriptionTypefaceFontRes", descriptionTypefaceFontRes);
        args.putInt("backgroundDrawable", backgroundDrawable);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // Builds the slide's views in code, whereas AppIntro's fragment inflates its own slide
        // layout from resources; the title size of 24 and the centred placement here are this
        // stub's own choices.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        if (args.getInt("backgroundDrawable") != 0) {
            root.setBackgroundResource(args.getInt("backgroundDrawable"));
        } else {
            root.setBackgroundColor(args.getInt("backgroundColor"));
        }
        TextView title = new TextView(getContext());
        title.setText(args.getCharSequence("title"));
        title.setTextColor(args.getInt("titleColor"));
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("imageDrawable"));
        TextView description = new TextView(getContext());
        description.setText(args.getCharSequence("description"));
        description.setTextColor(args.getInt("descriptionColor"));
        description.setGravity(Gravity.CENTER);
        if (args.getInt("titleTypefaceFontRes") != 0) {
            title.setTypeface(ResourcesCompat.getFont(requireContext(), args.getInt("titleTypefaceFontRes")));
        }
        if (args.getInt("descriptionTypefaceFontRes") != 0) {
            description.setTypeface(ResourcesCompat.getFont(requireContext(), args.getInt("descriptionTypefaceFontRes")));
        }
        root.addView(title);
        root.addView(image);
        root.addView(description);
        return root;
    }
}
