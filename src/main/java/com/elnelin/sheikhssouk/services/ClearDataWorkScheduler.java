/*
 * Runs as a WorkManager job that clears the user's stored data through RepositoryManageMemory.
 */
package com.elnelin.sheikhssouk.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elnelin.sheikhssouk.Repositories.RepositoryManageMemory;

/**
 * The periodic wipe ManageMemorySetting schedules (tag "clearUserData"): clears the user's data.
 */
public class ClearDataWorkScheduler extends Worker {

    public ClearDataWorkScheduler(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The completion callback is empty, so the worker reports success as soon as clearUserData
        // returns.
        RepositoryManageMemory.getInstance().clearUserData(getApplicationContext(), aVoid -> { });
        return Result.success();
    }
}
