/*
 * Shows a profile screen whose tabs come from a list of labels: a ViewPager2 driven by
 * AdapterViewPagerProfileRecyclerView, with a TabLayoutMediator taking each tab's text from
 * profileOptionsList. onCreate wires the pager and the tabs. It then observes the user list held
 * by MainActivity.viewModelTheUser, writes a single stored user back to
 * MainActivity.theCurrentUser, and switches between a four-label and a three-label set. When
 * MainActivity.idBusinessAppTheme is set, it also observes a CashAppTheme and recolours the tabs,
 * pager, status bar and background from it, passing the same theme to the adapter.
 */
package com.elnelin.sheikhsoukstore.Views;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.viewModels.MainActivityLayoutViewModel;
import com.elnelin.sheikhsoukstore.Adapters.AdapterViewPagerProfileRecyclerView;
import com.elnelin.sheikhsoukstore.Models.Entities.TheUser;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.utils.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileActivity extends AppCompatActivity {
    private ViewPager2 vpProfileActivity;
    private TabLayout tlProfileActivityHeader;
    private AdapterViewPagerProfileRecyclerView adapterViewPagerProfileRecyclerView;

    /**
     * Starts as the four-label set. The observer below replaces this field with a new list instead
     * of editing it, and the tab mediator reads whichever list the field holds when it labels a
     * tab.
     */
    private List<String> profileOptionsList = new ArrayList<>(Arrays.asList("الطلبات", "المفضلة", "الدعم", "الإعدادات"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        vpProfileActivity = findViewById(R.id.vpProfileActivity);
        tlProfileActivityHeader = findViewById(R.id.tlProfileActivityHeader);

        adapterViewPagerProfileRecyclerView = new AdapterViewPagerProfileRecyclerView(this, profileOptionsList);
        vpProfileActivity.setAdapter(adapterViewPagerProfileRecyclerView);
        adapterViewPagerProfileRecyclerView.setData(profileOptionsList);

        // attach() comes after setAdapter above because the mediator builds one tab per adapter
        // item; from then on it keeps the selected tab in step with the pager position.
        new TabLayoutMediator(tlProfileActivityHeader, vpProfileActivity, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(profileOptionsList.get(position));
            }
        }).attach();

        // Each emission picks the labels. Exactly one stored user is copied to
        // MainActivity.theCurrentUser; a user id of -1 then gets the three-label set plus a toast,
        // and any other id gets the four-label set. Zero or several users also get the three-label
        // set.
        MainActivity.viewModelTheUser.getTheUserList().observe(this, new Observer<List<TheUser>>() {
            @Override
            public void onChanged(List<TheUser> theUsers) {
                Log.d("the_user", "onChanged: " + theUsers.size());
                if (theUsers.size() == 1) {
                    MainActivity.theCurrentUser = theUsers.get(0);
                    if (MainActivity.theCurrentUser.getUserId() == -1) {
                        Toast.makeText(ProfileActivity.this.getBaseContext(), "يرجى تسجيل الدخول لمتابعة الطلبات!", Toast.LENGTH_SHORT).show();
                        profileOptionsList = new ArrayList<>(Arrays.asList("الحساب", "المفضلة", "الدعم"));
                        adapterViewPagerProfileRecyclerView.setData(profileOptionsList);
                    } else {
                        profileOptionsList = new ArrayList<>(Arrays.asList("الطلبات", "المفضلة", "الدعم", "الإعدادات"));
                        adapterViewPagerProfileRecyclerView.setData(profileOptionsList);
                    }
                }
                else {
                    profileOptionsList = new ArrayList<>(Arrays.asList("الحساب", "المفضلة", "الدعم"));
                    adapterViewPagerProfileRecyclerView.setData(profileOptionsList);
                }
            }
        });

        // When the id is -1 no theme is observed and the layout keeps its default colours; a null
        // theme emission is ignored the same way.
        if (MainActivity.idBusinessAppTheme != -1) {
            new ViewModelProvider(this).get(MainActivityLayoutViewModel.class).getAppTheme(MainActivity.idBusinessAppTheme).observe(this, (cashAppTheme -> {
                if (cashAppTheme != null) {
                    changeScreenDesign(cashAppTheme, findViewById(R.id.activity_profile));
                    adapterViewPagerProfileRecyclerView.setAppTheme(cashAppTheme);
                }
            }));
        }

        // This runs synchronously, possibly before the observer above has fired, so
        // MainActivity.theCurrentUser must already be non-null here or getUserId throws a
        // NullPointerException.
        if (MainActivity.theCurrentUser.getUserId() == -1) {
            Toast.makeText(ProfileActivity.this, "يرجى تسجيل الدخول لمتابعة الطلبات!", Toast.LENGTH_SHORT).show();
        } else {
            adapterViewPagerProfileRecyclerView.setData(profileOptionsList);
        }
    }

    /**
     * Theme colours are stored without the leading '#', so one is prepended to each, e.g. a stored
     * "1E88E5" becomes "#1E88E5", which Color.parseColor accepts.
     */
    private void changeScreenDesign(CashAppTheme cashAppTheme, View view) {
        String hexColorDarkPrimary = "#" + cashAppTheme.getDarkPrimaryColor();
        String hexColorPrimary = "#" + cashAppTheme.getPrimaryColor();
        String hexColorAccent = "#" + cashAppTheme.getAccentColor();

        if (cashAppTheme.getIsRTL()) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // Color.parseColor throws IllegalArgumentException on a malformed value. The catch keeps
        // the activity running, but every colour step after the failing one in this block is
        // skipped, including the status bar colour.
        try {
            tlProfileActivityHeader.setSelectedTabIndicatorColor(Color.parseColor(hexColorAccent));
            tlProfileActivityHeader.setBackgroundColor(Color.parseColor(hexColorPrimary));
            // The pager gets a see-through variant of the primary colour, built by
            // Constants.setTransparent from the two transparency constants.
            vpProfileActivity.setBackgroundColor(Color.parseColor(Constants.setTransparent(hexColorPrimary, Constants.transparency1, Constants.transparency2)));
            applyVisualIdentity(hexColorDarkPrimary);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The background image loads asynchronously. onLoadCleared does nothing, so the view keeps
        // the last drawable it was given, and without a link the view keeps its existing
        // background.
        if (cashAppTheme.getAppBackgroundPictureLink() != null) {
            Glide.with(this).load(cashAppTheme.getAppBackgroundPictureLink()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    view.setBackground(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    private void applyVisualIdentity(String darkPrimaryColor) {
        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds,
        // which is why the flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor(darkPrimaryColor));
    }
}
