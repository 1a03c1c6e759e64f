/*
 * Starts one activity of the app under Robolectric and reports what it shows. start resolves the
 * activity and builds its intent from system properties, marks the device as online on WIFI,
 * drives the activity through setup, then waits in settle until the view-tree fingerprint from
 * texts stops changing. It then prints the shown view tree through print, the text of toasts that
 * have custom views through visibleTexts, and the latest toast text. Finally it draws the decor
 * view into a PNG. The helpers only read views, each walking the tree recursively from the
 * window's decor view.
 */
package com.elnelin.sheikhssouk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The program's start (README, ./start), not a test: surefire does not run it. It starts the
 * manifest's launcher activity, or the activity class named by -Dstart.activity with the extras
 * of -Dstart.extras (key=value for a string, key:int=value for an int, separated by commas), in
 * Robolectric with the real manifest and resources, lets the main looper and background work
 * settle, prints the visible views and writes a PNG of the window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // An empty or absent start.activity property selects the launcher activity; any other
        // value names the class to start.
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // The first launcher activity the package manager resolves for this package is taken;
            // with none, get(0) throws IndexOutOfBoundsException.
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(main, 0);
            name = launchers.get(0).activityInfo.name;
            intent = main;
        } else {
            // A name without a dot is taken as a simple name in the Activities package, so
            // "AdminLoginActivity" becomes
            // com.elnelin.sheikhssouk.Views.Activities.AdminLoginActivity; a dotted name is used
            // unchanged.
            if (!name.contains(".")) name = "com.elnelin.sheikhssouk.Views.Activities." + name;
            intent = new Intent(Intent.ACTION_MAIN);
        }
        Class<?> activityClass;
        try {
            activityClass = Class.forName(name);
        } catch (ClassNotFoundException e) {
            // An unknown class ends the run with this message and no failure, so nothing is
            // printed or drawn.
            System.out.println("START: " + name + " is not in the build yet");
            return;
        }
        intent.setClassName(context, name);
        // Each comma-separated entry splits at its first '=', so values may contain '=' but not
        // ','; entries without '=' are skipped, including the single empty entry of the default.
        // Example: "businessCard:int=1,functionality=shop" puts int 1 under businessCard and the
        // string "shop" under functionality.
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (!extra.contains("=")) continue;
            String key = extra.substring(0, extra.indexOf('='));
            String value = extra.substring(extra.indexOf('=') + 1);
            if (key.endsWith(":int")) {
                // Drops the four characters of ":int"; a value that is not a decimal int makes
                // Integer.parseInt throw NumberFormatException.
                intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
            } else {
                intent.putExtra(key, value);
            }
        }
        // The device is online on WIFI, as the app's connectivity checks read it (Online).
        Online.wifi();
        // setup runs create, start and resume and makes the activity visible, so the window has
        // its views before settle starts.
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity((Class<? extends Activity>) activityClass, intent).setup();
        Activity activity = controller.get();
        settle(activity);

        System.out.println("START: " + name);
        View decor = activity.getWindow().getDecorView();
        print(decor, "");
        // A toast with a custom view has no plain text to read, so the texts inside its view are
        // printed instead.
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) System.out.println("toast view: " + visibleTexts(toast.getView()));
        }
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        // Bitmap.createBitmap rejects a zero width or height, so an unmeasured decor view still
        // yields a 1×1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, e.g.
        // target/start-BrowseBusinessesActivity.png.
        File png = new File("target", "start-" + activityClass.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: window written to " + png.getPath());
    }

    /** Runs the main looper until the views have stayed the same for two seconds (60 s at most). */
    private static void settle(Activity activity) throws InterruptedException {
        // The fingerprint from texts always starts with a class name and so is never empty, which
        // makes the first pass count as a change and start the quiet timer.
        String last = "";
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = texts(activity.getWindow().getDecorView());
            if (!now.equals(last)) {
                last = now;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 2_000) {
                // Returns after two seconds without change; reaching the 60-second limit also just
                // returns, so a screen that keeps changing is reported as it is then.
                return;
            }
            Thread.sleep(100);
        }
    }

    private static String texts(View view) {
        // Each view adds its class name, whether it is shown and any TextView text, with children
        // nested in parentheses, so a change of text, visibility or structure anywhere in the tree
        // changes the string.
        StringBuilder out = new StringBuilder(view.getClass().getName()).append(view.isShown());
        if (view instanceof TextView) out.append('|').append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append('(').append(texts(((ViewGroup) view).getChildAt(i))).append(')');
            }
        }
        return out.toString();
    }

    private static String visibleTexts(View view) {
        // A TextView gives its text plus a space, a ViewGroup the concatenated texts of its
        // descendants in child order, and any other view "".
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static void print(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) return;
        String id = "";
        // Ids whose top byte is zero carry no package byte, like those from View.generateViewId,
        // so they print as hex, e.g. 5 as "#5"; other ids resolve to their resource entry name,
        // falling back to hex when the lookup throws.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) == 0) {
            id = "#" + Integer.toHexString(view.getId());
        } else if (view.getId() != View.NO_ID) {
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = "#" + Integer.toHexString(view.getId());
            }
        }
        // TextView text is printed in quotes after the simple class name, and each nesting level
        // adds two spaces of indent.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + id + " " + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
