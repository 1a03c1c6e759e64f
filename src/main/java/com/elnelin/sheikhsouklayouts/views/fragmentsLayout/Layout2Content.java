/*
 * Shows the content screen for one business item: a toolbar with the company name and logo, a main
 * image, a web view with the item's content, and a horizontal strip of sub-icons whose taps swap
 * the shown content. onCreate reads the navigation arguments, decodes the item from JSON and keeps
 * the card and theme ids. onCreateView binds the views and observes the card and the theme from
 * the view model shared with the activity. onViewCreated builds the adapter and observes the
 * sub-icon list. Images come from a local-image view model: a cached file is loaded with Glide,
 * and otherwise a download of the link is requested. The refresh button clears the cached card,
 * theme and icons on the database executor and asks for them to be downloaded again.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.interfaces.FontLoaded;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database.DatabaseLayout;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsouklayouts.views.adapters.AdapterRecyclerIcons;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Parameters;

public class Layout2Content extends Fragment {

    /**
     * The strip of sub-icons. It is shown only while the sub-icon list observed in onViewCreated
     * is non-empty.
     */
    private RecyclerView mRvMain;
    private MainActivityLayoutViewModel viewModel;
    private AdapterRecyclerIcons<BusinessData> adapter;
    private WebView webView;
    private ImageView mImageContent;
    private Toolbar content_activity_layout_2_toolbar;
    private ImageView layout_2_content_toolbar_image;
    private ImageView imgLayoutFragment2ContentRefresh;
    private TextView layout_2_content_title;
    private ImageView layout_2_content_menu;

    private Animation animRotateRefresh;
    /**
     * The item decoded from the businessData argument in onCreate; onViewCreated shows it first,
     * before any sub-icon is tapped.
     */
    private BusinessData data;
    private ViewModelLocalImage viewModelLocalImage;
    private int idBusinessCard;
    private int themeId;
    /**
     * Removal callbacks returned by observeImage for the current logo observer and the current
     * content-image observer; each is null until its first observation.
     */
    private Runnable stopLogoImage;
    private Runnable stopContentImage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares the view model instance with the
        // activity's other users. The local-image view model on the next line is scoped to this
        // fragment alone.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityLayoutViewModel.class);
        viewModelLocalImage = new ViewModelProvider(this).get(ViewModelLocalImage.class);

        // fromBundle throws IllegalArgumentException if businessData, themeId or idBusiness is
        // missing, so this screen cannot open without all three.
        Layout2ContentArgs args = Layout2ContentArgs.fromBundle(getArguments());
        String objString = args.getBusinessData();

        // The decoded item can be null, which is why onViewCreated checks data before using it.
        data = new Gson().fromJson(objString, BusinessData.class);

        Bundle mArgs = getArguments();
        if (mArgs != null) {
            // idBusiness arrives as a string and is parsed into an int here. fromBundle above has
            // already required the key, so the "0" default never applies.
            String mIdBusiness = mArgs.getString("idBusiness", "0");
            idBusinessCard = Integer.parseInt(mIdBusiness);
            themeId = mArgs.getInt("themeId", 0);
            Log.d("JHDGSJFJDSVJV", idBusinessCard + ", " + themeId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.layouts_fragment_2_content, container, false);
        mRvMain = v.findViewById(R.id.layout_2_content_recyclerview);
        mImageContent = v.findViewById(R.id.layout_2_content_image);
        webView = v.findViewById(R.id.layout_2_webView_content);
        mRvMain.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        content_activity_layout_2_toolbar = v.findViewById(R.id.content_activity_layout_2_toolbar);
        layout_2_content_toolbar_image = v.findViewById(R.id.layout_2_content_toolbar_image);
        imgLayoutFragment2ContentRefresh = v.findViewById(R.id.imgLayoutFragment2ContentRefresh);
        layout_2_content_title = v.findViewById(R.id.layout_2_content_title);
        layout_2_content_menu = v.findViewById(R.id.layout_2_content_menu);
        // The menu icon opens the activity's drawer, which is locked against swiping open.
        layout_2_content_menu.setOnClickListener(menu -> ((DrawerLayout) requireActivity().findViewById(R.id.activity_main_layout_drawer)).openDrawer(GravityCompat.START));

        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, even if the fragment itself lives on.
        viewModel.getBusinessCard(idBusinessCard).observe(getViewLifecycleOwner(), testBusinessCard -> {
            if (testBusinessCard != null) {
                Log.d("JHHGSDJGBFGDSKJGBKJGBV", idBusinessCard + "");
                // Each new card emission re-runs observeImage for the logo, which first removes
                // the previous logo observer so that only one stays attached.
                layout_2_content_title.setText(testBusinessCard.getCompanyName());

                //============ Company Logo ============================
                stopLogoImage = observeImage(stopLogoImage, viewModelLocalImage.getLocalImageByLink(testBusinessCard.getCompanyLogoLink()), localImage -> {
                    if (localImage != null) {
                        Glide
                                .with(requireContext())
                                .load(localImage.getLocal_storage_file_path())
                                .error(R.drawable.app_icon)
                                .into(layout_2_content_toolbar_image);
                    } else {
                        // No cached file exists for the logo link yet, so a download of it is
                        // requested.
                        viewModelLocalImage.download(testBusinessCard.getCompanyLogoLink());
                    }
                });

            }
        });

        // Applies the current shared font at once; the theme's own font replaces it after it has
        // loaded.
        layout_2_content_title.setTypeface(Parameters.appFont);
        layout_2_content_title.setSelected(true);
        viewModel.getAppTheme(themeId).observe(getViewLifecycleOwner(), cashAppTheme -> {
            if(cashAppTheme != null){

                changeScreenDesign(cashAppTheme, v);

                // Theme colors are stored without the leading '#'. For example, an accent of
                // "FF5722" is parsed as "#FF5722".
                layout_2_content_title.setTextColor(Color.parseColor("#" + cashAppTheme.getAccentColor()));

                imgLayoutFragment2ContentRefresh.setImageTintList(ColorStateList.valueOf(Color.parseColor("#" + cashAppTheme.getAccentColor())));

                // Parameters.appFont is static state shared across screens. The callback stores
                // the loaded typeface there, refreshes the adapter and makes the title bold in
                // that typeface.
                Parameters.downloadFont(requireContext(), cashAppTheme.getAppFont(), new FontLoaded() {
                    @Override
                    public void fontLoaded(Typeface typeface) {
                        Parameters.appFont = typeface;

                        // The adapter is created in onViewCreated, which runs after onCreateView
                        // returns; this callback needs that to have happened already.
                        adapter.refresh();

                        layout_2_content_title.setTypeface(Parameters.appFont, Typeface.BOLD);
                    }
                });
            }
        });

        animRotateRefresh = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate_refresh);

        imgLayoutFragment2ContentRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLayoutFragment2ContentRefresh.startAnimation(animRotateRefresh);

                // The work runs on the database write executor, off the main thread. It deletes
                // the card, the theme and the card's icons, in that order, and then starts the
                // download.
                DatabaseLayout.databaseWriteExecutor.execute(() -> {
                    int idCard = 0, idTheme = 0;
                    // The ids are read again from the arguments, using the same parsing as
                    // onCreate, instead of from the fields.
                    Bundle mArgs = getArguments();
                    if (mArgs != null) {
                        String mIdBusiness = mArgs.getString("idBusiness", "0");
                        idCard = Integer.parseInt(mIdBusiness);
                        idTheme = mArgs.getInt("themeId", 0);
                    }
                    viewModel.deleteCardById(idCard);
                    viewModel.deleteAppThemeById(idTheme);
                    viewModel.deleteIconsByBusinessCardId(idCard);
                    Log.d("EREWVDSVSDHVJHVSDJV", idCard + ", " + idTheme);
                    viewModel.downloadBusinessCardContent(idCard, idTheme);
                });
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the pulsing placeholder before any content image is known; it keeps running until
        // a cached content image is loaded.
        setImageAnimation();

        // A tap on a sub-icon shows that item's content in the web view. If the item has a content
        // link, the main image switches to it, and the observer of the previous content image is
        // removed first.
        adapter = new AdapterRecyclerIcons<>(AdapterRecyclerIcons.LAYOUT_2, viewModelLocalImage, getViewLifecycleOwner(), businessData -> {
            setDataToWebView(businessData);

            if(businessData.getLink_content() != null) {
                stopContentImage = observeImage(stopContentImage, viewModelLocalImage.getLocalImageByLink(businessData.getLink_content()), localImage -> {
                    if (localImage != null) {
                        mImageContent.clearAnimation();
                        Glide
                                .with(requireContext())
                                .load(localImage.getLocal_storage_file_path())
                                .into(mImageContent);
                    } else {
                        // The image is not cached yet, so the pulsing placeholder is shown again
                        // while its download is requested.
                        setImageAnimation();

                        viewModelLocalImage.download(businessData.getLink_content());
                    }
                });
            }
        });

        mRvMain.setAdapter(adapter);

        Layout2ContentArgs args = Layout2ContentArgs.fromBundle(getArguments());
        // A local copy of themeId that hides the field of the same name; both come from the same
        // argument.
        int themeId = args.getThemeId();

        if (data != null) {
            if (data.getLink_content() != null) {
                stopContentImage = observeImage(stopContentImage, viewModelLocalImage.getLocalImageByLink(data.getLink_content()), localImage -> {
                    if(localImage != null){
                        mImageContent.clearAnimation();
                        Glide
                                .with(requireContext())
                                .load(localImage.getLocal_storage_file_path())
                                .into(mImageContent);
                    }
                    else{
                        viewModelLocalImage.download(data.getLink_content());
                    }
                });
            }

            setDataToWebView(data);

            // Sub-icons for this item under the current theme. A null or empty list hides the
            // strip.
            viewModel.getSubIcons(data.getId(), themeId).observe(getViewLifecycleOwner(), businessData -> {
                if (businessData != null && businessData.size() > 0) {

                    mRvMain.setVisibility(View.VISIBLE);
                    adapter.submitList(businessData);
                } else {
                    mRvMain.setVisibility(View.GONE);
                }
            });
        }
    }


    /**
     * Applies a cached theme to this screen: the layout direction from the RTL flag, the toolbar
     * background from the primary color, the menu tint from the accent color and the status bar
     * from the dark primary color. Each stored color gets a '#' prefix before it is parsed.
     */
    private void changeScreenDesign(CashAppTheme cashAppTheme, View v){
        String darkPrimaryColor = "#" + cashAppTheme.getDarkPrimaryColor();
        String primaryColor = "#" +  cashAppTheme.getPrimaryColor();
        String accentColor = "#" +  cashAppTheme.getAccentColor();
        Boolean isRtl = cashAppTheme.getIsRTL();

        if (isRtl) {
            v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        else{
            v.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // If parseColor rejects a string it throws IllegalArgumentException, which the catch
        // swallows. Any color set before the failure stays applied.
        try {
            content_activity_layout_2_toolbar.setBackgroundColor(Color.parseColor(primaryColor));
            layout_2_content_menu.setImageTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));

            applyVisualIdentity(darkPrimaryColor);
        }
        catch (Exception ignored){

        }
    }

    /**
     * Colors the status bar of the whole activity window, not just this fragment. The
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag must be set for setStatusBarColor to take effect.
     */
    void applyVisualIdentity(String statusBarColorCode) {
        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(statusBarColorCode));
    }


    /**
     * Shows the app icon as a placeholder that fades from opaque to transparent in 600 ms and back
     * again, repeating until clearAnimation is called. One full fade out and back takes 1200 ms.
     */
    private void setImageAnimation(){
        mImageContent.setImageResource(R.drawable.sheikhsouk_icon_small_color_gradient);
        //Set animation
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(600);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        mImageContent.startAnimation(anim);
    }

    /**
     * Replaces an image observation. It runs the previous removal callback if there is one,
     * attaches the observer to the new LiveData for the view's lifetime, and returns a callback
     * that removes only this observer. Callers store the result in the same field they passed in,
     * so each image slot keeps one observer.
     */
    private <T> Runnable observeImage(Runnable previous, LiveData<T> liveData, Observer<T> observer) {
        if (previous != null) previous.run();
        liveData.observe(getViewLifecycleOwner(), observer);
        return () -> liveData.removeObserver(observer);
    }

    /**
     * Fills the web view for an item. When the content type contains "image", the image view is
     * set to one third of the screen height and the item's HTML, if any, is loaded. Otherwise the
     * content link is embedded in a centered iframe, followed by the item's HTML in a
     * right-to-left block, or an empty block when there is no HTML.
     */
    void setDataToWebView(BusinessData businessData){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

        int height = displayMetrics.heightPixels;

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webView.setBackgroundColor(getResources().getColor(R.color.completelyTransparent));

        if (businessData.getLink_content_type().contains("image")) {

            //Set max and min height for the image to be 1/3 the size of the screen
            mImageContent.setMaxHeight((int) (height / 3f));
            // Example: on a display 2400 pixels high, the minimum and maximum height of the image
            // are both 800.
            mImageContent.setMinimumHeight((int) (height / 3f));

            if (businessData.getContent() != null) {
                // With a null base URL, the loaded HTML has no base to resolve relative links
                // against.
                webView.loadDataWithBaseURL(null, businessData.getContent(), "text/html", "utf-8", null);
            }
        }
        else {
            String summary = "<p style=\"text-align:center\"><iframe src=\"" + businessData.getLink_content() + "\"></iframe> </p>" +
                    " <div dir = \"rtl\">" + (businessData.getContent() != null ? businessData.getContent() : "") + "</div>";
            webView.loadDataWithBaseURL(null, summary, "text/html", "UTF-8", null);
        }
    }
}
