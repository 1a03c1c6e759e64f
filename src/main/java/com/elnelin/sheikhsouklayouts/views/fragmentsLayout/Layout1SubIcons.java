/*
 * Shows the sub-items of one business card as a vertical list. It reads the business id and theme
 * id from its arguments in onCreate. onCreateView wires the list, the title, the logo, the theme
 * colours and font, and a refresh button that clears cached rows and downloads them again.
 * onViewCreated observes the sub-icons for the icon id and feeds non-empty lists to the adapter,
 * then scrolls back to the position saved when an item was clicked. Clicking an item serialises it
 * to JSON with Gson and navigates to the content screen with the theme id. Both view models come
 * from the activity's ViewModelProvider, so they are shared with other fragments of that activity.
 */
package com.elnelin.sheikhsouklayouts.views.fragmentsLayout;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Parameters;

public class Layout1SubIcons extends Fragment {

    private ViewModelLocalImage viewModelLocalImage;
    /**
     * Parsed from the "idBusiness" string argument, which is passed as a String and converted here
     * to the int the view model expects.
     */
    private int idBusinessCard;
    private int themeId;

    private Toolbar toolbar;
    private ImageView ivToolbarImage;
    private ImageView imgLayoutFragment1SubIconRefresh;
    private TextView title;

    private RecyclerView mRvSubIcons;
    private AdapterRecyclerIcons<BusinessData> mAdapterRvIcon;

    private MainActivityLayoutViewModel viewModel;

    /**
     * Holds the last visible list position, recorded just before navigating to content. The value
     * lives in the fragment rather than the view, so the list can scroll back when it is delivered
     * again. It stays 0 until the first click.
     */
    private int scrolling = 0;

    private Animation animRotateRefresh;

    /**
     * The logo LiveData currently observed. trackLogoImage keeps it so earlier logo observers can
     * be removed when a new card arrives.
     */
    private LiveData<?> logoImageLiveData;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so cached data and downloads are shared with the other screens
        // of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityLayoutViewModel.class);
        viewModelLocalImage =  new ViewModelProvider(requireActivity()).get(ViewModelLocalImage.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key falls back to "0", so the id becomes 0. A non-numeric string makes
            // Integer.parseInt throw NumberFormatException; for example, "42" becomes 42.
            String idBusiness = arguments.getString("idBusiness", "0");
            idBusinessCard = Integer.parseInt(idBusiness);
            themeId = arguments.getInt("themeId", 0);
            Log.d("JHDGSJFJDSVJV", "" + idBusinessCard +
                    ", " +
                    themeId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.layouts_fragment_1_sub_icons,
                container,
                false);

        toolbar = view.findViewById(R.id.sub_icon_activity_layout_1_toolbar);
        title = view.findViewById(R.id.layout_1_sub_icon_title);
        imgLayoutFragment1SubIconRefresh = view.findViewById(R.id.imgLayoutFragment1SubIconRefresh);
        ivToolbarImage = view.findViewById(R.id.layout_1_sub_icon_toolbar_image);

        //RecyclerView
        mRvSubIcons = view.findViewById(R.id.layout_1_recycler_sub_icons);
        // Declared final because the click lambda reads its last visible position.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false);
        mRvSubIcons.setLayoutManager(linearLayoutManager);
        mAdapterRvIcon = new AdapterRecyclerIcons<>(
                AdapterRecyclerIcons.LAYOUT_1,
                viewModelLocalImage,
                getViewLifecycleOwner(),
                data -> {
                    // Saves the position before leaving so onViewCreated can scroll back on
                    // return.
                    scrolling = linearLayoutManager.findLastVisibleItemPosition();
                    Gson gson = new Gson();
                    // The clicked item is sent as a JSON string because the content action takes a
                    // String argument rather than the object itself.
                    String jsonData = gson.toJson(data);
                    Layout1SubIconsDirections.ActionLayout1SubIconsToLayout1Content action =
                            Layout1SubIconsDirections.actionLayout1SubIconsToLayout1Content(
                                    jsonData,
                                    themeId);
                    Navigation.findNavController(view).navigate(action);
                });

        mRvSubIcons.setAdapter(mAdapterRvIcon);

        // Each card emission sets the title and starts a fresh logo observation. A null emission,
        // for example after the refresh deletes the card, leaves the current title and logo in
        // place.
        viewModel.getBusinessCard(idBusinessCard)
                .observe(getViewLifecycleOwner(),
                        cashBusinessCard -> {
                            if (cashBusinessCard != null){
                                Log.d("JHHGSDJGBFGDSKJGBKJGBV", "" +
                                        idBusinessCard);
                                title.setText(cashBusinessCard.getCompanyName());
                                // Goes through trackLogoImage so a new emission drops observers on
                                // the previous link's LiveData. Without this, old logo observers
                                // would keep firing into the same ImageView.
                                trackLogoImage(viewModelLocalImage.getLocalImageByLink(cashBusinessCard.getCompanyLogoLink()))
                                        .observe(getViewLifecycleOwner(),
                                                iconLocalImage -> {
                                                    if (iconLocalImage != null){
                                                        Glide.with(requireContext())
                                                                .load(iconLocalImage.getLocal_storage_file_path())
                                                                .error(R.drawable.app_icon).into(ivToolbarImage);
                                                    }else {
                                                        // With no local record for the logo link, a download
                                                        // is requested instead of loading an image.
                                                        viewModelLocalImage.download(
                                                                cashBusinessCard
                                                                        .getCompanyLogoLink());
                                                    }
                                                });
                            }
                        });
        // Applies whatever font is already in Parameters.appFont, until the theme's own font
        // finishes loading below.
        title.setTypeface(Parameters.appFont);
        title.setSelected(true);

        viewModel.getAppTheme(themeId).observe(getViewLifecycleOwner(), cashAppTheme -> {
            if (cashAppTheme != null) {
                changeScreenDesign(cashAppTheme, view);
                // The theme stores colours without a leading '#', so one is added; "FF5722"
                // becomes "#FF5722". A malformed value makes Color.parseColor throw
                // IllegalArgumentException.
                title.setTextColor(Color.parseColor("#" + cashAppTheme.getAccentColor()));
                imgLayoutFragment1SubIconRefresh.setImageTintList(ColorStateList.valueOf(Color.parseColor("#" + cashAppTheme.getAccentColor())));
                //Font
                Parameters.downloadFont(requireContext(), cashAppTheme.getAppFont(), new FontLoaded() {
                    @Override
                    public void fontLoaded(Typeface typeface) {
                        Parameters.appFont = typeface;
                        mAdapterRvIcon.refresh();
                        title.setTypeface(Parameters.appFont, Typeface.BOLD);
                    }

                });
            }
        });
        //Animations
        animRotateRefresh = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_rotate_refresh);
        imgLayoutFragment1SubIconRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgLayoutFragment1SubIconRefresh.startAnimation(animRotateRefresh);
                // Clear the cached card, theme and icons, then download them again
                DatabaseLayout.databaseWriteExecutor.execute(() -> {
                    int id = 0;
                    int idTheme = 0;
                    if (getArguments() != null) {
                        String idBusiness = getArguments().getString("idBusiness", "0");
                        id = Integer.parseInt(idBusiness);
                        idTheme = getArguments().getInt("themeId", 0);
                    }
                    viewModel.deleteCardById(id);
                    viewModel.deleteAppThemeById(idTheme);
                    viewModel.deleteIconsByBusinessCardId(id);
                    viewModel.downloadBusinessCardContent(id, idTheme);
                });
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws IllegalArgumentException if "id_icon", "themeId" or "idBusiness" is
        // missing. This local themeId reads the same key as the field set in onCreate.
        int idIcon = Layout1SubIconsArgs.fromBundle(getArguments()).getIdIcon();
        int themeId = Layout1SubIconsArgs.fromBundle(getArguments()).getThemeId();

        viewModel.getSubIcons(idIcon, themeId).observe(getViewLifecycleOwner(), businessData -> {
            // Null or empty lists are ignored, so the adapter keeps the previous list instead of
            // going blank.
            if (businessData != null && businessData.size() > 0){
                mAdapterRvIcon.submitList(businessData);
                // Scrolls only for positions above 0, because the list already starts at the top.
                if (scrolling > 0 ){
                    mRvSubIcons.smoothScrollToPosition(scrolling);
                }
            }
        });

        viewModel.getAppTheme(themeId).observe(getViewLifecycleOwner(), cashAppTheme -> {
            if (cashAppTheme != null) {
                changeScreenDesign(cashAppTheme, view);
            }
        });
    }

    /**
     * Removes all observers this view owner placed on the previous logo LiveData, then remembers
     * the new one and returns it unchanged for chaining.
     */
    private <T> LiveData<T> trackLogoImage(LiveData<T> liveData) {
        if (logoImageLiveData != null) {
            logoImageLiveData.removeObservers(getViewLifecycleOwner());
        }
        logoImageLiveData = liveData;
        return liveData;
    }

    /**
     * Change The Screen Direction depend on the AppThemeCash
     * @param view this Fragment view
     */
    private void changeScreenDesign(CashAppTheme cashAppTheme, View view) {
        // Sets right-to-left or left-to-right for the whole fragment view, which also mirrors its
        // child layouts, based on the theme's RTL flag.
        if (cashAppTheme.getIsRTL()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }
}
