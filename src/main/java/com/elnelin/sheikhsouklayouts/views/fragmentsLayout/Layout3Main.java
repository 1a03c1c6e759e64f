/*
 * Shows one business's icon grid and keeps it in sync with the activity-scoped view models.
 * onCreate reads the card and theme ids from the arguments. onCreateView binds observers for the
 * card (title and logo), the theme (colors, direction and font) and the item list, which feeds a
 * two-column adapter. The refresh button deletes the cached card, theme and icons on the database
 * executor and then asks for a fresh download, which the same observers pick up. A tap on an icon
 * records the grid position in scrolling, which is restored when the list is emitted again, and
 * then opens the store activity, the web view or the content screen.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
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
import com.elnelin.sheikhssouk.utils.Parameters;

public class Layout3Main extends Fragment {

    private TextView txtLayoutFragment3MainTitle;
    private ImageView imgLayoutFragment3MainRefresh;
    private LottieAnimationView lottieLayoutFragment3MainRefresh;
    private ImageView imgLayoutFragment3MainIcon;
    private RecyclerView recyclerLayoutFragment3Main;
    private Toolbar toolbarLayoutFragment3Main;

    private Animation animRotateRefresh;

    private AdapterRecyclerIcons<BusinessData> adapterRecyclerIcons;

    private MainActivityLayoutViewModel viewModel;
    private ViewModelLocalImage viewModelLocalImage;

    /**
     * Both ids stay 0 when the fragment has no arguments; the observers below then query with id
     * 0.
     */
    private int idBusinessCard;
    private int themeId;

    private ImageView layout_3_main_menu;

    /**
     * Last visible grid position, saved at the moment an icon is tapped and used to scroll back
     * after the list is submitted again.
     */
    private int scrolling = 0;
    /**
     * The logo LiveData currently observed, kept so that a later card emission can detach its
     * observers before it observes a new one.
     */
    private LiveData<?> logoSource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so other fragments of the same activity
        // share these instances and their cached data.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityLayoutViewModel.class);
        viewModelLocalImage = new ViewModelProvider(requireActivity()).get(ViewModelLocalImage.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            idBusinessCard = bundle.getInt("businessCard" , 0);
            themeId = bundle.getInt("themeId" , 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layouts_fragment_3_main, container, false);
        txtLayoutFragment3MainTitle = view.findViewById(R.id.txtLayoutFragment3MainTitle);
        imgLayoutFragment3MainRefresh = view.findViewById(R.id.imgLayoutFragment3MainRefresh);
        imgLayoutFragment3MainIcon = view.findViewById(R.id.imgLayoutFragment3MainIcon);
        recyclerLayoutFragment3Main = view.findViewById(R.id.recyclerLayoutFragment3Main);
        layout_3_main_menu = view.findViewById(R.id.layout_3_main_menu);
        // The menu icon opens the activity's drawer, which is locked against swiping open.
        layout_3_main_menu.setOnClickListener(menu -> ((DrawerLayout) requireActivity().findViewById(R.id.activity_main_layout_drawer)).openDrawer(GravityCompat.START));
        toolbarLayoutFragment3Main = view.findViewById(R.id.toolbarLayoutFragment3Main);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext() , 2);
        recyclerLayoutFragment3Main.setLayoutManager(gridLayoutManager);

        viewModel.getBusinessCard(idBusinessCard).observe(getViewLifecycleOwner(), businessCard -> {
            if (businessCard != null) {
                // setting top bar data
                txtLayoutFragment3MainTitle.setText(businessCard.getCompanyName());

                // replaceLogoSource removes the observers of the previous logo LiveData first, so
                // repeated card emissions do not pile up observers that each load a logo into the
                // same ImageView.
                replaceLogoSource(viewModelLocalImage.getLocalImageByLink(businessCard.getCompanyLogoLink())).observe(getViewLifecycleOwner(), companyLogo -> {
                    if (companyLogo != null) {
                        Glide.with(requireContext())
                                .load(companyLogo.getLocal_storage_file_path())
                                .error(R.drawable.app_icon)
                                .into(imgLayoutFragment3MainIcon);
                    } else {
                        // No stored image exists for this link yet, so a download is requested;
                        // Glide's error drawable only covers a stored path that fails to load.
                        viewModelLocalImage.download(businessCard.getCompanyLogoLink());
                    }
                });
            }
        });



        animRotateRefresh = AnimationUtils.loadAnimation(requireContext() , R.anim.anim_rotate_refresh);
        imgLayoutFragment3MainRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLayoutFragment3MainRefresh.startAnimation(animRotateRefresh);
                // The deletes run on the database executor, off the main thread, in a fixed order:
                // card, theme and icons are removed before the fresh download is requested.
                DatabaseLayout.databaseWriteExecutor.execute(()->{
                    // These locals shadow the field themeId and are read again from the arguments;
                    // both fall back to 0 when there are none.
                    int businessCardId = 0;
                    int themeId = 0;
                    if (getArguments() != null) {
                        businessCardId = getArguments().getInt("businessCard", 0);
                        themeId = getArguments().getInt("themeId", 0);
                    }
                    viewModel.deleteCardById(businessCardId);
                    viewModel.deleteAppThemeById(themeId);
                    viewModel.deleteIconsByBusinessCardId(businessCardId);
                    viewModel.downloadBusinessCardContent(businessCardId , themeId);
                });
            }
        });

        // Uses whatever font is global right now; the theme observer below replaces it once the
        // theme's font has loaded.
        txtLayoutFragment3MainTitle.setTypeface(Parameters.appFont);
        txtLayoutFragment3MainTitle.setSelected(true);


        // Theme colors are stored without the leading '#', so "1E88E5" is parsed as "#1E88E5".
        viewModel.getAppTheme(themeId).observe(getViewLifecycleOwner(), cashAppTheme -> {
            if (cashAppTheme != null) {
                changeScreenDesign(cashAppTheme , view);
                txtLayoutFragment3MainTitle.setTextColor(Color.parseColor("#" + cashAppTheme.getAccentColor()));

                imgLayoutFragment3MainRefresh.setImageTintList(ColorStateList.valueOf(Color.parseColor("#" + cashAppTheme.getAccentColor())));
                // The adapter is created further down, but a LiveData observer does not fire
                // before the view lifecycle has started, so adapterRecyclerIcons exists when this
                // callback refreshes it.
                Parameters.downloadFont(requireContext(), cashAppTheme.getAppFont(), new FontLoaded() {
                    @Override
                    public void fontLoaded(Typeface typeface) {
                        Parameters.appFont  = typeface;
                        adapterRecyclerIcons.refresh();
                        txtLayoutFragment3MainTitle.setTypeface(Parameters.appFont, Typeface.BOLD);
                    }
                });
            }
        });

        // Global reference to the hosting activity; onDestroy clears it only if it still points to
        // this activity.
        Parameters.pesColorPickerActivity = getActivity();


        adapterRecyclerIcons = new AdapterRecyclerIcons<BusinessData>(AdapterRecyclerIcons.LAYOUT_3, viewModelLocalImage, getViewLifecycleOwner(), businessData -> {
                // Saved before navigating away, so the returning list emission can scroll back
                // near the tapped icon.
                scrolling = gridLayoutManager.findLastVisibleItemPosition();

                    // The checks run in order: "shopping" always opens the store activity;
                    // otherwise a subCount of exactly 0 opens the web view with the whole item as
                    // JSON; a null or non-zero subCount opens the content screen with the item id
                    // and the theme.
                    if (businessData.getFunctionality().equals("shopping")) {
                        Intent intent = new Intent(requireContext(), MainActivity.class);
                        intent.putExtra("businessId", businessData.getId_business_card());
                        intent.putExtra("businessAppThemeId", themeId);
                        startActivity(intent);
                    } else if (businessData.getSubCount() != null && businessData.getSubCount() == 0) {
                        Gson gson = new Gson();
                        String objString = gson.toJson(businessData);
                        Layout3MainDirections.ActionLayout3MainToLayout3WebView action = Layout3MainDirections.actionLayout3MainToLayout3WebView(objString);
                        Navigation.findNavController(view).navigate(action);
                    } else {
                        Layout3MainDirections.ActionLayout3MainToLayout3Content action = Layout3MainDirections.actionLayout3MainToLayout3Content(businessData.getId(), themeId);
                        Navigation.findNavController(view).navigate(action);
                    }
        });
        recyclerLayoutFragment3Main.setAdapter(adapterRecyclerIcons);
        viewModel.getBusinessData(idBusinessCard).observe(getViewLifecycleOwner(), list -> {
            // An empty list is ignored, so the grid keeps whatever it showed before.
            if (list.size() > 0) {
                adapterRecyclerIcons.submitList(list);
                // A value of 0 means no icon has been tapped yet, or the tap was on the first
                // position, so no scroll is needed.
                if (scrolling > 0) {
                    recyclerLayoutFragment3Main.smoothScrollToPosition(scrolling);
                }
            }
        });


        return view;
    }

    /**
     * Builds '#'-prefixed color strings from the theme, sets the layout direction, then applies
     * the colors; the direction is set outside the try, so it applies even when a color fails to
     * parse.
     */
    private void changeScreenDesign(CashAppTheme cashAppTheme, View view) {
        String primaryDarkColor = "#" + cashAppTheme.getDarkPrimaryColor();
        String primaryColor = "#" + cashAppTheme.getPrimaryColor();
        String accentColor = "#" + cashAppTheme.getAccentColor();

        if (cashAppTheme.getIsRTL())
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        // A parse failure skips every later step: a bad primary color also leaves the menu tint
        // and the status bar unchanged.
        try {
            toolbarLayoutFragment3Main.setBackgroundColor(Color.parseColor(primaryColor));
            layout_3_main_menu.setImageTintList(ColorStateList.valueOf(Color.parseColor(accentColor)));
            applyVisualIdentity(primaryDarkColor);
        } catch (Exception ignored) {
        }
    }

    /**
     * Status bar colors only take effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Both changes
     * apply to the activity window, so they remain after this fragment is gone.
     */
    void applyVisualIdentity(String darkColor) {
        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(darkColor));
    }

    /**
     * Generic, so the caller keeps the source's element type when it chains observe onto the
     * returned value.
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

    @Override
    public void onDestroy() {
        // Clears the global only when it still holds this fragment's activity, so a reference set
        // by another fragment is left alone.
        if (Parameters.pesColorPickerActivity == getActivity()) {
            Parameters.pesColorPickerActivity = null;
        }
        super.onDestroy();
    }
}
