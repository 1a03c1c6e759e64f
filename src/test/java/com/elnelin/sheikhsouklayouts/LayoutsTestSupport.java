package com.elnelin.sheikhsouklayouts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.RepositoryLayout;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database.DatabaseLayout;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB;
import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.Repositories.RepositoryLocalImages;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the layouts tests: a connected Wi-Fi network (Online), fresh singletons for each
 * test's application, starting MainActivityLayout as the home grid does, and waiting for
 * background work.
 */
public final class LayoutsTestSupport {

    private LayoutsTestSupport() {
    }

    /** Clears the singletons that hold the previous test's application and database; goes online. */
    public static void reset() throws Exception {
        clearStatic(DatabaseLayout.class, "instance");
        clearStatic(SheikhSoukDB.class, "dbInstance");
        clearStatic(RepositoryLayout.class, "Instance");
        clearStatic(RepositoryLocalImages.class, "instance");
        clearStatic(ToastGenerate.class, "Instance");
        Online.wifi();
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The intent the home grid sends for a card (BrowseBusinessesActivity). */
    public static Intent openIntent(int businessCard, int themeId, int appLayoutId, String functionality) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityLayout.class);
        intent.putExtra("businessCard", businessCard);
        intent.putExtra("themeId", themeId);
        intent.putExtra("appLayoutId", appLayoutId);
        intent.putExtra("functionality", functionality);
        return intent;
    }

    public static ActivityController<MainActivityLayout> open(int businessCard, int themeId, int appLayoutId, String functionality) {
        return Robolectric.buildActivity(MainActivityLayout.class,
                openIntent(businessCard, themeId, appLayoutId, functionality)).setup();
    }

    /** Runs the main looper (and its clock) until the condition holds (30 s at most); true if it did. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /** Lets queued background work (database writes, downloads) finish for a while. */
    public static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Runs a database read off the main thread, as Room requires. */
    public static <T> T query(Callable<T> read) throws Exception {
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    /** The texts of a list's laid-out rows, in order. */
    public static List<String> rowTexts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(texts(list.getChildAt(i)).trim());
        }
        return texts;
    }

    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
