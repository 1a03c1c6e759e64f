/*
 * Holds the night-mode preference, stored in Paper under "isNightModeEnabled" and applied app-wide
 * through AppCompatDelegate. The constructor initialises Paper, loads the stored value (false if
 * absent) and applies it at once. setNightModeEnabled writes the value and then reapplies it, and
 * resetSettings goes through that same path.
 */
package com.elnelin.sheikhsoukgallery.Models;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import io.paperdb.Paper;

public class AppSettings {

    private static final boolean DEFAULT_NIGHT_MODE_SETTING = false;

    private Boolean isNightModeEnabled;

    public AppSettings(Context context) {
        Paper.init(context);
        isNightModeEnabled = Paper.book().read("isNightModeEnabled", DEFAULT_NIGHT_MODE_SETTING);

        enableDisableNightMode();
    }

    public void resetSettings() {
        setNightModeEnabled(DEFAULT_NIGHT_MODE_SETTING);
    }

    public Boolean getNightModeEnabled() {
        return isNightModeEnabled;
    }

    public void setNightModeEnabled(Boolean nightModeEnabled) {
        isNightModeEnabled = nightModeEnabled;
        Paper.book().write("isNightModeEnabled", isNightModeEnabled);
        enableDisableNightMode();
    }

    /**
     * True maps to MODE_NIGHT_YES and false to MODE_NIGHT_NO, with no follow-system choice.
     */
    private void enableDisableNightMode() {
        if (isNightModeEnabled)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

}
