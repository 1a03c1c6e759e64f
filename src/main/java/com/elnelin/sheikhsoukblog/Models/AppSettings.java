/*
 * Holds the app's user settings and download paging state in memory, backed by Paper storage under
 * fixed keys. The constructor loads each value with its default, then applies night mode to
 * AppCompatDelegate, so building an instance already switches the theme. Each setter updates the
 * field and writes the same key, and setNightModeEnabled also re-applies the theme.
 * downloadAtStart and downloadAtScrollEnd combine the stored switches with the current Wi-Fi state
 * to decide whether to fetch new posts or stay on local data.
 */
package com.elnelin.sheikhsoukblog.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import io.paperdb.Paper;

public class AppSettings {

    //the number of posts to download on a single request
    public static final int DEFAULT_POSTS_DOWNLOAD_LIMIT=5;

    /**
     * Paging starts at page 1, which is also what clearData stores.
     */
    public static final int DEFAULT_LAST_DOWNLOADED_PAGE=1;


    //Settings Default values
    private static final boolean DEFAULT_READ_OFFLINE_SETTING = false;
    /**
     * Private defaults used both on first read and by resetSettings.
     */
    private static final boolean DEFAULT_SYNC_AT_START_SETTING = true;
    private static final boolean DEFAULT_USE_MOBILE_DATA_SETTING = true;
    private static final boolean DEFAULT_NIGHT_MODE_SETTING = false;


    /**
     * Cached copies of stored values; reads come from these fields, so a write to Paper that
     * bypasses the setters is not seen until a new instance loads.
     */
    private int lastDownloadedPage;
    private int postsDownloadLimit;
    private Boolean isReadOfflineEnabled;
    private Boolean isSyncAtStartEnabled;
    private Boolean isUseMobileDataEnabled;
    private Boolean isNightModeEnabled;

    private Context context;


    public AppSettings(Context context){
        this.context = context;

        //init paper
        Paper.init(context);

        // Each read falls back to its default when the key was never written, for example on first
        // launch night mode is off and sync at start is on.
        isNightModeEnabled = Paper.book().read("isNightModeEnabled", DEFAULT_NIGHT_MODE_SETTING);
        isReadOfflineEnabled = Paper.book().read("isReadOfflineEnabled", DEFAULT_READ_OFFLINE_SETTING);
        isSyncAtStartEnabled = Paper.book().read("isSyncAtStartEnabled", DEFAULT_SYNC_AT_START_SETTING);
        isUseMobileDataEnabled = Paper.book().read("isUseMobileDataEnabled", DEFAULT_USE_MOBILE_DATA_SETTING);
        lastDownloadedPage = Paper.book().read("LastDownloadedPage", DEFAULT_LAST_DOWNLOADED_PAGE);
        postsDownloadLimit = Paper.book().read("PostsDownloadLimit", DEFAULT_POSTS_DOWNLOAD_LIMIT);

        // Applied at construction so the saved theme takes effect before any screen is drawn with
        // this instance.
        enableDisableNightMode(isNightModeEnabled);
    }

    public void clearData(){
        // Writes only the stored page; the lastDownloadedPage field keeps its current value until
        // a new instance reads storage again.
        Paper.book().write("LastDownloadedPage", DEFAULT_LAST_DOWNLOADED_PAGE);
    }
    public void resetSettings() {
        // Resets the four switches and the download limit through their setters so each is also
        // persisted; the downloaded page is left to clearData.
        setNightModeEnabled(DEFAULT_NIGHT_MODE_SETTING);
        setReadOfflineEnabled(DEFAULT_READ_OFFLINE_SETTING);
        setSyncAtStartEnabled(DEFAULT_SYNC_AT_START_SETTING);
        setUseMobileDataEnabled(DEFAULT_USE_MOBILE_DATA_SETTING);

        //reset the posts download limit
        setPostsDownloadLimit(DEFAULT_POSTS_DOWNLOAD_LIMIT);
    }

    //this method checks the conditions to determine whether to get the data from
    //the local db or download new posts
    public boolean downloadAtStart(){

        //condition is : isUseMobileDataEnabled is true OR wifi connection is present
        //AND
        //isReadOfflineEnabled is false
        //AND
        //isSyncAtStartEnabled is true
        return  (getUseMobileDataEnabled() || Connectivity.isConnectedWifi(context)) &&
                !getReadOfflineEnabled()  && getSyncAtStartEnabled();
    }

    //checks if the download package should download more posts from the web
    public boolean downloadAtScrollEnd(){
        // Same network rule as downloadAtStart without the sync-at-start switch: with mobile data
        // off, Wi-Fi on and offline reading off, this returns true even when sync at start is off.
        return (getUseMobileDataEnabled() || Connectivity.isConnectedWifi(context)) &&
                !getReadOfflineEnabled();
    }

    public int getLastDownloadedPage() {
        return lastDownloadedPage;
    }

    public void setLastDownloadedPage(int lastDownloadedPage) {
        this.lastDownloadedPage = lastDownloadedPage;
        // Persisted right away so paging resumes from this page on the next launch.
        Paper.book().write("LastDownloadedPage", lastDownloadedPage);
    }

    public int getPostsDownloadLimit() {
        return postsDownloadLimit;
    }

    public void setPostsDownloadLimit(int postsDownloadLimit) {
        this.postsDownloadLimit = postsDownloadLimit;
        Paper.book().write("PostsDownloadLimit", postsDownloadLimit);
    }

    public Boolean getNightModeEnabled() {
        return isNightModeEnabled;
    }

    public void setNightModeEnabled(Boolean nightModeEnabled) {
        isNightModeEnabled = nightModeEnabled;
        Paper.book().write("isNightModeEnabled", nightModeEnabled);
        // Re-applying the mode switches the app theme immediately, not only on the next start.
        enableDisableNightMode(isNightModeEnabled);
    }


    private void enableDisableNightMode(boolean enableNightMode) {
        // Only YES or NO is set, so the app never follows the system night mode.
        if(enableNightMode)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }


    public Boolean getReadOfflineEnabled() {
        return isReadOfflineEnabled;
    }

    public void setReadOfflineEnabled(Boolean readOfflineEnabled) {
        isReadOfflineEnabled = readOfflineEnabled;
        Paper.book().write("isReadOfflineEnabled", isReadOfflineEnabled);
    }

    public Boolean getSyncAtStartEnabled() {
        return isSyncAtStartEnabled;
    }

    public void setSyncAtStartEnabled(Boolean syncAtStartEnabled) {
        isSyncAtStartEnabled = syncAtStartEnabled;
        Paper.book().write("isSyncAtStartEnabled", isSyncAtStartEnabled);
    }

    public Boolean getUseMobileDataEnabled() {
        return isUseMobileDataEnabled;
    }

    public void setUseMobileDataEnabled(Boolean useMobileDataEnabled) {
        isUseMobileDataEnabled = useMobileDataEnabled;
        Paper.book().write("isUseMobileDataEnabled", isUseMobileDataEnabled);
    }
}
