/*
 * Tests ManageMemorySetting with a StorageStatsManager shadow that reports fixed sizes. It checks
 * the screen's size labels and the two clear actions, which act only after the confirmation
 * dialog's positive button. It also checks the seek bar, which enqueues or cancels the unique
 * periodic wipe in WorkManager. Room rows are written and counted on a separate thread, file
 * removal is awaited with Online.until, and the wipe worker is also run directly with hand-built
 * WorkerParameters.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;

import com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB;
import com.elnelin.sheikhssouk.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.services.ClearDataWorkScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import io.paperdb.Paper;

/**
 * Registers the nested shadow for every test in the class, so the screen reads the fixed storage
 * figures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ManageMemorySettingTest.AppStorageStats.class)
public class ManageMemorySettingTest {

    /** The device's storage statistics for this app: 1.5 kB of cache, 5,000,000 bytes of data. */
    @Implements(StorageStatsManager.class)
    public static class AppStorageStats {
        @Implementation
        protected StorageStats queryStatsForUid(UUID storageUuid, int uid) {
            // StorageStats is built through its no-argument constructor by reflection and its size
            // fields are set directly; the storage uuid and uid arguments are ignored.
            StorageStats stats = ReflectionHelpers.callConstructor(StorageStats.class);
            ReflectionHelpers.setField(stats, "cacheBytes", 1536L);
            ReflectionHelpers.setField(stats, "dataBytes", 5_000_000L);
            return stats;
        }
    }

    private ManageMemorySetting activity;
    private Application app;

    @Before
    public void start() {
        Online.freshApp();
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(ManageMemorySetting.class).setup().get();
    }

    /**
     * Takes the most recent dialog, which must be an AlertDialog, and presses its positive button.
     */
    private void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Counts the rows for the one test link on a new single-thread executor and blocks on the
     * future, so the query never runs on the test thread.
     */
    private int storedImages() throws Exception {
        return Executors.newSingleThreadExecutor().submit(() ->
                SheikhSoukDB.getDatabaseInstance(app).getLocalImageDao().getLocalImageCountByLink("https://a.example/logo.png")).get();
    }

    @Test
    public void showsTheCacheAndDataSizes() {
        // The expected labels divide by 1024: 1536 / 1024 = 1.5 kB, and 5,000,000 / 1,048,576 ≈
        // 4.77, shown as 4.8 MB.
        assertEquals("1.5 kB", ((TextView) activity.findViewById(R.id.manage_memory_clear_cache_text_size)).getText().toString());
        assertEquals("4.8 MB", ((TextView) activity.findViewById(R.id.manage_memory_clear_local_database_text_size)).getText().toString());
    }

    @Test
    public void clearingCacheAndDataAskFirstThenEmptyTheStores() throws Exception {
        File cached = new File(app.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        activity.findViewById(R.id.manage_memory_clear_cache_card).performClick();
        assertTrue(cached.exists()); // nothing before the confirmation
        confirm();
        // The cache file goes only after the confirmation and asynchronously, so the test waits
        // for it.
        assertTrue(Online.until(() -> !cached.exists()));

        File images = new File(app.getFilesDir(), "images");
        assertTrue(images.mkdirs());
        File image = new File(images, "logo.png");
        assertTrue(image.createNewFile());
        // The image file and its LocalImage row are set up together, so clearing the data is
        // checked on both the files directory and the database.
        Executors.newSingleThreadExecutor().submit(() -> SheikhSoukDB.getDatabaseInstance(app).getLocalImageDao()
                .insert(new LocalImage("https://a.example/logo.png", image.getPath()))).get();
        assertEquals(1, storedImages());

        activity.findViewById(R.id.manage_memory_clear_local_database_card).performClick();
        confirm();
        assertTrue(Online.until(() -> !image.exists()));
        // The wait's result is ignored; the assertion below reports the failure if the row is
        // still there after the 20-second limit.
        Online.until(() -> {
            try {
                return storedImages() == 0;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, storedImages());
    }

    @Test
    public void seekBarSchedulesThePeriodicWipeOrCancelsIt() throws Exception {
        SeekBar seekBar = activity.findViewById(R.id.manage_memory_seek_bar);
        // The seek bar starts at 3, the never setting, so no wipe is scheduled at first.
        assertEquals(3, seekBar.getProgress());

        seekBar.setProgress(1); // every 7 days
        // Progress 1 enqueues unique work named clearData tagged clearUserData and stores the
        // progress in Paper under sbProgress.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("clearData").get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertTrue(work.get(0).getTags().contains("clearUserData"));
        assertEquals(1, (int) Paper.book().read("sbProgress"));

        seekBar.setProgress(3); // never
        work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("clearData").get();
        // After choosing never, the work must still be listed but no longer ENQUEUED.
        assertFalse(work.isEmpty() || work.get(0).getState() == WorkInfo.State.ENQUEUED);

        // when it runs, the scheduled work wipes the user's data
        File images = new File(app.getFilesDir(), "images");
        assertTrue(images.mkdirs());
        File image = new File(images, "logo.png");
        assertTrue(image.createNewFile());
        // Hand-built parameters let the worker be constructed and doWork called outside
        // WorkManager; Runnable::run runs the executor's tasks on the calling thread.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.singletonList("clearUserData"), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new ClearDataWorkScheduler(app, parameters).doWork());
        // The image's removal is awaited with Online.until instead of being asserted at once.
        assertTrue(Online.until(() -> !image.exists()));
    }
}
