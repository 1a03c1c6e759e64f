/*
 * Shows the admin a vertical list of market category titles, and inserts a small set of starter
 * markets the first time it runs. onCreate first builds the RecyclerView with an empty title list.
 * It then observes the view model's category LiveData and pushes each new list into the adapter. A
 * Paper key records that the starter rows were inserted, so they are added only while that key is
 * absent.
 */
package com.elnelin.sheikhsoukadmin.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsoukadmin.model.entity.Market;
import com.elnelin.sheikhsoukadmin.view.adapter.AdapterRecyclerMarketsAll;
import com.elnelin.sheikhsoukadmin.viewmodel.ViewModelMarket;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class MarketsActivityAdmin extends AppCompatActivity {

    private RecyclerView recyclerShowMarketsAll;
    private List<Market> markets;
    private List<String> titles;
    private AdapterRecyclerMarketsAll adapterRecyclerMarketsAll;
    private RecyclerView.LayoutManager layoutManager;
    private ViewModelMarket viewModelMarket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_activity_markets);

        // Paper must be initialised with a context before Paper.book() is used further down.
        Paper.init(this);

        recyclerShowMarketsAll = findViewById(R.id.recyclerShowMarketsAll);
        viewModelMarket = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(ViewModelMarket.class);

        markets = new ArrayList<>();
        titles = new ArrayList<>();

        recyclerShowMarketsAll.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerShowMarketsAll.setLayoutManager(layoutManager);
        // The adapter starts with the empty list, so rows appear only after the observer below
        // delivers data.
        adapterRecyclerMarketsAll = new AdapterRecyclerMarketsAll(this, titles, this);
        recyclerShowMarketsAll.setAdapter(adapterRecyclerMarketsAll);

        // Observing with this activity as owner ties delivery to its lifecycle. Each emission
        // replaces the titles field and the adapter's data with the new list.
        viewModelMarket.getAllCategories().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> titles) {
                MarketsActivityAdmin.this.titles = titles;
                adapterRecyclerMarketsAll.setData(titles);
            }
        });

        // Only the presence of the key decides whether to insert. The value written is never read
        // here. The four inserts go through the view model and use two category strings, with two
        // markets in each.
        if (!Paper.book().contains("#FirstMarket")) {
            viewModelMarket.insert(new Market("\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a", "Orange", ""));
            viewModelMarket.insert(new Market("\u0627\u0644\u0643\u062a\u0631\u0648\u0646\u064a", "Samsung", ""));
            viewModelMarket.insert(new Market("\u0623\u0644\u0628\u0633\u0629", "\u0627\u0644\u0637\u064a\u0631", ""));
            viewModelMarket.insert(new Market("\u0623\u0644\u0628\u0633\u0629", "Shadows", ""));
            Paper.book().write("#FirstMarket", 2);
        }
    }
}
