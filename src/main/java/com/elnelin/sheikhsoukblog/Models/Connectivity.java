package com.elnelin.sheikhsoukblog.Models;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks for the blog's download settings (AppSettings).
 */
public class Connectivity {

    // true when a WIFI network is connected
    public static boolean isConnectedWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            for (NetworkInfo ni : cm.getAllNetworkInfo()) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI") && ni.isConnected())
                    return true;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }
}
