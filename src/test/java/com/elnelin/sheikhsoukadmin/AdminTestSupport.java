package com.elnelin.sheikhsoukadmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.Activities.AdminLoginActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

/** Shared steps of the admin tests: sign in on the stand-in server, wait for background work. */
public final class AdminTestSupport {

    private AdminTestSupport() {
    }

    /**
     * Signs the owner in through the app's sign-in screen, which keeps the session (token, business
     * id, functionality flags), and opens the admin panel that it starts.
     */
    public static FunctionalityAdmin signIn(String user, String password) throws Exception {
        online();
        // Spinners report a selection after their layout, as on a device (the rows read the
        // selected view then).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        AdminLoginActivity login = Robolectric.buildActivity(AdminLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etLoginUserName)).setText(user);
        ((EditText) login.findViewById(R.id.etLoginAdminSsap)).setText(password);
        login.findViewById(R.id.bAdminLogin).performClick();
        if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null)) throw new AssertionError("not signed in");
        return Robolectric.buildActivity(FunctionalityAdmin.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Taps a card of the admin panel and opens the screen that it starts. */
    public static <T extends Activity> T openCard(FunctionalityAdmin panel, int card, Class<T> screen) {
        panel.findViewById(card).performClick();
        return Robolectric.buildActivity(screen, shadowOf(panel).getNextStartedActivity()).setup().get();
    }

    /**
     * A connected Wi-Fi network as a device reports it (type name "WIFI"): the view models check
     * for one before each request.
     */
    public static void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        for (android.net.NetworkInfo info : cm.getAllNetworkInfo()) {
            org.robolectric.util.ReflectionHelpers.setField(info, "mTypeName",
                    info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /**
     * Registers a new business with its owner on the stand-in (home/register, as the shell's sign-up
     * screen does: a card with its own copy of the default theme and one icon) and signs in as
     * that owner. Tests that change records use their own business.
     */
    public static FunctionalityAdmin registerAndSignIn(String businessName) throws Exception {
        String user = "owner" + Long.toString(System.nanoTime(), 36);
        JSONObject reply = post("https://api.market.example/public/home/register/android/",
                "AdminUserName", user, "AdminSsap", "password2026", "OwnerName", "Test Owner",
                "PrivatePhoneNumber", "0999999999", "BusinessName", businessName, "CategoryId", "1",
                "ContactPhoneNumber", "963999999999", "business_logo", "");
        if (!"true".equals(reply.getString("response"))) throw new AssertionError(reply.toString());
        return signIn(user, "password2026");
    }

    /** The signed-in owner's business card id, as business_card/list_records reads it. */
    public static int ownCardId() throws Exception {
        return post("https://api.market.example/public/business_card/list_records/android/", "UserToken", token())
                .getJSONObject("data").getJSONObject("response").getInt("BusinessCardId");
    }

    /** The token that the sign-in stored. */
    public static String token() {
        return Paper.book().read("UserToken");
    }

    /** A form POST to the stand-in server, as the app sends them; the reply parsed. */
    public static JSONObject post(String url, String... fields) throws Exception {
        return new JSONObject(postRaw(url, fields));
    }

    public static String postRaw(String url, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toString("UTF-8");
        }
    }

    /** Runs the main looper until the condition holds (20 s at most); true when it did. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(25);
        }
        return false;
    }

    /** Lets the image pickers open (the fragments ask for the storage permissions first). */
    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Answers the image picker the activity (or one of its fragments) started with a picture of
     * the given colour, as the gallery would.
     */
    public static void pickImage(android.app.Activity activity, int color) throws Exception {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) throw new AssertionError("no image picker was started");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        java.io.File file = java.io.File.createTempFile("picked", ".png", activity.getCacheDir());
        try (OutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(file)));
    }

    /** The body texts of the custom toasts shown so far (ToastGenerate). */
    public static List<String> toastTexts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View v = t.getView();
            if (v != null && v.findViewById(R.id.tv_toast_body) != null) {
                out.add(((TextView) v.findViewById(R.id.tv_toast_body)).getText().toString());
            } else {
                out.add(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        }
        return out;
    }

    /**
     * The row (a direct child of a RecyclerView under root) that shows the title, or null while
     * there is none.
     */
    public static View row(View root, String title) {
        if (!(root instanceof ViewGroup) || root.getVisibility() != View.VISIBLE) return null;
        ViewGroup g = (ViewGroup) root;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = row(g.getChildAt(i), title);
            if (found != null) return found;
        }
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            for (int i = 0; i < g.getChildCount(); i++) {
                if (texts(g.getChildAt(i)).contains(title)) return g.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of every visible TextView under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
