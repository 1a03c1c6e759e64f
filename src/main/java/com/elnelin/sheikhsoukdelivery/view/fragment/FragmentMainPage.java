/*
 * Builds the main tabbed screen: a ViewPager2 fed by AdapterViewPager and a TabLayout kept in step
 * with it by TabLayoutMediator. The four titles are listed in the same order as the adapter's
 * pages, so title i labels page i. The pager must have its adapter before the mediator is
 * attached, because attach reads the adapter to create one tab per page and fails without one.
 */
package com.elnelin.sheikhsoukdelivery.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.elnelin.sheikhsoukdelivery.view.adapter.AdapterViewPager;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.List;

public class FragmentMainPage extends Fragment {

    AdapterViewPager adapterViewPager;
    TabLayout tabLayout;
    ViewPager2 viewPager;

    public FragmentMainPage() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_fragment_main_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.pager);
        adapterViewPager = new AdapterViewPager(this, tabLayout);
        viewPager.setAdapter(adapterViewPager);
        viewPager.setUserInputEnabled(true);
        // The limit counts pages kept on each side of the current one. With four pages in total,
        // all of them are created and kept, so each page's observer stays active while another tab
        // is shown.
        viewPager.setOffscreenPageLimit(4);
        List<String> topBarTitles = new ArrayList<>();
        topBarTitles.add("إعدادات الحساب");
        topBarTitles.add("طلبات التوصيل المتاحة");
        topBarTitles.add("طلبات التوصيل التي يتم تنفيذها");
        topBarTitles.add("سجل الطلبات المنتهية");
        // The array is final so the anonymous strategy can capture it. onConfigureTab reads
        // names[position], so the list needs one entry for every page the adapter reports.
        final String names[] = topBarTitles.toArray(new String[0]);
        TabLayoutMediator.TabConfigurationStrategy tabConfigurationStrategy = new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(names[position]);
            }
        };
        // The first colour applies to unselected tab text and the second to the selected tab's
        // text.
        tabLayout.setTabTextColors(Color.WHITE, getResources().getColor(R.color.colorPrimaryDark));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorRed));
        // attach() creates a tab for each page and calls the strategy to label it. It also keeps
        // the selected tab and the current page in step as either one changes.
        new TabLayoutMediator(tabLayout, viewPager, tabConfigurationStrategy).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            // Each time a tab loses selection, a click listener is set on the TabLayout view
            // itself. It captures that tab, and because each call replaces the previous listener,
            // only the most recently unselected tab is kept.
            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                tabLayout.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if(tab.getPosition() == 4){
                            return;
                        }
                        // Moves the pager back to the captured tab's page.
                        viewPager.setCurrentItem(tab.getPosition());
                        // The adapter refresh is posted to the pager's message queue, so it runs
                        // after setCurrentItem has returned rather than in the middle of that
                        // call.
                        viewPager.post(new Runnable() {
                            @Override
                            public void run() {
                                adapterViewPager.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
