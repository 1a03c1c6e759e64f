/*
 * Shows one business item on its own screen. onCreate turns the objString argument from JSON into
 * a BusinessData and fetches the activity-scoped local-image view model. onCreateView tints the
 * background from the theme, watches for a locally stored copy of the item's image and passes the
 * item to setDataToWebView. onViewCreated then starts a pulsing placeholder on the image view.
 * LiveData observers tied to the view lifecycle fire only once that lifecycle is started, which is
 * after onViewCreated, so a stored image always replaces a pulse that is already running.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Constants;

public class Layout1Content extends Fragment {
    
    private BusinessData data;
    private ImageView mImageContent;
    private WebView webView;
    private int themeId;
    private MainActivityLayoutViewModel viewModel;
    private ViewModelLocalImage viewModelLocalImage;
    private CoordinatorLayout coordinatorLayoutsFragment1Content;

    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when objString or themeId is absent, or when
        // objString is null, so this screen opens only with both arguments set.
        String str = Layout1ContentArgs.fromBundle(getArguments()).getObjString();
        data = new Gson().fromJson(str, BusinessData.class);
        Bundle args = getArguments();
        if (args != null) {
            // themeId is read again from the same bundle by key, falling back to 0.
            themeId = args.getInt("themeId",0);
            Log.d("JHDGSJFJDSVJV",", "+themeId);
        }
        viewModelLocalImage = new ViewModelProvider(requireActivity()).get(ViewModelLocalImage.class);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layouts_fragment_1_content, container, false);
        coordinatorLayoutsFragment1Content = v.findViewById(R.id.coordinatorLayoutsFragment1Content);
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityLayoutViewModel.class);
        viewModel.getAppTheme(themeId).observe(getViewLifecycleOwner(), cashAppTheme -> {
            if(cashAppTheme != null) {
                String color1 = "#" + cashAppTheme.getPrimaryColor();
                // The color handed to Color.parseColor is whatever Constants.setTransparent
                // returns for the "#"-prefixed primary color and the two transparency constants.
                coordinatorLayoutsFragment1Content.setBackgroundColor(Color.parseColor(Constants.setTransparent(color1, Constants.transparency1,Constants.transparency2)));
            }
        });
        mImageContent = v.findViewById(R.id.layout_1_image_content);
        webView = v.findViewById(R.id.layout_1_webView_content);

        if (data != null) {

            if(data.getLink_content() != null){
                // A stored record clears the placeholder pulse and loads the file from its path
                // with Glide. No record starts a download, and the image appears only when this
                // observer is called again with a record.
                viewModelLocalImage.getLocalImageByLink(data.getLink_content()).observe(getViewLifecycleOwner(),localImage -> {
                    if(localImage != null) {
                        mImageContent.clearAnimation();
                        Glide.with(requireContext()).load(localImage.getLocal_storage_file_path()).into(mImageContent);
                    }else{
                        viewModelLocalImage.download(data.getLink_content());
                    }
                });
            }

            // Runs whether or not link_content is set, so the text is shown either way.
            setDataToWebView(data);
        }
        return v;
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImageAnimation();
    }
    
    private void setImageAnimation(){
        mImageContent.setImageResource(R.drawable.sheikhsouk_icon_small_color_gradient);
        // image animation
        AlphaAnimation mAnimation = new AlphaAnimation(1, 0);
        // Alpha fades from opaque to transparent over 600 ms. REVERSE with INFINITE fades it back
        // and repeats until clearAnimation stops it.
        mAnimation.setDuration(600);

        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);

        mImageContent.startAnimation(mAnimation);
    }
    
    /**
     * Chooses the layout by link_content_type. A type containing "image", for example
     * "image/jpeg", keeps the native image view at a third of the screen height and loads only the
     * HTML text. Any other type embeds link_content in a centred iframe, followed by the text in a
     * right-to-left div; null text gives an empty div. Height comes from the system display
     * metrics, so 2400 px gives an 800 px image.
     */
    void setDataToWebView(BusinessData content){
        
        // WINDOW parameters
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        
        webView.getSettings().setJavaScriptEnabled(true);
        // A transparent WebView lets the theme-tinted background show through.
        webView.setBackgroundColor(getResources().getColor(R.color.completelyTransparent));

        if(content.getLink_content_type().contains("image")){
            // image height limited to a third of the screen
            mImageContent.setMaxHeight((int) (height / 3.0F));
            mImageContent.setMinimumHeight((int) (height / 3.0F));

            if(content.getContent() != null) {
                // text by webview
                webView.loadDataWithBaseURL(null, content.getContent(), "text/html", "utf-8", null);
            }
        }else {
            String htmlFormattedString =
            "<p style=\"text-align:center\">" +
                "<iframe src=\"" + content.getLink_content() + "\"></iframe> " +
            "</p>" +
            " <div dir = \"rtl\">" + (content.getContent() != null ? content.getContent() : "") + "</div>";
            webView.loadDataWithBaseURL(null, htmlFormattedString, "text/html", "UTF-8", null);
        }
    }
    
}
