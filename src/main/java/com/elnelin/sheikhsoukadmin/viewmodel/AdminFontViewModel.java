/*
 * Exposes font records from AdminFontRepository to the UI. Local insert, delete, update, truncate
 * and getAll calls go straight to the repository. downloadData and downloadApk first check for a
 * connected Wi-Fi or mobile network, and when there is none they post a fixed message to fail and
 * skip the repository. success and fail are public LiveData for the UI to observe, and within this
 * class only fail is ever posted.
 */
package com.elnelin.sheikhsoukadmin.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.elnelin.sheikhsoukadmin.model.entity.AdminFontEntity;
import com.elnelin.sheikhsoukadmin.repository.AdminFontRepository;

import java.util.List;

public class AdminFontViewModel extends AndroidViewModel {
    private final AdminFontRepository adminFontRepository;


    //معرفات
    private LiveData<List<AdminFontEntity>> adminFontEntityAll;

    public MutableLiveData<String> success = new MutableLiveData<>();
    public MutableLiveData<String> fail = new MutableLiveData<>();


    public AdminFontViewModel(@NonNull Application application) {
        super(application);
        // Passing the application context keeps the repository from holding a shorter-lived
        // context such as an activity.
        adminFontRepository = AdminFontRepository.getInstance(application.getApplicationContext());
    }

    //دوال الداتا بيس
    public void insert(AdminFontEntity adminFont) {
        adminFontRepository.insert(adminFont);
    }

    public void delete(AdminFontEntity adminFont) {
        adminFontRepository.delete(adminFont);
    }

    public void update(AdminFontEntity adminFont) {
        adminFontRepository.update(adminFont);
    }

    public void truncate() {
        adminFontRepository.truncate();
    }

    public LiveData<List<AdminFontEntity>> getAll() {
        // Each call stores the repository's latest LiveData in the field and replaces the earlier
        // reference, so callers should observe the returned object.
        adminFontEntityAll = adminFontRepository.getAll();
        return adminFontEntityAll;
    }


    //دوال الأي بي أي
    public void downloadData() {

        // When offline, the request is dropped and a fixed message goes to fail. postValue lets
        // this run off the main thread.
        if (!haveNetworkConnection()) {
            fail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminFontRepository.downloadData();
    }


    public void downloadApk(String UserToken) {

        if (!haveNetworkConnection()) {
            fail.postValue("لايوجد الاتصال في الانترنت");
            return;
        }

        adminFontRepository.downloadApk(UserToken);
    }


    //دوال مشتركة
    private boolean haveNetworkConnection() {

        // Returns true when at least one network whose type name is WIFI or MOBILE, ignoring case,
        // reports connected. A device on any other network type counts as offline.
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm =
                (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);

        try {
            for (NetworkInfo netInfo : cm.getAllNetworkInfo()) {
                if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (netInfo.isConnected())
                        haveConnectedWifi = true;
                }
                if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (netInfo.isConnected())
                        haveConnectedMobile = true;
                }
            }
        } catch (NullPointerException exception) {
            // A null service or null entry lands here, and the flags gathered before the exception
            // still decide the result.
            exception.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

}
