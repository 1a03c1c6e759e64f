/*
 * Shows how much cache and data storage the app uses and lets the user clear either one or
 * schedule automatic data clearing. `initializeCache` fills the two size labels and picks its
 * query method by API level. Each clear action runs through a confirmation dialog and then a
 * repository call, and that call's callback runs `initializeCache` again so the labels refresh.
 * The seek bar position is saved with Paper and mapped to a unique periodic WorkManager job that
 * clears data every 3, 7 or 30 days, or to cancelling that job.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Repositories.RepositoryManageMemory;
import com.elnelin.sheikhssouk.Views.dialogs.AlertDialogDeleteData;
import com.elnelin.sheikhssouk.services.ClearDataWorkScheduler;

import io.paperdb.Paper;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

public class ManageMemorySetting extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Written by both the synchronous API 26+ query and the asynchronous observer callback used on
     * older versions.
     */
    private TextView tvCacheSize, tvDataSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_memory_setting);
        // Paper must be initialised before the `read` on the next line.
        Paper.init(this);
        // Default 3 matches no interval case in `onProgressChanged`, so a user who never moved the
        // bar has automatic clearing off.
        int iSbProgress = Paper.book().read("sbProgress", 3 );
        SeekBar sbManageMemory = findViewById(R.id.manage_memory_seek_bar);
        // The listener is attached only at the end of `onCreate`, so restoring the saved position
        // here does not re-enqueue or cancel any work.
        sbManageMemory.setProgress(iSbProgress);

        ImageView manage_back = findViewById(R.id.manage_memory_arrow_back);
        tvCacheSize = findViewById(R.id.manage_memory_clear_cache_text_size);
        CardView clearCacheCard = findViewById(R.id.manage_memory_clear_cache_card);

        tvDataSize = findViewById(R.id.manage_memory_clear_local_database_text_size);
        CardView clearData = findViewById(R.id.manage_memory_clear_local_database_card);

        initializeCache();


        // The repository clear only runs if the user confirms in the dialog, which gets
        // `clearCache` as its action.
        clearCacheCard.setOnClickListener(view ->
                AlertDialogDeleteData.BuildAlertDialog(this,
                        getString(R.string.clear_cache),
                        getString(R.string.message_cache),
                        this::clearCache));

        clearData.setOnClickListener(view ->
                AlertDialogDeleteData.BuildAlertDialog(this,
                        getString(R.string.clear_local_database),
                        getString(R.string.message_data),
                        this::clearUserData));

        manage_back.setOnClickListener(view -> finish());

        sbManageMemory.setOnSeekBarChangeListener(this);
        }


    private void initializeCache() {
        // Android 8.0 added `StorageStatsManager`, so older versions fall back to the
        // reflection-based query.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) getCacheHighSdk();
        else getCacheLowSdk();
    }

    private void clearUserData() {
        // The callback recomputes both sizes after the repository finishes, so the labels show the
        // post-clear values.
        RepositoryManageMemory.getInstance().clearUserData(getApplicationContext(), aVoid -> initializeCache());
    }

    private void clearCache() {
        RepositoryManageMemory.getInstance().clearCache(getApplicationContext(), aVoid -> initializeCache());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void getCacheHighSdk() {
        // Stats are looked up by the storage volume UUID from this package's `ApplicationInfo`
        // plus the app's uid. On any exception both labels keep their current text.
        StorageStatsManager storageStatsManager = (StorageStatsManager) getApplicationContext().getSystemService(STORAGE_STATS_SERVICE);
        StorageStats storageStats;
        try {
            storageStats = storageStatsManager.queryStatsForUid(
                    getApplicationContext().getPackageManager().getApplicationInfo(getPackageName(), 0).storageUuid,
                    getApplicationInfo().uid);
            tvCacheSize.setText(readableFileSize(storageStats.getCacheBytes()));
            tvDataSize.setText(readableFileSize(storageStats.getDataBytes()));
        } catch (Exception ignored) {
        }
    }

    private void getCacheLowSdk() {
        try {
            PackageManager pm = getApplicationContext().getPackageManager();

            // getPackageSizeInfo is a hidden API, so it is called through reflection
            Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
            // The answer comes later through the observer, so the labels are not updated before
            // this method returns.
            method.invoke(pm, getPackageName(), new IPackageStatsObserver.Stub() {
                @Override
                public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
                    // Internal and external amounts are summed, so each label shows one total per
                    // category.
                    long cacheSize = pStats.cacheSize + pStats.externalCacheSize;
                    long dataSize = pStats.dataSize + pStats.externalDataSize;
                    // The observer is called on a binder thread; views change on the main one.
                    runOnUiThread(() -> {
                        tvCacheSize.setText(readableFileSize(cacheSize));
                        tvDataSize.setText(readableFileSize(dataSize));
                    });
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Picks the 1024-based unit from the integer part of log base 1024 and formats the value to at
     * most one decimal. For 1536, log10(1536)/log10(1024) ≈ 1.06 gives 1, so the result is "1.5
     * kB". For 500, the quotient 0.9 truncates to 0, giving "500 Bytes". Zero or negative sizes
     * return early, because `log10` of those is not finite.
     */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0 Bytes";
        final String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.d("workmanager", "onProgressChanged: " + progress);
        // The raw progress is persisted on every change so the position comes back next time the
        // screen opens.
        Paper.book().write("sbProgress", progress);
        int repeatInterval = -1;
        // Progress 0, 1 and 2 map to 3, 7 and 30 days. Any other position, such as 3, leaves -1,
        // and -1 means automatic clearing is turned off.
        switch (progress) {
            case 0:
                repeatInterval = 3;
                break;
            case 1:
                repeatInterval = 7;
                break;
            case 2:
                repeatInterval = 30;
                break;
        }
        WorkManager workManager = WorkManager.getInstance(this);
        if (repeatInterval != -1) {
            Constraints constraints = new Constraints.Builder()
                    .setRequiresCharging(false)
                    .build();
            // The first run waits five minutes and then repeats at the chosen number of days.
            // Charging is explicitly not required.
            PeriodicWorkRequest myWorkRequest =
                    new PeriodicWorkRequest.Builder(ClearDataWorkScheduler.class, repeatInterval, TimeUnit.DAYS)
                            .setConstraints(constraints)
                            .setInitialDelay(5, TimeUnit.MINUTES)
                            .addTag("clearUserData")
                            .build();
            // `REPLACE` swaps any existing "clearData" job for this one, so moving the bar changes
            // the interval rather than adding a second job.
            workManager.enqueueUniquePeriodicWork("clearData", ExistingPeriodicWorkPolicy.REPLACE,myWorkRequest);
        }else{
            // Uses the same unique name as the enqueue, so this stops the job scheduled by any
            // earlier position.
            workManager.cancelUniqueWork("clearData");
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
