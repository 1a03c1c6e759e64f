/*
 * Shows the admin learning section as three swipeable pages (course tree, lectures, registrations)
 * tied to a tab bar, with one shared add button that opens AdminLearnEditActivity. The tab
 * listener keeps fragmentNumber in step with the selected page and relabels or hides the button.
 * The button's click handler reads fragmentNumber only at click time, so the editor opens the add
 * form for whichever page was last selected.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterAdminLearnViewPager;
import com.elnelin.sheikhsoukadmin.view.fragments.LearnCourseTreeFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.LearnRegistrationFragment;
import com.elnelin.sheikhsoukadmin.view.fragments.LearnTheLecturesFragment;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;

public class AdminLearnActivity extends AppCompatActivity {
    private ViewPager2 pagerAdminLinear;
    private TabLayout tabLayoutAdminLearn;
    private AdapterAdminLearnViewPager adapterAdminLearnViewPager;
    private Button btnAdminLearnAddNew;
    /**
     * One-based page code sent to the editor as the "FragmentNumber" extra: 1, 2 or 3 for pages 0,
     * 1 and 2. It starts at 1 because the first page is shown before any tab change updates it.
     */
    private int fragmentNumber=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_learn_activity);

        pagerAdminLinear = findViewById(R.id.pagerAdminLinear);
        tabLayoutAdminLearn = findViewById(R.id.tabLayoutAdminLearn);
        btnAdminLearnAddNew = findViewById(R.id.btnAdminLearnAddNew);
        btnAdminLearnAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No "object" extra is sent, so the editor's fragment gets only the type "add".
                // fragmentNumber is read here at click time, so it reflects the tab last selected.
                Intent intent = new Intent(AdminLearnActivity.this, AdminLearnEditActivity.class);
                intent.putExtra("FragmentNumber",fragmentNumber);
                intent.putExtra("type","add");
                startActivity(intent);
            }
        });
        /**
         * preparation of adapter viewPager ...
         */
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Adding the fragments in this order fixes their pager positions 0, 1 and 2. tabNames and
        // the cases in onTabSelected depend on that order, so all three must change together.
        final LearnCourseTreeFragment fragmentCourseTree = new LearnCourseTreeFragment();
        LearnTheLecturesFragment fragmentLectureTree = new LearnTheLecturesFragment();
        LearnRegistrationFragment fragmentRegistrationTree = new LearnRegistrationFragment();
        fragments.add(fragmentCourseTree);
        fragments.add(fragmentLectureTree);
        fragments.add(fragmentRegistrationTree);
        adapterAdminLearnViewPager = new AdapterAdminLearnViewPager(this,fragments);
        pagerAdminLinear.setAdapter(adapterAdminLearnViewPager);
        pagerAdminLinear.setUserInputEnabled(true);
        // With three pages, a limit of 3 keeps every page attached. No page is recreated when the
        // user swipes between them.
        pagerAdminLinear.setOffscreenPageLimit(3);

        /**
         * preparation of tabLayout ...
         */
        final String[] tabNames = new String[]{"المسارات","المحاضرات","الإشتراكات"};
        TabLayoutMediator.TabConfigurationStrategy strategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                // position indexes tabNames directly. The array must have at least as many entries
                // as the adapter has pages, or this throws ArrayIndexOutOfBoundsException.
                tab.setText(tabNames[position]);
            }
        };

        // The first colour is for unselected tab text and the second, white, is for the selected
        // tab.
        tabLayoutAdminLearn.setTabTextColors(getResources().getColor(R.color.colorPrimaryDark), Color.WHITE);
        // attach() builds one tab per adapter page, so the adapter must be set before this call.
        // Selecting a tab then moves the pager, and swiping selects the matching tab.
        new TabLayoutMediator(tabLayoutAdminLearn,pagerAdminLinear,strategy).attach();
        // This listener is added after attach(), so the button keeps its layout label and
        // visibility until a tab change fires it.
        tabLayoutAdminLearn.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position)
                {
                    // Example: selecting the second tab gives position 1, which shows the button
                    // with its lecture label and sets fragmentNumber to 2. The editor then opens
                    // LearnTheLecturesEditFragment.
                    case 0:
                        btnAdminLearnAddNew.setVisibility(View.VISIBLE);
                        btnAdminLearnAddNew.setText("إضافة مسار جديد");
                        fragmentNumber=1;
                        break;
                    case 1:
                        btnAdminLearnAddNew.setVisibility(View.VISIBLE);
                        btnAdminLearnAddNew.setText("إضافة محاضرة جديدة");
                        fragmentNumber=2;
                        break;
                    // The registrations page hides the button, but fragmentNumber is still set to
                    // 3 so the value always tracks the page.
                    case 2:
                        btnAdminLearnAddNew.setVisibility(View.GONE);
                        fragmentNumber=3;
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
}
