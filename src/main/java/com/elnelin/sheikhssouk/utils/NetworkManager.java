/*
 * Reports connectivity by scanning every NetworkInfo the ConnectivityManager lists and answering
 * true when any entry whose type name is WIFI or MOBILE is connected; callers share one lazily
 * created instance.
 */
package com.elnelin.sheikhssouk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a WIFI or MOBILE network is connected.
 */
public class NetworkManager {
    private static NetworkManager instance;

    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public boolean haveNetworkConnection(Context context) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            // Type names are matched case-insensitively, so other network types never count; a
            // null array ends in the catch with both flags still false.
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
            e.printStackTrace();
        }
        return haveConnectedWifi || haveConnectedMobile;
    }
}
