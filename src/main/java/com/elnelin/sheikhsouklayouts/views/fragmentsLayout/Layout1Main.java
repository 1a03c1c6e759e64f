/*
 * Runs the main screen of layout 1 for one business card, whose id and theme id come from the
 * fragment arguments under "businessCard" and "themeId". It observes the card for the title and
 * logo, the theme for colors, layout direction and font, and the card's business data list, which
 * fills a vertical RecyclerView through AdapterRecyclerIcons. Tapping an item opens a
 * functionality, the content screen or the sub-icons screen. The refresh button deletes the cached
 * card, theme and icons on the database write executor and asks for a new download. The static
 * Parameters fields appFont and pesColorPickerActivity are shared state.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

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
import androidx.lifecycle.Observer;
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
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Constants;
import com.elnelin.sheikhssouk.utils.Parameters;

public class Layout1Main extends Fragment {

    private int idBusinessCard;
    private int themeId;

    private TextView title;
    private ImageView ivToolbarImage;
    private ImageView mIvMenu;

    private Toolbar toolbar;
    private RecyclerView mRvMainIcon;
    private MainActivityLayoutViewModel viewModel;
    private ViewModelLocalImage viewModelLocalImage;
    /**
     * Last visible position, recorded when an item is tapped. It lives on the fragment rather than
     * the view, so the list observer can scroll back to it after the view is rebuilt.
     */
    private int scrolling = 0;
    private int businessCardId = 0;
    private int appThemeId = 0;
    private AdapterRecyclerIcons<BusinessData> adapterRecyclerIcons;
    private ImageView imgLayoutFragment1MainRefresh;
    private Animation animRotateRefresh;
    /**
     * Removes the observer added by the latest observeLogo call; it is null until the first call.
     */
    private Runnable detachLogo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so this screen shares their instances with
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityLayoutViewModel.class);
        viewModelLocalImage = new ViewModelProvider(requireActivity()).get(ViewModelLocalImage.class);
        Bundle data = getArguments();
        if (data != null) {
            // Missing arguments leave both ids at 0.
            idBusinessCard = data.getInt("businessCard", 0);
            themeId = data.getInt("themeId", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layouts_fragment_1_main, container, false);

        title = v.findViewById(R.id.layout_1_main_title);

                imgLayoutFragment1MainRefresh = v.findViewById(R.id.imgLayoutFragment1MainRefresh);
        ivToolbarImage = v.findViewById(R.id.layout_1_main_toolbar_image);
        mRvMainIcon = v.findViewById(R.id.layout_1_main_recyclerview);
        mIvMenu = v.findViewById(R.id.layout_1_main_menu);
        // The menu icon opens the activity's drawer, which is locked against swiping open.
        mIvMenu.setOnClickListener(menu -> ((DrawerLayout) requireActivity().findViewById(R.id.activity_main_layout_drawer)).openDrawer(GravityCompat.START));
        toolbar = v.findViewById(R.id.main_activity_layout_1_toolbar);


        // Declared final so the tap handler can read the last visible position from it.
        final LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMainIcon.setLayoutManager(manager);


        viewModel.getBusinessCard(idBusinessCard).observe(getViewLifecycleOwner(), businessCard -> {
            if (businessCard != null) {
                businessCardId = businessCard.getBusinessCardId();
                appThemeId = businessCard.getThemeId();

                title.setText(businessCard.getCompanyName());

                // observeLogo detaches the previous logo observer first, so each new card
                // emission, possibly with a different logo link, leaves a single logo observer
                // attached. A stored image is loaded with app_icon as Glide's error fallback; no
                // stored image starts a download.
                observeLogo(viewModelLocalImage.getLocalImageByLink(businessCard.getCompanyLogoLink()), localImage -> {
                    if(localImage != null) {
                        Glide.with(requireContext()).load(localImage.getLocal_storage_file_path()).error(R.drawable.app_icon).into(ivToolbarImage);
                    }else{
                        viewModelLocalImage.download(businessCard.getCompanyLogoLink());
                    }
                });
            }
        });
        // Shows the font already held in Parameters until the theme's font loads; the callback
        // below then replaces it in bold.
        title.setTypeface(Parameters.appFont);
        title.setSelected(true);

        viewModel.getAppTheme(themeId).observe(getViewLifecycleOwner(), cashAppTheme -> {
            if (cashAppTheme != null) {
                changeScreenDesign(cashAppTheme, v);
                title.setTextColor(Color.parseColor("#"+cashAppTheme.getAccentColor()));
                imgLayoutFragment1MainRefresh.setImageTintList(ColorStateList.valueOf(Color.parseColor("#"+cashAppTheme.getAccentColor())));
                // The loaded font becomes the shared appFont, and refreshing the adapter lets the
                // list items pick it up.
                Parameters.downloadFont(requireContext(), cashAppTheme.getAppFont(), new FontLoaded() {
                    @Override public void fontLoaded(Typeface font) {
                        Parameters.appFont = font;
                        adapterRecyclerIcons.refresh();
                        title.setTypeface(Parameters.appFont, Typeface.BOLD);
                    }
                });
            }
        });
        // Static activity reference, cleared in onDestroy.
        Parameters.pesColorPickerActivity = getActivity();
        // The tap handler checks in order. "shopping" and then "learn" go to
        // Constants.openFunctionality with the item's business card id. Otherwise a subCount of
        // exactly 0 opens the content screen with the item serialized to JSON. Everything else,
        // including a null subCount, opens the sub-icons screen with the item id, themeId and the
        // card id as a string. For example, an item with another functionality and subCount 3 goes
        // to sub-icons.
        adapterRecyclerIcons = new AdapterRecyclerIcons<>(AdapterRecyclerIcons.LAYOUT_1, viewModelLocalImage,getViewLifecycleOwner(), data -> {
            scrolling = manager.findLastVisibleItemPosition();
            if (data.getFunctionality().equals("shopping")) {
                Constants.openFunctionality(requireContext(), "shopping", data.getId_business_card(),themeId );
            } else if (data.getFunctionality().equals("learn")) {
                Constants.openFunctionality(requireContext(),"learn", data.getId_business_card(),themeId);
            } else if (data.getSubCount() != null && data.getSubCount() == 0) {
                String objString = new Gson().toJson(data);
                Layout1MainDirections.ActionLayout1MainToLayout1Content action = Layout1MainDirections.actionLayout1MainToLayout1Content(objString, themeId);
                Navigation.findNavController(v).navigate(action);
            } else {
                Layout1MainDirections.ActionLayout1MainToLayout1SubIcons action = Layout1MainDirections.actionLayout1MainToLayout1SubIcons(data.getId(), themeId, idBusinessCard + "");
                Navigation.findNavController(v).navigate(action);
            }
        });
        mRvMainIcon.setAdapter(adapterRecyclerIcons);
        // An empty list is ignored, so the adapter keeps its previous items. A non-empty list is
        // submitted, and the recorded position is restored when it is above 0.
        viewModel.getBusinessData(idBusinessCard).observe(getViewLifecycleOwner(), businessDataList -> {
            if (businessDataList.size() > 0) {
                adapterRecyclerIcons.submitList(businessDataList);
                if (scrolling > 0)
                    mRvMainIcon.smoothScrollToPosition(scrolling);
            }
        });

        // One Animation instance is loaded once and reused on every tap.
        animRotateRefresh = AnimationUtils.loadAnimation(requireContext(),R.anim.anim_rotate_refresh);
        imgLayoutFragment1MainRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLayoutFragment1MainRefresh.startAnimation(animRotateRefresh);
                // The deletes and the download request run off the main thread, in this order:
                // card, theme, icons, then the download for the same ids. The ids are reread from
                // the arguments into locals, with the same keys and 0 defaults.
                DatabaseLayout.databaseWriteExecutor.execute(() -> {
                    Bundle data = getArguments();
                    int businessCardId=0, themeId=0;
                    if(data != null){
                        businessCardId = data.getInt("businessCard", 0);
                        themeId = data.getInt("themeId", 0);
                    }
                    viewModel.deleteCardById(businessCardId);
                    viewModel.deleteAppThemeById(themeId);
                    viewModel.deleteIconsByBusinessCardId(businessCardId);
                    viewModel.downloadBusinessCardContent(businessCardId,themeId);
                });
            }
        });

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // Clears the static reference only while it still points to this fragment's activity, so a
        // value set for a different activity stays.
        if (Parameters.pesColorPickerActivity == getActivity()) {
            Parameters.pesColorPickerActivity = null;
        }
        super.onDestroy();
    }

    /**
     * Generic, so any LiveData can be tracked. It stores a Runnable that removes exactly this
     * LiveData and observer pair, and the next call runs that Runnable before observing.
     */
    private <T> void observeLogo(LiveData<T> image, Observer<T> observer) {
        if (detachLogo != null) detachLogo.run();
        image.observe(getViewLifecycleOwner(), observer);
        detachLogo = () -> image.removeObserver(observer);
    }

    private void changeScreenDesign(CashAppTheme cashAppTheme, View v) {
        // The theme's colors are prefixed with "#" for Color.parseColor, so a stored "3366FF"
        // becomes "#3366FF".
        String colorStatusAndNavigationBar = "#" + cashAppTheme.getDarkPrimaryColor();
        String colorActionBar = "#" + cashAppTheme.getPrimaryColor();
        String colorAccent = "#" + cashAppTheme.getAccentColor();

        // Only an isRTL of true gives a right-to-left root layout; anything else gives
        // left-to-right.
        if (cashAppTheme.getIsRTL() == true) {
            v.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            v.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // A malformed color string also throws inside this block and is swallowed, which skips the
        // remaining steps.
        try {
            toolbar.setBackgroundColor(Color.parseColor(colorActionBar));
            mIvMenu.setImageTintList(ColorStateList.valueOf(Color.parseColor(colorAccent)));
            applyVisualIdentity(colorStatusAndNavigationBar);
        } catch (Exception e) {
            // it is not allowed to access fragment while it is not attached to an activity.
        }
    }

    /**
     * Sets only the status bar color. requireActivity throws IllegalStateException when the
     * fragment is detached, and the catch in changeScreenDesign absorbs it.
     */
    void applyVisualIdentity(String colorStatusAndNavigationBar) {
        Window window = requireActivity().getWindow();
        // let the window draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color for status bar
        window.setStatusBarColor(Color.parseColor(colorStatusAndNavigationBar));
    }
}
