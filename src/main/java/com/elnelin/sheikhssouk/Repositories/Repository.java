/*
 * Sends admin account requests to a remote server after checking for a network connection. A
 * lazily created shared instance holds the application context; each public method either starts a
 * DownLoadService with a fixed URL and the caller's post body, which reports through the
 * ServiceResponse callback, or, when offline, calls that callback at once with a ResponseMessage
 * whose response is "false". getDataUserAdmin and signIn post to the same endpoint.
 */
package com.elnelin.sheikhssouk.Repositories;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.services.DownLoadService;
import com.elnelin.sheikhssouk.services.ServiceResponse;

public class Repository {
    public static Repository Instance;

    private final Context context;

    public Repository(Context context) {
        // Keeping the application context rather than the one passed in lets the stored instance
        // outlive any Activity used to create it.
        this.context = context.getApplicationContext();
    }

    public static Repository getInstance(Context context) {
        // The context from the first call wins; later calls get the same instance and their
        // context is ignored.
        if (Instance == null) {
            Instance = new Repository(context);
        }
        return Instance;
    }
    /**
     * this method get the data from the server
     * about the business card admin
     * */
    public void getDataUserAdmin(final String postData, final ServiceResponse result) {

        String urlWay;

        if(haveNetworkConnection())
        {
            urlWay = "https://api.market.example/public/.androidd/adminLogin.php";

            new DownLoadService(urlWay,postData,result).execute();



        }else
        {
            // Offline, the callback runs synchronously on the caller's thread before the method
            // returns, and no request is started.
            result.ServiceResponse(new ResponseMessage("false", "There isn't Network Connection"));
        }
    }

    /**
     * this method sends the request to create
     * a business card account
     * */
    public void createAccount(final String postData, final ServiceResponse result) {
        String urlWay;
        if(haveNetworkConnection())
        {
            urlWay = "https://api.market.example/public/.androidd/adminRegister.php";

            new DownLoadService(urlWay,postData,result).execute();

        }else
        {
            result.ServiceResponse(new ResponseMessage("false", "There isn't Network Connection"));
        }
    }


    public void signIn(final String postData, final ServiceResponse result){
        String urlWay;

        if(haveNetworkConnection())
        {
            urlWay = "https://api.market.example/public/.androidd/adminLogin.php";

            new DownLoadService(urlWay,postData,result).execute();


        }else
        {
            result.ServiceResponse(new ResponseMessage("false", "There isn't Network Connection"));
        }
    }


    // check the network
    private boolean haveNetworkConnection() {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo[] netInfo;
        try {
            netInfo = cm.getAllNetworkInfo();

            // A connection counts only for an entry whose type name is WIFI or MOBILE, matched
            // case-insensitively, and which is connected; other types are ignored.
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                    if (ni.isConnected())
                        haveConnectedWifi = true;
                if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                    if (ni.isConnected())
                        haveConnectedMobile = true;
            }

        }catch (NullPointerException e){
            // The exception is printed and the flags keep what was set so far, so a missing
            // connectivity service reports no connection.
            e.printStackTrace();
        }

        return haveConnectedMobile || haveConnectedWifi;
    }
}
