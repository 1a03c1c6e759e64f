/*
 * Gives WorkManager a configuration whose minimum logging level is INFO, through the
 * `Configuration.Provider` interface.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

public class MyApplication extends Application implements Configuration.Provider {
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setMinimumLoggingLevel(android.util.Log.INFO).build();
    }
}
