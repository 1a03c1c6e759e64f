/*
 * Backs the business-card screens. Local reads and writes go straight to the shared
 * RepositoryBusinessCard, while a mutable search filter picks which card query the list observes.
 * Network calls first check for a connected Wi-Fi or mobile network. With none, they post a fixed
 * message instead of calling the repository. A downloading flag lets one page download run at a
 * time, and progress and message report its state and any failure text.
 */
package com.elnelin.sheikhssouk.ViewModel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Models.Entities.CashBusinessCard;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.Models.SearchAppVisualIdentity;
import com.elnelin.sheikhssouk.Repositories.RepositoryBusinessCard;
import com.elnelin.sheikhssouk.Repositories.RepositoryResultListener;

import java.util.List;

public class ViewModelBusinessCard extends AndroidViewModel {
    /**
     * True from the start of a page download until its callback runs; download calls made in
     * between are dropped, not queued.
     */
    private boolean downloading = false;

    /**
     * The single filter object: setFilter changes it in place and re-posts the same instance. It
     * starts with an empty key and category 0, which selects the unfiltered query.
     */
    private final SearchAppVisualIdentity searchAppVisualIdentity = new SearchAppVisualIdentity("", 0);
    public MutableLiveData<SearchAppVisualIdentity> filter = new MutableLiveData<>(searchAppVisualIdentity);

    public MutableLiveData<Boolean> progress = new MutableLiveData<>(false);

    public MutableLiveData<String> message = new MutableLiveData<>();
    private final RepositoryBusinessCard repo;

    public ViewModelBusinessCard(@NonNull Application application) {
        super(application);
        this.repo = RepositoryBusinessCard.getInstance(application);
    }

    public void insert(CashBusinessCard cashBusinessCard) {
        repo.insert(cashBusinessCard);
    }

    public void delete(CashBusinessCard cashBusinessCard) {
        repo.delete(cashBusinessCard);
    }

    public void truncate() {
        repo.truncate();
    }

    /**
     * Passes the id of the card to keep; the repository decides what gets removed.
     */
    public void truncateExceptThis(int cashBusinessCardPublicId) {
        repo.truncateExceptThis(cashBusinessCardPublicId);
    }

    public LiveData<BusinessCard> getBusinessCard(int businessCardId) {
        return repo.getBusinessCard(businessCardId);
    }

    public LiveData<CashBusinessCard> getBusinessCardByPublicNameQr(String pNameQr) {
        return repo.getBusinessCardByPublicNameQr(pNameQr);
    }

    public void clearDownload() {
        repo.clearDownload();
    }

    public LiveData<List<BusinessCard>> getBusinessCards() {
        // Picks the query from the filter. An empty key with category 0 lists all cards; an empty
        // key with category > 0 filters by category; a key alone filters by key; otherwise both
        // apply. The key is lowercased, as the queries compare LOWER(CompanyName). Each call returns a new LiveData.
        return Transformations.switchMap(filter, searchAppVisualIdentity -> {
            // Example: setFilter(4, "") takes the second branch and queries category 4, while
            // setFilter(4, "Cafe") takes the last one with key "cafe". An empty key with a
            // negative category also falls to the last branch.
            if (searchAppVisualIdentity.key.equals("") && searchAppVisualIdentity.category == 0)
                return repo.getBusinessCards();
            else if (searchAppVisualIdentity.key.equals("") && searchAppVisualIdentity.category > 0)
                return repo.getBusinessCardsByCategory(searchAppVisualIdentity.category);
            else if (!searchAppVisualIdentity.key.equals("") && searchAppVisualIdentity.category == 0)
                return repo.getBusinessCardsByKey(searchAppVisualIdentity.key.toLowerCase());
            else
                return repo.getBusinessCardsByCategoryAndKey(searchAppVisualIdentity.category, searchAppVisualIdentity.key.toLowerCase());
        });
    }

    /**
     * With no network only message is posted, and downloadListener is not called.
     */
    public void getBusinessCardByQr(String pNameQr, RepositoryResultListener<ResponseHelper> downloadListener) {
        if (!haveNetworkConnection()) {
            message.postValue("لا يوجد اتصال في الانترنت");
            return;
        }

        repo.getBusinessCardByQr(pNameQr, downloadListener);
    }

    public void downloadMultipleBusinessCards(String key, String businessFunctionality) {
        if (!haveNetworkConnection()) {
            message.postValue("لا يوجد اتصال في الانترنت");
            return;
        }

        if (!downloading) {
            progress.postValue(true);
            downloading = true;
            // Always the first page: offset 0, page size 12, category 0. downloading stays true
            // until this callback runs.
            repo.downloadBusinessCards(0, 12, 0, key, businessFunctionality, message -> {
                progress.postValue(false);
                downloading = false;
                // Only a response other than "true" reaches message; a success just clears
                // progress.
                if (!message.getResponse().equals("true"))
                    this.message.postValue(message.getMessage());
            });
        }
    }

    public void initApp(String deviceID) {
        if (!haveNetworkConnection()) {
            message.postValue("لا يوجد اتصال في الانترنت");
            return;
        }
        repo.initApp(deviceID);
    }

    /**
     * Paged variant: the caller supplies offset and category while the page size stays 12. It
     * shares the downloading guard with the overload above, so a running download from either one
     * makes the other return without downloading.
     */
    public void downloadMultipleBusinessCards(int offset, String key, String businessFunctionality, int category) {
        if (!haveNetworkConnection()) {
            message.postValue("لا يوجد اتصال في الانترنت");
            return;
        }

        if (!downloading) {
            progress.postValue(true);
            downloading = true;
            repo.downloadBusinessCards(offset, 12, category, key, businessFunctionality, message -> {
                progress.postValue(false);
                downloading = false;
                if (!message.getResponse().equals("true"))
                    this.message.postValue(message.getMessage());
            });
        }
    }

    /**
     * postValue makes the switchMap in getBusinessCards rerun later on the main thread, not during
     * this call. The key is stored as given and lowercased only when queried.
     */
    public void setFilter(int category, String key) {
        searchAppVisualIdentity.category = category;
        searchAppVisualIdentity.key = key;
        filter.postValue(searchAppVisualIdentity);
    }

    @SuppressLint("MissingPermission")
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        try {
            // Scans every network the system reports and sets a flag for any connected Wi-Fi or
            // mobile entry, so a device with only another network type counts as offline.
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        haveConnectedWifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        haveConnectedMobile = true;
            }
        } catch (NullPointerException e) {
            // A null manager or array ends up here, and the method then returns false.
            e.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
