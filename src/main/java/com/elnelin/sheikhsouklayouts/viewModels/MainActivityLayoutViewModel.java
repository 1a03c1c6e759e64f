/*
 * Drives business-card downloads and exposes stored card data to the UI as LiveData from the
 * instance returned by RepositoryLayout.getInstance. Download requests run only when a Wi-Fi or
 * mobile network reports connected. Progress percentages, a spinner flag and response messages are
 * posted from repository callbacks with postValue, so they may arrive from a background thread.
 * The read, delete and cancel methods pass straight through to the repository.
 */
package com.elnelin.sheikhsouklayouts.viewModels;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.repositories.RepositoryLayout;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashIcon;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard;

import java.util.List;

public class MainActivityLayoutViewModel extends AndroidViewModel {

    private final RepositoryLayout repo;
    private final MutableLiveData<Integer> _progress = new MutableLiveData<>();
    private final MutableLiveData<String> message = new MutableLiveData<>();
    /**
     * Starts false so observers see no spinner before the first download; showProgress is a
     * read-only view of this same object.
     */
    public final MutableLiveData<Boolean> _showProgress = new MutableLiveData<>(false);
    public final LiveData<Boolean> showProgress = _showProgress;

    public final LiveData<Integer> getProgressPercent = _progress;

    public final LiveData<String> getMessage = message;

    public MainActivityLayoutViewModel(@NonNull Application application) {
        super(application);
        repo = RepositoryLayout.getInstance(application);

    }

    /**
     * Raises the spinner flag and gives the repository two callbacks. One posts each progress
     * value. The other clears the flag and posts the response message when it is non-null. Without
     * a connection nothing is requested and the flag keeps its previous value.
     */
    public void downloadBusinessCardContent(final int idCard, final int idTheme) {
        if (haveNetworkConnection()) {
            _showProgress.postValue(true);
            repo.downloadBusinessCardContent(idCard, idTheme, _progress::postValue, response -> {
                _showProgress.postValue(false);
                if(response.getMessage() != null){
                    message.postValue(response.getMessage());
                }
                // The callback's interface expects a return value, and none is used here.
                return null;
            });
        }
    }

    /**
     * The same download, but silent: progress is still posted, while the spinner flag and message
     * are left untouched, and the response is ignored.
     */
    public void refreshBusinessCardContent(final int idCard, final int idTheme) {
        if (haveNetworkConnection()) {
            repo.downloadBusinessCardContent(idCard, idTheme, _progress::postValue, response -> null);
        }
    }

    public LiveData<CashAppTheme> getAppTheme(int id){
        return repo.getAppTheme(id);
    }

    public LiveData<List<CashIcon>> getIcons(int businessId){
        return repo.getIcons(businessId);
    }

    public LiveData<List<BusinessData>> getBusinessData(int businessCardId){
        return repo.getBusinessData(businessCardId);
    }

    public LiveData<Integer> getBusinessFunctionality(String functionality, int businessId){
        return repo.getBusinessFunctionality(functionality,businessId);
    }

    public LiveData<TestBusinessCard> getBusinessCard(int cardId){
        return repo.getBusinessCard(cardId);
    }

    /**
     * The three delete methods return the repository's int result unchanged; its meaning is
     * decided there.
     */
    public int deleteCardById(int cardId){
        return repo.deleteCardById(cardId);
    }

    public int deleteAppThemeById(int themeId){
        return repo.deleteAppThemeById(themeId);
    }

    public int  deleteIconsByBusinessCardId(int cardId){
        return repo.deleteIconsByBusinessCardId(cardId);
    }

    public LiveData<List<BusinessData>> getSubIcons(int parentId, int themeId){
        return repo.getSubIcons(parentId,themeId);
    }

    public void cancelDownload(){
        repo.cancelDownload();
    }

    /**
     * Scans every network from getAllNetworkInfo and returns true when any network of type WIFI or
     * MOBILE is connected. Networks of other type names are ignored.
     */
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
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
            // Reached when the manager or its array is null; both flags stay false, so no
            // connection is reported.
            e.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
