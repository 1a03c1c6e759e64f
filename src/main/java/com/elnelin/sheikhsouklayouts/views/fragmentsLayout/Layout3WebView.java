/*
 * Shows one business item passed as JSON. onCreate decodes the item and appends device and card
 * query parameters to every iframe src in its HTML content. onCreateView observes the stored image
 * for link_content, requesting a download when none exists, and fills the web view. onViewCreated
 * shows a pulsing placeholder until the real image arrives and clearAnimation stops it. Items
 * whose content type contains "image" show their HTML under an image one third of the screen high;
 * all others embed link_content as an iframe above the content.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.content.res.Resources;
import android.os.Bundle;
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
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Constants;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Layout3WebView extends Fragment {

    private ImageView mImageContent;
    private WebView webView;
    private BusinessData data;
    private ViewModelLocalImage viewModelLocalImage;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the JSON string that Layout3Main's web-view action serialized from the tapped
        // item.
        Layout3WebViewArgs args = Layout3WebViewArgs.fromBundle(getArguments());
        String objString = args.getObjString();
        data = new Gson().fromJson(objString, BusinessData.class);

        // Group 0 runs from "<iframe" to the end of the src value and stops before the closing
        // quote, so appending to it puts the parameters directly after the URL inside the quotes.
        Pattern pattern = Pattern.compile("<iframe[^>]*src=[\"']([^\"^']*)", Pattern.CASE_INSENSITIVE);
        // Null content is matched as an empty string, so the loop finds nothing and nothing is
        // rewritten.
        Matcher matcher = pattern.matcher(data.getContent() != null ? data.getContent() : "");

        String deviceID = Constants.deviceID;
        // The card the icon belongs to; Constants.businessCardId is only set by the public-name
        // lookup, not when the business is opened from the home grid or a shortcut.
        String businessCardId = data.getId_business_card() + "";
        // The card id comes from the item itself, as the existing comment explains; the other
        // values are fixed except for the device id.
        String parameters = "?DeviceID="+ deviceID + "&VersionCode=19&VersionName=1.19.5411117118&BusinessCardId="+businessCardId;

        // append the device and version parameters to every iframe source
        StringBuffer contentBuffer = new StringBuffer();
        while (matcher.find())
        {

            // quoteReplacement keeps any '$' or '\' in the URL from being read as group
            // references. For example, src="page" becomes src="page?DeviceID=...".
            matcher.appendReplacement(contentBuffer, Matcher.quoteReplacement(matcher.group(0) + parameters));
        }
        // Copies the text after the last match; with no matches this copies the whole input.
        matcher.appendTail(contentBuffer);
        // Content is only written back when it existed, so a null stays null instead of becoming
        // an empty string.
        if (data.getContent() != null) {
            data.setContent(contentBuffer.toString());
        }

        viewModelLocalImage = new ViewModelProvider(requireActivity()).get(ViewModelLocalImage.class);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layouts_fragment_3_web_view, container, false);
        mImageContent = view.findViewById(R.id.imgLayouts3WebViewImage);
        webView = view.findViewById(R.id.webViewLayouts3WebView);
        if (data != null) {

            if (data.getLink_content() != null) {
                viewModelLocalImage.getLocalImageByLink(data.getLink_content()).observe(getViewLifecycleOwner(), image -> {
                    if (image != null) {
                        // Stops the pulsing placeholder that onViewCreated started; the observer
                        // only fires once the view lifecycle has started, which is after
                        // onViewCreated.
                        mImageContent.clearAnimation();
                        Glide.with(requireContext()).load(image.getLocal_storage_file_path()).into(mImageContent);
                    }
                    else
                        viewModelLocalImage.download(data.getLink_content());
                });
            }
            setDataToWebView(data);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImageAnimation();


    }

    private void setImageAnimation() {
        mImageContent.setImageResource(R.drawable.sheikhsouk_icon_small_color_gradient);
        // Fades from opaque to invisible over 600 ms and back again without end, so one full pulse
        // lasts 1.2 s.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        mImageContent.startAnimation(animation);
    }

    void setDataToWebView(BusinessData businessData){
        // Uses the whole screen height from the system display metrics, not the window height.
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setBackgroundColor(getResources().getColor(R.color.completelyTransparent));
        // A type such as "image/png" takes this branch; the image view is fixed to a third of the
        // screen, for example 640 px on a 1920 px screen.
        if (businessData.getLink_content_type().contains("image")) {
            mImageContent.setMaxHeight((int) (heightPixels / 3.0f));
            mImageContent.setMinimumHeight((int) (heightPixels / 3.0f));
            if (businessData.getContent() != null) {
                // With no content only the image is shown, and the web view stays empty and
                // transparent.
                webView.loadDataWithBaseURL(null,businessData.getContent() ,"text/html", "utf-8", null);
            }
        }
        else {
            // Wraps link_content in a centered iframe and puts the content in a right-to-left div;
            // null content gives an empty div.
            String iframe = "<p style=\"text-align:center\"><iframe src=\"" + businessData.getLink_content() + "\"></iframe> </p> <div dir = \"rtl\">" + (businessData.getContent() != null ? businessData.getContent() : "") + "</div>";
            webView.loadDataWithBaseURL(null, iframe , "text/html" , "UTF-8", null);
        }
    }
}
