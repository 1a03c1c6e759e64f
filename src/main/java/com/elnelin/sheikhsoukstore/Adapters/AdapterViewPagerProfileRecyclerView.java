/*
 * Builds the pages of the profile pager, where each page is a vertical RecyclerView whose content
 * is chosen by the page's title string. Four titles connect the page to an activity-scoped
 * ViewModel's LiveData list and push each emission into a matching inner adapter. A fifth title
 * shows an account list built from the theme alone. The last list received for each kind is
 * cached, so a rebound page starts from it before new data arrives. For each kind only the most
 * recent observer is kept, and the previous one is removed before a new one is registered. The
 * context must be a FragmentActivity and a LifecycleOwner.
 */
package com.elnelin.sheikhsoukstore.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsoukstore.Models.Entities.TheFavourite;
import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSetting;
import com.elnelin.sheikhsoukstore.Models.Entities.TheSupport;
import com.elnelin.sheikhsoukstore.ViewHolders.ViewHolderProfileRecyclerViews;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheFavourites;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheOrders;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheSettings;
import com.elnelin.sheikhsoukstore.ViewModels.ViewModelTheSupports;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class AdapterViewPagerProfileRecyclerView extends RecyclerView.Adapter<ViewHolderProfileRecyclerViews> {

    private Context context;
    private List<String> profileOptionsList;
    /**
     * Last lists delivered by the LiveData observers, handed to freshly created inner adapters so
     * a rebound page is not empty while waiting.
     */
    private List<TheFavourite> theFavouritesList = new ArrayList<>();
    private List<TheSetting> theSettingsList = new ArrayList<>();
    private List<TheSupport> theSupportsList = new ArrayList<>();
    /**
     * Static, so the cached orders are shared by every instance and outlive this adapter.
     */
    public static List<TheOrder> theOrdersList = new ArrayList<>();
    private ViewModelTheFavourites viewModelTheFavourites;
    private ViewModelTheOrders viewModelTheOrders;
    private ViewModelTheSupports viewModelTheSupports;
    private ViewModelTheSettings viewModelTheSettings;
    private AdapterRecyclerTheFavourites adapterRecyclerTheFavourites;
    private AdapterRecyclerTheSupports adapterRecyclerTheSupports;
    private AdapterRecyclerTheSettings adapterRecyclerTheSettings;
    private AdapterRecyclerTheOrders adapterRecyclerTheOrders;
    private CashAppTheme appTheme;
    /**
     * The LiveData and observer pairs remember what each branch registered, so a later bind of
     * that branch can detach the old observer first.
     */
    private LiveData<List<TheFavourite>> theFavouritesLiveData;
    private Observer<List<TheFavourite>> theFavouritesObserver;
    private LiveData<List<TheOrder>> theOrdersLiveData;
    private Observer<List<TheOrder>> theOrdersObserver;
    private LiveData<List<TheSupport>> theSupportsLiveData;
    private Observer<List<TheSupport>> theSupportsObserver;
    private LiveData<List<TheSetting>> theSettingsLiveData;
    private Observer<List<TheSetting>> theSettingsObserver;

    public AdapterViewPagerProfileRecyclerView(Context context, List<String> profileOptionsList) {
        this.context = context;
        this.profileOptionsList = profileOptionsList;
        // Initialises the Paper storage library with this context when the adapter is built.
        Paper.init(context);
    }

    /**
     * Redraws every page, so each branch rebuilds its inner adapter with the new theme.
     */
    public void setAppTheme(CashAppTheme appTheme) {
        this.appTheme = appTheme;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderProfileRecyclerViews onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_profile_recycler_view, parent, false);
        return new ViewHolderProfileRecyclerViews(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderProfileRecyclerViews holder, int position) {
        String viewPagerOptionTitle = profileOptionsList.get(position);
        // A new LinearLayoutManager is installed on every bind, making each page a vertical list.
        holder.getRvProfileRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        // Titles match by exact string. A title with no case only gets the layout manager and
        // keeps whatever adapter its holder already had.
        switch (viewPagerOptionTitle) {
            case "المفضلة":
                viewModelTheFavourites = ViewModelProviders.of((FragmentActivity) context).get(ViewModelTheFavourites.class);
                adapterRecyclerTheFavourites = new AdapterRecyclerTheFavourites(context, theFavouritesList, appTheme);
                // Without this removal each rebind would stack another observer on the same
                // LiveData, and several observers would push into different inner adapters.
                if (theFavouritesLiveData != null) theFavouritesLiveData.removeObserver(theFavouritesObserver);
                theFavouritesLiveData = viewModelTheFavourites.getTheFavouritesList();
                theFavouritesLiveData.observe((LifecycleOwner) context, theFavouritesObserver = new Observer<List<TheFavourite>>() {
                    @Override
                    public void onChanged(List<TheFavourite> theFavouritesList) {
                        // Strips null entries in place; i-- recheckes the index a removal shifted
                        // into, so [a, null, null, b] becomes [a, b] without skipping the second
                        // null.
                        for (int i = 0; i < theFavouritesList.size(); i++) {
                            if (theFavouritesList.get(i) == null) {
                                theFavouritesList.remove(i);
                                i--;
                            }
                        }
                        AdapterViewPagerProfileRecyclerView.this.theFavouritesList = theFavouritesList;
                        adapterRecyclerTheFavourites.setData(theFavouritesList);
                    }
                });
                holder.getRvProfileRecyclerView().setAdapter(adapterRecyclerTheFavourites);
                break;
            case "الطلبات":
                viewModelTheOrders = ViewModelProviders.of((FragmentActivity) context).get(ViewModelTheOrders.class);
                // Starts an orders download for the current user on every bind of this page,
                // before observing the orders list.
                viewModelTheOrders.download(MainActivity.theCurrentUser.getUserId());
                adapterRecyclerTheOrders = new AdapterRecyclerTheOrders(context, theOrdersList, appTheme);
                if (theOrdersLiveData != null) theOrdersLiveData.removeObserver(theOrdersObserver);
                theOrdersLiveData = viewModelTheOrders.getTheOrdersList();
                theOrdersLiveData.observe((LifecycleOwner) context, theOrdersObserver = new Observer<List<TheOrder>>() {
                    @Override
                    public void onChanged(List<TheOrder> theOrdersList) {
                        AdapterViewPagerProfileRecyclerView.theOrdersList = theOrdersList;
                        adapterRecyclerTheOrders.setData(theOrdersList);
                    }
                });
                holder.getRvProfileRecyclerView().setAdapter(adapterRecyclerTheOrders);
                break;
            case "الدعم":
                viewModelTheSupports = ViewModelProviders.of((FragmentActivity) context).get(ViewModelTheSupports.class);
                adapterRecyclerTheSupports = new AdapterRecyclerTheSupports(context, theSupportsList, appTheme);
                if (theSupportsLiveData != null) theSupportsLiveData.removeObserver(theSupportsObserver);
                theSupportsLiveData = viewModelTheSupports.getTheSupportsList();
                theSupportsLiveData.observe((LifecycleOwner) context, theSupportsObserver = new Observer<List<TheSupport>>() {
                    @Override
                    public void onChanged(List<TheSupport> theSupportsList) {
                        AdapterViewPagerProfileRecyclerView.this.theSupportsList = theSupportsList;
                        adapterRecyclerTheSupports.setData(theSupportsList);
                    }
                });
                holder.getRvProfileRecyclerView().setAdapter(adapterRecyclerTheSupports);
                break;
            case "الإعدادات":
                viewModelTheSettings = ViewModelProviders.of((FragmentActivity) context).get(ViewModelTheSettings.class);
                adapterRecyclerTheSettings = new AdapterRecyclerTheSettings(context, theSettingsList, appTheme);
                if (theSettingsLiveData != null) theSettingsLiveData.removeObserver(theSettingsObserver);
                theSettingsLiveData = viewModelTheSettings.getTheSettingsList();
                theSettingsLiveData.observe((LifecycleOwner) context, theSettingsObserver = new Observer<List<TheSetting>>() {
                    @Override
                    public void onChanged(List<TheSetting> theSettingsList) {
                        AdapterViewPagerProfileRecyclerView.this.theSettingsList = theSettingsList;
                        adapterRecyclerTheSettings.setData(theSettingsList);
                    }
                });
                holder.getRvProfileRecyclerView().setAdapter(adapterRecyclerTheSettings);
                break;

            case "الحساب":
                // The account page has no LiveData; its adapter is built from the theme alone each
                // time.
                AdapterRecyclerAccount adapterRecyclerAccount = new AdapterRecyclerAccount(appTheme);
                holder.getRvProfileRecyclerView().setAdapter(adapterRecyclerAccount);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return profileOptionsList.size();
    }

    /**
     * Replaces the page titles and rebuilds every page, re-running each branch's observer setup.
     */
    public void setData(List<String> profileOptionsList) {
        this.profileOptionsList = profileOptionsList;
        notifyDataSetChanged();
    }

}
