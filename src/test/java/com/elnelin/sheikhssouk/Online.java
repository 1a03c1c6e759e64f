package com.elnelin.sheikhssouk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/**
 * Test support: a connected WIFI network as a device reports it (Robolectric's default networks
 * carry no type name, which the app's connectivity checks read), and a bounded wait that idles the
 * main looper while background work (Rx io, Room, the stand-in server) completes.
 */
public final class Online {
    private Online() { }

    public static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /**
     * Forgets the app's singletons (database, repositories, toast maker), which would otherwise
     * keep the previous test's application, and the stored cards and Paper book.
     */
    public static void freshApp() {
        androidx.room.RoomDatabase db = ReflectionHelpers.getStaticField(
                com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB.class, "dbInstance");
        if (db != null) db.close();
        ReflectionHelpers.setStaticField(com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB.class, "dbInstance", null);
        ReflectionHelpers.setStaticField(com.elnelin.sheikhssouk.Repositories.RepositoryBusinessCard.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(com.elnelin.sheikhssouk.Repositories.RepositoryCategory.class, "instance", null);
        ReflectionHelpers.setStaticField(com.elnelin.sheikhssouk.Repositories.RepositoryLocalImages.class, "instance", null);
        ReflectionHelpers.setStaticField(com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate.class, "Instance", null);
        android.app.Application app = RuntimeEnvironment.getApplication();
        app.deleteDatabase("SheikhSoukDB");
        io.paperdb.Paper.init(app);
        io.paperdb.Paper.book().destroy();
        wifi();
    }

    /** The text of the latest toast, also for the app's own toast view (ToastGenerate). */
    public static String latestToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            android.widget.TextView body = toast.getView().findViewById(com.elnelin.sheikhssouk.R.id.tv_toast_body);
            if (body != null) return body.getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Idles the main looper until the state has stayed the same for 1.5 s (20 s at most). */
    public static void settle(java.util.function.Supplier<Object> state) {
        Object last = null;
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Object now = state.get();
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1_500) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Idles the main looper until the condition holds (at most 20 s); returns whether it held. */
    public static boolean until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }
}
