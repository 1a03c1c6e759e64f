/*
 * Supplies four pages to a ViewPager2 hosted by a fragment, in this order: settings, available
 * orders, in-progress orders and finished orders. ViewPager2 calls createFragment for a position
 * when that page is first needed, and getItemCount fixes how many positions exist.
 */
package com.elnelin.sheikhsoukdelivery.view.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentAvailableOrders;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentFinishedOrders;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentInProgressOrders;
import com.elnelin.sheikhsoukdelivery.view.fragment.FragmentSettings;

public class AdapterViewPager extends FragmentStateAdapter {

    /**
     * This count must match the four tab titles listed in FragmentMainPage. Any position beyond 2
     * falls into the final else, so a larger count would add extra finished-orders pages.
     */
    private static final int NUM_PAGES = 4;

    public AdapterViewPager(Fragment fragment, TabLayout tabLayout) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Each branch attaches an empty Bundle as arguments, so every page starts with no
        // arguments set.
        if (position == 0) {
            Fragment fragment = new FragmentSettings();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        } else if (position == 1) {
            Fragment fragment = new FragmentAvailableOrders();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        } else if (position == 2) {
            Fragment fragment = new FragmentInProgressOrders();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        } else {
            Fragment fragment = new FragmentFinishedOrders();
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public int getItemCount() {
        return NUM_PAGES;
    }
}
