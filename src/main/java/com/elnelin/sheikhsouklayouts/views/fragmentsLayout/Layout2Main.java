/*
 * Shows a business's main screen: a toolbar with the company name and logo above a vertical list
 * of the business's items, all styled from a stored theme. The card id and theme id from the
 * fragment arguments drive three LiveData streams from the activity-scoped view model. The card
 * stream sets the title and logo, the theme stream sets colors, layout direction, status bar and
 * font, and the item stream fills the adapter. Tapping an item either starts the store activity or
 * navigates to the content screen with the item as JSON, and the refresh icon wipes and
 * re-downloads the cached content.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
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
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.elnelin.sheikhssouk.utils.Parameters;

public class Layout2Main extends Fragment {

    private RecyclerView mRvMain;
    private LinearLayoutManager layoutManager;
    private AdapterRecyclerIcons<BusinessData> adapter;
    private MainActivityLayoutViewModel viewModel;
    private ViewModelLocalImage viewModelLocalImage;
    /**
     * Both ids stay 0 when the fragment has no arguments or a key is missing, so every lookup
     * below then asks for id 0.
     */
    private int idBusinessCard, themeId;
    private ImageView ivToolbarImage, imgLayoutFragment2MainRefresh;
    private Toolbar toolbar;
    private ImageView mIvMenu;
    private Animation animRotateRefresh;
    /**
     * Last visible list position, recorded when an item is tapped, so that a later list submission
     * can scroll back to where the user was.
     */
    private int scrolling = 0;
    /**
     * The logo LiveData currently observed; kept so that its observers can be removed when a newer
     * card emission asks for a different logo.
     */
    private LiveData<?> logoSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so their state is shared with the
        // activity's other fragments and outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityLayoutViewModel.class);
        viewModelLocalImage = new ViewModelProvider(requireActivity()).get(ViewModelLocalImage.class);
        if (getArguments() != null) {
            idBusinessCard = getArguments().getInt("businessCard", 0);
            themeId = getArguments().getInt("themeId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layouts_fragment_2_main, container, false);

        mRvMain = rootView.findViewById(R.id.layout_2_main_recyclerview);
        TextView title = rootView.findViewById(R.id.layout_2_main_title);
        imgLayoutFragment2MainRefresh = rootView.findViewById(R.id.imgLayoutFragment2MainRefresh);
        ivToolbarImage = rootView.findViewById(R.id.layout_2_main_toolbar_image);
        toolbar = rootView.findViewById(R.id.layout_2_toolbar);
        mIvMenu = rootView.findViewById(R.id.layout_2_main_menu);
        // The menu icon opens the activity's drawer, which is locked against swiping open.
        mIvMenu.setOnClickListener(menu -> ((DrawerLayout) requireActivity().findViewById(R.id.activity_main_layout_drawer)).openDrawer(GravityCompat.START));

        layoutManager = new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false);
        mRvMain.setLayoutManager(layoutManager);

        // LiveData only delivers once the view lifecycle is started, which is after this method
        // returns, so every field assigned further down (including the adapter) is set before any
        // of these observers run.
        viewModel.getBusinessCard(idBusinessCard).observe(getViewLifecycleOwner(),businessCard -> {
            if (businessCard != null) {
                title.setText(businessCard.getCompanyName());
                title.setSelected(true);

                // Each card emission asks for a new logo LiveData; replaceLogoSource first drops
                // the observers on the previous one, so an older logo can't overwrite the toolbar
                // image later.
                replaceLogoSource(viewModelLocalImage.getLocalImageByLink(businessCard.getCompanyLogoLink())).observe(getViewLifecycleOwner(), localImage -> {
                    // A null local image means the logo isn't stored on the device yet, so a
                    // download is requested instead of loading anything; a failed load falls back
                    // to the app icon.
                    if (localImage != null)
                        Glide.with(requireContext()).load(localImage.getLocal_storage_file_path())
                                .error(R.drawable.app_icon)
                                .into(ivToolbarImage);
                    else
                        viewModelLocalImage.download(businessCard.getCompanyLogoLink());
                });
            }
        });

        viewModel.getAppTheme(themeId).observe(getViewLifecycleOwner(), appTheme -> {
            if (appTheme != null) {
                changeScreenDesign(appTheme, rootView);
                // Theme colors are stored without the leading '#', so a stored "FF5722" is parsed
                // as "#FF5722".
                title.setTextColor(Color.parseColor("#"+appTheme.getAccentColor()));
                imgLayoutFragment2MainRefresh.setImageTintList(ColorStateList.valueOf(Color.parseColor("#"+appTheme.getAccentColor())));
                // The downloaded typeface is kept in the shared Parameters.appFont; the adapter
                // refresh lets list rows that read that field pick up the new font.
                Parameters.downloadFont(requireContext(), appTheme.getAppFont(), new FontLoaded() {

                    @Override
                    public void fontLoaded(Typeface typeface) {
                        Parameters.appFont = typeface;
                        adapter.refresh();
                        title.setTypeface(Parameters.appFont,Typeface.BOLD);
                    }
                });
            }
        });

        // The rotation is only visual feedback and is not tied to when the re-download finishes.
        animRotateRefresh = AnimationUtils.loadAnimation(requireContext(),R.anim.anim_rotate_refresh);
        imgLayoutFragment2MainRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgLayoutFragment2MainRefresh.startAnimation(animRotateRefresh);
                // Drop the cached card, theme and icons, then download them again
                DatabaseLayout.databaseWriteExecutor.execute(() -> {
                    // These locals shadow the themeId field and are read from the arguments again,
                    // with the same 0 defaults as in onCreate.
                    int businessId = 0, themeId = 0;
                    if (getArguments() != null) {
                        businessId = getArguments().getInt("businessCard", 0);
                        themeId = getArguments().getInt("themeId", 0);
                    }
                    // The four calls run one after another on the executor thread, so the download
                    // is started only after the three deletes have been issued.
                    viewModel.deleteCardById(businessId);
                    viewModel.deleteAppThemeById(themeId);
                    viewModel.deleteIconsByBusinessCardId(businessId);
                    viewModel.downloadBusinessCardContent(businessId, themeId);
                });
            }
        });

        // Each item tap goes through this callback.
        adapter = new AdapterRecyclerIcons<>(AdapterRecyclerIcons.LAYOUT_1,viewModelLocalImage, getViewLifecycleOwner(),
                data -> {
                    // Recorded before leaving the screen so that the next list submission can
                    // restore the position.
                    scrolling = layoutManager.findLastVisibleItemPosition();
                    // Only the exact value "shopping" starts the store activity; any other
                    // functionality goes to the content screen.
                    if (data.getFunctionality().equals("shopping")) {
                        Intent intent = new Intent(requireContext(), MainActivity.class);
                        // The store screen gets the business id from the tapped item itself, not
                        // from this fragment's arguments, together with this fragment's theme id.
                        intent.putExtra("businessId", data.getId_business_card());
                        intent.putExtra("businessAppThemeId", themeId);
                        startActivity(intent);
                    } else {
                        // The item is passed as a Gson JSON string and the card id as text, so a
                        // card id of 42 arrives as "42".
                        Layout2MainDirections.ActionLayout2MainToLayout2Content action = Layout2MainDirections.actionLayout2MainToLayout2Content(
                                new Gson().toJson(data), themeId, idBusinessCard + ""
                        );
                        Navigation.findNavController(rootView).navigate(action);
                    }
                });

        mRvMain.setAdapter(adapter);

        viewModel.getBusinessData(idBusinessCard).observe(getViewLifecycleOwner(), businessData -> {
            // A null or empty list is ignored, so the list already shown stays on screen.
            if (businessData != null && businessData.size() > 0) {
                adapter.submitList(businessData);

                // Position 0 is already the top, so only a recorded position above 0 triggers a
                // scroll.
                if (scrolling > 0)
                    mRvMain.smoothScrollToPosition(scrolling);
            }
        });

        return rootView;
    }

    /**
     * Returns the same source it was given, so the call can be chained straight into observe.
     */
    private <T> LiveData<T> replaceLogoSource(LiveData<T> source) {
        if (logoSource != null)
            logoSource.removeObservers(getViewLifecycleOwner());
        logoSource = source;
        return source;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void openWhatsApp(String number) {
        PackageManager packageManager = requireContext().getPackageManager();

        try {
            packageManager.getPackageInfo("com.whatsapp",PackageManager.GET_META_DATA);
            Intent whatsAppIntent = new Intent(Intent.ACTION_MAIN);
            whatsAppIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            String url = PhoneNumberUtils.stripSeparators(number) + "@s.whatsapp.net";
            whatsAppIntent.putExtra("jid",url);
            startActivity(whatsAppIntent);
        } catch (PackageManager.NameNotFoundException e) {
            ToastGenerate.getInstance(requireContext()).createToastMessage("WhatsApp not Installed", 2);
        }
    }

    /**
     * Dark primary goes to the status bar, primary to the toolbar and accent to the menu icon
     * tint.
     */
    private void changeScreenDesign(CashAppTheme appTheme, View rootView) {
        String mainColor = "#"+appTheme.getDarkPrimaryColor();
        String primaryColor = "#"+appTheme.getPrimaryColor();
        String accentColor = "#"+ appTheme.getAccentColor();

        // The layout direction is set on the root view, so its children lay out from the right
        // when the theme is right-to-left.
        if (appTheme.getIsRTL())
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // Any parse failure ends the block early: an invalid primary color leaves the toolbar,
        // menu tint and status bar all unchanged, while an invalid accent still colors the toolbar
        // but skips the tint and status bar.
        try {
            toolbar.setBackgroundColor(Color.parseColor(primaryColor));
            mIvMenu.setImageTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
            applyVisualIdentity(mainColor);
        } catch (Exception ignore) { }
    }

    /**
     * Colors the status bar of the whole activity window, so the color stays after this fragment
     * is gone.
     */
    void applyVisualIdentity(String colorMain) {
        Window window = requireActivity().getWindow();

        // The window has to draw system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(colorMain));
    }
}
