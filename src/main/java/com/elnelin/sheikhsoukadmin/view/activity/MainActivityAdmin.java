/*
 * Builds a four-page tabbed editor whose page order, tab titles and add-button switch must stay
 * aligned. onCreate reads the token, creates activity-scoped view models and starts their
 * downloads with that token. Two add buttons open EditActivityAdmin with FragmentNumber 1 for
 * icons or 2 for news, and each button is shown only on its own tab. A session-end signal wipes
 * the stored login data and sends the user back to AdminLoginActivity.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterViewPager;
import com.elnelin.sheikhsoukadmin.view.fragments.AppThemeFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.IconsTableFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.JobDetailsFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.NewsTableFragment;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminFontViewModel;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelAppTheme;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelIcon;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelJobDetails;
import com.elnelin.sheikhsoukadmin.viewmodel.AdminViewModelNews;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.AdminLoginActivity;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.elnelin.sheikhssouk.utils.Parameters;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Admin editor with pages for job details, app theme, icons and news. It loads their data with the
 * stored token on creation and clears the view models on destroy.
 */
public class MainActivityAdmin extends AppCompatActivity {
    private AdminViewModelJobDetails adminViewModelJobDetails;
    private AdminViewModelAppTheme adminViewModelAppTheme;
    private AdminViewModelNews adminViewModelNews;
    private AdminViewModelIcon adminViewModelIcon;
    private AdminFontViewModel adminFontViewModel;
    /**
     * Public static so other classes can read them. Each onCreate reads the token from Paper and
     * the business id from the login screen's adminPanelBusinessId.
     */
    public static String UserToken ;
    public static int adminBusinessId ;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private AdapterViewPager adapterViewPager;
    private View activity_layout;
    private Button btnAddNewIcon;
    private Button btnAddNewNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_activity_main_admin);
        // Paper has to be initialised before the token is read on the next line.
        Paper.init(this);
        UserToken = Paper.book().read("UserToken","");
        // The business id is copied once at creation. A later change to the login screen's field
        // is not seen until onCreate runs again.
        adminBusinessId = AdminLoginActivity.adminPanelBusinessId;
        activity_layout = findViewById(R.id.main_activity_admin);

        tabLayout =findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        btnAddNewIcon = findViewById(R.id.btnAddNewIcon);
        btnAddNewNews = findViewById(R.id.btnAddNewNews);
        /**
         * creating fragments in viewPager ...
         */
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The add order fixes pager positions 0 to 3. tabNames and the cases in onTabSelected rely
        // on the same order.
        JobDetailsFragment fragment1 = new JobDetailsFragment();
        AppThemeFragment fragment2 = new AppThemeFragment();
        IconsTableFragment fragment3 = new IconsTableFragment();
        NewsTableFragment fragment4 = new NewsTableFragment();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        adapterViewPager = new AdapterViewPager(this,fragments);
        viewPager.setAdapter(adapterViewPager);
        viewPager.setUserInputEnabled(true);
        // With four pages, a limit of 4 keeps all of them attached, so swiping never recreates
        // one.
        viewPager.setOffscreenPageLimit(4);


        // Glide loads the background drawable asynchronously with the application context, so the
        // request is bound to the application, not this activity. The target sets the drawable as
        // the root layout's background once it is ready.
        Glide.with(getApplicationContext()).load(R.drawable.app_background).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                activity_layout.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });


        // ViewModelProvider(this) scopes each view model to this activity. A recreated activity
        // after a configuration change gets the same instances back.
        adminViewModelJobDetails = new ViewModelProvider(this).get(AdminViewModelJobDetails.class);
        adminViewModelAppTheme = new ViewModelProvider(this).get(AdminViewModelAppTheme.class);
        adminViewModelIcon = new ViewModelProvider(this).get(AdminViewModelIcon.class);
        adminViewModelNews = new ViewModelProvider(this).get(AdminViewModelNews.class);
        adminFontViewModel = new ViewModelProvider(this).get(AdminFontViewModel.class);
        // Three downloads take the stored token; an empty string is passed when no token is
        // stored. The font view model downloads without a token.
        adminViewModelJobDetails.downloadData(UserToken);
        adminViewModelAppTheme.downloadData(UserToken);
        adminViewModelIcon.downloadData(UserToken);
        adminFontViewModel.downloadData();

        // When the session flag turns false, a toast shows the shared session message. The code
        // then clears the remember flag, the token and every feature flag (the same keys
        // FunctionalityAdmin's logout clears), opens the login screen and finishes this activity.
        Parameters.tokenSessionEnd.observe(this, session -> {
            if(!session)
            {
                ToastGenerate.getInstance(this).createToastMessage(Parameters.tokenSessionEndMessage,2);
                Paper.book().write("RememberAdminLogin",false);
                Paper.book().delete("UserToken");
                Paper.book().delete("blog");
                Paper.book().delete("learn");
                Paper.book().delete("normal");
                Paper.book().delete("curriculumVitae");
                Paper.book().delete("delivery");
                Paper.book().delete("gallery");
                Paper.book().delete("webApp");
                Paper.book().delete("news_feed");
                Paper.book().delete("shopping");
                startActivity(new Intent(this, AdminLoginActivity.class));
                finish();
            }
        });

        btnAddNewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends FragmentNumber 1 with no "id" extra, so EditActivityAdmin defaults id to
                // -1 and opens the add-icon form.
                Intent intent = new Intent(MainActivityAdmin.this.getBaseContext(), EditActivityAdmin.class);
                intent.putExtra("FragmentNumber",1);
                startActivity(intent);
            }
        });

        btnAddNewNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends FragmentNumber 2 with no id, so EditActivityAdmin opens the add-news form.
                Intent intent = new Intent(MainActivityAdmin.this.getBaseContext(), EditActivityAdmin.class);
                intent.putExtra("FragmentNumber",2);
                startActivity(intent);
            }
        });
        /**
         * preparing tabLayout ...
         */
        final String[] tabNames = new String[]{"معلومات العمل","الشكل والتصميم","الأزرار و المحتوى","الأخبار"};
        TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy()
        {
          @Override
          public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
              // position indexes tabNames directly, so the array needs one title for each of the
              // four pages.
              tab.setText(tabNames[position]);
          }
        };
        tabLayout.setTabTextColors(getResources().getColor(R.color.colorPrimaryDark), Color.WHITE);
        // attach() needs the adapter already set, because it creates one tab per adapter page.
        new TabLayoutMediator(tabLayout,viewPager,strategy).attach();

        // Both buttons keep their layout visibility until a tab change fires this listener.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: position 2 (icons page) shows only the icon button, and position 3
                // (news page) shows only the news button. Positions 0 and 1 hide both.
                int position = tab.getPosition();
                switch (position)
                {
                    case 0:
                        btnAddNewIcon.setVisibility(View.GONE);
                        btnAddNewNews.setVisibility(View.GONE);
                        break;
                    case 1:
                        btnAddNewIcon.setVisibility(View.GONE);
                        btnAddNewNews.setVisibility(View.GONE);
                        break;
                    case 2:
                        btnAddNewNews.setVisibility(View.GONE);
                        btnAddNewIcon.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        btnAddNewIcon.setVisibility(View.GONE);
                        btnAddNewNews.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, including a configuration change. After a rotation, the
        // recreated activity gets these same instances back and calls downloadData on them again
        // in onCreate.
        adminViewModelAppTheme.truncate();
        adminViewModelNews.truncate();
        adminViewModelIcon.truncate();
        adminViewModelJobDetails.truncate();
        adminFontViewModel.truncate();

    }
}
