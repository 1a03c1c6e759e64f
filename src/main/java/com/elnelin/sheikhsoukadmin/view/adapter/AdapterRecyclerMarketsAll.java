/*
 * Builds a vertical list of category titles, each row holding its own horizontal RecyclerView of
 * markets for that category. On bind, a row asks ViewModelMarket for the category's LiveData and
 * observes it against the activity. Each emission installs a fresh
 * AdapterRecyclerMarketsByCategory in the row. Two maps keyed by view holder remember each row's
 * current source and observer, so a recycled holder drops its old subscription before taking a new
 * one. All inner lists share one view pool.
 */
package com.elnelin.sheikhsoukadmin.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukadmin.model.entity.Market;
import com.elnelin.sheikhsoukadmin.view.viewholder.ViewHolderRecyclerMarketsAll;
import com.elnelin.sheikhsoukadmin.viewmodel.ViewModelMarket;
import com.elnelin.sheikhssouk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerMarketsAll extends RecyclerView.Adapter<ViewHolderRecyclerMarketsAll> {
    private AdapterRecyclerMarketsByCategory adapterRecyclerMarketsByCategory;
    private Context context;
    private List<Market> markets;
    private LinearLayoutManager layoutManager;
    private List<String> titles;
    /**
     * One pool shared by every inner list, so market item views scrolled out of one category row
     * can be reused in another.
     */
    private RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private Activity activity;
    private ViewModelMarket viewModelMarket;
    /**
     * Together with rowObservers, this records the LiveData and observer each holder is subscribed
     * to. Both maps get an entry for a holder in the same bind, so when a source is found, its
     * observer is found too.
     */
    private final Map<ViewHolderRecyclerMarketsAll, LiveData<List<Market>>> rowSources = new HashMap<>();
    private final Map<ViewHolderRecyclerMarketsAll, Observer<List<Market>>> rowObservers = new HashMap<>();

    public AdapterRecyclerMarketsAll(Context context, List<String> titles, Activity activity) {
        this.context = context;
        this.markets = new ArrayList<>();
        this.titles = titles;
        this.activity = activity;
        // The view model is built straight from the factory with the activity's application. This
        // adapter holds the only reference to it shown here.
        viewModelMarket = new ViewModelProvider.AndroidViewModelFactory(activity.getApplication()).create(ViewModelMarket.class);
    }

    @Override
    public ViewHolderRecyclerMarketsAll onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.admin_layout_item_markets_all, viewGroup, false);
        return new ViewHolderRecyclerMarketsAll(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderRecyclerMarketsAll viewHolderRecyclerMarketsAll, int i) {
        final String title = titles.get(i);
        viewHolderRecyclerMarketsAll.getTxtItemMarketTitle().setText(title);
        viewHolderRecyclerMarketsAll.getRecyclerShowMarketsByCategories().setHasFixedSize(true);
        // The activity must implement LifecycleOwner or this cast throws. The observer stays
        // registered as long as the activity's lifecycle is active, and each bind replaces the
        // row's previous one.
        LiveData<List<Market>> previous = rowSources.get(viewHolderRecyclerMarketsAll);
        // Without this removal, a recycled holder would keep its old subscription. For example, a
        // row bound to category A and rebound to category B would keep receiving A's updates, and
        // those could overwrite B's markets.
        if (previous != null) previous.removeObserver(rowObservers.get(viewHolderRecyclerMarketsAll));
        LiveData<List<Market>> source = viewModelMarket.getAllByCategory(title);
        Observer<List<Market>> observer = new Observer<List<Market>>() {
            @Override
            public void onChanged(List<Market> markets) {
                // A new layout manager and a new inner adapter are built on every emission. The
                // prefetch count equals the list size, so with 5 markets all 5 are prefetched when
                // the row nears the screen. The layoutManager and adapterRecyclerMarketsByCategory
                // fields end up holding only the last row that emitted.
                layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                layoutManager.setInitialPrefetchItemCount(markets.size());
                viewHolderRecyclerMarketsAll.getRecyclerShowMarketsByCategories().setLayoutManager(layoutManager);
                adapterRecyclerMarketsByCategory = new AdapterRecyclerMarketsByCategory(markets);
                viewHolderRecyclerMarketsAll.getRecyclerShowMarketsByCategories().setAdapter(adapterRecyclerMarketsByCategory);
                viewHolderRecyclerMarketsAll.getRecyclerShowMarketsByCategories().setRecycledViewPool(viewPool);
                adapterRecyclerMarketsByCategory.setData(markets);
            }
        };
        source.observe((LifecycleOwner) activity, observer);
        rowSources.put(viewHolderRecyclerMarketsAll, source);
        rowObservers.put(viewHolderRecyclerMarketsAll, observer);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    public void setData(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

}
